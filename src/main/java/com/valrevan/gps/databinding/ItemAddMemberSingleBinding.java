/*
 * Wraps the item_add_member_single layout, a lone TextView exposed both through getRoot and as
 * tvButton. Either inflate overload creates it and passes it to bind, which performs no child
 * lookup.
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

public final class ItemAddMemberSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root TextView itself rather than a child, so it and getRoot always return the
   * same view.
   */
  @NonNull
  public final TextView tvButton;

  private ItemAddMemberSingleBinding(@NonNull TextView rootView, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemberSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_member_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemberSingleBinding bind(@NonNull View rootView) {
    // With no ids to resolve, bind fails only on this null check or when the view is not a
    // TextView, through a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvButton = (TextView) rootView;

    return new ItemAddMemberSingleBinding((TextView) rootView, tvButton);
  }
}
