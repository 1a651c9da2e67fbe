/*
 * Binds the dialog_device_psw layout to typed fields so callers reach its setting button, cancel
 * view, tip image, two text views and two PasswordNewView inputs without repeated lookups. inflate
 * builds the layout and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up the seven children in a fixed order and builds the binding only when
 * all are found. Otherwise it throws, naming the first missing id.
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
import com.valrevan.gps.widget.PasswordNewView;

public final class DialogDevicePswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetting;

  /**
   * Bound as a TextView, while the other dialogs here bind ivCancel as an ImageView; the view in
   * this layout must match, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivCancel;

  @NonNull
  public final ImageView ivPswTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PasswordNewView viewConfirmPsw;

  @NonNull
  public final PasswordNewView viewNewPsw;

  private DialogDevicePswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSetting,
      @NonNull TextView ivCancel, @NonNull ImageView ivPswTips, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull PasswordNewView viewConfirmPsw,
      @NonNull PasswordNewView viewNewPsw) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.ivCancel = ivCancel;
    this.ivPswTips = ivPswTips;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewConfirmPsw = viewConfirmPsw;
    this.viewNewPsw = viewNewPsw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDevicePswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevicePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand lets parent supply layout params,
    // while bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_device_psw, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDevicePswBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. If ivCancel
    // and tv_desc are both absent, ivCancel is checked first and is the one reported.
    missingId: {
      id = R.id.btnSetting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      TextView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_psw_tips;
      ImageView ivPswTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPswTips == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewConfirmPsw;
      PasswordNewView viewConfirmPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmPsw == null) {
        break missingId;
      }

      id = R.id.viewNewPsw;
      PasswordNewView viewNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (viewNewPsw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDevicePswBinding((ConstraintLayout) rootView, btnSetting, ivCancel,
          ivPswTips, tvDesc, tvTitle, viewConfirmPsw, viewNewPsw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
