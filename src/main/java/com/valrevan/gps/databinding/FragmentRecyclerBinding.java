/*
 * Wraps the fragment_recycler layout, whose root is itself the RecyclerView, so no child lookup is
 * needed. inflate expands the layout and calls bind, which casts the root and stores it in both
 * rootView and viewRecycler.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentRecyclerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing-ID path, so a null root is the only case rejected
    // by name, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView; the same
    // instance is used for both fields, so getRoot and viewRecycler return one object.
    RecyclerView viewRecycler = (RecyclerView) rootView;

    return new FragmentRecyclerBinding((RecyclerView) rootView, viewRecycler);
  }
}
