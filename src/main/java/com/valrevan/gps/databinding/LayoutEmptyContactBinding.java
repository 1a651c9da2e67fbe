/*
 * Gives typed access to the layout_empty_contact layout, whose root view is a RoundCornerBtnView
 * and which exposes no child views. Both inflate overloads end in bind, which only null-checks and
 * casts the root, so getRoot returns that same view.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class LayoutEmptyContactBinding implements ViewBinding {
  @NonNull
  private final RoundCornerBtnView rootView;

  private LayoutEmptyContactBinding(@NonNull RoundCornerBtnView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundCornerBtnView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_contact, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a null parent with true fails here; inflating
      // with attach false and adding afterwards lets bind receive the layout root rather than the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyContactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyContactBinding((RoundCornerBtnView) rootView);
  }
}
