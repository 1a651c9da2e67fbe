package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.MileageDayData;
import com.valrevan.gps.bean.statistics.MileageStatisticsTotalData;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the mileage totals and the per-day mileage of one car over a local time range, and hands
 * them to the callback.
 */
public class MilesStatisticViewModel extends ViewModel {

    private ViewCallback callback = null;

    public void loadTotal(String carId, Date start, Date end) {
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getMileageStaUrl(), query(carId, start, end),
                new JsonCallback<BaseResponse<MileageStatisticsTotalData>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<MileageStatisticsTotalData>> response) {
                        BaseResponse<MileageStatisticsTotalData> body = response.body();
                        if (callback == null || body == null) return;
                        if (body.getRet() != 1) {
                            callback.showErrorMessage(body.getCode(), body.getMsg());
                        } else if (body.getData() != null) {
                            callback.onTotalLoaded(body.getData());
                        }
                    }
                });
    }

    public void loadMileageDays(String carId, Date start, Date end) {
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getMileageDetailUrl(), query(carId, start, end),
                new JsonCallback<BaseResponse<List<MileageDayData>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<MileageDayData>>> response) {
                        BaseResponse<List<MileageDayData>> body = response.body();
                        if (callback == null || body == null) return;
                        if (body.getRet() != 1) {
                            callback.showErrorMessage(body.getCode(), body.getMsg());
                        } else if (body.getData() == null || body.getData().isEmpty()) {
                            callback.showNoData();
                            callback.onMileageDaysLoaded(new ArrayList<>());
                        } else {
                            callback.onMileageDaysLoaded(body.getData());
                        }
                    }
                });
    }

    /**
     * The range goes out in UTC, as the other statistics queries send it.
     */
    private static String query(String carId, Date start, Date end) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", utc(start));
        map.put("endTime", utc(end));
        return new Gson().toJson(map);
    }

    private static String utc(Date local) {
        return local == null ? "" : DateUtils.convertLocalToUtcDateTime(DateUtils.formatMillisWithPattern(local.getTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Passing null detaches the view; answers that arrive later are dropped.
     */
    public void setViewCallback(ViewCallback callback) {
        this.callback = callback;
    }

    public interface ViewCallback {
        void showNoData();

        void showErrorMessage(int code, String msg);

        void onTotalLoaded(MileageStatisticsTotalData data);

        void onMileageDaysLoaded(List<MileageDayData> list);
    }
}
