/*
 * Wraps the view_command_prompt layout, whose three child views are each bound through their own
 * binding class into viewFail, viewRequest and viewSuccess. bind finds each child by id and hands
 * it at once to the nested bind, so the nested layout is checked before the next child is even
 * looked up. The result exposes the nested bindings rather than the child views themselves.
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

public final class ViewCommandPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCommandFailBinding viewFail;

  @NonNull
  public final ViewCommandRequestBinding viewRequest;

  @NonNull
  public final ViewCommandSuccessBinding viewSuccess;

  private ViewCommandPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommandFailBinding viewFail, @NonNull ViewCommandRequestBinding viewRequest,
      @NonNull ViewCommandSuccessBinding viewSuccess) {
    this.rootView = rootView;
    this.viewFail = viewFail;
    this.viewRequest = viewRequest;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_command_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks only this layout's own children; checks inside the nested layouts happen in the
      // nested bind calls, not against this id.
      id = R.id.viewFail;
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }
      // Calling the nested bind here, before viewRequest is looked up, means any failure it raises
      // stops the method before the later children are searched.
      ViewCommandFailBinding binding_viewFail = ViewCommandFailBinding.bind(viewFail);

      id = R.id.viewRequest;
      View viewRequest = ViewBindings.findChildViewById(rootView, id);
      if (viewRequest == null) {
        break missingId;
      }
      // ViewCommandRequestBinding.bind casts its root to ConstraintLayout, so the child with this
      // id must be one.
      ViewCommandRequestBinding binding_viewRequest = ViewCommandRequestBinding.bind(viewRequest);

      id = R.id.viewSuccess;
      View viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }
      // ViewCommandSuccessBinding.bind likewise needs a ConstraintLayout root and all seven of its
      // own ids under this child.
      ViewCommandSuccessBinding binding_viewSuccess = ViewCommandSuccessBinding.bind(viewSuccess);

      return new ViewCommandPromptBinding((ConstraintLayout) rootView, binding_viewFail,
          binding_viewRequest, binding_viewSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
