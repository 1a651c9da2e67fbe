/*
 * Lists a car's stops over a chosen date range, under a header that shows the total stop duration
 * and the two range labels. When the device's service state is 1, tapping a label opens its
 * picker. The chosen date goes through applyDateRange, and requestStayData sends the label text as
 * UTC to StopStatisticsViewModel, which answers through showStopStatistics. Otherwise refresh and
 * load-more are turned off, a purchase panel is shown and three sample stops fill the list.
 * StayAdapter renders each stop and looks up missing addresses from its coordinates.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.vipulasri.timelineview.TimelineView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.bean.reportstatistics.OperationStayData;
import com.valrevan.gps.databinding.FragmentStayStatisticPersonBinding;
import com.valrevan.gps.databinding.HeaderStayPersonBinding;
import com.valrevan.gps.module.pay.ExtraServiceActivity;
import com.valrevan.gps.module.statistic.viewmodel.StopStatisticsViewModel;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.TimePickerHelper;
import com.valrevan.gps.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Name: StayStatisticFragment
 * @Desc: 停车统计
 */
public class StayStatisticFragment extends BaseFragment<FragmentStayStatisticPersonBinding> implements StopStatisticsViewModel.StopStatisticsView {
    /**
     * Kept from onAttach and used for the layout manager, the refresh header and footer, and
     * buildDateRange.
     */
    public Context context;
    public TimePickerDialog startDatePicker;
    public TimePickerDialog endDatePicker;
    /**
     * Set only by applyDateRange from the parsed label text. Each picker passes the opposite end
     * to buildDateRange.
     */
    public long startMillis;
    public long endMillis;
    /**
     * One-based page index. It resets to 1 on a new range or a pull refresh and grows only in
     * onLoadMore.
     */
    public int pageNo = 1;
    public StopStatisticsViewModel presenter;
    public HeaderStayPersonBinding headerBinding;
    public StayAdapter adapter;
    public String startText = "";
    public String endText = "";
    public String carId = "";
    public String machineName = "";
    /**
     * onLoadMore moves to the next page only while this is true.
     */
    public boolean hasMore = false;
    /**
     * Both values are stored under the keys that onCreate reads back.
     */
    public static StayStatisticFragment newInstance(String carId, String machineName) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("machineName", machineName);
        StayStatisticFragment fragment = new StayStatisticFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * With an empty carId no request is sent and the refresh indicator is not finished here.
     */
    private void requestStayData() {
        if (StringUtils.isEmpty(carId)) {
            return;
        }
        // The labels are sent as typed. ":00" makes the start cover its whole minute from the
        // beginning, and ":59" makes the end cover its whole minute through the last second,
        // before both are converted to UTC.
        presenter.fetchStopStatistics(carId, DateUtils.convertLocalToUtcDateTime(headerBinding.include.tvStartTime.getText().toString() + ":00"), DateUtils.convertLocalToUtcDateTime(headerBinding.include.tvEndTime.getText().toString() + ":59"), pageNo);
        // Ends the refresh indicator after an 800 ms delay.
        binding.refreshLayout.finishRefresh(800);
    }
    private void refreshData() {
        requestStayData();
    }

    /**
     * Type 1 marks a start date and type 2 an end date for applyDateRange.
     */
    private void onStartDateSet(TimePickerDialog timePickerDialog, long time) {
        applyDateRange(new Date(time), 1);
    }

    public final void onEndDateSet(TimePickerDialog timePickerDialog, long time) {
        applyDateRange(new Date(time), 2);
    }

    public final void onRefresh(@NonNull RefreshLayout refresh) {
        resetAndReload();
    }

    public final void onLoadMore(@NonNull RefreshLayout refresh) {
        if (hasMore) {
            pageNo++;
            requestStayData();
        }
        // Load-more is finished even when no page was requested, so the footer does not stay
        // spinning.
        binding.refreshLayout.finishLoadMore(800);
    }

    @Override
    public void showStopStatistics(int code, OperationStayData operationStay) {
        // The header span is built first and applied by create() after one of the three branches.
        SpanUtils span = SpanUtils.with(headerBinding.tvTotalMileageNumber);
        // Duration is in seconds. Above an hour it shows hours and minutes (4500 gives 1 h 15
        // min). Above a minute it shows minutes and seconds. Otherwise the bare number is shown
        // with no unit. Exactly 3600 falls into the hours branch.
        if (operationStay.duration >= 60 * 60) {
            String hour = DateUtils.formatTotalHours(operationStay.duration);
            String minute = DateUtils.formatRemainderMinutes(operationStay.duration);
            span.append(hour).setFontSize(24, true).append(getString(2131887136)).setFontSize(14, true).append(minute).setFontSize(24, true).append(getString(2131888024)).setFontSize(14, true);
        } else if (operationStay.duration > 60){
            String minute = DateUtils.formatRemainderMinutes(operationStay.duration);
            String second = DateUtils.formatRemainderSeconds(operationStay.duration);
            span.append(minute).setFontSize(24, true).append(getString(2131888024)).setFontSize(14, true).append(second).setFontSize(24, true).append(getString(2131888687)).setFontSize(14, true);
        } else {
            span.append(String.valueOf(operationStay.duration)).setFontSize(24, true);
        }
        span.create();
        List<OperationStay> routes = operationStay.route;
        // An empty route list shows the no-data view and keeps the header with its date labels.
        if (CollectionUtils.isEmpty(routes)) {
            // Clearing the list keeps the adapter's header view, so the date labels stay usable.
            adapter.setList(null);
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvStaying.setVisibility(View.VISIBLE);
        } else {
            adapter.setList(routes);
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvStaying.setVisibility(View.VISIBLE);
        }
    }

