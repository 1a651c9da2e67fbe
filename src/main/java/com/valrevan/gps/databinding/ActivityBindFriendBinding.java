/*
 * Binds the activity_bind_friend layout to ten typed child views. Unlike the other bindings shown
 * here, its root is a LinearLayout, so getRoot returns a LinearLayout and bind casts the supplied
 * view to that class. Both inflate overloads feed the new tree to bind, which resolves each ID in
 * field order and constructs the binding only when all ten are present. If any is missing, bind
 * throws a NullPointerException carrying the resource name of the first one absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.NavigationView;
import com.youth.banner.Banner;

public final class ActivityBindFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * btnWechat is declared as LinearLayout and ivContacts as TextView, so callers get only those
   * classes' methods, whatever the field names suggest.
   */
  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ClearEditText edtDevice;

  @NonNull
  public final TextView ivContacts;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final RelativeLayout viewBind;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Parameter order must stay in step with the constructor call in bind; several parameters share
   * the TextView type, so a swap would compile yet bind the wrong view.
   */
  private ActivityBindFriendBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout btnWechat, @NonNull ConstraintLayout clInvite,
      @NonNull ClearEditText edtDevice, @NonNull TextView ivContacts, @NonNull TextView tvInfo,
      @NonNull TextView tvInvite, @NonNull TextView tvPhone, @NonNull RelativeLayout viewBind,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnWechat = btnWechat;
    this.clInvite = clInvite;
    this.edtDevice = edtDevice;
    this.ivContacts = ivContacts;
    this.tvInfo = tvInfo;
    this.tvInvite = tvInvite;
    this.tvPhone = tvPhone;
    this.viewBind = viewBind;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attachment happens through addView
    // below.
    View root = inflater.inflate(R.layout.activity_bind_friend, parent, false);
    // With attachToParent true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by resource name.
    int id;
    // Ten lookups run inside this labeled block; a null from any of them breaks out to the error
    // path and skips the remaining lookups.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnWechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.edtDevice;
      ClearEditText edtDevice = ViewBindings.findChildViewById(rootView, id);
      if (edtDevice == null) {
        break missingId;
      }

      id = R.id.ivContacts;
      // If the view with this ID is not a TextView, the assignment's implicit cast throws
      // ClassCastException here rather than returning null.
      TextView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.viewBind;
      RelativeLayout viewBind = ViewBindings.findChildViewById(rootView, id);
      if (viewBind == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; passing a root of another class throws
      // ClassCastException.
      return new ActivityBindFriendBinding((LinearLayout) rootView, banner, btnWechat, clInvite,
          edtDevice, ivContacts, tvInfo, tvInvite, tvPhone, viewBind, viewNavigation);
    }
    // id holds the ID of the view that was not found. For example, if tvPhone is missing, the
    // message names tvPhone, even though banner through tvInvite were all located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
