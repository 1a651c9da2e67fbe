/*
 * Binds the activity_command_base layout to typed fields: a confirm button, a frame container and
 * a navigation view under a ConstraintLayout root. The inflate overloads funnel into bind, which
 * also accepts a root inflated elsewhere. bind finds the three children in a fixed order and
 * throws naming the first id it cannot find, so any binding it returns has no null field.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityCommandBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityCommandBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull FrameLayout viewContainer,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.viewContainer = viewContainer;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. If it were, inflate would return the parent,
    // whereas bind needs the layout's own root, so the flag is honoured by hand below.
    View root = inflater.inflate(R.layout.activity_command_base, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityCommandBaseBinding((ConstraintLayout) rootView, btnConfirm, viewContainer,
          viewNavigation);
    }
    // If btnConfirm is present but viewContainer is absent, id is R.id.viewContainer at this point
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
