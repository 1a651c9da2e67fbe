/*
 * Wraps the wifi empty-state layout, whose LinearLayout root also serves as llEmpty, and wraps its
 * child with id noData in a LayoutNoDataBinding. inflate hands the tree to bind. bind needs only
 * one lookup here and passes the found view on to LayoutNoDataBinding.bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutWifiEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LayoutNoDataBinding noData;

  private LayoutWifiEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LayoutNoDataBinding noData) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.noData = noData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifiEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wifi_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiEmptyBinding bind(@NonNull View rootView) {
    // The root view itself is llEmpty.
    LinearLayout llEmpty = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.noData;
      // Found as a plain View, since it is handed to LayoutNoDataBinding.bind rather than used
      // directly.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Whatever LayoutNoDataBinding.bind returns or throws here becomes part of this binding's
      // result.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      return new LayoutWifiEmptyBinding((LinearLayout) rootView, llEmpty, binding_noData);
    }
    // The only id that can reach here is R.id.noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
