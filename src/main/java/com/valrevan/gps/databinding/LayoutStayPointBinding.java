/*
 * Holds typed references to the seven views of a stay point entry: address, start, end, stay time
 * and title text views, a car image view, and the LinearLayout root that doubles as
 * historyPointLv. Either inflate overload builds the tree and passes the root to bind. bind
 * resolves the six children in a fixed order, reuses the root for the history point field, and
 * constructs the holder only if every lookup succeeds. A missing child raises a
 * NullPointerException naming its resource ID.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class LayoutStayPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView carNameIv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final LinearLayout historyPointLv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView stayTimeTv;

  @NonNull
  public final TextView titleTv;

  private LayoutStayPointBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView carNameIv, @NonNull TextView endTv, @NonNull LinearLayout historyPointLv,
      @NonNull TextView startTv, @NonNull TextView stayTimeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.carNameIv = carNameIv;
    this.endTv = endTv;
    this.historyPointLv = historyPointLv;
    this.startTv = startTv;
    this.stayTimeTv = stayTimeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStayPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStayPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout parameters and
    // returns the root, which bind needs for its searches and casts.
    View root = inflater.inflate(R.layout.layout_stay_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStayPointBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order address_tv, car_name_iv, end_tv, start_tv, stay_time_tv, title_tv.
    // The first absent view ends the block and is the only ID reported.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.car_name_iv;
      ImageView carNameIv = ViewBindings.findChildViewById(rootView, id);
      if (carNameIv == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // The root view itself is the history point layout.
      LinearLayout historyPointLv = (LinearLayout) rootView;

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.stay_time_tv;
      TextView stayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stayTimeTv == null) {
        break missingId;
      }

      // Example: if every view but title_tv is present, five lookups pass, id is left at
      // R.id.title_tv, and the exception message names that ID.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast once more for the root field, so rootView and historyPointLv refer to the
      // same LinearLayout.
      return new LayoutStayPointBinding((LinearLayout) rootView, addressTv, carNameIv, endTv,
          historyPointLv, startTv, stayTimeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
