/*
 * Binds the vehicle-info panel layout, whose LinearLayout root is itself exposed as clInfo,
 * alongside a header, a close icon and a set of status TextViews. bind takes clInfo from the root
 * directly, then looks up twelve children by ID and builds the instance only if all are found.
 * Callers read the final fields to fill the panel and use ivClose or the root as they need; the
 * binding itself holds no state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.RoundCornerTextView;

public final class ViewCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, as set up in bind.
   */
  @NonNull
  public final LinearLayout clInfo;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final TextView tvAcc;

  /**
   * Typed as RoundCornerTextView, so bind requires the view with that ID to be of this class.
   */
  @NonNull
  public final RoundCornerTextView tvLocationDesc;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTodayMileage;

  @NonNull
  public final TextView tvTotalMileage;

  /**
   * Private; bind passes the root twice, once as rootView and once as clInfo.
   */
  private ViewCarInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clInfo,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose, @NonNull LinearLayout llMiddle,
      @NonNull TextView tvAcc, @NonNull RoundCornerTextView tvLocationDesc,
      @NonNull TextView tvLocationTime, @NonNull TextView tvLocationType, @NonNull TextView tvName,
      @NonNull TextView tvSignal, @NonNull TextView tvState, @NonNull TextView tvTodayMileage,
      @NonNull TextView tvTotalMileage) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.llMiddle = llMiddle;
    this.tvAcc = tvAcc;
    this.tvLocationDesc = tvLocationDesc;
    this.tvLocationTime = tvLocationTime;
    this.tvLocationType = tvLocationType;
    this.tvName = tvName;
    this.tvSignal = tvSignal;
    this.tvState = tvState;
    this.tvTodayMileage = tvTodayMileage;
    this.tvTotalMileage = tvTotalMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached whatever attachToParent is, so the view is added to the parent only in
    // the lines below; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID name.
    int id;
    missingId: {
      // clInfo is the root itself, cast rather than looked up, so it is never reported missing. A
      // root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout clInfo = (LinearLayout) rootView;

      // From here on, id tracks the lookup in progress. For example, if tvAcc is missing, the
      // message names tvAcc after clTop, ivClose and llMiddle have been found.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llMiddle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.tvAcc;
      TextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tvLocationDesc;
      // The generic lookup casts to RoundCornerTextView at this assignment; a plain TextView with
      // this ID throws ClassCastException instead of reporting a missing view.
      RoundCornerTextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tvLocationTime;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tvLocationType;
      TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTodayMileage;
      TextView tvTodayMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMileage == null) {
        break missingId;
      }

      id = R.id.tvTotalMileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      // The root is cast again here, and that cannot fail, because the same cast already succeeded
      // for clInfo.
      return new ViewCarInfoBinding((LinearLayout) rootView, clInfo, clTop, ivClose, llMiddle,
          tvAcc, tvLocationDesc, tvLocationTime, tvLocationType, tvName, tvSignal, tvState,
          tvTodayMileage, tvTotalMileage);
    }
    // Reached only via a break, so id names the first child of the twelve whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
