/*
 * Binds the fragment_travel_list layout, rooted in a LinearLayout, to six typed children: a
 * SmartRefreshLayout, a RecyclerView, a NestedScrollView, an ImageView, a TextView and a
 * NavigationView. Both inflate overloads create the view tree and pass it to bind, which checks
 * the ids in alphabetical field order and builds the instance only if none is missing. Otherwise
 * it throws with the resource name of the first id not found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentTravelListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateActivity;

  @NonNull
  public final ImageView ivEmptyIllustration;

  @NonNull
  public final NestedScrollView layoutEmpty;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private FragmentTravelListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreateActivity, @NonNull ImageView ivEmptyIllustration,
      @NonNull NestedScrollView layoutEmpty, @NonNull NavigationView navigationView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnCreateActivity = btnCreateActivity;
    this.ivEmptyIllustration = ivEmptyIllustration;
    this.layoutEmpty = layoutEmpty;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only borrows the parent for layout params; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_travel_list, parent, false);
    // Reached only with attachToParent true, where parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is set before each lookup, so a break keeps the failing one; with btn_create_activity,
    // iv_empty_illustration and layout_empty present but navigation_view absent, the exception
    // names navigation_view and the last two lookups never run.
    missingId: {
      id = R.id.btn_create_activity;
      TextView btnCreateActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateActivity == null) {
        break missingId;
      }

      id = R.id.iv_empty_illustration;
      ImageView ivEmptyIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIllustration == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      NestedScrollView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentTravelListBinding((LinearLayout) rootView, btnCreateActivity,
          ivEmptyIllustration, layoutEmpty, navigationView, recyclerView, refreshLayout);
    }
    // Reports the missing child by resource name rather than by raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
