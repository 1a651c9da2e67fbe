/*
 * Binds the activity_provider_list layout, a LinearLayout root holding a NavigationView and an
 * XRecyclerView. inflate delegates to bind, which resolves both children by id in order and throws
 * a NullPointerException carrying the resource name of the first one missing.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.XRecyclerView;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityProviderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final XRecyclerView viewRecycler;

  private ActivityProviderListBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView viewNavigation, @NonNull XRecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately below so bind always receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_provider_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only after the navigation view was found; a missing recycler leaves id at
      // view_recycler for the message.
      id = R.id.view_recycler;
      XRecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityProviderListBinding((LinearLayout) rootView, viewNavigation, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
