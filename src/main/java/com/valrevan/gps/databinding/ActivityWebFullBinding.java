/*
 * Wraps the activity_web_full layout, whose root LinearLayout is itself the view exposed as
 * viewWeb. inflate builds the tree, attaches it if asked, and calls bind. bind performs no child
 * lookup: it casts the same root for both fields, so getRoot() and viewWeb are one object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

/**
 * View Binding 工具类
 */
public final class ActivityWebFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewWeb;

  private ActivityWebFullBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewWeb) {
    this.rootView = rootView;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_web_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebFullBinding bind(@NonNull View rootView) {
    // Explicit runtime check, since the @NonNull annotation alone does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout viewWeb = (LinearLayout) rootView;

    return new ActivityWebFullBinding((LinearLayout) rootView, viewWeb);
  }
}
