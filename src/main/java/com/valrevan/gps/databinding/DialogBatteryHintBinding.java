/*
 * Wraps the dialog_battery_hint layout in typed fields: a RoundCornerBtnView, two images and two
 * text views, plus the ConstraintLayout root. Instances come from inflate, which inflates and
 * delegates to bind, or from bind applied to a root the caller already has. bind checks each of
 * the five IDs in sequence and either returns a fully populated holder or throws for the first
 * missing ID.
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

@SuppressWarnings("ALL")
public final class DialogBatteryHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundCornerBtnView, so bind requires the view under bt_go to be that class.
   */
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

  private DialogBatteryHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBtnView btGo, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btGo = btGo;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_battery_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryHintBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup leaves this block through the same exit, so one error path serves all five
    // IDs. If bt_go through iv_image resolve but tv_hint_1 does not, id holds R.id.tv_hint_1.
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

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      // Reached only when all five lookups were non-null; the root itself must be a
      // ConstraintLayout for this cast to succeed.
      return new DialogBatteryHintBinding((ConstraintLayout) rootView, btGo, ivClose, ivImage,
          tvHint1, tvHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
