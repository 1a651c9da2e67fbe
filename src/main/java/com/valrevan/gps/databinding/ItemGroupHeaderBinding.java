/*
 * Binds the item_group_header layout, whose root is a single TextView exposed both as the root and
 * as tvContent. The inflate overloads delegate to bind, which skips ID lookups and only checks and
 * casts the root.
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

public final class ItemGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemGroupHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the TextView root is returned to bind; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly because the non-null annotation is not enforced at run time, so a null
    // root fails fast with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast makes tvContent and the root the same object; a non-TextView root throws
    // ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new ItemGroupHeaderBinding((TextView) rootView, tvContent);
  }
}
