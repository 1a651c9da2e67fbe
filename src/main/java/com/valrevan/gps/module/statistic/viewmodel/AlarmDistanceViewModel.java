/*
 * Fetches an alarm-type count and a distance breakdown for one car and hands each result to an
 * attached view. The count goes out as a JSON POST and the breakdown as a GET with query
 * parameters. Each callback passes the data on success, or the server's ret and msg otherwise. The
 * view lives in one field set by setView, so a response that arrives while no view is set is
 * dropped.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.bean.statistics.AlarmBean;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.base.Refreshable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmDistanceViewModel extends ViewModel {
    private AlarmDistanceView view = null;

    public void fetchAlarmTypeCount(String carId, String startTime, String endTime, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        String json = new Gson().toJson(map);
        Log.d("Log", json);
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getAlarmTypeCountUrl(), json, new JsonCallback<BaseResponse<AlarmBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<AlarmBean>> response) {
                // Success means ret equals 1 and data is non-null, so ret 1 with null data still
                // reaches showError. The empty branches skip the call when no view is attached.
                if (response.body().getRet() == 1 && response.body().getData() != null)
                    if (view == null) {
                    } else
                        view.showAlarmTypeCount(response.body().getData());
                else if (view == null) {
                } else
                    view.showError(response.body().getRet(), response.body().getMsg());
            }
        });
    }

    public void fetchDistanceDetail(String carId, String timeSpans) {
        // Only timeSpans is URL-encoded; carId is placed in the query string as given.
        String path = ConstantUrl.Companion.getDistanceDetailUrl() + "?carId=" + carId + "&timeSpans=" + URLEncoder.encode(timeSpans);
        Log.d("tag", path);
        new HttpRequest().requestGet(path, new JsonCallback<BaseResponse<List<PersonalCarStatistics>>>() {
            @Override
            public void onError(Response<BaseResponse<List<PersonalCarStatistics>>> response) {
                super.onError(response);
                // With a parsed body the server's ret and msg are shown; with no response or no
                // body, as on a network failure, the view is asked to refresh instead.
                if (response != null && response.body() != null)
                    if (view == null) {
                    } else
                        view.showError(response.body().getRet(), response.body().getMsg());
                else if (view == null) {
                } else
                    view.refresh();
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<PersonalCarStatistics>>> response) {
                if (response.body().getRet() == 1 && response.body().getData() != null)
                    if (view == null) {
                    } else
                        view.showDistanceDetail(response.body().getData());
                else if (view == null) {
                } else
                    view.showError(response.body().getRet(), response.body().getMsg());
            }
        });
    }

    public void setView(AlarmDistanceView view) {
        this.view = view;
    }

    /**
     * Implemented by the screen; refresh from Refreshable serves here only as the fallback for a
     * failed request that carried no body.
     */
    public interface AlarmDistanceView extends Refreshable {

        void showError(int ret, String msg);

        void showAlarmTypeCount(AlarmBean infoBean);

        void showDistanceDetail(List<PersonalCarStatistics> list);

    }
}
