/*
 * Wraps a layout that exposes no child views, only its ConstraintLayout root. inflate creates the
 * tree detached, adds it to a parent when asked, and passes it to bind, which checks it for null,
 * casts it and stores it as the binding's single final field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class ActivityWechatEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWechatEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the value bind receives.
    View root = inflater.inflate(R.layout.activity_wechat_empty, parent, false);
    // A true flag with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatEmptyBinding bind(@NonNull View rootView) {
    // Rejects null at run time, because @NonNull is only an annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityWechatEmptyBinding((ConstraintLayout) rootView);
  }
}
