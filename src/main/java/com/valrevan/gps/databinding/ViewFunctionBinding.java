/*
 * Holds the views of an inflated view_function layout under a ConstraintLayout root: a
 * WRecyclerView, a RelativeLayout and two TextViews. inflate creates the tree and passes it to
 * bind, which resolves recycler_function, relative_more_function, tv_edit and tv_title in that
 * order. The first id not found is named in a NullPointerException, and no binding is built.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.base.list.WRecyclerView;

public final class ViewFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WRecyclerView recyclerFunction;

  @NonNull
  public final RelativeLayout relativeMoreFunction;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private ViewFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WRecyclerView recyclerFunction, @NonNull RelativeLayout relativeMoreFunction,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerFunction = recyclerFunction;
    this.relativeMoreFunction = relativeMoreFunction;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the root detached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunctionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_function;
      // The result is assigned as WRecyclerView, so a view of another class under this id throws
      // ClassCastException here rather than the missing-view error.
      WRecyclerView recyclerFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFunction == null) {
        break missingId;
      }

      id = R.id.relative_more_function;
      RelativeLayout relativeMoreFunction = ViewBindings.findChildViewById(rootView, id);
      if (relativeMoreFunction == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all four children were found.
      return new ViewFunctionBinding((ConstraintLayout) rootView, recyclerFunction,
          relativeMoreFunction, tvEdit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
