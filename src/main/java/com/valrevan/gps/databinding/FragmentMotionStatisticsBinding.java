/*
 * Binds the fragment_motion_statistics layout, a LinearLayout holding one image view and ten text
 * views, into a single object with final, non-null fields. Both inflate overloads create the tree
 * and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up the
 * eleven ids in a fixed order and constructs the binding only when all exist. Otherwise it throws
 * with the name of the first missing id. The private constructor only stores references, so all
 * checking happens in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class FragmentMotionStatisticsBinding implements ViewBinding {

    /**
     * Root of the tree, returned by getRoot with its concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFlag1;

    @NonNull
    public final TextView tvActiveTime;

    @NonNull
    public final TextView tvActiveTimeTitle;

    @NonNull
    public final TextView tvBestDay;

    @NonNull
    public final TextView tvBestRecord;

    @NonNull
    public final TextView tvCalmness;

    @NonNull
    public final TextView tvCalmnessTitle;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvLongestRecord;

    @NonNull
    public final TextView tvSleep;

    @NonNull
    public final TextView tvTitle1;

    private FragmentMotionStatisticsBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivFlag1, @NonNull TextView tvActiveTime,
        @NonNull TextView tvActiveTimeTitle, @NonNull TextView tvBestDay,
        @NonNull TextView tvBestRecord, @NonNull TextView tvCalmness,
        @NonNull TextView tvCalmnessTitle, @NonNull TextView tvCalorie,
        @NonNull TextView tvLongestRecord, @NonNull TextView tvSleep, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.ivFlag1 = ivFlag1;
        this.tvActiveTime = tvActiveTime;
        this.tvActiveTimeTitle = tvActiveTimeTitle;
        this.tvBestDay = tvBestDay;
        this.tvBestRecord = tvBestRecord;
        this.tvCalmness = tvCalmness;
        this.tvCalmnessTitle = tvCalmnessTitle;
        this.tvCalorie = tvCalorie;
        this.tvLongestRecord = tvLongestRecord;
        this.tvSleep = tvSleep;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMotionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMotionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the addView call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_motion_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMotionStatisticsBinding bind(@NonNull View rootView) {
        // Holds the id being searched for; after a failed lookup it identifies the missing view
        // for the error message.
        int id;
        // Breaking out of this label skips the return and falls through to the throw below.
        missingId: {
            id = R.id.iv_flag1;
            // The lookup is generic and its result is cast to ImageView on assignment, so a
            // non-image view at iv_flag1 throws ClassCastException.
            ImageView ivFlag1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag1 == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_active_time_title;
            TextView tvActiveTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_best_day;
            TextView tvBestDay = ViewBindings.findChildViewById(rootView, id);
            if (tvBestDay == null) {
                break missingId;
            }

            id = R.id.tv_best_record;
            TextView tvBestRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvBestRecord == null) {
                break missingId;
            }

            id = R.id.tv_calmness;
            TextView tvCalmness = ViewBindings.findChildViewById(rootView, id);
            if (tvCalmness == null) {
                break missingId;
            }

            id = R.id.tv_calmness_title;
            TextView tvCalmnessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalmnessTitle == null) {
                break missingId;
            }

            id = R.id.tv_calorie;
            TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie == null) {
                break missingId;
            }

            id = R.id.tv_longest_record;
            TextView tvLongestRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvLongestRecord == null) {
                break missingId;
            }

            id = R.id.tv_sleep;
            TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvSleep == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
            return new FragmentMotionStatisticsBinding((LinearLayout) rootView, ivFlag1,
                tvActiveTime, tvActiveTimeTitle, tvBestDay, tvBestRecord, tvCalmness,
                tvCalmnessTitle, tvCalorie, tvLongestRecord, tvSleep, tvTitle1);
        }
        // For example, if tv_calorie is the first id not found, the checks stop there and the
        // message names tv_calorie, even if later ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
