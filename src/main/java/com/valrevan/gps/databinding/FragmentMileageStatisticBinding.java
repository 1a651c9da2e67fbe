/*
 * Binds the views of the fragment_mileage_statistic layout so callers get typed, non-null
 * references instead of repeated id lookups. A caller either inflates the layout through one of
 * the two inflate overloads, which both end in bind, or hands an already inflated root to bind
 * directly. bind looks up thirteen ids in a fixed order, wrapping one of them in a nested binding,
 * and builds the instance only when every one is present. Otherwise it throws, naming the first id
 * that could not be found. Fields are final and set once, so a binding describes exactly one
 * inflated view tree.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CustomBarChart;

public final class FragmentMileageStatisticBinding implements ViewBinding {

    /**
     * Root of the inflated tree, kept private and exposed through getRoot as its concrete
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CustomBarChart bcMileageStatistics;

    @NonNull
    public final FrameLayout flChartZoom;

    /**
     * Nested binding for the included layout, built from the view found at R.id.include rather
     * than kept as a plain view reference.
     */
    @NonNull
    public final LayoutStatisticTimeBinding include;

    @NonNull
    public final LinearLayout llMileageStatistics;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvTotalMileageNumber;

    @NonNull
    public final TextView tvTotalMileageNumberTitle;

    @NonNull
    public final TextView tvTotalOilVolume;

    @NonNull
    public final TextView tvTotalSpeeding;

    @NonNull
    public final TextView tvTotalSpeedingTitle;

    @NonNull
    public final TextView tvTotalStaying;

    @NonNull
    public final TextView tvTravelDays;

    @NonNull
    public final LinearLayout viewSecond;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentMileageStatisticBinding(@NonNull NestedScrollView rootView,
        @NonNull CustomBarChart bcMileageStatistics, @NonNull FrameLayout flChartZoom,
        @NonNull LayoutStatisticTimeBinding include, @NonNull LinearLayout llMileageStatistics,
        @NonNull TextView tvMileage, @NonNull TextView tvTotalMileageNumber,
        @NonNull TextView tvTotalMileageNumberTitle, @NonNull TextView tvTotalOilVolume,
        @NonNull TextView tvTotalSpeeding, @NonNull TextView tvTotalSpeedingTitle,
        @NonNull TextView tvTotalStaying, @NonNull TextView tvTravelDays,
        @NonNull LinearLayout viewSecond) {
        this.rootView = rootView;
        this.bcMileageStatistics = bcMileageStatistics;
        this.flChartZoom = flChartZoom;
        this.include = include;
        this.llMileageStatistics = llMileageStatistics;
        this.tvMileage = tvMileage;
        this.tvTotalMileageNumber = tvTotalMileageNumber;
        this.tvTotalMileageNumberTitle = tvTotalMileageNumberTitle;
        this.tvTotalOilVolume = tvTotalOilVolume;
        this.tvTotalSpeeding = tvTotalSpeeding;
        this.tvTotalSpeedingTitle = tvTotalSpeedingTitle;
        this.tvTotalStaying = tvTotalStaying;
        this.tvTravelDays = tvTravelDays;
        this.viewSecond = viewSecond;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMileageStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMileageStatisticBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params.
        // Attaching is done separately below, and when attachToParent is true parent must be
        // non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_mileage_statistic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMileageStatisticBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that, when a lookup fails and control leaves the
        // labelled block, it still holds the id that was not found.
        int id;
        // Each break jumps past the return to the error path after the block; reaching the return
        // means every view was found.
        missingId: {
            id = R.id.bc_mileage_statistics;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view of a different type under this id throws ClassCastException
            // rather than being treated as missing.
            CustomBarChart bcMileageStatistics = ViewBindings.findChildViewById(rootView, id);
            if (bcMileageStatistics == null) {
                break missingId;
            }

            id = R.id.fl_chart_zoom;
            FrameLayout flChartZoom = ViewBindings.findChildViewById(rootView, id);
            if (flChartZoom == null) {
                break missingId;
            }

            id = R.id.include;
            // The included layout is fetched as a plain View and then wrapped by
            // LayoutStatisticTimeBinding.bind, so its own children are resolved during this bind.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

            id = R.id.ll_mileage_statistics;
            LinearLayout llMileageStatistics = ViewBindings.findChildViewById(rootView, id);
            if (llMileageStatistics == null) {
                break missingId;
            }

            id = R.id.tv_mileage;
            TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileage == null) {
                break missingId;
            }

            id = R.id.tv_total_mileage_number;
            TextView tvTotalMileageNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMileageNumber == null) {
                break missingId;
            }

            id = R.id.tv_total_mileage_number_title;
            TextView tvTotalMileageNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMileageNumberTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_oil_volume;
            TextView tvTotalOilVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalOilVolume == null) {
                break missingId;
            }

            id = R.id.tv_total_speeding;
            TextView tvTotalSpeeding = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSpeeding == null) {
                break missingId;
            }

            id = R.id.tv_total_speeding_title;
            TextView tvTotalSpeedingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSpeedingTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_staying;
            TextView tvTotalStaying = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStaying == null) {
                break missingId;
            }

            id = R.id.tv_travel_days;
            TextView tvTravelDays = ViewBindings.findChildViewById(rootView, id);
            if (tvTravelDays == null) {
                break missingId;
            }

            id = R.id.view_second;
            LinearLayout viewSecond = ViewBindings.findChildViewById(rootView, id);
            if (viewSecond == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, so bind expects the top of the layout to be
            // that type; any other root throws ClassCastException.
            return new FragmentMileageStatisticBinding((NestedScrollView) rootView,
                bcMileageStatistics, flChartZoom, binding_include, llMileageStatistics, tvMileage,
                tvTotalMileageNumber, tvTotalMileageNumberTitle, tvTotalOilVolume, tvTotalSpeeding,
                tvTotalSpeedingTitle, tvTotalStaying, tvTravelDays, viewSecond);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // missing view's name rather than a number. Only the first missing id in lookup order is
        // reported. For example, if both tv_mileage and tv_travel_days are absent, the message
        // names tv_mileage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
