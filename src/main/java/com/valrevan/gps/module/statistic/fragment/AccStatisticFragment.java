/*
 * Shows a paged list of ACC statistics for one car over a time range, with a side drawer for
 * choosing type and range. onCreate reads carId and registers this fragment as listener of an
 * AccStatisticViewModel. onViewCreated sets a default range, builds the list and refresh layout,
 * wires the controls and loads page 1. Each loadData sends the range text from the header views,
 * accType and pageNo to the view model, and its onStatisticsPage callback merges, sorts and shows
 * the rows and summary counts. The drawer edits filter* copies of type and range, which
 * onConfirmClick copies into the live fields before reloading from page 1.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.just.agentweb.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.adapter.statistics.AccStatisticFragmentAdapter;
import com.valrevan.gps.bean.reportstatistics.OperationAccStatics;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentTripDetailBinding;
import com.valrevan.gps.module.statistic.viewmodel.AccStatisticViewModel;
import com.valrevan.gps.util.DatePickerUtils;
import com.valrevan.gps.util.DateUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class AccStatisticFragment extends BaseFragment<FragmentTripDetailBinding> implements AccStatisticViewModel.StatisticListener, AccStatisticFragmentAdapter.OnStatisticClickListener {

    public AccStatisticViewModel viewModel;
    public Context context;

    public AccStatisticFragmentAdapter adapter;
    public String carId = "", machineName = "";
    /**
     * Millisecond forms of the range strings, passed to buildTimeRange as the opposite bound when
     * one end is picked. The filter* pair belongs to the drawer and is copied to the live pair
     * only on confirm or drawer open.
     */
    public long endMillis, startMillis, filterStartMillis, filterEndMillis;
    public TimePickerDialog startPicker, endPicker, filterStartPicker, filterEndPicker;
    public int pageNo = 1;
    /**
     * Range strings in the minute format read by DateUtils.parseMinuteMillis. loadData sends the
     * header text views, not these fields, so both must be kept in step.
     */
    public String startTime = "", endTime = "", filterStartTime = "", filterEndTime = "";
    public int filterType = 0; // 筛选中选中的类型：0 全部，1 ACC开，2 ACC关
    /**
     * onConfirmClick translates filterType into this code, so the two fields use different values
     * for the off state (2 versus 0).
     */
    public int accType = -1; // 请求的类型：-1 全部，1 ACC开，0 ACC关
    /**
     * A page shorter than pageSize is taken as the last one; hasMore then stops onLoadMore from
     * advancing pageNo.
     */
    public int pageSize = 20;
    public boolean hasMore = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, and loadData's isEmpty check then
            // skips every request.
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
            bundle.getInt("machineType");
        }
        viewModel = new AccStatisticViewModel();
        // The view model reports pages through this listener; onDestroy clears it again so the
        // view model drops its reference to the fragment.
        viewModel.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.setListener( null);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before bindListeners and applyDefaultFilter, because it creates the four
        // pickers and fills the header texts that loadData reads.
        initTimeRange();
        binding.includeFilter.rlStayingTime.setVisibility(View.GONE);
        //显示列表
        binding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        // The adapter owns the row list; onStatisticsPage reads it with getData and writes it back
        // with setData.
        adapter = new AccStatisticFragmentAdapter(context, carId);
        adapter.setListener(this);
        binding.rvStaying.setAdapter(adapter);


        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        bindListeners();
        applyDefaultFilter();
    }

    private void onRefresh(@NonNull RefreshLayout it) {
        refreshData();
    }

    private void onLoadMore(@NonNull RefreshLayout it) {
        // pageNo advances only while the last page was full. The footer is closed after an 800 ms
        // delay either way, so a pull with no more data just ends.
        if (hasMore) {
            pageNo++;
            loadData();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    @Override
    public void onStatisticsPage(int total, List<OperationAccStatics> list, int onlineTotal) {
        binding.tvAccumulatedNumberOfStays.setText(getString(2131887282) + " :" + total);

        List<OperationAccStatics> statistics = adapter.getData();
        // Row count before appending, i.e. the index where the new page starts, used as the scroll
        // target after setData.
        int delItemPosition = statistics.size();
        for (OperationAccStatics statistics1 : list) {
            statistics1.time = DateUtils.formatDuration(context, Long.parseLong(statistics1.time) * 1000);
            statistics1.pointDt = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", statistics1.pointDt);
            statistics.add(statistics1);
        }
        // For example, 7 rows returned against a pageSize of 20 ends paging; exactly 20 keeps
        // load-more enabled.
        if (list.size() < pageSize) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }


        // Sorting uses OperationAccStatics' natural order, so after it the scroll index no longer
        // necessarily points at a new row.
        Collections.sort(statistics);
        adapter.setData(statistics);
        binding.rvStaying.scrollToPosition(delItemPosition);

        if (statistics.size() == 0) {
            binding.tvAccumulatedNumberOfStays.setText(getString(2131887282) + " :-");
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvStaying.setVisibility(View.GONE);
        }else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvStaying.setVisibility(View.VISIBLE);
        }

        // Overwrites the summary text set above for every accType the code produces. For -1 it
        // shows onlineTotal and total minus onlineTotal (total 10 with onlineTotal 4 gives 4 and
        // 6); for 0 it shows 0 and total; for 1 it shows total and 0.
        switch (accType) {
            case -1:
                binding.tvAccumulatedNumberOfStays.setText(context.getString(2131888103) + ": " + onlineTotal + "  " + context.getString(2131888102) + ": " + (total - onlineTotal));
                break;
            case 0:
                binding.tvAccumulatedNumberOfStays.setText(context.getString(2131888103) + ": " + 0 + "  " + context.getString(2131888102) + ": " + total);
                break;
            case 1:
                binding.tvAccumulatedNumberOfStays.setText(context.getString(2131888103) + ": " + total + "  " + context.getString(2131888102) + ": " + 0);
                break;
        }

    }

    @RequiresApi(api = 16)
    public final void bindListeners() {
        binding.ivFilter.setOnClickListener(this::onFilterToggleClick);

        binding.includeFilter.tvTypeAccAll.setOnClickListener(this::onAllTypeClick);
        binding.includeFilter.tvTypeAccOn.setOnClickListener(this::onOnTypeClick);
        binding.includeFilter.tvTypeAccOff.setOnClickListener(this::onOffTypeClick);

        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        binding.includeFilter.tvTimeChoseStart.setOnClickListener(this::onFilterStartClick);
        binding.includeFilter.tvTimeChoseEnd.setOnClickListener(this::onFilterEndClick);

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each opening resets the drawer to the applied state. performClick runs the
                // matching tab handler, which also sets filterType, and the times are copied from
                // the header, so edits left unconfirmed at an earlier opening are discarded.
                switch (accType) {
                    case -1: //全部
                        binding.includeFilter.tvTypeAccAll.performClick();
                        break;
                    case 1: //ACC开
                        binding.includeFilter.tvTypeAccOn.performClick();
                        break;
                    case 0: //ACC关
                        binding.includeFilter.tvTypeAccOff.performClick();
                        break;
                }
                binding.includeFilter.tvTimeChoseStart.setText(binding.include.tvStartTime.getText());
                binding.includeFilter.tvTimeChoseEnd.setText(binding.include.tvEndTime.getText());
                filterStartTime = startTime;
                filterEndTime = endTime;
                filterStartMillis = startMillis;
                filterEndMillis = endMillis;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Reset changes only the drawer's pending values; nothing is reloaded until Sure runs
        // onConfirmClick.
        binding.includeFilter.btnReset.setOnClickListener(this::onResetClick);
        binding.includeFilter.btnSure.setOnClickListener(this::onConfirmClick);
    }

    private void onStartTimeClick(View it) {
        showStartPicker(1);
    }

    private void onEndTimeClick(View it) {
        showEndPicker(1);
    }

    private void onFilterStartClick(View it) {
        showStartPicker(2);
    }

    private void onFilterEndClick(View it) {
        showEndPicker(2);
    }

    private void onFilterToggleClick(View it) {
        // The drawer is attached at the END edge, so the same button opens it or closes it.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Each tab handler highlights exactly one of the three tabs and records the pending type; the
     * list is not reloaded here.
     */
    private void onAllTypeClick(View it) {
        setAllTabSelected(true);
        setOnTabSelected(false);
        setOffTabSelected(false);
        filterType = 0;
    }

    private void onOnTypeClick(View it) {
        setAllTabSelected(false);
        setOnTabSelected(true);
        setOffTabSelected(false);
        filterType = 1;
    }

    private void onOffTypeClick(View it) {
        setAllTabSelected(false);
        setOnTabSelected(false);
        setOffTabSelected(true);
        filterType = 2;
    }

    /**
     * Code 1 sets the start and 2 the end. Header pickers go through setTimeRange, which reloads;
     * drawer pickers go through setFilterTime, which only updates the drawer.
     */
    private void onStartDateSet(TimePickerDialog dialog, long millis) {
        setTimeRange(new Date(millis), 1);
    }

    private void onEndDateSet(TimePickerDialog dialog, long millis) {
        setTimeRange(new Date(millis), 2);
    }

    private void onFilterStartSet(TimePickerDialog dialog, long millis) {
        setFilterTime(new Date(millis), 1);
    }

    private void onFilterEndSet(TimePickerDialog dialog, long millis) {
        setFilterTime(new Date(millis), 2);
    }

    public final void initTimeRange() {
        // Live and drawer ranges start identical. The pickers are built from getActivity()
        // resources, so this needs the fragment to be attached.
        startTime = filterStartTime = DateUtils.getBeforeDayAllTime(6);
        endTime = filterEndTime = DateUtils.getCurrentDateMinuteString();
        binding.include.tvStartTime.setText(startTime);
        binding.include.tvEndTime.setText(endTime);
        binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);

        startMillis = filterStartMillis = DateUtils.parseMinuteMillis(startTime);
        endMillis = filterEndMillis = DateUtils.parseMinuteMillis(endTime);

        DatePickerUtils pickerUtils = DatePickerUtils.INSTANCE;
        startPicker = pickerUtils.createTimePicker(getActivity().getResources(), 2131887770, this::onStartDateSet);
        endPicker = pickerUtils.createTimePicker(getActivity().getResources(), 2131887765, this::onEndDateSet);
        filterStartPicker = pickerUtils.createTimePicker(getActivity().getResources(), 2131887770, this::onFilterStartSet);
        filterEndPicker = pickerUtils.createTimePicker(getActivity().getResources(), 2131887765, this::onFilterEndSet);
    }

    /**
     * Initial load with pageNo 1 and accType -1, because both fields still hold their initial
     * values.
     */
    public final void applyDefaultFilter() {
        filterStartTime = startTime;
        filterEndTime = endTime;
        loadData();
    }

    private void onConfirmClick(View v) {
        // Maps the drawer selection to the request code, e.g. filterType 2 becomes accType 0. Any
        // other value leaves accType unchanged.
        if (filterType == 0) {
            accType = -1;
        } else if (filterType == 1) {
            accType = 1;
        } else if (filterType == 2) {
            accType = 0;
        }
        // The header texts are what loadData sends, so the drawer texts are copied there before
        // the request.
        binding.include.tvStartTime.setText(binding.includeFilter.tvTimeChoseStart.getText());
        binding.include.tvEndTime.setText(binding.includeFilter.tvTimeChoseEnd.getText());
        startTime = filterStartTime;
        endTime = filterEndTime;
        startMillis = filterStartMillis;
        endMillis = filterEndMillis;
        binding.drawerLayout.closeDrawer(GravityCompat.END);
        //请求数据，并更新数据

        pageNo = 1;
        // pageNo is reset and the rows are cleared first, because onStatisticsPage appends to the
        // existing rows rather than replacing them.
        adapter.clearItems();
        loadData();
    }

    private void onResetClick(View v) {
        // performClick on the All tab both highlights it and sets filterType to 0. The drawer
        // range returns to the default span, while the header range stays as it was.
        binding.includeFilter.tvTypeAccAll.performClick();
        filterStartTime = DateUtils.getBeforeDayAllTime(6);
        filterEndTime = DateUtils.getCurrentDateMinuteString();
        filterStartMillis = DateUtils.parseMinuteMillis(filterStartTime);
        filterEndMillis = DateUtils.parseMinuteMillis(filterEndTime);
        binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
    }

    @Override
    public void onStatisticClick(OperationAccStatics statistic) {
        showStatistics(statistic);
    }

    /**
     * Selected tabs get white text and one background drawable, and unselected tabs another colour
     * and drawable. Callers always set all three tabs together, so only one looks selected.
     */
    public final void setAllTabSelected(boolean isSelected) {
        if (isSelected) {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(2131231114));
        } else {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(2131100050));
            binding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(2131231113));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void setOnTabSelected(boolean isSelected) {
        if (isSelected) {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(2131231114));
        } else {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(2131100050));
            binding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(2131231113));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public final void setOffTabSelected(boolean isSelected) {
        if (isSelected) {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(2131231114));
        } else {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(2131100050));
            binding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(2131231113));
        }
    }

    public final void loadData() {
        // Without a car id nothing is requested and the page callback never runs.
        if (StringUtils.isEmpty(carId)) {
            return;
        }
        // The header text has minute precision, so ":00" and ":59" stretch the range over whole
        // minutes. For example, an end of 10:30 is sent as 10:30:59 after conversion from local
        // time to UTC.
        viewModel.requestAccStatistics(carId, DateUtils.convertLocalToUtcDateTime(binding.include.tvStartTime.getText().toString() + ":00"), DateUtils.convertLocalToUtcDateTime(binding.include.tvEndTime.getText().toString() + ":59"), accType, pageNo);
        // Closes the refresh header after an 800 ms delay on every call, whether or not the
        // response has arrived.
        binding.refreshLayout.finishRefresh(800);
    }

    /**
     * Pull-to-refresh restarts from page 1 with an empty list, keeping the current type and range.
     */
    public final void refreshData() {
        adapter.clearItems();
        pageNo = 1;
        loadData();
        binding.refreshLayout.finishRefresh(800);
    }

    public final void showEndPicker(int type) {
        // Type 1 shows the header picker, and any other value the drawer picker. The isAdded check
        // stops a second tap from adding the same dialog fragment twice.
        if (type == 1) {
            if (!endPicker.isAdded()) {
                endPicker.show(getChildFragmentManager(), "end");
            }
        } else {
            if (!filterEndPicker.isAdded()) {
                filterEndPicker.show(getChildFragmentManager(), "end");
            }
        }
    }

    public final void showStartPicker(int type) {
        if (type == 1) {
            if (!startPicker.isAdded()) {
                startPicker.show(getChildFragmentManager(), "start");
            }
        } else {
            if (!filterStartPicker.isAdded()) {
                filterStartPicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    public final void showStatistics(OperationAccStatics statistic) {
        throw null;
    }

    /**
     * Code 1 checks a new start against filterEndMillis, and code 2 a new end against
     * filterStartMillis. A null pair from buildTimeRange leaves the drawer unchanged. Otherwise
     * strings, millis and texts are all updated, so the next pick is checked against the new
     * bounds.
     */
    public final void setFilterTime(Date start, int type) {
        Pair<String, String> timeP;
        if (type == 1) {
            timeP = DatePickerUtils.INSTANCE.buildTimeRange(context, start, filterEndMillis, true);
        } else {
            timeP = DatePickerUtils.INSTANCE.buildTimeRange(context, start, filterStartMillis, false);
        }
        if (timeP != null) {
            filterStartTime = timeP.getFirst();
            filterEndTime = timeP.getSecond();
            filterStartMillis = DateUtils.parseMinuteMillis(filterStartTime);
            filterEndMillis = DateUtils.parseMinuteMillis(filterEndTime);
            binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
            binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        }
    }

    /**
     * Same checks as setFilterTime, but against the live range. An accepted pick updates the
     * header at once and reloads from page 1 after clearing the rows, without waiting for the
     * drawer.
     */
    public final void setTimeRange(Date start, int type) {
        Pair<String, String> timeP;
        if (type == 1) {
            timeP = DatePickerUtils.INSTANCE.buildTimeRange(context, start, endMillis, true);
        } else {
            timeP = DatePickerUtils.INSTANCE.buildTimeRange(context, start, startMillis, false);
        }
        if (timeP != null) {
            startTime = timeP.getFirst();
            endTime = timeP.getSecond();
            binding.include.tvStartTime.setText(timeP.getFirst());
            binding.include.tvEndTime.setText(timeP.getSecond());
            startMillis = DateUtils.parseMinuteMillis(startTime);
            endMillis = DateUtils.parseMinuteMillis(endTime);

            //更新数据
            pageNo = 1;
            adapter.clearItems();
            loadData();

        }
    }

}
