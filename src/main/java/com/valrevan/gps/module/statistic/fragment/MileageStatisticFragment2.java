/*
 * Shows a bar chart of per-day mileage for one car over a chosen time range, with the total
 * distance above it. When the current device's data service status is 1, it reads the start and
 * end text views, converts them to UTC and asks the view model for movement statistics. The view
 * model answers through showMoveStatistics, showError or refresh, and each of these clears the
 * pending flag and hides progress. Otherwise it shows a purchase panel and a fixed sample chart.
 * Picking either date rewrites both text views and starts a new request, and the zoom button
 * stores mileageDays in AppStore before opening the full-screen chart.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.MileageDayData;
import com.valrevan.gps.bean.statistics.PhoneMoveSta;
import com.valrevan.gps.databinding.FragmentStayStatisticBinding;
import com.valrevan.gps.module.pay.ExtraServiceActivity;
import com.valrevan.gps.module.statistic.MileageChartFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.MoveStatisticsViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.FormatUtils;
import com.valrevan.gps.util.TimePickerHelper;
import com.valrevan.gps.util.LocationUtils;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives view model callbacks only between onViewCreated, which sets it as the view, and
 * onDestroyView, which removes it.
 */
public class MileageStatisticFragment2
        extends BaseFragment<FragmentStayStatisticBinding>
        implements MoveStatisticsViewModel.MoveStatisticsView {
    public Context context;
    /**
     * Stays empty when no arguments are given, and requestMileage then sends nothing;
     * Bundle.getString returns null for a missing key, which StringUtils.isEmpty also counts as
     * empty.
     */
    public String carId = "";
    /**
     * Days currently drawn. showMoveStatistics replaces the list, the zoom button hands it to the
     * full-screen chart, and clearData and onDestroyView empty it.
     */
    public ArrayList<MileageDayData> mileageDays = new ArrayList<>();
    public MoveStatisticsViewModel viewModel;
    public TimePickerDialog endPicker;
    public TimePickerDialog startPicker;
    /**
     * True only while a request from requestMileage awaits its answer, so resetPending calls
     * hideProgress once for each showProgress.
     */
    public boolean queryPending = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            carId = args.getString("carId");

        }
        // Created once per fragment instance; its view is attached later, in onViewCreated, once
        // the binding exists.
        viewModel = new MoveStatisticsViewModel();
    }

    @Override
    public void onDestroyView() {
        // Removing the view stops later answers from reaching a binding that no longer exists.
        if (viewModel != null) viewModel.setView(null);
        // Hides the progress indicator if a request was still outstanding when the view went away.
        resetPending();
        mileageDays.clear();
        super.onDestroyView();
    }

    /**
     * The argument is read back in onCreate under the same "carId" key.
     */
    public static MileageStatisticFragment2 newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        MileageStatisticFragment2 fragment = new MileageStatisticFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before initViews, because initViews may call requestMileage, whose answer
        // comes back through this view.
        viewModel.setView(this);
        initViews();
    }

    private void initViews() {
        // Chart and text views are set up first because requestMileage reads the time range
        // straight from the text views.
        setupChart();
        setupPickers();

        // Only members of the statistics service see real data; others get a sample chart
        if (LocationUtils.getDataServiceStatus(AppStore.Companion.getCurrentDevice()) == 1) {
            binding.include.tvStartTime.setOnClickListener(v -> onStartClick(v));
            binding.include.tvEndTime.setOnClickListener(v -> onEndClick(v));
            binding.llNotBuy.getRoot().setVisibility(View.GONE);
            binding.flChartZoom.setOnClickListener(v -> onChartZoomClick(v));
            // Loads the range that setupPickers just wrote into the two text views.
            requestMileage();
            return;
        }
        binding.llNotBuy.getRoot().setVisibility(View.VISIBLE);
        binding.llNotBuy.btBuy.setOnClickListener(v -> onBuyClick(v));
        binding.llNotBuy.getRoot().setOnClickListener(v -> onMemberClick(v));
        showSampleChart();
    }

    private void setupChart() {
        binding.bcMileageStatistics.setFitBars(true);
        binding.bcMileageStatistics.setNoDataText(getString(2131888185));
        binding.bcMileageStatistics.getDescription().setEnabled(false);
        binding.bcMileageStatistics.getLegend().setEnabled(false);
        binding.bcMileageStatistics.setBackgroundColor(-1);
        binding.bcMileageStatistics.getXAxis().setDrawGridLines(false);
        // Zoom and drag are enabled here, while showChart sets the scale minima that decide how
        // far zoomed in the chart starts.
        binding.bcMileageStatistics.setDragYEnabled(true);
        binding.bcMileageStatistics.setScaleXEnabled(true);
    }

    private void setupPickers() {
        // These text views hold minute-precision strings. requestMileage and the update methods
        // parse them back, so their format must stay in step with DateUtils.
        binding.include.tvStartTime.setText(DateUtils.getBeforeDayAllTime(6));
        binding.include.tvEndTime.setText(DateUtils.getCurrentDateMinuteString());
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        startPicker =
                helper.createTitlePicker(
                        context.getResources(),
                        2131888704,
                        (dialog, millis) -> onStartPicked(dialog, millis));

        endPicker =
                helper.createTitlePicker(
                        context.getResources(),
                        2131888699,
                        (dialog, millis) -> onEndPicked(dialog, millis));
    }

    private void onStartPicked(TimePickerDialog dialog, long millis) {
        updateStartDate(new Date(millis));
    }

    private void onStartClick(View view) {
        showStartPicker();
    }

    private void onEndClick(View view) {
        showEndPicker();
    }

    /**
     * Clears the old total and chart first, so stale results never show while the new query runs.
     * The start text gets ":00" and the end ":59", so the whole end minute counts; an end shown as
     * 12:30 becomes 12:30:59 local time before conversion to UTC.
     */
    private void requestMileage() {
        clearData();
        // With no car id nothing is sent and no progress is shown, so the cleared state remains.
        if (!StringUtils.isEmpty(carId)) {
            queryPending = true;
            showProgress();
            String startTime = DateUtils.convertLocalToUtcDateTime(binding.include.tvStartTime.getText().toString() + ":00");
            String endTime = DateUtils.convertLocalToUtcDateTime(binding.include.tvEndTime.getText().toString() + ":59");
            viewModel.fetchMoveStatistics(carId, startTime, endTime);
        }
    }

    @Override
    public void showMoveStatistics(PhoneMoveSta movement) {
        if (getView() == null) return;
        resetPending();
        mileageDays.clear();
        if (movement == null) {
            binding.tvTotalMileageNumber.setText("0km");
            showChart(null, 0);
        } else {
            // The total is divided by 1000 and rounded to two decimals; 12345 gives 12.345 before
            // rounding.
            double totalMileageKm = FormatUtils.roundTo2Decimals(movement.getTotalMileage() / 1000.0);
            binding.tvTotalMileageNumber.setText(String.format("%skm", totalMileageKm));
            List<PhoneMoveSta.Data> dataList = movement.getList();
            if (CollectionUtils.isEmpty(dataList)) {
                showChart(null, 0);
            } else {
                ArrayList<MileageDayData> daysStats = toMileageDays(dataList);
                if (CollectionUtils.isEmpty(daysStats)) {
                    showChart(null, 0);
                } else {
                    // Replaced only when at least one day survives toMileageDays, so the zoom
                    // button opens only when there is data.
                    mileageDays = daysStats;
                    if (CollectionUtils.isNotEmpty(daysStats)) {
                        // The maximum stays in raw units because showChart divides it by 1000
                        // itself; if every day is zero it stays 0.
                        double maxMileage = 0.0;
                        for (MileageDayData dayStat : daysStats) {
                            if (dayStat != null) {
                                double currentMileage = dayStat.getMileage();
                                if (currentMileage > maxMileage) {
                                    maxMileage = currentMileage;
                                }
                            }
                        }
                        showChart(daysStats, maxMileage);
                    }
                }
            }
        }
    }

    @Override
    public void showError(int code, String message) {
        if (getView() == null) return;
        resetPending();
        clearData();
        ToastUtils.showShort(message);
    }

    @Override
    public void refresh() {
        if (getView() == null) return;
        resetPending();
        clearData();
        ToastUtils.showShort(2131888171);
    }

    /**
     * "-" marks "no result yet" for the total, and clearing the chart brings back its no-data
     * text.
     */
    public final void clearData() {
        mileageDays.clear();
        binding.tvTotalMileageNumber.setText("-");
        binding.bcMileageStatistics.clear();
    }

    public final void resetPending() {
        if (queryPending) {
            queryPending = false;
            hideProgress();
        }
    }

    /**
     * Null items are skipped, so the result can be shorter than the source; a null or empty source
     * gives an empty list, never null.
     */
    public final ArrayList<MileageDayData> toMileageDays(List<PhoneMoveSta.Data> source) {
        ArrayList<MileageDayData> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(source)) {
            for (PhoneMoveSta.Data item : source) {
                if (item == null) continue;
                result.add(new MileageDayData(item.getStartTime(), item.getMileage()));
            }
        }
        return result;
    }

    /**
     * Passes the picked start and the current end to buildDateRange. When it returns null, both
     * text views and the data stay unchanged. Otherwise both views are written from the returned
     * pair, start first, and the range is queried again.
     */
    private void updateStartDate(Date date) {
        long endMillis = DateUtils.parseMinuteMillis(binding.include.tvEndTime.getText().toString());
        kotlin.Pair<String, String> range =
                TimePickerHelper.INSTANCE.buildDateRange(context, date, endMillis, true);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());

            requestMileage();
        }
    }

    /**
     * Mirror of updateStartDate: it passes the picked end with the current start and false instead
     * of true, and still reads the pair back as start, then end.
     */
    private void updateEndDate(Date date) {
        long startMillis = DateUtils.parseMinuteMillis(binding.include.tvStartTime.getText().toString());
        kotlin.Pair<String, String> range =
                TimePickerHelper.INSTANCE.buildDateRange(context, date, startMillis, false);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());

            requestMileage();
        }
    }

    /**
     * The isAdded check keeps a second tap from showing a dialog fragment that is already added,
     * which would fail.
     */
    private void showStartPicker() {
        if (!startPicker.isAdded()) startPicker.show(getChildFragmentManager(), "start");
    }

    private void showEndPicker() {
        if (!endPicker.isAdded()) endPicker.show(getChildFragmentManager(), "end");
    }

    public final void onEndPicked(TimePickerDialog dialog, long millis) {
        updateEndDate(new Date(millis));
    }

    /**
     * A null list sets empty chart data. Labels take characters 5 to 9 of each day, so a day
     * string of the form yyyy-MM-dd yields MM-dd; shorter strings leave a null label. Only
     * positive mileages become bars, each at x equal to its list index, so labels stay lined up
     * with bars even when zero days are skipped.
     */
    private void showChart(ArrayList<MileageDayData> days, double maxMileage) {
        String[] dates = null;

        if (days == null) {
            binding.bcMileageStatistics.setData(null);
        } else {
            ArrayList<BarEntry> entries = new ArrayList<>();
            int count = days.size();
            dates = new String[count];
            for (int i = 0; i < days.size(); i++) {
                String day = days.get(i).getDay();
                if (!StringUtils.isEmpty(day) && day.length() >= 10) {
                    dates[i] = day.substring(5, 10);
                }
                double mileage = days.get(i).getMileage();
                if (mileage > 0) {
                    entries.add(new BarEntry(i, (float) (mileage / 1000.0)));
                }
            }

            // If every day is zero, the chart is cleared and the method returns before
            // notifyDataSetChanged, leaving the no-data text.
            if (entries.isEmpty()) {
                binding.bcMileageStatistics.clear();
                return;
            }

            BarDataSet set1 = new BarDataSet(entries, "bar");
            set1.setDrawValues(false);
            set1.setHighLightColor(ColorUtils.getColor(2131100125));
            set1.setHighLightAlpha(255);
            BarData data = new BarData(set1);

            data.setBarWidth(0.5f); // set custom bar width

            binding.bcMileageStatistics.setData(data);

            // The anonymous formatter needs an effectively final reference to the label array.
            final String[] finalDates = dates;
            XAxis xAxis = binding.bcMileageStatistics.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisLineColor(ColorUtils.getColor(2131099915));
            xAxis.setTextColor(ColorUtils.getColor(2131099915));
            xAxis.setValueFormatter(
                    new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // Axis values outside the array, such as padding on either side of the
                            // bars, get an empty label.
                            int index = (int) value;
                            if (index >= 0 && index < finalDates.length) {
                                return finalDates[index];
                            }
                            return "";
                        }
                    });
            // Longer ranges start zoomed in: 25 days gives a minimum X scale of 4, 15 days gives
            // 2, and 7 days shows everything at once.
            if (count > 20) {
                binding.bcMileageStatistics.setScaleMinima(4f, 1f);
            } else if (count > 11) {
                binding.bcMileageStatistics.setScaleMinima(2f, 1f);
            } else {
                binding.bcMileageStatistics.setScaleMinima(1f, 1f);
            }

            YAxis leftAxis = binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.LEFT);

            binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);

            leftAxis.setDrawGridLines(true);
            leftAxis.setGridColor(ColorUtils.getColor(2131099915));
            leftAxis.setGranularity(1f); // 设置Y轴的切割间隔
            // The axis top is the largest day divided by 1000, plus 3; showSampleChart passes
            // 220000, giving 223.
            leftAxis.setAxisMaximum(((float) maxMileage / 1000) + 3);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisLineColor(0);
            leftAxis.setTextColor(ColorUtils.getColor(2131099915));

            set1.setColor(ColorUtils.getColor(2131100125));

            binding.bcMileageStatistics.animateY(500);
        }
        binding.bcMileageStatistics.notifyDataSetChanged();
        binding.bcMileageStatistics.invalidate();
    }

    /**
     * Used only when the device lacks the data service. SpanUtils writes the styled sample total
     * onto the text view itself, and the maximum passed in is above every sample day, so the bars
     * keep headroom.
     */
    private void showSampleChart() {
        SpanUtils spanUtils =
                SpanUtils.with(binding.tvTotalMileageNumber)
                        .append("89")
                        .setFontSize(24, true)
                        .append("km")
                        .setFontSize(14, true);
        spanUtils.create();

        ArrayList<MileageDayData> dataList = new ArrayList<>();

        MileageDayData temp1 = new MileageDayData("2023-12-27", 90000);
        MileageDayData temp2 = new MileageDayData("2023-12-28", 45000);
        MileageDayData temp3 = new MileageDayData("2023-12-29", 120000);
        MileageDayData temp4 = new MileageDayData("2023-12-30", 20000);
        MileageDayData temp5 = new MileageDayData("2023-12-31", 190000);
        MileageDayData temp6 = new MileageDayData("2024-01-01", 60000);
        MileageDayData temp7 = new MileageDayData("2024-01-02", 40000);

        dataList.add(temp1);
        dataList.add(temp2);
        dataList.add(temp3);
        dataList.add(temp4);
        dataList.add(temp5);
        dataList.add(temp6);
        dataList.add(temp7);

        showChart(dataList, 220000);
    }

    /**
     * The full-screen activity gets the days through AppStore, so they must be stored before it
     * starts; with no days nothing opens.
     */
    public final void onChartZoomClick(View view) {
        FragmentActivity context = requireActivity();
        if (context == null) {
            return;
        }
        if (mileageDays.isEmpty()) {
            return;
        }
        AppStore.Companion.setMileageDays(mileageDays);
        MileageChartFullScreenActivity.Companion.start(context);
    }

    /**
     * Forwards to the panel's own click, so the buy button and the panel open the same screen.
     */
    public final void onBuyClick(View view) {
        binding.llNotBuy.getRoot().performClick();
    }

    public final void onMemberClick(View view) {
        // Opens the extra service screen for this car with the data-statistics member entry.
        ExtraServiceActivity.Companion.startActivity(carId, 0, "DATA_STATISTICS_MEMBER", false);
    }
}
