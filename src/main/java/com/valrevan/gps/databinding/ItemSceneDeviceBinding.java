/*
 * Wraps the item_scene_device layout, whose ConstraintLayout root holds two RoundCornerTextView
 * boxes. Both inflate overloads inflate the layout and pass the result to bind. bind resolves
 * tvBox1 and then tvBox2 by id, and builds the binding only when both are present.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ItemSceneDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView tvBox1;

  @NonNull
  public final RoundCornerTextView tvBox2;

  private ItemSceneDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView tvBox1, @NonNull RoundCornerTextView tvBox2) {
    this.rootView = rootView;
    this.tvBox1 = tvBox1;
    this.tvBox2 = tvBox2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only shapes layout params here. Attaching happens afterwards, so
    // the method still gets the item root back and can bind it.
    View root = inflater.inflate(R.layout.item_scene_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first absent child; if tvBox1 is missing,
    // tvBox2 is never searched.
    missingId: {
      id = R.id.tvBox1;
      RoundCornerTextView tvBox1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBox1 == null) {
        break missingId;
      }

      id = R.id.tvBox2;
      RoundCornerTextView tvBox2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBox2 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSceneDeviceBinding((ConstraintLayout) rootView, tvBox1, tvBox2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
