/*
 * Binds the dialog_blue_sound layout, whose root is a RelativeLayout, to six typed child views: a
 * button, two images, a nested RelativeLayout and two text views. Each inflate call inflates the
 * layout and hands the root to bind. bind searches for the children in a fixed order and builds
 * the holder through the private constructor. If any child is absent, bind throws instead of
 * returning a partly filled holder.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogBlueSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btState;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  private DialogBlueSoundBinding(@NonNull RelativeLayout rootView, @NonNull Button btState,
      @NonNull ImageView ivBack, @NonNull ImageView ivSmall, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.btState = btState;
    this.ivBack = ivBack;
    this.ivSmall = ivSmall;
    this.rlTop = rlTop;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlueSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attaching, when requested, is done by the explicit addView call
    // below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_blue_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlueSoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Six lookups run in order: bt_state, iv_back, iv_small, rl_top, tv_hint1, tv_hint2. Each one
    // overwrites id before it runs, so after a break id names exactly the view that was missing.
    // If tv_hint1 is absent, for example, the message names tv_hint1, even if tv_hint2 is also
    // absent.
    missingId: {
      id = R.id.bt_state;
      Button btState = ViewBindings.findChildViewById(rootView, id);
      if (btState == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      // The root must itself be a RelativeLayout; only its children were checked above.
      return new DialogBlueSoundBinding((RelativeLayout) rootView, btState, ivBack, ivSmall, rlTop,
          tvHint1, tvHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
