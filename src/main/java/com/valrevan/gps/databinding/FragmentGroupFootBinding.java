/*
 * Binds the fragment_group_foot layout, whose root is itself the one view callers use. inflate
 * passes the root to bind, which casts it and stores it twice, once as the root and once as
 * btnCreate. No child lookup happens, so bind fails only on a null root or a root of another type.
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

public final class FragmentGroupFootBinding implements ViewBinding {
  @NonNull
  private final DrawableCenterTextView rootView;

  @NonNull
  public final DrawableCenterTextView btnCreate;

  private FragmentGroupFootBinding(@NonNull DrawableCenterTextView rootView,
      @NonNull DrawableCenterTextView btnCreate) {
    this.rootView = rootView;
    // Same reference as rootView, so anything done through either field affects the one view.
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public DrawableCenterTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the DrawableCenterTextView itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_group_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFootBinding bind(@NonNull View rootView) {
    // This explicit check stops a null root, because bind does no lookup that would fail on null,
    // and casting null succeeds, so without it the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the button.
    DrawableCenterTextView btnCreate = (DrawableCenterTextView) rootView;

    // Throws ClassCastException if the layout root is not a DrawableCenterTextView.
    return new FragmentGroupFootBinding((DrawableCenterTextView) rootView, btnCreate);
  }
}
