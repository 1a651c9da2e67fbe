/*
 * Binds the view_password layout: an input field of the project's own ClearEditText type, an icon,
 * and a title. inflate creates the tree and passes it to bind. bind resolves the three children in
 * order and returns a holder of final references. The first child it cannot find makes bind throw
 * a NullPointerException carrying that id's resource name, and no holder is returned.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;

public final class ViewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom ClearEditText, so the layout must declare that class for this id, not a
   * plain EditText.
   */
  @NonNull
  public final ClearEditText edtContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ViewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edtContent, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the view by hand. This requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with id edt_content that is not a ClearEditText fails this cast with
      // ClassCastException before any null check runs.
      ClearEditText edtContent = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.edt_content);
      if (edtContent == null) {
        id = R.id.edt_content;
        break missingId;
      }
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // Construction happens only after all three lookups succeed, so every public field of the
      // result is non-null.
      return new ViewPasswordBinding((ConstraintLayout) rootView, edtContent, ivIcon, tvTitle);
    }
    // For example, if edt_content and iv_icon exist but tv_title does not, the message names
    // tv_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
