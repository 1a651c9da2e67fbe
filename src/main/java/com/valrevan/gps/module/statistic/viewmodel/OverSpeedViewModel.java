/*
 * Fetches one page of speeding records for a car over a time range, 20 rows per page, and passes
 * the record count and list to an attached view. The count comes from the data object rather than
 * the response envelope. A reply without data never reaches the view.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.statistics.SpeedOverData;
import com.valrevan.gps.bean.statistics.SpeedingDetial;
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

public class OverSpeedViewModel extends ViewModel {

    private OverSpeedView view = null;

    public void fetchOverSpeed(String carId, String startTime, String endTime, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNO", pageNo);
        map.put("rowCount", 20);
        map.put("mapType", AccountManager.INSTANCE.resolveMapType());

        String json = new Gson().toJson(map);

        new HttpRequest().requestPostJson(ConstantUrl.Companion.getOverSpeedUrl(), json, new JsonCallback<BaseResponse<SpeedOverData>>() {
            @Override
            public void onSuccess(Response<BaseResponse<SpeedOverData>> response) {
                if (response.body().getData() != null) {
                    // Copies data.count into the envelope's total so the getTotal() call below
                    // returns it. For example, a count of 35 is passed as total 35 alongside
                    // speedPositions.
                    response.body().setTotal(response.body().getData().count);
                    // A count of 0 or less sends 0 and a new empty list instead of speedPositions.
                    if (response.body().getData().count > 0)
                        if (view == null) {
                        } else
                            view.showOverSpeed(response.body().getTotal(), response.body().getData().speedPositions);
                    else if (view == null) {
                    } else
                        view.showOverSpeed(0, new ArrayList<>());
                }
            }
        });
    }

    public void setView(OverSpeedView view) {
        this.view = view;
    }

    public interface OverSpeedView extends Refreshable {

        void showOverSpeed(int total, List<SpeedingDetial> list);
    }
}
