/*
 * Shows a vehicle's voltage history over a chosen time range as a line chart, with a second line
 * marking points whose status is "5". onViewCreated binds the views, sets the default range and
 * pickers, wires the clicks, configures the chart and then loads. Each picker choice goes through
 * applyTimeRange, which checks the range and reloads on success. The view model answers through
 * the VoltageListener callbacks, and onHistoryLoaded rebuilds the chart. historyList holds the
 * last loaded list, which the full-screen button hands over through GlobalValue.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.History;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentVoltageAnalysisBinding;
import com.valrevan.gps.module.statistic.VoltageAnalysisFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.VoltageAnalysisViewModel;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.DecimalUtils;
import com.valrevan.gps.util.DatePickerUtils;
import com.valrevan.gps.util.ExDataUtils;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.widget.HistoryMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import kotlin.Pair;

/**
 * 电压分析
 */
public class VoltageAnalysisFragment extends BaseFragment<FragmentVoltageAnalysisBinding> implements VoltageAnalysisViewModel.VoltageListener {

    private VoltageAnalysisViewModel viewModel;
    private TimePickerDialog startPicker, endPicker;
    /**
     * Comes from the "carId" argument in onCreate; if it stays empty or null, loadData sends no
     * request.
     */
    private String carId = "";
    /**
     * startTime and endTime mirror the two time views after each accepted change, but requests
     * read the view text directly.
     */
    private String startTime = "";
    private String endTime = "";
    private LineChart chart;
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * One formatted time per chart point, indexed like the entry x values. The X axis formatter
     * reads it. It is only assigned when a non-empty list loads.
     */
    private String[] timeLabels;

    /**
     * Replaced by the list from each load, including an empty one, so full screen always gets the
     * latest result.
     */
    private ArrayList<History> historyList = new ArrayList<>();

    private RelativeLayout noDataView;
    private ImageView dataIcon;
    private HistoryMarkerView chartMarker;

    private Context context;

    /**
     * The list goes through GlobalValue rather than the Intent, so the full-screen screen shows
     * whatever list was last loaded here.
     */
    private void onFullScreenClick(View v) {
        GlobalValue.Companion.setVoltageList(historyList);
        startActivity(new Intent(context, VoltageAnalysisFullScreenActivity.class));
    }

    private FrameLayout fullScreenButton;

    private void onStartTimeClick(View v) {
        showStartPicker(1);
    }

    private void onEndTimeClick(View v) {
        showEndPicker(1);
    }

    /**
     * Picker callbacks pass 1 for a start change and 2 for an end change, which is the choosePos
     * that applyTimeRange branches on.
     */
    private void onStartTimeSelected(TimePickerDialog timePickerDialog, long millseconds) {
        Date startDate = new Date(millseconds);
        applyTimeRange(startDate, 1);
    }

    private void onEndTimeSelected(TimePickerDialog timePickerDialog, long millseconds) {
        Date endDate = new Date(millseconds);
        applyTimeRange(endDate, 2);
    }

    /**
     * Must run after bindViews because it writes the time views. The default range runs from
     * DateUtils.getBeforeDayAllTime(6) to now.
     */
    private void initPickers() {
        startTime = DateUtils.getBeforeDayAllTime(6);
        startTimeView.setText(startTime);
        endTime = DateUtils.getCurrentAllTime(new Date());
        endTimeView.setText(endTime);

        // Both pickers are built once and reused, which is why the show methods check isAdded
        // before showing them.
        startPicker = DatePickerUtils.INSTANCE.createTimePicker(getActivity().getResources(), R.string.choose_start_time, (timePickerDialog, millseconds) -> onStartTimeSelected(timePickerDialog, millseconds));
        endPicker = DatePickerUtils.INSTANCE.createTimePicker(getActivity().getResources(), R.string.choose_end_time, (timePickerDialog, millseconds) -> onEndTimeSelected(timePickerDialog, millseconds));
    }

    private void setListeners() {
        fullScreenButton.setOnClickListener(v -> onFullScreenClick(v));
        startTimeView.setOnClickListener(v -> onStartTimeClick(v));
        endTimeView.setOnClickListener(v -> onEndTimeClick(v));
    }

    private void bindViews(View view) {
        fullScreenButton = view.findViewById(R.id.flFullScreen);

        startTimeView = view.findViewById(R.id.tvStartTime);
        endTimeView = view.findViewById(R.id.tvEndTime);

        chart = view.findViewById(R.id.lineChart);
        noDataView = view.findViewById(R.id.rlNoData);
        dataIcon = view.findViewById(R.id.ivData);
    }

