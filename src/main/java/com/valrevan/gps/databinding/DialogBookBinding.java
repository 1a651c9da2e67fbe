/*
 * Binds the dialog_book layout, whose root is a RoundCornerView, to eight child views: two
 * ClearEditText inputs, a close image, and five text views. Both inflate overloads inflate the
 * layout and pass the root to bind, so every instance passes the same checks. bind finds the
 * children one by one and builds the holder through the private constructor. It throws on the
 * first absent id, so a holder is never returned with a missing field. getRoot returns the
 * RoundCornerView itself, typed as such.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.ClearEditText;
import com.valrevan.gps.widget.RoundCornerView;

public final class DialogBookBinding implements ViewBinding {
  @NonNull
  private final RoundCornerView rootView;

  @NonNull
  public final ClearEditText edtName;

  @NonNull
  public final ClearEditText edtNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelNumber;

  @NonNull
  public final TextView tvTitle;

  private DialogBookBinding(@NonNull RoundCornerView rootView, @NonNull ClearEditText edtName,
      @NonNull ClearEditText edtNumber, @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvLabelName, @NonNull TextView tvLabelNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtNumber = edtNumber;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLabelName = tvLabelName;
    this.tvLabelNumber = tvLabelNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundCornerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Eight lookups in order: edt_name, edt_number, iv_close, tv_cancel, tv_confirm,
    // tv_label_name, tv_label_number, tv_title. id is reassigned before each lookup, so a break
    // leaves it on the failed one. If tv_cancel is missing, for example, the three earlier lookups
    // succeed, the fourth breaks, and tv_confirm onward are never searched.
    missingId: {
      id = R.id.edt_name;
      ClearEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_number;
      ClearEditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_number;
      TextView tvLabelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed in must be a RoundCornerView, since only its children were looked up
      // before this cast.
      return new DialogBookBinding((RoundCornerView) rootView, edtName, edtNumber, ivClose,
          tvCancel, tvConfirm, tvLabelName, tvLabelNumber, tvTitle);
    }
    // Resolves the remaining id to a resource name so the NullPointerException names the view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
