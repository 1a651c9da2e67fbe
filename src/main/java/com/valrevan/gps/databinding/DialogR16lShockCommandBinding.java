/*
 * Binds the dialog_r16l_shock_command layout, pairing a CommandPromptView with a child binding for
 * the view_shock subtree. bind finds the prompt view, then finds view_shock as a plain View and
 * hands it to ViewR16lShockBinding.bind to build that child binding. The outer binding is created
 * only after both lookups and the child bind call return. The inflate overloads inflate the layout
 * and then defer to bind.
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

public final class DialogR16lShockCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * Holds a binding rather than a view, so callers reach the shock subtree through this object's
   * own fields.
   */
  @NonNull
  public final ViewR16lShockBinding viewShock;

  private DialogR16lShockCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewR16lShockBinding viewShock) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewShock = viewShock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogR16lShockCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogR16lShockCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_r16l_shock_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogR16lShockCommandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.view_shock;
      // Looked up as a plain View because only the child binding needs its concrete type.
      View viewShock = ViewBindings.findChildViewById(rootView, id);
      if (viewShock == null) {
        break missingId;
      }
      // Runs outside the null checks, so anything this call throws propagates directly rather than
      // through the missing-view message below.
      ViewR16lShockBinding binding_viewShock = ViewR16lShockBinding.bind(viewShock);

      // The cast requires a ConstraintLayout root, or it throws a ClassCastException.
      return new DialogR16lShockCommandBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewShock);
    }
    // Names view_prompt or view_shock only, e.g. "com.valrevan.gps:id/view_shock".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the message, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
