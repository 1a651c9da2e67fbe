/*
 * Offers a choice between picking an image from the gallery and taking a photo. Constructing the
 * object at once shows a ConfirmDialog at the bottom of the activity. It also wires an
 * ImagePickerHelper whose successful result goes to the ScanResultListener. The host activity must
 * forward its onActivityResult calls to handleActivityResult for a result to arrive.
 */
package com.valrevan.gps.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.util.DeviceActionUtils;
import com.valrevan.gps.util.ImagePickerHelper;

public class CameraPermissionHandler implements ConfirmDialog.OnActionClickListener {

    public final Activity activity;
    public ImagePickerHelper resultHandler;

    public CameraPermissionHandler(Activity activity, ScanResultListener listener) {
        this.activity = activity;

        // The dialog reports its first row (select picture) and second row (camera) back to
        // onClick on this object as index 1 and 2.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, StringUtils.getString(R.string.select_picture), StringUtils.getString(R.string.camera), this);
        confirmDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        resultHandler = new ImagePickerHelper(activity, new ImagePickerHelper.PickCallback() {
            @Override
            public void onSuccess(String result) {
                // A successful pick reaches the caller as a string; errors only show a long toast.
                listener.onResult(result);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLong(message);
            }
        });
    }

    /**
     * Ignores its argument and only asks the system for camera permission with request code 2001.
     * The outcome is delivered to the activity's own permission-result callback, not here.
     */
    public final void requestCameraPermission(Object result) {
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2001);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        resultHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(int index) {
        switch (index) {
            case 1:
                resultHandler.openGallery();
                break;
            case 2:
                // Without camera permission, an explanation dialog is shown first and its OK
                // button leads to requestCameraPermission. The camera is not opened on that path,
                // so the user must choose it again once permission is granted.
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    DeviceActionUtils.INSTANCE.showMessageDialog(activity, null, StringUtils.getString(R.string.camera_permission_tips), null, StringUtils.getString(R.string.ok), true, null, this::requestCameraPermission);
                } else {
                    resultHandler.openCamera();
                }
                break;
            default:
                break;
        }
    }

    public interface ScanResultListener {
        void onResult(String jsonData);
    }

}
