/*
 * Binds the dialog_tts layout to typed references: its ConstraintLayout root, a CommandPromptView
 * and a ViewTtsBinding wrapping an included layout. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves each child once, and the final
 * fields keep those references for the life of the binding.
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

public final class DialogTtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  @NonNull
  public final ViewTtsBinding viewTts;

  private DialogTtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewTtsBinding viewTts) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewTts = viewTts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.viewPrompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.viewTts;
      View viewTts = ViewBindings.findChildViewById(rootView, id);
      if (viewTts == null) {
        break missingId;
      }
      // The container found by id is handed to ViewTtsBinding.bind, which resolves that layout's
      // own children; anything it throws propagates from here.
      ViewTtsBinding binding_viewTts = ViewTtsBinding.bind(viewTts);

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogTtsBinding((ConstraintLayout) rootView, viewPrompt, binding_viewTts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
