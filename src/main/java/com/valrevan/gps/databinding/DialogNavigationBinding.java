/*
 * Binds the dialog_navigation layout: a ConstraintLayout root with btnCancel, btnMapBaidu,
 * btnMapGeo and btnMapGoogle buttons and the s24 Space. bind resolves all five children in one
 * pass and fails on the first one it cannot find. The two inflate methods lead to bind, and bind
 * also accepts a root inflated elsewhere.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class DialogNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMapBaidu;

  @NonNull
  public final Button btnMapGeo;

  @NonNull
  public final Button btnMapGoogle;

  /**
   * The Space is looked up like the buttons, so it must exist under s_24 even though it only takes
   * up room; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space s24;

  private DialogNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMapBaidu, @NonNull Button btnMapGeo, @NonNull Button btnMapGoogle,
      @NonNull Space s24) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMapBaidu = btnMapBaidu;
    this.btnMapGeo = btnMapGeo;
    this.btnMapGoogle = btnMapGoogle;
    this.s24 = s24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced false so that inflate returns the layout root rather than the parent;
    // addView then attaches it. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and search only below rootView. A view of another class
      // under one of these ids throws ClassCastException instead of being reported as missing.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_map_baidu;
      Button btnMapBaidu = ViewBindings.findChildViewById(rootView, id);
      if (btnMapBaidu == null) {
        break missingId;
      }

      id = R.id.btn_map_geo;
      Button btnMapGeo = ViewBindings.findChildViewById(rootView, id);
      if (btnMapGeo == null) {
        break missingId;
      }

      id = R.id.btn_map_google;
      Button btnMapGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnMapGoogle == null) {
        break missingId;
      }

      id = R.id.s_24;
      Space s24 = ViewBindings.findChildViewById(rootView, id);
      if (s24 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root throws ClassCastException here.
      return new DialogNavigationBinding((ConstraintLayout) rootView, btnCancel, btnMapBaidu,
          btnMapGeo, btnMapGoogle, s24);
    }
    // If btn_map_geo and s_24 are both missing, only btn_map_geo is named, because the lookups
    // stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
