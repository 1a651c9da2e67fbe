/*
 * Binds the view_vip_navi layout, built the same way as the service navigation bar: the root
 * ConstraintLayout doubles as constraintBar, with back and right icons and a title as children.
 * inflate builds the tree and calls bind. bind checks the three children in order and returns a
 * holder only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewVipNaviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same reference as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout constraintBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  private ViewVipNaviBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintBar = constraintBar;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never passed to the inflater; the addView below runs only when requested, and
    // it then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipNaviBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the bar.
      ConstraintLayout constraintBar = (ConstraintLayout) rootView;

      // Lookups go back, right, title. With iv_back present and iv_right missing, the title is
      // never looked up.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        id = R.id.iv_right;
        break missingId;
      }
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // rootView appears twice, as the root and as the bar, so both fields share one view.
      return new ViewVipNaviBinding((ConstraintLayout) rootView, constraintBar, ivBack, ivRight,
          tvTitle);
    }
    // Only the three checked child ids can appear in this message, never one for the bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
