/*
 * Binds the dialog_base_command layout, which has two required children: a BaseCommandView and a
 * BaseCommandPromptView. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks both ids in order and throws on the first one absent. The binding stores only these
 * references and the root.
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
import com.valrevan.gps.widget.BaseCommandView;

/**
 * An instance always holds both child views.
 */
public final class DialogBaseCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseCommandView viewCommand;

  @NonNull
  public final BaseCommandPromptView viewPrompt;

  /**
   * Private, so only bind can create an instance after its checks.
   */
  private DialogBaseCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseCommandView viewCommand, @NonNull BaseCommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewCommand = viewCommand;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned root is always this layout's own view; a null
    // parent with attachToParent true throws here.
    View root = inflater.inflate(R.layout.dialog_base_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCommandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // view_command is looked up first, so its absence hides any problem with view_prompt.
      id = R.id.view_command;
      BaseCommandView viewCommand = ViewBindings.findChildViewById(rootView, id);
      if (viewCommand == null) {
        break missingId;
      }

      id = R.id.view_prompt;
      BaseCommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new DialogBaseCommandBinding((ConstraintLayout) rootView, viewCommand, viewPrompt);
    }
    // Gives the full resource name, e.g. "com.valrevan.gps:id/view_prompt".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id naming the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
