/*
 * Wraps the item_edit layout, whose root is a ClearEditText, and holds that one view both as the
 * root and as etInput; no child lookup takes place.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ItemEditBinding implements ViewBinding {
  @NonNull
  private final ClearEditText rootView;

  @NonNull
  public final ClearEditText etInput;

  private ItemEditBinding(@NonNull ClearEditText rootView, @NonNull ClearEditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public ClearEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below unchanged and yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ClearEditText throws ClassCastException here; otherwise etInput and the
    // root are the same object.
    ClearEditText etInput = (ClearEditText) rootView;

    return new ItemEditBinding((ClearEditText) rootView, etInput);
  }
}
