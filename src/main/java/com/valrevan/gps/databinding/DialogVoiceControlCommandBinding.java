/*
 * Binds the dialog_voice_control_command layout to a CommandPromptView and a nested
 * ViewVoiceControlBinding, plus its ConstraintLayout root. Both inflate overloads end in bind,
 * which checks viewPrompt first, then the included container. bind throws naming the first id it
 * cannot resolve.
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

public final class DialogVoiceControlCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * Same field name as in DialogVoiceControlBinding but a different binding type,
   * ViewVoiceControlBinding, so the two are not interchangeable.
   */
  @NonNull
  public final ViewVoiceControlBinding viewVoiceControl;

  private DialogVoiceControlCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewVoiceControlBinding viewVoiceControl) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewVoiceControl = viewVoiceControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceControlCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceControlCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_control_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceControlCommandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id tracks the lookup in progress, so breaking out of the block reports that exact id.
    missingId: {
      id = R.id.viewPrompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.viewVoiceControl;
      View viewVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceControl == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children; anything it throws propagates
      // from here.
      ViewVoiceControlBinding binding_viewVoiceControl = ViewVoiceControlBinding.bind(viewVoiceControl);

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogVoiceControlCommandBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewVoiceControl);
    }
    // getResourceName turns the failed numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
