/*
 * Retrofit callback for the double-click request that BlueNotifyManager.sendDoubleClick enqueues.
 * Both onResponse and onFailure have empty bodies, so a server reply or a network failure has no
 * effect in the app.
 */
package com.valrevan.gps.module.blue;

import androidx.annotation.NonNull;

import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.network.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlueDoubleClickCallback implements Callback<BaseResponse<DataBean>> {
    public final BlueNotifyManager notifyManager;

    public BlueDoubleClickCallback(BlueNotifyManager notifyManager) {
        this.notifyManager = notifyManager;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Response<BaseResponse<DataBean>> response) {
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Throwable t) {

    }
}
