/*
 * Exposes the statistic drawer layout, a LinearLayout root containing a RecyclerView of titles.
 * bind treats the root as the drawer container, so llDrawer and getRoot() return the same object.
 * Only the RecyclerView is looked up, so only it can trigger the missing-view exception.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutStatisticDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDrawer;

  @NonNull
  public final RecyclerView rvTitle;

  private LayoutStatisticDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDrawer, @NonNull RecyclerView rvTitle) {
    this.rootView = rootView;
    this.llDrawer = llDrawer;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate hands the new root straight to bind, so the drawer layout needs a LinearLayout at
    // its top or the casts in bind fail.
    View root = inflater.inflate(R.layout.layout_statistic_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the drawer layout.
      LinearLayout llDrawer = (LinearLayout) rootView;

      // rv_title is the sole lookup; if it is absent, id holds its ID and the exception names it.
      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The root is cast again here, so the same instance ends up stored in both rootView and
      // llDrawer.
      return new LayoutStatisticDrawerBinding((LinearLayout) rootView, llDrawer, rvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
