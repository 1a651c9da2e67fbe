/*
 * Shows the stay records of one car over a chosen time range: a header with the total duration and
 * two time labels, and a list of stays with their duration and address. onCreate reads the car id
 * and registers the fragment as the view model's listener. onViewCreated builds the header, the
 * pickers and the list, then either queries real data or shows sample rows, depending on the
 * user's buy status. Each query reads the range from the header labels and sends it with the page
 * number; the view model answers through onStayLoaded, which fills the header and replaces the
 * list. Picking a time goes through applyRange, which validates the new range, updates the labels
 * and queries again.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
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
import com.valrevan.gps.R;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.bean.reportstatistics.OperationStayData;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.databinding.FragmentStayStatisticPersonBinding;
import com.valrevan.gps.databinding.HeaderStayPersonBinding;
import com.valrevan.gps.module.statistic.viewmodel.StayPersonViewModel;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.util.DateRangePicker;
import com.valrevan.gps.util.DialogUtils;
import com.valrevan.gps.util.AppUtils;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * 停留统计
 */
public class StayStatisticPersonFragment extends BaseFragment<FragmentStayStatisticPersonBinding>
        implements StayPersonViewModel.OnStayListener {

    /**
     * Set in onAttach and used for the layout manager, the refresh header and footer, and the
     * range check in applyRange, so it is only valid while attached.
     */
    public Context context;
    public String carId = "";
    /**
     * Both bounds are only filled in applyRange, parsed from the label texts, and stay 0 until a
     * picker choice is accepted; each is passed as the opposite bound when the other one is
     * picked.
     */
    public long startTime = 0;
    public long endTime = 0;
    /**
     * One-based page sent with each query; refreshData and applyRange reset it to 1, and
     * onLoadMore raises it only while canLoadMore is true.
     */
    public int page = 1;
    public StayAdapter adapter;
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    public HeaderStayPersonBinding headerBinding;
    public StayPersonViewModel viewModel;
    public String startTimeText = "";
    public String endTimeText = "";
    public boolean canLoadMore = false;

    /**
     * Only carId is read back in onCreate; the other two arguments are written to the bundle but
     * the shown code does not use them.
     */
    public static StayStatisticPersonFragment newInstance(String carId, String machineName, int machineType) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("machineName", machineName);
        bundle.putInt("machineType", machineType);
        StayStatisticPersonFragment fragment = new StayStatisticPersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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
            // If the argument is absent this is null, which queryStays treats like an empty id and
            // skips the request.
            carId = args.getString("carId");
            args.getString("machineName");
        }
        viewModel = new StayPersonViewModel();
        viewModel.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops late view model callbacks from reaching a fragment whose
        // views are gone.
        if (viewModel != null) viewModel.setListener(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public final void initView() {
        // The header must exist before initPickers, which writes the default range into its
        // labels, and before loadData, which reads them back.
        headerBinding = HeaderStayPersonBinding.inflate(getLayoutInflater());
        // 初始化时间选择器
        initPickers();
        // --- 列表与适配器 ---
        binding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StayAdapter();
        binding.rvStaying.setAdapter(adapter);
        adapter.addHeaderView(headerBinding.getRoot());
        binding.rvStaying.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 12));
        // --- 下拉刷新 / 上拉加载 ---
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Status 1 gives live data with pull-to-refresh and date pickers; any other value disables
        // both gestures, shows the purchase prompt and fills the list with sample rows.
        if ((AppUtils.getBuyStatus(GlobalValue.Companion.getUser())) == 1) {
            binding.llNotBuy.getRoot().setVisibility(View.GONE);
            binding.refreshLayout.setEnableLoadMore(false);
            // 绑定点击：开始/结束
            headerBinding.include.tvStartTime.setOnClickListener(this::onStartClick);
            headerBinding.include.tvEndTime.setOnClickListener(this::onEndClick);
            loadData();
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableRefresh(false);
            binding.llNotBuy.getRoot().setVisibility(View.VISIBLE);
            binding.llNotBuy.btBuy.setOnClickListener(this::onBuyClick);
            showSampleData(); // 示例数据
        }
        // Reports one of two event codes, depending on whether a current device exists with list
        // type 0.
        if (GlobalValue.Companion.getDevice() != null && GlobalValue.Companion.getDevice().getListType() == 0)
            AppUtils.reportEvent(141);
        else
            AppUtils.reportEvent(148);
    }

    // ================= Data =================
    public final void loadData() {
        queryStays();
    }

    public final void queryStays() {
        // Without a car id no request is made and the list keeps whatever it showed before.
        if (StringUtils.isEmpty(carId)) return;
        // The labels hold minute precision, so the start gets ":00" and the end ":59" before the
        // local-to-UTC conversion; for example, labels of 08:00 and 09:30 become 08:00:00 and
        // 09:30:59, so the whole end minute is covered.
        viewModel.queryStay(carId
                , DateUtils.convertLocalToUtcDateTime(headerBinding.include.tvStartTime.getText().toString()+":00") ,
                DateUtils.convertLocalToUtcDateTime(headerBinding.include.tvEndTime.getText().toString()+":59") , page);
        // Ends the refresh animation after 800 ms whether or not the response has arrived.
        binding.refreshLayout.finishRefresh(800);
    }

    @Override
    public void onStayLoaded(int totalCount, OperationStayData data) {
        SpanUtils spanUtils = SpanUtils.with(headerBinding.tvTotalMileageNumber);
        // The thresholds of formatDuration apply here, except that exactly 3600 takes the hours
        // branch. At 60 or less only the bare number is appended, with no unit text.
        if (data.duration >= 3600) {
            String hour = DateUtils.formatTotalHours(data.duration);
            String minute = DateUtils.formatRemainderMinutes(data.duration);
            spanUtils.append(hour)
                    .setFontSize(24, true)
                    .append(getString(R.string.hour))
                    .setFontSize(14, true)
                    .append(minute)
                    .setFontSize(24, true)
                    .append(getString(R.string.minute))
                    .setFontSize(14, true);
        } else {
            if (data.duration > 60) {
                String minute = DateUtils.formatRemainderMinutes(data.duration);
                String second = DateUtils.formatRemainderSeconds(data.duration);
                spanUtils.append(minute)
                        .setFontSize(24, true)
                        .append(getString(R.string.minute))
                        .setFontSize(14, true)
                        .append(second)
                        .setFontSize(24, true)
                        .append(getString(R.string.second))
                        .setFontSize(14, true);
            } else {
                String second = String.valueOf(data.duration);
                spanUtils.append(second)
                        .setFontSize(24, true);
            }
        }
        spanUtils.create();
        List<OperationStay> list = data.route;
        if (CollectionUtils.isEmpty(list)) {
            // The list keeps its header with the date labels, so another range can be picked.
            adapter.setList(null);
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvStaying.setVisibility(View.VISIBLE);
            return;
        }
        // setList replaces the whole list, so a response for a later page takes the place of the
        // earlier rows rather than being added after them.
        adapter.setList(list);
        binding.includeNoData.rlNoData.setVisibility(View.GONE);
        binding.rvStaying.setVisibility(View.VISIBLE);
    }

    // ================= Events =================

    public final void refreshData() {
        // Clears the old rows first, so they are not shown while the new query for page 1 is
        // pending.
        adapter.setList(null);
        page = 1;
        queryStays();
        binding.refreshLayout.finishRefresh(800);
    }

    private void onRefresh(RefreshLayout ignored) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout ignored) {
        if (canLoadMore){
            page++;
            queryStays();
        }
        // Called whether or not a page was requested, so the footer never stays in its loading
        // state.
        binding.refreshLayout.finishLoadMore(800);
    }

    // ================= Pickers =================
    public final void initPickers() {
        // Default range runs from getBeforeDayAllTime(6) to the current minute; startTime and
        // endTime are not set from these texts here.
        startTimeText = DateUtils.getBeforeDayAllTime(6);
        endTimeText = DateUtils.getCurrentDateMinuteString();
        headerBinding.include.tvStartTime.setText(startTimeText);
        headerBinding.include.tvEndTime.setText(endTimeText);
        startPicker = DateRangePicker.INSTANCE.createPicker(
                this.getActivity().getResources(),
                R.string.start_time,
                (dlg, timestamp) -> onStartPicked(dlg, timestamp)
        );

        endPicker = DateRangePicker.INSTANCE.createPicker(
                this.getActivity().getResources(),
                R.string.end_time,
                (dlg, timestamp) -> onEndPicked(dlg, timestamp)
        );
    }

    // 开始时间回调
    private void onStartPicked(TimePickerDialog dialog, long timestamp) {
        // 1 marks a start pick and 2 an end pick for applyRange.
        applyRange(new Date(timestamp), 1);
    }

    // 结束时间回调
    private void onEndPicked(TimePickerDialog dialog, long timestamp) {
        applyRange(new Date(timestamp), 2);
    }

    private void onStartClick(View v) {
        showStartPicker();
    }

    private void onEndClick(View v) {
        showEndPicker();
    }

    public void onBuyClick(View v) {
        DialogUtils.INSTANCE.showBuyDialog("9", null);
    }

    // ================= Utils =================
    public final void showStartPicker() {
        // Skips the call when the dialog is already added, so a quick second tap cannot show the
        // same dialog fragment twice.
        if (!startPicker.isAdded()) {
            startPicker.show(getChildFragmentManager(), "start");
        }
    }

    public final void showEndPicker() {
        if (!endPicker.isAdded()) {
            endPicker.show(getChildFragmentManager(), "end");
        }
    }

    // ================= Adapter =================
    public static class StayAdapter extends BaseQuickAdapter<OperationStay, BaseViewHolder> {
        public StayAdapter() {
            super(R.layout.item_stay_person);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, OperationStay item) {
            TextView tvStayTime = holder.getView(R.id.tv_stay_time);
            TextView tvStayAddress = holder.getView(R.id.tv_stay_address);
            TimelineView timelineView = holder.getView(R.id.timeline);
            timelineView.initLine(6);
            // The tag ties the row view to the item it was bound for; when the view is recycled
            // for another item, a late geocoding callback sees a different tag and only updates
            // the item's cached address.
            tvStayAddress.setTag(item);
            SpanUtils.with(tvStayTime)
                    .append("停留时长 ")
                    .setForegroundColor(ColorUtils.getColor(R.color.mediumGray))
                    .append(formatDuration(item.duration))
                    .setForegroundColor(ColorUtils.getColor(R.color.darkBlue))
                    .create();
            // Label numbering is one-based, taken from the item's position in the adapter data, so
            // the header view does not shift it.
            holder.setText(R.id.tv_position, String.format(Locale.US, "地点%d", getItemPosition(item) + 1));
            // A lookup runs when the address is empty or equals the unknown-address text; because
            // a failure stores exactly that text, a failed row asks again the next time it is
            // bound.
            if (StringUtils.isEmpty(item.address) || StringUtils.equals(item.address, StringUtils.getString(R.string.unknown_address)))
                PosClient.geo(item.startLat, item.startLon, item.startLatC, item.startLonC,
                        "" + item.carId, 101, new PosClient.OnGEOListener() {
                            @Override
                            public void onSuccess(String address, String province) {
                                if (tvStayAddress.getTag() == item)
                                    setAddressText(tvStayAddress, address);
                                // Caching the result on the item lets later binds of the same item
                                // show it without a new request.
                                item.address = address;
                            }

                            @Override
                            public void onFail() {
                                if (tvStayAddress.getTag() == item)
                                    setAddressText(tvStayAddress, StringUtils.getString(R.string.unknown_address));
                                item.address = StringUtils.getString(R.string.unknown_address);
                            }
                        });
            else
                setAddressText(tvStayAddress, item.address);
        }

        /**
         * Works in whole seconds, with strict thresholds: 125 gives 2 minutes 5 seconds, 3600
         * falls to the minute branch as 60 minutes 0 seconds, and 4500 takes the hour branch. Zero
         * or negative gives an empty string.
         */
        public final String formatDuration(long duration) {
            if (duration <= 0) return "";
            String value;
            // 超过1小时：时分
            if (duration > 3600) {
                String hour = DateUtils.formatTotalHours(duration);
                String minute = DateUtils.formatRemainderMinutes(duration);
                value = hour + StringUtils.getString(R.string.hour) + minute + StringUtils.getString(R.string.minute);
                return value;
            }
            // 超过1分钟：分秒
            if (duration > 60) {
                // Minutes here come from plain integer division, so they can reach 60 only at
                // exactly 3600.
                String minute = duration / 60 + "";
                String second = duration % 60 + "";
                value = minute + StringUtils.getString(R.string.minute) + second + StringUtils.getString(R.string.second);
                return value;
            }
            // 默认：秒
            value = duration + StringUtils.getString(R.string.second);
            return value;
        }

        public final void setAddressText(TextView tvAddress, String address) {
            SpanUtils.with(tvAddress)
                    .append("停留位置 ")
                    .setForegroundColor(ColorUtils.getColor(R.color.mediumGray))
                    .append(address)
                    .setForegroundColor(ColorUtils.getColor(R.color.darkBlue))
                    .create();
        }
    }

    // ================== 开始/结束时间选择 ==================
    public final void applyRange(Date selected, int msgWhat) {
        Pair<String, String> pair;
        // The new value is checked against the other, already chosen bound; the flag tells
        // selectRange whether the start or the end was picked.
        if (msgWhat == 1)
            pair = DateRangePicker.INSTANCE.selectRange(context, selected, endTime, true);
        else
            pair = DateRangePicker.INSTANCE.selectRange(context, selected, startTime, false);

        // A null pair means the choice was rejected, so labels, bounds and page all stay as they
        // were.
        if (pair != null) {
            startTimeText = pair.getFirst();
            endTimeText = pair.getSecond();
            headerBinding.include.tvStartTime.setText(pair.getFirst());
            headerBinding.include.tvEndTime.setText(pair.getSecond());
            // Parsing the labels back keeps startTime and endTime in step with the shown text for
            // the next pick.
            startTime = DateUtils.parseMinuteMillis(startTimeText);
            endTime = DateUtils.parseMinuteMillis(endTimeText);
            page = 1;
            // Shows the refresh indicator before the query for page 1 is made.
            binding.refreshLayout.autoRefresh();
            queryStays();
        }
    }

    // ================== Sample Data / 数据绑定 ==================
    public final void showSampleData() {
        List<OperationStay> staying = new ArrayList<>();
        OperationStay staying1 = new OperationStay();
        // Each sample row uses 4500 seconds, which formatDuration places in the hour branch.
        staying1.duration = 4500;
        staying1.address = "示例地址";
        OperationStay staying2 = new OperationStay();
        staying2.duration = 4500;
        staying2.address = "示例地址";
        OperationStay staying3 = new OperationStay();
        staying3.duration = 4500;
        staying3.address = "示例地址";
        staying.add(staying1);
        staying.add(staying2);
        staying.add(staying3);
        adapter.setList(staying);
        // The sample total of 8 hours 15 minutes is fixed text, not a sum of the sample rows, and
        // is written in bold with the same font sizes used by onStayLoaded.
        SpanUtils.with(headerBinding.tvTotalMileageNumber)
                .append("8")
                .setFontSize(24, true)
                .setBold()
                .append(getString(R.string.hour))
                .setFontSize(14, true)
                .append("15")
                .setFontSize(24, true)
                .setBold()
                .append(getString(R.string.minute))
                .setFontSize(14, true)
                .create();
    }
}
