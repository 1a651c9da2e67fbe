/*
 * Binds the dialog_upload_interval layout to a CommandPromptView and two included layouts, each
 * wrapped in its own binding: ViewIntervalManualBinding held as viewManual and
 * ViewIntervalCustomizeBinding held as viewSmart. Both inflate overloads end in bind. bind finds
 * each container by id, binds it at once, and throws naming the first id it cannot find.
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

public final class DialogUploadIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewIntervalManualBinding viewManual;

  @NonNull
  public final CommandPromptView viewPrompt;

  @NonNull
  public final ViewIntervalCustomizeBinding viewSmart;

  private DialogUploadIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewIntervalManualBinding viewManual, @NonNull CommandPromptView viewPrompt,
      @NonNull ViewIntervalCustomizeBinding viewSmart) {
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
  public static DialogUploadIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadIntervalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the lookup in progress, so breaking out reports exactly that one.
    missingId: {
      id = R.id.viewManual;
      View viewManual = ViewBindings.findChildViewById(rootView, id);
      if (viewManual == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before viewPrompt is looked up.
      // Whatever it throws propagates from here instead of reaching this method's missing-view
      // message.
      ViewIntervalManualBinding binding_viewManual = ViewIntervalManualBinding.bind(viewManual);

      id = R.id.viewPrompt;
      CommandPromptView viewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (viewPrompt == null) {
        break missingId;
      }

      id = R.id.viewSmart;
      View viewSmart = ViewBindings.findChildViewById(rootView, id);
      if (viewSmart == null) {
        break missingId;
      }
      // The id viewSmart locates the container, and ViewIntervalCustomizeBinding resolves its
      // contents.
      ViewIntervalCustomizeBinding binding_viewSmart = ViewIntervalCustomizeBinding.bind(viewSmart);

      // Casting the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogUploadIntervalBinding((ConstraintLayout) rootView, binding_viewManual,
          viewPrompt, binding_viewSmart);
    }
    // getResourceName turns the failed numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
