/*
 * Binds R.layout.fragment_wifi_search, which holds only a navigation view and a recycler under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind checks both ids in
 * turn and builds the instance only when both are found; otherwise it throws and names the first
 * one absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentWifiSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Private, so every instance comes from bind with both children already found and non-null.
   */
  private FragmentWifiSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView viewNavigation, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without layout parameters
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters from it. Attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wifi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names viewNavigation and never
      // reaches viewRecycler.
      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.viewRecycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new FragmentWifiSearchBinding((ConstraintLayout) rootView, viewNavigation,
          viewRecycler);
    }
    // Reached only by a break, with id set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
