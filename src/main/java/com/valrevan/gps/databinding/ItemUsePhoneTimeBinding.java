/*
 * Binds the item_use_phone_time layout, a ConstraintLayout root, to a RoundCornerView, two text
 * views and a dash line image. The inflate overloads parse the layout and pass its root to bind.
 * bind looks up the four IDs in order and throws a NullPointerException naming the first one not
 * found.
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
import com.valrevan.gps.widget.RoundCornerView;

public final class ItemUsePhoneTimeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerView rvSpot;

  @NonNull
  public final TextView timePoint;

  @NonNull
  public final TextView tvUsePhoneTime;

  @NonNull
  public final ImageView verticalDashLine;

  /**
   * Fields are assigned once here. bind is the only caller, after checking every view for null.
   */
  private ItemUsePhoneTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerView rvSpot, @NonNull TextView timePoint,
      @NonNull TextView tvUsePhoneTime, @NonNull ImageView verticalDashLine) {
    this.rootView = rootView;
    this.rvSpot = rvSpot;
    this.timePoint = timePoint;
    this.tvUsePhoneTime = tvUsePhoneTime;
    this.verticalDashLine = verticalDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsePhoneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsePhoneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root needed by bind. The separate addView
    // handles attaching and requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_use_phone_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsePhoneTimeBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_spot;
      // The result is cast to RoundCornerView on assignment. A different view class under rv_spot
      // throws ClassCastException instead of being reported as missing.
      RoundCornerView rvSpot = ViewBindings.findChildViewById(rootView, id);
      if (rvSpot == null) {
        break missingId;
      }

      id = R.id.time_point;
      TextView timePoint = ViewBindings.findChildViewById(rootView, id);
      if (timePoint == null) {
        break missingId;
      }

      id = R.id.tv_use_phone_time;
      TextView tvUsePhoneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhoneTime == null) {
        break missingId;
      }

      id = R.id.vertical_dash_line;
      ImageView verticalDashLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalDashLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new ItemUsePhoneTimeBinding((ConstraintLayout) rootView, rvSpot, timePoint,
          tvUsePhoneTime, verticalDashLine);
    }
    // Only the first missing ID is reported. For example, if time_point and vertical_dash_line are
    // both absent, time_point is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
