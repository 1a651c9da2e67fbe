/*
 * Wraps the fragment_overspeed_detail layout: it resolves two included sub-layouts, a refresh
 * header, a SmartRefreshLayout, a RecyclerView and a counter text view under a LinearLayout root.
 * inflate expands the layout and passes the root to bind. For each include tag, bind finds the
 * included root by the include's ID and wraps it in that layout's own binding class. The plain
 * views are looked up by ID in the same tree, and the first one missing aborts with a
 * NullPointerException.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;

public final class FragmentOverspeedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view carrying the include ID, built by LayoutStatisticTimeBinding.bind
   * rather than held as a plain view.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  /**
   * Nested binding for the include_no_data view, built the same way through
   * LayoutNoDataBinding.bind.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOverSpeeding;

  @NonNull
  public final TextView tvAccumulatedNumberOfSpeeding;

  private FragmentOverspeedDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOverSpeeding, @NonNull TextView tvAccumulatedNumberOfSpeeding) {
    this.rootView = rootView;
    this.include = include;
    this.includeNoData = includeNoData;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvOverSpeeding = rvOverSpeeding;
    this.tvAccumulatedNumberOfSpeeding = tvAccumulatedNumberOfSpeeding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverspeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root's layout parameters come from parent here; adding to it happens below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_overspeed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverspeedDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so a break reports the right view; the order is include,
    // include_no_data, refresh_header, refresh_layout, rv_over_speeding,
    // tv_accumulated_number_of_speeding.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the remaining lookups; if a
      // later view is missing, this nested binding is discarded. Any exception from the nested
      // bind propagates out of this method unchanged.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.include_no_data;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      // Plain lookups search the root's whole subtree, so these views are found wherever they sit
      // below the root, not only among its direct children.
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

      id = R.id.rv_over_speeding;
      RecyclerView rvOverSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (rvOverSpeeding == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_number_of_speeding;
      TextView tvAccumulatedNumberOfSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfSpeeding == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException; the two
      // nested bindings are passed in place of their raw views.
      return new FragmentOverspeedDetailBinding((LinearLayout) rootView, binding_include,
          binding_includeNoData, refreshHeader, refreshLayout, rvOverSpeeding,
          tvAccumulatedNumberOfSpeeding);
    }
    // E.g. when both included layouts resolve but the header is absent, id was last set to
    // refresh_header, so the message ends in id/refresh_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
