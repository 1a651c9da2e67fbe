/*
 * Wraps the layout_msg_top layout and exposes its search field, the iv_filter image and a
 * NavigationView as typed fields. Both inflate overloads hand the inflated root to bind. bind
 * looks up the three children and returns a holder only when all are present, otherwise it throws.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class LayoutMsgTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearchMsg;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final NavigationView viewNavigation;

  /**
   * Reached only from bind, so every field passed here has already been checked as non-null.
   */
  private LayoutMsgTopBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearchMsg,
      @NonNull ImageView ivFilter, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.edtSearchMsg = edtSearchMsg;
    this.ivFilter = ivFilter;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params and no attachment; the caller adds getRoot() to a view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout root that bind casts.
    // Attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_msg_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgTopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.edt_search_msg;
      EditText edtSearchMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchMsg == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even when all three
      // children were found.
      return new LayoutMsgTopBinding((ConstraintLayout) rootView, edtSearchMsg, ivFilter,
          viewNavigation);
    }
    // Only the first missing id in the order edt_search_msg, iv_filter, view_navigation is named.
    // If both of the last two are absent, the message names iv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
