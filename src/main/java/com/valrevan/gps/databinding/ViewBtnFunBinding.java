/*
 * Binds a layout of five image buttons under a ConstraintLayout root and gives each button a final
 * AppCompatImageView field. Callers either inflate it, which delegates to bind, or bind a view
 * that already exists. bind looks the buttons up in field order and returns an instance only if
 * all five exist. Otherwise it throws NullPointerException naming the first one that is absent.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBtnFunBinding implements ViewBinding {
  /**
   * Private; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final AppCompatImageView btnLocation;

  @NonNull
  public final AppCompatImageView btnRefresh;

  @NonNull
  public final AppCompatImageView btnRobot;

  @NonNull
  public final AppCompatImageView btnShare;

  /**
   * Private, so instances exist only after bind has found all five buttons.
   */
  private ViewBtnFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLayer, @NonNull AppCompatImageView btnLocation,
      @NonNull AppCompatImageView btnRefresh, @NonNull AppCompatImageView btnRobot,
      @NonNull AppCompatImageView btnShare) {
    this.rootView = rootView;
    this.btnLayer = btnLayer;
    this.btnLocation = btnLocation;
    this.btnRefresh = btnRefresh;
    this.btnRobot = btnRobot;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBtnFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBtnFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in all cases, so the parent supplies only layout params. It is then
    // attached at most once in the line that follows.
    View root = inflater.inflate(R.layout.view_btn_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBtnFunBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID name.
    int id;
    missingId: {
      // Lookups run in the order btnLayer, btnLocation, btnRefresh, btnRobot, btnShare. If both
      // btnRefresh and btnShare are missing, only btnRefresh is reported, because the block exits
      // at the first null.
      id = R.id.btnLayer;
      AppCompatImageView btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      AppCompatImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      AppCompatImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRobot;
      AppCompatImageView btnRobot = ViewBindings.findChildViewById(rootView, id);
      if (btnRobot == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The five buttons share one type, so swapping argument positions here would still compile
      // but would bind each field to the wrong button.
      return new ViewBtnFunBinding((ConstraintLayout) rootView, btnLayer, btnLocation, btnRefresh,
          btnRobot, btnShare);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
