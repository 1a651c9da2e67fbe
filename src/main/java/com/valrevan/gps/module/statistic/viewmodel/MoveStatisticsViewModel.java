/*
 * Fetches movement statistics for a device and delivers only the newest reply to the attached
 * view. Each fetch takes a number from latestRequestId, and both callbacks drop a reply whose
 * number is no longer the latest. setView also bumps the counter, so replies to requests made
 * before the view changed are discarded. requestMoveStatistics only builds and sends the request,
 * leaving all handling to the callback it is given.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.statistics.PhoneMoveSta;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.base.Refreshable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.util.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class MoveStatisticsViewModel extends ViewModel {

    private MoveStatisticsView view = null;

    /**
     * Sequence number of the most recent fetch or view change; a callback whose captured id
     * differs from it is stale.
     */
    private long latestRequestId = 0;

    public void fetchMoveStatistics(String carId, String startTime, String endTime) {
        // For example, fetch A gets id 1 and fetch B gets id 2; if A's reply arrives after B was
        // issued, 1 differs from 2 and the reply is ignored.
        long requestId = ++latestRequestId;
        requestMoveStatistics(carId, startTime, endTime, new JsonCallback<BaseResponse<PhoneMoveSta>>() {
            @Override
            public void onSuccess(Response<BaseResponse<PhoneMoveSta>> response) {
                if (view == null) {
                    return;
                }
                // Ignore responses of requests that have since been superseded
                if (requestId != latestRequestId) {
                    return;
                }
                if (response == null || response.body() == null) {
                    view.refresh();
                    return;
                }
                if (response.body().getRet() == 1) {
                    PhoneMoveSta moveStatistics = response.body().getData();
                    // A ret of 1 with null data is shown as an empty PhoneMoveSta, so the view
                    // never receives null here.
                    view.showMoveStatistics(moveStatistics == null ? new PhoneMoveSta() : moveStatistics);
                } else {
                    view.showError(response.body().getRet(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResponse<PhoneMoveSta>> response) {
                if (view == null) {
                    return;
                }
                if (requestId != latestRequestId) {
                    return;
                }
                // Failures are not told apart: any error on the latest request just asks the view
                // to refresh.
                view.refresh();
            }
        });
    }

    public void requestMoveStatistics(String carId, String startTime, String endTime, JsonCallback<BaseResponse<PhoneMoveSta>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The carId argument is sent under the key deviceId.
        map.put("deviceId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("sceneType", 1);
        map.put("mapType", AccountManager.INSTANCE.resolveMapType());
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getMoveStaUrl(), GsonUtils.toJson(map), callback);
    }

    public void setView(MoveStatisticsView view) {
        // Bumping the id here invalidates every request issued before the swap, including when the
        // view is set to null.
        latestRequestId += 1;
        this.view = view;
    }

    public interface MoveStatisticsView extends Refreshable {

        void showError(int ret, String msg);

        void showMoveStatistics(PhoneMoveSta moveStatistics);
    }
}
