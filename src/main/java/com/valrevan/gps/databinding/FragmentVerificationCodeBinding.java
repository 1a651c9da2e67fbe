/*
 * Binds R.layout.fragment_verification_code to fields for two RoundCornerBtnViews, an EditText,
 * two ImageViews and a TextView under a ConstraintLayout root. Both inflate methods end in bind.
 * bind looks up six IDs in order and builds the object only if every lookup returns a view.
 * Otherwise it throws a NullPointerException containing the resource name of the first ID not
 * found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

/**
 * The root is private and read through getRoot; the child views are public final fields.
 */
public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnInvite share the RoundCornerBtnView type. They are told apart only by the IDs
   * btn_cancel and btn_invite.
   */
  @NonNull
  public final RoundCornerBtnView btnCancel;

  @NonNull
  public final RoundCornerBtnView btnInvite;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvInviteTitle;

  private FragmentVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnCancel, @NonNull RoundCornerBtnView btnInvite,
      @NonNull EditText edtCode, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull TextView tvInviteTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInvite = btnInvite;
    this.edtCode = edtCode;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, it is added below with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a failed lookup leaves id at that view's ID for the
    // error below. For example, if edt_code is absent, the btn_ lookups succeed and id stops at
    // R.id.edt_code.
    missingId: {
      id = R.id.btn_cancel;
      RoundCornerBtnView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      RoundCornerBtnView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentVerificationCodeBinding((ConstraintLayout) rootView, btnCancel, btnInvite,
          edtCode, ivArrow, ivBack, tvInviteTitle);
    }
    // Converts the numeric ID into its package:type/entry name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
