/*
 * Binds the view_map_location layout: a location radio group with two radio buttons, plus a
 * refresh row that holds a text label. inflate creates the tree and delegates to bind. bind
 * fetches the five children in field order and builds an immutable holder. Any required child that
 * is absent ends binding with a NullPointerException that carries the resource name of the first
 * id that was not found. The holder exposes only references: it keeps no state of its own and adds
 * no listeners or behaviour.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbDevice;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioGroup rgLocation;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final LinearLayout viewRefresh;

  private ViewMapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbDevice, @NonNull RadioButton rbMy, @NonNull RadioGroup rgLocation,
      @NonNull TextView tvRefresh, @NonNull LinearLayout viewRefresh) {
    this.rootView = rootView;
    this.rbDevice = rbDevice;
    this.rbMy = rbMy;
    this.rgLocation = rgLocation;
    this.tvRefresh = tvRefresh;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: it inflates with no parent and no attachment, leaving placement to the
   * caller.
   */
  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; passing the parent only lets it size layout
    // params. The manual addView below needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.view_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each child is cast to the widget type its field declares. A view with the right id but a
      // different class throws ClassCastException here instead of the missing-view error below.
      RadioButton rbDevice = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_device);
      if (rbDevice == null) {
        id = R.id.rb_device;
        break missingId;
      }
      RadioButton rbMy = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.rb_my);
      if (rbMy == null) {
        id = R.id.rb_my;
        break missingId;
      }
      RadioGroup rgLocation = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.rg_location);
      if (rgLocation == null) {
        id = R.id.rg_location;
        break missingId;
      }
      TextView tvRefresh = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_refresh);
      if (tvRefresh == null) {
        id = R.id.tv_refresh;
        break missingId;
      }
      LinearLayout viewRefresh = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_refresh);
      if (viewRefresh == null) {
        id = R.id.view_refresh;
        break missingId;
      }
      // The root is cast to ConstraintLayout, so the layout's top element must be that class for
      // getRoot to work.
      return new ViewMapLocationBinding((ConstraintLayout) rootView, rbDevice, rbMy, rgLocation,
          tvRefresh, viewRefresh);
    }
    // If rb_device and rb_my are found but rg_location is not, id is R.id.rg_location, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
