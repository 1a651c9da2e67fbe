/*
 * Wraps a layout whose root is itself a RecyclerView and exposes it only through getRoot. There
 * are no child views to resolve.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class LayoutRecycelviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private LayoutRecycelviewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycelviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycelviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycelview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycelviewBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard. It turns a null
    // root into a NullPointerException with the message rootView instead of producing a binding
    // around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RecyclerView.
    return new LayoutRecycelviewBinding((RecyclerView) rootView);
  }
}
