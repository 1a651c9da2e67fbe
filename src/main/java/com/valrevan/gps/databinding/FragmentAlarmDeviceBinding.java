/*
 * Gives typed access to fourteen views of the fragment_alarm_device layout, which has a
 * ConstraintLayout root. The inflate overloads build the tree detached, add it to the parent only
 * on request, then call bind. bind looks up each child by its R.id constant in field order,
 * keeping id on the one being tried, and creates the holder only when all fourteen are found.
 * Otherwise it throws with the first missing id in the message. Nothing is looked up again after
 * construction, so the fields stay valid for as long as the inflated tree is kept.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.DrawableCenterTextView;
import com.valrevan.gps.widget.NavigationView;

public final class FragmentAlarmDeviceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivEventIcon;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final TextView tvEvent;

    @NonNull
    public final TextView tvMapTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final DrawableCenterTextView tvNavigation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout viewEvent;

    @NonNull
    public final FrameLayout viewMap;

    @NonNull
    public final ConstraintLayout viewMapCard;

    @NonNull
    public final View viewMapTitleLine;

    @NonNull
    public final NavigationView viewNavigation;

    @NonNull
    public final ConstraintLayout viewReport;

    /**
     * Private; only bind calls this, and only after every lookup returned non-null, which keeps
     * the NonNull promise on each field.
     */
    private FragmentAlarmDeviceBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RoundedImageView ivAvatar,
        @NonNull ImageView ivEventIcon,
        @NonNull ImageView ivLocation,
        @NonNull TextView tvEvent,
        @NonNull TextView tvMapTitle,
        @NonNull TextView tvName,
        @NonNull DrawableCenterTextView tvNavigation,
        @NonNull TextView tvTime,
        @NonNull LinearLayout viewEvent,
        @NonNull FrameLayout viewMap,
        @NonNull ConstraintLayout viewMapCard,
        @NonNull View viewMapTitleLine,
        @NonNull NavigationView viewNavigation,
        @NonNull ConstraintLayout viewReport
    ) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivEventIcon = ivEventIcon;
        this.ivLocation = ivLocation;
        this.tvEvent = tvEvent;
        this.tvMapTitle = tvMapTitle;
        this.tvName = tvName;
        this.tvNavigation = tvNavigation;
        this.tvTime = tvTime;
        this.viewEvent = viewEvent;
        this.viewMap = viewMap;
        this.viewMapCard = viewMapCard;
        this.viewMapTitleLine = viewMapTitleLine;
        this.viewNavigation = viewNavigation;
        this.viewReport = viewReport;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that every other field is found inside.
        return rootView;
    }

    @NonNull
    public static FragmentAlarmDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmDeviceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is always false here, so the returned root is the layout's own root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_alarm_device, parent, false);
        // parent is used only when attaching; passing true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmDeviceBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the failure path after the labeled block can report it.
        int id;
        missingId: {
            id = R.id.iv_avatar;
            // The result type is inferred from the variable, so a view of another class at
            // iv_avatar throws ClassCastException here instead of breaking out with the
            // missing-view message.
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_event_icon;
            ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEventIcon == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.tv_event;
            TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvent == null) {
                break missingId;
            }

            id = R.id.tv_map_title;
            TextView tvMapTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMapTitle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_navigation;
            // The same lookup also serves the custom DrawableCenterTextView type, because the
            // target type comes from the variable declaration.
            DrawableCenterTextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
            if (tvNavigation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_event;
            LinearLayout viewEvent = ViewBindings.findChildViewById(rootView, id);
            if (viewEvent == null) {
                break missingId;
            }

            id = R.id.view_map;
            FrameLayout viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            id = R.id.view_map_card;
            ConstraintLayout viewMapCard = ViewBindings.findChildViewById(rootView, id);
            if (viewMapCard == null) {
                break missingId;
            }

            id = R.id.view_map_title_line;
            // View is the widest type, so this lookup fails only when the id is absent from the
            // tree.
            View viewMapTitleLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMapTitleLine == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            id = R.id.view_report;
            ConstraintLayout viewReport = ViewBindings.findChildViewById(rootView, id);
            if (viewReport == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException even when every child exists.
            return new FragmentAlarmDeviceBinding((ConstraintLayout) rootView, ivAvatar,
                    ivEventIcon, ivLocation, tvEvent, tvMapTitle, tvName, tvNavigation, tvTime,
                    viewEvent, viewMap, viewMapCard, viewMapTitleLine, viewNavigation, viewReport);
        }
        // Reached only through a break. If id is not a known resource, getResourceName throws
        // Resources.NotFoundException instead of producing the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
