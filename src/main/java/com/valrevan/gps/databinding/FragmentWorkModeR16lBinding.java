/*
 * Collects the fifteen required views of the fragment_work_mode_r16l layout into one object of
 * typed fields. inflate builds the layout and passes its root to bind, which looks up each child
 * by id in a fixed order and hands them to the private constructor. Compared with
 * FragmentWorkModeBinding, this layout has no close-mode views. Its power-mode view is also typed
 * as a TextView rather than a CheckBox, so code shared between the two bindings must allow for
 * both differences. A missing id or a root that is not a NestedScrollView makes bind throw, so a
 * returned binding has every field set.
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

public final class FragmentWorkModeR16lBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; all public fields are views found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbCapabilityMode;

  /**
   * Only two of the three mode views are CheckBoxes here: capability and normal.
   */
  @NonNull
  public final CheckBox cbNormalMode;

  /**
   * Despite the cb prefix, this field is a TextView. Calls such as setChecked or isChecked that
   * work on FragmentWorkModeBinding.cbPowerMode do not compile against it.
   */
  @NonNull
  public final TextView cbPowerMode;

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
  public final RelativeLayout viewNormalMode;

  @NonNull
  public final RelativeLayout viewPowerMode;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it has already
   * checked each argument for null.
   */
  private FragmentWorkModeR16lBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbCapabilityMode, @NonNull CheckBox cbNormalMode,
      @NonNull TextView cbPowerMode, @NonNull ImageView ivCapabilityMode,
      @NonNull ImageView ivNormalMode, @NonNull ImageView ivPowerMode,
      @NonNull TextView tvCapabilityModeName, @NonNull TextView tvCapabilityModeTips,
      @NonNull TextView tvNormalModeName, @NonNull TextView tvNormalModeTips,
      @NonNull TextView tvPowerModeName, @NonNull TextView tvPowerModeTips,
      @NonNull RelativeLayout viewCapabilityMode, @NonNull RelativeLayout viewNormalMode,
      @NonNull RelativeLayout viewPowerMode) {
    this.rootView = rootView;
    this.cbCapabilityMode = cbCapabilityMode;
    this.cbNormalMode = cbNormalMode;
    this.cbPowerMode = cbPowerMode;
    this.ivCapabilityMode = ivCapabilityMode;
    this.ivNormalMode = ivNormalMode;
    this.ivPowerMode = ivPowerMode;
    this.tvCapabilityModeName = tvCapabilityModeName;
    this.tvCapabilityModeTips = tvCapabilityModeTips;
    this.tvNormalModeName = tvNormalModeName;
    this.tvNormalModeTips = tvNormalModeTips;
    this.tvPowerModeName = tvPowerModeName;
    this.tvPowerModeTips = tvPowerModeTips;
    this.viewCapabilityMode = viewCapabilityMode;
    this.viewNormalMode = viewNormalMode;
    this.viewPowerMode = viewPowerMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkModeR16lBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkModeR16lBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, so it returns the layout root
    // rather than the parent. The parent is still used to work out layout params.
    View root = inflater.inflate(R.layout.fragment_work_mode_r16l, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkModeR16lBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the view that was missing. The
    // return at the end of the block bypasses the error path.
    missingId: {
      id = R.id.cbCapabilityMode;
      CheckBox cbCapabilityMode = ViewBindings.findChildViewById(rootView, id);
      if (cbCapabilityMode == null) {
        break missingId;
      }

      id = R.id.cbNormalMode;
      CheckBox cbNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (cbNormalMode == null) {
        break missingId;
      }

      id = R.id.cbPowerMode;
      // The looked-up view is assigned to a TextView, so a CheckBox here would also be accepted,
      // since CheckBox is a TextView subclass. A view that is not a TextView throws
      // ClassCastException.
      TextView cbPowerMode = ViewBindings.findChildViewById(rootView, id);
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

      // Casting rootView to NestedScrollView throws ClassCastException for any other root type.
      // The constructor arguments must keep their declared order.
      return new FragmentWorkModeR16lBinding((NestedScrollView) rootView, cbCapabilityMode,
          cbNormalMode, cbPowerMode, ivCapabilityMode, ivNormalMode, ivPowerMode,
          tvCapabilityModeName, tvCapabilityModeTips, tvNormalModeName, tvNormalModeTips,
          tvPowerModeName, tvPowerModeTips, viewCapabilityMode, viewNormalMode, viewPowerMode);
    }
    // Checking stops at the first null, so only one id is reported. If cbPowerMode and
    // tvPowerModeTips were both absent, id would be R.id.cbPowerMode, and its full resource name
    // would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
