/*
 * Handles the screen broadcasts that MyService registers and stores a mode in AppStore's fetch
 * limit: 1 when the screen turns off, 2 when it turns on. MyService reads that value for its
 * wake-lock timeout and sends it as eventType. Unlocking is only logged.
 */
package com.valrevan.gps.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScreenStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. registerScreenReceiver's filter adds only these three.
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            onScreenOff();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            onScreenOn();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            onUserPresent();
        }
    }

    // 屏幕关闭/息屏
    public final void onScreenOff() {
        Log.e("ScreenEvent", "屏幕变黑/关闭");
        com.valrevan.gps.persistence.AppStore.Companion.setFetchLimit(1);
    }

    // 屏幕开启/亮屏
    public final void onScreenOn() {
        Log.e("ScreenEvent", "屏幕变亮/开屏");
        com.valrevan.gps.persistence.AppStore.Companion.setFetchLimit(2);
    }

    // 用户解锁手机（完全回到前台）
    public final void onUserPresent() {
        Log.e("ScreenEvent", "用户已解锁");
    }
}
