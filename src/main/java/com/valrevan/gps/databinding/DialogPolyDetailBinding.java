/*
 * Binds the dialog_poly_detail layout to typed fields: a ConstraintLayout root, a close ImageView,
 * a RecyclerView, two TextViews and a LinearLayout container. Both inflate overloads lead into
 * bind. bind looks up the five children in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. It never returns a partial result, so every public field
 * of a binding is non-null.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogPolyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPolyMember;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewContent;

  private DialogPolyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvPolyMember, @NonNull TextView tvAddress, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPolyMember = rvPolyMember;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent only supplies layout params for the root, and
    // the root is not yet added to it.
    View root = inflater.inflate(R.layout.dialog_poly_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolyDetailBinding bind(@NonNull View rootView) {
    // Resolves each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_poly_member;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView rvPolyMember = ViewBindings.findChildViewById(rootView, id);
      if (rvPolyMember == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      // The result is assigned as a LinearLayout. If the view with this id has another class, the
      // assignment throws ClassCastException instead of reporting it missing.
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new DialogPolyDetailBinding((ConstraintLayout) rootView, ivClose, rvPolyMember,
          tvAddress, tvTitle, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, for example, tv_address is absent, the lookups stop there and tv_title and view_content
    // are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
