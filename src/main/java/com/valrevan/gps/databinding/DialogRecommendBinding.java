/*
 * Holds typed references to the dialog_recommend layout: a ConstraintLayout root, a share control
 * of the project class DrawableCenterTextView, two ImageViews, a Space and two TextViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks the six children in
 * order and either constructs the binding or throws, naming the first missing id. No partially
 * bound instance is ever produced.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;

public final class DialogRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableCenterTextView btnShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  /**
   * A Space draws nothing, but bind requires it like any other view, so a layout without it fails
   * to bind.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableCenterTextView btnShare, @NonNull ImageView ivClose, @NonNull ImageView ivTop,
      @NonNull Space space, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.space = space;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_recommend, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.btn_share;
      // The view under btn_share must be a DrawableCenterTextView. Any other class throws
      // ClassCastException rather than being reported as missing.
      DrawableCenterTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.space;
      // The space view must be an android.widget.Space; another class throws ClassCastException on
      // assignment.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root element; any other class fails this cast with
      // ClassCastException.
      return new DialogRecommendBinding((ConstraintLayout) rootView, btnShare, ivClose, ivTop,
          space, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing both iv_top and tv_msg reports only iv_top, because the
    // lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
