/*
 * Holds typed references to the views of the dialog_score layout: two RoundCornerTextView buttons,
 * a RoundedImageView and two TextViews under a ConstraintLayout root. Callers either inflate the
 * layout through one of the inflate overloads, which end in bind, or call bind directly on a root
 * that is already inflated. bind resolves every required ID before it constructs the object, so an
 * instance exists only when all five child fields could be filled.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btnButton1;

  @NonNull
  public final RoundCornerTextView btnButton2;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private DialogScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnButton1, @NonNull RoundCornerTextView btnButton2,
      @NonNull RoundedImageView ivBg, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.btnButton1 = btnButton1;
    this.btnButton2 = btnButton2;
    this.ivBg = ivBg;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching happens
    // separately below, and with attachToParent true a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out on the first null leaves
    // id naming exactly that view; lookups later in the order are not run.
    missingId: {
      id = R.id.btnButton1;
      RoundCornerTextView btnButton1 = ViewBindings.findChildViewById(rootView, id);
      if (btnButton1 == null) {
        break missingId;
      }

      id = R.id.btnButton2;
      RoundCornerTextView btnButton2 = ViewBindings.findChildViewById(rootView, id);
      if (btnButton2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      return new DialogScoreBinding((ConstraintLayout) rootView, btnButton1, btnButton2, ivBg,
          tvText1, tvText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
