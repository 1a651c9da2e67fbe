/*
 * Inflates or wraps activity_location_remind and hands out its views as final fields, so callers
 * reach the refresh layout, list and button without their own lookups. Each inflate overload
 * builds the tree and passes it to bind. bind checks the children in a fixed order, assigning id
 * before each check, and at the first absent view leaves the labelled block to throw a
 * NullPointerException naming that id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.widget.RoundCornerBtnView;

/**
 * Holds the views of activity_location_remind: a SmartRefreshLayout with its ClassicsHeader, a
 * RecyclerView, a reminder button, an info text and the navigation bar. Only bind constructs it,
 * after all six lookups succeed.
 */
public final class ActivityLocationRemindBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btnRemind;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshHeader and refreshLayout are each looked up from the root; bind checks that both exist
   * in the tree, not that the header sits inside the refresh layout.
   */
  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Private; stores each reference as given.
   */
  private ActivityLocationRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btnRemind, @NonNull RecyclerView recyclerView,
      @NonNull ClassicsHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvInfo, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnRemind = btnRemind;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tvInfo = tvInfo;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the root is added by addView below instead, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_remind;
      RoundCornerBtnView btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      // Ids here mix camelCase with underscored names; each R.id constant carries the layout's id
      // exactly, so renaming an id in the layout changes the constant this line uses.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If btn_remind and recyclerView are found but refreshHeader is not, id holds
      // R.id.refreshHeader at the break, and the message names it.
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Runs only when all six views were found; the cast needs a ConstraintLayout root.
      return new ActivityLocationRemindBinding((ConstraintLayout) rootView, btnRemind, recyclerView,
          refreshHeader, refreshLayout, tvInfo, viewNavigation);
    }
    // Converts the missing int id back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
