/*
 * Inflates or wraps activity_fun_drag and exposes two text views, the navigation bar and two
 * RecyclerViews as final fields. Inflation always funnels into bind, which checks the five
 * children in order and constructs the binding only when every one exists. The first absent id
 * ends the checks and is reported in a NullPointerException.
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

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityFunDragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * viewRecyclerAdd and viewRecyclerDel are separate RecyclerView instances; nothing here sets an
   * adapter or layout manager on either, so neither shows items until the caller provides both.
   */
  @NonNull
  public final RecyclerView viewRecyclerAdd;

  @NonNull
  public final RecyclerView viewRecyclerDel;

  private ActivityFunDragBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvDel, @NonNull NavigationView viewNavigation,
      @NonNull RecyclerView viewRecyclerAdd, @NonNull RecyclerView viewRecyclerDel) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvDel = tvDel;
    this.viewNavigation = viewNavigation;
    this.viewRecyclerAdd = viewRecyclerAdd;
    this.viewRecyclerDel = viewRecyclerDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunDragBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false; a true attachToParent then adds the root by hand,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_fun_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunDragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // First of five ordered lookups; id is overwritten before each, so on exit it names the one
      // that was not found, e.g. R.id.tv_del if only tv_add was found.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      id = R.id.view_recycler_add;
      RecyclerView viewRecyclerAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerAdd == null) {
        break missingId;
      }

      id = R.id.view_recycler_del;
      RecyclerView viewRecyclerDel = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerDel == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityFunDragBinding((ConstraintLayout) rootView, tvAdd, tvDel, viewNavigation,
          viewRecyclerAdd, viewRecyclerDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
