/*
 * Binds the views of the dialog_command_base layout: a ConstraintLayout root holding two Buttons,
 * an ImageView and several TextViews. inflate builds the view tree and hands it to bind. bind
 * resolves each child by id and either returns a binding whose public fields point at those views
 * or throws naming the first id it could not find. All fields are final, so they keep the views
 * found at bind time.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogCommandBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequestCancel;

  @NonNull
  public final Button btnRequestWait;

  /**
   * btnSuccessCopy is typed TextView, not Button, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnSuccessCopy;

  @NonNull
  public final ImageView ivRequestIcon;

  @NonNull
  public final TextView tvDescribeContent;

  @NonNull
  public final TextView tvDescribeTips;

  @NonNull
  public final TextView tvRequestTitle;

  @NonNull
  public final TextView tvSuccessTips;

  private DialogCommandBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestCancel, @NonNull Button btnRequestWait,
      @NonNull TextView btnSuccessCopy, @NonNull ImageView ivRequestIcon,
      @NonNull TextView tvDescribeContent, @NonNull TextView tvDescribeTips,
      @NonNull TextView tvRequestTitle, @NonNull TextView tvSuccessTips) {
    this.rootView = rootView;
    this.btnRequestCancel = btnRequestCancel;
    this.btnRequestWait = btnRequestWait;
    this.btnSuccessCopy = btnSuccessCopy;
    this.ivRequestIcon = ivRequestIcon;
    this.tvDescribeContent = tvDescribeContent;
    this.tvDescribeTips = tvDescribeTips;
    this.tvRequestTitle = tvRequestTitle;
    this.tvSuccessTips = tvSuccessTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // parent, which bind needs. parent, if given, still supplies layout params, and attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_command_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_request_cancel;
      Button btnRequestCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCancel == null) {
        break missingId;
      }

      id = R.id.btn_request_wait;
      Button btnRequestWait = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWait == null) {
        break missingId;
      }

      id = R.id.btn_success_copy;
      TextView btnSuccessCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessCopy == null) {
        break missingId;
      }

      id = R.id.iv_request_icon;
      ImageView ivRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe_content;
      TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeContent == null) {
        break missingId;
      }

      id = R.id.tv_describe_tips;
      TextView tvDescribeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTips == null) {
        break missingId;
      }

      id = R.id.tv_request_title;
      TextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogCommandBaseBinding((ConstraintLayout) rootView, btnRequestCancel,
          btnRequestWait, btnSuccessCopy, ivRequestIcon, tvDescribeContent, tvDescribeTips,
          tvRequestTitle, tvSuccessTips);
    }
    // id still holds the id that failed. For example, if btn_request_cancel is found but
    // btn_request_wait is not, id is R.id.btn_request_wait and the message names that resource in
    // package:type/entry form. With several missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
