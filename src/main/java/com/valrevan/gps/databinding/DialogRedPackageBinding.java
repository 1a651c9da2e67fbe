/*
 * Binds the dialog_red_package layout: a ConstraintLayout root holding two ImageViews and a
 * TextView. The viewActivity field refers to that same root object. The inflate overloads create
 * the tree and call bind. bind looks up the three children, throws naming the first one missing,
 * and otherwise fills viewActivity from the root without any lookup.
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

public final class DialogRedPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvTeam;

  /**
   * The same object as rootView, so changes made through viewActivity and through getRoot act on
   * one view.
   */
  @NonNull
  public final ConstraintLayout viewActivity;

  private DialogRedPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivity, @NonNull ImageView ivOpen, @NonNull TextView tvTeam,
      @NonNull ConstraintLayout viewActivity) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivOpen = ivOpen;
    this.tvTeam = tvTeam;
    this.viewActivity = viewActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is not attached during inflation.
    View root = inflater.inflate(R.layout.dialog_red_package, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPackageBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.iv_activity;
      // The lookups run in the order iv_activity, iv_open, tv_team, and the first one not found
      // ends the search.
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // The activity container is the root layout itself.
      ConstraintLayout viewActivity = (ConstraintLayout) rootView;

      // rootView is cast twice to the same ConstraintLayout. A root of another class already
      // throws ClassCastException at the viewActivity assignment, before this line runs.
      return new DialogRedPackageBinding((ConstraintLayout) rootView, ivActivity, ivOpen, tvTeam,
          viewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message can only name iv_activity, iv_open or tv_team, because viewActivity needs no
    // lookup and cannot be missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
