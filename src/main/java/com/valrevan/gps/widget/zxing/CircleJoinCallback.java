/*
 * Handles the server's reply to the circle join request sent by CaptureActivity.joinCircle.
 * Success posts event_circle_join with the reply data and opens the home tab for the joined
 * circle; a rejection shows the server message and resumes scanning.
 */
package com.valrevan.gps.widget.zxing;

import androidx.annotation.NonNull;

import com.valrevan.gps.R;
import com.valrevan.gps.bean.GroupCreateResp;
import com.valrevan.gps.eventbus.XEventBus;
import com.valrevan.gps.module.main.MainActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.util.LocationUtils;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleJoinCallback implements Callback<BaseResponse<GroupCreateResp>> {
    public final CaptureActivity captureActivity;

    public CircleJoinCallback(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse<GroupCreateResp>> call, @NonNull Response<BaseResponse<GroupCreateResp>> response) {
        // Checked first because the call can complete after the user left the screen.
        if (captureActivity.isFinishing() || captureActivity.isDestroyed()) {
            return;
        }
        captureActivity.hideProgress();
        // A missing body hides the progress and resumes scanning.
        if (response.body() == null) {
            captureActivity.scheduleRestartScan();
            return;
        }
        if (response.body().getRet() == 1) {
            MobclickAgent.onEvent(captureActivity, "Home_Face_To_Face_Invite_Success");
            GroupCreateResp data = response.body().getData();
            XEventBus.post("event_circle_join", data);
            // A success with no data still navigates, with a null circle id; scanning is not
            // restarted on success.
            MainActivity.MainNavigator.start("home", null, false, data == null ? null : data.getCircleId());
        } else {
            LocationUtils.showIconToast(captureActivity, response.body().getMsg(), R.mipmap.icon_tip_error);
            // A rejected join resumes scanning here.
            captureActivity.scheduleRestartScan();
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse<GroupCreateResp>> call, @NonNull Throwable t) {
        if (captureActivity.isFinishing() || captureActivity.isDestroyed()) {
            return;
        }
        // Transport failures show no message; only the progress is hidden and scanning resumes
        // after the delay.
        captureActivity.hideProgress();
        captureActivity.scheduleRestartScan();
    }
}
