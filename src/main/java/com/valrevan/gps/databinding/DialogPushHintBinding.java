/*
 * Binds the dialog_push_hint layout, whose root is the project widget RoundCornerView and not a
 * standard layout. The root holds a RoundCornerBtnView, two ImageViews and two TextViews. Both
 * inflate paths create the tree and hand it to bind. bind resolves the five children in a fixed
 * order and throws on the first one missing, so a returned binding has every field non-null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogPushHintBinding implements ViewBinding {
  /**
   * Typed as RoundCornerView, so getRoot returns that class and callers need no cast to use its
   * methods.
   */
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final RoundCornerBtnView btnSetting;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  private DialogPushHintBinding(@NonNull RoundCornerView rootView,
      @NonNull RoundCornerBtnView btnSetting, @NonNull ImageView ivClose,
      @NonNull ImageView ivHint, @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.ivClose = ivClose;
    this.ivHint = ivHint;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the root is not attached during
    // inflation.
    View root = inflater.inflate(R.layout.dialog_push_hint, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushHintBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.btn_setting;
      // The btn_setting view must be a RoundCornerBtnView. Another class throws ClassCastException
      // instead of the missing-view error.
      RoundCornerBtnView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      // The layout's top element must be a RoundCornerView; otherwise this cast throws
      // ClassCastException.
      return new DialogPushHintBinding((RoundCornerView) rootView, btnSetting, ivClose, ivHint,
          tvHint1, tvHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first id that failed in the order btn_setting, iv_close, iv_hint,
    // tv_hint1, tv_hint2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
