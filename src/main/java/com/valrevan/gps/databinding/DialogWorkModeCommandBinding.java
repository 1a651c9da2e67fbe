/*
 * Gives typed access to the views of the dialog_work_mode_command layout: a ConstraintLayout root
 * holding a WorkManualView, a BaseCommandPromptView and a WorkSmartView. Both inflate overloads
 * end in bind. A caller can also pass a root that is already inflated straight to bind. bind looks
 * up each child by id in a fixed order. If any child is missing, it throws at once, so every
 * public field of a returned binding is non-null.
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
import com.valrevan.gps.widget.WorkManualView;
import com.valrevan.gps.widget.WorkSmartView;

public final class DialogWorkModeCommandBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WorkManualView viewManual;

  @NonNull
  public final BaseCommandPromptView viewPrompt;

  @NonNull
  public final WorkSmartView viewSmart;

  private DialogWorkModeCommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkManualView viewManual, @NonNull BaseCommandPromptView viewPrompt,
      @NonNull WorkSmartView viewSmart) {
    this.rootView = rootView;
    this.viewManual = viewManual;
    this.viewPrompt = viewPrompt;
    this.viewSmart = viewSmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkModeCommandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build the root's layout_ attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkModeCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; attaching happens just below,
    // and only when asked. If attachToParent is true but parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_work_mode_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkModeCommandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit to the error path below, with id still
    // holding the id that failed. Only a fully successful pass returns from inside the block.
    missingId: {
      id = R.id.view_manual;
      WorkManualView viewManual = ViewBindings.findChildViewById(rootView, id);
      if (viewManual == null) {
        break missingId;
      }

      id = R.id.view_prompt;
      BaseCommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.view_smart;
      WorkSmartView viewSmart = ViewBindings.findChildViewById(rootView, id);
      if (viewSmart == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogWorkModeCommandBinding((ConstraintLayout) rootView, viewManual, viewPrompt,
          viewSmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
