/*
 * Binds the view_device_top_panel layout: two ConstraintLayout Group helpers and six TextViews
 * under a ConstraintLayout root. Both inflate overloads create the tree without letting the
 * inflater attach it, then hand it to bind. bind looks up the eight children in declaration order
 * and either returns the binding or throws a NullPointerException naming the first missing id.
 * Every field is final and non-null, set once by the private constructor.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Only bind creates instances, so no field can be null on a returned binding.
 */
public final class ViewDeviceTopPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group helpers are required like visible views; a layout lacking group_defence or
   * group_location makes bind throw.
   */
  @NonNull
  public final Group groupDefence;

  @NonNull
  public final Group groupLocation;

  @NonNull
  public final TextView tvItem1;

  /**
   * Holds the view with id tv_item1_1; each field drops the underscore from its id, so tvItem11
   * pairs with tv_item1_1, and likewise for tvItem21 and tvItem31.
   */
  @NonNull
  public final TextView tvItem11;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItem21;

  @NonNull
  public final TextView tvItem3;

  @NonNull
  public final TextView tvItem31;

  /**
   * All six TextView parameters share one type, so their order here and in bind's call must match,
   * since a swap would compile.
   */
  private ViewDeviceTopPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDefence, @NonNull Group groupLocation, @NonNull TextView tvItem1,
      @NonNull TextView tvItem11, @NonNull TextView tvItem2, @NonNull TextView tvItem21,
      @NonNull TextView tvItem3, @NonNull TextView tvItem31) {
    this.rootView = rootView;
    this.groupDefence = groupDefence;
    this.groupLocation = groupLocation;
    this.tvItem1 = tvItem1;
    this.tvItem11 = tvItem11;
    this.tvItem2 = tvItem2;
    this.tvItem21 = tvItem21;
    this.tvItem3 = tvItem3;
    this.tvItem31 = tvItem31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_device_top_panel, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewDeviceTopPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return with id at the failed lookup. If tv_item2 and tv_item3_1 are both
    // absent, tv_item2 is reported, because it is checked first.
    missingId: {
      id = R.id.group_defence;
      // Searches rootView's children and their descendants, not rootView itself; a Group found
      // under another class throws ClassCastException.
      Group groupDefence = ViewBindings.findChildViewById(rootView, id);
      if (groupDefence == null) {
        break missingId;
      }

      id = R.id.group_location;
      Group groupLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupLocation == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item1_1;
      TextView tvItem11 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem11 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item2_1;
      TextView tvItem21 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem21 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item3_1;
      TextView tvItem31 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem31 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // after all eight lookups succeeded.
      return new ViewDeviceTopPanelBinding((ConstraintLayout) rootView, groupDefence, groupLocation,
          tvItem1, tvItem11, tvItem2, tvItem21, tvItem3, tvItem31);
    }
    // Reached only through a break; getResourceName gives package:type/name, so a missing
    // tv_item1_1 yields a message ending in id/tv_item1_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
