/*
 * Holds typed references to the views of the fragment_barcode_statistic layout, whose root is a
 * LinearLayout. Both inflate overloads and a direct call with an existing root end in bind. bind
 * looks up each required view by id, wraps the two included sub-layouts in their own binding
 * objects, and builds the instance through the private constructor. If any view is absent, bind
 * throws instead of returning a partial binding, so every public field is set once an instance
 * exists.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;

public final class FragmentBarcodeStatisticBinding implements ViewBinding {
  /**
   * Kept private, and callers reach it through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included layout, built from the included view rather than from this root, so
   * its inner views are reached through this object.
   */
  @NonNull
  public final LayoutStatisticTimeBinding include;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchRt;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentBarcodeStatisticBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatisticTimeBinding include, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ImageView ivSearch, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull EditText searchEt, @NonNull RelativeLayout searchRt) {
    this.rootView = rootView;
    this.include = include;
    this.includeNoData = includeNoData;
    this.ivSearch = ivSearch;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.searchEt = searchEt;
    this.searchRt = searchRt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case, so parent only supplies layout params and
    // attaching happens in the explicit addView below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_barcode_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeStatisticBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, which is alphabetical by id. If several views are missing,
    // only the first one in that order is reported.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included root is handed to the sub-layout's own bind, which resolves the views inside
      // it and may itself throw.
      LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

      id = R.id.includeNoData;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.refreshHeader;
      ClassicsHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRt;
      RelativeLayout searchRt = ViewBindings.findChildViewById(rootView, id);
      if (searchRt == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root passed in to be
      // a LinearLayout, and any other class throws a ClassCastException here.
      return new FragmentBarcodeStatisticBinding((LinearLayout) rootView, binding_include,
          binding_includeNoData, ivSearch, refreshHeader, refreshLayout, rvData, searchEt,
          searchRt);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
