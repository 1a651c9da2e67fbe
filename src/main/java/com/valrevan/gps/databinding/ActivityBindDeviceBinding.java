/*
 * Binds the activity_bind_device layout, whose root is a ConstraintLayout, to eight typed child
 * views. These include a Banner from the com.youth.banner library, a ClearEditText, and two
 * Buttons named dot0 and dot1. inflate creates the view tree from the layout resource, and bind
 * resolves each ID in the order the fields are declared. An instance exists only if all eight
 * views are found; otherwise bind throws with the resource name of the missing ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;
import com.youth.banner.Banner;

public final class ActivityBindDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnBind;

  /**
   * dot0 and dot1 are separate fields rather than an array. Adding another such button to the
   * layout needs a new field, a new constructor parameter and a new lookup in bind.
   */
  @NonNull
  public final Button dot0;

  @NonNull
  public final Button dot1;

  @NonNull
  public final ClearEditText edtDevice;

  @NonNull
  public final RelativeLayout viewBind;

  @NonNull
  public final LinearLayout viewDot;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * The parameter order must match the argument order of the constructor call at the end of bind.
   * A mismatch between views of the same type, such as the three Buttons, would still compile but
   * bind the wrong view.
   */
  private ActivityBindDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnBind, @NonNull Button dot0, @NonNull Button dot1,
      @NonNull ClearEditText edtDevice, @NonNull RelativeLayout viewBind,
      @NonNull LinearLayout viewDot, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBind = btnBind;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.edtDevice = edtDevice;
    this.viewBind = viewBind;
    this.viewDot = viewDot;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, and a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Each lookup sets id first, so when the block is left early the error message reports the
    // view that was not found, not the last one that succeeded.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no descendant of the root has this ID, and that null
      // sends control to the error path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnBind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.dot0;
      Button dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot1;
      Button dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.edtDevice;
      ClearEditText edtDevice = ViewBindings.findChildViewById(rootView, id);
      if (edtDevice == null) {
        break missingId;
      }

      id = R.id.viewBind;
      RelativeLayout viewBind = ViewBindings.findChildViewById(rootView, id);
      if (viewBind == null) {
        break missingId;
      }

      id = R.id.viewDot;
      LinearLayout viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ActivityBindDeviceBinding((ConstraintLayout) rootView, banner, btnBind, dot0,
          dot1, edtDevice, viewBind, viewDot, viewNavigation);
    }
    // getResourceName turns the failing numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
