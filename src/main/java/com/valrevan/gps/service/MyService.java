/*
 * Runs a foreground location service that, while an account token exists, uploads the device's
 * last cached position every 10 seconds and its connected Bluetooth tags every 60 seconds.
 * onStartCommand posts the notification, takes a partial wake lock, asks LocationTracker for one
 * fix that cacheLocation stores in AppStore, starts both schedulers and arms a watchdog alarm.
 * Each position tick renews the wake lock and that alarm, so ServiceWatchdogReceiver restarts the
 * service only after ticks stop. The boolean fields prevent double registration and overlapping
 * uploads. onDestroy undoes them and then arms a short restart alarm.
 */
package com.valrevan.gps.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mobile.auth.R;
import com.valrevan.gps.bean.BlueDevice;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.module.blue.BleDeviceManager;
import com.valrevan.gps.module.main.MainActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.util.CoordinateTransform;
import com.valrevan.gps.util.LocationTracker;
import com.valrevan.gps.util.LocationUtils;
import com.valrevan.gps.util.RepeatingTaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyService extends Service {

    /**
     * Wake-lock timeouts in milliseconds. The longer one applies while AppStore's fetch limit is
     * 1, which ScreenStateReceiver sets when the screen turns off.
     */
    private static final int WAKE_LOCK_NORMAL_TIMEOUT = 20 * 1000;
    private static final int WAKE_LOCK_RTK_TIMEOUT = 90 * 1000;
    /**
     * Watchdog alarm delays. The 5 s delay is used after destroy or task removal. The 2 min delay
     * is the rolling alarm renewed by each start and each position tick.
     */
    private static final int WATCHDOG_RESTART_DELAY = 5 * 1000;
    private static final int WATCHDOG_RESTART_DEFAULT_DELAY = 2 * 60 * 1000;
    /**
     * Both schedulers first run 1 s after startPeriodicTasks. Positions then repeat every 10 s and
     * tags every 60 s.
     */
    private static final long POSITION_UPLOAD_DELAY = 1000L;
    private static final long POSITION_UPLOAD_INTERVAL = 10 * 1000L;
    private static final long TAG_UPLOAD_DELAY = 1000L;
    private static final long TAG_UPLOAD_INTERVAL = 60 * 1000L;
    private static final String FOREGROUND_LOCATION_CHANNEL_ID =
            "foreground_location_service_channel";

    public final RepeatingTaskScheduler positionScheduler = new RepeatingTaskScheduler();
    public final RepeatingTaskScheduler tagScheduler = new RepeatingTaskScheduler();
    // 屏幕广播接收器
    public ScreenStateReceiver screenStateReceiver;
    /**
     * Created once by acquireWakeLock and set as non-reference-counted, so any number of acquires
     * is undone by a single release.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Last SSID that passed isUsableWifiName. It is kept across ticks, so a tick that reads an
     * unusable SSID still sends the previous name.
     */
    public String wifiName;
    /**
     * Set once a one-shot fix has been requested. It is cleared only when location permission is
     * missing or the service is destroyed.
     */
    public boolean locationRequested;
    /**
     * Guards startPeriodicTasks so repeated onStartCommand calls do not reschedule the timers.
     */
    public boolean serviceStarted;
    public boolean screenReceiverRegistered;
    /**
     * In-flight flags, set just before each enqueue and cleared in both callbacks. A tick that
     * arrives while a request is pending is skipped rather than queued.
     */
    public boolean positionUploading;
    public boolean tagUploading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before a notification built on it is posted on Android 8+.
        createLocationChannel();
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that a later start of the service re-arms the timers and requests a location
        // again.
        serviceStarted = false;
        locationRequested = false;
        // Unregisters only if registration happened. An exception from the system is logged and
        // the flag is still cleared.
        if (screenStateReceiver != null && screenReceiverRegistered) {
            try {
                unregisterReceiver(screenStateReceiver);
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
            screenReceiverRegistered = false;
        }
        // Cancels both timers so no tick uploads or calls stopSelf after destruction.
        positionScheduler.cancelTask();
        tagScheduler.cancelTask();
        releaseWakeLock();
        stopForegroundNotification();
        // 销毁时重新启动
        scheduleRestartAlarm();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Foreground status comes first because a service started with startForegroundService must
        // call startForeground promptly. Since everything shares one try block, a failure in any
        // step is logged and skips the steps after it.
        try {
            // 确保前台服务通知已启动
            startForegroundNotification();
            // 保持CPU唤醒
            acquireWakeLock();
            requestLocationUpdates();
            startPeriodicTasks();
            // Arms the 2-minute watchdog. While position ticks keep renewing it, it never fires.
            scheduleDefaultRestartAlarm();
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return START_STICKY; // 保证服务在内存不足时被系统杀死后会重启
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Uses the 5 s delay so the service returns shortly after the app's task is removed,
        // subject to the account checks in scheduleRestartAlarmAfter.
        scheduleRestartAlarm();
    }

    public final void createLocationChannel() {
        // Notification channels exist only from Android 8. Earlier versions ignore the channel id
        // passed to the builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(
                FOREGROUND_LOCATION_CHANNEL_ID,
                "Location Service",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    public final void requestLocationUpdates() {
        // With neither permission the flag is cleared, so the first call after a permission is
        // granted requests a fix again.
        if (!LocationUtils.hasLocationPermission() && !LocationUtils.hasCoarseLocation()) {
            if (locationRequested) {
                locationRequested = false;
            }
            return;
        }
        // Only the first call after permission is available issues a request. The 10 s ticks that
        // call this again return here until the flag is cleared.
        if (locationRequested) {
            return;
        }

        locationRequested = true;
        LocationTracker locationTracker = LocationTracker.getInstance();
        // 立即请求一次
        locationTracker.requestOnce(MyService::cacheLocation);
    }

    /**
     * Callback for LocationTracker. It converts the WGS-84 fix to BD-09 and stores both coordinate
     * pairs via setLastLatLng, then keeps the raw Location for the upload methods. The converted
     * array is read as index 1 then index 0, matching the latitude-then-longitude order of the raw
     * pair after it.
     */
    public static void cacheLocation(Location location) {
        double[] bd09 = CoordinateTransform.wgs84ToBd09(
                location.getLongitude(), location.getLatitude());
        com.valrevan.gps.persistence.AppStore.Companion.setLastLatLng(
                new com.valrevan.gps.map.base.LatLng(
                        bd09[1],
                        bd09[0],
                        location.getLatitude(),
                        location.getLongitude()));
        com.valrevan.gps.persistence.AppStore.Companion.setLastLocation(location);
    }

    /**
     * Runs every 10 s on positionScheduler. An empty token stops the service, whose onDestroy
     * cancels both timers. Otherwise it renews the wake lock and pushes the 2-minute watchdog
     * forward before uploading.
     */
    public final Unit onPositionTick() {
        if (TextUtils.isEmpty(com.valrevan.gps.util.AccountManager.INSTANCE.getAccountToken())) {
            stopSelf();
        } else {
            acquireWakeLock();
            scheduleDefaultRestartAlarm();
            requestLocationUpdates();
            uploadPosition2();
        }
        return null;
    }

    /**
     * Runs every 60 s on tagScheduler. It makes the same token check as onPositionTick but does
     * not renew the watchdog alarm.
     */
    public final Unit onTagTick() {
        if (TextUtils.isEmpty(com.valrevan.gps.util.AccountManager.INSTANCE.getAccountToken())) {
            stopSelf();
        } else {
            acquireWakeLock();
            uploadTags();
        }
        return null;
    }

    public final void startPeriodicTasks() {
        if (serviceStarted) {
            return;
        }

        serviceStarted = true;
        // Cancels any previous schedule first so each scheduler runs a single repeating task.
        positionScheduler.cancelTask();
        tagScheduler.cancelTask();
        positionScheduler.schedule(
                POSITION_UPLOAD_DELAY,
                POSITION_UPLOAD_INTERVAL,
                this::onPositionTick);
        tagScheduler.schedule(
                TAG_UPLOAD_DELAY,
                TAG_UPLOAD_INTERVAL,
                this::onTagTick);
        // Registered once per started run, guarded by screenReceiverRegistered. onDestroy
        // unregisters it.
        registerScreenReceiver();
    }

    /**
     * Errors are only logged, so onDestroy goes on with its remaining steps.
     */
    public final void releaseWakeLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    public final void acquireWakeLock() {
        try {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (powerManager == null) {
                return;
            }

            // The lock is built on first use only. Because it is not reference-counted, each
            // acquire(timeout) below replaces the previous timeout instead of stacking holds.
            if (wakeLock == null) {
                wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        getPackageName() + ":location_upload");
                wakeLock.setReferenceCounted(false);
            }

            // Example: with the screen on (fetch limit 2) the timeout is 20 s, and the 10 s
            // position ticks renew it before it expires. With the screen off (fetch limit 1) it is
            // 90 s.
            long timeout = AppStore.Companion.getFetchLimit() == 1
                    ? WAKE_LOCK_RTK_TIMEOUT
                    : WAKE_LOCK_NORMAL_TIMEOUT;
            wakeLock.acquire(timeout);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    public final void registerScreenReceiver() {
        // Prevents a second registration while one is active. onDestroy clears the flag after
        // unregistering.
        if (screenReceiverRegistered) {
            return;
        }

        screenStateReceiver = new ScreenStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenStateReceiver, filter);
        screenReceiverRegistered = true;
    }

    public final void scheduleRestartAlarm() {
        scheduleRestartAlarmAfter(WATCHDOG_RESTART_DELAY);
    }

    public final void scheduleDefaultRestartAlarm() {
        scheduleRestartAlarmAfter(WATCHDOG_RESTART_DEFAULT_DELAY);
    }

    public final void scheduleRestartAlarmAfter(long delayMs) {
        // No alarm is set for plain customers, here mode or an empty token. Without a token, a
        // revived service would stop itself on its first tick.
        if (com.valrevan.gps.util.AccountManager.INSTANCE.isPlainCustomer()
                || com.valrevan.gps.util.AccountManager.INSTANCE.isHereMode()
                || TextUtils.isEmpty(com.valrevan.gps.util.AccountManager.INSTANCE.getAccountToken())) {
            return;
        }

        try {
            // The fixed component, action and request code 1001 make every call produce the same
            // PendingIntent, so AlarmManager replaces the pending alarm instead of adding another.
            // Example: ticks at 0 s and 10 s set the alarm for 120 s and then 130 s, so it fires
            // only after ticks have stopped for 2 minutes.
            Intent intent = new Intent(getApplicationContext(), ServiceWatchdogReceiver.class);
            intent.setAction("com.valrevan.gps.action.SERVICE_WATCHDOG");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(),
                    1001,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }

            // RTC_WAKEUP with setAndAllowWhileIdle lets the alarm wake the device and fire even
            // while it is idle.
            alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delayMs,
                    pendingIntent);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    @SuppressLint("MissingPermission")
    public final void startForegroundNotification() {
        Notification notification = buildForegroundNotification();
        // Below Android 10 no service type is passed. A failure stops the service because it
        // cannot run in the foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                startForeground(1, notification);
            } catch (Exception e) {
                LogUtils.d("Failed to start foreground service: " + e.getMessage());
                stopSelf();
            }
            return;
        }
        // Android 10+ 需要在清单与运行时保证前台服务类型合法
        if (LocationUtils.hasLocationPermission() || LocationUtils.hasCoarseLocation()) {
            // With either location permission the location type is tried first. If that throws,
            // execution falls through to the fallback below.
            try {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                return;
            } catch (Exception e) {
                LogUtils.d("Failed to start foreground service with type location: " + e.getMessage());
            }
        }

        try {
            // In the fallback, Android 14+ still passes the location type while older versions
            // start without a type. Any failure here stops the service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(1, notification);
            }
        } catch (Exception e) {
            LogUtils.d("Failed to start foreground service fallback: " + e.getMessage());
            stopSelf();
        }
    }

    /**
     * Tapping the notification opens MainActivity. SINGLE_TOP with CLEAR_TOP reuses an existing
     * instance instead of stacking a new one. FLAG_IMMUTABLE is required for PendingIntents on
     * Android 12+.
     */
    public final Notification buildForegroundNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlags);

        // Ongoing and alert-once keep the notification persistent and silent when startForeground
        // posts it again on each onStartCommand.
        return new NotificationCompat.Builder(this, FOREGROUND_LOCATION_CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(StringUtils.getString(R.string.service_warning))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build();
    }

    public final void stopForegroundNotification() {
        // STOP_FOREGROUND_REMOVE also removes the notification from the shade.
        stopForeground(STOP_FOREGROUND_REMOVE);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // Exceptions from unbinding, such as an unknown connection, are printed instead of being
        // propagated.
        try {
            super.unbindService(conn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every connected BLE device as a tag. It uses the same token, customer, network and
     * in-flight checks as uploadPosition2.
     */
    public final void uploadTags() {
        if (TextUtils.isEmpty(com.valrevan.gps.util.AccountManager.INSTANCE.getAccountToken())
                || com.valrevan.gps.util.AccountManager.INSTANCE.isPlainCustomer()
                || !com.blankj.utilcode.util.NetworkUtils.isConnected()
                || tagUploading) {
            return;
        }

        // An empty device list ends here, so no request with an empty tagPositionList is sent.
        List<BlueDevice> devices = BleDeviceManager.getInstance().getConnectedDevices();
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(devices)) {
            return;
        }

        List<Map<String, Object>> tagList = buildTagList(devices);
        Map<String, List<Map<String, Object>>> params = new HashMap<>();
        params.put("tagPositionList", tagList);

        tagUploading = true;
        PosClient.getPosUrl().uploadTag(params).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<DataBean>> call, Response<BaseResponse<DataBean>> response) {
                tagUploading = false;
            }

            @Override
            public void onFailure(Call<BaseResponse<DataBean>> call, Throwable t) {
                tagUploading = false;
            }
        });
    }

    /**
     * Turns devices into request maps holding the MAC address, the current time and, when a
     * location is cached, its longitude and latitude, which are the same for every tag. Devices
     * whose machine type is 0xFD are left out. Example: two devices, one of them of type 0xFD,
     * give a one-element list.
     */
    public static List<Map<String, Object>> buildTagList(List<BlueDevice> devices) {
        List<Map<String, Object>> tagList = new ArrayList<>();
        for (BlueDevice device : devices) {
            if (device.getMachineType() == 0xFD) {
                continue;
            }
            Map<String, Object> tag = new HashMap<>();
            tag.put("mac", device.getAddress());
            tag.put("pointDt", TimeUtils.getNowString());
            Location location = com.valrevan.gps.persistence.AppStore.Companion.getLastLocation();
            if (location != null) {
                tag.put("lon", location.getLongitude());
                tag.put("lat", location.getLatitude());
            }
            tagList.add(tag);
        }
        return tagList;
    }

    /**
     * Builds the position request from account data, battery and charging state, Wi-Fi name,
     * permission level and the cached fix, then sends it asynchronously. pointType is always 7.
     * eventType carries the fetch limit set by ScreenStateReceiver: 1 for screen off, 2 for screen
     * on.
     */
    public final void uploadPosition2() {
        if (TextUtils.isEmpty(com.valrevan.gps.util.AccountManager.INSTANCE.getAccountToken())
                || com.valrevan.gps.util.AccountManager.INSTANCE.isPlainCustomer()
                || !com.blankj.utilcode.util.NetworkUtils.isConnected()
                || positionUploading) {
            return;
        }

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", com.valrevan.gps.util.AccountManager.INSTANCE.getAccountToken());
        hashMap.put("imei", com.valrevan.gps.util.AccountManager.INSTANCE.getImei());
        hashMap.put("pointDt", TimeUtils.getNowString());
        hashMap.put("pointType", 7);
        hashMap.put("electricQuantity", LocationUtils.getBatteryPercent());
        hashMap.put("stepNumber", AppStore.Companion.getUnreadCount());
        // The Wi-Fi name is sent only while Wi-Fi is connected. Off Wi-Fi the stored name stays in
        // the field but is not sent.
        if (com.blankj.utilcode.util.NetworkUtils.isWifiConnected()) {
            String wifi = com.blankj.utilcode.util.NetworkUtils.getSSID();
            if (isUsableWifiName(wifi)) {
                wifiName = wifi;
            }
            if (!TextUtils.isEmpty(wifiName)) {
                hashMap.put("wifiName", wifiName);
            }
        }
        hashMap.put("electricStatus", LocationUtils.isPhoneCharging() ? 1 : 0);
        // Checked from the highest level down. Background location gives 2 regardless of the
        // others, hasLocationPermission alone gives 1, and anything else gives 0.
        int posPermission;
        if (LocationUtils.hasBackgroundLocation()) {
            posPermission = 2;
        } else if (LocationUtils.hasLocationPermission()) {
            posPermission = 1;
        } else {
            posPermission = 0;
        }
        hashMap.put("posPermission", posPermission);
        // Without a cached fix, no coordinates, signal strength, altitude or direction are sent.
        Location location = com.valrevan.gps.persistence.AppStore.Companion.getLastLocation();
        if (location != null) {
            hashMap.put("lon", location.getLongitude());
            hashMap.put("lat", location.getLatitude());
            hashMap.put("signalStrength", location.getRadius());

            // An altitude equal to Double.MIN_VALUE leaves the altitude key out of the request
            // entirely.
            if (location.getAltitude() != Double.MIN_VALUE) {
                hashMap.put("altitude", location.getAltitude());
            }
            hashMap.put("dir", location.getDirection());
        }
        hashMap.put("eventType", com.valrevan.gps.persistence.AppStore.Companion.getFetchLimit());

        positionUploading = true;
        PosClient.getPosUrl().uploadPosition(hashMap).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<DataBean>> call,
                    @NonNull Response<BaseResponse<DataBean>> response) {
                positionUploading = false;
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, Throwable t) {
                positionUploading = false;
            }
        });
    }

    /**
     * Rejects SSID values that name no network. Examples: null or "  " give false. " <Unknown
     * SSID> " is trimmed and matched case-insensitively. "0x" is rejected, and so is
     * "MyUnknownNet" through the contains check. "Home" gives true.
     */
    public static boolean isUsableWifiName(String wifiName) {
        if (TextUtils.isEmpty(wifiName)) {
            return false;
        }
        String normalized = wifiName.trim();
        if (TextUtils.isEmpty(normalized)) {
            return false;
        }
        if ("<unknown ssid>".equalsIgnoreCase(normalized)) {
            return false;
        }
        if ("0x".equalsIgnoreCase(normalized)) {
            return false;
        }
        return !normalized.toLowerCase().contains("unknown");
    }

}
