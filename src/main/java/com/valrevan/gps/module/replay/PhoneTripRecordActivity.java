/*
 * Shows the trip history of one device for a single day, as a list of date, start, track, end and
 * push rows under a strip of day tabs. onCreate reads the launch extras into fields and then init
 * builds the list and loads today from its start up to now. Tapping a tab or picking a calendar
 * date goes through showDate, which checks the day against maxDays, updates the header and
 * reloads. Each load converts local times to UTC, queries the position service and hands the
 * result to bindRecord, which fills RouteAdapter and its permission flags. onResume refreshes
 * maxDays from the benefit service, and both push actions ask the service to notify the shared
 * user and then reload the current day.
 */
package com.valrevan.gps.module.replay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gps.R;
import com.valrevan.gps.base.BaseActivity;
import com.valrevan.gps.bean.BenefitBean;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.TripParamBean;
import com.valrevan.gps.bean.TripRecord;
import com.valrevan.gps.constant.SceneTypes;
import com.valrevan.gps.databinding.ActivityPhoneTripRecordBinding;
import com.valrevan.gps.databinding.LayoutTripEmptyBinding;
import com.valrevan.gps.module.pay.ExtraServiceActivity;
import com.valrevan.gps.module.splash.PermissionManageActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AccountManager;
import com.valrevan.gps.util.AnalyticsEvents;
import com.valrevan.gps.util.AppHelper;
import com.valrevan.gps.util.DateUtils;
import com.valrevan.gps.util.DeviceActionUtils;
import com.valrevan.gps.util.FormatUtils;
import com.valrevan.gps.widget.AddressTextView;
import com.valrevan.gps.widget.TripMapView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the adapter's child-click listener, so taps on the detail and push views inside
 * rows arrive in onItemChildClick.
 */
