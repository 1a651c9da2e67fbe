/*
 * Binds view_command_fail_new, the fail page that ViewCommandDialogBinding binds for its viewFail
 * child: two buttons, an icon and a title text under a ConstraintLayout root. As in the other
 * holders, inflate creates the tree and calls bind. bind either resolves every child by id or
 * throws naming the one it could not find. Compared with ViewCommandFailBinding, it has no content
 * text.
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

public final class ViewCommandFailNewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFailConfirm;

  @NonNull
  public final Button btnFailRetry;

  @NonNull
  public final ImageView ivFailIcon;

  @NonNull
  public final TextView tvFailTitle;

  private ViewCommandFailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFailConfirm, @NonNull Button btnFailRetry, @NonNull ImageView ivFailIcon,
      @NonNull TextView tvFailTitle) {
    this.rootView = rootView;
    this.btnFailConfirm = btnFailConfirm;
    this.btnFailRetry = btnFailRetry;
    this.ivFailIcon = ivFailIcon;
    this.tvFailTitle = tvFailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommandFailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommandFailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns this layout's root. When
    // attachToParent is true the root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_command_fail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommandFailNewBinding bind(@NonNull View rootView) {
    int id;
    // The R.id constants here are the same ones ViewCommandFailBinding uses, so a message naming
    // btnFailConfirm does not by itself show which of the two layouts lacked it.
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

      id = R.id.tvFailTitle;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      // When bound through ViewCommandDialogBinding, rootView is the viewFail view found there, so
      // that view must itself be a ConstraintLayout for this cast to succeed.
      return new ViewCommandFailNewBinding((ConstraintLayout) rootView, btnFailConfirm, btnFailRetry,
          ivFailIcon, tvFailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
