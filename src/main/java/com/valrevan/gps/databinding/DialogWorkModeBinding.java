/*
 * Binds the dialog_work_mode layout, which has one required child, a BaseCommandPromptView. The
 * inflate overloads inflate the layout and pass its root to bind. bind either returns the binding
 * or throws, naming the absent id.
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
import com.valrevan.gps.widget.BaseCommandPromptView;

/**
 * Holds the root and the single prompt view, both final.
 */
public final class DialogWorkModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseCommandPromptView viewPrompt;

  private DialogWorkModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseCommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_work_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkModeBinding bind(@NonNull View rootView) {
    // Set before the lookup, so it still holds the failed id when the block is left early.
    int id;
    // The labeled block lets a failed lookup jump past the return straight to the error code.
    missingId: {
      id = R.id.view_prompt;
      BaseCommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      return new DialogWorkModeBinding((ConstraintLayout) rootView, viewPrompt);
    }
    // Turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of building a binding whose prompt view would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
