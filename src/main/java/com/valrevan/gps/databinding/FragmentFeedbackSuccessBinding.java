/*
 * Gives typed access to the views of the fragment_feedback_success layout. inflate builds the tree
 * and forwards its root to bind. bind looks up each required child by id and only then calls the
 * private constructor, so a returned binding has every field set. viewNavigation is a project
 * NavigationView class and is found the same way as the platform widgets, and the root is cast to
 * ConstraintLayout.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

/**
 * Immutable: fields are final and set once, and bind is the only path that creates an instance.
 */
public final class FragmentFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ConstraintLayout layoutFeedbackSuccess;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final NavigationView viewNavigation;

  private FragmentFeedbackSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone, @NonNull ImageView ivSuccess,
      @NonNull ConstraintLayout layoutFeedbackSuccess, @NonNull TextView tvSuccessDesc,
      @NonNull TextView tvSuccessTitle, @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivSuccess = ivSuccess;
    this.layoutFeedbackSuccess = layoutFeedbackSuccess;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvSuccessTitle = tvSuccessTitle;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to generate params from
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent still supplies layout params, and addView attaches the root when asked to, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break from any check skips the return and lands on the error path with id naming the view
    // that was absent. For example, a missing iv_success leaves id equal to R.id.iv_success, and
    // the later ids are never looked up.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.layout_feedback_success;
      ConstraintLayout layoutFeedbackSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_desc;
      TextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Reached only after every lookup found its view; the root cast throws ClassCastException if
      // the layout's root is another type.
      return new FragmentFeedbackSuccessBinding((ConstraintLayout) rootView, btnDone, ivSuccess,
          layoutFeedbackSuccess, tvSuccessDesc, tvSuccessTitle, viewNavigation);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
