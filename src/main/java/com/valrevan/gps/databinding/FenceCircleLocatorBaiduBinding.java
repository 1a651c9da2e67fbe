/*
 * Gives typed access to a layout whose LinearLayout root is also exposed as circleLocatorLayout
 * and which holds one required text view. Both inflate overloads end in bind. bind casts the root
 * and looks up the text view, throwing with its resource name if the text view is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FenceCircleLocatorBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout circleLocatorLayout;

  @NonNull
  public final TextView textRaduis;

  private FenceCircleLocatorBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLocatorLayout, @NonNull TextView textRaduis) {
    this.rootView = rootView;
    this.circleLocatorLayout = circleLocatorLayout;
    this.textRaduis = textRaduis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root to bind. When attachToParent is true, the root is
    // added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fence_circle_locator_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceCircleLocatorBaiduBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      // Cast rather than looked up, because child lookup never matches the root. A root that is
      // not a LinearLayout throws ClassCastException before the text lookup.
      LinearLayout circleLocatorLayout = (LinearLayout) rootView;

      id = R.id.text_raduis;
      TextView textRaduis = ViewBindings.findChildViewById(rootView, id);
      if (textRaduis == null) {
        break missingId;
      }

      return new FenceCircleLocatorBaiduBinding((LinearLayout) rootView, circleLocatorLayout,
          textRaduis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
