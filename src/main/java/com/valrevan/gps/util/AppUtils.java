/*
 * Extends AppHelper so screens reach its static helpers through this class name, and adds aliases
 * that forward to AppHelper, CommonUtils, AccountManager, GlobalValue and AppStore. Most methods
 * are one-line forwards, and several names share one target: the four event reporters all end in
 * trackEvent, and buildUrl and formatUrl both call appendTokenParams. The few with logic of their
 * own read account state from GlobalValue or AppStore, or check the platform level for Bluetooth
 * permissions. No state is held here.
 */
package com.valrevan.gps.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.User;
import com.valrevan.gps.constant.AlarmTypeNames;
import com.valrevan.gps.constant.ServiceState;
import com.valrevan.gps.listener.PairStringCallback;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.persistence.GlobalValue;

/**
 * The name most screens call the app helpers by: every AppHelper member, and these.
 */
public class AppUtils extends AppHelper {

    /**
     * Reports an analytics event by its numeric code.
     */
    public static void trackEvent(int type) {
        // The event id sent to Umeng is the decimal text of the code, so type 1024 is reported as
        // "1024"; the application instance is used so the call needs no screen.
        MobclickAgent.onEvent(MyApplication.instance, String.valueOf(type));
    }

    /**
     * reportEvent, recordEvent, reportUMengType and trackFunction are aliases, and each reports
     * the same event as trackEvent.
     */
    public static void reportEvent(int type) {
        trackEvent(type);
    }

    public static void recordEvent(int type) {
        trackEvent(type);
    }

    public static void reportUMengType(int type) {
        trackEvent(type);
    }

    public static void trackFunction(int type) {
        trackEvent(type);
    }

    public static void showTip(String message) {
        showToast(message);
    }

    public static void showTip(Context context, String message, int iconRes) {
        showIconToast(context, message, iconRes);
    }

    /** The demo friend that new accounts are shown. */
    public static boolean isRobot(Device device) {
        return CommonUtils.isDemoUser(device);
    }

    public static boolean isSelf(Device device) {
        return CommonUtils.isMySelf(device);
    }

    /** 1 when the device's service is paid, 2 unpaid, 3 expired (see getServiceState). */
    public static int deviceType(Device device) {
        return getServiceState(device);
    }

    public static void getAddress(LatLng latLng, PairStringCallback callback) {
        fetchCurrentAddress(latLng, callback);
    }

    public static boolean isMember() {
        return AccountManager.INSTANCE.isMember();
    }

    /**
     * Authorization is membership: isAuthorized and getBuyStatus (1 member, 0 not) both follow
     * isMember.
     */
    public static boolean isAuthorized() {
        return isMember();
    }

    /** Unauthorized users are offered the service instead. */
    public static void showUnauthorizedDialog(FragmentActivity activity) {
        CommonUtils.showBuyDialog(activity);
    }

    /** Whether the account has bought friend slots. */
    public static boolean isFriendService() {
        return GlobalValue.Companion.getEnableFriendCount() > 0;
    }

    public static boolean isSaleServiceExpired() {
        // Compares the account-wide service state, not any one device's; deviceType gives a
        // device's own state.
        return GlobalValue.Companion.getServiceState() == ServiceState.EXPIRED_STATE;
    }

    public static int getBuyStatus(Object userInfo) {
        return isMember() ? 1 : 0;
    }

    /** Without a token the app shows its demo data. */
    public static boolean isDemoAccount(String token) {
        // TextUtils.isEmpty is true for null as well as for "", so a missing token also counts as
        // a demo account.
        return TextUtils.isEmpty(token);
    }

    public static boolean isValid(User user) {
        // A user object without a token counts as not signed in, as a null user does.
        return user != null && !TextUtils.isEmpty(user.getToken());
    }

    public static boolean isShared(Device device) {
        // Only a share flag of exactly 1 counts, and a null device is not shared.
        return device != null && device.getIsShareDevice() == 1;
    }

    /** Whether the current device is one shared to this account. */
    public static boolean isSubDevice() {
        return isShared(GlobalValue.Companion.getDevice());
    }

    public static boolean isExperienceDevice(Device device) {
        return CommonUtils.isExperience(device);
    }

    public static String today() {
        return DateUtils.getCurrentDateString();
    }

    /** A dismissed home popup lets the next queued one show. */
    public static void onDialogDismissed(FragmentActivity activity) {
        CommonUtils.handleHomePop(activity);
    }

    public static int currentRole() {
        // With no current group the role is 0; otherwise it is the group's own role value.
        return AppStore.Companion.getCurrentGroup() == null ? 0 : AppStore.Companion.getCurrentGroup().getCurrentRole();
    }

    public static String buildUrl(String url) {
        // buildUrl and formatUrl are the same call: both add the token parameters through
        // appendTokenParams.
        return appendTokenParams(url);
    }

    public static String formatUrl(String url) {
        return appendTokenParams(url);
    }

    public static boolean isFullScreenUrl(String url) {
        return isNavBarHidden(url);
    }

    public static String getAlarmTypeName(int alarmType) {
        return AlarmTypeNames.getName(alarmType);
    }

    public static String getMonth(String monthDay) {
        return extractMonth(monthDay);
    }

    public static String getDay(String monthDay) {
        return extractDay(monthDay);
    }

    public static int[] getTimeParts(long millis) {
        return splitDuration(millis);
    }

    public static String getResourceUri(Context context, int resId) {
        // getResourceUri and drawableOf both turn a drawable id into a URL through
        // CommonUtils.imageToUrl.
        return CommonUtils.imageToUrl(context, resId);
    }

    public static String drawableOf(Context context, int resId) {
        return CommonUtils.imageToUrl(context, resId);
    }

    public static String getDeviceImageUrl(Context context, Device device) {
        return CommonUtils.getDeviceUrl(context, device);
    }

    public static String getDeviceIconUrl(Context context, Device device) {
        return CommonUtils.getDeviceUrl(context, device);
    }

    public static String batteryText(String power) {
        return CommonUtils.getPowerPercent(power);
    }

    public static int batteryKey(String power) {
        return CommonUtils.getPowerType(power);
    }

    public static int getPowerLevel(String power) {
        return CommonUtils.getPowerType(power);
    }

    public static int getPowerPercent(Device device) {
        return getBatteryLevel(device);
    }

    public static String stepText(String steps) {
        return CommonUtils.getTodayStep(steps);
    }

    public static String formatStep(String steps) {
        return CommonUtils.getTodayStep(steps);
    }

    /** Offline time shown blurred, as other members' details are. */
    public static void setOffTime(TextView textView, String text) {
        CommonUtils.setBlurMaskFilter(textView, text);
    }

    public static boolean isCharging() {
        return isPhoneCharging();
    }

    public static boolean isElectricCharging(String electricStatus) {
        // Only the exact text "1" means charging; null, "0" or any other value gives false.
        return "1".equals(electricStatus);
    }

    /** An offline device's last charging state is not shown. */
    public static boolean shouldHideCharge(Device device) {
        return isOffline(device);
    }

    public static boolean hasBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (API 31), scanning and connecting need the runtime Bluetooth
            // permissions, and both must be granted.
            return hasPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT});
        }
        // Before Android 12, Bluetooth scanning is gated by the location permission, so that
        // permission is what gets checked.
        return hasLocationPermission();
    }

    public static void onLocationPermissionReady() {
        startLocationListening();
    }

    public static void openLocationSettings(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
        // application, which would otherwise throw.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
