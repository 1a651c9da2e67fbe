/*
 * Binds the dialog_nick_edit layout, whose root is a RoundCornerView holding the edtInput
 * ClearEditText and the tvCancel, tvConfirm and tvTitle text views. bind finds the four children
 * once and fails on the first one that is absent. The binding holds references only; reading or
 * writing the input is left to the caller.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogNickEditBinding implements ViewBinding {
  /**
   * The root's type comes from the layout; bind casts the passed view to RoundCornerView, so a
   * layout with any other root class cannot be bound.
   */
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final ClearEditText edtInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogNickEditBinding(@NonNull RoundCornerView rootView, @NonNull ClearEditText edtInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNickEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNickEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced false so that inflate returns the layout root and not the parent; the
    // root is attached afterwards with addView. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_nick_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNickEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // edt_input must hold a ClearEditText or a subclass of it; a plain EditText there throws
      // ClassCastException instead of the missing-view error.
      id = R.id.edt_input;
      ClearEditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all four children were found, so a wrong root class surfaces as
      // ClassCastException, never as a missing id.
      return new DialogNickEditBinding((RoundCornerView) rootView, edtInput, tvCancel, tvConfirm,
          tvTitle);
    }
    // Names the first absent id only; a layout lacking tvConfirm and tv_title reports tvConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
