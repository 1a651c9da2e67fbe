/*
 * Binds the fragment_help_emergency layout, whose root is itself a RecyclerView, so viewRecycler
 * and getRoot return the same object. inflate inflates the layout and passes the root to bind,
 * which does no child lookup.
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

public final class FragmentHelpEmergencyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentHelpEmergencyBinding(@NonNull RecyclerView rootView,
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
  public static FragmentHelpEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpEmergencyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with message rootView; a non-null root that
    // is not a RecyclerView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    RecyclerView viewRecycler = (RecyclerView) rootView;

    return new FragmentHelpEmergencyBinding((RecyclerView) rootView, viewRecycler);
  }
}
