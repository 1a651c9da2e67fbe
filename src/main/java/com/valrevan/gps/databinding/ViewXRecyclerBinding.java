/*
 * Wraps the view_x_recycler layout, a ConstraintLayout root containing a LoadMoreRecyclerView, a
 * PromptView and a PullRefreshLayout. Both inflate overloads build the tree and hand it to bind.
 * bind finds the three children by id in that order and calls the private constructor only when
 * all of them are found. The binding holds these references for callers and adds no behavior of
 * its own.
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
import com.valrevan.gps.base.list.pullrefresh.PullRefreshLayout;
import com.valrevan.gps.widget.PromptView;

public final class ViewXRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView loadMoreRecyclerView;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final PullRefreshLayout refreshLayout;

  /**
   * Reached only from bind, once all three lookups have returned views.
   */
  private ViewXRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecyclerView loadMoreRecyclerView, @NonNull PromptView promptView,
      @NonNull PullRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadMoreRecyclerView = loadMoreRecyclerView;
    this.promptView = promptView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself when attachToParent is true, in which
   * case parent must be non-null.
   */
  @NonNull
  public static ViewXRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_x_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXRecyclerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks here with id set to the id just tried. For example, a missing
    // promptView leaves id as R.id.promptView, since load_more_rv was already found.
    missingId: {
      id = R.id.load_more_rv;
      LoadMoreRecyclerView loadMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.promptView;
      PromptView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PullRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, so a wrong root type shows up as
      // ClassCastException only after every child has been found.
      return new ViewXRecyclerBinding((ConstraintLayout) rootView, loadMoreRecyclerView,
          promptView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
