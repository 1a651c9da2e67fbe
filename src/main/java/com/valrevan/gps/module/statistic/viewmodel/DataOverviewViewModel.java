/*
 * Requests a data overview for one device over a time range and reports it to an attached view,
 * and also posts a report request whose reply is only logged. Both calls send a JSON body built
 * from a map with GsonUtils. The overview callbacks return early when no view is set, so results
 * that arrive after the view is cleared are dropped.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.bean.reportstatistics.PersonalCarStatistics;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.base.Refreshable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class DataOverviewViewModel extends ViewModel {

    /**
     * Set by setView and read only inside the request callbacks.
     */
    private DataOverviewView view = null;

    public void fetchDataOverview(String deviceId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The body uses the key deviceId, and the reply is parsed as a single
        // PersonalCarStatistics rather than a list.
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getDataOverviewUrl(), GsonUtils.toJson(map), new JsonCallback<BaseResponse<PersonalCarStatistics>>() {
            @Override
            public void onError(Response<BaseResponse<PersonalCarStatistics>> response) {
                super.onError(response);

                // No response or no body, as on a network failure, triggers refresh; a parsed
                // error body shows ret and msg.
                if (response == null || response.body() == null) {
                    if (view == null) return;
                    view.refresh();
                } else {
                    if (view == null) return;
                    view.showError(response.body().getRet(), response.body().getMsg());
                }
            }

            @Override
            public void onSuccess(Response<BaseResponse<PersonalCarStatistics>> response) {
                // Ret 1 with non-null data is shown; any other combination, including ret 1 with
                // null data, goes to showError.
                if (response.body().getRet() == 1 && response.body().getData() != null) {
                    if (view == null) return;
                    view.showDataOverview(response.body().getData());
                } else {
                    if (view == null) return;
                    view.showError(response.body().getRet(), response.body().getMsg());
                }
            }
        });
    }

    public void fetchReport() {
        Map<String, Object> map = new HashMap<>();
        // The type value is sent as the string "11", not as a number.
        map.put("type", "11");
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getReportUrl(), GsonUtils.toJson(map), new JsonCallback<BaseResponse<DataBean>>() {
            @Override
            public void onError(Response<BaseResponse<DataBean>> response) {
                super.onError(response);
                // Neither callback touches the view, so the outcome only appears in the log.
                com.apkfuns.logutils.LogUtils.d("onError...");
            }

            @Override
            public void onSuccess(Response<BaseResponse<DataBean>> response) {
                com.apkfuns.logutils.LogUtils.d("onSuccess...");
            }
        });
    }

    public void setView(DataOverviewView view) {
        this.view = view;
    }

    public interface DataOverviewView extends Refreshable {

        void showError(int ret, String msg);

        void showDataOverview(PersonalCarStatistics infoBean);
    }
}
