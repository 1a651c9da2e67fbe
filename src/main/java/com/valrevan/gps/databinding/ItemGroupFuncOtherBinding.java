/*
 * Binds the item_group_func_other layout, whose root is a single DrawableCenterTextView that is
 * exposed both as the root and as tvName. The inflate overloads inflate the layout and hand the
 * root to bind, which does no child lookups and only null-checks and casts the root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;

public final class ItemGroupFuncOtherBinding implements ViewBinding {
  @NonNull
  private final DrawableCenterTextView rootView;

  @NonNull
  public final DrawableCenterTextView tvName;

  private ItemGroupFuncOtherBinding(@NonNull DrawableCenterTextView rootView,
      @NonNull DrawableCenterTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public DrawableCenterTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupFuncOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupFuncOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the DrawableCenterTextView root and not the
    // parent; the manual addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_func_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupFuncOtherBinding bind(@NonNull View rootView) {
    // The check runs despite the non-null annotation, which the runtime does not enforce, so a
    // null root fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvName end up as the same instance; a root of any other view type throws
    // ClassCastException at this cast.
    DrawableCenterTextView tvName = (DrawableCenterTextView) rootView;

    return new ItemGroupFuncOtherBinding((DrawableCenterTextView) rootView, tvName);
  }
}
