/*
 * Runs the camera scan screen used both to bind a tracking device and to join a circle, chosen by
 * the scanType extra. Decoded text, from the live camera through QRCodeView.Delegate or from an
 * album image decoded with ZXing, goes through onScanQRCodeSuccess: text with an id= parameter
 * becomes a circle invite, anything else is trimmed to a device code and sent to the server.
 * BindDeviceCallback and CircleJoinCallback handle the replies and call back into hideProgress and
 * scheduleRestartScan, which resumes scanning after a delay. circleId and scanType come from the
 * intent in onCreate and are read by those callbacks.
 */
package com.valrevan.gps.widget.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lxj.xpopup.XPopup;
import com.valrevan.gps.R;
import com.valrevan.gps.base.BaseActivity;
import com.valrevan.gps.constant.PermissionConfig;
import com.valrevan.gps.databinding.ActivityCaptureBinding;
import com.valrevan.gps.listener.PermissionCallback;
import com.valrevan.gps.module.detail.InviteGroupFragment;
import com.valrevan.gps.module.device.BindDeviceActivity;
import com.valrevan.gps.module.home.InviteAgreeDialog;
import com.valrevan.gps.module.home.VerificationCodeFragment;
import com.valrevan.gps.module.main.ContainerActivity;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.util.AccountManager;
import com.valrevan.gps.util.AnalyticsEvents;
import com.valrevan.gps.util.LocaleHelper;
import com.valrevan.gps.util.LocationUtils;
import com.valrevan.gps.widget.zxing.camera.QRCodeView;
import com.valrevan.gps.widget.zxing.pop.ScanExamplePopup;
import com.valrevan.gps.widget.zxing.pop.ScanFriendExamplePopup;
import com.valrevan.gps.widget.zxing.pop.ScanHintPopup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class CaptureActivity extends BaseActivity<ActivityCaptureBinding> implements QRCodeView.Delegate {

    /**
     * May be null; the bind request then omits it.
     */
    public String circleId;
    public InviteAgreeDialog groupCodeDialog;
    /**
     * 2 switches labels, buttons and decode-failure handling to the group-code flow;
     * BindDeviceCallback branches on 0, 1 and any other value after a bind.
     */
    public int scanType = 0;


    /**
     * The caller gets this screen's result under request code 1002; circleId and scanType travel
     * under parameter_key1 and parameter_key2, which initIntent reads back.
     */
    public static void launch(Activity activity, String circleId, int scanType) {
        Bundle bundle = new Bundle();
        bundle.putString("parameter_key1", circleId);
        bundle.putInt("parameter_key2", scanType);
        ActivityUtils.startActivityForResult(bundle, activity, CaptureActivity.class, 1002);
    }

    private void initIntent() {
        circleId = getIntent().getStringExtra("parameter_key1");
        scanType = getIntent().getIntExtra("parameter_key2", 0);
    }

    private void initView() {
        viewBinding.zxingview.setDelegate(this);
        // With type 2 the Bluetooth button is hidden, and the device button becomes a group-code
        // entry in non-Chinese locales or is hidden otherwise.
        if (scanType == 2) {
            if (LocaleHelper.INSTANCE.isNotChinese())
                viewBinding.btnBindDevice.setText("Enter Group Code");
            else
                viewBinding.btnBindDevice.setVisibility(View.INVISIBLE);
            viewBinding.btnBindBle.setVisibility(View.INVISIBLE);
            viewBinding.tvInfo.setText(StringUtils.getString(com.valrevan.gps.R.string.scan_tip));
        } else {
            viewBinding.tvInfo.setText(R.string.scan_head_tip);
        }
    }

    private void bindClickListeners() {
        viewBinding.tvInfo.setOnClickListener(this::onTipClicked);
        viewBinding.ivLight.setOnClickListener(this::onFlashlightClicked);
        viewBinding.ivAlbum.setOnClickListener(this::onAlbumClicked);
        viewBinding.btnBindDevice.setOnClickListener(this::onBindDeviceClicked);
        viewBinding.btnBindBle.setOnClickListener(this::onBindBleClicked);
    }

    public final void onTipClicked(View v) {
        showScanExamplePopup();
    }

    public final void onFlashlightClicked(View v) {
        // The tag holds the state to apply on this click and is flipped afterwards; it starts
        // null, read as false, so clicks go close, open, close.
        boolean flag = v.getTag() != null && (boolean) v.getTag();
        setFlashlight(flag);
        v.setTag(!flag);
    }

    public final void onAlbumClicked(View v) {
        // The picked image returns in onActivityResult under request code 1001.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1001);
    }

    public final void onBindDeviceClicked(View view) {
        // Mirrors initView: the group-code entry exists only for type 2 in non-Chinese locales;
        // every other case opens manual binding with circleId and scanType.
        if (scanType == 2 && LocaleHelper.INSTANCE.isNotChinese())
            ContainerActivity.Companion.start(CaptureActivity.this, VerificationCodeFragment.class.getName(), null, true, null, false);
        else
            BindDeviceActivity.BindDeviceLauncher.start(this, circleId, scanType);
    }

    private void showScanExamplePopup() {
        new XPopup.Builder(this)
                .f(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .asCustom(scanType == 2 ? new ScanFriendExamplePopup(this) : new ScanExamplePopup(this))
                .show();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        com.apkfuns.logutils.LogUtils.d("result:" + result);
        // Empty text is dropped without restarting the scan.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            // The invite check runs first, so text holding both id= and s= is treated as an
            // invite; '#' is removed so a query placed after it is still parsed.
            if (result.contains("id=")) {
                Uri uri = Uri.parse(result.replace("#", ""));
                String paramId = uri.getQueryParameter("id");
                String identityType = uri.getQueryParameter("identityType");
                handleCircleInvite(paramId, identityType);
            } else {
                String replace = result;
                // The device prefix is removed wherever it appears; otherwise only the text after
                // the first s= is kept, the limit of 2 preserving later matches: a?s=864&s=1 gives
                // 864&s=1. Text matching neither is sent whole.
                if (replace.contains("http://device.example/")) {
                    replace = replace.replace("http://device.example/", "");
                } else if (replace.contains("s=")) {
                    String[] splits = replace.split("s=", 2);
                    replace = splits[1];
                }
                bindDeviceByImei(replace);
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
            scheduleRestartScan();
        }
    }

    public final void handleCircleInvite(String paramId, String identityType) {
        // Without identityType the invite needs a code typed into the dialog; with one,
        // InviteGroupFragment opens for the id.
        if (TextUtils.isEmpty(identityType)) {
            // A new dialog is built for each scan unless one is already showing, so repeated
            // scans do not stack dialogs.
            if (groupCodeDialog == null || !groupCodeDialog.isShowing()) {
                groupCodeDialog = new InviteAgreeDialog(this, "");
                // The confirm handler captures this scan's paramId, so while the dialog stays open
                // a later scan reuses it with the first id.
                groupCodeDialog.onConfirm(s -> joinCircle(paramId, s)).onCancel(s -> onGroupCodeFailed(s));
            }
            if (!groupCodeDialog.isShowing())
                groupCodeDialog.show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("parameter_key0", paramId);
            ContainerActivity.Companion.start(CaptureActivity.this, InviteGroupFragment.class.getName(), bundle, true, null, false);
        }
    }

    public final void onGroupCodeFailed(String code) {
        scheduleRestartScan();
    }

    public final void onBindBleClicked(View view) {
        requestEasyPermissions(PermissionConfig.INSTANCE.getPermissions(), 2, StringUtils.getString(R.string.request_permission), StringUtils.getString(2131888320), new BluetoothBindListener(this));
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run before initView, which reads scanType.
        initIntent();
        // Only device scans are counted as an add-device method.
        if (scanType != 2)
            AnalyticsEvents.INSTANCE.trackDeviceAddMethod("scan_qr_code");
        initView();
        bindClickListeners();
    }

    /**
     * 打开或关闭闪光灯
     */
    public final void setFlashlight(boolean open) {
        if (open) {
            viewBinding.zxingview.openFlashlight();
        } else {
            viewBinding.zxingview.closeFlashlight();
        }
    }

    /**
     * userId and circleId are added only when non-empty; BindDeviceCallback hides the progress
     * shown here.
     */
    public final void bindDeviceByImei(String imei) {
        Map<String, Object> params = new HashMap<>();
        params.put("imei", imei);
        if (!TextUtils.isEmpty(AccountManager.INSTANCE.getAccountUserId())) {
            params.put("userId", AccountManager.INSTANCE.getAccountUserId());
        }
        if (!TextUtils.isEmpty(circleId))
            params.put("circleId", circleId);
        showProgress("", false);
        PosClient.getPosUrl().boundCar(params).enqueue(new BindDeviceCallback(this));
    }

    public final void joinCircle(String circleId, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("circleShareId", circleId);
        showProgress("", false);
        PosClient.getPosUrl().circleJoin(params).enqueue(new CircleJoinCallback(this));
    }

    /**
     * Posts startScanSpot on the scan view after 1000 ms; nothing is posted once the screen is
     * closing.
     */
    public final void scheduleRestartScan() {
        if (isFinishing() || isDestroyed())
            return;
        viewBinding.zxingview.postDelayed(this::startScanSpot, 1000);
    }

    public final void startScanSpot() {
        // Checked again because the screen can close during the delay.
        if (!isFinishing() && !isDestroyed()) {
            viewBinding.zxingview.startSpot();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning restarts for every returned result, before the request code is examined.
        viewBinding.zxingview.startSpotAndShowRect();
        switch (requestCode) {
            case 1001:
                // A picked image holding no code reaches handleDecodeResult with null and shows
                // the hint; exceptions such as a failed image load are only logged.
                if (data != null && data.getData() != null)
                    try {
                        handleDecodeResult(decodeQrFromBitmap(loadBitmapFromUri(data.getData())));
                    } catch (Exception e) {
                        com.apkfuns.logutils.LogUtils.d(e.getMessage());
                    }
                break;
            case 1002:
                // A child returning RESULT_OK under 1002 makes this screen finish with RESULT_OK
                // too.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * 根据UrI加载Bitmap
     */
    public final Bitmap loadBitmapFromUri(Uri uri) throws IOException {
        // The stream is closed in finally even if decoding throws; decodeStream returns null for
        // unreadable data, which decodeQrFromBitmap accepts.
        InputStream is = getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeStream(is, null, option);
        } finally {
            if (is != null)
                is.close();
        }
    }

    /**
     * 解析二维码
     */
    public final Result decodeQrFromBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;

        // One int per pixel: a 1000 by 1000 image needs 1,000,000 ints, about 4 MB beyond the
        // bitmap; the stride equals the width so rows are packed end to end.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        // TRY_HARDER spends more time searching, and only QR and Code 128 are attempted.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128));
        try {
            Result result = reader.decode(binaryBitmap, hints);
            return result;
        } catch (NotFoundException | FormatException | ChecksumException e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
            com.apkfuns.logutils.LogUtils.d(e.toString());
        } finally {
            // The bitmap is recycled on every path, so callers must not use it afterwards.
            bitmap.recycle();
        }
        return null;
    }

    public void handleDecodeResult(Result result) {
        if (null == result) {
            // Group scans only toast and restart; device scans show a hint popup and restart only
            // once it is confirmed.
            if (scanType == 2) {
                LocationUtils.showToast(StringUtils.getString(R.string.app_xgroup_failed));
                scheduleRestartScan();
            } else {
                ScanHintPopup scanHintPopup = new ScanHintPopup();
                scanHintPopup.setOnConfirmClickListener(() -> dismissAndRestartScan(scanHintPopup));
                scanHintPopup.showNow(getSupportFragmentManager(), "");
            }
        } else {
            String resultString = result.getText();
            // Album results take the same route as camera results.
            onScanQRCodeSuccess(resultString);
        }
    }

    public final void dismissAndRestartScan(ScanHintPopup popup) {
        popup.dismiss();
        scheduleRestartScan();
    }

    @Override
    public void onDestroy() {
        viewBinding.zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requested on every start because onStop stops the camera; on grant, decoding is limited
        // to the scan box.
        requestEasyPermissions(new String[]{Manifest.permission.CAMERA}, 5, getString(R.string.request_permission), StringUtils.getString(2131886570), new PermissionCallback() {
            @Override
            public void onGranted(int requestCode, List<String> perms) {
                viewBinding.zxingview.startCamera();
                viewBinding.zxingview.startSpotAndShowRect();
                viewBinding.zxingview.getScanBoxView().setOnlyDecodeScanBoxArea(true);
            }

            @Override
            public void onDenied(int requestCode, List<String> perms) {

            }
        });
    }

    @Override
    public void onStop() {
        viewBinding.zxingview.stopCamera();
        super.onStop();
    }


}
