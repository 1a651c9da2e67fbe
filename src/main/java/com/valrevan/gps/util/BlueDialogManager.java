/*
 * Keeps one process-wide pair of Bluetooth device dialogs, a search dialog and an offline dialog,
 * and routes device events to them from any thread. showOfflineDevice and showSearchDevice are the
 * entry points. When the matching dialog is on screen they act on it directly. Otherwise they take
 * the top activity and post showOfflineDialog or showSearchDialog to its UI thread. The
 * dialogShown flag is shared by both dialogs and set on the first show; while it is true, the show
 * methods skip showNow and only pass the device to the dialog.
 */
package com.valrevan.gps.util;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.valrevan.gps.bean.BlueDevice;
import com.valrevan.gps.module.home.BlueOfflineDialog;
import com.valrevan.gps.module.home.BlueSearchDialog;
import com.valrevan.gps.module.login.LoginActivity;

public class BlueDialogManager {

    public static BlueDialogManager instance;

    public boolean dialogShown = false;

    public BlueSearchDialog searchDialog = new BlueSearchDialog();

    public BlueOfflineDialog offlineDialog = new BlueOfflineDialog();

    public static BlueDialogManager getInstance() {
        if (instance == null) {
            instance = new BlueDialogManager();
        }
        return instance;
    }

    public final void showOfflineDialog(FragmentActivity activity, BlueDevice currentDevice) {
        if (!dialogShown) {
            dialogShown = true;
            // showNow adds the fragment synchronously, so the dialog is in place before the device
            // is handed to it below.
            offlineDialog.showNow(activity.getSupportFragmentManager(), "BlueOfflineDialog");
        }
        offlineDialog.cacheDevice(currentDevice);
    }

    public final void showSearchDialog(FragmentActivity activity, BlueDevice currentDevice) {
        if (!dialogShown) {
            dialogShown = true;
            searchDialog.showNow(activity.getSupportFragmentManager(), "BlueSearchDialog");
        }
        searchDialog.showDeviceName(currentDevice.getName());
    }

    public synchronized void showOfflineDevice(BlueDevice currentDevice) {
        if (offlineDialog.getDialog() != null && offlineDialog.getDialog().isShowing()) {
            offlineDialog.onDeviceFound(currentDevice);
        } else {
            FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
            // With no activity on top there is nothing to host the dialog, and the event is
            // dropped.
            if (activity == null) return;
            // No offline dialog is raised over the login screen.
            if (activity instanceof LoginActivity) return;
            activity.runOnUiThread(() -> showOfflineDialog(activity, currentDevice));
        }
    }

    public synchronized void showSearchDevice(BlueDevice currentDevice) {
        if (searchDialog.getDialog() != null && searchDialog.getDialog().isShowing()) {
            // A search event that arrives while the search dialog is showing closes it rather than
            // updating it; dismissAllowingStateLoss lets this happen even after the activity has
            // saved its state.
            searchDialog.dismissAllowingStateLoss();
        } else {
            FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> showSearchDialog(activity, currentDevice));
        }
    }
}
