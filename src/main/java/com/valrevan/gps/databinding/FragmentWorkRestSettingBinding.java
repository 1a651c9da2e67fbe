/*
 * Collects the nine required views of the fragment_work_rest_setting layout, which has a
 * LinearLayout root, into typed fields. inflate creates the layout and passes its root to bind.
 * bind looks up each child by id in a fixed order, including a SwitchView from an external
 * switch-button library and the app's own NavigationView, then passes them to the private
 * constructor. Any missing id, wrong view type or non-LinearLayout root makes bind throw, so a
 * returned binding never has an empty field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.switchbutton.SwitchView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentWorkRestSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout container, held so callers can work with it directly rather than only with
   * the text and arrow views found in the same layout.
   */
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SwitchView swSetting;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * This is the app's own com.valrevan.gps.widget.NavigationView, not a library class of the same
   * name.
   */
  @NonNull
  public final NavigationView viewNavigation;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * null-checked every argument.
   */
  private FragmentWorkRestSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivArrow, @NonNull SwitchView swSetting, @NonNull TextView tvTime,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivArrow = ivArrow;
    this.swSetting = swSetting;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkRestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkRestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the LinearLayout root rather than the parent.
    // A null parent with attachToParent true fails on the addView call below.
    View root = inflater.inflate(R.layout.fragment_work_rest_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkRestSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view that was not
    // found. The return inside the block skips the throw that follows it.
    missingId: {
      id = R.id.clTime;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.swSetting;
      // If the view with this id is not a SwitchView, the assignment's cast throws
      // ClassCastException rather than breaking out.
      SwitchView swSetting = ViewBindings.findChildViewById(rootView, id);
      if (swSetting == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      // The lookup is typed as the app's NavigationView, so a platform or library view of the same
      // simple name under this id fails with ClassCastException.
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // nine lookups have already succeeded.
      return new FragmentWorkRestSettingBinding((LinearLayout) rootView, clTime, iv1, iv2, ivArrow,
          swSetting, tvTime, tvTitle1, tvTitle2, viewNavigation);
    }
    // For a layout missing swSetting, the four lookups before it succeed and id holds
    // R.id.swSetting. Its full resource name then completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
