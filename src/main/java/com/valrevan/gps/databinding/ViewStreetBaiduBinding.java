/*
 * Wraps the view_street_baidu layout, whose root is itself a PanoramaView with no bound children,
 * so the binding holds only that root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.valrevan.gps.R;

public final class ViewStreetBaiduBinding implements ViewBinding {
  @NonNull
  private final PanoramaView rootView;

  private ViewStreetBaiduBinding(@NonNull PanoramaView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PanoramaView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStreetBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStreetBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_street_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only checks for null and casts the root, because it has no children to look up.
    return bind(root);
  }

  @NonNull
  public static ViewStreetBaiduBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root, so null is rejected
    // explicitly with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a PanoramaView.
    return new ViewStreetBaiduBinding((PanoramaView) rootView);
  }
}
