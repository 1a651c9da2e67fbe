/*
 * Inflates or wraps the view_command_request_new layout and exposes its wait button, icon,
 * description and title text views. inflate always finishes by calling bind on the new root, and
 * bind builds the binding only after all four lookups succeed. A missing view ends the call with a
 * NullPointerException, so a returned binding never holds a null field.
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

public final class ViewCommandRequestNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRequestWait;

  @NonNull
  public final ImageView ivRequestIcon;

  @NonNull
  public final TextView tvRequestDescribe;

  @NonNull
  public final TextView tvRequestTitle;

  private ViewCommandRequestNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRequestWait, @NonNull ImageView ivRequestIcon,
      @NonNull TextView tvRequestDescribe, @NonNull TextView tvRequestTitle) {
    this.rootView = rootView;
    this.btnRequestWait = btnRequestWait;
    this.ivRequestIcon = ivRequestIcon;
    this.tvRequestDescribe = tvRequestDescribe;
    this.tvRequestTitle = tvRequestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandRequestNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that a caller places later; no parent is used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandRequestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attach stays false so the inflated root
    // comes back rather than the parent.
    View root = inflater.inflate(R.layout.view_command_request_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandRequestNewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and runs the throw below with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.btnRequestWait;
      // If rootView is not a ViewGroup this lookup returns null, so btnRequestWait is the id
      // reported.
      Button btnRequestWait = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestWait == null) {
        break missingId;
      }

      id = R.id.ivRequestIcon;
      ImageView ivRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestIcon == null) {
        break missingId;
      }

      id = R.id.tvRequestDescribe;
      TextView tvRequestDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDescribe == null) {
        break missingId;
      }

      id = R.id.tvRequestTitle;
      TextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      return new ViewCommandRequestNewBinding((ConstraintLayout) rootView, btnRequestWait,
          ivRequestIcon, tvRequestDescribe, tvRequestTitle);
    }
    // The resource name in the message reads like "com.valrevan.gps:id/tvRequestTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