public class PhoneTripRecordActivity extends BaseActivity<ActivityPhoneTripRecordBinding> implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public RouteAdapter routeAdapter;
    public String deviceId;
    /**
     * The day being shown. Only init and showDate assign it, and showDate does so only when the
     * day passes the maxDays check and is found in dateList.
     */
    public Date selectedDate;
    /**
     * Value 1 is treated as the non-device case in openExtraService, onResume and the analytics
     * call. Any other value counts as a device scene.
     */
    public int sceneType = 1;
    public int listType = 0;
    /**
     * Value 1 means the service is active: the not-bought overlay stays hidden, the calendar
     * opens, and RouteAdapter's end rows get that flag for their address. The default of 2 shows
     * the overlay when the launch extra is missing.
     */
    public int selfServiceStatus = 2;
    public int machineType;
    public String friendUserId;
    public LayoutTripEmptyBinding emptyBinding;
    public CommonNavigator navigator;
    /**
     * The days behind the tab strip, computed from now. onDateSelected may replace the list with
     * one computed from a picked date. The navigator adapter reads it on every count and title
     * request.
     */
    public List<Date> dateList = DateUtils.getRecentThirtyDays(TimeUtils.getNowDate());
    /**
     * Largest allowed distance, in whole days, between a shown day and now. It stays 3 until
     * onResume gets a bought benefit, whose param then replaces it.
     */
    public int maxDays = 3;

    /**
     * Packs the device's fields under the same keys that initFromIntent reads back. A null device
     * starts nothing.
     */
    public static void launch(Device device) {
        if (device == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("parameter_key1", device.getDeviceId());
        bundle.putInt("parameter_key2", device.getSceneType());
        bundle.putInt("parameter_key3", device.getListType());
        bundle.putString("parameter_key4", device.getUserId());
        bundle.putInt("parameter_key5", device.getSelfServiceStatus());
        bundle.putInt("parameter_key6", device.getMachineType());

        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, PhoneTripRecordActivity.class);
    }

    private void init() {
        selectedDate = new Date();

        viewBinding.tvMoreDate.setOnClickListener(this::onMoreDateClick);

        viewBinding.rvTripRecord.setLayoutManager(new LinearLayoutManager(this));
        routeAdapter = new RouteAdapter(null);
        routeAdapter.setOnItemChildClickListener(this);
        viewBinding.rvTripRecord.setAdapter(routeAdapter);
        routeAdapter.setEmptyView(R.layout.adapter_load_more);

        viewBinding.includeHeader.tvDate.setText(String.format("%s %s", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(selectedDate), AppHelper.getWeekdayName(selectedDate)));

        emptyBinding = LayoutTripEmptyBinding.inflate(getLayoutInflater());
        routeAdapter.setEmptyView(emptyBinding.getRoot());
        emptyBinding.tvPush.setOnClickListener(this::onPushClick);

        // The first load runs from the start of today up to the current moment, not to the end of
        // the day.
        loadTripRecords(AppHelper.formatStartOfDay(selectedDate), formatDateTime(selectedDate));
        // Runs after the load is queued. The navigator only has to exist before showDate or
        // onDateSelected use it, and both are reached only through user taps.
        initNavigator();
    }

    /**
     * Must run before init, because loadTripRecords reads deviceId and sceneType from the fields
     * set here. Missing extras fall back to the defaults given in each getIntExtra call.
     */
    public final void initFromIntent() {
        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("parameter_key1");
            sceneType = getIntent().getIntExtra("parameter_key2", 1);
            listType = getIntent().getIntExtra("parameter_key3", 0);
            friendUserId = getIntent().getStringExtra("parameter_key4");
            selfServiceStatus = getIntent().getIntExtra("parameter_key5", 2);
            machineType = getIntent().getIntExtra("parameter_key6", 0);

            // listType 3 hides the date group, which removes day switching for that list.
            if (listType == 3) {
                viewBinding.groupDate.setVisibility(View.GONE);
            }

            // Warehouse scenes and sceneType 14 get their own titles. Every other scene keeps the
            // title set in the layout.
            if (SceneTypes.INSTANCE.isWarehouseScene(sceneType))
                viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.baza_warehouse));
            else if (sceneType == 14)
                viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.etag));
        }

        // Any status other than 1, including the default 2, covers the screen with the not-bought
        // panel. Both its button and the panel itself lead to openExtraService.
        if (1 != selfServiceStatus) {
            viewBinding.llNotBuy.getRoot().setVisibility(View.VISIBLE);
            viewBinding.llNotBuy.tvHint.setVisibility(View.GONE);
            viewBinding.llNotBuy.btBuy.setOnClickListener(this::onBuyClick);
            viewBinding.llNotBuy.getRoot().setOnClickListener(this::onNotBuyClick);
        }
    }

    public final void onMoreDateClick(View view) {
        // Without active service, the calendar is replaced by a dialog whose confirm callback
        // opens the purchase screen.
        if (selfServiceStatus != 1) {
            DeviceActionUtils.INSTANCE.showMessageDialog(this, StringUtils.getString(R.string.device_not_service), StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.buy_now), StringUtils.getString(R.string.confirm), true, null,
                    o -> {
                        openExtraService();
                    });
            return;
        }
        showDatePicker();
    }

    /**
     * With listType 0, the tap leads to the local permission screen instead of a network request.
     * In other cases the request carries friendUserId, the adapter's current positionFloating
     * value and type 2.
     */
    public final void onPushClick(View view) {
        if (listType == 0) {
            PermissionManageActivity.Companion.start(this, true);
            return;
        }
        showProgress("", true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("friendUserId", friendUserId);
        params.put("positionFloating", routeAdapter.getPositionFloatingValue());
        params.put("type", 2);
        PosClient.getPosUrl().notifyPermission(params).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Throwable t) {
                // A failure only dismisses the progress shown above: there is no toast and no
                // reload.
                PhoneTripRecordActivity.this.hideProgress();
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Response<BaseResponse<DataBean>> response) {
                PhoneTripRecordActivity.this.hideProgress();
                // The success toast appears for any response, before ret is checked. Only ret == 1
                // reloads, from the start of selectedDate up to now for today, else up to
                // selectedDate's own time.
                AppHelper.showToast(StringUtils.getString(R.string.share_push_success));
                if (response.body() != null) {
                    if (response.body().getRet() == 1) {
                        loadTripRecords(AppHelper.formatStartOfDay(selectedDate), formatDateTime(isToday(selectedDate) ? new Date() : selectedDate));
                    }
                }
            }
        });
    }

    /**
     * Forwards to the panel's own click listener, so the button and the panel share one path into
     * openExtraService.
     */
    public final void onBuyClick(View view) {
        viewBinding.llNotBuy.getRoot().performClick();
    }

    public final void onNotBuyClick(View view) {
        openExtraService();
    }

    public final void openExtraService() {
        // Any sceneType other than 1 selects the device product key and passes true to the
        // purchase screen.
        boolean isBaza = 1 != sceneType;
        ExtraServiceActivity.Companion.startActivity(deviceId, 0, isBaza ? "TRIP_TRACK_DEVICE" : "TRIP_TRACK_MEMBER", isBaza);
    }

    public final void showDatePicker() {
        // showNow adds the dialog at once, and the chosen day comes back through onDateSelected.
        TripDateDialog.create(selectedDate, deviceId, sceneType, this::onDateSelected)
                .showNow(getSupportFragmentManager(), "DialogTripDate");
    }

    /**
     * The span is measured in whole days, using a 24-hour unit, between the date and now. With
     * maxDays 3, a day two days back gives magnitude 2 and is loaded, while three days back gives
     * 3 and only shows the upgrade toast.
     */
    public final void showDate(Date date) {
        long minus = TimeUtils.getTimeSpanByNow(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss"), 24 * 60 * 60 * 1000);

        if (Math.abs(minus) >= maxDays) {
            AppHelper.showToast(StringUtils.getString(R.string.screen_help_pay_user_need_update, maxDays));
            return;
        }

        // Days are matched by their formatted year-month-day text, so the time of day is ignored.
        // If no entry matches, nothing changes and no load happens.
        for (int i = 0; i < dateList.size(); i++) {
            if (!Objects.equals(TimeUtils.date2String(date, "yy-MM-dd"), TimeUtils.date2String(dateList.get(i), "yy-MM-dd")))
                continue;
            selectedDate = date;
            // Moves the indicator to the matching tab, and then rebuilds the tab views so that the
            // highlight follows.
            viewBinding.viewIndicator.onPageSelected(i);
            navigator.notifyDataSetChanged();
            viewBinding.includeHeader.tvDate.setText(String.format("%s %s", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(selectedDate), AppHelper.getWeekdayName(selectedDate)));
            // Today is loaded up to the current moment, and past days up to the end of that day.
            loadTripRecords(AppHelper.formatStartOfDay(selectedDate), isToday(selectedDate) ? formatDateTime(new Date()) : AppHelper.formatEndOfDay(selectedDate));
            break;
        }
    }

    /**
     * The tab list is first rebuilt around the picked day so that showDate can find it among the
     * tabs.
     */
    public final void onDateSelected(com.haibin.calendarview.Calendar date) {
        Date picked = new Date(date.getTimeInMillis());
        List<Date> previousList = dateList;
        dateList = DateUtils.getRecentThirtyDays(picked);
        navigator.notifyDataSetChanged();
        showDate(picked);
        // showDate assigns this exact object to selectedDate only on success. A different
        // reference means the day was rejected or not found, so the earlier tabs are restored.
        if (selectedDate != picked) {
            dateList = previousList;
            navigator.notifyDataSetChanged();
        }
    }

    /**
     * Produces local wall-clock text. A null date yields an empty string.
     */
    public final String formatDateTime(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /**
     * Compares calendar year, month and day in the default time zone, so any two moments on the
     * same local day match. The +1 on the month has no effect on the result.
     */
    public final boolean isToday(Date date) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        int dateYear = dateCalendar.get(Calendar.YEAR);
        int dateMonth = dateCalendar.get(Calendar.MONTH) + 1;
        int dateDay = dateCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        return dateYear == currentYear &&
                dateMonth == currentMonth &&
                dateDay == currentDay;
    }

    /**
     * Both bounds are local strings and are converted to UTC before sending. Failures, an empty
     * body or missing data leave the current list untouched, with no message.
     */
    public final void loadTripRecords(String beginTime, String endTime) {
        TripParamBean bean = new TripParamBean(deviceId, DateUtils.convertLocalToUtcDateTime(beginTime), DateUtils.convertLocalToUtcDateTime(endTime));
        bean.setSceneType(sceneType);
        PosClient.getPosUrl().getPhoneTripRecord(bean).enqueue(new Callback<BaseResponse<TripRecord>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<TripRecord>> call, @NonNull Throwable t) {
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<TripRecord>> call, @NonNull Response<BaseResponse<TripRecord>> response) {
                if (response.body() == null) return;
                TripRecord data = response.body().getData();
                if (data == null) return;
                bindRecord(data);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindRecord(TripRecord records) {
        if (records != null) {
            records.setListType(listType);
            List<TripRecord.Route> list = records.getRoutes();
            appendEndMarker(list);
            routeAdapter.setList(list);
            // The permission fields are set after setList, so the notifyDataSetChanged at the end
            // of this method is what lets rows bind with the new status.
            routeAdapter.setPermissionStatus(records.getPosStatus(), records.getPosFloating());
            // The push button and permission text in the empty view are shown only when
            // posFloating is 1 and the TimeUtils.isToday check on selectedDate passes. Otherwise both are
            // hidden.
            if (records.getPosFloating() == 1 && TimeUtils.isToday(selectedDate)) {
                emptyBinding.tvPush.setVisibility(View.VISIBLE);
                emptyBinding.tvPermission.setVisibility(View.VISIBLE);
                emptyBinding.tvPush.setText(StringUtils.getString(listType == 0 ? R.string.push_position : R.string.push_share_location));
                emptyBinding.tvPermission.setText(getPermissionText(records.getPosStatus()));
            } else {
                emptyBinding.tvPush.setVisibility(View.GONE);
                emptyBinding.tvPermission.setVisibility(View.GONE);
            }
            routeAdapter.notifyDataSetChanged();
        }
    }

    public final void appendEndMarker(List<TripRecord.Route> list) {
        // The method returns early when CollectionUtils.isEmpty reports the list. Otherwise it is read from its last
        // element.
        if (CollectionUtils.isEmpty(list)) return;
        // Only the last route is inspected. A null last element stops the method without adding
        // anything.
        TripRecord.Route endRoute = list.get(list.size() - 1);
        // 判断最后一段的开始时间是否到了24:00
        if (endRoute == null) return;
        String endTimeString = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", endRoute.getStartTime());
        // The formatted text is 19 characters long, and characters 11 to 15 hold the hour and
        // minute. When they read "00:00", a type-0 date row with the same start time is appended
        // after the last route.
        if (!StringUtils.isEmpty(endTimeString) && endTimeString.length() == 19 && "00:00".equals(endTimeString.substring(11, 16))) {
            TripRecord.Route lastRoute = new TripRecord.Route();
            lastRoute.setStartTime(endRoute.getStartTime());
            lastRoute.setItemType(0);
            list.add(list.size(), lastRoute);
        }
    }

    @Override
    public void onItemChildClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both child views trigger the same lookup. A missing item at the tapped position is
        // ignored.
        TripRecord.Route route = routeAdapter.getItem(position);
        if (route == null) return;
        // The detail screen receives the route's start time, end time and duration.
        if (view.getId() == R.id.tv_more_detail) {
            ReplayDetailActivity.Companion.start(this, route.getStartTime(), route.getEndTime(), route.getDuration());
        } else if (view.getId() == R.id.tv_push) {
            // This branch repeats onPushClick for the push view inside a type-5 row, including the
            // toast and the reload range.
            if (listType == 0) {
                PermissionManageActivity.Companion.start(this, true);
                return;
            }
            showProgress("", true);
            HashMap<String, Object> params = new HashMap<>();
            params.put("friendUserId", friendUserId);
            params.put("positionFloating", routeAdapter.getPositionFloatingValue());
            params.put("type", 2);
            PosClient.getPosUrl().notifyPermission(params).enqueue(new Callback<BaseResponse<DataBean>>() {
                @Override
                public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Throwable t) {
                    PhoneTripRecordActivity.this.hideProgress();
                }

                @Override
                public void onResponse(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Response<BaseResponse<DataBean>> response) {
                    PhoneTripRecordActivity.this.hideProgress();
                    AppHelper.showToast(StringUtils.getString(R.string.share_push_success));
                    if (response.body() != null) {
                        if (response.body().getRet() == 1) {
                            loadTripRecords(AppHelper.formatStartOfDay(selectedDate), formatDateTime(isToday(selectedDate) ? new Date() : selectedDate));
                        }
                    }
                }
            });
        }
    }

    /**
     * Maps 0 to the denied text and 1 to the partial text, with wording for the owner's own list
     * when listType is 0 and for a shared user otherwise. Any other status, such as the
     * full-permission value 2, gives an empty string.
     */
    public final String getPermissionText(int sta) {
        switch (sta) {
            case 0:
                return StringUtils.getString(listType == 0 ? R.string.position_deny : R.string.position_deny_for_share);
            case 1:
                return StringUtils.getString(listType == 0 ? R.string.position_partial : R.string.position_partial_for_share);
            default:
                return "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回成功后刷新定位权限状态
        if (requestCode == 10 && -1 == resultCode) {
            routeAdapter.setPermissionStatus(getPermissionState(), getPermissionState() == 2 ? 0 : 1);
            routeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns 0 without location permission, 2 with full permission, and 1 when only partial
     * permission is granted. These values match the cases in getPermissionText.
     */
    public final int getPermissionState() {
        if (!AppHelper.hasLocationPermission()) return 0;
        else if (AppHelper.hasFullLocationPermission()) return 2;
        else return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromIntent();
        // Reports a device scene whenever sceneType is not 1. machineType is read only here.
        AnalyticsEvents.INSTANCE.trackTripHistoryPageView(this, sceneType != 1 ? true : false, machineType, null);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // listType 2 selects menu "14", and every other list type selects "73".
        String menuId = listType == 2 ? "14" : "73";
        String deviceId;
        boolean isBaza = sceneType != 1;
        // For sceneType 1 the benefit is looked up for the account's own device id rather than the
        // launched one.
        if (!isBaza) {
            deviceId = AccountManager.INSTANCE.getDeviceId();
        } else {
            deviceId = this.deviceId;
        }
        PosClient.getPosUrl().deviceEquity(deviceId, menuId, sceneType).enqueue(new Callback<BaseResponse<BenefitBean>>() {
            @Override
            public void onFailure(@NonNull Call<BaseResponse<BenefitBean>> call, @NonNull Throwable t) {
            }

            @Override
            public void onResponse(@NonNull Call<BaseResponse<BenefitBean>> call, @NonNull Response<BaseResponse<BenefitBean>> response) {
                if (response.body() == null) return;
                BenefitBean data = response.body().getData();
                if (data == null) return;
                // Only a bought benefit changes maxDays. It is refreshed on every resume, so until
                // a reply arrives showDate checks against the earlier value.
                if (data.getIsBuy() != 1) return;
                maxDays = data.getParam();
            }
        });
    }

    /**
     * Binds each route by its itemType. Types 4 and 5 share the start layout, but convert sets no
     * views for type 4, so those rows keep the layout's defaults.
     */
    public class RouteAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<TripRecord.Route, BaseViewHolder> {
        public int posStatus;
        public int posFloating;

        public RouteAdapter(@Nullable List<TripRecord.Route> data) {
            super(data);

            addItemType(0, R.layout.item_trip_date);
            addItemType(1, R.layout.item_trip_start);
            addItemType(2, R.layout.item_trip_track);
            addItemType(3, R.layout.item_trip_end);
            addItemType(4, R.layout.item_trip_start);
            addItemType(5, R.layout.item_trip_start);

            addChildClickViewIds(R.id.tv_more_detail, R.id.tv_push);
        }

        public void setPermissionStatus(int sta, int posFloating) {
            this.posStatus = sta;
            this.posFloating = posFloating;
        }

        /**
         * Returns 1 when posStatus is 1 (partial) and 2 for any other status. The push requests
         * send this as positionFloating.
         */
        public int getPositionFloatingValue() {
            return posStatus != 1 ? 2 : 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TripRecord.Route item) {
            int itemType = item.getItemType();
            switch (itemType) {
                case 2:
                    // Track rows show the hour and minute of the route's end time, and only when
                    // the formatted text has the full 19 characters.
                    String trackTimeString = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.getEndTime());
                    if (!StringUtils.isEmpty(trackTimeString) && trackTimeString.length() == 19)
                        helper.setText(R.id.tv_time, trackTimeString.substring(11, 16));
                    // Mileage is divided by 1000 for distance, and mileage/duration×3.6 gives the
                    // speed. For example, 5000 and 1000 show 5 and 18. A duration of 0 gives
                    // floating-point division by zero, which yields Infinity, or NaN when mileage
                    // is also 0, instead of an exception.
                    helper.setText(R.id.tv_content, StringUtils.format("%s  %s", StringUtils.getString(R.string.list_trips, FormatUtils.formatDecimal(item.getMileage() / 1000.0)), StringUtils.getString(R.string.average_speed, FormatUtils.formatDecimal(item.getMileage() / (item.getDuration() * 1.0) * 3.6))));
                    helper.setText(R.id.tv_duration, AppHelper.formatDuration(item.getDuration()));
                    ((TripMapView) helper.getView(R.id.mv_view)).setData(item.getTrackPoints());
                    break;
                case 0:
                    String timeString = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.getStartTime());
                    if (!StringUtils.isEmpty(timeString) && timeString.length() == 19)
                        helper.setText(R.id.tv_time, timeString.substring(11, 16));
                    break;
                case 1:
                    // Start rows also take their time from getEndTime.
                    String startTimeString = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.getEndTime());
                    if (!StringUtils.isEmpty(startTimeString) && startTimeString.length() == 19)
                        helper.setText(R.id.tv_time, startTimeString.substring(11, 16));
                    break;
                case 3:
                    String endTimeString = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.getEndTime());
                    if (!StringUtils.isEmpty(endTimeString) && endTimeString.length() == 19)
                        helper.setText(R.id.tv_time, endTimeString.substring(11, 16));
                    helper.setText(R.id.tv_duration, StringUtils.getString(R.string.stop_time) + AppHelper.formatDuration(item.getDuration()));
                    AddressTextView tvAddress = helper.getView(R.id.tv_content);
                    // The address view receives the service flag, both coordinate pairs of the end
                    // point and the fixed value 115.
                    tvAddress.showAddress(selfServiceStatus == 1, item.getEndLat(), item.getEndLon(), item.getEndLatC(), item.getEndLonC(), 115);
                    break;
                case 5:
                    String pushTimeString = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.getEndTime());
                    if (!StringUtils.isEmpty(pushTimeString) && pushTimeString.length() == 19)
                        helper.setText(R.id.tv_time, pushTimeString.substring(11, 16));
                    helper.setText(R.id.tv_content, getPermissionText(posStatus));
                    helper.setText(R.id.tv_push, StringUtils.getString(listType == 0 ? R.string.push_position : R.string.push_share_location));
                    // The push button is removed when posFloating is 0, which onActivityResult
                    // sets once full permission is granted.
                    helper.setGone(R.id.tv_push, posFloating == 0);
                    break;
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull BaseViewHolder holder) {
            super.onViewRecycled(holder);
        }
    }

    /**
     * Tab titles are built from the dateList at the moment of each request, so after dateList is
     * replaced, notifyDataSetChanged rebuilds every title from the new list.
     */
    public final void initNavigator() {
        navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dateList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_0c98ff));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView mTitleView = new ColorTransitionPagerTitleView(context);
                mTitleView.setText(AppHelper.formatDayLabel(dateList.get(index)));
                mTitleView.setNormalColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_59595a));
                mTitleView.setSelectedColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_0c98ff));
                // The index is fixed when the title is created, but dateList is read at click
                // time. A rebuild keeps the two in step.
                mTitleView.setOnClickListener(view -> onTitleClick(index, view));
                return mTitleView;
            }

            private void onTitleClick(int index, View view) {
                PhoneTripRecordActivity.this.showDate(dateList.get(index));
            }
        });
        // Connects the strip to the indicator that showDate moves with onPageSelected.
        viewBinding.viewIndicator.setNavigator(navigator);
    }
}
