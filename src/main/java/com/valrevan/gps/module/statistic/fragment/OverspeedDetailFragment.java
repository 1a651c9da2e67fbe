/*
 * Lists one car's overspeed alarms over a chosen time range, one page at a time, with the
 * accumulated alarm count above the list. loadData converts the two time text views to UTC and
 * asks the view model for the current page. The view model calls showOverSpeed, which appends the
 * rows to the adapter's list, re-sorts it and sets hasMore from the page size. Pull-to-refresh and
 * a newly picked range set page back to 1 and clear the adapter, while load-more moves to the next
 * page only while hasMore holds.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.adapter.SpeedingAdapter;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.statistics.SpeedingDetial;
import com.valrevan.gps.databinding.FragmentOverspeedDetailBinding;
import com.valrevan.gps.module.statistic.viewmodel.OverSpeedViewModel;
import com.valrevan.gps.util.TimePickerHelper;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class OverspeedDetailFragment
        extends BaseFragment<FragmentOverspeedDetailBinding>
        implements OverSpeedViewModel.OverSpeedView {

    public Context context;
    public String carId = "";
    public String machineName = "";
    public SpeedingAdapter adapter;
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    /**
     * One-based page number sent with each request; it goes back to 1 on refresh or when the range
     * changes.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Set to false once a page returns fewer than pageSize rows, which stops load-more from asking
     * for further pages.
     */
    public boolean hasMore = true;
    public OverSpeedViewModel viewModel;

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
            machineName = args.getString("machineName");
        }
        viewModel = new OverSpeedViewModel();
        // Attached here, before any view exists, and removed only in onDestroy.
        viewModel.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.setView(null);
    }

    public static OverspeedDetailFragment newInstance(String carId, String machineName) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("machineName", machineName);
        OverspeedDetailFragment fragment = new OverspeedDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTimeViews();
        initAdapter();
        initRefresh();
        binding.include.tvStartTime.setOnClickListener(v -> onStartClick(v));
        binding.include.tvEndTime.setOnClickListener(v -> onEndClick(v));
        // The first load runs after the adapter and refresh layout exist, because showOverSpeed
        // uses both.
        loadData();
    }

    private void initTimeViews() {
        binding.include.tvStartTime.setText(DateUtils.getBeforeDayAllTime(6));
        binding.include.tvEndTime.setText(DateUtils.getCurrentDateMinuteString());
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        startPicker =
                helper.createTitlePicker(
                        requireActivity().getResources(),
                        2131888704,
                        (dialog, millis) -> onStartPicked(dialog, millis));

        endPicker =
                helper.createTitlePicker(
                        requireActivity().getResources(),
                        2131888699,
                        (dialog, millis) -> onEndPicked(dialog, millis));
    }

    private void onStartPicked(TimePickerDialog dialog, long millis) {
        updateStartDate(new Date(millis));
    }

    private void onEndPicked(TimePickerDialog dialog, long millis) {
        updateEndDate(new Date(millis));
    }

    private void onStartClick(View view) {
        showStartPicker();
    }

    private void onEndClick(View view) {
        showEndPicker();
    }

    private void showStartPicker() {
        if (!startPicker.isAdded()) startPicker.show(getChildFragmentManager(), "start");
    }

    private void showEndPicker() {
        if (!endPicker.isAdded()) endPicker.show(getChildFragmentManager(), "end");
    }

    /**
     * Clearing the adapter before reloading page 1 keeps showOverSpeed from appending onto the old
     * rows.
     */
    private void refreshData() {
        adapter.clear();
        page = 1;
        loadData();
        binding.refreshLayout.finishRefresh(800);
    }

    /**
     * Same range logic as picking a start date elsewhere: a null pair from buildDateRange leaves
     * everything unchanged, and a valid pair restarts paging from page 1.
     */
    private void updateStartDate(Date date) {
        long endMillis = DateUtils.parseMinuteMillis(binding.include.tvEndTime.getText().toString());
        kotlin.Pair<String, String> range =
                TimePickerHelper.INSTANCE.buildDateRange(requireActivity(), date, endMillis, true);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());

            page = 1;
            adapter.clear();
            // autoRefresh fires onRefreshTriggered, which loads the data; when it returns false,
            // loading is started directly so the new range is still queried.
            if (!binding.refreshLayout.autoRefresh()) loadData();
        }
    }

    private void updateEndDate(Date date) {
        long startMillis = DateUtils.parseMinuteMillis(binding.include.tvStartTime.getText().toString());
        kotlin.Pair<String, String> range =
                TimePickerHelper.INSTANCE.buildDateRange(requireActivity(), date, startMillis, false);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());

            page = 1;
            adapter.clear();
            if (!binding.refreshLayout.autoRefresh()) loadData();
        }
    }

    /**
     * The end text gets ":59" so the last chosen minute is included. finishRefresh closes the
     * header after 800 ms, whether or not the answer has arrived.
     */
    public final void loadData() {
        if (StringUtils.isEmpty(carId)) return;

        String startTime = DateUtils.convertLocalToUtcDateTime(binding.include.tvStartTime.getText().toString() + ":00");
        String endTime = DateUtils.convertLocalToUtcDateTime(binding.include.tvEndTime.getText().toString() + ":59");
        viewModel.fetchOverSpeed(carId, startTime, endTime, page);
        binding.refreshLayout.finishRefresh(800);
    }

    public final void initAdapter() {
        adapter =
                new SpeedingAdapter(
                        context,
                        new SpeedingAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(@NonNull View view, int position) {
                                SpeedingDetial detial = adapter.getList().get(position);
                            }
                        });

        binding.rvOverSpeeding.setLayoutManager(new LinearLayoutManager(context));
        binding.rvOverSpeeding.setAdapter(adapter);
    }

    @Override
    public void showOverSpeed(int alarmCount, List<SpeedingDetial> speedingDetialList) {
        binding.tvAccumulatedNumberOfSpeeding.setText(
                getString(2131886142) + ":  " + alarmCount + getString(2131889061));
        ArrayList<SpeedingDetial> mDatas = adapter.getList();
        int lastPosition = mDatas.size();

        if (speedingDetialList.size() < pageSize) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        for (SpeedingDetial detial : speedingDetialList) {
            detial.setPointDt(DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", detial.getPointDt()));
            mDatas.add(detial);
        }

        Collections.sort(mDatas);
        adapter.setItems(mDatas);
        binding.rvOverSpeeding.scrollToPosition(lastPosition);
        // An empty list overrides the count text with 0 and swaps the list for the no-data view.
        if (mDatas.size() == 0) {
            binding.tvAccumulatedNumberOfSpeeding.setText(
                    getString(2131886142) + ":  " + "0" + getString(2131889061));
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvOverSpeeding.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvOverSpeeding.setVisibility(View.VISIBLE);
        }
    }

    public final void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(layout -> onRefreshTriggered(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMoreTriggered(layout));
    }

    public final void onRefreshTriggered(RefreshLayout it) {
        refreshData();
    }

    /**
     * finishLoadMore runs even when there are no more pages, so the footer always closes.
     */
    public final void onLoadMoreTriggered(RefreshLayout it) {
        if (hasMore) {
            page++;
            loadData();
        }
        binding.refreshLayout.finishLoadMore(800);
    }
}
