/*
 * Wraps the dialog_privacy layout in typed fields: a ConstraintLayout root, an agree Button and
 * two TextViews. The inflate overloads create the views and call bind. bind checks the three
 * children in turn and throws on the first one missing, so a returned binding always has all three
 * fields set.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTips;

  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull TextView tvAgree, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvAgree = tvAgree;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it happens by hand below only when requested.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      // The btn_agree view must be a Button or a subclass of it; any other class throws
      // ClassCastException on assignment.
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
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

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, btnAgree, tvAgree, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first failed lookup, so btn_agree is reported ahead of tv_agree or tv_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
