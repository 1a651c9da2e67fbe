/*
 * Wraps the report layout, giving typed access to its two recycler lists, the refresh layout, the
 * navigation bar, the group text, the header image views and a row container, plus a nested
 * binding for an included group row. inflate builds the view tree and hands it to bind. bind looks
 * up nine children in a fixed order and turns the included one into an ItemGroupAllBinding before
 * moving on to the rest. A single missing child ends the lookup with an exception, so every field
 * of a built instance points at a real view inside the same tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; it is built from the view found under include_all, so the
   * included row's inner views are reached through this object rather than through fields of this
   * class.
   */
  @NonNull
  public final ItemGroupAllBinding includeAll;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUrl;

  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RecyclerView recyclerMsg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final LinearLayout viewGroup;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private, so bind is the only route to an instance; every argument has already passed its null
   * check there.
   */
  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemGroupAllBinding includeAll, @NonNull ImageView ivMore,
      @NonNull ImageView ivUrl, @NonNull RecyclerView recyclerGroup,
      @NonNull RecyclerView recyclerMsg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvGroup, @NonNull LinearLayout viewGroup,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.includeAll = includeAll;
    this.ivMore = ivMore;
    this.ivUrl = ivUrl;
    this.recyclerGroup = recyclerGroup;
    this.recyclerMsg = recyclerMsg;
    this.refreshLayout = refreshLayout;
    this.tvGroup = tvGroup;
    this.viewGroup = viewGroup;
    this.viewNavigation = viewNavigation;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters for it, while attaching
    // is left to the next step; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_all;
      // Fetched as a plain View, because its concrete type belongs to the included layout; the
      // search covers the root's descendants but not the root itself.
      View includeAll = ViewBindings.findChildViewById(rootView, id);
      if (includeAll == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later view is missing,
      // this binding is discarded along with the thrown exception.
      ItemGroupAllBinding binding_includeAll = ItemGroupAllBinding.bind(includeAll);

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_url;
      ImageView ivUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivUrl == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.recycler_msg;
      RecyclerView recyclerMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.view_group;
      LinearLayout viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a ConstraintLayout; any other type
      // throws a ClassCastException before an instance exists.
      return new FragmentReportBinding((ConstraintLayout) rootView, binding_includeAll, ivMore,
          ivUrl, recyclerGroup, recyclerMsg, refreshLayout, tvGroup, viewGroup, viewNavigation);
    }
    // Because the checks stop at the first gap, id names the earliest missing view in the order
    // above; with iv_url and view_group both absent, the message ends in
    // com.valrevan.gps:id/iv_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
