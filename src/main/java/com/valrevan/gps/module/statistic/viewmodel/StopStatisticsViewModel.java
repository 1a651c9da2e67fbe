/*
 * Fetches one page of stop statistics for a device over a time range. It passes the whole
 * OperationStayData, plus the envelope total, to an attached view. A reply with no data, or one
 * arriving with no view set, is dropped.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.reportstatistics.OperationStayData;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.base.Refreshable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.util.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class StopStatisticsViewModel extends ViewModel {

    private StopStatisticsView view = null;

    public void fetchStopStatistics(String deviceId, String startTime, String endTime, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // This is the same sceneType value of 1 that the movement statistics request sends.
        map.put("sceneType", 1);
        map.put("pageNO", pageNo);

        map.put("mapType", AccountManager.INSTANCE.resolveMapType());

        new HttpRequest().requestPostJson(ConstantUrl.Companion.getStopStaUrl(), GsonUtils.toJson(map), new JsonCallback<BaseResponse<OperationStayData>>() {
            @Override
            public void onSuccess(Response<BaseResponse<OperationStayData>> response) {

                if (response.body().getData() != null) {
                    if (view == null) {
                        return;
                    } else {
                        // Unlike the stop-detail fetch, total comes straight from the response
                        // envelope and is not replaced by a count inside the data.
                        view.showStopStatistics(response.body().getTotal(), response.body().getData());
                    }
                }


            }
        });
    }


    /**
     * Callbacks read this field when they run, so clearing it stops delivery of replies still in
     * flight.
     */
    public void setView(StopStatisticsView view) {
        this.view = view;
    }

    public interface StopStatisticsView extends Refreshable {

        void showStopStatistics(int total, OperationStayData operationStayData);
    }
}
