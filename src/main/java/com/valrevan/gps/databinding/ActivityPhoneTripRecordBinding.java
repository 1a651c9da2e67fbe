/*
 * Holds references to the views of the phone trip record layout, two of which are included
 * sub-layouts exposed as their own binding objects rather than raw views. inflate builds
 * R.layout.activity_phone_trip_record and passes the root to bind. bind resolves the seven
 * required IDs in order and binds each included layout as soon as its container is found. It then
 * either returns the complete binding or throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPhoneTripRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views it references by
   * ID rather than containing them.
   */
  @NonNull
  public final Group groupDate;

  /**
   * Not a View: the included layout's root is wrapped in its own binding class, and its children
   * are reached through that binding's fields; llNotBuy works the same way.
   */
  @NonNull
  public final HeaderPhoneTripRecordBinding includeHeader;

  @NonNull
  public final LayoutBuyHintBinding llNotBuy;

  @NonNull
  public final RecyclerView rvTripRecord;

  @NonNull
  public final TextView tvMoreDate;

  @NonNull
  public final MagicIndicator viewIndicator;

  @NonNull
  public final NavigationView viewNavigation;

  private ActivityPhoneTripRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupDate, @NonNull HeaderPhoneTripRecordBinding includeHeader,
      @NonNull LayoutBuyHintBinding llNotBuy, @NonNull RecyclerView rvTripRecord,
      @NonNull TextView tvMoreDate, @NonNull MagicIndicator viewIndicator,
      @NonNull NavigationView viewNavigation) {
    this.rootView = rootView;
    this.groupDate = groupDate;
    this.includeHeader = includeHeader;
    this.llNotBuy = llNotBuy;
    this.rvTripRecord = rvTripRecord;
    this.tvMoreDate = tvMoreDate;
    this.viewIndicator = viewIndicator;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneTripRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneTripRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, which bind needs.
    // parent contributes only layout params, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.activity_phone_trip_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneTripRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_date;
      Group groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Found as a plain View and then passed to the nested binding's bind. That nested binding is
      // created before the remaining IDs here are checked.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      HeaderPhoneTripRecordBinding binding_includeHeader = HeaderPhoneTripRecordBinding.bind(includeHeader);

      id = R.id.ll_not_buy;
      View llNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (llNotBuy == null) {
        break missingId;
      }
      LayoutBuyHintBinding binding_llNotBuy = LayoutBuyHintBinding.bind(llNotBuy);

      id = R.id.rv_trip_record;
      RecyclerView rvTripRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvTripRecord == null) {
        break missingId;
      }

      id = R.id.tv_more_date;
      TextView tvMoreDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDate == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      MagicIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_navigation;
      NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigation == null) {
        break missingId;
      }

      // Only the two nested bindings are stored; the container Views found above are not kept as
      // fields here.
      return new ActivityPhoneTripRecordBinding((ConstraintLayout) rootView, groupDate,
          binding_includeHeader, binding_llNotBuy, rvTripRecord, tvMoreDate, viewIndicator,
          viewNavigation);
    }
    // Example: if rv_trip_record is missing, both included layouts have already been bound, id
    // equals R.id.rv_trip_record, and the message names it in the form package:id/rv_trip_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
