/*
 * Binds the fragment_main layout to fifteen typed child references plus its ConstraintLayout root.
 * inflate builds the tree detached, attaches it only on request, and then runs bind. bind checks
 * each child id in a fixed sequence and constructs the instance only when all are found. The map,
 * bottom sheet and device switch keep their exact widget types, while bottom_navi, btn_lock_bg and
 * panel are held only as View, so only View methods are available on them without a cast.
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
import com.valrevan.gps.widget.BottomSheetView;
import com.valrevan.gps.widget.DeviceSwitchView;
import com.valrevan.gps.widget.MapDelegateView;

/**
 * Holds the views of R.layout.fragment_main that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomNavi;

    @NonNull
    public final View btnLockBg;

    @NonNull
    public final BottomSheetView bottomSheet;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final TextView monitorTips;

    @NonNull
    public final View panel;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvPermissionBattery;

    @NonNull
    public final TextView tvPermissionHealth;

    @NonNull
    public final TextView tvPermissionLocation;

    @NonNull
    public final MapDelegateView viewMap;

    @NonNull
    public final DeviceSwitchView viewNavigation;

    /**
     * A ConstraintLayout nested inside the root, separate from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout viewPermission;

    /**
     * Arguments must follow the field order. bind holds the only call shown, and several adjacent
     * parameters share the TextView type, so swapping two of them would still compile.
     */
    private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomNavi,
            @NonNull View btnLockBg, @NonNull BottomSheetView bottomSheet, @NonNull ImageView ivArrow,
            @NonNull ImageView ivLock, @NonNull TextView monitorTips, @NonNull View panel,
            @NonNull TextView tvAdd, @NonNull TextView tvLocation,
            @NonNull TextView tvPermissionBattery, @NonNull TextView tvPermissionHealth,
            @NonNull TextView tvPermissionLocation, @NonNull MapDelegateView viewMap,
            @NonNull DeviceSwitchView viewNavigation, @NonNull ConstraintLayout viewPermission) {
        this.rootView = rootView;
        this.bottomNavi = bottomNavi;
        this.btnLockBg = btnLockBg;
        this.bottomSheet = bottomSheet;
        this.ivArrow = ivArrow;
        this.ivLock = ivLock;
        this.monitorTips = monitorTips;
        this.panel = panel;
        this.tvAdd = tvAdd;
        this.tvLocation = tvLocation;
        this.tvPermissionBattery = tvPermissionBattery;
        this.tvPermissionHealth = tvPermissionHealth;
        this.tvPermissionLocation = tvPermissionLocation;
        this.viewMap = viewMap;
        this.viewNavigation = viewNavigation;
        this.viewPermission = viewPermission;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent only lends layout parameters. The tree is added below
        // when attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // Each step stores its id here before searching, so after a break this names the first
        // child that was not found.
        int id;
        missingId: {
            // The order of checks decides which id is reported: a layout missing both panel and
            // view_map reports panel, since panel is checked earlier.
            id = R.id.bottom_navi;
            View bottomNavi = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavi == null) {
                break missingId;
            }

            id = R.id.btn_lock_bg;
            View btnLockBg = ViewBindings.findChildViewById(rootView, id);
            if (btnLockBg == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            // The generic lookup casts to the declared type, so a child with this id but a
            // different class throws ClassCastException instead of breaking out.
            BottomSheetView bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.monitor_tips;
            TextView monitorTips = ViewBindings.findChildViewById(rootView, id);
            if (monitorTips == null) {
                break missingId;
            }

            id = R.id.panel;
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_permission_battery;
            TextView tvPermissionBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionBattery == null) {
                break missingId;
            }

            id = R.id.tv_permission_health;
            TextView tvPermissionHealth = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionHealth == null) {
                break missingId;
            }

            id = R.id.tv_permission_location;
            TextView tvPermissionLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionLocation == null) {
                break missingId;
            }

            id = R.id.view_map;
            // A missing map view ends binding here just like a missing text view; no child is
            // optional.
            MapDelegateView viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            DeviceSwitchView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_permission;
            // Last lookup; once it passes, every required child exists.
            ConstraintLayout viewPermission = ViewBindings.findChildViewById(rootView, id);
            if (viewPermission == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout throws ClassCastException for another root type,
            // even after every child was found.
            return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavi, btnLockBg, bottomSheet,
                    ivArrow, ivLock, monitorTips, panel, tvAdd, tvLocation, tvPermissionBattery,
                    tvPermissionHealth, tvPermissionLocation, viewMap, viewNavigation,
                    viewPermission);
        }
        // Reached only by break; getResourceName turns the failing id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
