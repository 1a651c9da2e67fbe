/*
 * Shows one car's mileage statistics over a local date-time range: a bar chart of mileage per day,
 * plus totals for fuel, stops, overspeeds, mileage and the number of days travelled. The fragment
 * registers itself as the MileageViewModel's view and receives results through the MileageView
 * callbacks showMileageTotal, showMileageDetail, showError and refresh. The range lives only in
 * the start and end text views. Setup fills in a default range, and each accepted picker choice
 * rewrites both views and calls reloadStatistics again. The latest per-day list is kept in
 * mileageDays and passed through AppStore when the chart is opened full screen.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.reportstatistics.PersonalCar;
import com.valrevan.gps.bean.MileageDayData;
import com.valrevan.gps.bean.statistics.MileageStatisticsTotalData;
import com.valrevan.gps.databinding.FragmentMileageStatisticBinding;
import com.valrevan.gps.module.statistic.MileageChartFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.MileageViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.TimePickerHelper;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.widget.MileageStatisticsMarker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class MileageStatisticFragment extends BaseFragment<FragmentMileageStatisticBinding> implements MileageViewModel.MileageView {

    /**
     * Created in onCreate with this fragment attached as its view; onDestroy clears that view
     * reference.
     */
    public MileageViewModel viewModel;

    /**
     * An empty string makes reloadStatistics skip both fetches.
     */
    public String carId = "";
    public List<PersonalCar> personalCars = new ArrayList<>();
    public String dayStartTime = "00:00:00";
    public String dayEndTime = "23:59:59";

    /**
     * Stored in onAttach and used for resources, the marker and range building, so it is null
     * before attach.
     */
    public Context context;

    public String startDate = "";

    public String endDate = "";

    /**
     * Built in initTimePickers; the picked millis are routed to applyStartDate or applyEndDate.
     */
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;

    /**
     * Receives the same per-day list the chart is built from, so list index matches bar x value.
     */
    public MileageStatisticsMarker marker;

    /**
     * Replaced by each detail response, including a null one, and handed to the full-screen chart
     * through AppStore.
     */
    public ArrayList<MileageDayData> mileageDays = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            carId = arguments.getString("carId");
        }
        viewModel = new MileageViewModel();
        viewModel.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.setView(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initTimePickers must run before reloadStatistics, because the reload reads the range
        // back from the text views that initTimePickers fills.
        initChart();
        initTimePickers();

        // Scene type 18 hides viewSecond and relabels the speeding title; showMileageTotal then
        // puts the stop count in that slot.
        if (AppStore.Companion.getCurrentDevice() != null && 18 == AppStore.Companion.getCurrentDevice().getSceneType()) {
            binding.viewSecond.setVisibility(View.GONE);
            binding.tvTotalSpeedingTitle.setText(getString(R.string.historyContinuity));
        }

        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        binding.flChartZoom.setOnClickListener(this::onChartZoomClick);

        reloadStatistics();
    }

    private void initChart() {
        binding.bcMileageStatistics.setNoDataText(getString(R.string.this_date_no_device_travel_records));
        binding.bcMileageStatistics.getDescription().setEnabled(false);
        binding.bcMileageStatistics.getLegend().setEnabled(false);
        binding.bcMileageStatistics.setBackgroundColor(Color.WHITE);
        binding.bcMileageStatistics.getXAxis().setDrawGridLines(false);
        binding.bcMileageStatistics.setDragYEnabled(true);
        binding.bcMileageStatistics.setScaleXEnabled(true);

        // Needs the context saved in onAttach, which has already run by this point in the
        // lifecycle.
        marker = new MileageStatisticsMarker(context, R.layout.custom_marker_view);
        marker.setChartView(binding.bcMileageStatistics);
    }

    private void initTimePickers() {
        // The default range runs from DateUtils.getBeforeDayAllTime(6) to the current minute. The
        // texts are minute-precision, and reloadStatistics appends the seconds.
        binding.include.tvStartTime.setText(DateUtils.getBeforeDayAllTime(6));
        binding.include.tvEndTime.setText(DateUtils.getCurrentDateMinuteString());

        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        startPicker = helper.createTitlePicker(context.getResources(), R.string.starttime, (d, l) -> onStartPicked(d, l));
        endPicker = helper.createTitlePicker(context.getResources(), R.string.endtime, (d, l) -> onEndPicked(d, l));
    }

    private void onStartPicked(TimePickerDialog dialog, long millis) {
        applyStartDate(new Date(millis));
    }

    private void onEndPicked(TimePickerDialog dialog, long millis) {
        applyEndDate(new Date(millis));
    }

    public static MileageStatisticFragment newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        MileageStatisticFragment fragment = new MileageStatisticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null list clears the chart, which then shows the no-data text set in initChart. Otherwise
     * each day becomes one bar whose x value is its list index.
     */
    private void renderBarChart(ArrayList<MileageDayData> mileageDays, double max_mileage) {
        if (null == mileageDays) {
            binding.bcMileageStatistics.setData(null);
        } else {
            ArrayList<BarEntry> values = new ArrayList<>();
            String[] labels = new String[mileageDays.size()];

            for (int i = 0; i < mileageDays.size(); i++) {
                String date = mileageDays.get(i).getDay();
                // The label is characters 5 through 9 of the day string; an empty or shorter
                // string leaves that label null.
                if (!StringUtils.isEmpty(date) && date.length() >= 10) {
                    labels[i] = date.substring(5, 10);
                }
                // Mileage is divided by 1000 for the bar height, and the y-axis maximum uses the
                // same scaling.
                float val = (float) mileageDays.get(i).getMileage() / 1000f;

                values.add(new BarEntry(i, val));
            }

            BarDataSet set1 = new BarDataSet(values, "bar");
            set1.setDrawValues(false);

            BarData data = new BarData(set1);
            binding.bcMileageStatistics.setData(data);

            XAxis xAxis = binding.bcMileageStatistics.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // Axis values are truncated to an index into labels; anything outside the
                    // array gets an empty label.
                    int index = (int) value;
                    if (index >= 0 && index < labels.length) return labels[index];
                    return "";
                }
            });

            // The more days there are, the further the chart starts zoomed in
            int dataLength = mileageDays.size();
            // For example, 30 days start at 4x horizontal zoom, 15 days at 2x, and 11 days or
            // fewer unzoomed.
            if (dataLength > 20) {
                binding.bcMileageStatistics.setScaleMinima(4f, 1f);
            } else if (dataLength > 11) {
                binding.bcMileageStatistics.setScaleMinima(2f, 1f);
            } else {
                binding.bcMileageStatistics.setScaleMinima(1f, 1f);
            }

            binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);

            AxisBase axis = binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.LEFT);
            axis.setDrawGridLines(true);
            axis.setGridColor(ColorUtils.getColor(R.color.device_detail_section_bg));
            axis.setGranularity(1f);
            // The top sits 3 above the largest scaled value: a max of 12500 gives 12.5 + 3 = 15.5.
            axis.setAxisMaximum((float) max_mileage / 1000 + 3f);
            axis.setAxisMinimum(0);
            axis.setAxisLineColor(Color.TRANSPARENT);

            set1.setColor(ColorUtils.getColor(R.color.chart_bar_primary));

            binding.bcMileageStatistics.animateY(500);
        }
        // Runs in both branches, so clearing the data also redraws the chart.
        binding.bcMileageStatistics.notifyDataSetChanged();
        binding.bcMileageStatistics.invalidate();
    }


    /**
     * Sends two requests, a total and a per-day detail, over the same range converted to UTC.
     * Appending ":00" and ":59" makes the end minute inclusive. One progress indicator covers both
     * requests.
     */
    public final void reloadStatistics() {
        if (!("".equals(carId))) {
            showProgress();
            viewModel.fetchMileageTotal(carId,
                    DateUtils.convertLocalToUtcDateTime(binding.include.tvStartTime.getText().toString()+ ":00"),
                    DateUtils.convertLocalToUtcDateTime(binding.include.tvEndTime.getText().toString() + ":59"));
            viewModel.fetchMileageDetail(carId,
                    DateUtils.convertLocalToUtcDateTime(binding.include.tvStartTime.getText().toString() + ":00"),
                    DateUtils.convertLocalToUtcDateTime(binding.include.tvEndTime.getText().toString() + ":59"));
        }
    }

    public final void onStartTimeClick(View v) {
        showStartPicker();
    }

    public final void onEndTimeClick(View v) {
        showEndPicker();
    }

    public final void onChartZoomClick(View v) {
        FragmentActivity activity = requireActivity();
        if (activity != null) {
            // The full-screen activity reads the list from AppStore, so it must be stored before
            // start is called.
            AppStore.Companion.setMileageDays(mileageDays);
            MileageChartFullScreenActivity.Companion.start(activity);
        }
    }

    public final void showStartPicker() {
        // The isAdded check stops a quick second tap from showing a dialog fragment that is
        // already added, which would fail.
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    public final void showEndPicker() {
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        // Ends the progress indicator started by reloadStatistics and shows the server message as
        // a toast.
        hideProgress();
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void refresh() {
        // Only shows the permission toast; nothing is reloaded.
        ToastUtils.showShort(R.string.permission_error);
    }

    /**
     * Combines the picked start with the current end, read back from its text view, and passes
     * true to buildDateRange. A null result leaves both texts unchanged with no reload; otherwise
     * the returned pair replaces both texts.
     */
    public final void applyStartDate(Date selectedDate) {
        long endMillis = DateUtils.parseMinuteMillis(binding.include.tvEndTime.getText().toString());
        Pair<String, String> range = TimePickerHelper.INSTANCE.buildDateRange(this.context, selectedDate, endMillis, true);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            reloadStatistics();
        }
    }

    /**
     * Mirrors applyStartDate: passes the picked end with the current start and false.
     */
    public final void applyEndDate(Date selectedDate) {
        long startMillis = DateUtils.parseMinuteMillis(binding.include.tvStartTime.getText().toString());
        Pair<String, String> range = TimePickerHelper.INSTANCE.buildDateRange(this.context, selectedDate, startMillis, false);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            reloadStatistics();
        }
    }

    @Override
    public void showMileageDetail(List<MileageDayData> data) {
        // dayCount counts days with nonzero mileage, and max starts from the first entry. For
        // example, mileages 0, 1500 and 800 give dayCount 2 and max 1500.
        mileageDays = (ArrayList<MileageDayData>) data;
        int dayCount = 0;
        if (CollectionUtils.isNotEmpty(data)) {
            double max = data.get(0).getMileage();

            for (MileageDayData mileageDay : data) {
                if (mileageDay.getMileage() != 0.0) {
                    dayCount++;
                }
                if (max < mileageDay.getMileage()) {
                    max = mileageDay.getMileage();
                }
            }

            // The marker gets the list before the chart is rendered from that same list.
            marker.setMileageList((ArrayList<MileageDayData>) data);
            renderBarChart((ArrayList<MileageDayData>) data, max);
        } else {
            renderBarChart(null, 0);
        }

        // With no data, dayCount stays 0, so the label reads zero days.
        String days = dayCount + getString(R.string.daySmall);

        SpannableStringBuilder spDays = new SpannableStringBuilder(days);
        // The whole text is 14sp. The next two spans raise the numeric prefix to 24sp bold, for
        // example the first two characters when dayCount is 12.
        spDays.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0, days.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spDays.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), 0, (dayCount + "").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spDays.setSpan(new StyleSpan(Typeface.BOLD), 0, (dayCount + "").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTravelDays.setText(spDays);
    }

    @Override
    public void showMileageTotal(MileageStatisticsTotalData mileageStatisticsTotalData) {
        // The progress indicator started in reloadStatistics is hidden here and in showError.
        hideProgress();
        // The totals are strings, so the length of each getter's value marks the prefix that is
        // enlarged and bolded.
        String oil = mileageStatisticsTotalData.getFuelConsumptionSum() + "L";
        String stay = mileageStatisticsTotalData.getStops() + getString(R.string.meal);
        String speed = mileageStatisticsTotalData.getOverSpeeds() + getString(R.string.meal);

        SpannableStringBuilder spOil = new SpannableStringBuilder(oil);
        spOil.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0, oil.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spOil.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), 0, mileageStatisticsTotalData.getFuelConsumptionSum().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spOil.setSpan(new StyleSpan(Typeface.BOLD), 0, mileageStatisticsTotalData.getFuelConsumptionSum().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spStay = new SpannableStringBuilder(stay);
        spStay.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0, stay.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spStay.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), 0, mileageStatisticsTotalData.getStops().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spStay.setSpan(new StyleSpan(Typeface.BOLD), 0, mileageStatisticsTotalData.getStops().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spSpeed = new SpannableStringBuilder(speed);
        spSpeed.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14)), 0, speed.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spSpeed.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(24)), 0, mileageStatisticsTotalData.getOverSpeeds().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spSpeed.setSpan(new StyleSpan(Typeface.BOLD), 0, mileageStatisticsTotalData.getOverSpeeds().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.tvTotalOilVolume.setText(spOil);
        binding.tvTotalStaying.setText(spStay);
        binding.tvTotalSpeeding.setText(spSpeed);
        // Scene type 18 shows the stop count in the speeding slot
        if (AppStore.Companion.getCurrentDevice() != null && 18 == AppStore.Companion.getCurrentDevice().getSceneType()) {
            binding.tvTotalSpeeding.setText(spStay);
        }
        // Total mileage is set as plain text with no size or bold spans.
        binding.tvTotalMileageNumber.setText(mileageStatisticsTotalData.getTotalMileage());
    }

}
