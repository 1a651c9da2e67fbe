/*
 * Binds a prompt layout: a ConstraintLayout holding three custom widgets of types
 * RemoteCommandFailView, RemoteCommandLoadingView and RemoteCommandSuccessView, which it exposes
 * as final fields. inflate builds the view tree and delegates to bind. bind looks the three
 * widgets up in that order and returns a holder only when all of them exist.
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
import com.valrevan.gps.widget.RemoteCommandFailView;
import com.valrevan.gps.widget.RemoteCommandLoadingView;
import com.valrevan.gps.widget.RemoteCommandSuccessView;

public final class ViewRemoteCommandPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemoteCommandFailView viewFail;

  @NonNull
  public final RemoteCommandLoadingView viewLoading;

  @NonNull
  public final RemoteCommandSuccessView viewSuccess;

  private ViewRemoteCommandPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemoteCommandFailView viewFail, @NonNull RemoteCommandLoadingView viewLoading,
      @NonNull RemoteCommandSuccessView viewSuccess) {
    this.rootView = rootView;
    this.viewFail = viewFail;
    this.viewLoading = viewLoading;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteCommandPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the inflater uses a non-null parent to
   * generate the root's layout params without attaching it.
   */
  @NonNull
  public static ViewRemoteCommandPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_remote_command_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteCommandPromptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.view_fail;
      // The lookup searches the subtrees under rootView and returns the match cast to the assigned
      // type. So a view with id view_fail that is not a RemoteCommandFailView fails here with
      // ClassCastException rather than with the missing-view error.
      RemoteCommandFailView viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      id = R.id.view_loading;
      RemoteCommandLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_success;
      RemoteCommandSuccessView viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new ViewRemoteCommandPromptBinding((ConstraintLayout) rootView, viewFail, viewLoading,
          viewSuccess);
    }
    // id still holds the lookup that failed. For example, a missing view_loading gives "Missing
    // required view with ID: com.valrevan.gps:id/view_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
