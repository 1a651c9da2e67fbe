/*
 * Binds the dialog_center_command layout, a ConstraintLayout holding a CommandPromptView and an
 * included sub-layout with the id view_sos. view_prompt is stored directly. The view_sos child is
 * passed to ViewCenterNumBinding.bind, and the field keeps that nested binding. Inflation always
 * ends in bind, which returns a complete holder or throws, naming the first id it could not find.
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

public final class DialogCenterCommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * Despite the field name, this is the nested ViewCenterNumBinding built from the view_sos child.
   */
  @NonNull
  public final ViewCenterNumBinding viewSos;

  private DialogCenterCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewCenterNumBinding viewSos) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewSos = viewSos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_center_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterCommandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // view_prompt is looked up first, so a layout missing both views reports view_prompt.
    missingId: {
      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.view_sos;
      // Found as a plain View because typing its contents is left to the nested binding.
      View viewSos = ViewBindings.findChildViewById(rootView, id);
      if (viewSos == null) {
        break missingId;
      }
      ViewCenterNumBinding binding_viewSos = ViewCenterNumBinding.bind(viewSos);

      // Requires the root to be a ConstraintLayout.
      return new DialogCenterCommandBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewSos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
