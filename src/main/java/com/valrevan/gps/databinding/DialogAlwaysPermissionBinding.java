/*
 * Binds the views of the dialog_always_permission layout to typed fields, so callers reach its
 * button, two images and three text views without their own lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. Callers that already hold an inflated root may
 * call bind directly. bind resolves every required child by ID in a fixed order, then either
 * builds a holder whose fields never change or throws for the first ID it cannot find.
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

@SuppressWarnings("ALL")
public final class DialogAlwaysPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like each public view field here, set once in the constructor and never null, since bind
   * constructs only after all six lookups succeed.
   */
  @NonNull
  public final Button btnSetting;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle;

  private DialogAlwaysPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSetting,
      @NonNull ImageView ivCancel, @NonNull ImageView ivIcon, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.ivCancel = ivCancel;
    this.ivIcon = ivIcon;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlwaysPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, so sizing falls to
    // whoever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlwaysPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater derive LayoutParams from parent
    // without adding the view. Adding happens only on request, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_always_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlwaysPermissionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that ID. For example, if btn_setting is
    // found but iv_cancel is not, id is R.id.iv_cancel and only that name is reported.
    missingId: {
      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogAlwaysPermissionBinding((ConstraintLayout) rootView, btnSetting, ivCancel,
          ivIcon, tvDesc1, tvDesc2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
