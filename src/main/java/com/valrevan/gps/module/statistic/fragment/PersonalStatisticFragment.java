/*
 * Shows one vehicle's stop time, stop count, distance and average speed for a chosen date range,
 * or a purchase prompt when the device's service state is not 1. In onCreate the fragment creates
 * its own DataOverviewViewModel and registers itself as its view. initView then either wires the
 * today, week and month tabs and requests today's range, or fills the cards with fixed figures and
 * calls fetchReport. Results come back through showDataOverview, which rebuilds each card as a
 * two-line span, and failures come back as toasts through refresh and showError.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.databinding.FragmentDataOverviewPersonBinding;
import com.valrevan.gps.module.pay.ExtraServiceActivity;
import com.valrevan.gps.module.statistic.viewmodel.DataOverviewViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.FormatUtils;

public class PersonalStatisticFragment extends BaseFragment<FragmentDataOverviewPersonBinding> implements View.OnClickListener, DataOverviewViewModel.DataOverviewView {
    /**
     * Read from the arguments in onCreate; Bundle.getString gives null when the key is missing,
     * which would overwrite the "" default.
     */
    public String carId = "";
    /**
     * startTime and endTime hold the UTC boundaries last built by loadDateRange and are rewritten
     * on every tab click.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * A value of 3 hides the date tab bar in initView.
     */
    public int listType = 0;
    public DataOverviewViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
            listType = bundle.getInt("listType", 0);
        }
        viewModel = new DataOverviewViewModel();
        // The view model must exist before onViewCreated, because both branches of initView call
        // it at once.
        viewModel.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Clears the view reference registered in onCreate.
            viewModel.setView(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        if (1 == AppHelper.getServiceState(AppStore.Companion.getCurrentDevice())) {
            binding.tvToday.setOnClickListener(this);
            binding.tvThisWeek.setOnClickListener(this);
            binding.tvThisMonth.setOnClickListener(this);
            // Only today's range is requested; the tab colours are not changed here, so the first
            // styling change happens on the first tab click.
            loadDateRange(0);
            binding.llNotBuy.getRoot().setVisibility(View.GONE);
        } else {
            binding.llNotBuy.getRoot().setVisibility(View.VISIBLE);
            // The buy button replays a click on the overlay root, so both end in onNotBuyClick.
            binding.llNotBuy.btBuy.setOnClickListener(this::onBuyClick);
            binding.llNotBuy.getRoot().setOnClickListener(this::onNotBuyClick);

            // Fills the four cards with literal figures such as 8 hours 15 minutes and 85 km
            // before fetchReport is called.
            buildStatisticSpans();
            viewModel.fetchReport();
        }

        if (listType == 3) {
            binding.viewTab.setVisibility(View.GONE);
        }
    }

    private void onBuyClick(View view) {
        binding.llNotBuy.getRoot().performClick();
    }

    public final void onNotBuyClick(View view) {
        // Opens ExtraServiceActivity for this carId with the "DATA_STATISTICS_MEMBER" key.
        ExtraServiceActivity.Companion.startActivity(carId, 0, "DATA_STATISTICS_MEMBER", false);
    }

    public final void buildStatisticSpans() {
        // Each card is a 24 dp value in textColor, a 14 dp unit, a line break, then a 14 dp label
        // in textColorPrimary; the true flag makes the sizes dp.
        SpanUtils.with(binding.tvStopTime).append("8").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append(getString(R.string.step_time_hour)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("15").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append(getString(R.string.real_state_minute)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("\n").append(getString(R.string.stop_time_cost_time)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();
        SpanUtils.with(binding.tvStopCount).append("5").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append(getString(R.string.stop_count_unit)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("\n").append(getString(R.string.stop_count)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();
        SpanUtils.with(binding.tvMoveDis).append("85").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append("km").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("\n").append(getString(R.string.mileage)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();
        SpanUtils.with(binding.tvMoveSpeed).append("7").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append("km/h").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("\n").append(getString(R.string.personal_dashboard_avg_speed)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();
    }

    @Override
    public void refresh() {
        // This callback only shows the load-failure toast and starts no retry.
        ToastUtils.showShort(R.string.loaded_fail);
    }

    @Override
    public void showError(int code, String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showDataOverview(PersonalCarStatistics data) {
        // A null result leaves whatever the cards already show.
        if (data == null) {
            return;
        }
        // mileage is divided by 1000 before rounding and shown with "km"; for example, 12345
        // becomes 12.345 before it is passed to roundTo2Decimals.
        String disString = String.valueOf(FormatUtils.roundTo2Decimals(data.mileage / 1000d));
        String speedString = FormatUtils.roundTo2Decimals(data.averageSpeed) + "";

        // 停驻时间
        long stopDuration = data.stopDuration;
        SpanUtils span = SpanUtils.with(binding.tvStopTime);

        // stopDuration is read as seconds; the else branch labels the raw value as seconds.
        // Thresholds are strict: 3661 takes the hour and minute branch, exactly 3600 takes the
        // minute and second branch, and exactly 60 is shown as "60" seconds.
        if (stopDuration > 3600) {
            String hourStr = DateUtils.formatHours(stopDuration);
            String minuteStr = DateUtils.formatMinutes(data.stopDuration);

            span.append(hourStr).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true)
                    .append(getString(R.string.step_time_hour)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true)
                    .append(minuteStr).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true)
                    .append(getString(R.string.real_state_minute)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true);
        } else if (stopDuration > 60) {
            String minuteStr = DateUtils.formatMinutes(stopDuration);
            String secondStr = DateUtils.formatSecondOfMinute(data.stopDuration);
            span.append(minuteStr).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true)
                    .append(getString(R.string.real_state_minute)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true)
                    .append(secondStr).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true)
                    .append(getString(R.string.stay_statistic_second)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true);
        } else {
            span.append(String.valueOf(stopDuration)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true)
                    .append(getString(R.string.stay_statistic_second)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true);
        }
        // The line break, the label and create() run after whichever branch built the value, so
        // all three formats end with the same caption.
        span.append("\n").append(getString(R.string.stop_time_cost_time)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();

        SpanUtils.with(binding.tvStopCount).append(data.stopCount).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append(getString(R.string.stop_count_unit)).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("\n").append(getString(R.string.stop_count)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();
        SpanUtils.with(binding.tvMoveDis).append(disString).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append("km").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("\n").append(getString(R.string.mileage)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();
        SpanUtils.with(binding.tvMoveSpeed).append(speedString).setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(24, true).append("km/h").setForegroundColor(ColorUtils.getColor(R.color.textColor)).setFontSize(14, true).append("\n").append(getString(R.string.personal_dashboard_avg_speed)).setForegroundColor(ColorUtils.getColor(R.color.textColorPrimary)).setFontSize(14, true).create();
    }

    /**
     * The keys written here are the ones onCreate reads back, so a page rebuilt by the fragment
     * manager keeps carId and listType.
     */
    public static PersonalStatisticFragment newInstance(String carId, int listType) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putInt("listType", listType);
        PersonalStatisticFragment fragment = new PersonalStatisticFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tab first restyles the three labels and then reloads the figures for its range;
        // views with other ids are ignored.
        int id = v.getId();
        if (R.id.tv_today == id) {
            selectTab(0);
            loadDateRange(0);
        } else if (R.id.tv_this_week == id) {
            selectTab(1);
            loadDateRange(1);
        } else if (R.id.tv_this_month == id) {
            selectTab(2);
            loadDateRange(2);
        }
    }

    /**
     * Indexes 0 to 2 leave exactly one tab highlighted; any other index changes nothing.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                setTodaySelected(true);
                setThisWeekSelected(false);
                setThisMonthSelected(false);
                break;
            case 1:
                setTodaySelected(false);
                setThisWeekSelected(true);
                setThisMonthSelected(false);
                break;
            case 2:
                setTodaySelected(false);
                setThisWeekSelected(false);
                setThisMonthSelected(true);
                break;
        }
    }

    private void setTodaySelected(boolean selected) {
        // The selected tab gets white text on the accent drawable; the others return to
        // textColorSecondary with no background.
        if (selected) {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvToday.setBackgroundResource(R.drawable.bg_rec2_solid_blueaccent);
        } else {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.textColorSecondary));
            binding.tvToday.setBackground(null);
        }
    }

    private void setThisWeekSelected(boolean selected) {
        if (selected) {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvThisWeek.setBackgroundResource(R.drawable.bg_rec2_solid_blueaccent);
        } else {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.textColorSecondary));
            binding.tvThisWeek.setBackground(null);
        }
    }

    private void setThisMonthSelected(boolean selected) {
        if (selected) {
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvThisMonth.setBackgroundResource(R.drawable.bg_rec2_solid_blueaccent);
        } else {
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.textColorSecondary));
            binding.tvThisMonth.setBackground(null);
        }
    }

    /**
     * Builds local day boundaries, converts them to UTC strings and fetches the data. Index 1
     * spans 6 days back through today, which is 7 calendar days, and index 2 spans 29 days back
     * through today, which is 30 days. Any other index keeps the previous times but still fetches.
     */
    private void loadDateRange(int index) {
        switch (index) {
            case 0:
                String dayStr = DateUtils.getCurrentDateString();
                startTime = DateUtils.convertLocalToUtcDateTime(dayStr + " 00:00:00");
                endTime = DateUtils.convertLocalToUtcDateTime(dayStr + " 23:59:59");
                break;
            case 1:
                String beforeWeekDay = DateUtils.getDateStringDaysBefore(6);
                String today1 = DateUtils.getDateStringDaysBefore(0);
                startTime = DateUtils.convertLocalToUtcDateTime(beforeWeekDay + " 00:00:00");
                endTime = DateUtils.convertLocalToUtcDateTime(today1 + " 23:59:59");
                break;
            case 2:
                String beforeMonthDay = DateUtils.getDateStringDaysBefore(29);
                String today2 = DateUtils.getDateStringDaysBefore(0);
                startTime = DateUtils.convertLocalToUtcDateTime(beforeMonthDay + " 00:00:00");
                endTime = DateUtils.convertLocalToUtcDateTime(today2 + " 23:59:59");
                break;
        }
        // The fetch always uses the fields, so a result belongs to the range set by the most
        // recent call.
        viewModel.fetchDataOverview(carId, startTime, endTime);
    }
}
