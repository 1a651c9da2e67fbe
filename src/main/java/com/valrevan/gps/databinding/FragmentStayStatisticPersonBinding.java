/*
 * Binds the fragment_stay_statistic_person layout: a SmartRefreshLayout, a RecyclerView and two
 * included sub-layouts, each wrapped in its own binding type. inflate builds the tree and passes
 * the root to bind. bind resolves the four ids in order and throws a NullPointerException naming
 * the first one absent.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;

/**
 * Instances exist only after every lookup in bind succeeded.
 */
public final class FragmentStayStatisticPersonBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout; any other root element class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final LayoutBuyHintBinding llNotBuy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStaying;

  private FragmentStayStatisticPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull LayoutBuyHintBinding llNotBuy,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStaying) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.llNotBuy = llNotBuy;
    this.refreshLayout = refreshLayout;
    this.rvStaying = rvStaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayStatisticPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached; the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayStatisticPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_stay_statistic_person, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayStatisticPersonBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw below reports the id that failed.
    int id;
    missingId: {
      id = R.id.includeNoData;
      // Found as a plain View and then wrapped, so callers reach the included layout's children
      // through LayoutNoDataBinding.
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.llNotBuy;
      View llNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (llNotBuy == null) {
        break missingId;
      }
      // Bound immediately; its result is stored as the llNotBuy field instead of the raw view.
      LayoutBuyHintBinding binding_llNotBuy = LayoutBuyHintBinding.bind(llNotBuy);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvStaying;
      RecyclerView rvStaying = ViewBindings.findChildViewById(rootView, id);
      if (rvStaying == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded.
      return new FragmentStayStatisticPersonBinding((ConstraintLayout) rootView,
          binding_includeNoData, binding_llNotBuy, refreshLayout, rvStaying);
    }
    // Example: with rvStaying absent, the message ends with :id/rvStaying.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
