/*
 * Binds the layout_msg_dialog layout: a ConstraintLayout root with three Buttons. Both inflate
 * methods end in bind, which looks up btn_all_read, btn_cancel and btn_del in that order. It
 * builds the binding only when all three exist and otherwise throws a NullPointerException naming
 * the first absent id, so every public field is non-null on an instance.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutMsgDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Buttons are set only by the private constructor, in the order bind finds them.
   */
  @NonNull
  public final Button btnAllRead;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDel;

  private LayoutMsgDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAllRead,
      @NonNull Button btnCancel, @NonNull Button btnDel) {
    this.rootView = rootView;
    this.btnAllRead = btnAllRead;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; a true attachToParent adds the root
    // afterwards and needs a non-null parent, and bind still receives the root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Order matters for the error only: if btn_cancel and btn_del are both absent, the message
      // names btn_cancel, because btn_cancel is checked first.
      id = R.id.btn_all_read;
      Button btnAllRead = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRead == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMsgDialogBinding((ConstraintLayout) rootView, btnAllRead, btnCancel, btnDel);
    }
    // id is the last id tried, which is the missing one, named in the form package:id/entry, for
    // example pkg:id/btn_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
