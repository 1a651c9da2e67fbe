/*
 * Gives typed references to the views of the activity_work_and_rest layout, so callers do not
 * repeat id lookups. Either inflate overload builds the tree from that layout and passes its root
 * to bind. bind finds each required child by id in a fixed order and wraps the include_header
 * child in a HeaderPhoneTripRecordBinding. Only after all of that does it call the private
 * constructor. An absent id stops bind with a NullPointerException that names that id, so a
 * returned binding has every public field set. All fields are final, so a binding always points at
 * the one tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 作息
 */
public final class ActivityWorkAndRestBinding implements ViewBinding {
    /**
     * Top-level view of the layout, cast to ConstraintLayout in bind. It is private, so callers
     * reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group helper. Setting its visibility applies to the views it references
     * in the layout rather than to a view of its own.
     */
    @NonNull
    public final Group groupDate;

    /**
     * Holds the binding for the included header, not the raw View found under include_header. Its
     * own fields reach the header's children.
     */
    @NonNull
    public final HeaderPhoneTripRecordBinding includeHeader;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout llOpenSleep;

    @NonNull
    public final LinearLayout llSleepTime;

    @NonNull
    public final LinearLayout llStayTime;

    @NonNull
    public final LinearLayout llUsePhoneTime;

    @NonNull
    public final LinearLayout llWakeUp;

    @NonNull
    public final RecyclerView rvUsePhoneRecord;

    @NonNull
    public final TextView tvDataHint;

    @NonNull
    public final TextView tvGoToOpen;

    @NonNull
    public final TextView tvMoreDate;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvRestSetting;

    @NonNull
    public final TextView tvSleepTime;

    @NonNull
    public final TextView tvStayTime;

    @NonNull
    public final TextView tvUsePhoneTime;

    @NonNull
    public final TextView tvWakeTime;

