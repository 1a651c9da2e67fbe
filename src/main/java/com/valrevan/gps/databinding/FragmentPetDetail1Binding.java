/*
 * Gives typed access to the views of the fragment_pet_detail_1 layout: a profile block with
 * portrait, name, status and address texts, a battery view, and a column of setting entries that
 * are all TextViews. A caller gets an instance from inflate, which builds the tree and passes its
 * root to bind, or from bind on a tree that already exists. bind resolves each required id in a
 * fixed order and throws, naming the first id it cannot find. When all are found, it hands every
 * view to the private constructor in a single call, so each field is final and set at once.
 * getRoot returns the top LinearLayout.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MyBatteryView;

public final class FragmentPetDetail1Binding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. bind casts the layout root to LinearLayout before
     * storing it here, so any other root class fails that cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clBaseProfile;
    @NonNull
    public final ImageView ivCancel;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final RoundedImageView ivPortrait;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvGpsStatus;
    @NonNull
    public final TextView tvNetworkStatus;
    @NonNull
    public final TextView tvOnlineStatus;
    @NonNull
    public final TextView tvPetName;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvUpdateTime;
    /**
     * The view-prefixed entries are declared as TextView, apart from viewBattery and viewDivider.
     * bind therefore throws ClassCastException if the layout puts a widget that is not a TextView
     * under one of these ids.
     */
    @NonNull
    public final TextView viewAlarmSetting;
    @NonNull
    public final TextView viewBaseInformation;
    @NonNull
    public final MyBatteryView viewBattery;
    @NonNull
    public final TextView viewCommonQuestion;
    /**
     * Declared as plain View, so bind keeps whatever view has this id without a cast.
     */
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView viewLocationMode;
    @NonNull
    public final TextView viewPetInformation;
    @NonNull
    public final TextView viewRemove;
    @NonNull
    public final TextView viewRestartTracker;
    @NonNull
    public final TextView viewUnbind;

    /**
     * Private, so instances come only from bind. It stores each argument without checking it, and
     * nothing reassigns the fields afterwards.
     */
    private FragmentPetDetail1Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBaseProfile,
            @NonNull ImageView ivCancel, @NonNull ImageView ivEdit, @NonNull RoundedImageView ivPortrait,
            @NonNull LinearLayout llSetting, @NonNull TextView tvAddress, @NonNull TextView tvGpsStatus,
            @NonNull TextView tvNetworkStatus, @NonNull TextView tvOnlineStatus, @NonNull TextView tvPetName,
            @NonNull TextView tvShare, @NonNull TextView tvStatus, @NonNull TextView tvUpdateTime,
            @NonNull TextView viewAlarmSetting, @NonNull TextView viewBaseInformation,
            @NonNull MyBatteryView viewBattery, @NonNull TextView viewCommonQuestion, @NonNull View viewDivider,
            @NonNull TextView viewLocationMode, @NonNull TextView viewPetInformation, @NonNull TextView viewRemove,
            @NonNull TextView viewRestartTracker, @NonNull TextView viewUnbind) {
        this.rootView = rootView;
        this.clBaseProfile = clBaseProfile;
        this.ivCancel = ivCancel;
        this.ivEdit = ivEdit;
        this.ivPortrait = ivPortrait;
        this.llSetting = llSetting;
        this.tvAddress = tvAddress;
        this.tvGpsStatus = tvGpsStatus;
        this.tvNetworkStatus = tvNetworkStatus;
        this.tvOnlineStatus = tvOnlineStatus;
        this.tvPetName = tvPetName;
        this.tvShare = tvShare;
        this.tvStatus = tvStatus;
        this.tvUpdateTime = tvUpdateTime;
        this.viewAlarmSetting = viewAlarmSetting;
        this.viewBaseInformation = viewBaseInformation;
        this.viewBattery = viewBattery;
        this.viewCommonQuestion = viewCommonQuestion;
        this.viewDivider = viewDivider;
        this.viewLocationMode = viewLocationMode;
        this.viewPetInformation = viewPetInformation;
        this.viewRemove = viewRemove;
        this.viewRestartTracker = viewRestartTracker;
        this.viewUnbind = viewUnbind;
    }

    /**
     * Searches rootView's descendants for each id with ViewBindings.findChildViewById and casts
     * every result to its field type. A null result breaks out of the block below, while a view of
     * the wrong class throws ClassCastException at the cast.
     */
    @NonNull
    public static FragmentPetDetail1Binding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block with the id of the first missing view.
        int id;
        // id always holds the id tried last, so after a break it names the missing view. Example:
        // if both tv_share and view_unbind are absent, tv_share is tested first, and it is the one
        // reported.
        missingId: {
            id = R.id.cl_base_profile;
            ConstraintLayout clBaseProfile = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBaseProfile == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            RoundedImageView ivPortrait = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_gps_status;
            TextView tvGpsStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGpsStatus == null) {
                break missingId;
            }

            id = R.id.tv_network_status;
            TextView tvNetworkStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkStatus == null) {
                break missingId;
            }

            id = R.id.tv_online_status;
            TextView tvOnlineStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineStatus == null) {
                break missingId;
            }

            id = R.id.tv_pet_name;
            TextView tvPetName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPetName == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            id = R.id.view_alarm_setting;
            TextView viewAlarmSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewAlarmSetting == null) {
                break missingId;
            }

            id = R.id.view_base_information;
            TextView viewBaseInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewBaseInformation == null) {
                break missingId;
            }

            id = R.id.view_battery;
            // The cast accepts MyBatteryView or a subclass of it; a plain View with this id would
            // fail it.
            MyBatteryView viewBattery = (MyBatteryView) ViewBindings.findChildViewById(rootView, id);
            if (viewBattery == null) {
                break missingId;
            }

            id = R.id.view_common_question;
            TextView viewCommonQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewCommonQuestion == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // No cast is needed here, because the field type is View.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_location_mode;
            TextView viewLocationMode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewLocationMode == null) {
                break missingId;
            }

            id = R.id.view_pet_information;
            TextView viewPetInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewPetInformation == null) {
                break missingId;
            }

            id = R.id.view_remove;
            TextView viewRemove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewRemove == null) {
                break missingId;
            }

            id = R.id.view_restart_tracker;
            TextView viewRestartTracker = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewRestartTracker == null) {
                break missingId;
            }

            id = R.id.view_unbind;
            TextView viewUnbind = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewUnbind == null) {
                break missingId;
            }

            // The root cast happens only after all lookups have passed. A root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view exception.
            return new FragmentPetDetail1Binding((LinearLayout) rootView, clBaseProfile, ivCancel, ivEdit, ivPortrait,
                    llSetting, tvAddress, tvGpsStatus, tvNetworkStatus, tvOnlineStatus, tvPetName, tvShare, tvStatus,
                    tvUpdateTime, viewAlarmSetting, viewBaseInformation, viewBattery, viewCommonQuestion, viewDivider,
                    viewLocationMode, viewPetInformation, viewRemove, viewRestartTracker, viewUnbind);
        }
        // Reached only by a break. getResourceName turns the numeric id into its package:type/name
        // form, so the message identifies the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays unattached
     * until the caller adds getRoot somewhere.
     */
    @NonNull
    public static FragmentPetDetail1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPetDetail1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater uses parent only to build the root's layout
        // params. The returned view is the layout root itself, which bind expects.
        View root = inflater.inflate(R.layout.fragment_pet_detail_1, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that bind received and stored.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