    private void initDatePickers() {
        // The default range starts six days back and ends at the current minute. Both texts are
        // written to the header labels.
        startText = DateUtils.getBeforeDayAllTime(6);
        endText = DateUtils.getCurrentDateMinuteString();
        headerBinding.include.tvStartTime.setText(startText);
        headerBinding.include.tvEndTime.setText(endText);
        Resources resources = requireActivity().getResources();
        // Both pickers are built once here and reused on every tap.
        startDatePicker = TimePickerHelper.INSTANCE.createTitlePicker(
                resources,
                2131888704,
                this::onStartDateSet);
        endDatePicker = TimePickerHelper.INSTANCE.createTitlePicker(resources, 2131888699, this::onEndDateSet);
    }

    private void initViews() {
        // The header must be inflated before initDatePickers, which writes into its labels.
        headerBinding = HeaderStayPersonBinding.inflate(getLayoutInflater());
        initDatePickers();
        binding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StayAdapter();
        binding.rvStaying.setAdapter(adapter);
        // Adding the header to the adapter makes it scroll with the stop rows.
        adapter.addHeaderView(headerBinding.getRoot());
        int padding = 12;
        // Adds 12 of spacing below each item and none on the other sides.
        binding.rvStaying.addItemDecoration(new SpaceItemDecoration(0, 0, 0, padding));
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Load-more is turned off in both branches. Only service state 1 enables the date pickers
        // and the live request.
        if (1 == AppHelper.getServiceState(AppStore.Companion.getCurrentDevice())) {
            binding.llNotBuy.getRoot().setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(false);

            headerBinding.include.tvStartTime.setOnClickListener(this::onStartClick);
            headerBinding.include.tvEndTime.setOnClickListener(this::onEndClick);
            refreshData();
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableRefresh(false);
            binding.llNotBuy.getRoot().setVisibility(View.VISIBLE);
            // The buy button forwards to the panel's own click, so both open the same purchase
            // page.
            binding.llNotBuy.btBuy.setOnClickListener(this::onBuyClick);
            binding.llNotBuy.getRoot().setOnClickListener(this::onNotBuyClick);
            showDemoData();
        }
    }

    private void onStartClick(View v) {
        showStartPicker();
    }

    private void onEndClick(View v) {
        showEndPicker();
    }

    private void onBuyClick(View v) {
        binding.llNotBuy.getRoot().performClick();
    }

    private void showStartPicker() {
        // DialogFragment.show on a dialog that is already added throws, so repeated taps are
        // ignored while the picker is open.
        if (!startDatePicker.isAdded()) {
            startDatePicker.show(getChildFragmentManager(), "start");
        }
    }

    private void showEndPicker() {
        if (!endDatePicker.isAdded()) {
            endDatePicker.show(getChildFragmentManager(), "end");
        }
    }

    /**
     * A pull refresh empties the list and restarts from page 1 with the current labels.
     */
    private void resetAndReload() {
        adapter.setList(null);
        pageNo = 1;
        requestStayData();
        binding.refreshLayout.finishRefresh(800);
    }

