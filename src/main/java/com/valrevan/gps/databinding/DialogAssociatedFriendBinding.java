/*
 * Binds the dialog_associated_friend layout, exposing a button, a cancel image, three text views
 * and a RelativeLayout as public final fields beside the ConstraintLayout root. inflate builds the
 * view tree and hands it to bind. bind looks up every child by id and either returns a fully
 * populated binding or throws, so no field is ever left null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogAssociatedFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBind;

  private DialogAssociatedFriendBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull ImageView ivCancel, @NonNull TextView tvDescribe, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewBind) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ivCancel = ivCancel;
    this.tvDescribe = tvDescribe;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewBind = viewBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssociatedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssociatedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and added by hand afterwards, so both cases
    // share one path. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_associated_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssociatedFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null records its id and jumps
    // past the constructor call. For example, if tv_describe is absent, btn_bind and iv_cancel are
    // found, id becomes R.id.tv_describe, and the later lookups never run.
    missingId: {
      Button btnBind = ViewBindings.findChildViewById(rootView, R.id.btn_bind);
      if (btnBind == null) {
        id = R.id.btn_bind;
        break missingId;
      }

      ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
      if (ivCancel == null) {
        id = R.id.iv_cancel;
        break missingId;
      }

      TextView tvDescribe = ViewBindings.findChildViewById(rootView, R.id.tv_describe);
      if (tvDescribe == null) {
        id = R.id.tv_describe;
        break missingId;
      }

      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      RelativeLayout viewBind = ViewBindings.findChildViewById(rootView, R.id.view_bind);
      if (viewBind == null) {
        id = R.id.view_bind;
        break missingId;
      }

      return new DialogAssociatedFriendBinding((ConstraintLayout) rootView, btnBind, ivCancel,
          tvDescribe, tvMessage, tvTitle, viewBind);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message, so the error names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
