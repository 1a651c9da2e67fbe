/*
 * Binds the item_group_list layout, whose root is a LinearLayout, and exposes ten child views
 * including a constraint Group, several image views, a battery view and a voltage text view.
 * Callers get an instance either from inflate, which inflates and optionally attaches the layout,
 * or from bind on an existing root. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. No other state is kept, so all ten
 * fields are non-null once construction succeeds.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.MyBatteryView;

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Group groupNoLocation;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivNoLocation;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final DrawableCenterTextView tvVoltage;

  @NonNull
  public final MyBatteryView viewBattery;

  private ItemGroupListBinding(@NonNull LinearLayout rootView, @NonNull Group groupNoLocation,
      @NonNull ImageView ivAlpha, @NonNull ImageView ivBattery,
      @NonNull RoundedImageView ivHeader, @NonNull ImageView ivNoLocation,
      @NonNull ImageView ivTop, @NonNull ImageView ivTriangle, @NonNull TextView tvName,
      @NonNull DrawableCenterTextView tvVoltage, @NonNull MyBatteryView viewBattery) {
    this.rootView = rootView;
    this.groupNoLocation = groupNoLocation;
    this.ivAlpha = ivAlpha;
    this.ivBattery = ivBattery;
    this.ivHeader = ivHeader;
    this.ivNoLocation = ivNoLocation;
    this.ivTop = ivTop;
    this.ivTriangle = ivTriangle;
    this.tvName = tvName;
    this.tvVoltage = tvVoltage;
    this.viewBattery = viewBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the LinearLayout root that bind
    // casts; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order shown, and the first null breaks out with id set to that
    // lookup's ID, so at most one missing view is reported per call even if several are absent.
    missingId: {
      id = R.id.group_no_location;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so every bound view must sit below the root.
      Group groupNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLocation == null) {
        break missingId;
      }

      id = R.id.iv_alpha;
      ImageView ivAlpha = ViewBindings.findChildViewById(rootView, id);
      if (ivAlpha == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_no_location;
      ImageView ivNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLocation == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      // The generic lookup casts the result to DrawableCenterTextView; a view with this ID of
      // another type throws ClassCastException rather than the missing-ID exception.
      DrawableCenterTextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.view_battery;
      MyBatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewBattery == null) {
        break missingId;
      }

      // Reached only after all ten references are non-null; the cast requires the supplied root to
      // be a LinearLayout, otherwise ClassCastException is thrown.
      return new ItemGroupListBinding((LinearLayout) rootView, groupNoLocation, ivAlpha, ivBattery,
          ivHeader, ivNoLocation, ivTop, ivTriangle, tvName, tvVoltage, viewBattery);
    }
    // The integer ID left in id is turned into its full resource name for the message; for
    // example, a missing iv_top is reported by its id/iv_top entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
