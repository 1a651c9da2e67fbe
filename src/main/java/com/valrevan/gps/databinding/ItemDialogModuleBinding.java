/*
 * Wraps the item_dialog_module layout, whose root is itself a single TextView, so the holder needs
 * no child lookups.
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

public final class ItemDialogModuleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvModuleName;

  private ItemDialogModuleBinding(@NonNull TextView rootView, @NonNull TextView tvModuleName) {
    this.rootView = rootView;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogModuleBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the casts below unchanged and produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so tvModuleName and rootView are the same object; a root of
    // another type throws ClassCastException here.
    TextView tvModuleName = (TextView) rootView;

    return new ItemDialogModuleBinding((TextView) rootView, tvModuleName);
  }
}
