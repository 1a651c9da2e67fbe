/*
 * Binds the dialog_timing_on layout, whose ConstraintLayout root holds a CommandPromptView and an
 * included layout. inflate leads to bind, which finds both children by ID and wraps the included
 * one in its own ViewTimingOnBinding. Callers then reach the included layout through the nested
 * viewTimingOn binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogTimingOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  @NonNull
  public final ViewTimingOnBinding viewTimingOn;

  private DialogTimingOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewTimingOnBinding viewTimingOn) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewTimingOn = viewTimingOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done separately below, so bind gets this
    // layout's root; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_timing_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingOnBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set, so the exception names the first view not
    // found.
    missingId: {
      id = R.id.viewPrompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.viewTimingOn;
      // Fetched as a plain View because only the ID's presence is checked here; the typed wrapping
      // follows in ViewTimingOnBinding.bind.
      View viewTimingOn = ViewBindings.findChildViewById(rootView, id);
      if (viewTimingOn == null) {
        break missingId;
      }
      // Runs only after the included root was found, so it is never given null.
      ViewTimingOnBinding binding_viewTimingOn = ViewTimingOnBinding.bind(viewTimingOn);

      return new DialogTimingOnBinding((ConstraintLayout) rootView, viewPrompt, binding_viewTimingOn
          );
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
