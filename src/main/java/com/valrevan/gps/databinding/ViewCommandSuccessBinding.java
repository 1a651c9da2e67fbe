/*
 * Inflates or wraps the view_command_success layout and exposes its confirm and copy buttons, its
 * icon, three text views and the RelativeLayout viewIcon. ViewCommandPromptBinding also calls bind
 * here for its viewSuccess child, so the same lookup runs on a standalone root and on a view
 * nested in that prompt. bind requires all seven ids beneath the root, checks them in a fixed
 * order and stops at the first absent one.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSuccessConfirm;

  @NonNull
  public final Button btnSuccessCopy;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final TextView tvSuccessContent;

  @NonNull
  public final TextView tvSuccessTips;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * Unlike the other fields this holds a container, so the view with this id must be a
   * RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout viewIcon;

  private ViewCommandSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSuccessConfirm, @NonNull Button btnSuccessCopy,
      @NonNull ImageView ivSuccessIcon, @NonNull TextView tvSuccessContent,
      @NonNull TextView tvSuccessTips, @NonNull TextView tvSuccessTitle,
      @NonNull RelativeLayout viewIcon) {
    this.rootView = rootView;
    this.btnSuccessConfirm = btnSuccessConfirm;
    this.btnSuccessCopy = btnSuccessCopy;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvSuccessContent = tvSuccessContent;
    this.tvSuccessTips = tvSuccessTips;
    this.tvSuccessTitle = tvSuccessTitle;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; inflating with it true would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.view_command_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id first, so whichever check breaks leaves its own id for the error
      // below.
      id = R.id.btnSuccessConfirm;
      Button btnSuccessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessConfirm == null) {
        break missingId;
      }

      id = R.id.btnSuccessCopy;
      Button btnSuccessCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessCopy == null) {
        break missingId;
      }

      id = R.id.ivSuccessIcon;
      // The search covers the whole subtree under the root, so a view nested inside another
      // container such as viewIcon is still found.
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tvSuccessContent;
      TextView tvSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessContent == null) {
        break missingId;
      }

      id = R.id.tvSuccessTips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      RelativeLayout viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the prompt's viewSuccess child is passed here as
      // that root.
      return new ViewCommandSuccessBinding((ConstraintLayout) rootView, btnSuccessConfirm,
          btnSuccessCopy, ivSuccessIcon, tvSuccessContent, tvSuccessTips, tvSuccessTitle,
          viewIcon);
    }
    // A missing view is reported as a NullPointerException naming its resource, for example
    // "com.valrevan.gps:id/viewIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
