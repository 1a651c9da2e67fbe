/*
 * Binds the dialog_shock_edit layout, a ConstraintLayout root with a CommandPromptView and an
 * embedded part wrapped as a ViewShockEditBinding. It follows the same path as
 * DialogShockCommandBinding, with the same viewPrompt and viewShock IDs, but hands the view under
 * viewShock to ViewShockEditBinding.bind instead.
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

public final class DialogShockEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  @NonNull
  public final ViewShockEditBinding viewShock;

  private DialogShockEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewShockEditBinding viewShock) {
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
  public static DialogShockEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShockEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPrompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.viewShock;
      // Found under the same viewShock ID as in DialogShockCommandBinding; what its content must
      // contain is decided by ViewShockEditBinding.bind.
      View viewShock = ViewBindings.findChildViewById(rootView, id);
      if (viewShock == null) {
        break missingId;
      }
      ViewShockEditBinding binding_viewShock = ViewShockEditBinding.bind(viewShock);

      // The cast requires the root to be a ConstraintLayout; the prompt view and the nested
      // binding are already non-null here.
      return new DialogShockEditBinding((ConstraintLayout) rootView, viewPrompt, binding_viewShock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
