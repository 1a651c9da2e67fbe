/*
 * Binds the view_account_new layout to typed view fields. Either inflate overload expands the
 * layout and passes its root to bind. bind finds the edit field, the two images and the text view
 * by id, and throws on the first one that is absent. A returned binding holds the root
 * ConstraintLayout and those four views, fixed at construction.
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
import com.valrevan.gps.widget.ClearEditText;

/**
 * Instances come only from bind, so every field of a returned binding is non-null.
 */
public final class ViewAccountNewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtAccount;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvIc;

  private ViewAccountNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtAccount, @NonNull ImageView ivArrow, @NonNull ImageView ivScan,
      @NonNull TextView tvIc) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.ivArrow = ivArrow;
    this.ivScan = ivScan;
    this.tvIc = tvIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it. Attaching happens just below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_account_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id naming the view that was not found. For example, if iv_arrow is missing,
    // id still holds R.id.iv_arrow when control reaches the throw below.
    missingId: {
      id = R.id.edt_account;
      ClearEditText edtAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_ic;
      TextView tvIc = ViewBindings.findChildViewById(rootView, id);
      if (tvIc == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewAccountNewBinding((ConstraintLayout) rootView, edtAccount, ivArrow, ivScan,
          tvIc);
    }
    // getResourceName gives a name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
