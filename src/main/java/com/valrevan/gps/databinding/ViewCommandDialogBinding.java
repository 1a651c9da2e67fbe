/*
 * Binds the view_command_dialog layout, which nests four sub-layouts (fail, preview, request and
 * success) under one ConstraintLayout root and exposes each as its own binding. bind finds each
 * nested root by id and at once passes it to that type's bind, so building this holder also builds
 * the four nested holders. A missing nested root makes this bind throw with its own id. A missing
 * view inside one of them makes the nested bind throw with the inner id instead.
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

public final class ViewCommandDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed ViewCommandFailNewBinding, not ViewCommandFailBinding, so it exposes no
   * tvFailContent.
   */
  @NonNull
  public final ViewCommandFailNewBinding viewFail;

  @NonNull
  public final ViewCommandPreviewBinding viewPreview;

  @NonNull
  public final ViewCommandRequestNewBinding viewRequest;

  @NonNull
  public final ViewCommandSuccessNewBinding viewSuccess;

  private ViewCommandDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommandFailNewBinding viewFail, @NonNull ViewCommandPreviewBinding viewPreview,
      @NonNull ViewCommandRequestNewBinding viewRequest,
      @NonNull ViewCommandSuccessNewBinding viewSuccess) {
    this.rootView = rootView;
    this.viewFail = viewFail;
    this.viewPreview = viewPreview;
    this.viewRequest = viewRequest;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_command_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewFail;
      // The lookup is typed as plain View because the nested binding, not this class, checks the
      // widget types inside it.
      View viewFail = ViewBindings.findChildViewById(rootView, id);
      if (viewFail == null) {
        break missingId;
      }
      // Binding happens right after each lookup, so an exception from a nested bind stops the
      // remaining lookups. For example, if the fail sub-layout lacks btnFailRetry, the message
      // names btnFailRetry and viewPreview is never searched.
      ViewCommandFailNewBinding binding_viewFail = ViewCommandFailNewBinding.bind(viewFail);

      id = R.id.viewPreview;
      View viewPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPreview == null) {
        break missingId;
      }
      ViewCommandPreviewBinding binding_viewPreview = ViewCommandPreviewBinding.bind(viewPreview);

      id = R.id.viewRequest;
      View viewRequest = ViewBindings.findChildViewById(rootView, id);
      if (viewRequest == null) {
        break missingId;
      }
      ViewCommandRequestNewBinding binding_viewRequest = ViewCommandRequestNewBinding.bind(viewRequest);

      id = R.id.viewSuccess;
      View viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }
      ViewCommandSuccessNewBinding binding_viewSuccess = ViewCommandSuccessNewBinding.bind(viewSuccess);

      // The holder keeps the nested bindings rather than their roots; each root is reachable
      // through that binding's getRoot.
      return new ViewCommandDialogBinding((ConstraintLayout) rootView, binding_viewFail,
          binding_viewPreview, binding_viewRequest, binding_viewSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
