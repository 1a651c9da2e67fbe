/*
 * Handles the server's reply to the bind request that CaptureActivity.bindDeviceByImei sends with
 * the scanned code. It reads scanType and circleId from the shared CaptureActivity to choose where
 * a successful bind leads. Code 50143 opens a conflict dialog whose confirm hands off to
 * RetryBindPermissionListener, and any other rejection shows the server message. Each reply first
 * checks that the screen is still alive, since the network call can end after it closed.
 */
package com.valrevan.gps.widget.zxing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.constant.PermissionConfig;
import com.valrevan.gps.eventbus.XEventBus;
import com.valrevan.gps.module.main.MainActivity;
import com.valrevan.gps.module.pay.ExtraServiceActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.util.AnalyticsEvents;
import com.valrevan.gps.util.DeviceActionUtils;
import com.valrevan.gps.util.LocationUtils;
import com.stripe.android.payments.R;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindDeviceCallback implements Callback<BaseResponse<Device>> {
    public final CaptureActivity captureActivity;

    public BindDeviceCallback(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse<Device>> call, @NonNull Response<BaseResponse<Device>> response) {
        // Returning here skips hideProgress and the restart, because the views belong to a closing
        // screen.
        if (captureActivity.isFinishing() || captureActivity.isDestroyed()) {
            return;
        }
        captureActivity.hideProgress();
        // A missing body hides the progress and resumes scanning before returning.
        if (response.body() == null) {
            captureActivity.scheduleRestartScan();
            return;
        }
        if (response.body().getRet() == 1) {
            AnalyticsEvents.INSTANCE.trackDeviceAddResult("scan_qr_code", "success", null);
            MobclickAgent.onEvent(captureActivity, "Add_Device_Page_Scan_Add_Success");
            LocationUtils.showIconToast(captureActivity, StringUtils.getString(com.valrevan.gps.R.string.err_msg_ret1), com.valrevan.gps.R.mipmap.icon_tip_success);
            // scanType 0 posts the bind event and opens the home tab for circleId, 1 opens
            // ExtraServiceActivity for the new device, and any other value returns RESULT_OK to
            // the caller and closes this screen.
            if (captureActivity.scanType == 0) {
                boolean isTvDevice = false;
                if (response.body().getData() != null) {
                    long machineType = response.body().getData().getMachineType();
                    // True only for machine types 369 and 370, false when the reply has no data;
                    // it travels as the event payload.
                    isTvDevice = machineType == 369 || machineType == 370;
                }
                Boolean finalIsTvDevice = isTvDevice;
                XEventBus.post("event_notice_bind_device", finalIsTvDevice);
                MainActivity.MainNavigator.start("home", null, false, captureActivity.circleId);
            } else {
                if (captureActivity.scanType == 1) {
                    // A reply without data passes a null device id.
                    ExtraServiceActivity.Companion.startActivity(response.body().getData() != null ? response.body().getData().getDeviceId() : null, 0);
                } else {
                    captureActivity.setResult(Activity.RESULT_OK);
                    captureActivity.finish();
                }
            }
        } else if (response.body().getCode() == 50143) {
            AnalyticsEvents.INSTANCE.trackDeviceAddResult("scan_qr_code", "fail", response.body().getMsg());
            // Confirming calls onConfirmRebind; cancelling only closes the dialog, and the restart
            // below still runs.
            DeviceActionUtils.INSTANCE.showMessageDialog(captureActivity, "", StringUtils.getString(com.valrevan.gps.R.string.device_conflict), StringUtils.getString(R.string.cancel), StringUtils.getString(com.valrevan.gps.R.string.reconnection), true, null, this::onConfirmRebind);
        } else {
            AnalyticsEvents.INSTANCE.trackDeviceAddResult("scan_qr_code", "fail", response.body().getMsg());
            LocationUtils.showIconToast(captureActivity, response.body().getMsg(), com.valrevan.gps.R.mipmap.icon_tip_error);
        }
        // Reached by every reply with a body, success included; on the RESULT_OK path finish() has
        // already run, so scheduleRestartScan sees isFinishing and does nothing.
        captureActivity.scheduleRestartScan();
    }

    /**
     * The dialog argument is ignored; request code 2 and the permission list match
     * CaptureActivity.onBindBleClicked.
     */
    public final void onConfirmRebind(Object obj) {
        captureActivity.requestEasyPermissions(PermissionConfig.INSTANCE.getPermissions(), 2, captureActivity.getString(com.valrevan.gps.R.string.request_permission), StringUtils.getString(2131888320), new RetryBindPermissionListener(this));
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse<Device>> call, @NonNull Throwable t) {
        if (captureActivity.isFinishing() || captureActivity.isDestroyed()) {
            return;
        }
        // The throwable message goes to analytics, then the failure is handled like an empty body.
        AnalyticsEvents.INSTANCE.trackDeviceAddResult("scan_qr_code", "fail", t.getMessage());
        captureActivity.hideProgress();
        captureActivity.scheduleRestartScan();
    }
}
