package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.History;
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
 * Loads the track points of one car over a UTC time range; each point carries the voltage the
 * device reported in its exData.
 */
public class VoltageAnalysisViewModel extends ViewModel {

    private VoltageListener listener = null;

    public void loadVoltageData(String carId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("mapType", AccountManager.INSTANCE.resolveMapType());
        new HttpRequest().requestPostJson(ConstantUrl.Companion.getServiceUrl() + "phone/statistics/replayTrack.do", new Gson().toJson(map),
                new JsonCallback<BaseResponse<List<History>>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<History>>> response) {
                        BaseResponse<List<History>> body = response.body();
                        if (listener == null) return;
                        if (body == null) {
                            listener.onNetworkError();
                        } else if (body.getRet() != 1) {
                            listener.onError(body.getMsg());
                        } else {
                            // The fragment keeps the list as an ArrayList.
                            listener.onHistoryLoaded(body.getData() == null ? new ArrayList<>() : new ArrayList<>(body.getData()));
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<History>>> response) {
                        if (listener != null) listener.onNetworkError();
                    }
                });
    }

    public void setListener(VoltageListener listener) {
        this.listener = listener;
    }

    public interface VoltageListener {
        void onNetworkError();

        void onError(String msg);

        void onHistoryLoaded(List<History> hisList);
    }
}
