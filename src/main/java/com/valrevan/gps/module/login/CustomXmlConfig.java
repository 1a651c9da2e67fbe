/*
 * Configures the auth SDK's one-tap phone login page with a custom XML layout. configAuthPage
 * first registers a click callback that logs SDK UI events and closes the page on back actions. It
 * then clears any earlier custom layouts and adds custom_full_port, whose back button quits the
 * page and whose WeChat button forwards to the listener given to the constructor. Last, it applies
 * an AuthUIConfig that styles the page, the two privacy links and the agreement popup.
 */
package com.valrevan.gps.module.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.valrevan.gps.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomXmlConfig extends BaseUIConfig {

    private final String TAG = "CustomXmlConfig";

    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper, OnWetChatListener listener) {
        super(activity, authHelper, listener);
    }

    @Override
    public void configAuthPage() {
        //授权页各种点击事件的回调
        mAuthHelper.setUIClickListener((code, context, handlerMsg) -> {
            // handlerMsg is JSON text. An empty message leaves jsonObj null, and unparseable text
            // yields an empty object whose opt calls return false or an empty string.
            JSONObject jsonObj;
            try {
                if (!TextUtils.isEmpty(handlerMsg)) {
                    jsonObj = new JSONObject(handlerMsg);
                } else {
                    jsonObj = null;
                }
            } catch (JSONException e1) {
                jsonObj = new JSONObject();
            }
            // Codes are SDK event strings. Only the default back button (700000) and the two back
            // routes after userControlAuthPageCancel (700010, 700011) close the page; the others
            // are logged or ignored, and unknown codes fall through to default.
            switch (code) {
                case "700000":
                    LogUtils.e("点击了授权页默认返回按钮");
                    mAuthHelper.quitLoginPage();
                    break;
                case "700001":
                    LogUtils.e("点击了授权页默认切换其他登录方式");
                    break;
                case "700002":
                    jsonObj.optBoolean("isChecked");
                    break;
                case "700003":
                    LogUtils.e("checkbox状态变为" + jsonObj.optBoolean("isChecked"));
                    break;
                case "700004":
                    LogUtils.e("点击协议，name: " + jsonObj.optString("name") + ", url: " + jsonObj.optString("url"));
                    break;
                case "700010":
                    LogUtils.e("用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                    mAuthHelper.quitLoginPage();
                    break;
                case "700011":
                    LogUtils.e("用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                    mAuthHelper.quitLoginPage();
                    break;
                default:
                    break;
            }
        });
        // Clears every previously registered XML and view config, for both the page and the
        // privacy parts, so repeated calls keep only the layout added below.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();
        int screenOrientation;
        // API 26 alone uses BEHIND, which follows the orientation of the activity underneath;
        // every other level locks to portrait with sensor flipping.
        if (Build.VERSION.SDK_INT == 26) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        }

        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // findViewById searches the delegate's inflated custom layout. Back quits
                        // the login page, and a WeChat tap is dropped when no listener was given.
                        findViewById(R.id.iv_back).setOnClickListener(v -> mAuthHelper.quitLoginPage());
                        findViewById(R.id.iv_wechat).setOnClickListener(v -> {
                            if (mListener != null) {
                                mListener.onWetChat();
                            }
                        });
                    }
                })
                .build());


        // The privacy checkbox starts unchecked; tapping login without checking it opens the
        // bottom agreement popup, which logs in automatically once the user agrees. Image and
        // animation values are resource names given as strings. Popup and button widths are pixel
        // screen widths from ScreenUtils, while the popup height and the button margin are
        // converted from dp with SizeUtils.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《服务协议》", "https://www.vendor.example/lib/file/swd_capp_service_version1.html")
                .setAppPrivacyTwo("《隐私协议》", "https://www.vendor.example/lib/file/swd_capp_privacy_version1.html")
                .setAppPrivacyColor(ColorUtils.getColor(R.color.color_1C1C36), ColorUtils.getColor(R.color.color_1C1C36))
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setNavHidden(true)
                .setSloganHidden(true)
                .protocolNameUseUnderLine(true)
                .setLogoWidth(64)
                .setLogoHeight(64)
                .setSwitchAccHidden(false)
                .setPrivacyState(false)
                .setWebHiddeProgress(true)
                .setUncheckedImgPath("icon_cb_uncheck")
                .setCheckedImgPath("icon_cb_check")
                .setWebViewStatusBarColor(Color.WHITE)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setWebNavColor(Color.WHITE)
                .setLightColor(true)
                .setWebNavReturnImgPath("icon_arrow_back")
                .setWebNavTextColor(ColorUtils.getColor(R.color.color_333333))
                .setNumberSizeDp(20)
                .setNumberColor(0xff000000)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("ic_round_logo")
                .setLogBtnText("一键登录/注册")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(screenOrientation)
                .setSwitchAccText("切换到其他登录方式")
                .setSwitchAccTextColor(ColorUtils.getColor(R.color.color_696E88))
                .setSwitchAccTextSize(14)
                .setLogBtnToastHidden(true)
                .setHiddenLoading(false)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)  //设置协议弹窗蒙层是否需要显示
                .setPrivacyAlertAlignment(Gravity.BOTTOM)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertOneColor(ColorUtils.getColor(R.color.color_theme))
                .setPrivacyAlertTwoColor(ColorUtils.getColor(R.color.color_theme))
                .setPrivacyAlertThreeColor(Color.GRAY)
                .setPrivacyAlertOperatorColor(ColorUtils.getColor(R.color.color_theme))
                .setPrivacyAlertWidth(ScreenUtils.getScreenWidth())
                .setPrivacyAlertHeight(SizeUtils.dp2px(80))
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertContentColor(Color.GREEN)
                .setPrivacyAlertContentBaseColor(Color.GRAY)
                .setPrivacyAlertContentHorizontalMargin(40)
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(10)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setDialogBottom(true)
                .setPrivacyAlertEntryAnimation("bottom_enter")
                .setPrivacyAlertExitAnimation("bottom_exit")
                .setPrivacyAlertCloseBtnShow(false)
                .setPrivacyAlertBtnHeigth(45)
                .setPrivacyAlertBtnWidth(ScreenUtils.getScreenWidth())
                .setPrivacyAlertBtnHorizontalMargin(SizeUtils.dp2px(27))
                .setPrivacyAlertBtnVerticalMargin(0)
                .setPrivacyAlertTitleOffsetY(20)
                .setPrivacyAlertBtnBackgroundImgPath("shape_corner_replay")
                .create()
        );
    }


}
