/*
 * Requests one page of barcode statistics for a device and time range, and reports the outcome to
 * a single ResultListener. loadBarcodeStatistics builds the query parameters and sends them
 * through RequestManager to the barcode statistics URL. The JsonCallback maps failures and results
 * onto the listener methods. Every path checks for a null listener first, so responses arriving
 * after it is cleared are dropped.
 */
package com.valrevan.gps.module.statistic.viewmodel;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.valrevan.gps.bean.statistics.BarCodeBean;
import com.valrevan.gps.core.base.BaseCallback;
import com.valrevan.gps.core.base.RequestManager;
import com.valrevan.gps.core.callback.JsonCallback;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.persistence.GlobalValue;

import java.util.ArrayList;
import java.util.List;

public class BarcodeStatisticViewModel extends ViewModel {

    private ResultListener listener = null;

    public void loadBarcodeStatistics(String carId, String startTime, String endTime, String barCode, int page) {
        HttpParams params = new HttpParams();
        params.put("imei", carId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("page", page);
        params.put("mapType", GlobalValue.getMapType());
        // The barCode filter is sent only when it is not null or whitespace. Otherwise the request
        // covers all barcodes.
        if (!StringUtils.isSpace(barCode)) {
            params.put("barCode", barCode);
        }
        new RequestManager().request(ConstantUrl.Companion.URL_BAR_CODE_STATISTICS(), params, new JsonCallback<BaseResponse<List<BarCodeBean>>>() {
            @Override
            public void onError(Response<BaseResponse<List<BarCodeBean>>> response) {
                super.onError(response);
                // A missing response or body is reported as a network error. A body is treated as
                // a server error and its message is passed on.
                if (response == null || response.body() == null) {
                    if (listener == null) return;
                    listener.onNetworkError();
                } else {
                    if (listener == null) return;
                    listener.onError(response.body().getMsg());
                }
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<BarCodeBean>>> rsp) {
                // Only ret 1 with non-null data passes the server total and list. Any other reply
                // reports 0 and an empty list, so the listener never receives a null list.
                if (rsp.body().getRet() == 1 && rsp.body().getData() != null) {
                    if (listener == null) return;
                    listener.onLoaded(rsp.body().getTotal(), rsp.body().getData());
                } else {
                    if (listener == null) return;
                    listener.onLoaded(0, new ArrayList<BarCodeBean>());
                }
            }
        });
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener extends BaseCallback {
        void onLoaded(int total, List<BarCodeBean> data);

        void onError(String msg);
    }
}
