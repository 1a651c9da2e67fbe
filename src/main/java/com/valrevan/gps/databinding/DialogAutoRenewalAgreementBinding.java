/*
 * Holds typed references to the views of the dialog_auto_renewal_agreement layout: one button, a
 * close image, two text views and a LinearLayout. inflate builds the view tree and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind checks five IDs one
 * after another and constructs the holder only when all five resolve; otherwise it throws, naming
 * the first absent one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

@SuppressWarnings("ALL")
public final class DialogAutoRenewalAgreementBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which hands back the very view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout viewContent;

  private DialogAutoRenewalAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgree, @NonNull ImageView ivClose, @NonNull TextView tvAgree,
      @NonNull TextView tvTips, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvTips = tvTips;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoRenewalAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached with no parent, leaving the caller to attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoRenewalAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added after inflation instead,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_auto_renewal_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoRenewalAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id set to the lookup
    // that returned null, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Casting here requires the layout's root element to be a ConstraintLayout; a different root
      // type fails with ClassCastException.
      return new DialogAutoRenewalAgreementBinding((ConstraintLayout) rootView, btnAgree, ivClose,
          tvAgree, tvTips, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
