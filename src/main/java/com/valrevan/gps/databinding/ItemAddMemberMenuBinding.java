/*
 * Binds the item_add_member_menu layout, whose only view is a TextView that serves both as the
 * root and as the tvButton field. inflate builds it and calls bind, which does no id lookup.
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

public final class ItemAddMemberMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so text or listeners set through either reference apply to one view.
   */
  @NonNull
  public final TextView tvButton;

  private ItemAddMemberMenuBinding(@NonNull TextView rootView, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemberMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemberMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_member_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemberMenuBinding bind(@NonNull View rootView) {
    // Since no child is searched, failure can only come from this null test or from the TextView
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvButton = (TextView) rootView;

    return new ItemAddMemberMenuBinding((TextView) rootView, tvButton);
  }
}
