// Stand-in for the Aliyun phone-number auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth, not served here). One-key login asks the mobile
// operator's gateway, through Aliyun's service, for a token for the SIM's number; neither can be reached from here:
// getLoginToken answers the listener, on the main thread, with a failure (code CODE_SERVICE_UNAVAILABLE), no token
// and no account. The page settings are kept; no auth page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** The stand-in's failure code: the auth service can't be reached. */
    public static final String CODE_SERVICE_UNAVAILABLE = "600011";

    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }

    private static PhoneNumberAuthHelper instance;

    private final Reporter reporter = new Reporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    /** Whether the privacy box is ticked: as the page config set it (unticked when none). */
    public boolean queryCheckBoxIsChecked() {
        return uiConfig != null && uiConfig.privacyState;
    }

    /** Checks the network and SIM for one-key login; the answer comes with getLoginToken. */
    public void checkEnvAvailable() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        final TokenResultListener target = listener;
        if (target == null) return;
        JSONObject result = new JSONObject();
        try {
            result.put("code", CODE_SERVICE_UNAVAILABLE);
            result.put("msg", "one-key login service unavailable");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(result.toString()));
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
