/*
 * Binds the dialog_update_version layout to a Button, two ImageViews and three TextViews, plus the
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each child in a fixed
 * order and throws naming the first one missing. viewVersion is the exception: bind does not
 * search for it but reuses the root, so rootView and viewVersion refer to the same object.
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

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout viewVersion;

  private DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView ivClose, @NonNull ImageView ivVersion, @NonNull TextView tvTips,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionName,
      @NonNull ConstraintLayout viewVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.ivVersion = ivVersion;
    this.tvTips = tvTips;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup leaves id set to the id that failed and jumps past the return. For example,
    // a missing tvTips leaves id as R.id.tvTips for the message.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVersion;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root passed in is used as is. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException before the constructor
      // runs.
      ConstraintLayout viewVersion = (ConstraintLayout) rootView;

      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, btnUpdate, ivClose,
          ivVersion, tvTips, tvVersion, tvVersionName, viewVersion);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
