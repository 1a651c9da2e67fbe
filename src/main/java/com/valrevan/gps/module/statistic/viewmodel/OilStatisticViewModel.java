package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.statistics.OilStatisticBean;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;

import java.util.Map;

/**
 * Loads the fuel statistics of one car (consumption, refuels, losses and the fuel-level chart) for
 * the query the fragment builds.
 */
public class OilStatisticViewModel extends ViewModel {

    private Callback callback = null;

    /**
     * A refused or unreadable answer reaches the callback as null, which the fragment shows as "-".
     */
    public void requestOilStatistic(Map<String, String> query) {
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getServiceUrl() + "toClient/position/getOilSta.do", new Gson().toJson(query),
                new JsonCallback<BaseResponse<OilStatisticBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<OilStatisticBean>> response) {
                        BaseResponse<OilStatisticBean> body = response.body();
                        if (callback != null) callback.onOilStatisticResult(body != null && body.getRet() == 1 ? body.getData() : null);
                    }

                    @Override
                    public void onError(Response<BaseResponse<OilStatisticBean>> response) {
                        if (callback != null) callback.onOilStatisticResult(null);
                    }
                });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onOilStatisticResult(OilStatisticBean data);
    }
}
