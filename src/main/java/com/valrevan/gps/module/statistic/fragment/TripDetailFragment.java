/*
 * Shows a paged list of trip records for one vehicle and lets the user narrow it by time range,
 * ACC state and a stop-duration value. The fragment keeps two sets of filter state. The committed
 * values (startTime, endTime, accType, stopDurationFilter) are what loadTrips sends to
 * DistanceStatisticsViewModel. The draft values edited in the end-side drawer (filterStartTime,
 * filterEndTime, accTypeIndex) are copied into the committed ones only by applyFilter, and opening
 * the drawer resets the drafts from the committed state. Each new query clears the adapter and
 * restarts at page 1. Load-more raises pageNumber, and showDistanceStatistics appends each
 * returned page.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.databinding.FragmentTripDetailBinding;
import com.valrevan.gps.module.replay.TripRecordAdapter;
import com.valrevan.gps.module.statistic.viewmodel.DistanceStatisticsViewModel;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.TimePickerHelper;

import java.util.Date;
import java.util.List;

import kotlin.Pair;

/**
 * The fragment receives query results as the view model's DistanceStatisticsView and registers
 * itself as the adapter's trip-click listener.
 */
public class TripDetailFragment extends BaseFragment<FragmentTripDetailBinding> implements DistanceStatisticsViewModel.DistanceStatisticsView, TripRecordAdapter.OnTripClickListener {

    public Context context;
    public DistanceStatisticsViewModel viewModel;
    public TripRecordAdapter adapter;

    public TimePickerDialog startTimeDialog, endTimeDialog, filterStartTimeDialog, filterEndTimeDialog;
    /**
     * Committed range in milliseconds, parsed from startTime and endTime. Each is passed to
     * buildDateRange as the fixed opposite bound when the other end is picked.
     */
    public long endTimeMillis = 0, startTimeMillis = 0;
    /**
     * Draft range in milliseconds for the drawer's pickers; it reaches the query only after
     * applyFilter copies the drawer text into the committed fields.
     */
    public long filterEndTimeMillis = 0, filterStartTimeMillis = 0;
    /**
     * One-based page index; every new query resets it to 1 and onLoadMore raises it by one.
     */
    public int pageNumber = 1;
    public String startTime = "";
    public String endTime = "";
    public String filterStartTime = "";
    public String filterEndTime = "";
    public String carId = "";
    public String machineName = "";
    public int machineType = 0;
    public boolean filterApplied = false;

    /**
     * Draft ACC choice set by the drawer tabs (0 all, 1 on, 2 off); applyFilter copies it into
     * accType, which is the value actually queried.
     */
    public int accTypeIndex = 0;
    public int accType = 0;
    /**
     * Null means the stop-duration field was left empty when the filter was last applied.
     */
    public Long stopDurationFilter = null;
    public int pageSize = 20;
    /**
     * Cleared once a returned page is shorter than pageSize, which stops onLoadMore from
     * requesting further pages.
     */
    public boolean hasMore = true;

