/*
 * Wraps the view_w_recycler layout, a ConstraintLayout root holding one LoadMoreRecyclerView that
 * is found by id. Both inflate overloads build the tree and pass it to bind. bind returns a
 * binding only when that child exists and otherwise throws NullPointerException naming the missing
 * id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.loadmore.LoadMoreRecyclerView;

public final class ViewWRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView loadMoreRecyclerView;

  private ViewWRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecyclerView loadMoreRecyclerView) {
    this.rootView = rootView;
    this.loadMoreRecyclerView = loadMoreRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attach set to false and then added by addView, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ViewWRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_w_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWRecyclerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    // The break leaves id set to load_more_rv, so the throw below reports exactly that resource.
    missingId: {
      id = R.id.load_more_rv;
      LoadMoreRecyclerView loadMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the child
      // has already been found.
      return new ViewWRecyclerBinding((ConstraintLayout) rootView, loadMoreRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
