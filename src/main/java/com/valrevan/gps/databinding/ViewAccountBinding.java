/*
 * Binds a layout whose ConstraintLayout root contains a ClearEditText, an ImageView and a title
 * TextView. Either inflate method inflates the layout and hands its root to bind. bind finds the
 * three children in a fixed order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException carrying the missing view's resource name.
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

import com.valrevan.gps.widget.ClearEditText;

public final class ViewAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  private ViewAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtContent, @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent while
    // keeping the returned view as the layout's root. addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(2131559139, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // The same id is used for edtContent in the two captcha bindings below, so each of those
      // layouts defines its own child under that shared id.
      id = 2131362350;
      ClearEditText edtContent = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = 2131362663;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = 2131363974;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ViewAccountBinding((ConstraintLayout) rootView, edtContent, ivArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
