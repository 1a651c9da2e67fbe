/*
 * Collects the eighteen required views of the fragment_work_mode layout into one object, so
 * callers reach them as typed fields instead of repeated id lookups. Both inflate overloads build
 * the layout and hand its root to bind. bind finds each child view by id in a fixed order and
 * passes them, with the root, to the private constructor. The root must be a NestedScrollView and
 * every id must resolve to a view of the declared type; otherwise bind throws instead of returning
 * a partly filled object, so every field of a returned binding is set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentWorkModeBinding implements ViewBinding {
  /**
   * The inflated layout root. It is exposed only through getRoot, and every public field below is
   * a view found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four CheckBoxes, three ImageViews, seven TextViews and four RelativeLayouts are final and
   * fixed at construction, so one binding always refers to the views from a single inflation.
   */
  @NonNull
  public final CheckBox cbCapabilityMode;

  @NonNull
  public final CheckBox cbCloseMode;

  @NonNull
  public final CheckBox cbNormalMode;

  @NonNull
  public final CheckBox cbPowerMode;

  @NonNull
  public final ImageView ivCapabilityMode;

  @NonNull
  public final ImageView ivNormalMode;

  @NonNull
  public final ImageView ivPowerMode;

  @NonNull
  public final TextView tvCapabilityModeName;

  @NonNull
  public final TextView tvCapabilityModeTips;

  @NonNull
  public final TextView tvCloseModeName;

  @NonNull
  public final TextView tvNormalModeName;

  @NonNull
  public final TextView tvNormalModeTips;

  @NonNull
  public final TextView tvPowerModeName;

  @NonNull
  public final TextView tvPowerModeTips;

  @NonNull
  public final RelativeLayout viewCapabilityMode;

  @NonNull
  public final RelativeLayout viewCloseMode;

  @NonNull
  public final RelativeLayout viewNormalMode;

  @NonNull
  public final RelativeLayout viewPowerMode;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected any
   * null view before calling it.
   */
  private FragmentWorkModeBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbCapabilityMode, @NonNull CheckBox cbCloseMode,
      @NonNull CheckBox cbNormalMode, @NonNull CheckBox cbPowerMode,
      @NonNull ImageView ivCapabilityMode, @NonNull ImageView ivNormalMode,
      @NonNull ImageView ivPowerMode, @NonNull TextView tvCapabilityModeName,
      @NonNull TextView tvCapabilityModeTips, @NonNull TextView tvCloseModeName,
      @NonNull TextView tvNormalModeName, @NonNull TextView tvNormalModeTips,
      @NonNull TextView tvPowerModeName, @NonNull TextView tvPowerModeTips,
      @NonNull RelativeLayout viewCapabilityMode, @NonNull RelativeLayout viewCloseMode,
      @NonNull RelativeLayout viewNormalMode, @NonNull RelativeLayout viewPowerMode) {
    this.rootView = rootView;
    this.cbCapabilityMode = cbCapabilityMode;
    this.cbCloseMode = cbCloseMode;
    this.cbNormalMode = cbNormalMode;
    this.cbPowerMode = cbPowerMode;
    this.ivCapabilityMode = ivCapabilityMode;
    this.ivNormalMode = ivNormalMode;
    this.ivPowerMode = ivPowerMode;
    this.tvCapabilityModeName = tvCapabilityModeName;
    this.tvCapabilityModeTips = tvCapabilityModeTips;
    this.tvCloseModeName = tvCloseModeName;
    this.tvNormalModeName = tvNormalModeName;
    this.tvNormalModeTips = tvNormalModeTips;
    this.tvPowerModeName = tvPowerModeName;
    this.tvPowerModeTips = tvPowerModeTips;
    this.viewCapabilityMode = viewCapabilityMode;
    this.viewCloseMode = viewCloseMode;
    this.viewNormalMode = viewNormalMode;
    this.viewPowerMode = viewPowerMode;
  }

  /**
   * Returns the stored root, which is the same object bind received, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would be
    // searching the wrong view.
    View root = inflater.inflate(R.layout.fragment_work_mode, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before its lookup, so a null result breaks out of the block with id
    // still naming the missing view. On success, the return inside the block skips the throw
    // below.
    missingId: {
      id = R.id.cbCapabilityMode;
      // findChildViewById searches beneath rootView and yields null when no view has the id.
      // Assigning the result to a CheckBox casts it, so a view of another type with this id throws
      // ClassCastException instead of breaking out.
      CheckBox cbCapabilityMode = ViewBindings.findChildViewById(rootView, id);
      if (cbCapabilityMode == null) {
        break missingId;
      }

      id = R.id.cbCloseMode;
      CheckBox cbCloseMode = ViewBindings.findChildViewById(rootView, id);
      if (cbCloseMode == null) {
        break missingId;
      }

      id = R.id.cbNormalMode;
      CheckBox cbNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (cbNormalMode == null) {
        break missingId;
      }

      id = R.id.cbPowerMode;
      CheckBox cbPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (cbPowerMode == null) {
        break missingId;
      }

      id = R.id.ivCapabilityMode;
      ImageView ivCapabilityMode = ViewBindings.findChildViewById(rootView, id);
      if (ivCapabilityMode == null) {
        break missingId;
      }

      id = R.id.ivNormalMode;
      ImageView ivNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalMode == null) {
        break missingId;
      }

      id = R.id.ivPowerMode;
      ImageView ivPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerMode == null) {
        break missingId;
      }

      id = R.id.tvCapabilityModeName;
      TextView tvCapabilityModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCapabilityModeName == null) {
        break missingId;
      }

      id = R.id.tvCapabilityModeTips;
      TextView tvCapabilityModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCapabilityModeTips == null) {
        break missingId;
      }

      id = R.id.tvCloseModeName;
      TextView tvCloseModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseModeName == null) {
        break missingId;
      }

      id = R.id.tvNormalModeName;
      TextView tvNormalModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalModeName == null) {
        break missingId;
      }

      id = R.id.tvNormalModeTips;
      TextView tvNormalModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalModeTips == null) {
        break missingId;
      }

      id = R.id.tvPowerModeName;
      TextView tvPowerModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerModeName == null) {
        break missingId;
      }

      id = R.id.tvPowerModeTips;
      TextView tvPowerModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerModeTips == null) {
        break missingId;
      }

      id = R.id.viewCapabilityMode;
      RelativeLayout viewCapabilityMode = ViewBindings.findChildViewById(rootView, id);
      if (viewCapabilityMode == null) {
        break missingId;
      }

      id = R.id.viewCloseMode;
      RelativeLayout viewCloseMode = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseMode == null) {
        break missingId;
      }

      id = R.id.viewNormalMode;
      RelativeLayout viewNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalMode == null) {
        break missingId;
      }

      id = R.id.viewPowerMode;
      RelativeLayout viewPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (viewPowerMode == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind is given a root that is not a
      // NestedScrollView. The arguments must stay in the constructor's parameter order, because
      // neighbouring parameters share types and a swap would still compile.
      return new FragmentWorkModeBinding((NestedScrollView) rootView, cbCapabilityMode, cbCloseMode,
          cbNormalMode, cbPowerMode, ivCapabilityMode, ivNormalMode, ivPowerMode,
          tvCapabilityModeName, tvCapabilityModeTips, tvCloseModeName, tvNormalModeName,
          tvNormalModeTips, tvPowerModeName, tvPowerModeTips, viewCapabilityMode, viewCloseMode,
          viewNormalMode, viewPowerMode);
    }
    // Only the first missing view is reported, because the checks stop at the first null. For a
    // layout lacking both cbNormalMode and viewPowerMode, the two checkboxes before it are found
    // and id is R.id.cbNormalMode. The message then ends with that id's full resource name, of the
    // form package:id/cbNormalMode.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never hold a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
