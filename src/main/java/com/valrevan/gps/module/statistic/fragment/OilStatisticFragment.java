/*
 * Shows fuel statistics for one vehicle. When the view is created, the fragment binds its views,
 * sets a default time range and sends a request through a view model, whose callback fills four
 * counters, a line chart of per-point oil values and a list of refuel and steal intervals. The
 * time range can be changed with two picker dialogs, or in the side drawer with preset labels and
 * min/max rate fields that take effect only on confirm. The view model callback is set in onCreate
 * and cleared in onDestroy. Tapping the chart passes the chart data through a global holder and
 * opens a full-screen chart activity.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.labels.LabelsView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.statistics.OilStatisticsAdapter;
import com.valrevan.gps.bean.statistics.OilStatisticBean;
import com.valrevan.gps.bean.statistics.RefuelData;
import com.valrevan.gps.bean.statistics.RefuelDayData;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentOilStatisticBinding;
import com.valrevan.gps.module.statistic.OilStatisticsChartFullScreenActivity;
import com.valrevan.gps.module.statistic.viewmodel.OilStatisticViewModel;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DatePickerUtils;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.LineChartUtil;
import com.valrevan.gps.util.NumberFormats;
import com.valrevan.gps.widget.DateXAxisRenderer;
import com.valrevan.gps.widget.ObservableScrollView;
import com.valrevan.gps.widget.OilStatisticsMarkerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

/**
 * 燃油统计
 */
public class OilStatisticFragment extends BaseFragment<FragmentOilStatisticBinding> implements OilStatisticViewModel.Callback {
    /**
     * Set in onAttach and used later for the layout manager, the adapter, the picker range checks,
     * the chart intent and the marker view.
     */
    public Context context;
    public String carId = "";
    public TextView text1, text2, text3, text4; // 油耗，加油总量，加油次数，偷油次数
    public TextView tvStartTime, tvEndTime;
    public ImageView imgMenu;
    public DrawerLayout drawer;
    public LineChart lineChart;
    public LineChartUtil lineChartUtil;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public FrameLayout frmChart;
    public Button bt1, bt2;
    public LabelsView labelsView;
    public EditText et1, et2;
    public LinearLayout llStart, llEnd;
    public ImageView imgStart, imgEnd;
    public TimePickerDialog startDatePickerDialog, endDatePickerDialog;

