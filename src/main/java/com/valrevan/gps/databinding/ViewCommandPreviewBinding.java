/*
 * Inflates or wraps the view_command_preview layout and gives typed access to its cancel and send
 * buttons, its icon and four text views. bind checks the seven ids in a fixed order and stops at
 * the first absent one, and the inflate overloads feed the freshly inflated root straight into it.
 * Only a complete set of views yields a binding, so every public field is non-null once
 * construction returns.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewCommandPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreviewCancel;

  @NonNull
  public final Button btnPreviewSend;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final TextView tvPreviewDescribe;

  @NonNull
  public final TextView tvPreviewMode;

  @NonNull
  public final TextView tvPreviewSwitch;

  @NonNull
  public final TextView tvPreviewTitle;

  private ViewCommandPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreviewCancel, @NonNull Button btnPreviewSend,
      @NonNull ImageView ivPreviewIcon, @NonNull TextView tvPreviewDescribe,
      @NonNull TextView tvPreviewMode, @NonNull TextView tvPreviewSwitch,
      @NonNull TextView tvPreviewTitle) {
    this.rootView = rootView;
    this.btnPreviewCancel = btnPreviewCancel;
    this.btnPreviewSend = btnPreviewSend;
    this.ivPreviewIcon = ivPreviewIcon;
    this.tvPreviewDescribe = tvPreviewDescribe;
    this.tvPreviewMode = tvPreviewMode;
    this.tvPreviewSwitch = tvPreviewSwitch;
    this.tvPreviewTitle = tvPreviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given, so the call returns the inflated root;
    // attaching is then done separately by addView.
    View root = inflater.inflate(R.layout.view_command_preview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor call and lands on the error path after it.
    missingId: {
      id = R.id.btnPreviewCancel;
      // findChildViewById searches the root's whole subtree but not the root itself; a view of
      // another type fails here with ClassCastException rather than null.
      Button btnPreviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewCancel == null) {
        break missingId;
      }

      id = R.id.btnPreviewSend;
      Button btnPreviewSend = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewSend == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.tvPreviewDescribe;
      TextView tvPreviewDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDescribe == null) {
        break missingId;
      }

      id = R.id.tvPreviewMode;
      TextView tvPreviewMode = ViewBindings.findChildViewById(rootView, id);
      // Example: if only tvPreviewMode is absent, the first four lookups succeed, id becomes
      // R.id.tvPreviewMode, the break fires and nothing after it is looked up.
      if (tvPreviewMode == null) {
        break missingId;
      }

      id = R.id.tvPreviewSwitch;
      TextView tvPreviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewSwitch == null) {
        break missingId;
      }

      id = R.id.tvPreviewTitle;
      TextView tvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      return new ViewCommandPreviewBinding((ConstraintLayout) rootView, btnPreviewCancel,
          btnPreviewSend, ivPreviewIcon, tvPreviewDescribe, tvPreviewMode, tvPreviewSwitch,
          tvPreviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
