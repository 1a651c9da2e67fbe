/*
 * Static helpers used across the app's screens. They drain a queue of home pop-ups into dialogs
 * and turn push payloads (ExtrasBean) into Intents that they then start. They also read device
 * fields packed into exData strings, format times, durations and counts, check location, Bluetooth
 * and battery state, and look up addresses behind a shared in-memory cache. For a push tap,
 * handlePushClick adds per-type side effects, then buildExtrasIntent picks the target, handing off
 * to buildNativePageIntent, buildNativeMessageIntent, buildContainerIntent or
 * buildCircleDetailIntent. popupQueue and addressCache are public static, non-synchronized
 * collections shared by every caller, and address lookups hang off lifecycle observers so that
 * each lookup is cancelled at most once.
 */
package com.valrevan.gps.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valrevan.gps.MyApplication;
import com.valrevan.gps.bean.ActivityPopupBean;
import com.valrevan.gps.bean.AddressBean;
import com.valrevan.gps.bean.DataBean;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.DeviceStatus;
import com.valrevan.gps.bean.ExtrasBean;
import com.valrevan.gps.bean.GroupCreateResp;
import com.valrevan.gps.bean.MachineChannel;
import com.valrevan.gps.bean.NativePageVO;
import com.valrevan.gps.bean.WifiBean;
import com.valrevan.gps.constant.StatusText;
import com.valrevan.gps.databinding.ViewToastBinding;
import com.valrevan.gps.databinding.ViewToastSimpleBinding;
import com.valrevan.gps.eventbus.XEventBus;
import com.valrevan.gps.listener.PairStringCallback;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.base.Location;
import com.valrevan.gps.module.blue.BleDeviceManager;
import com.valrevan.gps.module.detail.AlarmDetailFragment;
import com.valrevan.gps.module.detail.ReminderListFragment;
import com.valrevan.gps.module.detail.SosDetailFragment;
import com.valrevan.gps.module.home.ActivityJoinDialog;
import com.valrevan.gps.module.home.ActivityPopupDialog;
import com.valrevan.gps.module.home.ActivityPopupDialog2;
import com.valrevan.gps.module.home.ActivityStartsDialog;
import com.valrevan.gps.module.home.CheckInFragment;
import com.valrevan.gps.module.home.DeviceActiveDialog;
import com.valrevan.gps.module.home.DevicePasswordDialog;
import com.valrevan.gps.module.home.EmergencyHelpActivity;
import com.valrevan.gps.module.home.ExperienceEndDialog;
import com.valrevan.gps.module.home.ExperienceFreeDialog;
import com.valrevan.gps.module.home.FriendEndDialog;
import com.valrevan.gps.module.home.FriendInvitationDialog;
import com.valrevan.gps.module.home.FriendSoonEndDialog;
import com.valrevan.gps.module.home.ImageOnlyDialog;
import com.valrevan.gps.module.home.JoinSuccessDialog;
import com.valrevan.gps.module.home.LocationRemindActivity;
import com.valrevan.gps.module.home.PollHelpDialog;
import com.valrevan.gps.module.home.RedPackageDialog;
import com.valrevan.gps.module.home.RedPackageFreeDialog;
import com.valrevan.gps.module.home.RedPacketUsedDialog;
import com.valrevan.gps.module.home.ReportFragment;
import com.valrevan.gps.module.home.RewardDialog;
import com.valrevan.gps.module.home.SosUpdateDialog;
import com.valrevan.gps.module.home.UpdateVersionDialog;
import com.valrevan.gps.module.home.WithdrawDialog;
import com.valrevan.gps.module.login.CreateGroupFragment;
import com.valrevan.gps.module.main.ContainerActivity;
import com.valrevan.gps.module.main.MainActivity;
import com.valrevan.gps.module.mine.AuthorizeFragment;
import com.valrevan.gps.module.mine.ExperienceDialog;
import com.valrevan.gps.module.mine.FeedbackDetailFragment;
import com.valrevan.gps.module.msg.FriendNoticeFragment;
import com.valrevan.gps.module.pay.AutoRenewalDetailActivity;
import com.valrevan.gps.module.pay.AutoRenewalManageActivity;
import com.valrevan.gps.module.pay.ExtraServiceActivity;
import com.valrevan.gps.module.pay.OrderActivity;
import com.valrevan.gps.module.replay.PhoneTripRecordActivity;
import com.valrevan.gps.module.travel.TravelListFragment;
import com.valrevan.gps.module.web.WebActivity;
import com.valrevan.gps.network.base.BaseResponse;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.AppStore;
import com.valrevan.gps.persistence.PreferenceStore;
import com.stripe.android.payments.R;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import kotlin.Triple;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppHelper {

    /**
     * FIFO of pending home pop-ups, filled by other code. showHomePopup takes one entry from the
     * head per call; the app-update type (3) clears everything still queued behind it.
     */
    public static Queue<ActivityPopupBean> popupQueue = new LinkedList<>();

    /**
     * Address results keyed by "latSource_lonSource", built from the source coordinates with
     * Java's default string form of each number. resolveAddress puts an entry on a successful
     * lookup and removes that key on a failed one.
     */
    public static Map<String, AddressBean> addressCache = new HashMap<>();

    public static String[] getDefaultLabels() {
        // A new four-element array of localized labels on each call, so callers may change it
        // freely.
        return new String[]{StringUtils.getString(2131888338), StringUtils.getString(2131888339), StringUtils.getString(2131888340), StringUtils.getString(2131888341)};
    }

    public static void showHomePopup(FragmentActivity activity) {
        try {
            // Checked before poll so an empty queue returns at once. The null check after poll
            // also covers a null element, which LinkedList allows.
            if (com.blankj.utilcode.util.CollectionUtils.isEmpty(popupQueue))
                return;
            ActivityPopupBean popData = popupQueue.poll();
            if (popData == null)
                return;
            // The entry has already been removed from the queue here, so with a null activity that
            // pop-up is dropped, not kept for a later call.
            if (activity == null)
                return;
            // The server's type code picks one dialog. Type 0 shows nothing and does not go on to
            // the next entry, while 25 and unknown codes recurse to the next one. Each showNow
            // commits at once; if it throws, for example after the activity saved its state, the
            // outer catch only logs and the polled entry stays lost.
            int windowType = popData.getType();
            com.apkfuns.logutils.LogUtils.d("homePopData:" + GsonUtils.toJson(popData) + ";windowType:" + windowType);
            switch (windowType) {
                case 0:
                    break;
                case 1:
                    // 体验免费
                    ExperienceFreeDialog.newInstance(popData.getSecond()).showNow(activity.getSupportFragmentManager(), "ExperienceFreeDialog");
                    break;
                case 2:
                    // 体验结束
                    ExperienceEndDialog.newInstance().showNow(activity.getSupportFragmentManager(), "ExperienceEndDialog");
                    break;
                case 3:
                    // APP更新
                    popupQueue.clear();
                    UpdateVersionDialog.newInstance(popData.getUpdateAppVersionVO()).showNow(activity.getSupportFragmentManager(), "UpdateVersionDialog");
                    break;
                case 5:
                    //运营活动
                    ActivityPopupDialog.newInstance(popData.getStartTime(), popData.getEndTime(), popData.getClickUrlWithToken()).showNow(activity.getSupportFragmentManager(), "DialogActivityStarts");
                    break;
                case 6:
                    //运营活动
                    ActivityStartsDialog.newInstance(popData.getStartTime(), popData.getEndTime(), popData.getClickUrlWithToken()).showNow(activity.getSupportFragmentManager(), "DialogActivityEnds");
                    break;
                case 7:
                    //好友vip到期
                    FriendEndDialog.create().showNow(activity.getSupportFragmentManager(), "FriendEndDialog");
                    break;
                case 8:
                    //好友vip即将到期
                    FriendSoonEndDialog.newInstance(popData.getExpireDay()).showNow(activity.getSupportFragmentManager(), "DialogFriendSoonEnd");
                    break;
                case 9:
                    FriendInvitationDialog.newInstance().showNow(activity.getSupportFragmentManager(), "DialogFriendInvitation");
                    break;
                case 10:
                    //设备密码
                    DevicePasswordDialog.newInstance(AppHelper::postDeviceRisk).showNow(activity.getSupportFragmentManager(), "DialogDevicePsw");
                    XEventBus.post("event_device_risk", Boolean.TRUE);
                    break;
                case 11:
                    //活动弹窗
                    ActivityJoinDialog.newInstance(popData.getStartTime(), popData.getEndTime(), popData.getClickUrlWithToken(), popData.getImgUrl()).showNow(activity.getSupportFragmentManager(), "DialogActivityJoin");
                    AnalyticsEvents.INSTANCE.sendSensorsEvent("Home_ActivityPopup_Impression", "Show");
                    break;
                case 12:
                    //奖励弹窗
                    GroupCreateResp.RewardPopup popup = new GroupCreateResp.RewardPopup(popData.getClickUrl(), popData.getTitle(), popData.getImgUrl());
                    RewardDialog.newInstance(popup).showNow(activity.getSupportFragmentManager(), "DialogReward");
                    break;
                case 13:
                    SosUpdateDialog.newInstance(popData.getImgUrl()).showNow(activity.getSupportFragmentManager(), "DialogSosUpdate");
                    break;
                case 14:
                    //签到弹窗
                    ContainerActivity.Companion.start(activity, CheckInFragment.class.getCanonicalName(), null, true, null, false);
                    break;
                case 15:
                    //红包弹窗
                    RedPackageDialog.newInstance(popData.getRedGrepVO()).showNow(activity.getSupportFragmentManager(), "DialogRedPackage");
                    break;
                case 16:
                    //红包使用
                    if (popData.getRedGrepVO() == null)
                        return;
                    RedPacketUsedDialog.newInstance(popData.getRedGrepVO().getRedAmount()).showNow(activity.getSupportFragmentManager(), "DialogRedPackageUsed");
                    break;
                case 17:
                    //免费红包
                    RedPackageFreeDialog.newInstance().showNow(activity.getSupportFragmentManager(), "DialogRedPackageFree");
                    break;
                case 18:
                case 22:
                case 23:
                case 24:
                    // Types 18, 22, 23 and 24 share one dialog that receives the whole bean and
                    // tells the variants apart itself.
                    ActivityPopupDialog2.newInstance(popData).showNow(activity.getSupportFragmentManager(), "DialogCommandActivity");
                    break;
                case 19:
                    //提现到账
                    WithdrawDialog.newInstance(popData.getRedGrepVO()).showNow(activity.getSupportFragmentManager(), "DialogWithdraw");
                    break;
                case 20:
                    //受邀弹窗
                    JoinSuccessDialog.newInstance(popData.getInviteSuccessVO()).showNow(activity.getSupportFragmentManager(), "DialogJoinSuccess");
                    break;
                case 21:
                    // The confirm action routes through showMinePage with the page value handed
                    // back by the dialog.
                    DeviceActionUtils.INSTANCE.showMessageDialog(activity, StringUtils.getString(2131887306), StringUtils.getString(2131887307), StringUtils.getString(R.string.cancel), StringUtils.getString(2131889064), false, null, page -> showMinePage(activity, (String) page));
                    break;
                case 25:
                    // 直接跳转到下一个弹窗
                    showHomePopup(activity);
                    break;
                case 26:
                    ExperienceDialog.getInstance().showNow(activity.getSupportFragmentManager(), "DialogExperience");
                    break;
                case 27:
                    // The image click opens the travel list, and both dismiss actions report the
                    // pop-up as read with type 27 through dismissPopup.
                    ImageOnlyDialog.newInstance(popData.getImgUrl(),
                                    () -> openTravelActivity(popData, activity),
                                    () -> dismissPopup(popData),
                                    () -> dismissPopup(popData))
                            .showNow(activity.getSupportFragmentManager(), "DialogTravelActivityUpgrade");
                    break;
                case -1:
                    //救援
                    Activity context = ActivityUtils.getTopActivity();
                    if (context == null) return;
                    PollHelpDialog.newInstance(popData.getPollResp())
                            .showNow(((FragmentActivity) context).getSupportFragmentManager(), "EmergencyAssistanceDialog");
                    break;
                case -2:
                    new DeviceActiveDialog()
                            .showNow(activity.getSupportFragmentManager(), "DeviceActiveDialog");
                    break;
                default:
                    // 直接跳转到下一个弹窗
                    showHomePopup(activity);
                    break;
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        }
    }

    public static void showMinePage(FragmentActivity context, String page) {
        // Always opens AuthorizeFragment inside ContainerActivity with no arguments bundle.
        ContainerActivity.Companion.start(context, AuthorizeFragment.class.getName(), null, true, null, false);
    }

    /**
     * @param popupId 弹窗ID
     * @param type    弹窗类型
     */
    public static void markPopupRead(String popupId, int type) {
        // Fire-and-forget report. popupId is sent only when non-empty, and both callbacks are
        // empty, so a failure is neither retried nor surfaced.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(popupId))
            params.put("popupId", popupId);
        params.put("type", type);
        PosClient.getPosUrl().popUPMarkRead(params).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
            }
        });
    }

    public static void openTravelActivity(ActivityPopupBean popData, FragmentActivity context) {
        // The circle id goes into parameter_key0 only when the pop-up carries a NativePageVO;
        // otherwise TravelListFragment gets an empty bundle.
        Bundle bundle = new Bundle();
        if (popData.getNativePageVO() != null) {
            bundle.putString("parameter_key0", popData.getNativePageVO().getCircleId());
        }
        ContainerActivity.Companion.start(context, TravelListFragment.class.getCanonicalName(), bundle, true, null, false);
    }

    public static void dismissPopup(ActivityPopupBean popData) {
        // Always sends type 27, the travel pop-up's code, no matter which pop-up the bean came
        // from.
        markPopupRead(popData.getPopupId(), 27);
    }

    public static void showDatePicker(Context context,
                                      DateSelectListener listener) {
        // The picker opens on today's date. Calendar.MONTH is zero-based, and DatePickerDialog
        // expects it that way, so the value is passed through unchanged.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                2131951918, (view, year1, month1, dayOfMonth) -> {
            // The +1 turns the picker's zero-based month into a calendar month. Month 0 and day 5
            // format as "01/05/" followed by the four-digit year, i.e. MM/dd/yyyy.
            String dateStr = String.format("%02d/%02d/%04d", month1 + 1, dayOfMonth, year1);
            if (listener != null) {
                listener.onDateSelected(dateStr);
            }
        },
                year, month, day);
        datePickerDialog.show();
    }

    public static void handlePushClick(Context context, ExtrasBean data, boolean fromSys) {
        // Returns before tracking when there is no payload or type. Several cases below also
        // return early, and each of those paths skips the trackPushClick call at the end.
        if (data == null) return;
        String type = data.getType();
        if (TextUtils.isEmpty(type))
            return;
        String clickUrl = data.getClickUrl();
        String nativePageVO = data.getNativePageVO();
        String operationTaskId = data.getOperationTaskId();
        switch (type) {
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "14":
                // Web-page types log the Umeng event and report a start (tag "2") before the URL
                // check, so both go out even when clickUrl is empty and nothing opens.
                MobclickAgent.onEvent(context, getPushEventName(type));
                reportStartActivity("2");
                if (TextUtils.isEmpty(clickUrl))
                    return;
                // buildPushIntent always passes fromPush=true, whatever fromSys is, so these
                // targets always get CLEAR_TOP|NEW_TASK.
                Intent intent2 = buildPushIntent(context, data);
                if (intent2 != null) {
                    context.startActivity(intent2);
                }
                break;
            case "7":
                Intent intent7 = buildPushIntent(context, data);
                if (intent7 != null) {
                    context.startActivity(intent7);
                }
                break;
            case "15":
                Intent intent15 = buildPushIntent(context, data);
                if (intent15 != null) {
                    context.startActivity(intent15);
                }
                break;
            case "20":
                if (TextUtils.isEmpty(clickUrl))
                    return;
                try {
                    // The decode here only feeds the log line; buildExtrasIntent decodes the URL
                    // again itself. A decode error skips opening the page.
                    com.apkfuns.logutils.LogUtils.d(URLDecoder.decode(clickUrl, "UTF-8"));
                    Intent intent20 = buildPushIntent(context, data);
                    if (intent20 != null) {
                        context.startActivity(intent20);
                    }
                } catch (UnsupportedEncodingException e) {
                    com.apkfuns.logutils.LogUtils.d(e.getMessage());
                }
                break;
            case "23":
                //圈子
                Intent intent23 = buildExtrasIntent(context, data, fromSys);
                if (intent23 != null) {
                    context.startActivity(intent23);
                }
                break;
            case "24":
                //签到
                Intent intent24 = buildExtrasIntent(context, data, fromSys);
                if (intent24 != null) {
                    context.startActivity(intent24);
                }
                break;
            case "25":
                //不走H5
                if (TextUtils.isEmpty(nativePageVO))
                    return;
                com.apkfuns.logutils.LogUtils.d(nativePageVO);
                NativePageVO nativePage25 = GsonUtils.fromJson(nativePageVO, NativePageVO.class);
                if (nativePage25 == null || nativePage25.getClickEvent() == null)
                    return;
                switch (nativePage25.getClickEvent()) {
                    case "1":
                        //H5页面
                        if (TextUtils.isEmpty(nativePage25.getClickUrl()))
                            return;
                        Intent intent25 = buildExtrasIntent(context, data, fromSys);
                        if (intent25 != null) {
                            context.startActivity(intent25);
                        }
                        break;
                    case "2":
                        Intent intent25_2 = buildExtrasIntent(context, data, fromSys);
                        if (intent25_2 != null) {
                            context.startActivity(intent25_2);
                        }
                        break;
                    case "3":
                        Intent intent25_3 = buildExtrasIntent(context, data, fromSys);
                        if (intent25_3 != null) {
                            context.startActivity(intent25_3);
                        }
                        break;
                    case "4":
                        //创建提醒
                        Intent intent25_4 = buildExtrasIntent(context, data, fromSys);
                        if (intent25_4 != null) {
                            context.startActivity(intent25_4);
                        }
                        break;
                    case "5":
                        Intent intent25_5 = buildExtrasIntent(context, data, fromSys);
                        if (intent25_5 != null) {
                            context.startActivity(intent25_5);
                        }
                        break;
                    case "6":
                        //跳转到创建群组
                        Intent intent25_6 = buildExtrasIntent(context, data, fromSys);
                        if (intent25_6 != null) {
                            context.startActivity(intent25_6);
                        }
                        break;
                    case "7":
                        //紧急求助
                        Intent intent25_7 = buildExtrasIntent(context, data, fromSys);
                        if (intent25_7 != null) {
                            context.startActivity(intent25_7);
                        }
                        break;
                    case "8":
                        //签到
                        AnalyticsEvents.INSTANCE.trackOnePushClick("push_push_android", operationTaskId);
                        Intent intent25_8 = buildExtrasIntent(context, data, fromSys);
                        if (intent25_8 != null) {
                            context.startActivity(intent25_8);
                        }
                        break;
                }
                break;
            case "29":
            case "30":
                Intent intent29 = buildExtrasIntent(context, data, fromSys);
                if (intent29 != null) {
                    context.startActivity(intent29);
                }
                break;
            case "31":
            case "32":
            case "33":
                Intent intent31 = buildExtrasIntent(context, data, fromSys);
                if (intent31 != null) {
                    context.startActivity(intent31);
                }
                break;
            case "34":
            case "35":
            case "36":
                Intent intent34 = buildExtrasIntent(context, data, fromSys);
                if (intent34 != null) {
                    context.startActivity(intent34);
                }
                break;
            case "37":
                AnalyticsEvents.INSTANCE.sendSensorsEvent("push_feedback_reply_click", "Click");
                Intent intent37 = buildExtrasIntent(context, data, fromSys);
                if (intent37 != null) {
                    context.startActivity(intent37);
                }
                break;
            case "38":
                Intent intent38 = buildExtrasIntent(context, data, fromSys);
                if (intent38 != null) {
                    context.startActivity(intent38);
                }
                break;
            case "41":
                //原生跳转
                if (TextUtils.isEmpty(nativePageVO))
                    return;
                com.apkfuns.logutils.LogUtils.d(nativePageVO);
                NativePageVO nativePage41 = GsonUtils.fromJson(nativePageVO, NativePageVO.class);
                if (nativePage41 == null || nativePage41.getClickEvent() == null)
                    return;
                switch (nativePage41.getClickEvent()) {
                    case "1":
                    case "2":
                        Intent intent401 = buildExtrasIntent(context, data, fromSys);
                        if (intent401 != null) {
                            context.startActivity(intent401);
                        }
                        break;
                    case "3":
                    case "4":
                        Intent intent403 = buildExtrasIntent(context, data, fromSys);
                        if (intent403 != null) {
                            context.startActivity(intent403);
                        }
                        break;
                    case "5":
                        Intent intent405 = buildExtrasIntent(context, data, fromSys);
                        if (intent405 != null) {
                            context.startActivity(intent405);
                        }
                        break;
                }
                break;
            default:
                // Types not named above, including 13, land here. buildExtrasIntent already posts
                // a tab event while building the MainActivity intent, and for 13 this posts "home"
                // a second time after the start.
                Intent intent13 = buildExtrasIntent(context, data, fromSys);
                if (intent13 != null) {
                    context.startActivity(intent13);
                }
                if ("13".equals(type)) {
                    XEventBus.post("event_msg_tab", "home");
                }
                break;
        }
        // Reached by every path that did not return early, including unknown types.
        AnalyticsEvents.INSTANCE.trackPushClick(type);
    }

    public static String getPushEventName(String type) {
        // Only 2–5 have their own names. Every other type, including 6 and 14 from the same
        // handler group, gets the last name.
        if ("2".equals(type)) {
            return "Push_SecurityGuardianConnectsUs";
        }
        if ("3".equals(type)) {
            return "Push_GiftRedemptionNotification";
        }
        if ("4".equals(type)) {
            return "Push_InviteFriendSuccess";
        }
        if ("5".equals(type)) {
            return "Push_FriendLocationSuccess";
        }
        return "Push_LovePraiseGetsGoodies";
    }

    public static Intent buildPushIntent(Context context, ExtrasBean data) {
        // Shorthand that always marks the intent as coming from a push.
        return buildExtrasIntent(context, data, true);
    }

    /**
     * 跳转目标
     */
    public static Intent buildExtrasIntent(Context context, ExtrasBean data, boolean fromPush) {
        // Returns null only without a context, or when a nested builder returns null. With null
        // data the type is null, so only the final branch can run, and it checks data before each
        // use.
        if (context == null) return null;
        String type = data == null ? null : data.getType();
        if ("2".equals(type) || "3".equals(type) || "4".equals(type) || "5".equals(type) ||
                "6".equals(type) || "14".equals(type)) {
            Intent intent = new Intent(context, WebActivity.class);
            // NEW_TASK is needed because a push may hand over a non-Activity context, and
            // CLEAR_TOP brings back an existing instance instead of stacking copies.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", appendTokenParams(data.getClickUrl()));
            // These web types always ask WebActivity for its full-screen mode; type 20 takes the
            // flag from the payload's fullScreen being "1".
            intent.putExtra("parameter_key1", true);
            return intent;
        } else if ("20".equals(type)) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // URLDecoder throws on a malformed percent sequence or a null URL. The catch then
                // passes the raw value, which appendTokenParams turns into "" when empty.
                intent.putExtra("url", appendTokenParams(URLDecoder.decode(data.getClickUrl(), "UTF-8")));
            } catch (Exception e) {
                intent.putExtra("url", appendTokenParams(data.getClickUrl()));
            }
            intent.putExtra("parameter_key1", TextUtils.equals(data.getFullScreen(), "1"));
            return intent;
        } else if ("7".equals(type)) {
            //增值服务页面
            Intent intent = new Intent(context, ExtraServiceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("13".equals(type)) {
            //返回首页
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("parameter_key0", "home");
            return intent;
        } else if ("15".equals(type)) {
            //我的-订单
            Intent intent = new Intent(context, OrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("26".equals(type)) {
            //自动续费详情页面
            Intent intent = new Intent(context, AutoRenewalDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("parameter_key0", data.getSubscriptionId());
            return intent;
        } else if ("38".equals(type)) {
            Intent intent = new Intent(context, AutoRenewalManageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        } else if ("23".equals(type)) {
            //圈子
            return buildCircleDetailIntent(context, data.getCircleId(), data.getToClientUserId());
        } else if ("24".equals(type)) {

            return buildContainerIntent(context, CheckInFragment.class.getCanonicalName(), null, fromPush);
        } else if ("25".equals(type)) {
            //不走H5
            return buildNativePageIntent(context, data.getNativePageVO(), fromPush);
        } else if ("30".equals(type) || "29".equals(type)) {
            Bundle bundle = new Bundle();
            // Type 30 without phone VIP goes to the report screen for the circle. Type 29 always,
            // and type 30 with VIP, open alarm detail using the payload's sourceId.
            if ("30".equals(type) && !data.isPhoneVip()) {
                bundle.putString("parameter_key0", data.getCircleId());
                return buildContainerIntent(context, ReportFragment.class.getCanonicalName(), bundle, fromPush);
            }
            bundle.putString("parameter_key1", data.getSourceId());
            return buildContainerIntent(context, AlarmDetailFragment.class.getCanonicalName(), bundle, fromPush);
        } else if ("34".equals(type) || "35".equals(type) || "36".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("parameter_key0", data.getCircleId());
            return buildContainerIntent(context, ReportFragment.class.getCanonicalName(), bundle, fromPush);
        } else if ("31".equals(type) || "32".equals(type) || "33".equals(type)) {
            Bundle bundle = new Bundle();
            if (!data.isPhoneVip()) {
                bundle.putString("parameter_key0", data.getCircleId());
                return buildContainerIntent(context, ReportFragment.class.getCanonicalName(), bundle, fromPush);
            }
            // The SOS service code sent to SosDetailFragment is 31 → 8, 32 → 4, and 33 → 5.
            int serviceType = "31".equals(type) ? 8 : "32".equals(type) ? 4 : 5;
            bundle.putInt("parameter_key1", serviceType);
            bundle.putString("parameter_key2", data.getMessageId());
            return buildContainerIntent(context, SosDetailFragment.class.getCanonicalName(), bundle, fromPush);

        } else if ("37".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("parameter_key1", data.getFeedbackId());
            return buildContainerIntent(context, FeedbackDetailFragment.class.getCanonicalName(), bundle, fromPush);
        } else if ("41".equals(type)) {
            return buildNativeMessageIntent(context, data.getNativePageVO(), fromPush);
        } else {
            // Fallback target: MainActivity on its message tab. The sub-tab event is posted while
            // the intent is being built, before any activity starts, and no event is posted when
            // data is null.
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("parameter_key0", "msg");
            if (data != null && ("1".equals(type) || "10".equals(type) || "12".equals(type) ||
                    "16".equals(type) || "131".equals(type))) {
                XEventBus.post("event_msg_tab", "alarm");
            } else if (data != null && "13".equals(type)) {
                XEventBus.post("event_msg_tab", "home");
            } else if (data != null) {
                XEventBus.post("event_msg_tab", "system");
            }
            return intent;
        }
    }

    public static Intent buildNativeMessageIntent(Context context, String nativePageData, boolean fromPush) {
        // Returns null when the JSON is empty, parses to null, lacks clickEvent, or clickEvent is
        // outside 1–5.
        if (TextUtils.isEmpty(nativePageData)) return null;
        NativePageVO data = GsonUtils.fromJson(nativePageData, NativePageVO.class);
        if (data == null)
            return null;
        String clickEvent = data.getClickEvent();
        if (clickEvent == null)
            return null;
        switch (clickEvent) {
            case "1":
            case "2":
                Bundle bundle401 = new Bundle();
                // Friend-notice list arguments: a localized title, a true flag, the number 3 and
                // the source tag "message_home", under the keys FriendNoticeFragment reads.
                bundle401.putString("parameter_key0", StringUtils.getString(2131888073));
                bundle401.putBoolean("parameter_key2", true);
                bundle401.putInt("parameter_key3", 3);
                bundle401.putString("parameter_key4", "message_home");
                return buildContainerIntent(context, FriendNoticeFragment.class.getCanonicalName(), bundle401, fromPush);
            case "3":
            case "4":
                //自动续费详情页面
                Intent intent43 = new Intent(context, AutoRenewalDetailActivity.class);
                intent43.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The subscription id comes from the NativePageVO JSON, not from ExtrasBean as in
                // buildExtrasIntent's type 26.
                intent43.putExtra("parameter_key0", data.getSubscriptionId());
                return intent43;
            case "5":
                //跳转到增值服务页面
                Intent intent45 = new Intent(context, ExtraServiceActivity.class);
                intent45.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The same extras as buildNativePageIntent's clickEvent 2: the device id from the
                // VO and 0 for parameter_key2.
                intent45.putExtra("parameter_key1", data.getDeviceId());
                intent45.putExtra("parameter_key2", 0);
                return intent45;
            default:
                break;
        }
        return null;
    }

    public static Intent buildNativePageIntent(Context context, String nativePageData, boolean fromPush) {
        // clickEvent codes 1–8 each map to one screen, and any other value returns null, so the
        // caller starts nothing.
        if (TextUtils.isEmpty(nativePageData)) return null;
        NativePageVO data = GsonUtils.fromJson(nativePageData, NativePageVO.class);
        if (data == null) return null;
        String clickEvent = data.getClickEvent();
        if (clickEvent == null)
            return null;
        switch (clickEvent) {
            case "1":
                //H5页面
                if (TextUtils.isEmpty(data.getClickUrl()))
                    return null;
                Intent intent1 = new Intent(context, WebActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    intent1.putExtra("url", appendTokenParams(URLDecoder.decode(data.getClickUrl(), "UTF-8")));
                } catch (Exception e) {
                    intent1.putExtra("url", appendTokenParams(data.getClickUrl()));
                }
                intent1.putExtra("parameter_key1", true);
                return intent1;
            case "2":
                Intent intent2 = new Intent(context, ExtraServiceActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("parameter_key1", data.getDeviceId());
                intent2.putExtra("parameter_key2", 0);
                return intent2;
            case "3":
                // Unlike push types 34–36, this opens ReportFragment with no bundle and so no
                // circle id.
                return buildContainerIntent(context, ReportFragment.class.getCanonicalName(), null, fromPush);
            case "4":
                //创建提醒
                Intent intent4 = new Intent(context, LocationRemindActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.putExtra("parameter_key0", data.getCircleId());
                return intent4;
            case "5":
                Intent intent5 = new Intent(context, PhoneTripRecordActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent5.putExtra("parameter_key1", data.getDeviceId());
                // The trip-record screen gets the device id plus the fixed values 1 and 0 for
                // parameter_key2 and parameter_key3.
                intent5.putExtra("parameter_key2", 1);
                intent5.putExtra("parameter_key3", 0);
                return intent5;
            case "6":
                //跳转到创建群组
                return buildContainerIntent(context, CreateGroupFragment.class.getCanonicalName(), null, fromPush);
            case "7":
                //跳转到紧急求助页面
                Intent intent = new Intent(context, EmergencyHelpActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            case "8":
                //签到
                return buildContainerIntent(context, CheckInFragment.class.getCanonicalName(), null, fromPush);
        }
        return null;
    }

    public static Intent buildContainerIntent(Context context, String className, Bundle bundle, boolean fromPush) {
        // ContainerActivity reads the fragment class name from parameter_key0 and its arguments
        // bundle (possibly null) from parameter_key1, and always gets true for parameter_key2.
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("parameter_key0", className);
        intent.putExtra("parameter_key1", bundle);
        intent.putExtra("parameter_key2", true);
        // Without fromPush no task flags are set, so the caller must start this intent from an
        // Activity context, since Android requires NEW_TASK to start an activity from elsewhere.
        if (fromPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent buildCircleDetailIntent(Context context, String circleId, String uid) {
        // Unlike buildContainerIntent, this always sets the task flags and leaves out
        // parameter_key2.
        Bundle bundle = new Bundle();
        bundle.putString("parameter_key0", circleId);
        bundle.putString("parameter_key1", uid);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("parameter_key0", ReminderListFragment.class.getCanonicalName());
        intent.putExtra("parameter_key1", bundle);
        return intent;
    }

    public static String[] getDefaultLabels2() {
        // A new two-element array of localized labels on each call.
        return new String[]{StringUtils.getString(2131886855), StringUtils.getString(2131886617)};
    }

    public static String getMotionText(Device device) {
        String motionText = "";
        // An empty string stands for "no text" in every branch, including a missing device or
        // status, an offline device, and scene types 14, 16 and 17.
        if (device == null)
            return motionText;

        int sceneType = device.getSceneType();
        if (16 == sceneType || 17 == sceneType || 14 == sceneType) {
            return "";
        } else if (1 == sceneType) {
            DeviceStatus status = device.getCarStatusVo();
            if (status == null)
                return "";
            if (!isOnlineDevice(device))
                return motionText;
            // Scene type 1 shows the state text for whatever motion code the status holds.
            motionText = StatusText.INSTANCE.getStateText(status.getCarMotionStatus());
            // Guards against getStateText returning null or the literal text "null".
            if (motionText == null || motionText.equals("null")) {
                motionText = "";
            }
            return motionText;
        } else {
            DeviceStatus status = device.getCarStatusVo();
            if (status == null)
                return "";
            if (!isOnlineDevice(device))
                return motionText;
            // Other scenes know two codes. Moving (1) appends the speed and "km/h" only when speed
            // is positive; stationary (2) appends how long ago staticTime was. Any other code
            // yields "".
            if (1 == status.getCarMotionStatus()) {
                motionText = StatusText.INSTANCE.getStateText(1);
                if (status.getSpeed() > 0)
                    motionText += status.getSpeed() + "km/h";
            } else if (2 == status.getCarMotionStatus()) {
                motionText = StatusText.INSTANCE.getStateText(2);

                //静止时间
                String staticTimeText = DateUtils.formatElapsedSince(status.getStaticTime());
                if (!StringUtils.isEmpty(staticTimeText))
                    motionText += staticTimeText;
            }
            return motionText;
        }
    }

    public static void bindOnlineStatus(DeviceStatus status, TextView tvOnline) {
        // A null status leaves the view as it was, neither shown nor hidden.
        if (status == null)
            return;
        tvOnline.setVisibility(View.VISIBLE);
        // Only the value 1 counts as online; anything else shows the offline label.
        if (status.getOnline() == 1) {
            setOnlineStyle(tvOnline);
            tvOnline.setText(StringUtils.getString(2131888242));
        } else {
            long offlineTime = status.getOfflineTime();
            String offTxt = StringUtils.getString(2131888234);
            // The elapsed-time suffix is added only for a positive offlineTime, e.g. label " ("
            // elapsed text ")"; otherwise just the label shows.
            if (offlineTime > 0)
                tvOnline.setText(offTxt + " (" + DateUtils.formatElapsedSince(offlineTime) + ")");
            else
                tvOnline.setText(offTxt);
            setOfflineStyle(tvOnline);
        }
    }

    public static void setOnlineStyle(TextView tvOnline) {
        // Sets a left-side status icon and the text color; setOnlineStyle and setOfflineStyle
        // differ only in those two resources.
        Drawable drawable = ResourceUtils.getDrawable(2131232984);
        tvOnline.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvOnline.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(2131099860));
    }

    public static void setOfflineStyle(TextView tvOnline) {
        Drawable drawable = ResourceUtils.getDrawable(2131232986);
        tvOnline.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvOnline.setTextColor(com.blankj.utilcode.util.ColorUtils.getColor(2131099915));
    }

    public static boolean isOnlineDevice(Device device) {
        // Scene type 1 counts as online without looking at the status. Other devices need a status
        // whose online flag is exactly 1.
        if (device == null)
            return false;
        if (device.getSceneType() == 1)
            return true;
        if (device.getCarStatusVo() == null)
            return false;
        return 1 == device.getCarStatusVo().getOnline();
    }

    /**
     * 设备服务状态：1、2 或 3，设备为空时返回 -1
     */
    public static int getServiceState(Device device) {
        // Returns -1 for no device. Otherwise it returns 1, 2 or 3, worked out from the stored
        // phone status for scene 1, or from the device's own fields for other scenes.
        if (device == null)
            return -1;
        int sceneType = device.getSceneType();
        int serviceStatus = device.getServiceStatus();
        int expired = device.getExpired();
        if (1 == sceneType) {
            // Scene 1 ignores the device's own fields: a stored phone status of 1 gives 2, 2 gives
            // 1, and anything else gives 3.
            int phoneStatus = AppStore.Companion.getPhoneServiceStatus();
            if (1 == phoneStatus)
                return 2;
            if (2 == phoneStatus)
                return 1;
            return 3;
        }
        if (device.getSceneType() == 17 || device.getSceneType() == 16) {
            // For scenes 16 and 17 this writes into the Device object itself, so anyone else
            // holding the same instance sees the changed values.
            device.setServiceStatus(1);
            device.setExpired(0);
        }
        // serviceStatus 1 gives 3 when expired is 1 and 1 otherwise; any other serviceStatus gives
        // 2.
        if (1 == serviceStatus) {
            if (1 == expired)
                return 3;
            return 1;
        }
        return 2;
    }

    public static boolean isOffline(Device device) {
        // Not the inverse of isOnlineDevice: scene 1 gets no special case, a missing status counts
        // as offline, and online values other than 0 or 1 count as neither.
        if (device == null || device.getCarStatusVo() == null)
            return true;
        return device.getCarStatusVo().getOnline() == 0;
    }

    public static boolean alwaysTrue(boolean value) {
        // Returns true whatever value is passed.
        return true;
    }

    /**
     * 检测网络
     */
    public static void checkNetwork() {
        // Only warns with a toast; callers go on with their request either way.
        if (!NetworkUtils.isConnected()) {
            AppHelper.showToast(StringUtils.getString(2131888277));
        }
    }

    /**
     * 绑定设备状态
     *
     * @param device 设备
     * @param view   显示状态的控件
     */
    public static void bindDeviceStatus(Device device, TextView view) {
        // Returns without touching the view when either argument is null. Any exception during
        // binding is logged and swallowed.
        if (device == null || view == null)
            return;
        try {
            DeviceStatus deviceStatus = device.getCarStatusVo();
            int sceneType = device.getSceneType();
            // The view is hidden first, so branches that show nothing leave it hidden, e.g. scene
            // 16 with a status, or bindOnlineStatus given a null status.
            view.setVisibility(View.GONE);
            if (16 == sceneType || 17 == sceneType) {
                // Scenes 16 and 17 without a status show a fixed label in the offline style; scene
                // 17 with a status falls through to the normal online binding.
                if (deviceStatus == null) {
                    view.setVisibility(View.VISIBLE);
                    view.setText(StringUtils.getString(2131888213));
                    setOfflineStyle(view);
                } else if (17 == sceneType) {
                    bindOnlineStatus(deviceStatus, view);
                }
            } else {
                bindOnlineStatus(deviceStatus, view);
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        }
    }

    public static boolean isCharging(Device device) {
        if (device == null)
            return false;
        // listType 0 means the phone itself, so its own charging state is read from the system
        // battery broadcast.
        if (device.getListType() == 0)
            return isPhoneCharging();

        if (device.getCarStatusVo() == null)
            return false;
        String charge;
        // The key depends on the status object's own sceneType, not the device's. Charging needs
        // the value "1" and an online device, so an offline device charging reads false.
        if (device.getCarStatusVo().getSceneType() == 1)
            charge = getExDataValue(device.getCarStatusVo().getExData(), "electricStatus");
        else
            charge = getExDataValue(device.getCarStatusVo().getExData(), "terminalChargingStatus");
        return TextUtils.equals(charge, "1") && isOnlineDevice(device);//充电中且在线
    }

    public static int getBatteryLevel(Device device) {
        // Returns -1 when the level is unknown. A phone (listType 0) reports its own battery
        // percent.
        if (device != null) {
            if (device.getListType() == 0)
                return AppHelper.getBatteryPercent();

            if (device.getCarStatusVo() != null) {
                String battery = getExDataValue(device.getCarStatusVo().getExData(), "power");
                // Integer.parseInt is not guarded here, so a non-numeric power value throws
                // NumberFormatException to the caller.
                if (!TextUtils.isEmpty(battery))
                    return Integer.parseInt(battery);
            }
        }
        return -1;
    }

    /**
     * 解析exData中指定字段的值
     * <p>
     * 例如 exData = “power=0;”
     * getExDataValue(exData,"power") = 0;
     *
     * @param exData 原始exData
     * @param k      key
     * @return 相关value
     */
    public static String getExDataValue(String exData, String k) {
        // Returns "" for empty input or a missing key. In "lev=1;v=3850;" with key "v", both
        // segments contain "v", but only "v=3850" has "v" before its "=", so the result is "3850".
        if (TextUtils.isEmpty(exData) || TextUtils.isEmpty(k))
            return "";
        String str = "";
        String[] split = exData.split(";");
        if (split != null && split.length > 0) {
            for (String s : split) {
                // contains() is only a quick pre-filter; the exact key test against es[0] is the
                // real match.
                if (s.contains(k)) {
                    String[] es = s.split("=");
                    if (es != null && es.length > 1 && TextUtils.equals(es[0], k)) {
                        // A later matching segment overwrites an earlier one, so the last wins.
                        // Only the text between the first and second "=" is kept, so "k=a=b"
                        // yields "a".
                        str = es[1];
                    }
                }
            }
        }
        return str;
    }

    public static int getIconRes(int carType) {
        // carType 31 gets one icon resource, and every other value the other.
        return 31 == carType ? 2131232010 : 2131232104;
    }

    public static int getPlaceholderRes(int carType) {
        // The same resource comes back for every carType.
        return 2131230898;
    }

    public static int getCarIconRes(Device device) {
        // Same mapping as getIconRes, read from the device; a null device throws
        // NullPointerException.
        return 31 == device.getCarType() ? 2131232010 : 2131232104;
    }

    public static boolean isPhoneDevice(Device device) {
        if (device != null) {
            // The phone itself needs both scene type 1 and listType 0.
            int sceneType = device.getSceneType();
            return 1 == sceneType && device.getListType() == 0;
        }
        return false;
    }

    public static String getVoltageText(Device device) {
        if (device != null) {
            // "-1" is the string returned for a phone (listType 0), a missing status or a missing
            // value.
            if (device.getListType() == 0)
                return "-1";
            if (device.getCarStatusVo() != null) {
                String exData = device.getCarStatusVo().getExData();
                String power = getExDataValue(exData, "v");
                if (!TextUtils.isEmpty(power)) {
                    // The raw value is divided by 1000, so "v=3850" becomes 3.85 before
                    // FormatUtils.formatDecimal formats it and "V" is added. A non-integer value
                    // makes parseInt throw.
                    double batVlo = Integer.parseInt(power) / 1000.00;
                    return StringUtils.format("%sV", FormatUtils.formatDecimal(batVlo));
                }
            }
        }
        return "-1";
    }

    /**
     * 获取手机电量
     */
    public static int getBatteryPercent() {
        // Reads the percentage capacity property from the system BatteryManager through the
        // application context.
        BatteryManager bm = (BatteryManager) MyApplication.instance.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static void openAppStore(Context context) {
        // When LocaleHelper reports a non-Chinese locale, the store web page for this package id
        // opens directly.
        if (LocaleHelper.INSTANCE.isNotChinese()) {
            Uri uri = Uri.parse(StringUtils.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
            return;
        }
        String packName = context.getPackageName();
        // For the brands checked through RomUtils and Build.BRAND, the market: scheme is tried
        // first. ActivityNotFoundException means no app handles it, so the web detail page opens
        // instead; other brands go straight to that page.
        if (com.blankj.utilcode.util.RomUtils.isHuawei() || Build.BRAND.equalsIgnoreCase("HONOR") || com.blankj.utilcode.util.RomUtils.isXiaomi()
                || com.blankj.utilcode.util.RomUtils.isOppo() || com.blankj.utilcode.util.RomUtils.isVivo()) {
            try {
                Uri uri = Uri.parse("market://details?id=" + packName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                openQqStore(context);
            }
        } else {
            openQqStore(context);
        }
    }

    public static void openQqStore(Context context) {
        // Opens a web app-detail page for this package in whatever app handles ACTION_VIEW.
        Uri uri = Uri.parse(StringUtils.format("https://sj.qq.com/appdetail/%s", context.getPackageName()));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    public static void showToast(String value) {
        // The top activity is only needed to inflate the layout. With no activity on top, no toast
        // is shown at all.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        ViewToastSimpleBinding toastSimpleBinding = ViewToastSimpleBinding.inflate(LayoutInflater.from(activity), null, false);
        toastSimpleBinding.tvContent.setText(value);
        // A custom centered view replaces the default toast text.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(toastSimpleBinding.getRoot());
    }

    public static void showToastRes(int value) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        ViewToastSimpleBinding toastSimpleBinding = ViewToastSimpleBinding.inflate(LayoutInflater.from(activity), null, false);
        toastSimpleBinding.tvContent.setText(StringUtils.getString(value));
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(toastSimpleBinding.getRoot());
    }

    public static void showIconToast(Context context, String value, int resId) {
        // Unlike showToast, this inflates from the given context and always uses the short
        // duration.
        ViewToastBinding toastSimpleBinding = ViewToastBinding.inflate(LayoutInflater.from(context), null, false);
        toastSimpleBinding.ivIcon.setImageResource(resId);
        toastSimpleBinding.tvContent.setText(value);
        ToastUtils.make().setDurationIsLong(false).setGravity(Gravity.CENTER, 0, 0).show(toastSimpleBinding.getRoot());
    }

    public static void showToast(Context context, String value, int resId) {
        // Forwards to showIconToast with the same arguments.
        showIconToast(context, value, resId);
    }

    /**
     * 校验定位提供者是否开启
     */
    @SuppressLint("MissingPermission")
    public static boolean isProviderEnabled(LocationManager locationManager, String providerName) {
        if (locationManager == null)
            return false;
        try {
            // Exceptions from the system call, such as an unknown provider name, are printed and
            // reported as false.
            return locationManager.isProviderEnabled(providerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static LatLng[] getBoundingBox(LatLng center, double requestRadius) {
        // Returns an empty array for a null center, so callers must check the length before
        // reading the corners.
        if (center == null)
            return new LatLng[0];
        // The requested radius is scaled by 1.5. For 1000 m, radius is 1500, latRange is
        // 1500/111320 ≈ 0.013475°, and at latitude 60° (cos 0.5) lngRange is ≈ 0.02695°.
        double radius = requestRadius / 2.0 * 3;
        // 纬度方向上的范围大约为 radius / 111320
        double latRange = radius / 111320;
        // 求经度方向上的范围
        double lngRange = radius / (111320 * Math.cos(Math.toRadians(center.getLat())));
        double minLat = center.getLat() - latRange;
        double maxLat = center.getLat() + latRange;
        double minLng = center.getLon() - lngRange;
        double maxLng = center.getLon() + lngRange;

        // Index 0 is the south-west corner (min lat, min lng) and index 1 the north-east corner.
        return new LatLng[]{new LatLng(minLat, minLng), new LatLng(maxLat, maxLng)};
    }

    /**
     * 毫秒拆分为 天、小时、分钟、秒
     */
    public static int[] splitDuration(long timeInMillis) {
        // Sub-second remainders are dropped first. 90061000 ms becomes 90061 s, which splits into
        // 1 day, 1 hour, 1 minute and 1 second, in that order in the array.
        timeInMillis /= 1000;
        int seconds = (int) (timeInMillis % 60);
        int minutes = (int) ((timeInMillis / 60) % 60);
        int hours = (int) ((timeInMillis / (60 * 60)) % 24);
        int days = (int) (timeInMillis / (60 * 60 * 24));
        return new int[]{days, hours, minutes, seconds};
    }

    public static String formatTime(long timestamp) {
        // Without the time part, dates earlier this year show only month and day.
        return formatTimestamp(timestamp, false);
    }

    /**
     * 格式化时间
     *
     * @param timestamp     时间戳
     * @param includeTime   是否包括小时和分钟
     * @return 格式化后的时间字符串
     */
    public static String formatTimestamp(long timestamp, boolean includeTime) {
        // Non-positive timestamps give "".
        if (timestamp <= 0)
            return "";

        Date date = new Date(timestamp);
        Calendar now = Calendar.getInstance();
        Calendar messageTime = Calendar.getInstance();
        messageTime.setTime(date);

        // Today shows HH:mm, yesterday shows a localized label plus HH:mm, and other days this
        // year show MM/dd (with HH:mm if includeTime). Other years show yyyy/MM/dd. A future time
        // later today still counts as today.
        if (isSameDay(messageTime, now)) {
            // 今天的时间
            return com.blankj.utilcode.util.TimeUtils.date2String(date, "HH:mm");
        } else if (isYesterday(messageTime, now)) {
            // 昨天的时间
            return StringUtils.getString(2131889366) + " " + com.blankj.utilcode.util.TimeUtils.date2String(date, "HH:mm");
        } else if (messageTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // 当年的时间
            if (includeTime) {
                return com.blankj.utilcode.util.TimeUtils.date2String(date, "MM/dd") + " " + com.blankj.utilcode.util.TimeUtils.date2String(date, "HH:mm");
            } else {
                return com.blankj.utilcode.util.TimeUtils.date2String(date, "MM/dd");
            }
        } else {
            // 跨年的时间
            return com.blankj.utilcode.util.TimeUtils.date2String(date, "yyyy/MM/dd");
        }
    }

    public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // Compares year and day-of-year, so the time of day on either calendar does not matter.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isYesterday(Calendar messageTime, Calendar now) {
        Calendar yesterday = Calendar.getInstance();
        // Works on a copy so the caller's calendar is not moved. On the first day of a year, add
        // rolls back into the last day of the previous year, so the year check in isSameDay still
        // matches.
        yesterday.setTimeInMillis(now.getTimeInMillis());
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(messageTime, yesterday);
    }

    /**
     * 格式化时长
     *
     * @param timeSecond 时长（秒）
     */
    public static String formatDuration(long timeSecond) {
        // Non-positive durations give "".
        if (timeSecond <= 0)
            return "";
        // Over an hour, DateUtils formats the hour and minute parts. Exactly 3600 s goes to the
        // next branch and shows 60 minutes and 0 seconds.
        if (timeSecond > 60 * 60) {
            String hourStr = DateUtils.formatHours(timeSecond);
            String minuteStr = DateUtils.formatMinutes(timeSecond);
            return hourStr + StringUtils.getString(2131887136) + minuteStr + StringUtils.getString(2131888024);
        } else if (timeSecond > 60) {
            // 125 s gives 2 minutes and 5 seconds; the cast to long drops the fraction of the
            // minute.
            double minute = (double) timeSecond / 60;
            long seconds = timeSecond % 60;
            return (long) minute + StringUtils.getString(2131888024) + seconds + StringUtils.getString(2131888687);
        } else {
            // Up to and including 60 s, only seconds show, so 60 shows as 60 seconds, not 1
            // minute.
            return timeSecond + StringUtils.getString(2131888687);
        }
    }

    public static String formatTimeWithDate(long timestamp) {
        // Same rules as formatTime, but dates earlier this year also show HH:mm.
        return formatTimestamp(timestamp, true);
    }

    public static boolean hasBackgroundLocation() {
        LocationManager lm = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be on for both paths below.
        boolean isGpsEnable = AppHelper.isProviderEnabled(lm, LocationManager.GPS_PROVIDER);

        // Only when LocaleHelper reports a Chinese locale on Android 10 or later is the separate
        // background-location permission checked. Every other case falls back to the foreground
        // check.
        if (!LocaleHelper.INSTANCE.isNotChinese() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return isGpsEnable && EasyPermissions.hasPermissions(MyApplication.instance, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        return AppHelper.hasLocationPermission();
    }

    public static void startLocationListening() {
        // Each location update is handed to saveLocation.
        LocationTracker.getInstance().startUpdates(AppHelper::saveLocation);
    }

    public static void saveLocation(Location location) {
        // 本地缓存一下
        double[] bdLngLat = CoordinateTransform.wgs84ToBd09(location.getLongitude(), location.getLatitude());
        AppStore.Companion.setLastLatLng(new LatLng(bdLngLat[1], bdLngLat[0], location.getLatitude(), location.getLongitude()));
        AppStore.Companion.setLastLocation(location);
    }

    public static boolean isBootPermissionGranted() {
        // Reads a stored preference flag, not any system permission state.
        return PreferenceStore.INSTANCE.getBoolean("preference_permission_boot", false);
    }

    public static boolean hasLocationPermission() {
        LocationManager lm = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // True only when the GPS provider is on and both fine and coarse location are granted.
        return AppHelper.isProviderEnabled(lm, LocationManager.GPS_PROVIDER) &&
                EasyPermissions.hasPermissions(MyApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasCoarseLocation() {
        LocationManager lm = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        // Uses the network provider and coarse permission only, so it can be true while
        // hasLocationPermission is false.
        return AppHelper.isProviderEnabled(lm, LocationManager.NETWORK_PROVIDER) &&
                EasyPermissions.hasPermissions(MyApplication.instance, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isBluetoothReady() {
        // hasGPS holds the Bluetooth-enabled state reported by BleDeviceManager.
        boolean hasGPS = BleDeviceManager.getInstance().isBleEnabled();
        LocationManager lm = (LocationManager) MyApplication.instance.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnable = AppHelper.isProviderEnabled(lm, LocationManager.GPS_PROVIDER);
        boolean locationPermission = EasyPermissions.hasPermissions(MyApplication.instance, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // From API 31 the three Bluetooth runtime permissions are required; below that, the
        // location permissions stand in. The GPS provider must be on in both cases.
        boolean permission = Build.VERSION.SDK_INT >= 31
                ? EasyPermissions.hasPermissions(MyApplication.instance, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
                : locationPermission;
        return isGpsEnable && hasGPS && permission;
    }

    public static boolean hasFullLocationPermission() {
        // Also requires the app to be exempt from battery optimization.
        return hasBackgroundLocation() && isBatteryOptimizationIgnored();
    }

    public static boolean isBatteryOptimizationIgnored() {
        return BatteryUtils.isIgnoringBatteryOptimizations(MyApplication.instance);
    }

    public static float calcDistance(double lat1, double lng1, double lat2, double lng2) {
        // Uses the platform Location.distanceTo, which returns the distance in meters as a float;
        // the empty provider name is only a label.
        android.location.Location loc1 = new android.location.Location("");
        loc1.setLatitude(lat1);
        loc1.setLongitude(lng1);
        android.location.Location loc2 = new android.location.Location("");
        loc2.setLatitude(lat2);
        loc2.setLongitude(lng2);
        return loc1.distanceTo(loc2);
    }

    public static boolean hasActivityRecognition() {
        // The activity-recognition runtime permission exists only from Android 10, so older
        // versions always report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return EasyPermissions.hasPermissions(MyApplication.instance, Manifest.permission.ACTIVITY_RECOGNITION);
        }
        return true;
    }

    /** The bearing between two map points, as calcBearing computes it. */
    public static double calculateBearing(LatLng start, LatLng end) {
        // Same result as calcBearing; kept as a second entry point.
        return calcBearing(start, end);
    }

    public static double calcBearing(LatLng oldPos, LatLng newPos) {
        // 计算两点之间的方位角
        double lat1 = Math.toRadians(oldPos.getLat());
        double lon1 = Math.toRadians(oldPos.getLon());
        double lat2 = Math.toRadians(newPos.getLat());
        double lon2 = Math.toRadians(newPos.getLon());
        double deltaLon = lon2 - lon1;
        double y = Math.sin(deltaLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLon);
        double calBearing = Math.atan2(y, x);
        // atan2 returns -180..180 degrees. Adding 360 and taking the remainder maps -90 to 270,
        // keeping results in 0 ≤ b < 360.
        return (Math.toDegrees(calBearing) + 360) % 360;
    }

    public static PosClient.Cancelable fetchAddress(LifecycleOwner lifecycleOwner, LatLng latLng, PairStringCallback callback) {
        // Same as resolveAddress.
        return resolveAddress(lifecycleOwner, latLng, callback);
    }

    public static PosClient.Cancelable resolveAddress(LifecycleOwner lifecycleOwner, LatLng latLng, PairStringCallback callback) {
        // Returned whenever no network request is made. It reports itself as already cancelled,
        // and cancelling it does nothing.
        PosClient.Cancelable noopCancelable = new PosClient.Cancelable() {
            @Override
            public void cancel() {
            }

            @Override
            public boolean isCanceled() {
                return true;
            }
        };
        if (callback == null) return noopCancelable;
        // A null or destroyed owner or a null callback get no callback at all; only the callback
        // case below reports something.
        if (lifecycleOwner != null && lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
            return noopCancelable;
        LifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
        // Both source values being 0 counts as "no location", and the callback gets the fallback
        // label for both texts.
        if (latLng != null && (latLng.getLatSource() != 0 || latLng.getLonSource() != 0)) {
            // 优先从缓存中取地址
            String cacheKey = latLng.getLatSource() + "_" + latLng.getLonSource();
            // A cache hit calls back synchronously, before this method returns.
            if (addressCache.containsKey(cacheKey) && addressCache.get(cacheKey) != null) {
                callback.onResult(addressCache.get(cacheKey).getAddress(), addressCache.get(cacheKey).getSimpleAddress());
                return noopCancelable;
            }
            // Single-element arrays let the lambdas and the listener share mutable state.
            // activeRef goes false once on cancel, and results arriving after that are dropped.
            boolean[] activeRef = {true};
            PosClient.Cancelable[] cancelableRef = new PosClient.Cancelable[1];
            LifecycleEventObserver[] lifecycleObserverRef = new LifecycleEventObserver[1];
            LifecycleEventObserver[] processLifecycleObserverRef = new LifecycleEventObserver[1];
            Runnable cleanup = () -> removeLifecycleObservers(lifecycleOwner, lifecycleObserverRef, processLifecycleObserverRef, processLifecycleOwner);
            Runnable cancelOnce = () -> cancelOnce(activeRef, cancelableRef, cleanup);
            if (lifecycleOwner != null) {
                // The owner's observer cancels on its ON_STOP or ON_DESTROY. The process observer
                // cancels when the whole app goes to the background, even if the owner is still
                // started.
                lifecycleObserverRef[0] = (source, event) -> runOnStopOrDestroy(cancelOnce, source, event);
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserverRef[0]);
            }
            processLifecycleObserverRef[0] = (source, event) -> runOnStop(cancelOnce, source, event);
            processLifecycleOwner.getLifecycle().addObserver(processLifecycleObserverRef[0]);

            PosClient.Cancelable posCancelable = PosClient.geo(latLng.getLatSource(), latLng.getLonSource(),
                    latLng.getLat(), latLng.getLon(), AppStore.Companion.getAccountCarId(), 109, new PosClient.OnGEOListener() {
                        @Override
                        public void onFail() {
                            // A failure reports the fallback label as both texts and drops any
                            // cache entry for this key, so the next request retries the network.
                            if (!activeRef[0]) return;
                            String addr = StringUtils.getString(2131888213);
                            callback.onResult(addr, addr);
                            getAddressCache().remove(cacheKey);
                            cleanup.run();
                        }

                        @Override
                        public void onSuccess(String address, String simpleAddress) {
                            // On success the callback runs first, then the cache is filled, and
                            // the observers are removed by cleanup.
                            if (!activeRef[0]) return;
                            callback.onResult(address, simpleAddress);
                            getAddressCache().put(cacheKey, new AddressBean(address, simpleAddress));
                            cleanup.run();
                        }
                    });
            cancelableRef[0] = posCancelable;
            // When PosClient returns no cancelable, the no-op one is returned instead of null.
            return posCancelable != null ? posCancelable : noopCancelable;
        } else {
            callback.onResult(StringUtils.getString(2131888213), StringUtils.getString(2131888213));
            return noopCancelable;
        }
    }

    public static Map getAddressCache() {
        // Returns the same shared map instance, not a copy; changes through it affect every
        // caller.
        return addressCache;
    }

    public static void runOnStopOrDestroy(Runnable action, LifecycleOwner source, Lifecycle.Event event) {
        // Used for the owner's lifecycle, so it also fires on destroy if stop was never seen.
        if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) action.run();
    }

    public static void runOnStop(Runnable action, LifecycleOwner source, Lifecycle.Event event) {
        // Used for the process lifecycle, where ON_STOP means the app has gone to the background.
        if (event == Lifecycle.Event.ON_STOP) action.run();
    }

    public static void cancelOnce(boolean[] activeRef, PosClient.Cancelable[] cancelableRef, Runnable cleanup) {
        // The flag check makes repeat calls no-ops, so the request is cancelled and observers
        // removed at most once.
        if (!activeRef[0]) return;
        activeRef[0] = false;
        PosClient.Cancelable cancelable = cancelableRef[0];
        if (cancelable != null) cancelable.cancel();
        cleanup.run();
    }

    public static void removeLifecycleObservers(LifecycleOwner lifecycleOwner,
                                                LifecycleEventObserver[] lifecycleObserverRef,
                                                LifecycleEventObserver[] processLifecycleObserverRef,
                                                LifecycleOwner processLifecycleOwner) {
        // Each slot is nulled after removal, so calling this again from success, failure or cancel
        // does nothing further.
        if (lifecycleOwner != null && lifecycleObserverRef[0] != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserverRef[0]);
            lifecycleObserverRef[0] = null;
        }
        if (processLifecycleObserverRef[0] != null) {
            processLifecycleOwner.getLifecycle().removeObserver(processLifecycleObserverRef[0]);
            processLifecycleObserverRef[0] = null;
        }
    }

    public static PosClient.Cancelable fetchCurrentAddress(LatLng latLng, PairStringCallback callback) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no FragmentActivity on top, the owner is null, and only the process-lifecycle
        // observer guards the request.
        return fetchAddress(activity instanceof FragmentActivity ? (FragmentActivity) activity : null, latLng, callback);
    }

    public static Triple<String, String, Boolean> splitHoursMinutes(int minutes) {
        // 135 gives ("2", "15", true) and 45 gives ("0", "45", false). Java division truncates
        // toward zero, so -75 gives "-1" and "-15".
        int hours = minutes / 60;
        int mins = minutes % 60;
        String hoursStr = String.valueOf(hours);
        String minsStr = String.valueOf(mins);
        Boolean hoursFlag = hours != 0;
        return new Triple<>(hoursStr, minsStr, hoursFlag);
    }

    public static boolean isPhoneCharging() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything.
        Intent batteryStatus = MyApplication.instance.registerReceiver(null, ifilter);
        if (batteryStatus == null)
            return false;
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // AC, USB and wireless count as charging; any other EXTRA_PLUGGED value, including the -1
        // default, does not.
        return plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                plugged == BatteryManager.BATTERY_PLUGGED_USB ||
                plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    public static Bitmap createQrCode(String str, int width, int height) {
        try {
            // Null or empty text gives null without calling the encoder.
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // UTF-8 lets non-ASCII text encode. Encoder errors, including non-positive sizes, are
            // caught below and return null.
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hst);
            int[] rawData = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // matrix.get takes (x, y), so j is the column and i the row. Pixels are stored
                    // row by row, opaque black for set modules and opaque white otherwise.
                    if (matrix.get(j, i)) {
                        rawData[i * width + j] = 0xff000000;
                    } else {
                        rawData[i * width + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(rawData, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return null;
    }

    public static int getAccentColor(int i) {
        // Returns the same color resource whatever i is.
        return ContextCompat.getColor(MyApplication.instance, 2131099852);
    }

    public static boolean hasPermissions(@NonNull String[] perms) {
        // Checks every permission in perms against the application context.
        return EasyPermissions.hasPermissions(MyApplication.instance, perms);
    }

    public static String appendTokenParams(String url) {
        // Null or empty URLs give "". Without a token, the URL comes back unchanged, without lang
        // or appVersion either.
        if (TextUtils.isEmpty(url))
            return "";
        String passport = AccountManager.INSTANCE.getAccountToken();
        if (TextUtils.isEmpty(passport))
            return url;
        //兼容#，uri解析会忽略#后面的字符
        String target = "HASH_" + System.currentTimeMillis();
        return Uri.parse(url.replace("#", target))
                .buildUpon()
                .appendQueryParameter("token", passport)
                .appendQueryParameter("lang", LocaleHelper.INSTANCE.getLocaleTag())
                .appendQueryParameter("appVersion", com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .build().toString().replace(target, "#");
    }

    public static String appendLangVersion(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        //兼容#，uri解析会忽略#后面的字符
        String target = "HASH_" + System.currentTimeMillis();
        // Same '#' handling as appendTokenParams, adding only language and app version, with no
        // token check.
        return Uri.parse(url.replace("#", target))
                .buildUpon()
                .appendQueryParameter("lang", LocaleHelper.INSTANCE.getLocaleTag())
                .appendQueryParameter("appVersion", com.blankj.utilcode.util.AppUtils.getAppVersionName())
                .build().toString().replace(target, "#");
    }

    public static String appendQueryParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url))
            return "";
        //兼容#，uri解析会忽略#后面的字符
        String target = "HASH_" + System.currentTimeMillis();
        // Same '#' handling; appendQueryParameter encodes the key and value.
        return Uri.parse(url.replace("#", target))
                .buildUpon()
                .appendQueryParameter(key, value)
                .build().toString().replace(target, "#");
    }

    public static String getCurrencySymbol(int priceType) {
        // Picked from the locale alone; priceType does not change the result.
        if (LocaleHelper.INSTANCE.isNotChinese()) {
            return "$";
        } else {
            return "￥";
        }
    }

    public static String getResourceUri(int resId) {
        // Builds an android.resource URI from the package, type and entry names. An unknown id
        // makes Resources throw NotFoundException.
        Resources r = MyApplication.instance.getResources();
        return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + r.getResourcePackageName(resId)
                        + '/' + r.getResourceTypeName(resId) + '/' + r.getResourceEntryName(resId)
        ).toString();
    }

    public static boolean isNavBarHidden(String clickUrl) {
        String[] split;
        String value = "";
        // Reads the value after the first "navBar=" up to the next '&' or '#'. "x?navBar=0&a=1"
        // gives "0" and so true; a missing key, or a value like "01", gives false.
        if (!TextUtils.isEmpty(clickUrl) && clickUrl.contains("navBar")
                && (split = clickUrl.split("navBar=")).length > 1) {
            value = split[1].split("[&#]")[0];
        }
        return Objects.equals(value, "0");
    }

    public static void postDeviceRisk(String hasRisk) {
        // Sent as the password dialog's callback in showHomePopup, undoing the TRUE posted when
        // that dialog opened.
        XEventBus.post("event_device_risk", Boolean.FALSE);
    }

    public static double calcSlope(com.baidu.mapapi.model.LatLng latLng1, com.baidu.mapapi.model.LatLng latLng2) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE marks a north-south line.
        if (latLng2.longitude == latLng1.longitude) {
            return Double.MAX_VALUE;
        } else {
            //斜率公式
            return (latLng2.latitude - latLng1.latitude) / (latLng2.longitude - latLng1.longitude);
        }
    }

    /**
     * 根据两点连线的斜率计算旋转角度
     */
    public static double getRotateAngle(LatLng start, LatLng end) {
        // The result is degrees measured from north, positive counter-clockwise, so east is -90
        // and west is 90.
        com.baidu.mapapi.model.LatLng endPoint = new com.baidu.mapapi.model.LatLng(end.getLat(), end.getLon());
        com.baidu.mapapi.model.LatLng startPoint = new com.baidu.mapapi.model.LatLng(start.getLat(), start.getLon());
        double slope = calcSlope(startPoint, endPoint);
        // North-south lines: heading north gives 0 and anything else 180, including identical
        // points.
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0.0;
            }
            return 180.0;
        }
        // East-west lines: heading east gives -90 and west gives 90.
        if (slope == 0.0) {
            if (endPoint.longitude > startPoint.longitude) {
                return -90.0;
            }
            return 90.0;
        }
        // dLat·slope has the sign of dLon, so 180 is added when heading west. From (0,0), end
        // (1,1) gives 45 - 90 = -45; end (1,-1) gives slope -1 and offset 180, so -45 + 180 - 90 =
        // 45.
        float offset = (endPoint.latitude - startPoint.latitude) * slope < 0.0 ? 180.0F : 0.0F;
        return Math.atan(slope) / 3.141592653589793 * 180.0 + offset - 90.0;
    }

    public static void reportStartActivity(String tag) {
        // Fire-and-forget report of the tag; the response and failures are ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("type", tag);
        PosClient.getPosUrl().startActivity(params)
                .enqueue(new Callback<BaseResponse<DataBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<DataBean>> call, Response<BaseResponse<DataBean>> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<DataBean>> call, Throwable t) {

                    }
                });
    }

    public static void uploadOaid(Context context) {
        // Skips everything once an id has been stored.
        if (!TextUtils.isEmpty(PreferenceStore.INSTANCE.getString("key_device_oaid")))
            return;
        DeviceID.getOAID(context, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                // The id is stored before the upload, so a failed upload is not retried by later
                // calls. The value is sent under the key "idfa".
                PreferenceStore.INSTANCE.putString("key_device_oaid", result);
                Map<String, Object> params = new HashMap<>();
                params.put("idfa", result);
                PosClient.getPosUrl().boot(params).enqueue(new Callback<BaseResponse<DataBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<DataBean>> call,
                                           @NonNull Response<BaseResponse<DataBean>> response) {

                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<DataBean>> call, @NonNull Throwable t) {

                    }
                });
            }

            @Override
            public void onOAIDGetError(Exception error) {
                com.apkfuns.logutils.LogUtils.d("OAID/AAID: " + error.getMessage());
            }
        });
    }

    public static List<MachineChannel> getMachineChannels(Device device, int type) {
        if (device == null)
            return null;
        String storeKey = "preference_monitor_channel";
        if (type == 2) {
            storeKey = "preference_playback_channel";
        }
        String str = PreferenceStore.INSTANCE.getString(storeKey);
        // Returns null, not an empty list, when nothing is stored.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return (List<MachineChannel>) GsonUtils.fromJson(str, new TypeToken<List<MachineChannel>>() {
        }.getType());
    }

    public static void saveChannels(Device device, List<MachineChannel> list, int type) {
        if (device == null)
            return;
        // Uses the same type-only key as getMachineChannels, so saving replaces the list for every
        // device.
        String storeKey = "preference_monitor_channel";
        if (type == 2) {
            storeKey = "preference_playback_channel";
        }
        PreferenceStore.INSTANCE.putString(storeKey, GsonUtils.toJson(list));
    }

    public static String getWifiName(Device device) {
        String wifi = "";
        // An empty or missing wifiName falls back to a localized label that differs for the phone
        // itself and for other devices.
        if (device != null && device.getCarStatusVo() != null) {
            String val = AppHelper.getExDataValue(device.getCarStatusVo().getExData(), "wifiName");
            wifi = TextUtils.isEmpty(val) ? "" : val;
        }
        if (TextUtils.isEmpty(wifi)) {
            wifi = AppHelper.isPhoneDevice(device) ? StringUtils.getString(2131888211) : StringUtils.getString(2131889049);
        }
        return wifi;
    }

    public static String extractDay(String s) {
        // Takes the text between "月" and "日": "3月15日" gives "15". Input without "月" gives "".
        if (!TextUtils.isEmpty(s)) {
            String[] split = s.split("日");
            if (split.length > 0) {
                String current = split[0];
                if (!TextUtils.isEmpty(current)) {
                    split = current.split("月");
                    if (split.length > 1) {
                        return split[1];
                    }
                }
            }
        }
        return "";
    }

    public static String extractMonth(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Returns the text before the first "月": "3月15日" gives "3". Input without "月" comes
            // back whole.
            String[] split = s.split("月");
            if (split.length > 0) {
                return split[0];
            }
        }
        return "";
    }

    public static String getWeekdayName(Date date) {
        // The array runs from index 0 for Calendar.SUNDAY to 6 for SATURDAY, matching DAY_OF_WEEK
        // minus 1.
        String[] weekdays = {
                StringUtils.getString(2131889016),
                StringUtils.getString(2131888036),
                StringUtils.getString(2131889219),
                StringUtils.getString(2131889332),
                StringUtils.getString(2131889055),
                StringUtils.getString(2131887037),
                StringUtils.getString(2131888652)
        };
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0; // 防止越界
        }
        return weekdays[dayOfWeek];
    }

    public static String formatEndOfDay(Date date) {
        if (date == null) {
            return "";
        } else {
            // Uses the default time zone, and Locale.US keeps the digits ASCII; the end-of-day
            // time is appended as fixed text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return sdf.format(date) + " 23:59:59";
        }
    }

    public static String formatStartOfDay(Date date) {
        if (date == null) {
            return "";
        } else {
            // Same format as formatEndOfDay with midnight appended.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return sdf.format(date) + " 00:00:00";
        }
    }

    public static String formatDayLabel(Date value) {
        // Today and yesterday get localized labels; any other day shows MM/dd with no year.
        if (com.blankj.utilcode.util.TimeUtils.isToday(value))
            return StringUtils.getString(2131889113);
        if (DateUtils.isYesterday(value))
            return StringUtils.getString(2131889366);
        return com.blankj.utilcode.util.TimeUtils.date2String(value, "MM/dd");
    }

    public static String formatStepCount(String exData) {
        try {
            // "-" stands for a missing or unparsable step count.
            String stepNumber = AppHelper.getExDataValue(exData, "stepNumber");
            if (TextUtils.isEmpty(stepNumber))
                return "-";
            long count = Long.parseLong(stepNumber);
            // 12345 becomes 1.2345 before formatDecimal and gets "w"; 2500 becomes 2.5 with "k".
            // Exactly 10000 takes the "k" branch, and 1000 or less shows the raw text.
            if (count > 10000) {
                return FormatUtils.formatDecimal((double) count / 10000) + "w";
            } else if (count > 1000) {
                return FormatUtils.formatDecimal(Double.valueOf((double) count / 1000)) + "k";
            } else {
                return stepNumber;
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        }
        return "-";
    }

    public interface DateSelectListener {
        /**
         * Receives the picked date as MM/dd/yyyy.
         */
        void onDateSelected(String dateStr);
    }

    public static class MaxLengthInputFilter implements InputFilter {
        /**
         * Counted in UTF-16 chars, so an emoji made of a surrogate pair uses two.
         */
        public final int maxLength;

        public MaxLengthInputFilter(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 计算还可输入的长度
            int keep = maxLength - (dest.length() - (dend - dstart));
            // A full field rejects the input and shows a toast; returning "" inserts nothing.
            if (keep <= 0) {
                AppHelper.showToast(StringUtils.getString(2131887308));
                return ""; // 超过最大长度，不允许输入
            } else if (keep >= end - start) {
                // Returning null tells the framework to accept the source unchanged.
                return null; // 输入内容合法，不需要修改
            } else {
                keep += start;
                // 检查是否是高代理对字符
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep); // 截取输入内容
            }
        }
    }

    public static void setBlurredText(TextView tvText, String secret) {
        // Empty text or a null view leaves the view untouched.
        if (StringUtils.isEmpty(secret))
            return;
        if (tvText == null)
            return;
        SpannableString spannableString = new SpannableString(secret);
        // 设置模糊蒙层效果
        MaskFilterSpan maskFilterSpan = new MaskFilterSpan(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        // Blurs the whole string with radius 10 in NORMAL style.
        spannableString.setSpan(maskFilterSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvText.setText(spannableString);
    }

    public static String maskPhone(String value) {
        // Only exactly 11 characters are masked: "12345678901" becomes "123****8901". Other
        // lengths come back unchanged.
        if (!TextUtils.isEmpty(value) && value.length() == 11)
            return value.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return value;
    }

    public static String maskEmail(String value) {
        if (value == null)
            return null;
        return value.replaceAll("(\\w{3})\\w*(@\\w+.\\w+)", "$1****$2");
    }

    public static String maskMobile(String value) {
        if (value == null)
            return null;
        // No length check: every run of 11 digits anywhere in the text is masked the same way as
        // in maskPhone.
        return value.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static void onDatePicked(DateSelectListener listener, DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        // month需要加1，因为DatePicker的月份从0开始
        String dateStr = String.format("%02d/%02d/%04d", selectedMonth + 1, selectedDay, selectedYear);
        if (listener != null)
            listener.onDateSelected(dateStr);
    }

    public static Bitmap decodeBase64Bitmap(String imageString) {
        // base64转bitmap
        try {
            if (TextUtils.isEmpty(imageString))
                return null;
            String image_data;
            // Drops a data-URI prefix up to the first comma. With no comma, indexOf gives -1, so
            // the whole string is decoded.
            image_data = imageString.substring(imageString.indexOf(",") + 1);
            byte[] decodedString = Base64.decode(image_data, Base64.DEFAULT);
            // Bad Base64 throws IllegalArgumentException, caught below; bytes that are not an
            // image make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception exception) {
            com.apkfuns.logutils.LogUtils.d(exception.getMessage());
        }
        return null;
    }

    public static ExtrasBean getPendingInviteExtras() {
        // Nothing is read until the user-agreement flag is set; its default is true only when
        // LocaleHelper reports a non-Chinese locale.
        if (!PreferenceStore.INSTANCE.getBoolean("user_agree", LocaleHelper.INSTANCE.isNotChinese()))
            return null;
        String clip = com.blankj.utilcode.util.ClipboardUtils.getText().toString();
        // Clipboard text must start with "invitecode^" and contain a "$" after the start. Both
        // markers are stripped and the rest is parsed as JSON; the clipboard itself is not
        // cleared.
        if (!TextUtils.isEmpty(clip) && clip.startsWith("invitecode^") && clip.lastIndexOf("$") > 0) {
            String deepParam = clip.replace("invitecode^", "").replace("$", "");
            try {
                return JSON.parseObject(deepParam, ExtrasBean.class);
            } catch (Exception e) {
                com.apkfuns.logutils.LogUtils.d(e.getMessage());
                return null;
            }
        }
        if (!TextUtils.isEmpty(AppStore.Companion.getSessionId())) {
            // The stored session id is read when the clipboard has no invite. It is cleared only
            // after a successful parse, so a bad value stays stored.
            String deepParam = AppStore.Companion.getSessionId().replace("invitecode^", "").replace("$", "");
            try {
                ExtrasBean extras = JSON.parseObject(deepParam, ExtrasBean.class);
                AppStore.Companion.setSessionId(null);
                return extras;
            } catch (Exception e) {
                com.apkfuns.logutils.LogUtils.d(e.getMessage());
                return null;
            }
        }
        return null;
    }

    public static int mapCode(int serverCode, int unsupport) {
        // Server codes 0 and 1 give -11, code 3 gives -10, and anything else gives the caller's
        // fallback.
        switch (serverCode) {
            case 0:
            case 1:
                return -11;
            case 3:
                return -10;
            default:
                return unsupport;
        }
    }

    public static int mapDisplayType(int type, int subType) {
        // Type checks win over subType. Types 12 and 22 give 18, and 1, 14, 16 and 17 give
        // negative codes. Otherwise a subType from 17 to 21 passes through, and anything else
        // gives 17.
        if (type == 1)
            return -1;
        if (type == 12)
            return 18;
        if (type == 14)
            return -4;
        if (type == 22)
            return 18;
        if (type == 16)
            return -3;
        if (type == 17)
            return -2;
        if (subType >= 17 && subType <= 21)
            return subType;
        return 17;
    }

    public static void uploadPosition3() {
        // Skipped without a token, for plain customers, or outside here mode.
        if (TextUtils.isEmpty(AccountManager.INSTANCE.getAccountToken()) ||
                AccountManager.INSTANCE.isPlainCustomer() || !AccountManager.INSTANCE.isHereMode())
            return;
        Map<String, Object> params = new HashMap<>();
        params.put("token", AccountManager.INSTANCE.getAccountToken());
        params.put("imei", AccountManager.INSTANCE.getImei());
        params.put("pointDt", com.blankj.utilcode.util.TimeUtils.getNowString());
        params.put("pointType", 7);
        params.put("electricQuantity", AppHelper.getBatteryPercent());
        // The stepNumber field is filled from AppStore's unread count.
        params.put("stepNumber", AppStore.Companion.getUnreadCount());
        String ssid = NetworkUtils.getSSID();
        // An SSID containing "unknown", as Android reports when it is unavailable, is sent as "".
        params.put("wifiName", ssid.contains("unknown") ? "" : ssid);
        params.put("electricStatus", AppHelper.isPhoneCharging() ? 1 : 0);
        // 2 means background location, 1 foreground only, and 0 neither.
        params.put("posPermission", hasBackgroundLocation() ? 2 : hasLocationPermission() ? 1 : 0);
        // Coordinates, radius, altitude and direction are sent only when a last location has been
        // cached by saveLocation.
        if (AppStore.Companion.getLastLocation() != null) {
            params.put("lon", AppStore.Companion.getLastLocation().getLongitude());
            params.put("lat", AppStore.Companion.getLastLocation().getLatitude());
            params.put("signalStrength", AppStore.Companion.getLastLocation().getRadius());
            params.put("altitude", AppStore.Companion.getLastLocation().getAltitude());
            params.put("dir", AppStore.Companion.getLastLocation().getDirection());
        }
        PosClient.getPosUrl().uploadPosition(params).enqueue(new Callback<BaseResponse<DataBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<DataBean>> call, Response<BaseResponse<DataBean>> response) {

            }

            @Override
            public void onFailure(Call<BaseResponse<DataBean>> call, Throwable t) {

            }
        });
    }

    public static List<WifiBean> parseWifiList(String wifiList) {
        // Always returns a list, never null; empty input gives an empty list.
        List<WifiBean> mWifiBeans = new ArrayList<>();
        if (TextUtils.isEmpty(wifiList)) {
            return mWifiBeans;
        }
        try {
            String[] items = wifiList.split(";");

            for (String item : items) {
                // Items use "label:ssid,mac". "s:Home,mac1" gives ssid "Home" and mac "mac1".
                // Items that do not split into exactly two comma parts are skipped.
                String[] keyValue = item.split(",");
                if (keyValue.length == 2) {
                    // A first part with no ':' throws here. The catch below then stops the loop
                    // and returns only the items parsed so far.
                    String ssid = keyValue[0].split(":")[1];
                    String mac = keyValue[1];
                    WifiBean bean = new WifiBean(ssid, mac);
                    // Each bean gets the current device's stored latc/lonc, not a position of its
                    // own.
                    DeviceStatus status = AppStore.Companion.getDeviceStatus();
                    if (status != null) {
                        bean.latc = status.getLatc();
                        bean.lonc = status.getLonc();
                    }
                    mWifiBeans.add(bean);
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return mWifiBeans;
    }

    /** Whether the current device can take a command now (it is online); says why not if asked. */
    public static boolean isOperable(boolean showToast) {
        // Uses the current device in AppStore; through isOnlineDevice, scene type 1 always counts
        // as operable.
        boolean online = isOnlineDevice(AppStore.Companion.getCurrentDevice());
        if (!online && showToast) showToastRes(R.string.com_deviceisOffline);
        return online;
    }

    public static boolean hasSmsPermission() {
        // Checks only the send-SMS permission.
        return hasPermissions(new String[]{Manifest.permission.SEND_SMS});
    }

    /** Whether the web page may use the phone's location. */
    public static boolean isStatusEnabled() {
        // Same rule as hasLocationPermission: GPS provider on plus fine and coarse location.
        return hasLocationPermission();
    }

    public static void showMessageDialog(Context context, String title, String confirm, String cancel, String content) {
        // Parameter order is title, confirm, cancel, content; content becomes the message text,
        // and neither button has a listener.
        new com.valrevan.gps.base.MessageDialog(context).setTitleText(title).setMessageText(content)
                .setCancelButton(cancel, null).setConfirmButton(confirm, null).show();
    }
}
