/*
 * Shows a paged, pull-to-refresh list of stay records for one vehicle id, limited to a time range
 * and an optional stay-length filter. Arguments from newInstance are read in onCreate.
 * onViewCreated then fills the range text views, wires up the list, the refresh layout and the
 * pickers, and sends the first request. The view model answers through showStopDetail, which turns
 * each record's times and duration into display text, appends the records to the adapter's data,
 * sorts them and decides whether more pages exist. Picking a time or applying the filter resets to
 * page one, clears the list and reloads.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.StayingDetailAdapter;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.databinding.FragmentStayingDetailBinding;
import com.valrevan.gps.module.statistic.WrapContentLinearLayoutManager;
import com.valrevan.gps.module.statistic.dialog.StayingFilterDialog;
import com.valrevan.gps.module.statistic.viewmodel.StopDetailViewModel;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.TimePickerHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

/**
 * Serves as the view that StopDetailViewModel calls back, and as the row click listener for the
 * adapter.
 */
public class StayingDetailFragment extends BaseFragment<FragmentStayingDetailBinding> implements StopDetailViewModel.StopDetailView, StayingDetailAdapter.OnStayClickListener {
    public Context context;
    public StopDetailViewModel viewModel;
    public StayingDetailAdapter adapter;

    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;

    public String carId = "";      //车Id
    public String machineName = "";
    public int machineType = 0;
    /**
     * Kept in step with startTime and endTime, and used as the opposite bound when a picker builds
     * a new range.
     */
    public long endTimeMillis = 0;
    public long startTimeMillis = 0;
    /**
     * One-based page index. Refresh, pickers and the filter reset it to 1, and load-more raises it
     * only while hasMore is true.
     */
    public int pageNo = 1;
    public String startTime = "";      //开始时间
    public String endTime = "";        //结束时间
    /**
     * Passed unchanged to every request, and nothing in this class changes it from 0.
     */
    public int minDuration = 0;
    /**
     * Null means no stay-length filter has been chosen; only the filter dialog sets it.
     */
    public Long filterValue = null;    //停留时长筛选
    /**
     * Not sent with the request; a result page shorter than this ends paging.
     */
    public int pageSize = 20;
    public boolean hasMore = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment so the view model no longer holds a destroyed fragment.
        if (viewModel != null) {
            viewModel.setView(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without arguments carId stays empty, and sendRequest then never sends anything.
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
            machineType = bundle.getInt("machineType");
        }
        // Created and bound in onCreate, before the view exists, so the first request in
        // onViewCreated already has a view to answer.
        viewModel = new StopDetailViewModel();
        viewModel.setView(this);
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before requestData, because sendRequest reads the range from the text views
        // this fills.
        initTimePickers();

        binding.rvStaying.setLayoutManager(new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new StayingDetailAdapter(context);
        adapter.setDetailListener(this);
        binding.rvStaying.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        bindListeners();
        requestData();
    }

    private void requestData() {
        sendRequest();
    }

    private void sendRequest() {
        if (StringUtils.isEmpty(carId)) return;
        // The text views hold minute precision, so adding ":00" and ":59" covers whole minutes: a
        // range shown as ending "17:30" is sent as ending 17:30:59 before conversion to UTC.
        viewModel.fetchStopDetail(carId, DateUtils.convertLocalToUtcDateTime(binding.include.tvStartTime.getText().toString() + ":00"),
                DateUtils.convertLocalToUtcDateTime(binding.include.tvEndTime.getText().toString() + ":59"), minDuration, filterValue, pageNo);
        binding.refreshLayout.finishRefresh(800);
    }

    private void bindListeners() {
        binding.ivFilter.setOnClickListener(this::showFilterDialog);
        binding.include.tvStartTime.setOnClickListener(this::showStartPicker);
        binding.include.tvEndTime.setOnClickListener(this::showEndPicker);
    }

    // ======================= Time Pickers =======================
    private void initTimePickers() {
        // The strings are shown and also parsed into millis, so both forms start out equal.
        startTime = DateUtils.getBeforeDayAllTime(6);
        endTime = DateUtils.getCurrentDateMinuteString();
        binding.include.tvStartTime.setText(startTime);
        binding.include.tvEndTime.setText(endTime);
        startTimeMillis = DateUtils.parseMinuteMillis(startTime);
        endTimeMillis = DateUtils.parseMinuteMillis(endTime);
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        // Both pickers are built once and reused, and each reports the chosen instant in
        // milliseconds.
        startPicker = helper.createTitlePicker(requireContext().getResources(), R.string.str_staying_start_time, (timePickerView, milliseconds) -> onStartTimeSet(timePickerView, milliseconds));
        endPicker = helper.createTitlePicker(requireContext().getResources(), R.string.str_staying_end_time, (timePickerView, milliseconds) -> onEndTimeSet(timePickerView, milliseconds));
    }

    private void showStartPicker(View v) {
        // The isAdded check keeps a second tap from adding the same dialog twice.
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    private void showEndPicker(View v) {
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    private void onStartTimeSet(TimePickerDialog dialog, long millseconds) {
        Date date = new Date(millseconds);
        applyPickedTime(date, 1);
    }

    private void onEndTimeSet(TimePickerDialog dialog, long millseconds) {
        Date date = new Date(millseconds);
        applyPickedTime(date, 2);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // finishLoadMore runs even when no request is sent, so the footer stops loading on the
        // last page.
        if (hasMore) {
            pageNo++;
            sendRequest();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    /**
     * Builds the fragment with the argument keys that onCreate reads back.
     */
    public static StayingDetailFragment newInstance(String carId, String machineName, int machineType){
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("machineName", machineName);
        bundle.putInt("machineType", machineType);
        StayingDetailFragment fragment = new StayingDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshData() {
        // Clearing first makes page one replace the old rows instead of being appended to them.
        adapter.clearList();
        pageNo = 1;
        sendRequest();
        binding.refreshLayout.finishRefresh(800);
    }

    // type: 1 = start time picked, otherwise end time picked
    private void applyPickedTime(Date date, int type) {
        Pair<String, String> pair;
        if (type == 1) {
            pair = TimePickerHelper.INSTANCE.buildDateRange(context, date, endTimeMillis, true);
        } else {
            pair = TimePickerHelper.INSTANCE.buildDateRange(context, date, startTimeMillis, false);
        }
        if (pair != null) {
            startTime = pair.getFirst();
            endTime = pair.getSecond();
            binding.include.tvStartTime.setText(pair.getFirst());
            binding.include.tvEndTime.setText(pair.getSecond());
            startTimeMillis = DateUtils.parseMinuteMillis(startTime);
            endTimeMillis = DateUtils.parseMinuteMillis(endTime);

            pageNo = 1;
            adapter.clearList();
            // autoRefresh fires the refresh listener, which sends the request through refreshData.
            // A direct request is made only when autoRefresh returns false, so one request is sent
            // either way.
            if (!binding.refreshLayout.autoRefresh()) {
                sendRequest();
            }
        }
    }

    /**
     * Receives the dialog's range and stay-length value. The end text is set from the argument,
     * which equals this.endTime.
     */
    public final void applyFilter(String start, String end, Long value) {
        this.startTime = start;
        this.endTime = end;
        this.startTimeMillis = DateUtils.parseMinuteMillis(startTime);
        this.endTimeMillis = DateUtils.parseMinuteMillis(endTime);
        this.filterValue = value;
        binding.include.tvStartTime.setText(this.startTime);
        binding.include.tvEndTime.setText(end);
        //筛选停留时长之后，停留点数会更新
        pageNo = 1;
        adapter.clearList();
        if (!binding.refreshLayout.autoRefresh()) {
            sendRequest();
        }
    }

    public final void showFilterDialog(View view) {
        // The dialog starts from the shown range and the current filter, and its callback passes
        // the chosen values to applyFilter.
        StayingFilterDialog dialog = StayingFilterDialog.newInstance(binding.include.tvStartTime.getText().toString(), binding.include.tvEndTime.getText().toString(), filterValue, (startTime, endTime, longValue) -> applyFilter(startTime, endTime, longValue));
        dialog.showNow(getChildFragmentManager(), "DialogStayingFilter");
    }

    //显示停留点数据
    @Override
    public void showStopDetail(int totalCount, List<OperationStay> list) {
        binding.tvAccumulatedNumberOfStays.setText(getString(R.string.str_accumulated_number_of_stays) + " :" + totalCount);
        List<OperationStay> items = adapter.getData();
        // The size is taken before appending, so the list scrolls to the first row of the new
        // page.
        int curSize = items.size();
        for (OperationStay item : list) {
            // stopTime arrives as seconds; "600" gives 600000 ms.
            long millseconds = Long.parseLong(item.stopTime) * 1000;
            boolean startMissed = (item.startTime == null || TextUtils.isEmpty(item.startTime));
            boolean endMissed = (item.endTime == null || TextUtils.isEmpty(item.endTime));
            // With both times present they are only reformatted. With both missing, each shows
            // "-". With one missing, it is derived from the other and the duration: an end of
            // 10:00:00 and 600 seconds gives a start of 09:50:00. Both times are then formatted.
            if (!startMissed && !endMissed) {
                item.startTime = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.startTime);
                item.endTime = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.endTime);
            } else if (startMissed && endMissed) {
                item.startTime = "-";
                item.endTime = "-";
            } else if (startMissed) {
                item.startTime = DateUtils.formatDateTime(DateUtils.parseDateTimeMillis(item.endTime) - millseconds);
                item.startTime = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.startTime);
                item.endTime = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.endTime);
            } else if (endMissed) {
                item.endTime = DateUtils.formatDateTime(DateUtils.parseDateTimeMillis(item.startTime) + millseconds);
                item.startTime = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.startTime);
                item.endTime = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.endTime);
            }

            // stopTime is replaced by duration text after its numeric value has been used, so only
            // the records in this page are converted. Rows already in the adapter are not touched
            // again.
            item.stopTime = DateUtils.formatDuration(Long.parseLong(item.stopTime) * 1000);
            items.add(item);
        }

        // A page of 20 records leaves load-more open, while a page of 7 closes it. When the last
        // page is exactly full, one more request returns an empty page.
        if (list.size() < pageSize) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        // The whole list is sorted, so new rows can land among earlier ones. OperationStay's own
        // ordering decides the order.
        Collections.sort(items);
        adapter.setData(items);
        binding.rvStaying.scrollToPosition(curSize);
        // An empty result shows "-" in place of the count and shows the no-data layout instead of
        // the list.
        if (items.size() == 0) {
            binding.tvAccumulatedNumberOfStays.setText(getString(R.string.str_accumulated_number_of_stays) + " :-");
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvStaying.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvStaying.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStayClick(OperationStay item) {

    }
}