    // Sample entries shown when the statistics service has not been bought
    private void showDemoData() {
        List<OperationStay> data = new ArrayList<>();
        OperationStay demoData = new OperationStay();
        // 4500 seconds is over an hour, so formatDuration takes its hours branch for each sample.
        demoData.duration = 4500;
        demoData.address = "示例省示例市示例区示例路1号示例楼B座";
        OperationStay demoData1 = new OperationStay();
        demoData1.duration = 4500;
        demoData1.address = "示例省示例市示例区示例路1号示例楼B座";
        OperationStay demoData2= new OperationStay();
        demoData2.duration = 4500;
        demoData2.address = "示例省示例市示例区示例路1号示例楼B座";
        data.add(demoData);
        data.add(demoData1);
        data.add(demoData2);
        adapter.setList(data);
        // The header shows fixed sample figures 8 and 15, each with a line break before its unit
        // text.
        SpanUtils.with(headerBinding.tvTotalMileageNumber).append("8").setFontSize(24, true).appendLine().append(getString(2131887136)).setFontSize(14, true).append("15").setFontSize(24, true).appendLine().append(getString(2131888024)).setFontSize(14, true).create();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            carId = args.getString("carId");
            machineName = args.getString("machineName");
        }
        presenter = new StopStatisticsViewModel();
        presenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.setView(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * buildDateRange receives the picked date, the other end's millis and whether the start was
     * picked.
     */
    private void applyDateRange(Date selectedDate, int selectedPickerType) {
        kotlin.Pair<String, String> dateRange;
        if (selectedPickerType == 1) {
            dateRange = TimePickerHelper.INSTANCE.buildDateRange(context, selectedDate, endMillis, true);
        } else {
            dateRange = TimePickerHelper.INSTANCE.buildDateRange(context, selectedDate, startMillis, false);
        }
        // A null range leaves the labels, millis and page unchanged and sends no request.
        if (dateRange != null) {
            startText = dateRange.getFirst();
            endText = dateRange.getSecond();
            headerBinding.include.tvStartTime.setText(dateRange.getFirst());
            headerBinding.include.tvEndTime.setText(dateRange.getSecond());
            startMillis = DateUtils.parseDateTimeMillis(startText);
            endMillis = DateUtils.parseDateTimeMillis(endText);
            // A new range restarts paging at page 1.
            pageNo = 1;
            binding.refreshLayout.autoRefresh();
            requestStayData();
        }
    }

    public final void onNotBuyClick(View v) {
        // Opens the purchase page for this car.
        ExtraServiceActivity.Companion.startActivity(carId, 0, "DATA_STATISTICS_MEMBER", false);
    }

    public static class StayAdapter extends BaseQuickAdapter<OperationStay, BaseViewHolder> {

        public StayAdapter() {
            // Each row is inflated from the given layout and filled in convert.
            super(2131559031);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, OperationStay item) {
            TextView tvStayingContent = helper.getView(2131364426);
            TextView tvAddress = helper.getView(2131364424);
            // The tag records which stop this TextView currently shows, so a late geo result is
            // drawn only if the view still shows that same stop.
            tvAddress.setTag(item);
            TimelineView timelineView = helper.getView(2131363809);
            timelineView.initLine(6);
            SpanUtils.with(tvStayingContent).append(StringUtils.getString(2131888946, "")).setForegroundColor(ColorUtils.getColor(2131099915)).append(formatDuration(item.duration)).setForegroundColor(ColorUtils.getColor(2131099767)).create();
            // The position label is one-based, so the first stop shows 1.
            helper.setText(2131364458, StringUtils.getString(2131887903, getItemPosition(item) + 1));
            // A missing address, or one equal to the failure text, triggers a coordinate lookup on
            // every bind until a lookup succeeds.
            if (StringUtils.isEmpty(item.address) || StringUtils.equals(item.address, StringUtils.getString(2131888185))) {
                PosClient.geo(item.startLat, item.startLon, item.startLatC, item.startLonC, item.carId + "", 101, new PosClient.OnGEOListener() {
                    @Override
                    public void onFail() {
                        if (tvAddress.getTag() == item) {
                            showAddress(tvAddress, StringUtils.getString(2131888185));
                        }
                        // The failure text is stored on the item, which matches the check above,
                        // so a later bind retries the lookup.
                        item.address = StringUtils.getString(2131888185);
                    }

                    @Override
                    public void onSuccess(String address, String result) {
                        if (tvAddress.getTag() == item) {
                            showAddress(tvAddress, address);
                        }
                        // The resolved address is cached on the item, so later binds skip the
                        // lookup.
                        item.address = address;
                    }
                });

            } else {
                showAddress(tvAddress, item.address);
            }
        }

        /**
         * Zero or negative gives "". The strict > 3600 means exactly 3600 takes the minutes branch
         * and gives 60 minutes and 0 seconds, while 90 gives 1 minute and 30 seconds.
         */
        public final String formatDuration(long duration) {
            if (duration <= 0) {
                return "";
            }
            if (duration > 60 * 60) {
                String hour = DateUtils.formatTotalHours(duration);
                String minute = DateUtils.formatRemainderMinutes(duration);
                return hour +  StringUtils.getString(2131887136) + minute + StringUtils.getString(2131888024);
            } else if (duration > 60){
                long minute = (long) (duration / 60.0);
                long second =  duration % 60;
                return minute +  StringUtils.getString(2131888024) + second + StringUtils.getString(2131888687);
            } else {
                return duration + StringUtils.getString(2131888687);
            }
        }

        public final void showAddress(TextView tvAddress, String address) {
            // The label and the address use two different colors.
            SpanUtils.with(tvAddress).append(StringUtils.getString(2131888926, "")).setForegroundColor(ColorUtils.getColor(2131099915)).append(address).setForegroundColor(ColorUtils.getColor(2131099767)).create();
        }
    }
}