    /**
     * The three argument keys must match the ones onCreate reads back.
     */
    public static TripDetailFragment newInstance(String carId, String machineName, int machineType) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("machineName", machineName);
        args.putInt("machineType", machineType);
        TripDetailFragment fragment = new TripDetailFragment();
        fragment.setArguments(args);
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString yields null for a missing key, and a null or empty carId makes
            // loadTrips skip the query.
            carId = arguments.getString("carId");
            machineName = arguments.getString("machineName");
            machineType = arguments.getInt("machineType");
        }
        // The view model is created per fragment instance and given this fragment as the receiver
        // of its results.
        viewModel = new DistanceStatisticsViewModel();
        viewModel.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Detaches the fragment that onCreate attached to the view model.
            viewModel.setView(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: it creates the picker dialogs the click handlers show and sets the time
        // texts that loadTrips reads.
        initDefaultTimes();
        binding.ivFilter.setVisibility(View.GONE);
        binding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TripRecordAdapter(context);
        adapter.setOnTripClickListener(this);
        binding.rvStaying.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        bindListeners();
        // Runs last, after the adapter and listeners exist, and triggers the first page load.
        syncFilterTimes();
    }

    @Override
    public void showDistanceStatistics(int listCount, List<TripRecordBean> tripList) {
        // New entries are appended to the adapter's existing list, so a page-2 result extends page
        // 1 rather than replacing it.
        List<TripRecordBean> dataList = adapter.getData();
        int lastPosition = dataList.size();
        for (TripRecordBean entry : tripList) {
            dataList.add(entry);
        }
        // With pageSize 20, a page of 20 entries keeps load-more enabled, while a page of 7 marks
        // the end and shows the footer's no-more-data state.
        if (tripList.size() < pageSize) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        adapter.setData(dataList);
        // Scrolls to the first newly added item; for example, with 20 rows already shown and 20
        // appended, it scrolls to index 20.
        binding.rvStaying.scrollToPosition(lastPosition);
        // The empty view is shown only when the combined list is empty, not merely when the latest
        // page is empty.
        if (dataList.size() == 0) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvStaying.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvStaying.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTripClick(TripRecordBean itemBean) {
    }

    private void bindListeners() {
        binding.ivFilter.setOnClickListener(v -> toggleDrawer(v));
        binding.includeFilter.tvTypeAccAll.setOnClickListener(v -> selectAccAll(v));
        binding.includeFilter.tvTypeAccOn.setOnClickListener(v -> selectAccOn(v));
        binding.includeFilter.tvTypeAccOff.setOnClickListener(v -> selectAccOff(v));
        binding.include.tvStartTime.setOnClickListener(v -> onStartTimeClick(v));
        binding.include.tvEndTime.setOnClickListener(v -> onEndTimeClick(v));
        binding.includeFilter.tvTimeChoseStart.setOnClickListener(v -> onFilterStartClick(v));
        binding.includeFilter.tvTimeChoseEnd.setOnClickListener(v -> onFilterEndClick(v));
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            // Restores the filter panel to the currently applied filter values
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // performClick routes through selectAccAll, selectAccOn or selectAccOff, so the
                // tab styling and accTypeIndex both match the committed accType and any unapplied
                // draft choice is discarded.
                switch (accType) {
                    case 0:
                        binding.includeFilter.tvTypeAccAll.performClick();
                        break;
                    case 1:
                        binding.includeFilter.tvTypeAccOn.performClick();
                        break;
                    case 2:
                        binding.includeFilter.tvTypeAccOff.performClick();
                        break;
                }
                if (stopDurationFilter != null) {
                    binding.includeFilter.etStopDurationFilter.setText(String.valueOf(stopDurationFilter));
                } else {
                    binding.includeFilter.etStopDurationFilter.setText("");
                }
                // The drawer's time texts are copied from the top bar, which holds the committed
                // range.
                binding.includeFilter.tvTimeChoseStart.setText(binding.include.tvStartTime.getText());
                binding.includeFilter.tvTimeChoseEnd.setText(binding.include.tvEndTime.getText());
                filterStartTime = startTime;
                filterEndTime = endTime;
                filterStartTimeMillis = startTimeMillis;
                filterEndTimeMillis = endTimeMillis;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }
        });
        binding.includeFilter.btnReset.setOnClickListener(v -> resetFilter(v));
        binding.includeFilter.btnSure.setOnClickListener(v -> applyFilter(v));
    }

    public final void toggleDrawer(View v) {
        // The drawer opens from the end edge; if it is already open, any drawer is closed instead.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
    }

    public final void selectAccAll(View v) {
        styleAccAll(true);
        styleAccOn(false);
        styleAccOff(false);
        accTypeIndex = 0;
    }

    public final void selectAccOn(View v) {
        styleAccAll(false);
        styleAccOn(true);
        styleAccOff(false);
        accTypeIndex = 1;
    }

    public final void selectAccOff(View v) {
        styleAccAll(false);
        styleAccOn(false);
        styleAccOff(true);
        accTypeIndex = 2;
    }

    public final void onStartTimePicked(TimePickerDialog dialog, long millis) {
        applyTimeRange(new Date(millis), 1);
    }

    public final void onEndTimePicked(TimePickerDialog dialog, long millis) {
        applyTimeRange(new Date(millis), 2);
    }

    public final void onFilterStartTimePicked(TimePickerDialog dialog, long millis) {
        applyFilterTimeRange(new Date(millis), 1);
    }

    public final void onFilterEndTimePicked(TimePickerDialog dialog, long millis) {
        applyFilterTimeRange(new Date(millis), 2);
    }

    public final void onRefresh(RefreshLayout layout) {
        refreshList();
    }

    public final void onLoadMore(RefreshLayout layout) {
        // When no pages remain, pageNumber stays unchanged and no request is sent. The footer is
        // still finished after 800 ms either way.
        if (hasMore) {
            pageNumber++;
            loadTrips();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token identifies the activity window, so the keyboard hides
        // whichever view holds focus.
        imm.hideSoftInputFromWindow(requireActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void initDefaultTimes() {
        // Committed and draft values start out equal, so opening the drawer first shows the same
        // range as the top bar.
        startTime = filterStartTime = DateUtils.getBeforeDayAllTime(6);
        endTime = filterEndTime = DateUtils.getCurrentDateMinuteString();
        binding.include.tvStartTime.setText(startTime);
        binding.include.tvEndTime.setText(endTime);
        binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        startTimeMillis = filterStartTimeMillis = DateUtils.parseMinuteMillis(startTime);
        endTimeMillis = filterEndTimeMillis = DateUtils.parseMinuteMillis(endTime);
        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        // The four dialogs are built once and reused. Top-bar pickers commit and reload
        // immediately, while drawer pickers only change the drafts.
        startTimeDialog = helper.createTitlePicker(requireActivity().getResources(), 2131888704, (dialog, millis) -> onStartTimePicked(dialog, millis));
        endTimeDialog = helper.createTitlePicker(requireActivity().getResources(), 2131888699, (dialog, millis) -> onEndTimePicked(dialog, millis));
        filterStartTimeDialog = helper.createTitlePicker(requireActivity().getResources(), 2131888704, (dialog, millis) -> onFilterStartTimePicked(dialog, millis));
        filterEndTimeDialog = helper.createTitlePicker(requireActivity().getResources(), 2131888699, (dialog, millis) -> onFilterEndTimePicked(dialog, millis));
    }

    public final void onStartTimeClick(View v) {
        showStartPicker(1);
    }

    public final void onEndTimeClick(View v) {
        showEndPicker(1);
    }

    public final void onFilterStartClick(View v) {
        showStartPicker(2);
    }

    public final void onFilterEndClick(View v) {
        showEndPicker(2);
    }

    /**
     * Source 1 is the top bar and any other value is the drawer. The isAdded check keeps the
     * dialog fragment from being shown a second time while it is already attached.
     */
    public final void showStartPicker(int source) {
        if (source == 1) {
            if (!startTimeDialog.isAdded()) {
                startTimeDialog.show(getChildFragmentManager(), "start");
            }
        } else {
            if (!filterStartTimeDialog.isAdded()) {
                filterStartTimeDialog.show(getChildFragmentManager(), "start");
            }
        }
    }

    public final void showEndPicker(int source) {
        if (source == 1) {
            if (!endTimeDialog.isAdded()) {
                endTimeDialog.show(getChildFragmentManager(), "end");
            }
        } else {
            if (!filterEndTimeDialog.isAdded()) {
                filterEndTimeDialog.show(getChildFragmentManager(), "end");
            }
        }
    }

    /**
     * Resets only the drawer's drafts to the same defaults initDefaultTimes uses. Nothing is
     * queried until applyFilter runs.
     */
    public final void resetFilter(View v) {
        binding.includeFilter.tvTypeAccAll.performClick();
        binding.includeFilter.etStopDurationFilter.setText("");
        filterStartTime = DateUtils.getBeforeDayAllTime(6);
        filterEndTime = DateUtils.getCurrentDateMinuteString();
        filterStartTimeMillis = DateUtils.parseMinuteMillis(filterStartTime);
        filterEndTimeMillis = DateUtils.parseMinuteMillis(filterEndTime);
        binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
        binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
    }

    public final void applyFilter(View v) {
        switch (accTypeIndex) {
            case 0:
                accType = 0;
                break;
            case 1:
                accType = 1;
                break;
            case 2:
                accType = 2;
                break;
        }
        // An empty field gives null. Text that is not a whole number makes Long.parseLong throw
        // NumberFormatException.
        stopDurationFilter = StringUtils.isEmpty(binding.includeFilter.etStopDurationFilter.getText().toString()) ? null : Long.parseLong(binding.includeFilter.etStopDurationFilter.getText().toString());
        // The committed times come from the drawer's text views, and loadTrips later reads this
        // same top-bar text when building the query.
        binding.include.tvStartTime.setText(binding.includeFilter.tvTimeChoseStart.getText());
        binding.include.tvEndTime.setText(binding.includeFilter.tvTimeChoseEnd.getText());
        startTime = binding.include.tvStartTime.getText().toString();
        endTime = binding.include.tvEndTime.getText().toString();
        startTimeMillis = DateUtils.parseMinuteMillis(startTime);
        endTimeMillis = DateUtils.parseMinuteMillis(endTime);
        hideKeyboard();
        binding.drawerLayout.closeDrawer(Gravity.END);
        pageNumber = 1;
        adapter.clearData();
        // When autoRefresh starts a refresh, the refresh listener runs refreshList, which performs
        // the load. Otherwise loadTrips is called directly so the new filter is still queried.
        if (!binding.refreshLayout.autoRefresh()) {
            loadTrips();
        }
    }

    private void syncFilterTimes() {
        filterStartTime = startTime;
        filterEndTime = endTime;
        // The draft millis keep the values set by initDefaultTimes; only the strings are re-synced
        // here.
        loadTrips();
    }

    public final void refreshList() {
        adapter.clearData();
        pageNumber = 1;
        loadTrips();
        // Finishes the header animation after an 800 ms delay.
        binding.refreshLayout.finishRefresh(800);
    }

    public final void loadTrips() {
        // Returns without a query when StringUtils.isEmpty(carId) holds.
        if (StringUtils.isEmpty(carId)) return;
        // The shown times have minute precision, so the query covers the whole first and last minute
        String queryStart = binding.include.tvStartTime.getText().toString() + ":00";
        // The start string gets ":00" and the end string gets ":59", so the converted UTC bounds
        // span the whole first and last minute.
        String queryEnd = binding.include.tvEndTime.getText().toString() + ":59";
        // Query inputs are the committed ACC type, the stop-duration value (null when blank) and
        // the current page. The result arrives through showDistanceStatistics.
        viewModel.fetchDistanceStatistics(carId, DateUtils.convertLocalToUtcDateTime(queryStart), DateUtils.convertLocalToUtcDateTime(queryEnd), accType, stopDurationFilter, pageNumber);
        binding.refreshLayout.finishRefresh(800);
    }

    /**
     * A selected tab gets white text and the selected background, and an unselected tab gets the
     * other color and background. The same rule is used by styleAccOn and styleAccOff.
     */
    public final void styleAccAll(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(2131231212));
        } else {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(2131100216));
            binding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(2131231211));
        }
    }

    public final void styleAccOn(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(2131231212));
        } else {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(2131100216));
            binding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(2131231211));
        }
    }

    public final void styleAccOff(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(2131231212));
        } else {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(2131100216));
            binding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(2131231211));
        }
    }

    public final void applyTimeRange(Date pickedDate, int source) {
        Pair<String, String> range;
        // Source 1 means the start was picked, and the committed end is passed as the fixed bound.
        // Source 2 picks the end against the committed start. The boolean tells buildDateRange
        // which end the picked date is.
        if (source == 1) {
            range = TimePickerHelper.INSTANCE.buildDateRange(context, pickedDate, endTimeMillis, true);
        } else {
            range = TimePickerHelper.INSTANCE.buildDateRange(context, pickedDate, startTimeMillis, false);
        }
        // A null range from buildDateRange leaves the committed times, the list and the page
        // unchanged.
        if (range != null) {
            startTime = range.getFirst();
            endTime = range.getSecond();
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            startTimeMillis = DateUtils.parseMinuteMillis(startTime);
            endTimeMillis = DateUtils.parseMinuteMillis(endTime);
            // A changed range is a new query, so the paging restarts and old rows are cleared
            // before the reload. This uses the same autoRefresh fallback as applyFilter.
            pageNumber = 1;
            adapter.clearData();
            if (!binding.refreshLayout.autoRefresh()) {
                loadTrips();
            }
        }
    }

    /**
     * Mirrors applyTimeRange against the draft range but only updates the drawer, with no reload.
     * The change takes effect when applyFilter runs.
     */
    private void applyFilterTimeRange(Date pickedDate, int source) {
        Pair<String, String> range;
        if (source == 1) {
            range = TimePickerHelper.INSTANCE.buildDateRange(context, pickedDate, filterEndTimeMillis, true);
        } else {
            range = TimePickerHelper.INSTANCE.buildDateRange(context, pickedDate, filterStartTimeMillis, false);
        }
        if (range != null) {
            filterStartTime = range.getFirst();
            filterEndTime = range.getSecond();
            filterStartTimeMillis = DateUtils.parseMinuteMillis(filterStartTime);
            filterEndTimeMillis = DateUtils.parseMinuteMillis(filterEndTime);
            binding.includeFilter.tvTimeChoseStart.setText(filterStartTime);
            binding.includeFilter.tvTimeChoseEnd.setText(filterEndTime);
        }
    }
}
