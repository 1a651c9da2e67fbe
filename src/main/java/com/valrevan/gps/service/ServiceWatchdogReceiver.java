/*
 * Starts MyService when the service's watchdog alarm fires, after boot, or after the app is
 * updated, unless the account is a plain customer or in here mode.
 */
package com.valrevan.gps.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
public class ServiceWatchdogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent counts as an unknown action and is ignored.
        String action = intent == null ? null : intent.getAction();
        if (!"com.valrevan.gps.action.SERVICE_WATCHDOG".equals(action)
                && !Intent.ACTION_BOOT_COMPLETED.equals(action)
                && !Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            return;
        }
        // The token is not checked here. A service started without one calls stopSelf on its first
        // position tick.
        if (com.valrevan.gps.util.AccountManager.INSTANCE.isPlainCustomer()
                || com.valrevan.gps.util.AccountManager.INSTANCE.isHereMode()) {
            return;
        }

        try {
            Intent serviceIntent = new Intent(context, MyService.class);
            // From Android 8 a background start must use startForegroundService, which MyService
            // meets by calling startForeground in onCreate and onStartCommand. Start failures are
            // logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, serviceIntent);
            } else {
                context.startService(serviceIntent);
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }
}
