/*
 * Wraps the view_wrapper_map_view layout, whose root is itself a WrapperMapView, so bind looks up
 * no children. The root field and the myMapView field refer to the same object, and getRoot
 * returns it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.video.WrapperMapView;

public final class ViewWrapperMapViewBinding implements ViewBinding {
  @NonNull
  private final WrapperMapView rootView;

  @NonNull
  public final WrapperMapView myMapView;

  private ViewWrapperMapViewBinding(@NonNull WrapperMapView rootView,
      @NonNull WrapperMapView myMapView) {
    this.rootView = rootView;
    this.myMapView = myMapView;
  }

  @Override
  @NonNull
  public WrapperMapView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWrapperMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWrapperMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wrapper_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWrapperMapViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the text rootView, despite the
    // annotation, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: the root is cast directly, and a root of any other class throws
    // ClassCastException.
    WrapperMapView myMapView = (WrapperMapView) rootView;

    return new ViewWrapperMapViewBinding((WrapperMapView) rootView, myMapView);
  }
}
