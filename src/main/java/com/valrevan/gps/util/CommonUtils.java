/*
 * Static helpers shared across the app: text formatting (dates, mileage, steps, battery, hex),
 * yes/no checks on a Device combined with global user and friend state from GlobalValue, reverse
 * geocoding through PosClient, and a queue of home-screen popups. Two pieces of static state are
 * shared by all callers. homePopQueue is filled elsewhere and drained one dialog per call to
 * handleHomePop. lastAddress and lastLatLng cache the latest getAddress result. Most checks read
 * numeric codes from Device (scene type, service status, expired, list type) and treat scene type
 * 1 as a phone entry and anything else as a vehicle.
 */
package com.valrevan.gps.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.R;
import com.valrevan.gps.base.MessageDialog;
import com.valrevan.gps.bean.ActivityPopupBean;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.DeviceStatus;
import com.valrevan.gps.bean.FuncBean;
import com.valrevan.gps.constant.IconManger;
import com.valrevan.gps.databinding.ViewToastBinding;
import com.valrevan.gps.databinding.ViewToastSimpleBinding;
import com.valrevan.gps.listener.OnAddressListener;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.module.home.BindPhoneDialog;
import com.valrevan.gps.module.home.ChooseFriendActivity;
import com.valrevan.gps.module.home.DeviceActiveDialog;
import com.valrevan.gps.module.home.ActivityStartsDialog;
import com.valrevan.gps.module.home.DialogActivityStarts;
import com.valrevan.gps.module.home.DialogFriendEnd;
import com.valrevan.gps.module.home.DialogFriendInvitation;
import com.valrevan.gps.module.home.DialogFriendSoonEnd;
import com.valrevan.gps.module.home.PollHelpDialog;
import com.valrevan.gps.module.home.ExperienceEndDialog;
import com.valrevan.gps.module.home.ExperienceFreeDialog;
import com.valrevan.gps.module.home.UpdateVersionDialog;
import com.valrevan.gps.module.login.LoginActivity;
import com.valrevan.gps.module.replay.PhoneTripRecordActivity;
import com.valrevan.gps.module.replay.TripRecordActivity;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.GlobalValue;
import com.valrevan.gps.widget.OnAddressSuccess;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

/**
 * Every member is static; besides the popup queue and the address cache, no state is kept between
 * calls.
 */
public class CommonUtils {

    //首页弹窗队列
    public static Queue<ActivityPopupBean> homePopQueue = new LinkedList<>();

