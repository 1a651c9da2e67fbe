/*
 * Inflates or wraps the view_command_request layout and exposes its wait button, icon and three
 * text views. ViewCommandPromptBinding also calls bind here for its viewRequest child, so the same
 * lookup serves both a standalone inflated layout and a view nested in that prompt. bind succeeds
 * only when all five ids are found beneath the given root, and a failure names the first one
 * missing.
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

public final class ViewCommandRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequestWait;

  @NonNull
  public final ImageView ivRequestIcon;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDescribeContent;

  @NonNull
  public final TextView tvRequestTitle;

  private ViewCommandRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestWait, @NonNull ImageView ivRequestIcon,
      @NonNull TextView tvDescribe, @NonNull TextView tvDescribeContent,
      @NonNull TextView tvRequestTitle) {
    this.rootView = rootView;
    this.btnRequestWait = btnRequestWait;
    this.ivRequestIcon = ivRequestIcon;
    this.tvDescribe = tvDescribe;
    this.tvDescribeContent = tvDescribeContent;
    this.tvRequestTitle = tvRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attaching off; the returned root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which would otherwise return the parent, not
    // the inflated root bind must receive.
    View root = inflater.inflate(R.layout.view_command_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and each one overwrites id, so the error reports the earliest
      // absent view.
      id = R.id.btnRequestWait;
      Button btnRequestWait = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWait == null) {
        break missingId;
      }

      id = R.id.ivRequestIcon;
      ImageView ivRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestIcon == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Example: with btnRequestWait, ivRequestIcon and tvDescribe present but tvDescribeContent
      // absent, the break leaves id at R.id.tvDescribeContent and tvRequestTitle is never
      // searched.
      id = R.id.tvDescribeContent;
      TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeContent == null) {
        break missingId;
      }

      id = R.id.tvRequestTitle;
      TextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      // When this binding comes from the prompt's viewRequest child, that child is the root cast
      // here.
      return new ViewCommandRequestBinding((ConstraintLayout) rootView, btnRequestWait, ivRequestIcon,
          tvDescribe, tvDescribeContent, tvRequestTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
