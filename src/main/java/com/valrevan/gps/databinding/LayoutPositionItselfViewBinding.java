/*
 * Binds a layout whose FrameLayout root is also exposed as flFindItself and contains the
 * iv_position_itself image. Both inflate overloads inflate the layout and hand it to bind. bind
 * casts the root once for flFindItself, resolves the image, and passes the same root object in as
 * both rootView and flFindItself.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutPositionItselfViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFindItself;

  @NonNull
  public final ImageView ivPositionItself;

  private LayoutPositionItselfViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFindItself, @NonNull ImageView ivPositionItself) {
    this.rootView = rootView;
    this.flFindItself = flFindItself;
    this.ivPositionItself = ivPositionItself;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPositionItselfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPositionItselfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only in the branch below.
    // That branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_position_itself_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPositionItselfViewBinding bind(@NonNull View rootView) {
    // The root view itself is the flFindItself frame.
    FrameLayout flFindItself = (FrameLayout) rootView;

    // The single lookup sets id first, so if the image is absent the thrown message names
    // iv_position_itself. A root of any type other than FrameLayout has already failed with
    // ClassCastException in the cast above.
    int id;
    missingId: {
      id = R.id.iv_position_itself;
      ImageView ivPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionItself == null) {
        break missingId;
      }

      return new LayoutPositionItselfViewBinding((FrameLayout) rootView, flFindItself,
          ivPositionItself);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
