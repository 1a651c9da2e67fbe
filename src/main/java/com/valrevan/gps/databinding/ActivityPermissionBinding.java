/*
 * Binds the views of the activity_permission layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up five children by resource ID
 * and either returns a binding that holds them with the root ConstraintLayout, or throws naming
 * the first ID it could not find. getRoot returns that root so a caller can display it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class ActivityPermissionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnRequest;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnRequest, @NonNull ImageView ivIcon, @NonNull TextView tvJump,
      @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.ivIcon = ivIcon;
    this.tvJump = tvJump;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach and adding the view by hand afterward means this call always
    // returns the layout root, which is the view bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its resource ID in id before searching, so when one comes back null the
    // break leaves id holding the missing view's ID for the error message below.
    missingId: {
      id = R.id.btn_request;
      RoundCornerBtnView btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and any other root type would
      // throw ClassCastException here.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnRequest, ivIcon, tvJump,
          tvName1, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
