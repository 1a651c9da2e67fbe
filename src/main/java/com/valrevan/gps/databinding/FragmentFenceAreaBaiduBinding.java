/*
 * Binds the fragment_fence_area_baidu layout, a LinearLayout root holding one TextureMapView, with
 * inflate and bind both failing rather than returning a binding without the map view.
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

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gps.R;

public final class FragmentFenceAreaBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one required child. It is resolved by id under the root, so the root itself cannot stand
   * in for it.
   */
  @NonNull
  public final TextureMapView mvBmapView;

  private FragmentFenceAreaBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView mvBmapView) {
    this.rootView = rootView;
    this.mvBmapView = mvBmapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFenceAreaBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFenceAreaBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fence_area_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFenceAreaBaiduBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With only one lookup, the id reported on failure can only be mvBmapView's.
    missingId: {
      id = R.id.mvBmapView;
      TextureMapView mvBmapView = ViewBindings.findChildViewById(rootView, id);
      if (mvBmapView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFenceAreaBaiduBinding((LinearLayout) rootView, mvBmapView);
    }
    // The name, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
