/*
 * Keeps one search dialog and one offline dialog for the whole app and shows them over whatever
 * activity is on top. Each show method first checks whether its dialog is already visible. If it
 * is, the method only passes the new device to it; otherwise it takes the top activity as a
 * FragmentActivity and, on that activity's UI thread, calls showNow and then hands over the
 * device, so the device reaches a dialog that is already attached.
 */
package com.valrevan.gps.util;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.valrevan.gps.bean.BlueDevice;
import com.valrevan.gps.module.home.BlueOfflineDialog;
import com.valrevan.gps.module.home.BlueSearchDialog;
import com.valrevan.gps.module.login.LoginActivity;

/**
 * Description : 蓝牙弹窗工具
 */
public class BlueDialogUtils {

    private static BlueDialogUtils instance;

    /**
     * The same two dialog objects are reused on every call, which is why visibility is read from
     * getDialog() rather than tracked here.
     */
    private BlueSearchDialog mSearchDialog = new BlueSearchDialog();
    private BlueOfflineDialog mOfflineDialog = new BlueOfflineDialog();

    public static BlueDialogUtils getInstance() {
        if (instance == null) {
            instance = new BlueDialogUtils();
        }
        return instance;
    }

    public void showSearchDialog(BlueDevice blueDevice) {
        if (mSearchDialog.getDialog() != null && mSearchDialog.getDialog().isShowing()) {
            mSearchDialog.showDeviceName(blueDevice.getName());
        } else {
            FragmentActivity fm = (FragmentActivity) ActivityUtils.getTopActivity();
            if (fm == null) {
                return;
            }
            fm.runOnUiThread(() -> {
                mSearchDialog.showNow(fm.getSupportFragmentManager(), "BlueSearchDialog");
                mSearchDialog.showDeviceName(blueDevice.getName());
            });
        }
    }

    public void showOfflineDialog(BlueDevice blueDevice) {
        if (mOfflineDialog.getDialog() != null && mOfflineDialog.getDialog().isShowing()) {
            mOfflineDialog.onDeviceFound(blueDevice);
        } else {
            FragmentActivity fm = (FragmentActivity) ActivityUtils.getTopActivity();
            if (fm == null) {
                return;
            }
            // The offline dialog is never opened over the login screen; the call is simply
            // dropped.
            if (fm instanceof LoginActivity) {
                return;
            }
            fm.runOnUiThread(() -> {
                mOfflineDialog.showNow(fm.getSupportFragmentManager(), "BlueOfflineDialog");
                mOfflineDialog.cacheDevice(blueDevice);
            });
        }
    }
}
