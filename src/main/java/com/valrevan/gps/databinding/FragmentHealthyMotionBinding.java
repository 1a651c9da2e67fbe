/*
 * Gives typed access to every required view of the fragment_healthy_motion layout, held in final
 * fields for direct use by callers. Both inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called directly on a view that was already inflated. bind looks up
 * each child by id in a fixed order and builds the binding only when all sixteen are found.
 * Otherwise it throws an exception naming the first missing id. The root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.MotionCalendarView;
import com.valrevan.gps.widget.MotionCircleView;
import com.valrevan.gps.widget.MotionCompareView;
import com.valrevan.gps.widget.NavigationView;

/**
 * Holds the LinearLayout root plus one non-null reference per required child. All fields are set
 * once by the private constructor, which bind calls only after every lookup has succeeded.
 */
public final class FragmentHealthyMotionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the charting library's BarChart, so the layout element with this id must be that
     * class or a subclass, or bind fails with a cast error.
     */
    @NonNull
    public final BarChart barChart;

    @NonNull
    public final MotionCircleView circleView;

    @NonNull
    public final MotionCompareView compareView;

    @NonNull
    public final FrameLayout flData;

    @NonNull
    public final RoundedImageView ivHeader;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final LinearLayout ll4;

    @NonNull
    public final LinearLayout llBackGroup;

    @NonNull
    public final TextView tvActivityLabel;

    @NonNull
    public final TextView tvAvgActiveTime;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    /**
     * Declared as an ImageView, so the element with id tvSetting must be an ImageView or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ImageView tvSetting;

    @NonNull
    public final MotionCalendarView viewMotionCalender;

    @NonNull
    public final NavigationView viewNavigation;

    /**
     * The argument order has to follow the parameter list exactly. Several parameters share a
     * type, such as the five TextViews, so a swap would compile but wire the wrong widget.
     */
    private FragmentHealthyMotionBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
                                         @NonNull MotionCircleView circleView,
                                         @NonNull MotionCompareView compareView, @NonNull FrameLayout flData,
                                         @NonNull RoundedImageView ivHeader, @NonNull ImageView ivHelp,
                                         @NonNull LinearLayout ll4, @NonNull LinearLayout llBackGroup,
                                         @NonNull TextView tvActivityLabel, @NonNull TextView tvAvgActiveTime,
                                         @NonNull TextView tvCalorie, @NonNull TextView tvInfo,
                                         @NonNull TextView tvName, @NonNull ImageView tvSetting,
                                         @NonNull MotionCalendarView viewMotionCalender,
                                         @NonNull NavigationView viewNavigation) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.circleView = circleView;
        this.compareView = compareView;
        this.flData = flData;
        this.ivHeader = ivHeader;
        this.ivHelp = ivHelp;
        this.ll4 = ll4;
        this.llBackGroup = llBackGroup;
        this.tvActivityLabel = tvActivityLabel;
        this.tvAvgActiveTime = tvAvgActiveTime;
        this.tvCalorie = tvCalorie;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvSetting = tvSetting;
        this.viewMotionCalender = viewMotionCalender;
        this.viewNavigation = viewNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHealthyMotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthyMotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than the parent.
        // A given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_healthy_motion, parent, false);
        // Requires a non-null parent when true, because addView on a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHealthyMotionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the throw below, with id still holding the
        // missing view's id. Only the first absent view in this order is reported.
        missingId: {
            id = R.id.barChart;
            // findChildViewById searches the root's children and returns null when none matches.
            // The generic result is cast to BarChart, so a widget of another class under this id
            // throws ClassCastException rather than being reported as missing.
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.circleView;
            MotionCircleView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.compareView;
            MotionCompareView compareView = ViewBindings.findChildViewById(rootView, id);
            if (compareView == null) {
                break missingId;
            }

            id = R.id.flData;
            FrameLayout flData = ViewBindings.findChildViewById(rootView, id);
            if (flData == null) {
                break missingId;
            }

            id = R.id.ivHeader;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ivHelp;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.ll4;
            LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
            if (ll4 == null) {
                break missingId;
            }

            id = R.id.llBackGroup;
            LinearLayout llBackGroup = ViewBindings.findChildViewById(rootView, id);
            if (llBackGroup == null) {
                break missingId;
            }

            id = R.id.tvActivityLabel;
            TextView tvActivityLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityLabel == null) {
                break missingId;
            }

            id = R.id.tvAvgActiveTime;
            TextView tvAvgActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgActiveTime == null) {
                break missingId;
            }

            id = R.id.tvCalorie;
            TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            ImageView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.viewMotionCalender;
            MotionCalendarView viewMotionCalender = ViewBindings.findChildViewById(rootView, id);
            if (viewMotionCalender == null) {
                break missingId;
            }

            id = R.id.viewNavigation;
            NavigationView viewNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewNavigation == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all sixteen child lookups pass, so a
            // root of another type throws ClassCastException at this point.
            return new FragmentHealthyMotionBinding((LinearLayout) rootView, barChart, circleView, compareView, flData,
                    ivHeader, ivHelp, ll4, llBackGroup, tvActivityLabel, tvAvgActiveTime, tvCalorie, tvInfo, tvName,
                    tvSetting, viewMotionCalender, viewNavigation);
        }
        // Converts the numeric id into its package:type/entry resource name, so the exception
        // message identifies which layout id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
