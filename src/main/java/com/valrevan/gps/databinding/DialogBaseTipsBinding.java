/*
 * Exposes the dialog_base_tips layout as a holder with two RoundCornerTextView fields and two
 * TextView fields alongside its ConstraintLayout root. inflate creates the view tree and forwards
 * its root to bind, and bind may also wrap a root inflated elsewhere. bind demands all four IDs
 * and throws before construction if any is absent, so a holder never carries a null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

@SuppressWarnings("ALL")
public final class DialogBaseTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundCornerTextView, so the view under tv_cancel must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final RoundCornerTextView tvCancel;

  @NonNull
  public final RoundCornerTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView tvCancel, @NonNull RoundCornerTextView tvConfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_tips, parent, false);
    // Attaching is done here, after inflation, rather than by the inflater; a null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tv_cancel, tv_confirm, tv_message, tv_title; the first null jumps past the
    // return with id left at that ID.
    missingId: {
      id = R.id.tv_cancel;
      RoundCornerTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundCornerTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBaseTipsBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resolved name, which ends in
    // id/tv_message when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
