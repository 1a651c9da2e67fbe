/*
 * Binds the alarm settings layout, exposing its two switches, their labels, the alarm type list
 * and the navigation view as final fields. The inflate methods build the tree and pass its root to
 * bind, which looks up each view by id in declaration order and passes them to the private
 * constructor. A binding exists only when all nine children were found; otherwise bind throws a
 * NullPointerException whose message names the first missing id. getRoot returns the LinearLayout
 * that bind received.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

public final class ActivityAlarmSettingBinding implements ViewBinding {
    /**
     * Its type is LinearLayout because bind casts the root view to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A container found by id like any leaf view; the binding does not reach inside it, and its
     * children get their own fields.
     */
    @NonNull
    public final ConstraintLayout clReceiveShareDevice;

    @NonNull
    public final RecyclerView rvAlarmType;

    /**
     * Typed as SwitchCompat, so the view in the layout with this id must be that class or a
     * subclass of it.
     */
    @NonNull
    public final SwitchCompat scMessagePush;

    @NonNull
    public final SwitchCompat scReceiveShareDevice;

    @NonNull
    public final TextView tvPushDesc;

    @NonNull
    public final TextView tvPushTitle;

    @NonNull
    public final TextView tvReceiveShareDesc;

    @NonNull
    public final TextView tvReceiveShareTitle;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Private so that only bind creates instances, and only after every lookup has returned
     * non-null.
     */
    private ActivityAlarmSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clReceiveShareDevice, @NonNull RecyclerView rvAlarmType,
            @NonNull SwitchCompat scMessagePush, @NonNull SwitchCompat scReceiveShareDevice,
            @NonNull TextView tvPushDesc, @NonNull TextView tvPushTitle,
            @NonNull TextView tvReceiveShareDesc, @NonNull TextView tvReceiveShareTitle,
            @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.clReceiveShareDevice = clReceiveShareDevice;
        this.rvAlarmType = rvAlarmType;
        this.scMessagePush = scMessagePush;
        this.scReceiveShareDevice = scReceiveShareDevice;
        this.tvPushDesc = tvPushDesc;
        this.tvPushTitle = tvPushTitle;
        this.tvReceiveShareDesc = tvReceiveShareDesc;
        this.tvReceiveShareTitle = tvReceiveShareTitle;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, giving a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards means the returned root is always the
        // layout's own top view; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_alarm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmSettingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failed lookup can be reported by name.
        int id;
        // A null result from any lookup leaves this block at once, so views later in the order are
        // never looked up.
        missingId: {
            id = R.id.cl_receive_share_device;
            ConstraintLayout clReceiveShareDevice = ViewBindings.findChildViewById(rootView, id);
            if (clReceiveShareDevice == null) {
                break missingId;
            }

            id = R.id.rv_alarm_type;
            RecyclerView rvAlarmType = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarmType == null) {
                break missingId;
            }

            id = R.id.sc_message_push;
            SwitchCompat scMessagePush = ViewBindings.findChildViewById(rootView, id);
            if (scMessagePush == null) {
                break missingId;
            }

            // Two switches appear in this layout, and each is looked up by its own id.
            id = R.id.sc_receive_share_device;
            SwitchCompat scReceiveShareDevice = ViewBindings.findChildViewById(rootView, id);
            if (scReceiveShareDevice == null) {
                break missingId;
            }

            id = R.id.tv_push_desc;
            TextView tvPushDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPushDesc == null) {
                break missingId;
            }

            id = R.id.tv_push_title;
            TextView tvPushTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPushTitle == null) {
                break missingId;
            }

            id = R.id.tv_receive_share_desc;
            TextView tvReceiveShareDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveShareDesc == null) {
                break missingId;
            }

            id = R.id.tv_receive_share_title;
            TextView tvReceiveShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveShareTitle == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // Order of constructor arguments matches the field order; the root cast fails with
            // ClassCastException unless the root is a LinearLayout.
            return new ActivityAlarmSettingBinding((LinearLayout) rootView,
                    clReceiveShareDevice, rvAlarmType, scMessagePush, scReceiveShareDevice,
                    tvPushDesc, tvPushTitle, tvReceiveShareDesc, tvReceiveShareTitle,
                    viewNavigation);
        }
        // Converts the stored id of the failed lookup into its resource name; if sc_message_push
        // alone is missing, the message ends with its id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
