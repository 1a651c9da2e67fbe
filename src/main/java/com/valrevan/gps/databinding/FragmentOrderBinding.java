/*
 * Wraps the fragment_order layout, whose root is a SmartRefreshLayout, and exposes the one
 * RecyclerView found inside it. inflate expands the layout and hands the root to bind; bind either
 * returns a binding holding both views or throws a NullPointerException naming view_recycler.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gps.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView viewRecycler;

  private FragmentOrderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the parent's layout parameters without adding the view
    // twice; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the error below can name is view_recycler.
    missingId: {
      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root must be a SmartRefreshLayout, otherwise this cast throws ClassCastException.
      return new FragmentOrderBinding((SmartRefreshLayout) rootView, viewRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