    /**
     * These defaults match the text written by resetRateInput and the fallbacks in confirmFilter;
     * the request sends them divided by 60.
     */
    public int minRate = 21;
    public int maxRate = 60;
    /**
     * Pending range chosen in the drawer; the request never reads these directly, only after
     * confirmFilter copies them into tvStartTime and tvEndTime.
     */
    public String start = "";
    public String end = "";
    public OilStatisticViewModel viewModel;
    /**
     * These, together with startTime below, are filled from the tapped list row just before
     * loadData runs.
     */
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public String startTime; // 区间开始时间
    /**
     * Holds the last list passed to showOilChart, with its point times already converted, so the
     * full-screen chart gets the same data.
     */
    public List<RefuelDayData> refuelDayList = new ArrayList<>();
    public OilStatisticsAdapter adapter;
    // 时间段标签
    public List<String> labels = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If carId ends up empty, requestOilStatistics returns without showing progress or
            // requesting.
            carId = getArguments().getString("carId");
            getArguments().getString("machineName");
        }
        // The order of these labels must match the positions 0, 1 and 2 handled in
        // selectTimeRange.
        labels.add(getString(R.string.last_three_day));
        labels.add(getString(R.string.last_a_week));
        labels.add(getString(R.string.custom));

        // The callback is set before onViewCreated sends the first request, so the result reaches
        // this fragment.
        viewModel = new OilStatisticViewModel();
        viewModel.setCallback(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.setCallback(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        text1 = view.findViewById(R.id.text1);
        text2 = view.findViewById(R.id.text2);
        text3 = view.findViewById(R.id.text3);
        text4 = view.findViewById(R.id.text4);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        imgMenu = view.findViewById(R.id.imgMenu);
        drawer = view.findViewById(R.id.drawer_layout);
        lineChart = view.findViewById(R.id.lineChart);
        recyclerView = view.findViewById(R.id.recyclerView);
        ObservableScrollView scrollView = view.findViewById(R.id.scrollView);
        LinearLayout llList = view.findViewById(R.id.llList);
        emptyView = view.findViewById(R.id.emptyView);
        frmChart = view.findViewById(R.id.frmChart);
        TextView tvFrom = view.findViewById(R.id.tvFrom);
        TextView tvTo = view.findViewById(R.id.tvTo);
        bt1 = view.findViewById(R.id.bt1);
        bt2 = view.findViewById(R.id.bt2);
        labelsView = view.findViewById(R.id.labelsView);
        et1 = view.findViewById(R.id.et1);
        et2 = view.findViewById(R.id.et2);
        llStart = view.findViewById(R.id.llStart);
        llEnd = view.findViewById(R.id.llEnd);
        imgStart = view.findViewById(R.id.imgStart);
        imgEnd = view.findViewById(R.id.imgEnd);

        // 选择日期
        initLabels();

        // 折线图
        lineChartUtil = new LineChartUtil(context, lineChart);
        // initTime must run before initListener and requestOilStatistics, because the listeners
        // use the picker dialogs it creates and the request reads the text views it fills.
        initTime();
        initRecyclerView();
        resetRateInput();
        initListener();

        requestOilStatistics();
    }

    public final void initLabels() {
        // With this select type, one label stays selected; a click selects it again and updates
        // the pending range.
        labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        labelsView.setOnLabelClickListener((label, data, position) -> {
            labelsView.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
            labelsView.setSelects(position);
            selectTimeRange(position);
        });

        labelsView.setLabels(labels);
    }

    /**
     * Changes only the pending start and end, and nothing is requested here. Position 2 (custom)
     * uses the same start as position 1, and end is set to the current time after the switch for
     * every position.
     */
    public final void selectTimeRange(int position) {
        switch (position) {
            case 0:
                start = DateUtils.getBeforeDayAllTime(2);
                break;
            case 1:
                start = DateUtils.getBeforeDayAllTime(6);
                break;
            case 2:
                start = DateUtils.getBeforeDayAllTime(6);
                break;
            default:
                break;
        }
        end = DateUtils.getCurrentAllTime(new Date());
    }

    public final void initTime() {
        start = DateUtils.getBeforeDayAllTime(6);
        end = DateUtils.getCurrentDateMinuteString();
        tvStartTime.setText(start);
        tvEndTime.setText(end);
        // 开始时间
        startDatePickerDialog = DatePickerUtils.INSTANCE.createTimePicker(getActivity().getResources(), R.string.str_start_time, (timePickerView, millSeconds) -> onTimeSelected(new Date(millSeconds), 1));
        // 截止时间
        endDatePickerDialog = DatePickerUtils.INSTANCE.createTimePicker(getActivity().getResources(), R.string.str_end_time, (timePickerView, millSeconds) -> onTimeSelected(new Date(millSeconds), 2));
    }

    /**
     * The new date is checked against the other bound's current text, and the boolean tells
     * checkTimeRange which side changed. A non-null pair replaces both texts and sends a request;
     * a null pair leaves both texts as they were and sends nothing.
     */
    public final void onTimeSelected(Date date, int type) {
        Pair<String, String> range;
        if (type == 1) {
            long endMillis = DateUtils.parseMinuteMillis(tvEndTime.getText().toString());
            range = DatePickerUtils.INSTANCE.checkTimeRange(context, date, endMillis, true);
        } else {
            long startMillis = DateUtils.parseMinuteMillis(tvStartTime.getText().toString());
            range = DatePickerUtils.INSTANCE.checkTimeRange(context, date, startMillis, false);
        }
        if (range != null) {
            tvStartTime.setText(range.getFirst());
            tvEndTime.setText(range.getSecond());
            requestOilStatistics();
        }
    }

    // 初始化 RecyclerView
    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // The row is taken by position from the adapter's current list, so it is one of the refuel
        // or steal intervals set in onOilStatisticResult.
        adapter = new OilStatisticsAdapter(context, (view1, position) -> {
            RefuelData data = adapter.getList().get(position);
            lat = data.getLat();
            lon = data.getLon();
            latc = data.getLatc();
            lonc = data.getLonc();
            startTime = data.getStartTime();
            loadData();
        });
        recyclerView.setAdapter(adapter);
    }

    public final void resetRateInput() {
        et1.setText("21");
        et2.setText("60");
        // Puts the cursor after the text in the minimum field and gives that field focus.
        et1.setSelection(et1.getText().toString().length());
        et1.requestFocus();
    }

    public final void initListener() {
        imgMenu.setOnClickListener(v -> {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END);
            } else {
                drawer.openDrawer(GravityCompat.END);
            }
        });

        llStart.setOnClickListener(v -> toggleTimeArrow(imgStart, 0));

        llEnd.setOnClickListener(v -> toggleTimeArrow(imgEnd, 1));

        tvStartTime.setOnClickListener(v -> {
            // The isAdded check keeps a second tap from showing the same dialog instance while it
            // is already shown.
            if (!startDatePickerDialog.isAdded()) {
                startDatePickerDialog.show(getChildFragmentManager(), "");
            }
        });

        tvEndTime.setOnClickListener(v -> {
            if (!endDatePickerDialog.isAdded()) {
                endDatePickerDialog.show(getChildFragmentManager(), "");
            }
        });

        bt1.setOnClickListener(v -> resetFilter());

        bt2.setOnClickListener(v -> confirmFilter());

        frmChart.setOnClickListener(v -> {
            // The activity is started with a plain intent and no extras, so the chart data goes
            // through GlobalValue instead.
            GlobalValue.Companion.setRefuelList(refuelDayList);
            Intent intent = new Intent(context, OilStatisticsChartFullScreenActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Resets only the inputs, the label selection and the pending range; the start matches label
     * 0. The shown range and the data change only when the user confirms.
     */
    public final void resetFilter() {
        resetRateInput();
        labelsView.setSelects(0); // 选择默认时间范围
        start = DateUtils.getBeforeDayAllTime(2);
        end = DateUtils.getCurrentDateMinuteString();
    }

    public final void confirmFilter() {
        String min = et1.getText().toString().trim();
        minRate = min.isEmpty() ? 21 : Integer.parseInt(min);
        String max = et2.getText().toString().trim();
        maxRate = max.isEmpty() ? 60 : Integer.parseInt(max);
        // Equal values pass. When min is greater than max, minRate and maxRate have already been
        // overwritten, but the drawer stays open and nothing is requested.
        if (minRate > maxRate) {
            AppHelper.showToast(getString(R.string.value_error));
            return;
        }
        // Copies the pending range into the text views, because the request reads its range from
        // them.
        tvStartTime.setText(start);
        tvEndTime.setText(end);
        drawer.closeDrawer(GravityCompat.END);
        requestOilStatistics();
    }

    public final void loadData() {
        showProgress();
    }

    public final void requestOilStatistics() {
        if (StringUtils.isEmpty(carId)) {
            return;
        }
        showProgress();
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("carId", carId);
        map.put("mapType", GlobalValue.getMapType() + ""); // 地图类型
        // The text views hold local times to the minute, so the start gets seconds ":00" and the
        // end gets ":59", which includes the whole end minute; for example, a range of 10:30 to
        // 10:45 becomes 10:30:00 to 10:45:59 before conversion to UTC.
        map.put("startTime", DateUtils.convertLocalToUtcDateTime(tvStartTime.getText().toString() + ":00")); // 开始时间
        map.put("endTime", DateUtils.convertLocalToUtcDateTime(tvEndTime.getText().toString() + ":59")); // 结束时间
        map.put("filter", "false");
        // Rates are sent per 60 units: the default 21 becomes 0.35 and 60 becomes 1.0, formatted
        // by NumberFormats.
        map.put("minRate", NumberFormats.INSTANCE.format(minRate / 60.0)); // 最小油耗速度
        map.put("maxRate", NumberFormats.INSTANCE.format(maxRate / 60.0)); // 最大油耗速度
        viewModel.requestOilStatistic(map);
    }

    @Override
    public void onOilStatisticResult(OilStatisticBean data) {
        // Progress is hidden before any branch, so it also ends for a null result.
        hideProgress();
        if (data != null) {
            // Totals are cut to whole numbers by the int cast, so 12.9 is shown as 12.
            text1.setText(((int) data.getOilConsumption()) + "");
            text2.setText(((int) data.getTotalRefuel()) + "");
            // The list shows refuel intervals first, then steal intervals if there are any; when
            // steal intervals are null, the fourth counter shows "-".
            text3.setText(data.getRefuelIntervals().size() + "");
            ArrayList<RefuelData> datas = new ArrayList<>();
            datas.addAll(data.getRefuelIntervals());
            if (data.getStealIntervals() != null) {
                text4.setText(data.getStealIntervals().size() + "");
                datas.addAll(data.getStealIntervals());
            } else {
                text4.setText("-");
            }
            showOilChart(data.getOilStas());
            if (datas.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setList(datas);
            }
        } else {
            // For a null result, the counters show "-" and the chart shows its no-data text; the
            // adapter keeps its old list, but the list is hidden.
            recyclerView.setVisibility(View.GONE);
            text1.setText("-");
            text2.setText("-");
            text3.setText("-");
            text4.setText("-");
            showOilChart(new ArrayList<>());
        }
    }

    /**
     * Each point becomes an entry with its index as x and its oil value as y. Each pointDt is
     * rewritten in place from UTC to a local time string, so the stored list, the marker and the
     * full-screen chart all see the converted times.
     */
    public final void showOilChart(List<RefuelDayData> list) {
        this.refuelDayList = list;
        if (list.isEmpty()) {
            lineChartUtil.showNoData(getString(R.string.none_data_temp));
        } else {
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                values.add(new Entry(i, list.get(i).getOil()));
                list.get(i).setPointDt(DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", list.get(i).getPointDt()));
            }
            lineChartUtil.setLineData(values, R.color.chart_line, true, false, 0);
            lineChart.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // 设置 X 轴标签
            lineChartUtil.setXAxisValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The modulo keeps the index inside the list. The first five characters (the
                    // year and its dash) are dropped, and the date and time are split onto two
                    // lines.
                    return list.get((int) value % list.size()).getPointDt().substring(5).replace(" ", "\n");
                }
            });
            lineChartUtil.setXAxisOffsets(10, 10, 0);
            lineChartUtil.setYAxisOffsets(10, 10, 0);
            lineChartUtil.setAxisOverflow(true);
            LineChart chart = lineChartUtil.getLineChart();
            XAxis xAxis = chart.getXAxis();
            xAxis.setTextSize(8);
            // 底部额外偏移
            chart.setExtraBottomOffset(16);
            // 日期 X轴渲染
            chart.setXAxisRenderer(new DateXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)));
            // 显示标记
            OilStatisticsMarkerView mv = new OilStatisticsMarkerView(context, R.layout.item_marker_layout_oil_statistics);
            // The marker gets the same list, already converted, so tapping a point shows local
            // times.
            mv.setOilStatisticsBeans(list);
            lineChartUtil.setMarkerView(mv); // 设置点击线上的点显示
        }
    }

    public final void toggleTimeArrow(View view, int type) {
    }
}
