/*
 * A caller registers a StatisticListener, then calls requestAccStatistics once per page, and each
 * call sends a JSON POST. Only onSuccess calls the listener, and only when ret is 1. The listener
 * field is read when the answer arrives, not when the request is sent.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.reportstatistics.OperationAccStatics;
import com.valrevan.gps.bean.statistics.AccOverViewBean;
import com.valrevan.gps.core.base.HttpRequest;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.util.AccountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one page of a car's ACC on/off records.
 */
public class AccStatisticViewModel extends ViewModel {

    /**
     * Null until setListener; answers that arrive while it is null are dropped.
     */
    private StatisticListener listener = null;

    /**
     * accType -1 asks for every record, 1 for ACC on and 0 for ACC off; pages are 1-based.
     */
    public void requestAccStatistics(String carId, String startTime, String endTime, int accType, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // -1 leaves accType out of the body instead of sending it.
        if (accType != -1) map.put("accType", accType);
        map.put("pageNO", pageNo);
        map.put("mapType", AccountManager.INSTANCE.resolveMapType());
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getServiceUrl() + "toClient/position/getAccSta.do", new Gson().toJson(map),
                new JsonCallback<BaseResponse<AccOverViewBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<AccOverViewBean>> response) {
                        BaseResponse<AccOverViewBean> body = response.body();
                        if (listener == null || body == null || body.getRet() != 1) return;
                        AccOverViewBean data = body.getData();
                        // Missing data or a missing list gives an empty list and zero counts, and
                        // the listener is still called.
                        List<OperationAccStatics> list = data == null || data.getData() == null ? new ArrayList<>() : data.getData();
                        // The third argument is the ACC-on count, handed over as onlineTotal.
                        listener.onStatisticsPage(data == null ? 0 : data.getTotal(), list, data == null ? 0 : data.getAccOnCount());
                    }
                });
    }

    public void setListener(StatisticListener listener) {
        this.listener = listener;
    }

    public interface StatisticListener {
        void onStatisticsPage(int total, List<OperationAccStatics> list, int onlineTotal);
    }
}
