/*
 * Binds the dialog_share_location layout, whose ConstraintLayout root holds two embedded
 * sub-layouts plus an ImageView, a ProgressBar, two TextViews and a LinearLayout. The embedded
 * parts are exposed not as views but as DialogShareLocation1Binding and
 * DialogShareLocation2Binding, built by running those classes' bind on the view found under each
 * include ID. A binding is returned only when every direct lookup and both nested binds succeed,
 * so callers reach the embedded buttons through includeLocation1 and includeLocation2.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogShareLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogShareLocation1Binding includeLocation1;

  @NonNull
  public final DialogShareLocation2Binding includeLocation2;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewLoading;

  private DialogShareLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogShareLocation1Binding includeLocation1,
      @NonNull DialogShareLocation2Binding includeLocation2, @NonNull ImageView ivCancel,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvLoading, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.includeLocation1 = includeLocation1;
    this.includeLocation2 = includeLocation2;
    this.ivCancel = ivCancel;
    this.progressLoading = progressLoading;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both embedded sub-layouts sit inside the inflated tree, which bind then wraps without
    // inflating them a second time.
    View root = inflater.inflate(R.layout.dialog_share_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeLocation1;
      // Found as a plain View and passed to the nested bind, which casts it to ConstraintLayout
      // and checks its own children.
      View includeLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (includeLocation1 == null) {
        break missingId;
      }
      // A child not found inside the included tree throws from this nested call with that child's
      // ID, before the outer lookups below run; the outer id variable plays no part in that.
      DialogShareLocation1Binding binding_includeLocation1 = DialogShareLocation1Binding.bind(includeLocation1);

      id = R.id.includeLocation2;
      View includeLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (includeLocation2 == null) {
        break missingId;
      }
      // Binding each include from its own root keeps the two btnShare views apart, whereas a
      // single search from the outer root would return only one of them.
      DialogShareLocation2Binding binding_includeLocation2 = DialogShareLocation2Binding.bind(includeLocation2);

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      return new DialogShareLocationBinding((ConstraintLayout) rootView,
          binding_includeLocation1, binding_includeLocation2, ivCancel, progressLoading, tvLoading,
          tvTitle, viewLoading);
    }
    // Reports only direct lookups that failed; failures inside the included layouts are reported
    // by the nested bind calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
