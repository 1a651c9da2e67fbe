/*
 * Shows driving statistics for one vehicle over a time range held as text in two fields:
 * fetchMileageData parses those fields and asks the view model for daily mileage and for totals.
 * The view model answers through the ViewCallback methods here, which hide the progress indicator,
 * fill the summary texts and rebuild the bar chart. mileageList and markerView carry the last
 * daily list between the chart, its marker and the full-screen view. The order matters: onAttach
 * stores the context, onCreate reads the car id and builds the view model, and onViewCreated
 * prepares the chart and fields before the first fetch.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.MileageDayData;
import com.valrevan.gps.bean.statistics.MileageStatisticsTotalData;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentMileageStatisticBinding;
import com.valrevan.gps.module.statistic.MileageChartFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.MilesStatisticViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.DateRangePicker;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.widget.MileageMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class MilesStatisticFragment extends BaseFragment<FragmentMileageStatisticBinding> implements MilesStatisticViewModel.ViewCallback{
    /**
     * Created in onCreate with this fragment as its callback; onDestroy detaches the callback
     * again.
     */
    public MilesStatisticViewModel viewModel;
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    /**
     * Saved in onAttach and used by initChart, initTimePickers and the range checks, so those must
     * run while the fragment is attached.
     */
    public Context context;
    /**
     * Built in initChart and given each non-empty daily list so its popup can read the entry
     * behind a touched bar.
     */
    public MileageMarkerView markerView;
    /**
     * Last daily list received, starting empty, so opening the full-screen chart before any load
     * hands over an empty list.
     */
    public ArrayList<MileageDayData> mileageList = new ArrayList<>();
    /**
     * An empty id makes fetchMileageData do nothing.
     */
    public String carId = "";

    /**
     * The "carId" key must match the one onCreate reads back.
     */
    public static MilesStatisticFragment newInstance(String carId) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        MilesStatisticFragment fragment = new MilesStatisticFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 无数据提示
     */
    @Override
    public void showNoData() {
        hideProgress();
        ToastUtils.showShort(R.string.no_data_tip);
    }

    /**
     * 错误提示
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void showErrorMessage(int code, String msg) {
        hideProgress();
        ToastUtils.showShort( msg);
    }

    /**
     * 里程统计总数据加载成功
     */
    @Override
    public void onTotalLoaded(MileageStatisticsTotalData data) {
        hideProgress();
        // The totals arrive as strings, so their lengths mark the number prefix to style; for
        // example a fuel sum of "12.5" gives "12.5L" with four characters in bold.
        String oil = data.getFuelConsumptionSum() + "L";
        String parking = data.getStops() + getString(R.string.times);
        String speeding = data.getOverSpeeds() + getString(R.string.times);
        SpannableStringBuilder oilStyle = new SpannableStringBuilder(oil);
        oilStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12f)), 0, oil.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The 12sp span covers the whole text, including the unit, and the 14sp span covers only
        // the numeric prefix.
        oilStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14f)), 0, data.getFuelConsumptionSum().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        oilStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getFuelConsumptionSum().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder parkingStyle = new SpannableStringBuilder(parking);
        parkingStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12f)), 0, parking.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        parkingStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14f)), 0, data.getStops().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        parkingStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getStops().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder speedingStyle = new SpannableStringBuilder(speeding);
        speedingStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12f)), 0, speeding.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        speedingStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14f)), 0, data.getOverSpeeds().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        speedingStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, data.getOverSpeeds().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTotalOilVolume.setText(oilStyle);
        binding.tvTotalStaying.setText(parkingStyle);
        binding.tvTotalSpeeding.setText(speedingStyle);
        binding.tvTotalMileageNumber.setText(data.getTotalMileage());
    }

    /**
     * 里程数据加载
     */
    @Override
    public void onMileageDaysLoaded(List<MileageDayData> list) {
        mileageList = (ArrayList<MileageDayData>) list;
        // Stays 0 for an empty or null list, and that 0 is passed on to updateChart.
        double maxMile = 0;
        int mileageDays = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            // Seeding with the first entry rather than 0 keeps the maximum right even if every
            // value is below zero.
            maxMile = list.get(0).getMileage();
            for (MileageDayData mileageDayData : list) {
                // Counts only days with non-zero mileage; for mileages 0, 5200 and 12800 the
                // result is 2 travel days and a maximum of 12800.
                if (mileageDayData.getMileage() != 0) {
                    mileageDays++;
                }
                if (maxMile < mileageDayData.getMileage()) {
                    maxMile = mileageDayData.getMileage();
                }
            }
            markerView.setMileageList((ArrayList<MileageDayData>) list);
            updateChart((ArrayList<MileageDayData>) list, maxMile);
        } else {
            // A null list makes updateChart clear the chart data, and the day counter below still
            // shows 0.
            updateChart(null, maxMile);
        }

        String days = mileageDays + getString(R.string.days);
        SpannableStringBuilder daysStyle = new SpannableStringBuilder(days);
        daysStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12f)), 0, days.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The number length is taken from the count itself, because the localized "days" suffix
        // can be of any length.
        daysStyle.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(14f)), 0, String.valueOf(mileageDays).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        daysStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(mileageDays).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTravelDays.setText(daysStyle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Bundle data = getArguments();
        if (data != null) {
            carId = data.getString("carId");
        }
        // The view model lives with the fragment, not the view, and reports back only through the
        // callback set on the next line.
        viewModel = new MilesStatisticViewModel();
        viewModel.setViewCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Clearing the callback stops a late response from reaching a destroyed fragment and
            // its binding.
            viewModel.setViewCallback(null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both setups must precede the fetch: the callbacks use markerView, and the fetch reads
        // the texts that initTimePickers writes.
        initChart();
        initTimePickers();
        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        binding.flChartZoom.setOnClickListener(this::onChartZoomClick);
        fetchMileageData();
    }

    public final void fetchMileageData() {
        // Both requests are sent together; each callback hides the progress indicator on its own.
        if (!"".equals(carId)) {
            showProgress();
            // The fields hold minute precision, so ":00" and ":59" are appended to make the range
            // run from the first second of the start minute to the last second of the end minute.
            viewModel.loadMileageDays(carId, DateUtils.parseDateTime(binding.include.tvStartTime.getText().toString() + ":00"),
                    DateUtils.parseDateTime(binding.include.tvEndTime.getText().toString() + ":59"));
            viewModel.loadTotal(carId, DateUtils.parseDateTime(binding.include.tvStartTime.getText().toString() + ":00"),
                    DateUtils.parseDateTime(binding.include.tvEndTime.getText().toString() + ":59"));
        }
    }

    public final void initChart() {
        binding.bcMileageStatistics.setNoDataText(getString(R.string.no_data_tip_night_home));
        binding.bcMileageStatistics.getDescription().setEnabled(false);
        binding.bcMileageStatistics.getLegend().setEnabled(false);
        binding.bcMileageStatistics.setBackgroundColor(Color.WHITE);
        binding.bcMileageStatistics.getXAxis().setDrawGridLines(false);
        binding.bcMileageStatistics.setDragYEnabled(true);
        binding.bcMileageStatistics.setScaleXEnabled(true);

        // Built after the chart settings and tied to the chart so that it can place its popup over
        // the chart.
        markerView = new MileageMarkerView(context,R.layout.custom_marker_view);
        markerView.setChartView(binding.bcMileageStatistics);
    }

    public final void initTimePickers() {
        // These texts are the only record of the selected range; fetchMileageData and the
        // date-change handlers parse them back.
        binding.include.tvStartTime.setText(DateUtils.getBeforeDayAllTime(6));
        binding.include.tvEndTime.setText(DateUtils.getCurrentDateMinuteString());

        DateRangePicker picker = DateRangePicker.INSTANCE;
        startTimePicker = picker.createPicker(context.getResources(), R.string.movement_start, this::onEndTimePicked);
        endTimePicker = picker.createPicker(context.getResources(), R.string.movement_end, this::onStartTimePicked);
    }

    private void onStartTimeClick(View v) {
        showStartTimePicker();
    }

    private void onEndTimeClick(View v) {
        showEndTimePicker();
    }

    public final void showStartTimePicker() {
        // Checking isAdded keeps a quick double tap from showing the same dialog fragment twice.
        if (!startTimePicker.isAdded()) {
            startTimePicker.show(getChildFragmentManager(), "start");
        }
    }

    public final void showEndTimePicker() {
        if (!endTimePicker.isAdded()) {
            endTimePicker.show(getChildFragmentManager(), "end");
        }
    }

    /**
     * 跳转到里程图表全屏界面
     *
     * @param v View对象
     */
    private void onChartZoomClick(View v) {
        FragmentActivity activity = getActivity();
        // Without an activity, as after detaching, the tap is ignored.
        if (activity != null) {
            // The list is put in AppStore before the activity starts. It is not passed
            // through the intent.
            AppStore.Companion.setMileageDays(mileageList);
            MileageChartFullScreenActivity.Companion.start(activity);
        }
    }

    private void onStartTimePicked(TimePickerDialog view, long millis) {
        onStartDateChanged(new Date(millis));
    }

    private void onEndTimePicked(TimePickerDialog view, long millis) {
        onEndDateChanged(new Date(millis));
    }

    public final void onStartDateChanged(Date date) {
        long end = DateUtils.parseMinuteMillis(binding.include.tvStartTime.getText().toString());
        Pair<String, String> range = DateRangePicker.INSTANCE.pickRange(context, date, end, false);
        // A null range leaves both fields unchanged and sends no new request.
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            fetchMileageData();
        }
    }

    public final void onEndDateChanged(Date date) {
        long start = DateUtils.parseMinuteMillis(binding.include.tvEndTime.getText().toString());
        Pair<String, String> range = DateRangePicker.INSTANCE.pickRange(context, date, start, true);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            fetchMileageData();
        }
    }

    public final void updateChart(ArrayList<MileageDayData> list, double maxValue) {
        if (list == null) {
            binding.bcMileageStatistics.setData(null);
        } else {
            ArrayList<BarEntry> mileageList = new ArrayList<>();
            // Holds one x-axis label per bar, indexed the same way as the entries.
            final String[] dateValues = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                String day = list.get(i).getDay();
                // Only day strings of at least ten characters get a label, taken from characters 5
                // to 9; shorter or empty strings leave that slot unset.
                if (!StringUtils.isEmpty(day) && day.length() >= 10) {
                    dateValues[i] = day.substring(5, 10);
                }
                // Mileage is divided by 1000 for the bars, so 12800 becomes a bar of 12.8.
                float value = (float) list.get(i).getMileage() / 1000;
                BarEntry barEntry = new BarEntry(i, value);
                mileageList.add(barEntry);
            }

            BarDataSet set = new BarDataSet(mileageList, "bar");
            set.setDrawValues(false);
            BarData barData = new BarData(set);
            binding.bcMileageStatistics.setData(barData);

            XAxis xAxis = binding.bcMileageStatistics.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Bar x values are list indexes, so the formatter maps each index back to its label
            // and returns an empty string for positions outside the list.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int index = (int) value;
                    if (index >= 0 && index < dateValues.length) {
                        return dateValues[index];
                    } else {
                        return "";
                    }
                }
            });

            // Longer ranges open zoomed in so the bars stay readable: 30 days start at 4x, 15 days
            // at 2x and 7 days at 1x, while the chart still allows horizontal scaling.
            if (list.size() > 20) {
                binding.bcMileageStatistics.setScaleMinima(4f, 1f);
            } else if (list.size() > 11) {
                binding.bcMileageStatistics.setScaleMinima(2f, 1f);
            } else {
                binding.bcMileageStatistics.setScaleMinima(1f, 1f);
            }

            binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);
            YAxis yAxis = binding.bcMileageStatistics.getAxis(YAxis.AxisDependency.LEFT);
            yAxis.setDrawGridLines(true);
            yAxis.setGridColor(ColorUtils.getColor(R.color.colorLayoutBg));
            yAxis.setGranularity(1f);
            // The maximum uses the same division by 1000 plus 3 units of headroom; a largest day
            // of 12800 gives a top of 15.8.
            yAxis.setAxisMaximum((float) maxValue / 1000 + 3f);
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisLineColor(Color.TRANSPARENT);
            set.setColor(ColorUtils.getColor(R.color.common_blue));
            binding.bcMileageStatistics.animateY(500);
        }
        // Runs for both the cleared and the filled case, so the chart recalculates and redraws
        // after every update.
        binding.bcMileageStatistics.notifyDataSetChanged();
        binding.bcMileageStatistics.invalidate();
    }

}
