/*
 * Fetches one page of trip records for a car over a time range and passes the total count and that
 * page to an attached view. The request body carries the page number and the account's map type
 * from AccountManager. The single success callback treats a non-positive total as an empty result.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.TripRecordBean;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.base.Refreshable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.util.AccountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistanceStatisticsViewModel extends ViewModel {

    private DistanceStatisticsView view = null;

    public void fetchDistanceStatistics(String carId, String startTime, String endTime, int stopType, Long
            stopInterval, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The key is spelled pageNO, the same as in the other paged requests in this package.
        map.put("pageNO", pageNo);

        // resolveMapType is called on each fetch, so each request carries whatever it returns at
        // that moment.
        map.put("mapType", AccountManager.INSTANCE.resolveMapType());

        String json = new Gson().toJson(map);
        Log.d("Log", json);

        new HttpRequest().requestPostJson(ConstantUrl.Companion.getDistanceStaUrl(), json, new JsonCallback<BaseResponse<List<TripRecordBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<TripRecordBean>>> response) {
                // The total, not the data list, decides the branch. A total of 0 or less yields
                // count 0 and a new empty list, so the else branch never hands the view a null
                // list.
                if (response.body().getTotal() > 0)
                    if (view == null) {
                    } else
                        view.showDistanceStatistics(response.body().getTotal(), response.body().getData());
                else if (view == null) {
                } else
                    view.showDistanceStatistics(0, new ArrayList<>());

            }
        });
    }

    public void setView(DistanceStatisticsView view) {
        this.view = view;
    }

    public interface DistanceStatisticsView extends Refreshable {

        void showDistanceStatistics(int total, List<TripRecordBean> stopDetail);
    }
}
