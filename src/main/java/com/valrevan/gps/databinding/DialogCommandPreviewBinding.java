/*
 * Binds the dialog_command_preview layout: a ConstraintLayout root containing a CommandPreView and
 * a CommandPromptView. inflate creates the tree and forwards it to bind. bind resolves both
 * widgets by id in order, preview first, and returns a binding holding them or throws naming the
 * first one absent.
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
import com.valrevan.gps.widget.CommandPreView;
import com.valrevan.gps.widget.CommandPromptView;

public final class DialogCommandPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPreView viewPreview;

  @NonNull
  public final CommandPromptView viewPrompt;

  private DialogCommandPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPreView viewPreview, @NonNull CommandPromptView viewPrompt) {
    this.rootView = rootView;
    this.viewPreview = viewPreview;
    this.viewPrompt = viewPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attach stays false so the result is the layout
    // root, and addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_command_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.viewPreview;
      CommandPreView viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }

      // Checked only after viewPreview is found, so if both are absent the error names
      // viewPreview.
      id = R.id.viewPrompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type fails with
      // ClassCastException.
      return new DialogCommandPreviewBinding((ConstraintLayout) rootView, viewPreview, viewPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
