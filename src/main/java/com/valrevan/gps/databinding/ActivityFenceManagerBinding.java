/*
 * Holds typed references to the views of the activity_fence_manager layout: a refreshable list, a
 * navigation bar and a bottom bar with cancel and delete buttons. inflate creates the view tree
 * without attaching it, adds it to the parent only when asked, and then calls bind. bind resolves
 * each required child in turn and throws on the first missing one. A binding object therefore
 * exists only when all six views were found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityFenceManagerBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final RecyclerView fenceRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded.
   */
  private ActivityFenceManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull Button btCancel, @NonNull Button btDelete,
      @NonNull RecyclerView fenceRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.fenceRecycler = fenceRecycler;
    this.refreshLayout = refreshLayout;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout root; attaching during
    // inflation would return the parent instead.
    View root = inflater.inflate(R.layout.activity_fence_manager, parent, false);
    if (attachToParent) {
      // The parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each null check, so after a break it names the first view in this order
    // that could not be found.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      // Layout ids with underscores map to camelCase fields, so bt_cancel becomes btCancel and
      // bt_delete becomes btDelete.
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.fenceRecycler;
      RecyclerView fenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fenceRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new ActivityFenceManagerBinding((LinearLayout) rootView, bottomLy, btCancel, btDelete,
          fenceRecycler, refreshLayout, viewNavigation);
    }
    // The id is turned into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
