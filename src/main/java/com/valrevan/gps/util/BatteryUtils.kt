/*
 * Every method is a @JvmStatic wrapper over NotificationManagerCompat, PowerManager or a settings
 * Intent, so Java callers reach it without INSTANCE. Each open method adds FLAG_ACTIVITY_NEW_TASK
 * so any context can start it. The several open names reach three pages: openNotificationSetting
 * and openSetting are the notification page, and openAutoStartSetting is the app details page.
 */
package com.valrevan.gps.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * The system switches the app asks the user for: notifications and freedom from battery
 * optimisation, and the settings pages that change them.
 */
object BatteryUtils {
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    @JvmStatic
    fun isEnabled(context: Context): Boolean = isNotificationEnabled(context)

    @JvmStatic
    fun openNotificationSettings(context: Context?) {
        // A null context opens nothing.
        context ?: return
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    @JvmStatic
    fun openNotificationSetting(context: Context?) = openNotificationSettings(context)

    @JvmStatic
    fun openSetting(context: Context?) = openNotificationSettings(context)

    /**
     * True when the system already exempts this package from battery optimisation, so the request
     * below need not be shown.
     */
    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    /**
     * The request dialog targets this package through its "package:" URI; BatteryLife is
     * suppressed because lint flags this direct request action.
     */
    @SuppressLint("BatteryLife")
    @JvmStatic
    fun requestIgnoreBatteryOptimizations(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The app's own settings page, where auto-start and battery use are set. */
    @JvmStatic
    fun openSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    @JvmStatic
    fun openAutoStartSetting(context: Context) = openSettings(context)
}
