/*
 * Background check that starts MyService when it is not among the running services, using
 * startForegroundService on Android 8+ and startService before that. doWork always returns
 * success, so a failed or skipped start is only logged and WorkManager does not retry.
 */
package com.valrevan.gps.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.LogUtils;
public class MyWorker extends Worker {

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            if (!isServiceRunning(getApplicationContext(), MyService.class.getName())) {
                // Below Android 12 this is always allowed. On Android 12+, starting a foreground
                // service from the background can throw, so it is gated on the AppUtils.isAppForeground() check.
                if (!canStartForegroundService()) {
                    // Returning success skips the start without marking the work as failed.
                    return Result.success();
                }
                Intent serviceIntent = new Intent(getApplicationContext(), MyService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
                } else {
                    getApplicationContext().startService(serviceIntent);
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return Result.success();
    }

    public final boolean canStartForegroundService() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /**
     * Matches on the fully qualified class name, so callers must pass MyService.class.getName().
     * Only the first 200 entries from getRunningServices are scanned. An empty name, a missing
     * ActivityManager or no match gives false.
     */
    public final boolean isServiceRunning(Context context, String serviceClassName) {
        if (TextUtils.isEmpty(serviceClassName)) {
            return false;
        }
        // 获取ActivityManager系统服务
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        // 获取当前运行的服务列表
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(200)) {
            // 比较服务的类名
            if (TextUtils.equals(service.service.getClassName(), serviceClassName)) {
                return true;
            }
        }
        return false;
    }

}
