/*
 * Fetches mileage for a car over a time range in two forms, a total summary and a per-day list,
 * and reports each to an attached view. Both methods post the same carId, startTime and endTime
 * body to different endpoints and handle the reply in onSuccess only. A missing response or body
 * asks the view to refresh, a ret other than 1 shows the server's error, and valid data is shown.
 * Each view call is skipped when no view is set.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.MileageDayData;
import com.valrevan.gps.bean.statistics.MileageStatisticsTotalData;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.base.Refreshable;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MileageViewModel extends ViewModel {

    private MileageView view = null;

    public void fetchMileageTotal(String carId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        String json = new Gson().toJson(map);
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getMileageStaUrl(), json, new JsonCallback<BaseResponse<MileageStatisticsTotalData>>() {
            @Override
            public void onSuccess(Response<BaseResponse<MileageStatisticsTotalData>> response) {
                // Checked first so the getRet and getMsg calls below never run on a null body.
                if (response == null || response.body() == null) {
                    if (view != null) {
                        view.refresh();
                    }
                    return;
                }
                if (response.body().getRet() != 1) {
                    if (view != null) {
                        view.showError(response.body().getRet(), response.body().getMsg());
                    }
                } else if (response.body().getData() != null) {
                    if (view != null) {
                        view.showMileageTotal(response.body().getData());
                    }
                }
            }
        });
    }

    public void fetchMileageDetail(String carId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        String json = new Gson().toJson(map);
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getMileageDetailUrl(), json, new JsonCallback<BaseResponse<List<MileageDayData>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<MileageDayData>>> response) {
                if (response == null || response.body() == null) {
                    if (view != null) {
                        view.refresh();
                    }
                    return;
                }
                // Unlike the total fetch, ret 1 with null data is reported through showError,
                // passing ret 1 and the server's msg.
                if (response.body().getRet() != 1 || response.body().getData() == null) {
                    if (view != null) {
                        view.showError(response.body().getRet(), response.body().getMsg());
                    }
                } else {
                    if (view != null) {
                        view.showMileageDetail(response.body().getData());
                    }
                }
            }
        });
    }

    /**
     * Callbacks read the field when they run, so replacing or clearing the view also affects
     * replies still in flight.
     */
    public void setView(MileageView view) {
        this.view = view;
    }

    /**
     * refresh, inherited from Refreshable, is what both fetches call when the reply has no body.
     */
    public interface MileageView extends Refreshable {

        void showError(int ret, String msg);

        void showMileageTotal(MileageStatisticsTotalData totalData);

        void showMileageDetail(List<MileageDayData> list);

    }
}
