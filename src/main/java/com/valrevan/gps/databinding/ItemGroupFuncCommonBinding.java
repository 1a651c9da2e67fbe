/*
 * Binds the item_group_func_common layout, whose root is the only bound view: one TextView exposed
 * both as the root and as tvName. The inflate overloads delegate to bind, which performs no ID
 * lookups and only checks and casts the root.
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

public final class ItemGroupFuncCommonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemGroupFuncCommonBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupFuncCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupFuncCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the return value is the TextView itself, which bind needs; attaching
    // is then done by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_func_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupFuncCommonBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear NullPointerException, because the non-null annotation is
    // not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the layout root is the text view, both fields refer to the same object; a root that
    // is not a TextView throws ClassCastException here.
    TextView tvName = (TextView) rootView;

    return new ItemGroupFuncCommonBinding((TextView) rootView, tvName);
  }
}
