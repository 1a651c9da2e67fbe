/*
 * Binds the view_marker_stay layout, whose root is itself a RoundCornerTextView with no child
 * lookups. The binding only exposes that root through getRoot.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ViewMarkerStayBinding implements ViewBinding {
  @NonNull
  private final RoundCornerTextView rootView;

  private ViewMarkerStayBinding(@NonNull RoundCornerTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then calls addView only when asked. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_marker_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerStayBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this null check is the only validation. A non-null root of the
    // wrong type fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMarkerStayBinding((RoundCornerTextView) rootView);
  }
}
