/*
 * Binds item_title, a layout whose root is itself a TextView, so no child lookup is needed. bind
 * checks that the root is non-null and returns a holder in which getRoot and tvTitle are the same
 * view.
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

public final class ItemTitleBinding implements ViewBinding {
  
  @NonNull
  private final TextView rootView;
  
  @NonNull
  public final TextView tvTitle;

  private ItemTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: the TextView is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated TextView is the whole layout, so attaching to parent, when requested, adds just
    // that one view.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // With no lookup whose failure would report a problem, null is rejected explicitly; the
    // message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title text view.
    TextView tvTitle = (TextView) rootView;
    // A root that is not a TextView fails the cast with ClassCastException; otherwise both fields
    // refer to one instance.
    return new ItemTitleBinding((TextView) rootView, tvTitle);
  }
}
