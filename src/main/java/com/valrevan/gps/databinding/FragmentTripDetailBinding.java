/*
 * Binds R.layout.fragment_trip_detail, whose root is a DrawerLayout. Three of its children are
 * included sub-layouts, and each of these is wrapped by its own binding class. inflate passes the
 * root to bind. bind casts the root to the drawer, finds each child by ID in a fixed order, and
 * turns each found include into a nested binding by calling that class's bind. A missing child
 * stops the sequence with a NullPointerException naming its ID. A nested bind may fail in the same
 * way for views inside the include. So a returned object has every field, nested ones included,
 * non-null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;

/**
 * 行程详情
 */
public final class FragmentTripDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView, exposed publicly with its drawer type.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the view with ID include. The included layout's own views are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final LayoutStayingStatisticsFilterBinding includeFilter;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStaying;

  @NonNull
  public final TextView tvAccumulatedNumberOfStays;

  /**
   * Takes rootView and drawerLayout separately even though bind passes the same view for both.
   */
  private FragmentTripDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutStatisticTimeBinding include,
      @NonNull LayoutStayingStatisticsFilterBinding includeFilter,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ImageView ivFilter,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvStaying, @NonNull TextView tvAccumulatedNumberOfStays) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.include = include;
    this.includeFilter = includeFilter;
    this.includeNoData = includeNoData;
    this.ivFilter = ivFilter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvStaying = rvStaying;
    this.tvAccumulatedNumberOfStays = tvAccumulatedNumberOfStays;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, it is added to parent by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_trip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is not searched for by ID, because findChildViewById looks only below the root.
      // If the root is not a DrawerLayout, this cast throws ClassCastException before any ID is
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views. If one is missing, it throws its
      // own NullPointerException before any of the lookups below run.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.include_filter;
      View includeFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeFilter == null) {
        break missingId;
      }
      LayoutStayingStatisticsFilterBinding binding_includeFilter = LayoutStayingStatisticsFilterBinding.bind(includeFilter);

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      // Unlike the other IDs here, this one is camelCase, so it must match the layout exactly as
      // ivFilter.
      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_staying;
      RecyclerView rvStaying = ViewBindings.findChildViewById(rootView, id);
      if (rvStaying == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_stays;
      TextView tvAccumulatedNumberOfStays = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfStays == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new FragmentTripDetailBinding((DrawerLayout) rootView, drawerLayout, binding_include,
          binding_includeFilter, binding_includeNoData, ivFilter, refreshHeader, refreshLayout,
          rvStaying, tvAccumulatedNumberOfStays);
    }
    // id holds the last value assigned before the break, which is the first ID in order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
