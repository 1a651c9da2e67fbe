/*
 * Binds the dialog_command layout, a FrameLayout root holding an included sub-layout and a
 * CommandDialogView. inflate creates the tree and passes it to bind. bind finds both children by
 * id, wraps the included one in its own ViewCommandDefenceAutoBinding, and returns a binding
 * exposing both, or throws naming the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CommandDialogView;

public final class DialogCommandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included sub-layout, built from the view found under R.id.includeAuto.
   */
  @NonNull
  public final ViewCommandDefenceAutoBinding includeAuto;

  @NonNull
  public final CommandDialogView viewCommand;

  private DialogCommandBinding(@NonNull FrameLayout rootView,
      @NonNull ViewCommandDefenceAutoBinding includeAuto, @NonNull CommandDialogView viewCommand) {
    this.rootView = rootView;
    this.includeAuto = includeAuto;
    this.viewCommand = viewCommand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not parent. Attaching, if asked,
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.includeAuto;
      View includeAuto = ViewBindings.findChildViewById(rootView, id);
      if (includeAuto == null) {
        break missingId;
      }
      // The include is located as a plain View first, so the null check above runs before its
      // contents are bound by the nested class. viewCommand is only searched after this nested
      // bind returns.
      ViewCommandDefenceAutoBinding binding_includeAuto = ViewCommandDefenceAutoBinding.bind(includeAuto);

      id = R.id.viewCommand;
      CommandDialogView viewCommand = ViewBindings.findChildViewById(rootView, id);
      if (viewCommand == null) {
        break missingId;
      }

      return new DialogCommandBinding((FrameLayout) rootView, binding_includeAuto, viewCommand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