    @NonNull
    public final MagicIndicator viewIndicator;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * Only bind calls this, and only after every lookup has returned non-null. It just stores the
     * references, so the tree is never searched again for this instance.
     */
    private ActivityWorkAndRestBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDate, @NonNull HeaderPhoneTripRecordBinding includeHeader, @NonNull ImageView ivNoData, @NonNull LinearLayout llOpenSleep, @NonNull LinearLayout llSleepTime, @NonNull LinearLayout llStayTime, @NonNull LinearLayout llUsePhoneTime, @NonNull LinearLayout llWakeUp, @NonNull RecyclerView rvUsePhoneRecord, @NonNull TextView tvDataHint, @NonNull TextView tvGoToOpen, @NonNull TextView tvMoreDate, @NonNull TextView tvPermission, @NonNull TextView tvRestSetting, @NonNull TextView tvSleepTime, @NonNull TextView tvStayTime, @NonNull TextView tvUsePhoneTime, @NonNull TextView tvWakeTime, @NonNull MagicIndicator viewIndicator, @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.groupDate = groupDate;
        this.includeHeader = includeHeader;
        this.ivNoData = ivNoData;
        this.llOpenSleep = llOpenSleep;
        this.llSleepTime = llSleepTime;
        this.llStayTime = llStayTime;
        this.llUsePhoneTime = llUsePhoneTime;
        this.llWakeUp = llWakeUp;
        this.rvUsePhoneRecord = rvUsePhoneRecord;
        this.tvDataHint = tvDataHint;
        this.tvGoToOpen = tvGoToOpen;
        this.tvMoreDate = tvMoreDate;
        this.tvPermission = tvPermission;
        this.tvRestSetting = tvRestSetting;
        this.tvSleepTime = tvSleepTime;
        this.tvStayTime = tvStayTime;
        this.tvUsePhoneTime = tvUsePhoneTime;
        this.tvWakeTime = tvWakeTime;
        this.viewIndicator = viewIndicator;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
     * until it is added somewhere.
     */
    @NonNull
    public static ActivityWorkAndRestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build the root's layout params from it, while attaching is
     * left to the explicit addView below. Because of that addView, attachToParent true needs a
     * non-null parent.
     */
    @NonNull
    public static ActivityWorkAndRestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the root is added at most once, by
        // the branch below.
        View root = inflater.inflate(R.layout.activity_work_and_rest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child still throws even though the root may
        // already be inside parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout with the listed ids under it, including a
     * tree inflated elsewhere. A root of another type fails the final cast with
     * ClassCastException.
     */
    @NonNull
    public static ActivityWorkAndRestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned just before each lookup, so after any break out of this block it holds
        // exactly the id that failed. Example: if group_date is found but include_header is not,
        // id equals R.id.include_header at the break, and the message reports that resource name.
        missingId: {
            id = R.id.group_date;
            // ViewBindings.findChildViewById searches the views under rootView. A null result
            // means the id is absent and ends binding at the first such id.
            Group groupDate = ViewBindings.findChildViewById(rootView, id);
            if (groupDate == null) {
                break missingId;
            }

            id = R.id.include_header;
            View includeHeader = ViewBindings.findChildViewById(rootView, id);
            if (includeHeader == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives a real
            // view.
            HeaderPhoneTripRecordBinding binding_includeHeader = HeaderPhoneTripRecordBinding.bind(includeHeader);

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.ll_open_sleep;
            LinearLayout llOpenSleep = ViewBindings.findChildViewById(rootView, id);
            if (llOpenSleep == null) {
                break missingId;
            }

            id = R.id.ll_sleep_time;
            LinearLayout llSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (llSleepTime == null) {
                break missingId;
            }

            id = R.id.ll_stay_time;
            LinearLayout llStayTime = ViewBindings.findChildViewById(rootView, id);
            if (llStayTime == null) {
                break missingId;
            }

            id = R.id.ll_use_phone_time;
            LinearLayout llUsePhoneTime = ViewBindings.findChildViewById(rootView, id);
            if (llUsePhoneTime == null) {
                break missingId;
            }

            id = R.id.ll_wake_up;
            LinearLayout llWakeUp = ViewBindings.findChildViewById(rootView, id);
            if (llWakeUp == null) {
                break missingId;
            }

            id = R.id.rv_use_phone_record;
            RecyclerView rvUsePhoneRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvUsePhoneRecord == null) {
                break missingId;
            }

            id = R.id.tv_data_hint;
            TextView tvDataHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDataHint == null) {
                break missingId;
            }

            id = R.id.tv_go_to_open;
            TextView tvGoToOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvGoToOpen == null) {
                break missingId;
            }

            id = R.id.tv_more_date;
            TextView tvMoreDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreDate == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_rest_setting;
            TextView tvRestSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvRestSetting == null) {
                break missingId;
            }

            id = R.id.tv_sleep_time;
            TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTime == null) {
                break missingId;
            }

            id = R.id.tv_stay_time;
            TextView tvStayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStayTime == null) {
                break missingId;
            }

            id = R.id.tv_use_phone_time;
            TextView tvUsePhoneTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUsePhoneTime == null) {
                break missingId;
            }

            id = R.id.tv_wake_time;
            TextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWakeTime == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            // findChildViewById is generic, so the assignment itself casts. A view of another
            // class under view_indicator fails here with ClassCastException rather than returning
            // null.
            MagicIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }

            id = R.id.view_navigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // Reached only when all twenty lookups have succeeded. The argument order must match
            // the constructor, because many neighbouring parameters share a type and a swap would
            // still compile.
            return new ActivityWorkAndRestBinding((ConstraintLayout) rootView, groupDate,
                    binding_includeHeader, ivNoData, llOpenSleep, llSleepTime, llStayTime,
                    llUsePhoneTime, llWakeUp, rvUsePhoneRecord, tvDataHint, tvGoToOpen, tvMoreDate,
                    tvPermission, tvRestSetting, tvSleepTime, tvStayTime, tvUsePhoneTime, tvWakeTime,
                    viewIndicator, viewNavigation);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows a readable id such as view_navigation.
        String missingId = rootView.getResources().getResourceName(id);
        // Here the NullPointerException signals a layout that lacks a required view, not a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
