/*
 * Holds typed references to the seven required child views of the fragment_invite_code layout,
 * under a ConstraintLayout root. inflate builds the view tree and delegates to bind, and bind can
 * also wrap a root the caller has already inflated. Lookups run in a fixed order, and the first
 * absent ID stops binding with an exception that names it. A returned instance therefore holds
 * only non-null references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class FragmentInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnInvite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final RoundCornerTextView tvInviteCode;

  @NonNull
  public final TextView tvInviteLabel;

  @NonNull
  public final TextView tvValidity;

  private FragmentInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnInvite, @NonNull ImageView ivBack, @NonNull ImageView ivCopy,
      @NonNull TextView tvCircleName, @NonNull RoundCornerTextView tvInviteCode,
      @NonNull TextView tvInviteLabel, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.tvCircleName = tvCircleName;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteLabel = tvInviteLabel;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params, and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while parent still
    // supplies layout params. A null parent combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break from this block leaves id set to the first
    // view that was not found.
    missingId: {
      id = R.id.btn_invite;
      RoundCornerBtnView btnInvite = ViewBindings.findChildViewById(rootView, R.id.btn_invite);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, R.id.iv_copy);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, R.id.tv_circle_name);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      // The lookup result is cast to RoundCornerTextView. A plain TextView with this ID would
      // throw ClassCastException here.
      RoundCornerTextView tvInviteCode = ViewBindings.findChildViewById(rootView, R.id.tv_invite_code);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_label;
      TextView tvInviteLabel = ViewBindings.findChildViewById(rootView, R.id.tv_invite_label);
      if (tvInviteLabel == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, R.id.tv_validity);
      if (tvValidity == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root of another type fails here
      // with ClassCastException.
      return new FragmentInviteCodeBinding((ConstraintLayout) rootView, btnInvite, ivBack, ivCopy,
          tvCircleName, tvInviteCode, tvInviteLabel, tvValidity);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
