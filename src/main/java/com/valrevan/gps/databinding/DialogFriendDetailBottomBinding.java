/*
 * Binds the dialog_friend_detail_bottom layout, exposing its add button and explanation text as
 * fields next to the ConstraintLayout root. bind resolves both children by id before building the
 * object, and the inflate overloads only create the tree and delegate to it.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogFriendDetailBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView tvExplain;

  private DialogFriendDetailBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the root element are not applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_friend_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnAdd = ViewBindings.findChildViewById(rootView, R.id.btn_add);
      if (btnAdd == null) {
        id = R.id.btn_add;
        break missingId;
      }

      // Reached only after btn_add was found, so a missing tv_explain makes the message name
      // tv_explain, not btn_add.
      TextView tvExplain = ViewBindings.findChildViewById(rootView, R.id.tv_explain);
      if (tvExplain == null) {
        id = R.id.tv_explain;
        break missingId;
      }

      return new DialogFriendDetailBottomBinding((ConstraintLayout) rootView, btnAdd, tvExplain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
