/*
 * Binds the view_command_fail layout: confirm and retry buttons, an icon, and title and content
 * texts beneath a ConstraintLayout root. The inflate overloads create the tree and delegate to
 * bind, which can also be used alone on a tree inflated elsewhere. bind fills all five fields or
 * none, throwing on the first id it cannot resolve. Unlike ViewCommandFailNewBinding, it also
 * requires tvFailContent.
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

public final class ViewCommandFailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFailConfirm;

  @NonNull
  public final Button btnFailRetry;

  @NonNull
  public final ImageView ivFailIcon;

  @NonNull
  public final TextView tvFailContent;

  @NonNull
  public final TextView tvFailTitle;

  private ViewCommandFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFailConfirm, @NonNull Button btnFailRetry, @NonNull ImageView ivFailIcon,
      @NonNull TextView tvFailContent, @NonNull TextView tvFailTitle) {
    this.rootView = rootView;
    this.btnFailConfirm = btnFailConfirm;
    this.btnFailRetry = btnFailRetry;
    this.ivFailIcon = ivFailIcon;
    this.tvFailContent = tvFailContent;
    this.tvFailTitle = tvFailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandFailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the layout root, not parent, only because attachToRoot is false here.
    // Attaching afterwards with addView gives the same tree while keeping that return value.
    View root = inflater.inflate(R.layout.view_command_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandFailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several ids are absent the message reports the earliest;
    // with both btnFailRetry and tvFailTitle missing, only btnFailRetry is named.
    missingId: {
      id = R.id.btnFailConfirm;
      Button btnFailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFailConfirm == null) {
        break missingId;
      }

      id = R.id.btnFailRetry;
      Button btnFailRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnFailRetry == null) {
        break missingId;
      }

      id = R.id.ivFailIcon;
      ImageView ivFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFailIcon == null) {
        break missingId;
      }

      id = R.id.tvFailContent;
      TextView tvFailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFailContent == null) {
        break missingId;
      }

      id = R.id.tvFailTitle;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      // All five references are non-null here because each null result broke out of the block
      // before reaching this line.
      return new ViewCommandFailBinding((ConstraintLayout) rootView, btnFailConfirm, btnFailRetry,
          ivFailIcon, tvFailContent, tvFailTitle);
    }
    // getResourceName expands the int id into a readable resource name, so the
    // NullPointerException says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
