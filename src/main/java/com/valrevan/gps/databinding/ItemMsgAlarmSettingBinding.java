/*
 * Binds an alarm setting row inside a ConstraintLayout: a title and description, an info image, a
 * SwitchCompat toggle and a divider. inflate builds the row and routes its root into bind, which
 * looks up the five children in a fixed order, divider first and title last. Every lookup must
 * succeed before the holder is created, so each public field is non-null. The first failure
 * throws, and later ids are never searched.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.item_msg_alarm_setting that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemMsgAlarmSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so the divider id may belong to any view class.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivAlarmInfo;

    @NonNull
    public final SwitchCompat scAlarm;

    @NonNull
    public final TextView tvAlarmDesc;

    @NonNull
    public final TextView tvAlarmTitle;

    private ItemMsgAlarmSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivAlarmInfo, @NonNull SwitchCompat scAlarm,
            @NonNull TextView tvAlarmDesc, @NonNull TextView tvAlarmTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivAlarmInfo = ivAlarmInfo;
        this.scAlarm = scAlarm;
        this.tvAlarmDesc = tvAlarmDesc;
        this.tvAlarmTitle = tvAlarmTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg_alarm_setting, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgAlarmSettingBinding bind(@NonNull View rootView) {
        int id;
        // Five sequential checks share one id variable. For a row that has the divider and info
        // image but no sc_alarm, the third check breaks with id still set to sc_alarm, which the
        // message then names.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_alarm_info;
            ImageView ivAlarmInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarmInfo == null) {
                break missingId;
            }

            id = R.id.sc_alarm;
            // A view with this id that is not a SwitchCompat causes ClassCastException here rather
            // than a missing-view error.
            SwitchCompat scAlarm = ViewBindings.findChildViewById(rootView, id);
            if (scAlarm == null) {
                break missingId;
            }

            id = R.id.tv_alarm_desc;
            TextView tvAlarmDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmDesc == null) {
                break missingId;
            }

            id = R.id.tv_alarm_title;
            TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the root cast requires the row to
            // be a ConstraintLayout.
            return new ItemMsgAlarmSettingBinding((ConstraintLayout) rootView, divider, ivAlarmInfo,
                    scAlarm, tvAlarmDesc, tvAlarmTitle);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