    private void showEndPicker(int choosePos) {
        if (choosePos == 1) {
            // Showing a dialog fragment that is already added throws IllegalStateException, so a
            // second tap while the picker is open does nothing. Callers always pass 1.
            if (!endPicker.isAdded()) {
                endPicker.show(getChildFragmentManager(), "end");
            }
        }
    }

    private void showStartPicker(int choosePos) {
        if (choosePos == 1) {
            if (!startPicker.isAdded()) {
                startPicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    /**
     * Pairs the picked date with the other bound, read back from its view as minute-precision
     * text, and the boolean tells checkTimeRange which bound was picked. A null result leaves both
     * views unchanged and skips the reload. Otherwise the returned pair becomes the new start and
     * end.
     */
    private void applyTimeRange(Date date, int choosePos) {
        Pair<String, String> value;
        if (choosePos == 1) {
            // 修改了开始的
            String end = endTimeView.getText().toString();
            long endDate = DateUtils.parseMinuteMillis(end);
            value =
                    DatePickerUtils.INSTANCE.checkTimeRange(context, date, endDate, true);
        } else {
            // 修改了结束的
            String start = startTimeView.getText().toString();
            long startDate = DateUtils.parseMinuteMillis(start);
            value =
                    DatePickerUtils.INSTANCE.checkTimeRange(context, date, startDate, false);
        }
        if (value != null) {
            startTime = value.getFirst();
            endTime = value.getSecond();
            startTimeView.setText(value.getFirst());
            endTimeView.setText(value.getSecond());
            loadData();
        }
    }


    @Override
    public void onNetworkError() {
        hideProgress();
        ToastUtils.showShort(R.string.net_error);
    }

    private void reload() {
        loadData();
    }

    @Override
    public void onError(String msg) {
        hideProgress();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onHistoryLoaded(List<History> hisList) {
        hideProgress();
        // The cast requires the view model to deliver an ArrayList.
        historyList = (ArrayList<History>) hisList;
        if (CollectionUtils.isNotEmpty(hisList)) {
            timeLabels = new String[hisList.size()];
            chartMarker.setHistoryList((ArrayList<History>) hisList);
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            History history1 = hisList.get(0);
            // Seeded from the first point's "v" value, or 0 if it has none. The loop then raises
            // it to the largest parsed voltage.
            float maxV = 0;
            String exv = ExDataUtils.getValue(history1.getExData(), "v");
            if (!StringUtils.isEmpty(exv)) {
                String decimalV = DecimalUtils.format(exv);
                float dft = Float.parseFloat(decimalV);
                maxV = dft;
            }

            boolean hasVoltage = false;
            for (int i = 0; i < hisList.size(); i++) {
                History his = hisList.get(i);
                // Overwrites each History's point time in place with DateUtils.formatUtcDateTime
                // output. The objects stored in historyList, and later shown in full screen, carry
                // the reformatted time.
                his.setPointDt(DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", his.getPointDt()));
                timeLabels[i] = his.getPointDt();

                String exData = ExDataUtils.getValue(his.getExData(), "v");
                if (exData != "") {
                    hasVoltage = true;
                }
                // A point with no "v" value is plotted at 0.
                float dft = 0;
                if (!StringUtils.isEmpty(exData)) {
                    String decimalV = DecimalUtils.format(exData);
                    dft = Float.parseFloat(decimalV);
                }

                if (maxV < dft) {
                    maxV = dft;
                }

                values1.add(new Entry(i, dft));
                // The second series is a two-level signal: 10 when status is "5", otherwise 0, at
                // the same x index as the voltage point.
                values2.add(new Entry(i, (his.getStatus() != null && "5".equals(his.getStatus())) ? 10 : 0));
            }

            YAxis leftAxis = chart.getAxisLeft();
            // Y maximum snaps to 5, 10 or the next multiple of 10 above maxV. With 3.7 it is 5,
            // with 7.2 it is 10, and with 23.4, (int)23.4 / 10 gives 2, so the maximum is 30. An
            // exact 30 gives 40.
            if (maxV <= 5) {
                leftAxis.setAxisMaximum((float) 5);
            } else if (maxV > 5 && maxV <= 10) {
                leftAxis.setAxisMaximum((float) 10);
            } else {
                int max = (int) maxV / 10;
                leftAxis.setAxisMaximum((float) ((max + 1) * 10));
            }
            leftAxis.setAxisMinimum((float) 0);
            // Draws both lines only when hasVoltage was set for at least one point. Otherwise the
            // chart is cleared and the no-data view shown, even though the list had entries.
            if (hasVoltage) {
                LineDataSet set1, set2;
                List<ILineDataSet> dataSets = new LinkedList<>();
                set1 = createDataSet(values1, "voltage", ColorUtils.getColor(R.color.color_line_voltage));
                dataSets.add(set1);

                set2 = createDataSet(values2, "acc", ColorUtils.getColor(R.color.color_line_acc));
                dataSets.add(set2);

                LineData data = new LineData(dataSets);
                data.setValueTextSize(9f);
                data.setDrawValues(false);

                chart.setData(data);

                noDataView.setVisibility(View.GONE);
                // dataIcon is shown only while the chart holds data.
                dataIcon.setVisibility(View.VISIBLE);
            } else {
                chart.setData(null);
                noDataView.setVisibility(View.VISIBLE);
                dataIcon.setVisibility(View.GONE);
            }
            chart.invalidate();
        } else {
            chart.setData(null);
            chart.invalidate();
            noDataView.setVisibility(View.VISIBLE);
            dataIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key leaves carId null, which loadData treats like empty.
            carId = bundle.getString("carId");
            String machineName = bundle.getString("machineName");
        }
        // The fragment registers itself as the listener. onDestroy clears it so the view model
        // keeps no reference to a destroyed fragment.
        viewModel = new VoltageAnalysisViewModel();
        viewModel.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.setListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
        initPickers();
        setListeners();

        setupChart();

        // Runs the first load with the default range set by initPickers.
        reload();
    }

    /**
     * Builds one plain linear series with no value circles or horizontal highlight line. Both
     * series share this styling and differ only in label and color.
     */
    private LineDataSet createDataSet(ArrayList<Entry> values, String label, int color) {
        LineDataSet dataSet = new LineDataSet(values, label);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(5f);
        dataSet.setCircleColor(color);
        dataSet.setHighLightColor(Color.parseColor("#999999"));
        dataSet.setColor(color);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill base line follows the left axis minimum, which onHistoryLoaded sets to
                // 0.
                return chart.getAxisLeft().getAxisMinimum();
            }
        });
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        return dataSet;
    }

    private void loadData() {
        // This returns before showProgress, so a skipped request never leaves a loading indicator
        // showing.
        if (StringUtils.isEmpty(carId)) {
            return;
        }
        showProgress();
        // The view text has minute precision. Appending ":00" to the start and ":59" to the end,
        // for example 10:15 becoming 10:15:00 and 10:15:59, covers the whole last minute before
        // both go through convertLocalToUtcDateTime.
        viewModel.loadVoltageData(carId, DateUtils.convertLocalToUtcDateTime(startTimeView.getText().toString() + ":00"), DateUtils.convertLocalToUtcDateTime(endTimeView.getText().toString() + ":59"));
    }

    private void setupChart() {
        // This text appears whenever the chart has no data, including after setData(null).
        chart.setNoDataText(getString(R.string.text_loading));
        // Hidden until a load produces drawable data.
        dataIcon.setVisibility(View.GONE);
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        //允许X轴缩放（放大缩小）
        chart.setScaleXEnabled(true);
        //禁用Y轴缩放
        chart.setScaleYEnabled(false);
        //是否可以拖动
        chart.setDragEnabled(true);
        chart.getLegend().setEnabled(false);   // Hide the legend

        // enable touch gestures
        chart.setPinchZoom(true);

        //X轴初始放大10倍
        chart.zoom(10f, 1f, 0, 0);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        HistoryMarkerView mv = new HistoryMarkerView(context, R.layout.current_marker_layout);

        // set the marker to the chart
        chart.setMarker(mv);
        // Kept so onHistoryLoaded can hand the marker the loaded list, letting it look up details
        // for a highlighted point.
        chartMarker = mv;

        XAxis xAxis = chart.getXAxis();
        xAxis.disableGridDashedLine();
        // A granularity of 1 keeps X labels on whole indexes, matching the integer entry x values
        // and timeLabels positions.
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0);
        xAxis.setLabelCount(4);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setGridColor(Color.TRANSPARENT);

        //X轴显示对应点的时间
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis value to an index and returns an empty label outside
                // timeLabels or for an empty entry.
                int index = (int) value;
                return index >= 0 && index < timeLabels.length && !StringUtils.isEmpty(timeLabels[index]) ? timeLabels[index] : "";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();

        rightAxis.setEnabled(false);

        leftAxis.disableAxisLineDashedLine();
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(5);
        leftAxis.setAxisLineColor(Color.TRANSPARENT);
    }
}
