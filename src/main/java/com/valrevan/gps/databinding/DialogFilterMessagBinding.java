/*
 * Gives typed access to the inflated dialog_filter_messag layout: a ConstraintLayout root holding
 * two LabelsView widgets, two Buttons, an ImageView, two LinearLayouts and two TextViews. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up all nine children by
 * ID and constructs the binding only when every one is found, throwing otherwise.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.dialog_filter_messag that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class DialogFilterMessagBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; bind casts the view it received to ConstraintLayout
     * before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabelsView alarmTime;

    @NonNull
    public final LabelsView alarmType;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final LinearLayout llStart;

    @NonNull
    public final TextView tvTimeChoseEnd;

    @NonNull
    public final TextView tvTimeChoseStart;

    /**
     * Private, so bind is the only caller; it passes the nine children after checking each one
     * against null.
     */
    private DialogFilterMessagBinding(@NonNull ConstraintLayout rootView,
            @NonNull LabelsView alarmTime, @NonNull LabelsView alarmType, @NonNull Button btnReset,
            @NonNull Button btnSure, @NonNull ImageView ivBack, @NonNull LinearLayout llEnd,
            @NonNull LinearLayout llStart, @NonNull TextView tvTimeChoseEnd,
            @NonNull TextView tvTimeChoseStart) {
        this.rootView = rootView;
        this.alarmTime = alarmTime;
        this.alarmType = alarmType;
        this.btnReset = btnReset;
        this.btnSure = btnSure;
        this.ivBack = ivBack;
        this.llEnd = llEnd;
        this.llStart = llStart;
        this.tvTimeChoseEnd = tvTimeChoseEnd;
        this.tvTimeChoseStart = tvTimeChoseStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilterMessagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater lets the root take its layout params. Attachment is left to
     * addView below, so the inflater returns the layout's own root rather than parent. Calling
     * with attachToParent true and a null parent fails at addView.
     */
    @NonNull
    public static DialogFilterMessagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_filter_messag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilterMessagBinding bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in a fixed order, from alarm_time to tv_time_chose_start, and each sets
        // id before it searches. The first null ends the block: if ll_end and ll_start are both
        // missing, only ll_end is reported, and the two TextViews are never looked up.
        missingId: {
            id = R.id.alarm_time;
            // The generic lookup casts its result to LabelsView. A view with this ID but of
            // another class throws ClassCastException instead of being treated as missing.
            LabelsView alarmTime = ViewBindings.findChildViewById(rootView, id);
            if (alarmTime == null) {
                break missingId;
            }

            id = R.id.alarm_type;
            LabelsView alarmType = ViewBindings.findChildViewById(rootView, id);
            if (alarmType == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_end;
            LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.ll_start;
            LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.tv_time_chose_end;
            TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeChoseEnd == null) {
                break missingId;
            }

            id = R.id.tv_time_chose_start;
            TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeChoseStart == null) {
                break missingId;
            }

            return new DialogFilterMessagBinding((ConstraintLayout) rootView, alarmTime, alarmType,
                    btnReset, btnSure, ivBack, llEnd, llStart, tvTimeChoseEnd, tvTimeChoseStart);
        }
        // Resolves the missing ID to its resource name, so the error names the view instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
