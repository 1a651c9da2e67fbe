/*
 * Maps the activity_user_info layout onto five typed fields: a Button plus four of the app's own
 * item widgets, under a ConstraintLayout root. inflate builds the tree and calls bind, which looks
 * up each child by id, throws on the first one absent and otherwise constructs the binding, so
 * callers never see a partly filled instance.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.HeaderItemView;
import com.valrevan.gps.widget.UserItemView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogoff;

  @NonNull
  public final UserItemView viewGoogleBind;

  @NonNull
  public final HeaderItemView viewHeader;

  @NonNull
  public final UserItemView viewNickName;

  @NonNull
  public final UserItemView viewWechatBind;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogoff,
      @NonNull UserItemView viewGoogleBind, @NonNull HeaderItemView viewHeader,
      @NonNull UserItemView viewNickName, @NonNull UserItemView viewWechatBind) {
    this.rootView = rootView;
    this.btnLogoff = btnLogoff;
    this.viewGoogleBind = viewGoogleBind;
    this.viewHeader = viewHeader;
    this.viewNickName = viewNickName;
    this.viewWechatBind = viewWechatBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own root. When attachToParent is true, the
    // addView below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups in declared order; any null result breaks out with id set to that view's id.
    missingId: {
      id = R.id.btn_logoff;
      Button btnLogoff = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoff == null) {
        break missingId;
      }

      id = R.id.view_GoogleBind;
      UserItemView viewGoogleBind = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogleBind == null) {
        break missingId;
      }

      id = R.id.view_header;
      HeaderItemView viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_nickName;
      UserItemView viewNickName = ViewBindings.findChildViewById(rootView, id);
      if (viewNickName == null) {
        break missingId;
      }

      id = R.id.view_WechatBind;
      UserItemView viewWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (viewWechatBind == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, and rootView must be a ConstraintLayout for the
      // cast.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btnLogoff, viewGoogleBind,
          viewHeader, viewNickName, viewWechatBind);
    }
    // Example: if view_header is absent while btn_logoff and view_GoogleBind were found, the
    // message carries the resource name of view_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
