/*
 * Wraps the phone number auth SDK for one activity. The constructor registers a token listener and
 * builds the auth page UI. showAuthPage opens the page and asks for a token, and the result comes
 * back through handleTokenSuccess or handleTokenFailed to the LoginCallback. An extra action on
 * the auth page starts a WeChat login once the agreement box is ticked. Results that arrive while
 * callback is null are only logged.
 */
package com.valrevan.gps.util;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.valrevan.gps.R;
import com.valrevan.gps.module.login.BaseUIConfig;

/**
 * 一键登录
 */
public class OneKeyLogin {

    public final Activity activity;

    public final String authInfo;

    public PhoneNumberAuthHelper authHelper;

    public BaseUIConfig loginHelper;

    public LoginCallback callback;

    public OneKeyLogin(Activity activity, String authInfo) {
        this.activity = activity;

        this.authInfo = authInfo;

        initAuthHelper();
    }


    /**
     * 关闭授权页
     */
    public final void closeAuthPage() {
        if (authHelper != null) {
            authHelper.hideLoginLoading();
            authHelper.quitLoginPage();
        }
    }

    /**
     * 获取Token失败
     */
    public final void handleTokenFailed(final String s) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            String resultCode = tokenRet.getCode();
            com.apkfuns.logutils.LogUtils.d("获取token失败：" + s);
            // Codes 700000 and 700001 are not passed to the callback as failures; the auth page is
            // still closed in finally.
            if (!"700000".equals(resultCode) && !"700001".equals(resultCode)) {
                if (null != callback) {
                    callback.onFailure(StringUtils.getString(R.string.str_login_token_fail));
                }
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        } finally {
            // finally closes the page on every failed event, including one whose JSON cannot be
            // parsed.
            closeAuthPage();
        }
    }

    /**
     * 获取Token成功
     */
    public final void handleTokenSuccess(final String s) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            String resultCode = tokenRet.getCode();
            // 600001 is only logged, and the page stays open. Only 600000 carries a token and
            // closes the page; any other code is ignored.
            if ("600001".equals(resultCode)) {
                com.apkfuns.logutils.LogUtils.d("唤起授权页成功：" + s);
            }
            if ("600000".equals(resultCode)) {
                com.apkfuns.logutils.LogUtils.d("获取token成功");
                if (null != callback) {
                    callback.onSuccess(tokenRet.getToken());
                }
                closeAuthPage();
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        }
    }

    /**
     * 初始化授权页UI
     */
    public final void initAuthHelper() {
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                handleTokenSuccess(s);
            }

            @Override
            public void onTokenFailed(String s) {
                handleTokenFailed(s);
            }
        };
        // The listener passed here receives every token event for this helper and routes it to the
        // two handlers above.
        authHelper = PhoneNumberAuthHelper.getInstance(activity, listener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(authInfo);
        // The lambda is the auth page's extra action, which leads to onWeChatLogin.
        loginHelper = BaseUIConfig.init(6, activity, authHelper, () -> {
            onWeChatLogin();
        });
    }

    /**
     * 勾选协议后微信登录
     */
    public final void onWeChatLogin() {
        // The agreement checkbox on the auth page must be ticked; otherwise a toast is shown and
        // no login starts.
        if (!authHelper.queryCheckBoxIsChecked()) {
            CommonUtil.showToast(StringUtils.getString(R.string.str_agree_background_location_need));
            return;
        }
        WeChatHelper.login(activity);
    }

    /**
     * 设置回调
     *
     * @param callback LoginCallback
     */
    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * 唤起授权页
     */
    public void showAuthPage() {
        // The environment is checked and the page is configured before getLoginToken opens it with
        // a 5000 ms timeout; the token arrives later through the listener.
        authHelper.checkEnvAvailable();
        loginHelper.configAuthPage();
        authHelper.userControlAuthPageCancel();
        authHelper.keepAuthPageLandscapeFullSreen(true);
        authHelper.keepAllPageHideNavigationBar();
        authHelper.expandAuthPageCheckedScope(true);
        authHelper.getLoginToken(activity, 5000);
    }

    /**
     * 登录回调
     */
    public interface LoginCallback {
        void onSuccess(String token);

        void onFailure(String message);
    }
}
