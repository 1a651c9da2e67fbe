/*
 * Holds typed references to the views of the item_group_info layout: a ConstraintLayout root with
 * five text views and a DeviceLocationHintView. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and pass the root to bind. bind looks up the six
 * children in a fixed order, and the first missing one aborts it with a NullPointerException
 * naming that ID. Once built, the binding only exposes these final references.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.DeviceLocationHintView;

public final class ItemGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNavi;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final DeviceLocationHintView viewLocationHint;

  private ItemGroupInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvNavi, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull DeviceLocationHintView viewLocationHint) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNavi = tvNavi;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLocationHint = viewLocationHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root instead of the parent; attaching
    // afterwards by hand requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the child that was not found;
    // for example, if the first four are found and tv_time is missing, the message reports
    // tv_time.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_navi;
      TextView tvNavi = ViewBindings.findChildViewById(rootView, id);
      if (tvNavi == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_location_hint;
      // findChildViewById is generic, so the assignment casts the found view to
      // DeviceLocationHintView; a view with this ID but of another type throws ClassCastException
      // instead of taking the missing-ID path.
      DeviceLocationHintView viewLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationHint == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new ItemGroupInfoBinding((ConstraintLayout) rootView, tvAddress, tvName, tvNavi,
          tvStatus, tvTime, viewLocationHint);
    }
    // Converts the failing integer ID into its package:type/entry resource name, so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
