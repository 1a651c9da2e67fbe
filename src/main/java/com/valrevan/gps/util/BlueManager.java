/*
 * Holds the system BluetoothManager, fetched through the application context, and uses it to
 * report whether Bluetooth is on or to ask the user to turn it on.
 */
package com.valrevan.gps.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.valrevan.gps.MyApplication;

/**
 * Description : 蓝牙管理类
 */
public class BlueManager {

    private BluetoothManager mBluetoothManager;

    /**
     * The holder class is initialised only on the first getInstance call, so the single instance
     * is created lazily and once.
     */
    private static class SingleTopHolder {
        private static BlueManager INSTANCE = new BlueManager();
    }

    public static BlueManager getInstance() {
        return SingleTopHolder.INSTANCE;
    }

    private BlueManager() {
        init();
    }

    public void init(){
        mBluetoothManager = (BluetoothManager) MyApplication.instance.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public void openBlue(Activity activity, int REQUEST_ENABLE_BT) {
        BluetoothAdapter mAdapter = mBluetoothManager.getAdapter();
        // The system enable request is only launched when Bluetooth is not already on.
        if (mAdapter == null || mAdapter.isEnabled())
            return;
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
    }

    public boolean isOpen(){
        // A null adapter means the hardware has no Bluetooth, which is reported as not open.
        if (mBluetoothManager.getAdapter() == null) {
            return false;
        }
        return mBluetoothManager.getAdapter().isEnabled();
    }
}
