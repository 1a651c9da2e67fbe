/*
 * Shows a paged list of barcode records for one device, filtered by a start/end time range and an
 * optional search keyword. Device and machine identifiers arrive as fragment arguments; the
 * fragment builds a BarcodeStatisticViewModel, registers itself as its result listener, and
 * receives pages back through onLoaded, onError and onNetworkError. The time text views are the
 * only store of the current range, so every query reads them. Each change of filter (time pick,
 * keyword submit, pull-to-refresh) resets pageNum to 1, clears the adapter and queries again.
 * Load-more only advances the page while the last page was full.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.R;
import com.valrevan.gps.adapter.statistics.BarCodeStatisticFragmentAdapter;
import com.valrevan.gps.bean.statistics.BarCodeBean;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentBarcodeStatisticBinding;
import com.valrevan.gps.module.statistic.viewmodel.BarcodeStatisticViewModel;
import com.valrevan.gps.util.DatePickerUtils;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

public class BarcodeStatisticFragment extends BaseFragment<FragmentBarcodeStatisticBinding> implements BarcodeStatisticViewModel.ResultListener {
    public BarcodeStatisticViewModel viewModel;
    public Context context;
    /**
     * Replaced in onCreate by the argument values when arguments exist; Bundle.getString returns
     * null for a missing key, so these can become null.
     */
    public String carId = "";
    public String machineName = "";
    /**
     * Sent with every query; set to the trimmed search text, or "" when the field was submitted
     * blank.
     */
    public String searchKeyword = "";
    public BarCodeStatisticFragmentAdapter adapter;
    public String deviceImei = "";
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    /**
     * One-based page index passed to the view model; reset to 1 on every filter change and
     * incremented only by load-more.
     */
    public int pageNum = 1;
    /**
     * Not sent with the request; only compared against the size of each returned page in onLoaded
     * to decide hasMore.
     */
    public int pageSize = 20;
    public boolean hasMore = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            carId = arguments.getString("carId");
            machineName = arguments.getString("machineName");
            deviceImei = arguments.getString("deviceImei");
        }
        // The listener is cleared again in onDestroy so later view model callbacks no longer reach
        // this fragment.
        viewModel = new BarcodeStatisticViewModel();
        viewModel.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.setListener(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: queryData reads the time text views and onLoaded uses the adapter, so
        // both must be set up before the first query.
        initDateRange();
        setupAdapter();
        setupRefresh();
        setupListeners();
        queryData();
    }

    public final void initDateRange() {
        // Default range runs from getBeforeDayAllTime(6) to the current minute; queryData appends
        // seconds, so these texts are expected without them.
        binding.include.tvStartTime.setText(DateUtils.getBeforeDayAllTime(6));
        binding.include.tvEndTime.setText(DateUtils.getCurrentDateMinuteString());
        startTimePicker = DatePickerUtils.INSTANCE.createTimePicker(getActivity().getResources(), R.string.record_start, this::onStartTimeSet);
        endTimePicker = DatePickerUtils.INSTANCE.createTimePicker(getActivity().getResources(), R.string.record_end, this::onEndTimeSet);
    }

    public final void setupAdapter() {
        adapter =
            new BarCodeStatisticFragmentAdapter(
                context,
                new BarCodeStatisticFragmentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull View view, int position) {
                        // The position indexes the adapter's current list, which onLoaded keeps
                        // sorted.
                        BarCodeBean data=adapter.getList().get(position);
                        showDetail(data);
                    }
                },
                carId,
                machineName);
        binding.rvData.setLayoutManager(new LinearLayoutManager(context));
        binding.rvData.setAdapter(adapter);
    }

    public final void setupRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    public final void setupListeners() {
        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        binding.ivSearch.setOnClickListener(this::toggleSearchBar);
        setupSearch();
    }

    private void onStartTimeClick(View view) {
        showStartPicker();
    }

    private void onEndTimeClick(View view) {
        showEndPicker();
    }

    private void toggleSearchBar(View view) {
        // The search bar and the time row take turns on screen, and the icon switches to match.
        if (binding.searchRt.getVisibility() == View.GONE) {
            binding.searchRt.setVisibility(View.VISIBLE);
            binding.include.llTime.setVisibility(View.GONE);
            binding.ivSearch.setImageResource(R.drawable.ic_fence_search_flag);
        } else {
            binding.searchRt.setVisibility(View.GONE);
            binding.include.llTime.setVisibility(View.VISIBLE);
            binding.ivSearch.setImageResource(R.drawable.ic_fence_search);
        }
    }

    public final void setupSearch() {
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> {
            String content = v.getText().toString().trim();
            // Accepts either the IME send action or an Enter key press, reacting only to its
            // key-down event.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                KeyboardUtils.hideSoftInput(getActivity());
                searchKeyword = TextUtils.isEmpty(content) ? "" : content;
                pageNum = 1;
                // Clearing before the query keeps rows from the old keyword out of the new
                // results, since onLoaded appends to whatever the adapter holds.
                adapter.clearList();
                queryData();
                return true;
            }
            return false;
        });
    }

    public final void queryData() {
        // The start minute gets ":00" and the end minute ":59", so the end minute counts in full:
        // an end of "… 10:30" becomes "… 10:30:59" before conversion from local time to UTC.
        viewModel.loadBarcodeStatistics(deviceImei,
                DateUtils.convertLocalToUtcDateTime(binding.include.tvStartTime.getText().toString() + ":00"),
                DateUtils.convertLocalToUtcDateTime(binding.include.tvEndTime.getText().toString() + ":59"),
                searchKeyword, pageNum);
        binding.refreshLayout.finishRefresh(800);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    public final void refreshData() {
        adapter.clearList();
        pageNum = 1;
        queryData();
        binding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the last page was short, the page is not advanced and no request is made, but the
        // footer is still finished so its loading state ends.
        if (hasMore) {
            pageNum++;
            queryData();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    private void onStartTimeSet(TimePickerDialog timePickerDialog, long millis) {
        Date startDate = new Date(millis);
        applyStartDate(startDate);
    }

    private void onEndTimeSet(TimePickerDialog timePickerDialog, long millis) {
        Date endDate = new Date(millis);
        applyEndDate(endDate);
    }

    public final void showStartPicker() {
        // The isAdded check keeps a quick second tap from showing the same dialog fragment again
        // while it is already added.
        if (!startTimePicker.isAdded()) {
            startTimePicker.show(getChildFragmentManager(), "start");
        }
    }

    public final void showEndPicker() {
        if (!endTimePicker.isAdded()) {
            endTimePicker.show(getChildFragmentManager(), "end");
        }
    }

    public final void applyStartDate(Date startDate) {
        // The other bound is read back from its text view, and the true flag tells getDateRange
        // the picked date is the start.
        String current = binding.include.tvEndTime.getText().toString();
        long end = DateUtils.parseMinuteMillis(current);
        Pair<String, String> range = DatePickerUtils.INSTANCE.getDateRange(getActivity(), startDate, end, true);
        // A null range leaves the texts, page and list unchanged, and no query is made.
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            pageNum = 1;
            adapter.clearList();
            queryData();
        }
    }

    public final void applyEndDate(Date endDate) {
        String current = binding.include.tvStartTime.getText().toString();
        long start = DateUtils.parseMinuteMillis(current);
        // Here the picked end date comes first and the flag is false, but the returned pair is
        // still written as start then end.
        Pair<String, String> range = DatePickerUtils.INSTANCE.getDateRange(getActivity(), endDate, start, false);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            pageNum = 1;
            adapter.clearList();
            queryData();
        }
    }

    public final void showDetail(BarCodeBean item) {
        throw new NullPointerException();
    }

    @Override
    public void onLoaded(int code, List<BarCodeBean> list) {
        List<BarCodeBean> data = adapter.getList();
        // The old row count is kept so the list can scroll to where newly appended rows begin.
        int start = data.size();
        // With pageSize 20, a page of 13 rows sets hasMore false and shows the no-more footer; a
        // full page of 20 keeps it true, and if the next page comes back with 0 rows, that page
        // then turns it off.
        if (list.size() < pageSize) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        for (BarCodeBean bean : list) {
            // Join times arrive in UTC and are rewritten in place as local "yyyy-MM-dd HH:mm:ss"
            // text before the rows are stored.
            bean.setJoinTime(DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", bean.getJoinTime()));
            data.add(bean);
        }
        // Sorts all loaded pages together by BarCodeBean's natural ordering, so new rows may land
        // among earlier ones and the scroll position is only the old row count.
        Collections.sort(data);
        adapter.setList((ArrayList<BarCodeBean>) data);
        binding.rvData.scrollToPosition(start);
        // Shows the no-data panel instead of the list when nothing has loaded across all pages.
        if (data.size() == 0) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String msg) {
        // The view model's message is shown as-is in a short toast.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onNetworkError() {
        // Connection failures show a fixed string resource instead of a server message.
        ToastUtils.showShort(R.string.request_fail);
    }
}
