/*
 * Shows driving and alarm statistics for one car over today, the last 7 days or the last 30 days.
 * A tab tap restyles the three tabs through selectPeriod and then calls loadStatistics.
 * loadStatistics rebuilds a per-day list of UTC start and end times and an overall range, then
 * asks the AlarmDistanceViewModel for distance detail and alarm counts. The view model answers
 * through showDistanceDetail and showAlarmTypeCount, which write large numbers followed by smaller
 * unit and caption text into the bound TextViews. The view model is created and given this
 * fragment in onCreate, and that link is cleared in onDestroy.
 */
package com.valrevan.gps.module.statistic.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.just.agentweb.R;
import com.valrevan.gps.base.BaseFragment;
import com.valrevan.gps.bean.reportstatistics.PersonalCar;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.bean.statistics.AlarmBean;
import com.valrevan.gps.databinding.FragmentDataOverviewBinding;
import com.valrevan.gps.module.statistic.viewmodel.AlarmDistanceViewModel;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.FormatUtils;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DataOverviewFragment extends BaseFragment<FragmentDataOverviewBinding> implements View.OnClickListener, AlarmDistanceViewModel.AlarmDistanceView {
    public AlarmDistanceViewModel presenter;
    /**
     * Filled from the "carId" argument in onCreate and sent with both statistics requests.
     */
    public String carId = "";
    public List<PersonalCar> cars = new ArrayList<>();
    /**
     * Appended to each local date so that one entry spans the whole day before it is converted to
     * UTC.
     */
    public String dayStartTime = "00:00:00";
    public String dayEndTime = "23:59:59";
    /**
     * Overall period for the alarm count request, rewritten on every loadStatistics call.
     */
    public String rangeStartTime = "";
    public String rangeEndTime = "";
    /**
     * JSON of the per-day list most recently sent for distance detail.
     */
    public String carsJson = "";

    /**
     * The id is stored under "carId", the key that onCreate reads back.
     */
    public static DataOverviewFragment newInstance(String carId) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        DataOverviewFragment fragment = new DataOverviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // selectType: 0 today, 1 this week, 2 this month
    public final void loadStatistics(int selectType) {
        // The list is cleared so that each call sends only the chosen period. A selectType outside
        // 0 to 2 sends an empty list and reuses the range left by the previous call.
        cars.clear();
        switch (selectType) {
            case 0:
                String todayTime = DateUtils.getCurrentDateString();
                PersonalCar car = new PersonalCar();
                // For a date D, "D 00:00:00" and "D 23:59:59" in local time are each converted to
                // UTC, giving one entry for today.
                car.startTime = DateUtils.convertLocalToUtcDateTime(todayTime + " " + dayStartTime);
                car.endTime = DateUtils.convertLocalToUtcDateTime(todayTime + " " + dayEndTime);
                cars.add(car);

                rangeStartTime = DateUtils.convertLocalToUtcDateTime(todayTime + " " + dayStartTime);
                rangeEndTime = DateUtils.convertLocalToUtcDateTime(todayTime + " " + dayEndTime);
                break;
            case 1 :
                // j = 0 is today and j = 6 is six days back, so the list holds 7 days with the
                // newest first.
                for (int j = 0; j < 7; j++) {
                    String date = DateUtils.getDateStringDaysBefore(j);
                    PersonalCar item = new PersonalCar();
                    item.startTime = DateUtils.convertLocalToUtcDateTime(date + " " + dayStartTime);
                    item.endTime = DateUtils.convertLocalToUtcDateTime(date + " " + dayEndTime);
                    cars.add(item);
                }
                // The range runs from the start of the oldest listed day to the end of today, so
                // it matches the 7 entries.
                String dateBytes7 = DateUtils.getDateStringDaysBefore(6);
                String dateBytes1 = DateUtils.getDateStringDaysBefore(0);
                rangeStartTime = DateUtils.convertLocalToUtcDateTime(dateBytes7 + " " + dayStartTime);
                rangeEndTime = DateUtils.convertLocalToUtcDateTime(dateBytes1 + " " + dayEndTime);
                break;
            case 2 :
                // Same as the weekly case with 30 entries, from today back to 29 days before.
                for (int i = 0; i < 30; i++) {
                    String date = DateUtils.getDateStringDaysBefore(i);
                    PersonalCar item = new PersonalCar();
                    item.startTime = DateUtils.convertLocalToUtcDateTime(date + " " + dayStartTime);
                    item.endTime = DateUtils.convertLocalToUtcDateTime(date + " " + dayEndTime);
                    cars.add(item);
                }
                String dateBytes29 = DateUtils.getDateStringDaysBefore(29);
                String dateBytes = DateUtils.getDateStringDaysBefore(0);
                rangeStartTime = DateUtils.convertLocalToUtcDateTime(dateBytes29 + " " + dayStartTime);
                rangeEndTime = DateUtils.convertLocalToUtcDateTime(dateBytes + " " + dayEndTime);
                break;
        }
        // Distance is requested per day from the serialized list, while alarms are requested once
        // for the overall range.
        carsJson = new Gson().toJson(cars);
        presenter.fetchDistanceDetail(carId,  carsJson);
        presenter.fetchAlarmTypeCount(carId, rangeStartTime, rangeEndTime,"31");
    }

    /**
     * Exactly one tab ends up highlighted for index 0 to 2. Any other index leaves the tab styles
     * unchanged.
     */
    public final void selectPeriod(int index) {
        switch (index) {
            case 0:
                setTodayStyle(true);
                setWeekStyle(false);
                setMonthStyle(false);
                break;
            case 1:
                setTodayStyle(false);
                setWeekStyle(true);
                setMonthStyle(false);
                break;
            case 2:
                setTodayStyle(false);
                setWeekStyle(false);
                setMonthStyle(true);
                break;
        }
    }

    /**
     * Selected gives white text on a background, unselected gives the other text color with no
     * background. The today and week methods below do the same.
     */
    public final void setMonthStyle(boolean select) {
        if (select) {
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvThisMonth.setBackgroundResource(2131233098);
        } else {
            binding.tvThisMonth.setTextColor(ColorUtils.getColor(2131099799));
            binding.tvThisMonth.setBackground(null);
        }
    }

    public final void setTodayStyle(boolean select) {
        if (select) {
            binding.tvToday.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvToday.setBackgroundResource(2131233098);
        } else {
            binding.tvToday.setTextColor(ColorUtils.getColor(2131099799));
            binding.tvToday.setBackground(null);
        }
    }

    public final void setWeekStyle(boolean select) {
        if (select) {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(R.color.white));
            binding.tvThisWeek.setBackgroundResource(2131233098);
        } else {
            binding.tvThisWeek.setTextColor(ColorUtils.getColor(2131099799));
            binding.tvThisWeek.setBackground(null);
        }
    }

    @Override
    public void showError(int code, String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onClick(View v) {
        // Each tab id first restyles the tabs and then loads the same period index.
        switch (v.getId()) {
            case 2131364467:
                selectPeriod(0);
                loadStatistics(0);
                break;
            case 2131364450:
                selectPeriod(1);
                loadStatistics(1);
                break;
            case 2131364449:
                selectPeriod(2);
                loadStatistics(2);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            carId = args.getString("carId");
        }
        // The view model must have this fragment as its view before any request is made, so
        // results arrive in the show methods.
        presenter = new AlarmDistanceViewModel();
        presenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clears the view reference that onCreate set.
            presenter.setView(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same onClick handles all three tabs and tells them apart by view id.
        binding.tvToday.setOnClickListener(this);
        binding.tvThisWeek.setOnClickListener(this);
        binding.tvThisMonth.setOnClickListener(this);
        // The first load covers today.
        loadStatistics(0);
        // The current device is checked for null before its scene type is read. Scene types 18 and
        // 21 hide the driving section.
        if (AppStore.Companion.getCurrentDevice() != null) {
            if (AppStore.Companion.getCurrentDevice().getSceneType() == 18 ||AppStore.Companion.getCurrentDevice().getSceneType() == 21) {
                binding.viewDriving.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showAlarmTypeCount(AlarmBean alarmBean) {
        int totalCount = alarmBean.getTotalCount();
        int alarmTypeCount = alarmBean.getAlarmTypeCount();
        // The total count is drawn at 18 and its unit and caption at 14, with a line break before
        // the caption.
        SpanUtils.with(binding.tvAlarmCount).append(totalCount + "").setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                .append(getString(2131889061)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                .append("\n").append(getString(2131886766)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                .create();
        // Only the text before the first "型" in that string is appended. If the character is
        // absent, the whole string is used.
        SpanUtils.with(binding.tvAlarmType).append(alarmTypeCount + "").setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                .append((getString(2131889225)).split("型")[0]).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                .append("\n").append(getString(2131886410)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                .create();
    }

    @Override
    public void showDistanceDetail(List<PersonalCarStatistics> carStatistics) {
        // A null or empty list updates nothing, so the previous figures stay on screen.
        if (CollectionUtils.isNotEmpty(carStatistics)) {
            double distance = 0;
            int drivingCnt = 0;
            long drivingTime = 0;
            for (PersonalCarStatistics cs : carStatistics) {
                // Only positive distances are added, while drive counts and seconds are summed for
                // every entry.
                if (cs.driveMeter > 0) {
                    distance += cs.driveMeter;
                }
                drivingCnt += cs.driveCount;
                drivingTime += cs.driveSecond;
            }
            // Meters become kilometers, so 12345 m gives 12.345 before rounding to two decimals.
            String totalMeterage = String.valueOf(FormatUtils.roundTo2Decimals(distance / 1000));
            String drivingCount = drivingCnt + "";
            // Meters per second times 3600 / 1000 gives km/h. For example, 36000 m over 3600 s
            // gives 36. Zero drive time gives 0 instead of dividing by zero.
            double avgSpeed = drivingTime == 0 ? 0d : distance / drivingTime * 3600 / 1000;
            String avgSpeedStr = FormatUtils.roundTo2Decimals(avgSpeed) + "";
            // The same drive seconds are split into days, hours and minutes, and these appear with
            // unit text between them.
            String days = DateUtils.formatDays(drivingTime);
            String hours = DateUtils.formatHourOfDay(drivingTime);
            String minutes = DateUtils.formatRemainderMinutes(drivingTime);

            SpanUtils.with(binding.tvDrivingCarMileage).append(totalMeterage).setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                    .append("km").setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .append("\n").append(getString(2131889117)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .create();
            SpanUtils.with(binding.tvAverageSpeed).append(avgSpeedStr).setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                    .append("km/h").setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .append("\n").append(getString(2131886496)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .create();
            SpanUtils.with(binding.tvDrivingCarTimes).append(drivingCount).setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                    .append(getString(2131889061)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .append("\n").append(getString(2131886865)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .create();
            SpanUtils.with(binding.tvDrivingCarTime).append(days).setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                    .append(getString(2131886774)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .append(hours).setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                    .append(getString(2131887135)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .append(minutes).setForegroundColor(ColorUtils.getColor(2131099799)).setFontSize(18, true)
                    .append(getString(2131888023)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .append("\n").append(getString(2131886864)).setForegroundColor(ColorUtils.getColor(2131099868)).setFontSize(14, true)
                    .create();
        }
    }

    @Override
    public void refresh() {
        ToastUtils.showShort(2131888171);
    }
}
