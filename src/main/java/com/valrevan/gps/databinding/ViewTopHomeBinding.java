/*
 * Gives typed access to the nine named child views of the view_top_home layout under its
 * ConstraintLayout root. Callers get an instance only through inflate or bind, because the
 * constructor is private. bind fills every field before construction, so each public field is
 * non-null once an instance exists. The lookups run in a fixed order and stop at the first missing
 * id.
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
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.RoundCornerTextView;
import com.valrevan.gps.widget.RoundCornerView;

public final class ViewTopHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerTextView btnSetting;

  @NonNull
  public final RoundCornerTextView btnSign;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final DrawableCenterTextView tvGroup;

  @NonNull
  public final TextView tvGroupLine;

  @NonNull
  public final TextView tvRisk;

  @NonNull
  public final RoundCornerView viewGroup;

  @NonNull
  public final RoundCornerView viewRisk;

  private ViewTopHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerTextView btnSetting, @NonNull RoundCornerTextView btnSign,
      @NonNull ImageView ivAdd, @NonNull ImageView ivCancel, @NonNull DrawableCenterTextView tvGroup,
      @NonNull TextView tvGroupLine, @NonNull TextView tvRisk, @NonNull RoundCornerView viewGroup,
      @NonNull RoundCornerView viewRisk) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.btnSign = btnSign;
    this.ivAdd = ivAdd;
    this.ivCancel = ivCancel;
    this.tvGroup = tvGroup;
    this.tvGroupLine = tvGroupLine;
    this.tvRisk = tvRisk;
    this.viewGroup = viewGroup;
    this.viewRisk = viewRisk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where, if anywhere, the
    // returned root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one path for both cases. Either way bind
    // sees the inflated root itself, never the parent.
    View root = inflater.inflate(R.layout.view_top_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups happen in this order. If both btnSetting and viewRisk are absent, for example, the
      // exception names btnSetting, because the break happens before later ids are tried.
      id = R.id.btnSetting;
      RoundCornerTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnSign;
      RoundCornerTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      DrawableCenterTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupLine;
      TextView tvGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLine == null) {
        break missingId;
      }

      id = R.id.tvRisk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      RoundCornerView viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      id = R.id.viewRisk;
      RoundCornerView viewRisk = ViewBindings.findChildViewById(rootView, id);
      if (viewRisk == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after all
      // nine lookups have succeeded.
      return new ViewTopHomeBinding((ConstraintLayout) rootView, btnSetting, btnSign, ivAdd,
          ivCancel, tvGroup, tvGroupLine, tvRisk, viewGroup, viewRisk);
    }
    // Turns the id into its resource name, e.g. "com.valrevan.gps:id/btnSign", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partly filled binding, makes a layout that lacks any
    // one of the nine views fail at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
