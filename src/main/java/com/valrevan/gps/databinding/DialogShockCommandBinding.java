/*
 * Binds the dialog_shock_command layout: a ConstraintLayout root with a CommandPromptView and an
 * embedded part wrapped as a ViewShockBinding. bind finds the prompt view directly, then hands the
 * view under viewShock to ViewShockBinding.bind, and builds this binding only when both steps
 * succeed.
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

public final class DialogShockCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  @NonNull
  public final ViewShockBinding viewShock;

  private DialogShockCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewShockBinding viewShock) {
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
  public static DialogShockCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShockCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the addView below attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.dialog_shock_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShockCommandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPrompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.viewShock;
      // Looked up as a plain View because the field stores the nested binding rather than the view
      // itself.
      View viewShock = ViewBindings.findChildViewById(rootView, id);
      if (viewShock == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged; it does not
      // pass through the error path below.
      ViewShockBinding binding_viewShock = ViewShockBinding.bind(viewShock);

      return new DialogShockCommandBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewShock);
    }
    // id here is viewPrompt or viewShock, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
