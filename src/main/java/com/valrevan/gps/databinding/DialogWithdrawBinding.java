/*
 * Gives typed access to the dialog_withdraw layout: a withdraw button, two images, a text view,
 * and the ConstraintLayout root. The root is exposed both through getRoot and as viewActivity.
 * Inflation ends in bind, which looks up the four children by id and, if any is absent, throws
 * naming the first one missing.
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

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Refers to the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final ConstraintLayout viewActivity;

  private DialogWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnWithdraw,
      @NonNull ImageView ivActivity, @NonNull ImageView ivClose, @NonNull TextView tvWithdraw,
      @NonNull ConstraintLayout viewActivity) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.ivActivity = ivActivity;
    this.ivClose = ivClose;
    this.tvWithdraw = tvWithdraw;
    this.viewActivity = viewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that it, not parent, is returned to bind. addView then
    // attaches it, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The ids are checked in the order btn_withdraw, iv_activity, iv_close, tv_withdraw. A layout
    // missing only iv_close exits here with id set to R.id.iv_close.
    missingId: {
      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root and could never return the root itself.
      ConstraintLayout viewActivity = (ConstraintLayout) rootView;

      return new DialogWithdrawBinding((ConstraintLayout) rootView, btnWithdraw, ivActivity,
          ivClose, tvWithdraw, viewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
