/*
 * Binds the view_right_panel layout, a LinearLayout holding three AppCompatImageView children.
 * inflate creates the tree and passes it to bind. bind finds iv1, iv2 and iv3 in that order and
 * returns a holder of final references. If any is missing, it throws a NullPointerException naming
 * the first id not found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewRightPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout's views for these ids must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  private ViewRightPanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRightPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRightPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent; the explicit addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_right_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRightPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A wrong widget class here surfaces as ClassCastException, not as the missing-view error.
      AppCompatImageView iv1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        id = R.id.iv1;
        break missingId;
      }
      AppCompatImageView iv2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        id = R.id.iv2;
        break missingId;
      }
      AppCompatImageView iv3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv3);
      if (iv3 == null) {
        id = R.id.iv3;
        break missingId;
      }
      // The result exists only once all three images are found, so none of its fields is null.
      return new ViewRightPanelBinding((LinearLayout) rootView, iv1, iv2, iv3);
    }
    // For example, if only iv3 is absent, the exception message carries the resource name of
    // R.id.iv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
