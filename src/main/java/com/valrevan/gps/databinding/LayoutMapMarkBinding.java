/*
 * Wraps the layout_map_mark layout, whose root is itself a TextView, so there are no child
 * lookups. bind only checks that the view is non-null and casts it, and getRoot returns that same
 * TextView.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class LayoutMapMarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutMapMarkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so bind receives the TextView itself; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_map_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapMarkBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    return new LayoutMapMarkBinding((TextView) rootView);
  }
}
