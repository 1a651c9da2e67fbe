/*
 * Gives typed access to the views of the fragment_friend_notice layout, including an included
 * sub-layout that has its own binding. inflate builds the tree and calls bind. bind finds each
 * child by id, wraps the included view in LayoutMainMessageDelBinding, and constructs the binding
 * only after every lookup succeeds. The root is cast to ConstraintLayout, and refreshLayout is
 * typed as the SmartRefreshLayout library class.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Immutable holder created only through bind; every field is final.
 */
public final class FragmentFriendNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View, so the included layout's views are reached through that
   * object and not through fields of this class.
   */
  @NonNull
  public final LayoutMainMessageDelBinding includeBottomDel;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NavigationView viewNavigation;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentFriendNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMainMessageDelBinding includeBottomDel, @NonNull ImageView ivActivity,
      @NonNull ImageView ivCancel, @NonNull ImageView ivClean,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NavigationView viewNavigation,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.includeBottomDel = includeBottomDel;
    this.ivActivity = ivActivity;
    this.ivCancel = ivCancel;
    this.ivClean = ivClean;
    this.refreshLayout = refreshLayout;
    this.viewNavigation = viewNavigation;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root and not the parent; the parent is
    // used only to build layout params, and addView attaches the root when asked to.
    View root = inflater.inflate(R.layout.fragment_friend_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break carries id, still naming the failed view, to the error path. If refresh_layout is
    // missing, the include and the three image views are resolved first, and the message names
    // refresh_layout.
    missingId: {
      id = R.id.include_bottom_del;
      // Fetched as a plain View because it is handed straight to the included layout's own binding
      // class on the next line.
      View includeBottomDel = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomDel == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups, so anything
      // LayoutMainMessageDelBinding.bind throws leaves this method before iv_activity and the
      // later ids are checked.
      LayoutMainMessageDelBinding binding_includeBottomDel = LayoutMainMessageDelBinding.bind(includeBottomDel);

      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentFriendNoticeBinding((ConstraintLayout) rootView, binding_includeBottomDel,
          ivActivity, ivCancel, ivClean, refreshLayout, viewNavigation, viewRecycler);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