    /**
     * Builds a 32-character uppercase hex string: a random UUID's 36 characters with its four
     * hyphens removed.
     */
    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }

    /**
     * Inflates the icon toast layout without a parent, fills in the drawable id and the text, and
     * shows it centred as a short toast; the context is used only for inflation.
     */
    public static void showIconToast(Context context, String tips, int id) {
        ViewToastBinding toastBinding = ViewToastBinding.inflate(LayoutInflater.from(context), null, false);
        toastBinding.ivIcon.setImageResource(id);
        toastBinding.tvContent.setText(tips);
        ToastUtils.make()
                .setDurationIsLong(false)
                .setGravity(Gravity.CENTER, 0, 0)
                .show(toastBinding.getRoot());
    }

    /**
     * Phone location mode means scene type 1. A null scene type counts as not phone, and the null
     * test runs before the comparison, so the Integer is never unboxed when absent.
     */
    public static boolean isPhoneLocation() {
        Integer sceneType = GlobalValue.getSceneType();
        return sceneType != null && 1 == sceneType;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the Sunday-first
     * name array 0..6; for example, a Wednesday gives 4 - 1 = 3.
     */
    public static String getWeekOfDate(Date date) {
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Keeps the array index from going below zero.
        if (i < 0) {
            i = 0;
        }
        return weekDaysName[i];
    }

    /**
     * 获取起始时间
     */
    public static String getStartTime(Date date) {
        // Null gives an empty string. Otherwise only the calendar day is formatted, with Locale.US
        // digits, and the fixed start-of-day clock text is appended.
        if (date == null) return "";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + " 00:00:00";
    }

    /**
     * 获取结束时间
     */
    public static String getEndTime(Date date) {
        // Same as getStartTime but with the last second of the day appended, so the two results
        // together bound a whole day inclusively.
        if (date == null) return "";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) + " 23:59:59";
    }

    /**
     * 跳转到轨迹回放
     */
    public static void jumToTripRecord(Context context) {
        // The replay screen is chosen from the global scene type, not from any device argument, so
        // GlobalValue must already describe the current device.
        if (isPhoneLocation()) {
            context.startActivity(new Intent(context, PhoneTripRecordActivity.class));
        } else {
            context.startActivity(new Intent(context, TripRecordActivity.class));
        }
    }

    /**
     * Values of 1000 and above are divided by 1000 and suffixed "km"; smaller values keep metres
     * and get "m". For example, 2500 becomes 2.5 before TextUtil.decimalFormat, and 800 is
     * formatted as is.
     */
    public static String getTodayMileage(Double mileage) {
        if (mileage >= 1000) {
            double todayMileageTemp = (double) mileage / 1000;
            return TextUtil.decimalFormat(todayMileageTemp) + "km";
        } else {
            return TextUtil.decimalFormat(mileage) + "m";
        }
    }

    /**
     * @return 10000---1w
     */
    public static String getTodayStep(String todaySteps) {
        // Empty input, a non-numeric string or any other exception all end in "-".
        try {
            if (TextUtils.isEmpty(todaySteps)) {
                return "-";
            }
            long tempStep = Long.parseLong(todaySteps);
            // Above 10000 the count is scaled to ten-thousands with "w"; above 1000 it is scaled
            // to thousands with "k". For example, "25000" gives 2.5 and "1500" gives 1.5 before
            // formatting. Exactly 10000 takes the "k" branch, and exactly 1000 is returned
            // unchanged.
            if (tempStep > 10000) {
                return TextUtil.decimalFormat(tempStep / 10000d) + "w";
            } else if (tempStep > 1000) {
                return TextUtil.decimalFormat((double) tempStep / 1000) + "k";
            } else {
                // Returns the caller's string rather than the parsed number, so its original
                // characters stay as given.
                return todaySteps;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }

    /**
     * 获取设备地址
     */
    public static void setAddress(TextView textView, DeviceStatus deviceStatus, OnAddressSuccess addressSuccess) {
        // The TextView's tag holds the DeviceStatus whose address it last showed. If an equal
        // status is already there, no geocode request is made, so DeviceStatus.equals decides when
        // the text is refreshed.
        Object tag = textView.getTag();
        if (tag != null && (tag instanceof DeviceStatus)) {
            DeviceStatus tempStatus = (DeviceStatus) tag;
            if (tempStatus.equals(deviceStatus)) {
                return;
            }
        }
        // Sends both the raw and the corrected coordinates together with the current car id. The
        // text is filled in later, in the listener.
        PosClient.geo(deviceStatus.getLat(), deviceStatus.getLon(), deviceStatus.getLatc(), deviceStatus.getLonc(), GlobalValue.Companion.getCarId(), 115, new PosClient.OnGEOListener() {
            @Override
            public void onSuccess(String address, String reduceAddress) {
                try {
                    if (StringUtils.isEmpty(address)) {
                        textView.setText("没有定位信息");
                    } else {
                        textView.setText(address);
                    }
                    // The tag is set only on success, after the text. A failed lookup leaves the
                    // old tag in place, so the next call for the same status requests again.
                    textView.setTag(deviceStatus);
                    if (addressSuccess != null) {
                        addressSuccess.onSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                // Failure shows the fixed no-location text but neither updates the tag nor calls
                // addressSuccess.
                textView.setText("没有定位信息");
            }
        });

    }

    /**
     * @return 是否可以添加好友
     */
    public static boolean isCanAddFriend() {
        // Free friend slots are the total slot count minus the related count. Adding is allowed
        // only while at least one slot remains, so zero or a negative difference gives false.
        int residual = GlobalValue.Companion.getTotalRelatedCount() - GlobalValue.Companion.getRelatedCount();
        return residual > 0;
    }

    /**
     * 设备是否有套餐
     */
    public static boolean hasPeriod(Device device) {
        // A package exists here only when the trial flag is 1 and trial days remain above zero.
        return device != null && (1 == device.getTryOut() && device.getTryOutDay() > 0);
    }

    public static boolean isMySelf(Device device) {
        // The user's own entry is a phone-scene device (scene type 1) with list type 0.
        return device != null && (1 == device.getSceneType() && device.getListType() == 0);
    }

    /**
     * 是否是体验用户
     */
    public static boolean isExperiencing(Device device) {
        // Experiencing means service status 2 while the device is not expired (expired 0).
        return device != null && (2 == device.getServiceStatus() && device.getExpired() == 0);
    }

    /**
     * 是否是车用户体验
     */
    public static boolean isExperience(Device device) {
        // Same trial test as hasPeriod, but limited to non-phone scene types.
        return device != null && (1 != device.getSceneType() && 1 == device.getTryOut() && device.getTryOutDay() > 0);
    }

    public static boolean isActive(Device device) {
        // Active means a non-phone scene with a non-empty activation time; phone entries are never
        // active here.
        return device != null && (1 != device.getSceneType() && !TextUtils.isEmpty(device.getActiveTime()));
    }

    public static boolean isFriendExpire(Device device) {
        // Only the global relateFriends value of 3 is checked, not a device field. It applies only
        // to phone-scene entries that are neither the user's own entry nor initiated by the other
        // side (initiator 1).
        return device != null
                && (1 == device.getSceneType()
                && !CommonUtils.isMySelf(device)
                && device.getInitiator() != 1
                && 3 == GlobalValue.Companion.getRelateFriends());
    }

    /**
     * 返回功能高度
     */
    public static int getFuncHeight(int width, List<FuncBean> list) {
        // Rows are the list size divided by 4, rounded up, and the result is width × (1 − 1/rows).
        // For example, 9 items give 3 rows and two thirds of the width, while 1 to 4 items give
        // one row and 0. A null or empty list gives 0.
        try {
            if (CollectionUtils.isEmpty(list)) return 0;
            Double count = Math.ceil((double) list.size() / 4);
            return (int) (width * (1 - 1 / count));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Not open requires all four: user type 5, a non-phone scene, service status other than 1, and
     * expired equal to 1.
     */
    public static boolean isNotOpen(Device device) {
        return device != null
                && 5 == GlobalValue.getUserType()
                && 1 != device.getSceneType()
                && device.getServiceStatus() != 1
                && 1 == device.getExpired();
    }

    /**
     * isVehicleUser and isPhoneUser test the same user type 5 with opposite results, so exactly
     * one of them is true.
     */
    public static boolean isVehicleUser() {
        return 5 == GlobalValue.getUserType();
    }

    public static boolean isPhoneUser(){
        return  5 != GlobalValue.getUserType();
    }

    /**
     * The view is inflated from the top activity given by ActivityUtils, so no context argument is
     * needed. When no activity is on top, nothing is shown. Unlike showIconToast, this one uses
     * the long duration.
     */
    public static void showCenterToast(String tips) {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) return;
        ViewToastSimpleBinding toastBinding = ViewToastSimpleBinding.inflate(LayoutInflater.from(topActivity), null, false);
        toastBinding.tvContent.setText(tips);
        ToastUtils.make()
                .setDurationIsLong(true)
                .setGravity(Gravity.CENTER, 0, 0)
                .show(toastBinding.getRoot());

    }

    /**
     * 是否有空闲好友
     */
    public static boolean isHasIdleFriend() {
        // Compares total slots with enabled friends, whereas isCanAddFriend subtracts the related
        // count; the two can disagree.
        int totalRelatedCount = GlobalValue.Companion.getTotalRelatedCount(); //总好友数
        int enableFriendCount = GlobalValue.Companion.getEnableFriendCount();
        return totalRelatedCount - enableFriendCount > 0;
    }

    /**
     * 获取设备状态
     */
    public static int getDeviceState(Device device) {
        // Null gives -1. Phone scenes map the global relateFriends value 1 to 2, 2 to 1 and
        // anything else to 3. Other devices give 3 when service is 1 and expired is 1, give 1 when
        // service is 1 and not expired, and give 2 otherwise.
        if (device == null) return -1;
        int sceneType = device.getSceneType();
        int serviceStatus = device.getServiceStatus();
        int expired = device.getExpired();
        if (1 == sceneType) {
            int friend = GlobalValue.Companion.getRelateFriends();
            if (1 == friend) {
                return 2;
            } else if (2 == friend) {
                return 1;
            } else {
                return 3;
            }
        }
        if (device.getSceneType() == 10) {
            device.setServiceStatus(1);
            device.setExpired(0);
        }

        if (1 == serviceStatus) {
            if (1 == expired) {//套餐到期
                return 3;
            } else {
                return 1;
            }
        } else {
            return 2;
        }

    }

    /**
     * No numeric check is made: any non-empty text simply gets a percent sign, and empty text
     * gives "-".
     */
    public static String getPowerPercent(String power) {
        try {
            if (TextUtils.isEmpty(power)) {
                return "-";
            }
            return power + "%";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "-";
    }

    /**
     * Level 3 below 20, level 2 from 20 to 49, level 1 from 50 up; for example, "35" gives 2.
     * Empty or non-numeric input falls back to level 1.
     */
    public static int getPowerType(String power) {
        try {
            if (TextUtils.isEmpty(power)) {
                return 1;
            }
            int powerValue = Integer.parseInt(power);
            if (powerValue < 20) {
                return 3;
            } else if (powerValue < 50) {
                return 2;
            } else {
                return 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;

    }

    /**
     * Blurs the whole string with a normal blur of radius 10 through one MaskFilterSpan covering
     * 0..length. Empty data or a null view leaves the view untouched.
     */
    public static void setBlurMaskFilter(TextView textView, String data) {
        if (StringUtils.isEmpty(data) || textView == null) return;
        SpannableString spannableString = new SpannableString(data);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL);
        MaskFilterSpan span = new MaskFilterSpan(blurMaskFilter);
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Shows at most one popup per call by polling the head of homePopQueue and picking a dialog by
     * its type. An empty queue, a null head or a null context stops without showing anything.
     */
    public static void handleHomePop(FragmentActivity context) {
        try {
            if (CollectionUtils.isEmpty(homePopQueue)) return;
            // The entry is removed before the context is checked, so a call with a null context
            // still uses up one queued popup.
            ActivityPopupBean activityPopupBean = homePopQueue.poll();
            if (activityPopupBean == null) return;
            if (context == null) return;
            int windowType = activityPopupBean.getType();
            LogUtils.e("windowType:" + windowType);
            switch (windowType) {
                case 5:
                    DialogActivityStarts dialogActivityStarts = DialogActivityStarts.newInstance(activityPopupBean.getStartTime(), activityPopupBean.getEndTime(), activityPopupBean.getClickUrlWithToken());
                    // showNow commits the fragment right away, so the dialog is attached by the
                    // time this method returns.
                    dialogActivityStarts.showNow(context.getSupportFragmentManager(), "DialogActivityStarts");
                    break;
                case 6:
                    ActivityStartsDialog dialogActivityEnds = ActivityStartsDialog.newInstance(activityPopupBean.getStartTime(), activityPopupBean.getEndTime(), activityPopupBean.getClickUrlWithToken());
                    dialogActivityEnds.showNow(context.getSupportFragmentManager(), "DialogActivityEnds");
                    break;
                case 1:
                    ExperienceFreeDialog experienceFreeDialog = ExperienceFreeDialog.newInstance(activityPopupBean.getSecond());
                    experienceFreeDialog.showNow(context.getSupportFragmentManager(), "ExperienceFreeDialog");
                    break;
                case 2:
                    ExperienceEndDialog experienceEndDialog = ExperienceEndDialog.newInstance();
                    experienceEndDialog.showNow(context.getSupportFragmentManager(), "ExperienceEndDialog");
                    break;
                case 0:
                    // After a successful bind, a message dialog offers two paths: cancel continues
                    // with the next queued popup, and confirm opens login with the returned login
                    // name and token.
                    BindPhoneDialog bindPhoneDialog = BindPhoneDialog.newInstance((message, loginName, token) -> {
                        MessageDialog messageDialog = new MessageDialog(context);
                        messageDialog.setTitle("绑定成功").setMessage(message).
                                addCancelAction("取消", (dialog, which) -> handleHomePop(context)).
                                addConfirmAction("去登录", (dialog, which) -> LoginActivity.Companion.startActivity(context, false, loginName, token)).show();
                    });
                    bindPhoneDialog.showNow(context.getSupportFragmentManager(), "BindPhoneDialog");
                    break;
                case 3:
                    // A version update empties the rest of the queue first, so no other queued
                    // popup follows it.
                    homePopQueue.clear();
                    UpdateVersionDialog updateVersionDialog = UpdateVersionDialog.newInstance(activityPopupBean.getUpdateAppVersionVO());
                    updateVersionDialog.showNow(context.getSupportFragmentManager(), "UpdateVersionDialog");
                    break;
                case -2:
                    DeviceActiveDialog deviceActiveDialog = new DeviceActiveDialog();
                    deviceActiveDialog.showNow(context.getSupportFragmentManager(), "DeviceActiveDialog");
                    break;
                case 7:
                    DialogFriendEnd dialogFriendEnd = DialogFriendEnd.newInstance();
                    dialogFriendEnd.showNow(context.getSupportFragmentManager(), "FriendEndDialog");
                    break;
                case 8:
                    DialogFriendSoonEnd dialogFriendSoonEnd = DialogFriendSoonEnd.newInstance(activityPopupBean.getExpireDay());
                    dialogFriendSoonEnd.showNow(context.getSupportFragmentManager(), "DialogFriendSoonEnd");
                    break;
                case 9:
                    DialogFriendInvitation dialogFriendInvitation = DialogFriendInvitation.newInstance();
                    dialogFriendInvitation.showNow(context.getSupportFragmentManager(), "DialogFriendInvitation");
                    break;
                case -1:
                    PollHelpDialog emergencyAssistanceDialog = PollHelpDialog.newInstance(activityPopupBean.getPollResp());
                    emergencyAssistanceDialog.showNow(context.getSupportFragmentManager(), "EmergencyAssistanceDialog");
                    break;
                default:
                    // Types not listed are skipped by recursing to the next entry. Each recursion
                    // removes one entry, so it ends once the queue is empty.
                    handleHomePop(context);
                    break;
            }
        } catch (Exception e) {
            // Any exception is only printed, and the entry already polled is not shown.
            e.printStackTrace();
        }
    }

    /**
     * int[] = {day,hour,minute,second}
     */
    public static int[] generateTime(long second) {
        // Splits a count of seconds into days, hours, minutes and seconds. For example, 90061 =
        // 86400 + 3600 + 60 + 1 gives {1, 1, 1, 1}. Each part is cast to int.
        int[] time = new int[4];
        long day = second / 60 / 60 / 24;
        long hour = (second / 60 / 60) % 24;
        long minute = (second / 60) % 60;
        long second2 = second % 60;
        time[0] = (int) day;
        time[1] = (int) hour;
        time[2] = (int) minute;
        time[3] = (int) second2;
        return time;
    }

    public static int[] generateTime2(long second) {
        // Takes milliseconds and divides by 1000 first, dropping the remainder; 90061999 ms then
        // splits exactly like generateTime's example.
        second /= 1000;
        int[] time = new int[4];
        long day = second / 60 / 60 / 24;
        long hour = (second / 60 / 60) % 24;
        long minute = (second / 60) % 60;
        long second2 = second % 60;
        time[0] = (int) day;
        time[1] = (int) hour;
        time[2] = (int) minute;
        time[3] = (int) second2;
        return time;
    }


    public static int getFenceColor(int alertType) {
        // Types 0 and 1 have their own colours, and any other value gets the third; colours are
        // resolved against the application instance.
        if (alertType == 0) {
            return ContextCompat.getColor(MyApplication.instance, R.color.color_50836EFD);
        } else if (1 == alertType) {
            return ContextCompat.getColor(MyApplication.instance, R.color.color_505CCBAE);
        } else {
            return ContextCompat.getColor(MyApplication.instance, R.color.color_50FD736E);
        }

    }


    /**
     * 本地图片转链接地址
     */
    public static String imageToUrl(Context context, int drawableId) {
        // Builds an android.resource URI from the resource's package, type and entry name, so a
        // drawable can be passed where an image URL string is expected, as getDeviceUrl does.
        Uri localUri = Uri.parse("android.resource://" + context.getResources().getResourcePackageName(drawableId)
                + "/" + context.getResources().getResourceTypeName(drawableId) + "/"
                + context.getResources().getResourceEntryName(drawableId));
        return localUri.toString();
    }

    /**
     * The last geocoded address and the LatLng it belongs to, shared by every getAddress caller.
     */
    private static String lastAddress;
    private static LatLng lastLatLng;

    public static void getAddress(LatLng latLng, OnAddressListener addressListener) {
        // The cache test compares object identity, not coordinates. Passing the same LatLng object
        // returns the cached text at once, which may still be the loading text if the request has
        // not answered.
        if (lastLatLng == latLng) {
            addressListener.onAddress(lastAddress);
            return;
        }
        // Set before the request goes out, so repeated calls with the same object get the loading
        // text instead of sending another request.
        lastAddress = "加载中..";
        lastLatLng = latLng;
        PosClient.geo(latLng.getLatSource(), latLng.getLonSource(), latLng.getLat(), latLng.getLon(),
                GlobalValue.Companion.getCarId(), 109, new PosClient.OnGEOListener() {
                    @Override
                    public void onSuccess(String address, String reduceAddress) {
                        // Whatever address arrives is cached, empty or not, and then passed to the
                        // listener if there is one.
                        lastAddress = address;
                        if (addressListener != null) {
                            addressListener.onAddress(lastAddress);
                        }
                    }

                    @Override
                    public void onFail() {
                        // Failure caches the unknown-location text, so later calls with the same
                        // object return it without asking again.
                        lastAddress = "未知位置";
                        if (addressListener != null) {
                            addressListener.onAddress(lastAddress);
                        }
                    }
                });
    }

    /**
     * 通过userid和sceneid判断当前设备是否是demo用户
     */
    public static boolean isDemoUser(Device device) {
        // A demo entry is a phone-scene device whose user id is exactly "-999".
        return device != null && ((1 == device.getSceneType()) && TextUtils.equals("-999", device.getUserId()));
    }

    public static boolean isSingleUser() {
        return 5 == GlobalValue.getUserType();
    }

    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return phoneNumber;
        // Only 11-character strings are masked: the middle four of eleven digits become asterisks,
        // so "12345678901" turns into "123****8901". Other lengths, or strings that do not match
        // the digit pattern, come back unchanged.
        return (phoneNumber.length() == 11 ? phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : phoneNumber);
    }


    public static String getDeviceUrl(Context context, Device device) {
        // A server image URL always wins. Without one, demo entries get the robot drawable, phone
        // entries the user logo, and vehicles the icon from getDeviceResID.
        if (!TextUtils.isEmpty(device.getImageURL())) {
            return device.getImageURL();
        }
        if (isDemoUser(device)) {
            return imageToUrl(context, R.drawable.ic_robot);
        } else if (device.getSceneType() == 1) {
            return imageToUrl(context, R.drawable.icon_user_logo);
        } else {
            return imageToUrl(context, getDeviceResID(device));
        }
    }

    public static int getDeviceResID(Device device) {
        // The outer icon map is keyed by the device's icon type, and the inner map by a status
        // code. The static car icon stays whenever the map, the key or the car status is missing,
        // or when any exception occurs.
        int resID = R.drawable.icon_car_static;
        try {
            Map<Integer, Integer> integerIntegerMap = IconManger.INSTANCE.getCarIcon().get(device.getIconType());
            if (integerIntegerMap != null) {
                // Scene type 10 uses the online value as the key. Otherwise keys are tried in
                // priority order: not activated uses 7, service not open uses 8, expired uses 6,
                // and a usable device uses its motion status.
                if (device.getSceneType() == 10 && device.getCarStatusVo() != null) {
                    Integer integer = integerIntegerMap.get(device.getCarStatusVo().getOnline());
                    if (integer != null) {
                        resID = integer;
                    }
                } else if (TextUtils.isEmpty(device.getActiveTime())) {//未激活
                    Integer integer = integerIntegerMap.get(7);
                    if (integer != null) {
                        resID = integer;
                    }
                } else if (device.getServiceStatus() != 1) {//套餐未开通
                    Integer integer = integerIntegerMap.get(8);
                    if (integer != null) {
                        resID = integer;
                    }
                } else if (device.getExpired() == 1) {//套餐到期
                    Integer integer = integerIntegerMap.get(6);
                    if (integer != null) {
                        resID = integer;
                    }
                } else {
                    if (device.getCarStatusVo() != null) {
                        Integer integer = integerIntegerMap.get(device.getCarStatusVo().getCarMotionStatus());
                        if (integer != null) {
                            resID = integer;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resID;
    }

    /**
     * 是否能操作设备
     */
    public static int checkDeviceStatus(Device device) {
        // Returns 0 when not activated, 2 when the package is not open, 3 when it has expired and
        // 1 when usable. List type 3 is always 1 whatever its state, and an exception, such as a
        // null device, gives 0.
        try {
            if (device.getListType() == 3) {
                return 1;
            } else {
                if (TextUtils.isEmpty(device.getActiveTime())) {//未激活
                    return 0;
                } else if (device.getServiceStatus() != 1) {//套餐未开通
                    return 2;
                } else if (device.getExpired() == 1) {//套餐到期
                    return 3;
                } else {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void showBuyDialog(FragmentActivity context) {
        // Cancel only closes the dialog; confirm opens the function screen with code -5 through
        // ActivityManager.
        new MessageDialog(context).setTitle("未购买套餐")
                .setMessage("当前功能需要购买套餐才可以使用")
                .addCancelAction("取消", null)
                .addConfirmAction("去购买", (dialog, which) -> ActivityManager.INSTANCE.startFuncActivity(context, -5)).show();
    }


    /**
     * Formats the day ten days before now as year-month-day; any exception gives an empty string.
     */
    public static String getDemoDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, -10);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String dateString = sdf.format(calendar.getTime());
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void loadAvatarWithDefault(String url, ImageView imageView) {
        // The same default avatar serves as both placeholder and error image, so a null or failing
        // URL still shows it.
        Picasso.with(MyApplication.instance)
                .load(url)
                .placeholder(R.drawable.ic_default_avatar) //设置占位图
                .error(R.drawable.ic_default_avatar)           //设置加载错误占位图
                .into(imageView);
    }


    /**
     * The input must be a JSON array; getAsJsonArray throws for any other shape. Each element is
     * converted to clazz with a fresh Gson and appended in array order.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(new Gson().fromJson(element, clazz));
        }
        return list;
    }

    // 将byte数组转换为16进制字符串
    public static String bytesToHex(byte[] bytes) {
        // Writes each byte as two lowercase hex digits; %02x treats a byte as unsigned, so -1
        // becomes "ff" and 10 becomes "0a".
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Convert hex string to byte[]
     *
     * @param hexString the hex string
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        // Two characters make one byte; "0aff" gives {10, -1}. Integer.parseInt with radix 16
        // accepts both upper and lower case.
        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i <= hexString.length() - 1; i += 2) {
            int decimal = Integer.parseInt(hexString.substring(i, i + 2), 16);
            bytes[i / 2] = (byte) decimal;
        }
        return bytes;
    }

    /**
     * 2022年6月 -> 2022年6
     */
    public static String filterMonth(String input) {
        // Keeps the text before the first month character; input without one is returned whole.
        if (TextUtils.isEmpty(input)) return "";
        String[] split = input.split("月");
        if (split.length > 0)
            return split[0];
        return "";
    }

    /**
     * 2022年8月6日 -> 6
     */
    public static String filterDay(String input) {
        // Takes the text before the day character, then returns what follows the first month
        // character. With no month character the result is empty.
        if (TextUtils.isEmpty(input)) return "";
        String[] split = input.split("日");
        if (split.length > 0) {
            String tempStr = split[0];
            if (TextUtils.isEmpty(tempStr)) return "";
            String[] split1 = tempStr.split("月");
            if (split1.length > 1)
                return split1[1];
        }
        return "";
    }

    /**
     * 拼接url和token
     */
    public static String tokenToUrl(String url) {
        // Adds the current token as a query parameter, starting with "?" when the URL has none and
        // with "&" otherwise. An empty URL or an empty token returns the URL unchanged.
        String token = GlobalValue.Companion.getToken();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(token)) {
            if (url.lastIndexOf("?") == -1) {
                return url + "?token=" + token;
            } else {
                return url + "&token=" + token;
            }
        }
        return url;
    }


    public static boolean isInvalidity(FragmentActivity context, Device device) {
        // Only phone-scene entries marked invalid (isInvalidity 1) show a dialog and return true;
        // all others return false with no UI.
        if (device.getSceneType() != 1 || device.getIsInvalidity() != 1) return false;
        if (device.getInitiator() == 1) {
            // When the other side initiated (initiator 1), the user gets an information-only
            // dialog with its cancel button hidden.
            new MessageDialog(context).setMessage("对方好友数量超过拥有的好友位，为了不影响您的用户体验，请联系对方增加好友位。")
                    .addConfirmAction("确定", null)
                    .setCancelVisibility(false).show();
        } else {
            // Otherwise the message shows the related count against the total slots. Confirm opens
            // the capacity dialog, and cancel opens friend selection, a button shown only when
            // isHasIdleFriend is true.
            String tips = "好友数量（" + GlobalValue.Companion.getRelatedCount() + "）＞好友位（" + GlobalValue.Companion.getTotalRelatedCount() + "），好友进入已失效状态，请及时增加好友位。";
            new MessageDialog(context).setMessage(tips)
                    .addConfirmAction("去增加", (dialog, which) -> ActivityManager.INSTANCE.showCapacityDialog(context))
                    .addCancelAction("以后再说", (dialog, which) -> ActivityUtils.startActivity(ChooseFriendActivity.class))
                    .setCancelVisibility(CommonUtils.isHasIdleFriend()).show();
        }
        return true;
    }

    /**
     * 获取月和日
     */
    public static String getMonthDayName(Date date) {
        // Today and yesterday get words; other days show month and day without leading zeros.
        if (com.blankj.utilcode.util.TimeUtils.isToday(date))
            return "今天";
        else if (DateUtils.isYesterday(date))
            return "昨天";
        else
            return com.blankj.utilcode.util.TimeUtils.date2String(date, "M月d日");
    }

    public static int getTextBackGround(int alertType) {
        // Types 1 and 2 have their own backgrounds and any other value uses the type-0 one, unlike
        // getFenceColor, which singles out 0 and 1.
        if (1 == alertType) {
            return R.drawable.bg_fence_radius_type1;
        } else if (2 == alertType) {
            return R.drawable.bg_fence_radius_type2;
        } else {
            return R.drawable.bg_fence_radius_type0;
        }
    }

    public static float getZoom(int radius) {
        // A larger radius gives a smaller zoom level, and each bound is inclusive: 500 gives 17
        // and 501 gives 16. Any radius over 100000 gives 8.
        if (radius <= 200) {
            return 18;
        } else if (radius <= 500) {
            return 17;
        } else if (radius <= 1000) {
            return 16;
        } else if (radius <= 2000) {
            return 15;
        } else if (radius <= 5000) {
            return 14;
        } else if (radius <= 10000) {
            return 13;
        } else if (radius <= 20000) {
            return 12;
        } else if (radius <= 25000) {
            return 11;
        } else if (radius <= 50000) {
            return 10;
        } else if (radius <= 100000) {
            return 9;
        } else if (radius <= 200000) {
            return 8;
        } else {
            return 8;
        }
    }

    public static int booleanToVisibility(boolean visible) {
        // Passes straight through to the Kotlin extension so Java callers can use it.
        return ExtensionsKt.booleanToVisibility(visible);
    }

    public static void showToast(String message) {
        // Passes straight through to AppHelper's toast.
        AppHelper.showToast(message);
    }

    /** A device that cannot act now: none, or offline. */
    public static boolean isDeviceInactive(Device device) {
        // A null device counts as inactive, and the null test runs first, so AppHelper.isOffline
        // is never given null.
        return device == null || AppHelper.isOffline(device);
    }
}
