/*
 * Wraps the dialog_led_command layout in a typed holder exposing its LedView and
 * CommandPromptView. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first absent one;
 * otherwise it returns a holder whose fields stay fixed for its lifetime.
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
import com.valrevan.gps.widget.LedView;

public final class DialogLedCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LedView viewLed;

  @NonNull
  public final CommandPromptView viewPrompt;

  private DialogLedCommandBinding(@NonNull ConstraintLayout rootView, @NonNull LedView viewLed,
      @NonNull CommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewLed = viewLed;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLedCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLedCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root, which bind
    // needs, while a non-null parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.dialog_led_command, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLedCommandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.view_led;
      LedView viewLed = ViewBindings.findChildViewById(rootView, id);
      if (viewLed == null) {
        break missingId;
      }

      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      return new DialogLedCommandBinding((ConstraintLayout) rootView, viewLed, viewPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
