package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterButton;

/**
 * Binding for a layout whose root view is the button itself. btnCreate and getRoot return the same
 * object.
 */
public final class FragmentGroupFootBinding implements ViewBinding {
  @NonNull
  private final DrawableCenterButton rootView;

  @NonNull
  public final DrawableCenterButton btnCreate;

  private FragmentGroupFootBinding(@NonNull DrawableCenterButton rootView,
      @NonNull DrawableCenterButton btnCreate) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
  }

  @Override
  @NonNull
  public DrawableCenterButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFootBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this is the only null check on the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the button.
    DrawableCenterButton btnCreate = (DrawableCenterButton) rootView;

    // Throws ClassCastException if the layout root is not a DrawableCenterButton.
    return new FragmentGroupFootBinding((DrawableCenterButton) rootView, btnCreate);
  }
}
