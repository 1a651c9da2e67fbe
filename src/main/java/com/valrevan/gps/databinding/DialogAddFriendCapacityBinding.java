/*
 * Wraps the inflated add-friend-capacity dialog layout and exposes its eleven required child views
 * as final fields. Either inflate overload builds the tree and passes its root to bind, which
 * checks each id in turn and stops at the first one that has no view. Only a complete set reaches
 * the private constructor, so every field of a returned binding is non-null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogAddFriendCapacityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPay;

  /**
   * A ConstraintLayout found below the root. It is distinct from rootView, which is the layout's
   * outermost view.
   */
  @NonNull
  public final ConstraintLayout clMeal;

  @NonNull
  public final RadioGroup groupPay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatRadioButton radioAli;

  @NonNull
  public final AppCompatRadioButton radioWechat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  private DialogAddFriendCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPay, @NonNull ConstraintLayout clMeal, @NonNull RadioGroup groupPay,
      @NonNull ImageView ivBg, @NonNull AppCompatRadioButton radioAli,
      @NonNull AppCompatRadioButton radioWechat, @NonNull TextView tvCancel,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.clMeal = clMeal;
    this.groupPay = groupPay;
    this.ivBg = ivBg;
    this.radioAli = radioAli;
    this.radioWechat = radioWechat;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog's root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_friend_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendCapacityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break anywhere in this block skips the return and lands on the throw below, carrying the
    // id of the lookup that failed.
    missingId: {
      id = R.id.bt_pay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.cl_meal;
      ConstraintLayout clMeal = ViewBindings.findChildViewById(rootView, id);
      if (clMeal == null) {
        break missingId;
      }

      id = R.id.group_pay;
      RadioGroup groupPay = ViewBindings.findChildViewById(rootView, id);
      if (groupPay == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.radio_ali;
      // If the view under radio_ali is not an AppCompatRadioButton, the implicit cast of the
      // generic result throws ClassCastException instead of the missing-view error.
      AppCompatRadioButton radioAli = ViewBindings.findChildViewById(rootView, id);
      if (radioAli == null) {
        break missingId;
      }

      id = R.id.radio_wechat;
      AppCompatRadioButton radioWechat = ViewBindings.findChildViewById(rootView, id);
      if (radioWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // tv_info is also an id in the friend-list layout; lookups search only under this root, so
      // the two don't clash.
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Eleven lookups succeeded here. The root is cast to ConstraintLayout, which fails with
      // ClassCastException if the layout's root has another type.
      return new DialogAddFriendCapacityBinding((ConstraintLayout) rootView, btPay, clMeal,
          groupPay, ivBg, radioAli, radioWechat, tvCancel, tvInfo, tvName, tvPrice, tvTip);
    }
    // With tv_name and tv_tip both absent, tv_name is checked first, so the message names tv_name
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
