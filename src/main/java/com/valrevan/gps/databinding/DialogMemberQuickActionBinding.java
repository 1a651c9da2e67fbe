/*
 * Holds typed references to the views of the dialog_member_quick_action layout: a ConstraintLayout
 * root with btnCall, btnNavi and btnClose controls, the layoutActionButtons row and two text
 * views. Both inflate methods end in bind, and bind can also take a view inflated elsewhere. Every
 * lookup happens once inside bind, so the public fields are fixed for the life of the object and
 * never re-queried.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogMemberQuickActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnNavi;

  @NonNull
  public final LinearLayout layoutActionButtons;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing.
   */
  private DialogMemberQuickActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCall, @NonNull ImageView btnClose, @NonNull LinearLayout btnNavi,
      @NonNull LinearLayout layoutActionButtons, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnNavi = btnNavi;
    this.layoutActionButtons = layoutActionButtons;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return the parent instead of the layout root, so
    // the flag is always false and the attach is done by addView below. The parent, when given,
    // still supplies the root's LayoutParams. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_member_quick_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberQuickActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups search rootView's descendants, not rootView itself. A view found under an id but
      // of another class fails its assignment with ClassCastException instead of taking the
      // missing-view path.
      id = R.id.btn_call;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_navi;
      LinearLayout btnNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.layout_action_buttons;
      LinearLayout layoutActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButtons == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all six children were found.
      return new DialogMemberQuickActionBinding((ConstraintLayout) rootView, btnCall, btnClose,
          btnNavi, layoutActionButtons, tvSubtitle, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that failed. A layout missing both
    // btn_navi and tv_subtitle reports only btn_navi, because the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
