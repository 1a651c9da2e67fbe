/*
 * Binds the fragment_feed_back_detail layout into an object that holds its ConstraintLayout root,
 * a RecyclerView and a NavigationView. inflate builds the tree and passes it to bind, which looks
 * up the two children by id. bind then either builds the binding or throws naming the first child
 * it could not find.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentFeedBackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReplyList;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentFeedBackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReplyList, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.rvReplyList = rvReplyList;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so that the layout's own root comes back for bind; the
    // view is added by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is assigned before each lookup, a missing rv_reply_list stops the block at once
      // and view_navigation is never searched for.
      id = R.id.rv_reply_list;
      RecyclerView rvReplyList = ViewBindings.findChildViewById(rootView, id);
      if (rvReplyList == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only when both children exist; rootView must actually be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentFeedBackDetailBinding((ConstraintLayout) rootView, rvReplyList,
          viewNavigation);
    }
    // Produces the package:id/entry name of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
