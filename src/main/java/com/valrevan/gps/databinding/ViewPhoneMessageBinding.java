/*
 * Wraps the view_phone_message layout, exposing fifteen children of its ConstraintLayout root as
 * public final fields. The children are mostly TextViews, plus ImageViews, a nested
 * ConstraintLayout, a RelativeLayout and a BatteryView. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks each child up in the order the fields are declared and
 * stops at the first null. It then throws with that id's resource name, or builds the binding once
 * all fifteen are present. Callers can therefore use every field without null checks.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.BatteryView;

public final class ViewPhoneMessageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root. It is itself one of the looked-up children, not
     * the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivChange;

    @NonNull
    public final ImageView ivClose;

    /**
     * Held as a RelativeLayout, so bind's lookup for rl_device is typed to that class.
     */
    @NonNull
    public final RelativeLayout rlDevice;

    @NonNull
    public final TextView tvAcc;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDevice;

    /**
     * Typed as BatteryView rather than TextView, so callers reach it through BatteryView's own
     * methods.
     */
    @NonNull
    public final BatteryView tvElectricity;

    @NonNull
    public final TextView tvLocationType;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTodayMileage;

    @NonNull
    public final TextView tvTotalMileage;

    @NonNull
    public final TextView tvVoltage;

    /**
     * The parameters include ten TextViews in a row. The call in bind must follow this exact
     * order, because type checking cannot catch two TextView arguments being swapped.
     */
    private ViewPhoneMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clInfo, @NonNull ImageView ivArrow,
            @NonNull ImageView ivChange, @NonNull ImageView ivClose,
            @NonNull RelativeLayout rlDevice, @NonNull TextView tvAcc, @NonNull TextView tvAddress,
            @NonNull TextView tvDevice, @NonNull BatteryView tvElectricity,
            @NonNull TextView tvLocationType, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
            @NonNull TextView tvTodayMileage, @NonNull TextView tvTotalMileage,
            @NonNull TextView tvVoltage) {
        this.rootView = rootView;
        this.clInfo = clInfo;
        this.ivArrow = ivArrow;
        this.ivChange = ivChange;
        this.ivClose = ivClose;
        this.rlDevice = rlDevice;
        this.tvAcc = tvAcc;
        this.tvAddress = tvAddress;
        this.tvDevice = tvDevice;
        this.tvElectricity = tvElectricity;
        this.tvLocationType = tvLocationType;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvTodayMileage = tvTodayMileage;
        this.tvTotalMileage = tvTotalMileage;
        this.tvVoltage = tvVoltage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhoneMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhoneMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching is
        // done by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_phone_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhoneMessageBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the failure message names the missing view.
        int id;
        missingId: {
            // The fifteen lookups below share one id variable. Each assignment comes before its
            // search, so after a break id is the one that failed.
            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_device;
            RelativeLayout rlDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlDevice == null) {
                break missingId;
            }

            id = R.id.tv_acc;
            TextView tvAcc = ViewBindings.findChildViewById(rootView, id);
            if (tvAcc == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_electricity;
            // findChildViewById is generic, so the declared type BatteryView decides the cast. A
            // view of another class under tv_electricity would fail with ClassCastException here,
            // not with the missing-view exception.
            BatteryView tvElectricity = ViewBindings.findChildViewById(rootView, id);
            if (tvElectricity == null) {
                break missingId;
            }

            id = R.id.tv_locationType;
            TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationType == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_today_mileage;
            TextView tvTodayMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayMileage == null) {
                break missingId;
            }

            id = R.id.tv_total_mileage;
            TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMileage == null) {
                break missingId;
            }

            // Last of the fifteen lookups. If the first fourteen succeed and tv_voltage is absent,
            // the exception names tv_voltage.
            id = R.id.tv_voltage;
            TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list one for one. The root
            // must be a ConstraintLayout, or this cast throws.
            return new ViewPhoneMessageBinding((ConstraintLayout) rootView, clInfo, ivArrow,
                    ivChange, ivClose, rlDevice, tvAcc, tvAddress, tvDevice, tvElectricity,
                    tvLocationType, tvSpeed, tvTime, tvTodayMileage, tvTotalMileage, tvVoltage);
        }
        // Reached only through a break out of the labelled block, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
