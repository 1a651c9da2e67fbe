/*
 * Gives typed access to nine child views of the item_command_record layout under a
 * ConstraintLayout root: a nested ConstraintLayout, an ImageView, a Space and six TextViews. The
 * inflate overloads inflate the layout and pass its root to bind, which looks each child up by ID
 * and builds the holder only when all nine are found. Callers reach the children through the
 * public final fields, and because the constructor is private every instance comes from bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ItemCommandRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ImageView ivOval;

    /**
     * s12Dp is a Space, a view that draws nothing. It is held like the others, and its absence
     * from the layout also makes bind throw.
     */
    @NonNull
    public final Space s12Dp;

    @NonNull
    public final TextView tvCommandDate;

    @NonNull
    public final TextView tvCommandType;

    @NonNull
    public final TextView tvResponseInfo;

    @NonNull
    public final TextView tvResponseStatus;

    @NonNull
    public final TextView tvResponseTime;

    @NonNull
    public final TextView tvSendTime;

    private ItemCommandRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
                                     @NonNull ImageView ivOval, @NonNull Space s12Dp, @NonNull TextView tvCommandDate,
                                     @NonNull TextView tvCommandType, @NonNull TextView tvResponseInfo,
                                     @NonNull TextView tvResponseStatus, @NonNull TextView tvResponseTime,
                                     @NonNull TextView tvSendTime) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.ivOval = ivOval;
        this.s12Dp = s12Dp;
        this.tvCommandDate = tvCommandDate;
        this.tvCommandType = tvCommandType;
        this.tvResponseInfo = tvResponseInfo;
        this.tvResponseStatus = tvResponseStatus;
        this.tvResponseTime = tvResponseTime;
        this.tvSendTime = tvSendTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommandRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this labeled block to the throw after it,
        // with id still holding the ID that failed. The checks run in the order the views are
        // declared, so the first absent one wins: if s_12_dp and tv_send_time are both missing,
        // the message names s_12_dp.
        missingId:
        {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_oval;
            ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
            if (ivOval == null) {
                break missingId;
            }

            id = R.id.s_12_dp;
            Space s12Dp = ViewBindings.findChildViewById(rootView, id);
            if (s12Dp == null) {
                break missingId;
            }

            id = R.id.tv_command_date;
            TextView tvCommandDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCommandDate == null) {
                break missingId;
            }

            id = R.id.tv_command_type;
            TextView tvCommandType = ViewBindings.findChildViewById(rootView, id);
            if (tvCommandType == null) {
                break missingId;
            }

            id = R.id.tv_response_info;
            TextView tvResponseInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseInfo == null) {
                break missingId;
            }

            id = R.id.tv_response_status;
            TextView tvResponseStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseStatus == null) {
                break missingId;
            }

            id = R.id.tv_response_time;
            TextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvResponseTime == null) {
                break missingId;
            }

            id = R.id.tv_send_time;
            TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTime == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException even when all nine children exist.
            return new ItemCommandRecordBinding((ConstraintLayout) rootView, clContent, ivOval, s12Dp, tvCommandDate,
                    tvCommandType, tvResponseInfo, tvResponseStatus, tvResponseTime, tvSendTime);
        }
        // getResourceName gives the package:type/name form of the failing ID for the message; bind
        // never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemCommandRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommandRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself. It is then added by
        // addView only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_command_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
