/*
 * Binds the dialog_birthday layout to typed fields: three WheelView instances named year, month
 * and day, a confirm button, a close image, a title and a FrameLayout, plus the ConstraintLayout
 * root. inflate builds the tree and passes its root to bind, and bind also accepts a root inflated
 * elsewhere. bind confirms all seven IDs in a fixed order before constructing the holder, throwing
 * for the first absent ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.module.pet.WheelView;

@SuppressWarnings("ALL")
public final class DialogBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * WheelView here is the class from the pet module package; bind requires the views under day,
   * month and year to be that class.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final FrameLayout flMiddle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView year;

  private DialogBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull WheelView day, @NonNull FrameLayout flMiddle, @NonNull ImageView ivClose,
      @NonNull WheelView month, @NonNull TextView tvTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.day = day;
    this.flMiddle = flMiddle;
    this.ivClose = ivClose;
    this.month = month;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order btn_confirm, day, fl_middle, iv_close, month, tv_title, year,
    // so day comes before month and year; a layout lacking both day and year reports day.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fl_middle;
      FrameLayout flMiddle = ViewBindings.findChildViewById(rootView, id);
      if (flMiddle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new DialogBirthdayBinding((ConstraintLayout) rootView, btnConfirm, day, flMiddle,
          ivClose, month, tvTitle, year);
    }
    // id still holds the failing lookup's ID; getResourceName resolves it to its package:id/name
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
