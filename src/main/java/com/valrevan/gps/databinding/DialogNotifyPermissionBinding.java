/*
 * Binds the dialog_notify_permission layout: a ConstraintLayout root with the cbNoRemind checkbox,
 * the ivClose and ivIllustration images, and tvContent, tvLater, tvOpen and tvTitle text views.
 * bind resolves all seven children in one pass and stops at the first one missing. Reading the
 * checkbox state and wiring clicks are left to the holder of the binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogNotifyPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox is typed specifically; another compound button under cb_no_remind would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final CheckBox cbNoRemind;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both images are plain ImageView, so an ImageButton under either id would also bind, since it
   * is a subclass.
   */
  @NonNull
  public final ImageView ivIllustration;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  private DialogNotifyPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNoRemind, @NonNull ImageView ivClose, @NonNull ImageView ivIllustration,
      @NonNull TextView tvContent, @NonNull TextView tvLater, @NonNull TextView tvOpen,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbNoRemind = cbNoRemind;
    this.ivClose = ivClose;
    this.ivIllustration = ivIllustration;
    this.tvContent = tvContent;
    this.tvLater = tvLater;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced false so that inflate returns the layout root rather than the parent;
    // addView then attaches it. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notify_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Seven lookups in declaration order, each over rootView's descendants only; rootView itself
      // is never matched.
      id = R.id.cb_no_remind;
      CheckBox cbNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemind == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // every child was found.
      return new DialogNotifyPermissionBinding((ConstraintLayout) rootView, cbNoRemind, ivClose,
          ivIllustration, tvContent, tvLater, tvOpen, tvTitle);
    }
    // Only the earliest failure is reported. For example, with iv_illustration and tv_open both
    // missing, the message names iv_illustration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
