/*
 * Binds the item_record layout, a ConstraintLayout root with fourteen required children, to typed
 * final fields that callers read directly. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order and stops at the first one that is absent, reporting it by resource
 * name. The fields never change once set, so an instance stays tied to the one view tree it was
 * bound to.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

/**
 * Holds the views of R.layout.item_record that its callers use.
 * Instances come only from bind, which throws unless every listed view exists.
 */
public final class ItemRecordBinding implements ViewBinding {
    /**
     * This is the root passed to bind. It is kept private and exposed through getRoot as a
     * ConstraintLayout rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivUnread;

    @NonNull
    public final ImageView ivVocals;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final ImageView viewLine;

    @NonNull
    public final LinearLayout viewOperate;

    @NonNull
    public final LinearLayout viewRight;

    private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView ivDel, @NonNull ImageView ivMore, @NonNull ImageView ivShare,
            @NonNull ImageView ivUnread, @NonNull ImageView ivVocals, @NonNull SeekBar seekBar,
            @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvTime,
            @NonNull TextView tvTotal, @NonNull ImageView viewLine,
            @NonNull LinearLayout viewOperate, @NonNull LinearLayout viewRight) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivDel = ivDel;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.ivUnread = ivUnread;
        this.ivVocals = ivVocals;
        this.seekBar = seekBar;
        this.tvDate = tvDate;
        this.tvDuration = tvDuration;
        this.tvTime = tvTime;
        this.tvTotal = tvTotal;
        this.viewLine = viewLine;
        this.viewOperate = viewOperate;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row with no parent. The root's layout attributes then have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that bind runs on the root alone. When
        // attachToParent is true the root is added afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails and the labelled block is left, it
        // still holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.check_box;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast to the declared type, so a view with this ID but another class fails with
            // ClassCastException instead of the missing-view message.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Lookups run in field order. If both iv_del and seek_bar were absent, the block
            // breaks at iv_del and only that name is reported.
            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_unread;
            ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
                break missingId;
            }

            id = R.id.iv_vocals;
            ImageView ivVocals = ViewBindings.findChildViewById(rootView, id);
            if (ivVocals == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.view_line;
            ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_operate;
            LinearLayout viewOperate = ViewBindings.findChildViewById(rootView, id);
            if (viewOperate == null) {
                break missingId;
            }

            id = R.id.view_right;
            LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. The cast requires the root to
            // be a ConstraintLayout.
            return new ItemRecordBinding((ConstraintLayout) rootView, checkBox, ivDel, ivMore,
                    ivShare, ivUnread, ivVocals, seekBar, tvDate, tvDuration, tvTime, tvTotal,
                    viewLine, viewOperate, viewRight);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned: every field is declared @NonNull, so any absent
        // view ends bind with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
