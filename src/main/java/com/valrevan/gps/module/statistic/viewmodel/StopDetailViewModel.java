/*
 * Fetches one page of stop records for a car and passes their total and list to an attached view.
 * Optional filters shape the JSON body: a minimum stop interval, and an ACC state chosen by
 * stopType. The success callback takes the total from the data object and does nothing when the
 * reply has no data.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.reportstatistics.OperationStay;
import com.valrevan.gps.bean.reportstatistics.OperationStayData;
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

public class StopDetailViewModel extends ViewModel {

    private StopDetailView view = null;

    /**
     * The required fields go in first, then the optional filters; a filter that is not put is
     * simply absent from the JSON.
     */
    public void fetchStopDetail(String carId, String startTime, String endTime, int stopType, Long
            stopInterval, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNO", pageNo);
        map.put("mapType", AccountManager.INSTANCE.resolveMapType());
        // A null stopInterval leaves the key out entirely; otherwise the value is multiplied by
        // 60, so 5 is sent as 300.
        if (stopInterval != null) {
            map.put("stopInterval", stopInterval * 60);
        }
        // stopType 1 filters with ACC on, 2 with ACC off; any other value sends no filter
        switch (stopType) {
            case 1:
                map.put("acc", true);
                break;
            case 2:
                map.put("acc", false);
                break;
            default:
                break;
        }

        String json = new Gson().toJson(map);

        new HttpRequest().requestPostJson(ConstantUrl.Companion.getStopDetailUrl(), json, new JsonCallback<BaseResponse<OperationStayData>>() {
            @Override
            public void onSuccess(Response<BaseResponse<OperationStayData>> response) {
                if (response.body().getData() != null) {
                    // Overwrites the envelope total with data.total so getTotal() below matches
                    // the data object.
                    response.body().setTotal(response.body().getData().total);
                    // A total of 0 or less sends 0 and a fresh empty list rather than stopDetails.
                    if (response.body().getData().total > 0) {
                        if (view == null) {
                            return;
                        } else {
                            view.showStopDetail(response.body().getTotal(), response.body().getData().stopDetails);
                        }
                    } else {
                        if (view == null) {
                            return;
                        } else {
                            view.showStopDetail(0, new ArrayList<>());
                        }
                    }
                }
            }
        });
    }

    public void setView(StopDetailView view) {
        this.view = view;
    }

    public interface StopDetailView extends Refreshable {

        void showStopDetail(int total, List<OperationStay> stopDetail);
    }
}
