/*
 * Binds the fragment_travel_deleted layout, whose root must be a ConstraintLayout, and exposes its
 * single required child navigationView; both inflate overloads funnel into bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentTravelDeletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  private FragmentTravelDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params for the root;
    // attaching, if requested, happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_travel_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelDeletedBinding bind(@NonNull View rootView) {
    // With only one child to check, a missing navigation_view throws directly instead of breaking
    // out of a labeled block, naming the id by its resource name.
    NavigationView navigationView = ViewBindings.findChildViewById(rootView, R.id.navigation_view);
    if (navigationView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.navigation_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the bound root to be a ConstraintLayout.
    return new FragmentTravelDeletedBinding((ConstraintLayout) rootView, navigationView);
  }
}
