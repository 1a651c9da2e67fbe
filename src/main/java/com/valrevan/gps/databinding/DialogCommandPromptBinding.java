/*
 * Binds the dialog_command_prompt layout, whose root view is itself a CommandPromptView. No child
 * lookup happens: bind casts the root and stores it as both rootView and viewPrompt, so the two
 * fields refer to the same object.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogCommandPromptBinding implements ViewBinding {
  @NonNull
  private final CommandPromptView rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  private DialogCommandPromptBinding(@NonNull CommandPromptView rootView,
      @NonNull CommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public CommandPromptView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_command_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandPromptBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at runtime. There is no id-based
    // error path in this class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a CommandPromptView.
    CommandPromptView viewPrompt = (CommandPromptView) rootView;

    return new DialogCommandPromptBinding((CommandPromptView) rootView, viewPrompt);
  }
}
