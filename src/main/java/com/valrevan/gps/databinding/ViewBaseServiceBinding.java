/*
 * Holds references to the views of an inflated view_base_service layout, where the root
 * ConstraintLayout also serves as the clContent field. inflate produces the tree and passes it to
 * bind, which looks up four child ids and fails with a NullPointerException naming the first one
 * absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBaseServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBase;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle;

  private ViewBaseServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBase,
      @NonNull ConstraintLayout clContent, @NonNull TextView tvSubTitle1,
      @NonNull TextView tvSubTitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBase = btnBase;
    this.clContent = clContent;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attachment is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_base_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseServiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_base;
      TextView btnBase = ViewBindings.findChildViewById(rootView, id);
      if (btnBase == null) {
        break missingId;
      }

      // clContent is taken from the root itself rather than searched for, so clContent and
      // getRoot() return the same object. A root of another class throws ClassCastException here,
      // after btn_base was already found.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run in the order btn_base, tv_sub_title1, tv_sub_title2, tv_title, and the first
      // one missing is the id reported below.
      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewBaseServiceBinding((ConstraintLayout) rootView, btnBase, clContent,
          tvSubTitle1, tvSubTitle2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
