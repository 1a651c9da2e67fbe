/*
 * Binds the dialog_record_speech layout: a ConstraintLayout root holding a CommandPromptView and
 * an included sub-layout that is wrapped in its own ViewRecordSpeechBinding. bind finds both
 * children by id and then hands the included view to ViewRecordSpeechBinding.bind, so building
 * this binding also runs the nested binding's checks. Missing top-level ids are reported here.
 * Whatever the nested bind throws propagates out unchanged.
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

public final class DialogRecordSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandPromptView viewPrompt;

  /**
   * Holds the nested binding, not the raw included view; its root and child views are reached
   * through it.
   */
  @NonNull
  public final ViewRecordSpeechBinding viewRecord;

  private DialogRecordSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandPromptView viewPrompt, @NonNull ViewRecordSpeechBinding viewRecord) {
    this.rootView = rootView;
    this.viewPrompt = viewPrompt;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is done below when
    // requested.
    View root = inflater.inflate(R.layout.dialog_record_speech, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordSpeechBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.view_prompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.view_record;
      // Fetched as a plain View, because only its presence is checked at this level; the typed
      // lookup of its children is left to the nested bind.
      View viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly and skips the missing-id
      // message below.
      ViewRecordSpeechBinding binding_viewRecord = ViewRecordSpeechBinding.bind(viewRecord);

      // Requires the root element to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogRecordSpeechBinding((ConstraintLayout) rootView, viewPrompt,
          binding_viewRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
