/*
 * Wraps the buy hint layout, a ConstraintLayout root holding the Button btBuy and the TextView
 * tvHint, in typed fields. inflate creates the tree and then calls bind. bind checks bt_buy first
 * and tv_hint second, so when both are absent, the NullPointerException names bt_buy.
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

public final class LayoutBuyHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final TextView tvHint;

  private LayoutBuyHintBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBuy,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the root is added to parent manually,
    // so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_buy_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_buy;
      // The view at bt_buy must be a Button; any other type throws ClassCastException on this
      // assignment.
      Button btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, or this cast throws.
      return new LayoutBuyHintBinding((ConstraintLayout) rootView, btBuy, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
