/*
 * Inflates or wraps the view_command_success_new layout and exposes its confirm button, icon,
 * description and title views as non-null fields. Both inflate overloads funnel into bind, which
 * searches below the root for the four ids and throws a NullPointerException naming the first one
 * not found.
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

public final class ViewCommandSuccessNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSuccessConfirm;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final TextView tvSuccessDescribe;

  @NonNull
  public final TextView tvSuccessTitle;

  private ViewCommandSuccessNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSuccessConfirm, @NonNull ImageView ivSuccessIcon,
      @NonNull TextView tvSuccessDescribe, @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnSuccessConfirm = btnSuccessConfirm;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvSuccessDescribe = tvSuccessDescribe;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflated root, not the parent, is what bind receives; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.view_command_success_new, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandSuccessNewBinding bind(@NonNull View rootView) {
    int id;
    // The return inside this block is the only success path; every failed lookup breaks out to the
    // throw.
    missingId: {
      id = R.id.btnSuccessConfirm;
      Button btnSuccessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessConfirm == null) {
        break missingId;
      }

      id = R.id.ivSuccessIcon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tvSuccessDescribe;
      TextView tvSuccessDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDescribe == null) {
        break missingId;
      }

      // Example: if the first three views exist but tvSuccessTitle does not, id is
      // R.id.tvSuccessTitle at the break and the message names it.
      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      return new ViewCommandSuccessNewBinding((ConstraintLayout) rootView, btnSuccessConfirm,
          ivSuccessIcon, tvSuccessDescribe, tvSuccessTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
