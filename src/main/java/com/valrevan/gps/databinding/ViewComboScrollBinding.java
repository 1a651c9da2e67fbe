/*
 * Wraps the view_combo_scroll layout, whose root is a HorizontalScrollView holding one
 * LinearLayout, reached through viewContainer. inflate builds the tree and hands it to bind. bind
 * needs only that single child, so it either returns the pair or throws naming that id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewComboScrollBinding implements ViewBinding {

  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout viewContainer;

  private ViewComboScrollBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComboScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root, which bind casts to
    // HorizontalScrollView; passing true here would return parent instead.
    View root = inflater.inflate(R.layout.view_combo_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewContainer;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view tree is not a
      // HorizontalScrollView.
      return new ViewComboScrollBinding((HorizontalScrollView) rootView, viewContainer);
    }
    // The only id that can appear here is R.id.viewContainer, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
