/*
 * Binds the fragment_staying_detail layout to typed fields, with two included sub-layouts wrapped
 * in LayoutStatisticTimeBinding and LayoutNoDataBinding. inflate creates the tree and hands the
 * root to bind. bind resolves the views in a fixed order, builds the nested bindings as it goes,
 * and constructs the object only when nothing is missing. A missing id raises a
 * NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;

/**
 * All fields are final and non-null from construction on, since only bind creates instances.
 */
public final class FragmentStayingDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutStatisticTimeBinding include;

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
   * Private; creating an instance goes through bind and its checks.
   */
  private FragmentStayingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ImageView ivFilter, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStaying,
      @NonNull TextView tvAccumulatedNumberOfStays) {
    this.rootView = rootView;
    this.include = include;
    this.includeNoData = includeNoData;
    this.ivFilter = ivFilter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvStaying = rvStaying;
    this.tvAccumulatedNumberOfStays = tvAccumulatedNumberOfStays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStayingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.fragment_staying_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayingDetailBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it holds the missing view's id.
    int id;
    // The successful path returns inside the block; any break falls through to the throw.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs right after the view is found, so its result or exception comes before the later
      // lookups.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.includeNoData;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      // The header is searched at any depth below rootView, so it may sit inside the refresh
      // layout rather than directly under the root.
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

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

      id = R.id.tvAccumulatedNumberOfStays;
      TextView tvAccumulatedNumberOfStays = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedNumberOfStays == null) {
        break missingId;
      }

      // The nested bindings are stored, not the included views they wrap.
      return new FragmentStayingDetailBinding((LinearLayout) rootView, binding_include,
          binding_includeNoData, ivFilter, refreshHeader, refreshLayout, rvStaying,
          tvAccumulatedNumberOfStays);
    }
    // Example: if ivFilter is absent, id holds R.id.ivFilter and the message ends with
    // :id/ivFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
