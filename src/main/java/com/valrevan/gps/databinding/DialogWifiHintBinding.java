/*
 * Gives typed access to the dialog_wifi_hint layout's ConstraintLayout root and five children: a
 * RoundCornerBtnView, two images and two text views. Either inflate overload builds the tree and
 * passes it to bind. bind resolves each child once, so later access needs no findViewById and no
 * null checks. A layout lacking a child, or with a root of another type, makes bind throw instead
 * of returning a partial binding.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerBtnView;

public final class DialogWifiHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBtnView btGo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  /**
   * Only bind calls this, so all six references are known to be non-null.
   */
  private DialogWifiHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btGo, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, and bind requires that
    // root. Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wifi_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Order is bt_go, iv_close, iv_image, tv_hint1, tv_hint2. A null result breaks to the throw
    // with id still on that child, so a missing tv_hint1 is reported even if tv_hint2 is also
    // absent.
    missingId: {
      id = R.id.bt_go;
      RoundCornerBtnView btGo = ViewBindings.findChildViewById(rootView, id);
      if (btGo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      return new DialogWifiHintBinding((ConstraintLayout) rootView, btGo, ivClose, ivImage, tvHint1,
          tvHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
