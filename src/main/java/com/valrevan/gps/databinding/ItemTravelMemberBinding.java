/*
 * Binds one item_travel_member tree, which has a ConstraintLayout root, and exposes twenty
 * required children as typed final fields: text views, image views, linear layouts, a Barrier, a
 * RoundedImageView and a MyBatteryView. inflate creates the tree and passes it to bind, and
 * callers that already have a tree can call bind directly. bind resolves the ids one after another
 * in declaration order. It builds the object only if none is missing, and otherwise throws an
 * exception that names the first absent id. Every field is final and non-null once construction
 * succeeds, so callers can use the views without null checks.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MyBatteryView;

public final class ItemTravelMemberBinding implements ViewBinding {
    /**
     * The tree's top view is kept private and returned through getRoot with its ConstraintLayout
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Although its name starts with btn, the field is typed as a TextView, so the view at
     * btn_remind_enable must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnRemindEnable;

    /**
     * A Barrier is a View subclass inside the ConstraintLayout, so the same child lookup finds it,
     * and bind fails if the layout drops it even though it draws nothing.
     */
    @NonNull
    public final Barrier headerBottomBarrier;

    /**
     * The field has the RoundedImageView type from the roundedimageview library, so the layout
     * must declare that class, or a subclass, at iv_avatar.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivBatteryNoLocation;

    @NonNull
    public final ImageView ivLowPower;

    @NonNull
    public final ImageView ivPhoneStatus;

    @NonNull
    public final ImageView ivSosBadge;

    @NonNull
    public final LinearLayout layoutLocationOff;

    @NonNull
    public final LinearLayout layoutMetrics;

    @NonNull
    public final LinearLayout layoutStatusIcons;

    @NonNull
    public final LinearLayout layoutSubtitle;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvCreatorTag;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceToLeader;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvLocationStatus;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvStep;

    /**
     * The lookup result is assigned to MyBatteryView, so the view at view_battery must be of that
     * class or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final MyBatteryView viewBattery;

    /**
     * The constructor is private and receives views that bind has already found and checked for
     * null; it only stores them.
     */
    private ItemTravelMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRemindEnable,
            @NonNull Barrier headerBottomBarrier, @NonNull RoundedImageView ivAvatar,
            @NonNull ImageView ivBatteryNoLocation, @NonNull ImageView ivLowPower, @NonNull ImageView ivPhoneStatus,
            @NonNull ImageView ivSosBadge, @NonNull LinearLayout layoutLocationOff, @NonNull LinearLayout layoutMetrics,
            @NonNull LinearLayout layoutStatusIcons, @NonNull LinearLayout layoutSubtitle, @NonNull TextView tvCalorie,
            @NonNull TextView tvCreatorTag, @NonNull TextView tvDistance, @NonNull TextView tvDistanceToLeader,
            @NonNull TextView tvDuration, @NonNull TextView tvLocationStatus, @NonNull TextView tvNickName,
            @NonNull TextView tvStep, @NonNull MyBatteryView viewBattery) {
        this.rootView = rootView;
        this.btnRemindEnable = btnRemindEnable;
        this.headerBottomBarrier = headerBottomBarrier;
        this.ivAvatar = ivAvatar;
        this.ivBatteryNoLocation = ivBatteryNoLocation;
        this.ivLowPower = ivLowPower;
        this.ivPhoneStatus = ivPhoneStatus;
        this.ivSosBadge = ivSosBadge;
        this.layoutLocationOff = layoutLocationOff;
        this.layoutMetrics = layoutMetrics;
        this.layoutStatusIcons = layoutStatusIcons;
        this.layoutSubtitle = layoutSubtitle;
        this.tvCalorie = tvCalorie;
        this.tvCreatorTag = tvCreatorTag;
        this.tvDistance = tvDistance;
        this.tvDistanceToLeader = tvDistanceToLeader;
        this.tvDuration = tvDuration;
        this.tvLocationStatus = tvLocationStatus;
        this.tvNickName = tvNickName;
        this.tvStep = tvStep;
        this.viewBattery = viewBattery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTravelMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload creates a detached tree with no parent, which is useful when the caller
        // adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTravelMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false returns this layout's root while still
        // giving it layout params suited to the parent.
        View root = inflater.inflate(R.layout.item_travel_member, parent, false);
        // The tree is attached manually, so a null parent combined with attachToParent true fails
        // inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTravelMemberBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit: any null result breaks out with id holding the
        // id that failed, and the code below turns it into an error.
        missingId: {
            id = R.id.btn_remind_enable;
            // Ids such as iv_avatar and tv_creator_tag also appear in other item layouts; the
            // search stays inside this root, so matching ids elsewhere do not interfere.
            TextView btnRemindEnable = ViewBindings.findChildViewById(rootView, id);
            if (btnRemindEnable == null) {
                break missingId;
            }

            id = R.id.header_bottom_barrier;
            Barrier headerBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (headerBottomBarrier == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_battery_no_location;
            ImageView ivBatteryNoLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivBatteryNoLocation == null) {
                break missingId;
            }

            id = R.id.iv_low_power;
            ImageView ivLowPower = ViewBindings.findChildViewById(rootView, id);
            if (ivLowPower == null) {
                break missingId;
            }

            id = R.id.iv_phone_status;
            ImageView ivPhoneStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneStatus == null) {
                break missingId;
            }

            id = R.id.iv_sos_badge;
            ImageView ivSosBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivSosBadge == null) {
                break missingId;
            }

            id = R.id.layout_location_off;
            LinearLayout layoutLocationOff = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocationOff == null) {
                break missingId;
            }

            id = R.id.layout_metrics;
            LinearLayout layoutMetrics = ViewBindings.findChildViewById(rootView, id);
            if (layoutMetrics == null) {
                break missingId;
            }

            id = R.id.layout_status_icons;
            LinearLayout layoutStatusIcons = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusIcons == null) {
                break missingId;
            }

            id = R.id.layout_subtitle;
            LinearLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_calorie;
            TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie == null) {
                break missingId;
            }

            id = R.id.tv_creator_tag;
            TextView tvCreatorTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorTag == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_distance_to_leader;
            TextView tvDistanceToLeader = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceToLeader == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_location_status;
            TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationStatus == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_step;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            // view_battery is the last of the twenty checks, so it is reported missing only if all
            // nineteen earlier views were found.
            id = R.id.view_battery;
            MyBatteryView viewBattery = ViewBindings.findChildViewById(rootView, id);
            if (viewBattery == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; binding a tree with a different
            // root type throws ClassCastException.
            return new ItemTravelMemberBinding((ConstraintLayout) rootView, btnRemindEnable, headerBottomBarrier,
                    ivAvatar, ivBatteryNoLocation, ivLowPower, ivPhoneStatus, ivSosBadge, layoutLocationOff,
                    layoutMetrics, layoutStatusIcons, layoutSubtitle, tvCalorie, tvCreatorTag, tvDistance,
                    tvDistanceToLeader, tvDuration, tvLocationStatus, tvNickName, tvStep, viewBattery);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, if
        // tv_step is the first id not found, the message ends with package:id/tv_step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
