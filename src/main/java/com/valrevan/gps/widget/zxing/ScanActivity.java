/*
 * A standalone camera scanner that returns the first decoded text to its caller and closes.
 * onStart asks for the camera through EasyPermissions each time the screen becomes visible, and
 * the grant is routed back through onRequestPermissionsResult so the annotated method runs again
 * and starts the camera. onStop stops the camera, so each return to the screen starts it anew, and
 * onDestroy releases the scan view.
 */
package com.valrevan.gps.widget.zxing;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.zxing.camera.QRCodeView;
import com.valrevan.gps.widget.zxing.camera.ZXingView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate, EasyPermissions.PermissionCallbacks {

    public ZXingView scanView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.activity_scan);
        initView();
    }

    private void initView() {
        scanView = findViewById(R.id.zxing_view);
        scanView.setDelegate(this);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        Window window = this.getWindow();
        if (window != null) {
            // Places the window at the bottom with a transparent background and sets the width on
            // its attribute object.
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * EasyPermissions calls this again once request code 1 is fully granted, so the first check
     * and the grant share the code that starts the camera.
     */
    @AfterPermissionGranted(1)
    private void requireCameraPermission() {
        try {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                scanView.startCamera();
                scanView.startSpotAndShowRect();
            } else {
                // Request code 1 must match the annotation for the automatic re-run.
                EasyPermissions.requestPermissions(this, getString(2131886570), 1, Manifest.permission.CAMERA);
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        }
    }

    /**
     * 返回
     */
    public final void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding EasyPermissions never sees the grant and the annotated method is
        // not re-run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean tipText) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        com.apkfuns.logutils.LogUtils.d("result:" + result);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads result_type 1 and the raw text under result_string; nothing is parsed
        // here, and the first result closes the screen.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", result);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        com.apkfuns.logutils.LogUtils.d("打开相机出错");
    }

    @Override
    public void onStart() {
        super.onStart();
        requireCameraPermission();
    }

    @Override
    public void onStop() {
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
