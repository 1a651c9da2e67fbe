/*
 * Binds the dialog_common_layout layout: a LinearLayout root containing a RelativeLayout and four
 * AppCompatTextViews. inflate creates the tree and hands it to bind. bind takes constantId from
 * the root itself, then resolves the other five children by id in order, returning a binding or
 * throwing with the name of the first missing id. As a result, constantId and rootView refer to
 * the same view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from the cast root instead of found by id.
   */
  @NonNull
  public final LinearLayout constantId;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final AppCompatTextView tvDealer;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneDescribe;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constantId, @NonNull RelativeLayout llContent,
      @NonNull AppCompatTextView tvDealer, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPhoneDescribe, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.constantId = constantId;
    this.llContent = llContent;
    this.tvDealer = tvDealer;
    this.tvPhone = tvPhone;
    this.tvPhoneDescribe = tvPhoneDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own view, not parent. addView then needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Taken before any lookup and outside the null checks. A root that is not a LinearLayout
      // throws ClassCastException here, before any missing-id error can occur.
      LinearLayout constantId = (LinearLayout) rootView;

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_dealer;
      AppCompatTextView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_describe;
      AppCompatTextView tvPhoneDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDescribe == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means ll_content, tv_dealer, tv_phone,
      // tv_phone_describe and tv_title were all found.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonLayoutBinding((LinearLayout) rootView, constantId, llContent, tvDealer,
          tvPhone, tvPhoneDescribe, tvTitle);
    }
    // For example, if tv_phone is missing, id is R.id.tv_phone, and tv_phone_describe and tv_title
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
