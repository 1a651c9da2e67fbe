/*
 * Wraps the list footer layout. inflate builds the view tree, and bind finds a ConstraintLayout, a
 * Space and a TextView below a FrameLayout root and keeps them in final fields. Both inflate
 * overloads end in bind, so an instance exists only when all three views were found.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewRecyclerFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout footerRoot;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLoadMoreState;

  private ViewRecyclerFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout footerRoot, @NonNull Space space,
      @NonNull TextView tvLoadMoreState) {
    this.rootView = rootView;
    this.footerRoot = footerRoot;
    this.space = space;
    this.tvLoadMoreState = tvLoadMoreState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // parameters and bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_recycler_footer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // Lookups run in order, and the first miss leaves this block with id still naming that view.
    // If space and tv_load_more_state are both absent, only space is reported.
    missingId: {
      id = R.id.footer__root;
      ConstraintLayout footerRoot = ViewBindings.findChildViewById(rootView, id);
      if (footerRoot == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_load_more_state;
      TextView tvLoadMoreState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreState == null) {
        break missingId;
      }

      return new ViewRecyclerFooterBinding((FrameLayout) rootView, footerRoot, space,
          tvLoadMoreState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
