/*
 * Binds the view_base_command_prompt layout: a ConstraintLayout root holding a
 * BaseCommandFailView, a BaseCommandLoadingView and a BaseCommandSuccessView. Both inflate
 * overloads finish in bind. bind finds the three widgets in the order fail, loading, success and
 * throws a NullPointerException naming the first id it cannot resolve.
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
import com.valrevan.gps.widget.BaseCommandFailView;
import com.valrevan.gps.widget.BaseCommandLoadingView;
import com.valrevan.gps.widget.BaseCommandSuccessView;

public final class ViewBaseCommandPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseCommandFailView viewFail;

  @NonNull
  public final BaseCommandLoadingView viewLoading;

  @NonNull
  public final BaseCommandSuccessView viewSuccess;

  private ViewBaseCommandPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseCommandFailView viewFail, @NonNull BaseCommandLoadingView viewLoading,
      @NonNull BaseCommandSuccessView viewSuccess) {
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
  public static ViewBaseCommandPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent; its layout_ attributes apply only once a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseCommandPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent alone decides whether parent.addView runs, and a
    // null parent with true throws there.
    View root = inflater.inflate(R.layout.view_base_command_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseCommandPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to its own id, so the shared throw below
    // always names the view that was missing.
    missingId: {
      id = R.id.view_fail;
      // The generic result is cast to BaseCommandFailView on assignment; a view of another class
      // under view_fail throws ClassCastException instead of the missing-view error.
      BaseCommandFailView viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }

      id = R.id.view_loading;
      BaseCommandLoadingView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_success;
      BaseCommandSuccessView viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }

      // Reached only when all three widgets were found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ViewBaseCommandPromptBinding((ConstraintLayout) rootView, viewFail, viewLoading,
          viewSuccess);
    }
    // getResourceName gives "package:type/entry", e.g. "com.valrevan.gps:id/view_success".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
