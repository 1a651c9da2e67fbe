/*
 * Binds the activity_device_add layout, rooted in a LinearLayout, to two RoundCornerBtnView
 * buttons, two ImageViews, two TextViews and a navigation bar. Both inflate overloads inflate the
 * layout and then delegate to bind. bind performs the seven lookups in declaration order and
 * constructs the holder only if none returns null; otherwise it throws with the resource name of
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class ActivityDeviceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnAdd;

  @NonNull
  public final RoundCornerBtnView btnBlue;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private constructor that only stores references. All validation happens in bind before this is
   * called, so no field can hold null.
   */
  private ActivityDeviceAddBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerBtnView btnAdd, @NonNull RoundCornerBtnView btnBlue,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull TextView tvInfo1,
      @NonNull TextView tvInfo2, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBlue = btnBlue;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the caller receives a detached root and decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind casts to
    // LinearLayout. With true, the parent would be returned instead and that cast would apply to
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_add;
      // The id must belong to a view of class RoundCornerBtnView or a subclass; the implicit cast
      // on assignment enforces this.
      RoundCornerBtnView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_blue;
      RoundCornerBtnView btnBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.iv1;
      // iv1 and iv2 are looked up separately, and a missing iv1 is reported even when iv2 is also
      // absent, because the checks stop at the first null.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // All seven references are known to be non-null here; the cast demands that the layout root
      // be a LinearLayout.
      return new ActivityDeviceAddBinding((LinearLayout) rootView, btnAdd, btnBlue, iv1, iv2,
          tvInfo1, tvInfo2, viewNavigation);
    }
    // Example: with btn_add through tv_info1 present and tv_info2 absent, id still holds
    // R.id.tv_info2 when the block exits, so the message names tv_info2 and never reaches the
    // view_navigation check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
