// Stand-in for the Aliyun phone-number auth SDK's AuthUIConfig (com.mobile.auth.gatewayauth, not served here): how
// the SDK's one-key login page looks. The stand-in shows no such page; the options are kept by name.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * Each setter only records its values here, under its method name, and a second call with the
     * same name replaces the first; nothing reads them back to draw a page, where the SDK uses
     * them to shape its login page and privacy dialog.
     */
    final Map<String, Object> options = new LinkedHashMap<>();
    boolean privacyState;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        private Builder put(String name, Object... values) {
            config.options.put(name, values.length == 1 ? values[0] : Arrays.asList(values));
            return this;
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            return put("setAppPrivacyOne", v0, v1);
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            return put("setAppPrivacyTwo", v0, v1);
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            return put("setAppPrivacyColor", v0, v1);
        }

        public Builder setProtocolAction(String v0) {
            return put("setProtocolAction", v0);
        }

        public Builder setNavHidden(boolean v0) {
            return put("setNavHidden", v0);
        }

        public Builder setSloganHidden(boolean v0) {
            return put("setSloganHidden", v0);
        }

        public Builder protocolNameUseUnderLine(boolean v0) {
            return put("protocolNameUseUnderLine", v0);
        }

        public Builder setLogoWidth(int v0) {
            return put("setLogoWidth", v0);
        }

        public Builder setLogoHeight(int v0) {
            return put("setLogoHeight", v0);
        }

        public Builder setSwitchAccHidden(boolean v0) {
            return put("setSwitchAccHidden", v0);
        }

        /**
         * privacyState is the stub's only record of the privacy box: with no page shown, the user
         * can't tick or untick it, so queryCheckBoxIsChecked returns this value as set, where the
         * SDK reports the box's current state.
         */
        public Builder setPrivacyState(boolean v0) {
            config.privacyState = v0;
            return put("setPrivacyState", v0);
        }

        public Builder setWebHiddeProgress(boolean v0) {
            return put("setWebHiddeProgress", v0);
        }

        public Builder setUncheckedImgPath(String v0) {
            return put("setUncheckedImgPath", v0);
        }

        public Builder setCheckedImgPath(String v0) {
            return put("setCheckedImgPath", v0);
        }

        public Builder setWebViewStatusBarColor(int v0) {
            return put("setWebViewStatusBarColor", v0);
        }

        public Builder setStatusBarColor(int v0) {
            return put("setStatusBarColor", v0);
        }

        public Builder setStatusBarUIFlag(int v0) {
            return put("setStatusBarUIFlag", v0);
        }

        public Builder setWebNavTextSizeDp(int v0) {
            return put("setWebNavTextSizeDp", v0);
        }

        public Builder setWebNavColor(int v0) {
            return put("setWebNavColor", v0);
        }

        public Builder setLightColor(boolean v0) {
            return put("setLightColor", v0);
        }

        public Builder setWebNavReturnImgPath(String v0) {
            return put("setWebNavReturnImgPath", v0);
        }

        public Builder setWebNavTextColor(int v0) {
            return put("setWebNavTextColor", v0);
        }

        public Builder setNumberSizeDp(int v0) {
            return put("setNumberSizeDp", v0);
        }

        public Builder setNumberColor(int v0) {
            return put("setNumberColor", v0);
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            return put("setVendorPrivacyPrefix", v0);
        }

        public Builder setVendorPrivacySuffix(String v0) {
            return put("setVendorPrivacySuffix", v0);
        }

        public Builder setLogoImgPath(String v0) {
            return put("setLogoImgPath", v0);
        }

        public Builder setLogBtnText(String v0) {
            return put("setLogBtnText", v0);
        }

        public Builder setLogBtnBackgroundPath(String v0) {
            return put("setLogBtnBackgroundPath", v0);
        }

        public Builder setScreenOrientation(int v0) {
            return put("setScreenOrientation", v0);
        }

        public Builder setSwitchAccText(String v0) {
            return put("setSwitchAccText", v0);
        }

        public Builder setSwitchAccTextColor(int v0) {
            return put("setSwitchAccTextColor", v0);
        }

        public Builder setSwitchAccTextSize(int v0) {
            return put("setSwitchAccTextSize", v0);
        }

        public Builder setLogBtnToastHidden(boolean v0) {
            return put("setLogBtnToastHidden", v0);
        }

        public Builder setHiddenLoading(boolean v0) {
            return put("setHiddenLoading", v0);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v0) {
            return put("setPrivacyAlertIsNeedShow", v0);
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v0) {
            return put("setPrivacyAlertIsNeedAutoLogin", v0);
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean v0) {
            return put("setPrivacyAlertMaskIsNeedShow", v0);
        }

        public Builder setPrivacyAlertAlignment(int v0) {
            return put("setPrivacyAlertAlignment", v0);
        }

        public Builder setPrivacyAlertBackgroundColor(int v0) {
            return put("setPrivacyAlertBackgroundColor", v0);
        }

        public Builder setPrivacyAlertOneColor(int v0) {
            return put("setPrivacyAlertOneColor", v0);
        }

        public Builder setPrivacyAlertTwoColor(int v0) {
            return put("setPrivacyAlertTwoColor", v0);
        }

        public Builder setPrivacyAlertThreeColor(int v0) {
            return put("setPrivacyAlertThreeColor", v0);
        }

        public Builder setPrivacyAlertOperatorColor(int v0) {
            return put("setPrivacyAlertOperatorColor", v0);
        }

        public Builder setPrivacyAlertWidth(int v0) {
            return put("setPrivacyAlertWidth", v0);
        }

        public Builder setPrivacyAlertHeight(int v0) {
            return put("setPrivacyAlertHeight", v0);
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v0) {
            return put("setPrivacyAlertCornerRadiusArray", v0);
        }

        public Builder setPrivacyAlertTitleTextSize(int v0) {
            return put("setPrivacyAlertTitleTextSize", v0);
        }

        public Builder setPrivacyAlertTitleColor(int v0) {
            return put("setPrivacyAlertTitleColor", v0);
        }

        public Builder setPrivacyAlertContentTextSize(int v0) {
            return put("setPrivacyAlertContentTextSize", v0);
        }

        public Builder setPrivacyAlertContentColor(int v0) {
            return put("setPrivacyAlertContentColor", v0);
        }

        public Builder setPrivacyAlertContentBaseColor(int v0) {
            return put("setPrivacyAlertContentBaseColor", v0);
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v0) {
            return put("setPrivacyAlertContentHorizontalMargin", v0);
        }

        public Builder setPrivacyAlertContentAlignment(int v0) {
            return put("setPrivacyAlertContentAlignment", v0);
        }

        public Builder setPrivacyAlertContentVerticalMargin(int v0) {
            return put("setPrivacyAlertContentVerticalMargin", v0);
        }

        public Builder setPrivacyAlertBtnTextColor(int v0) {
            return put("setPrivacyAlertBtnTextColor", v0);
        }

        public Builder setDialogBottom(boolean v0) {
            return put("setDialogBottom", v0);
        }

        public Builder setPrivacyAlertEntryAnimation(String v0) {
            return put("setPrivacyAlertEntryAnimation", v0);
        }

        public Builder setPrivacyAlertExitAnimation(String v0) {
            return put("setPrivacyAlertExitAnimation", v0);
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean v0) {
            return put("setPrivacyAlertCloseBtnShow", v0);
        }

        public Builder setPrivacyAlertBtnHeigth(int v0) {
            return put("setPrivacyAlertBtnHeigth", v0);
        }

        public Builder setPrivacyAlertBtnWidth(int v0) {
            return put("setPrivacyAlertBtnWidth", v0);
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int v0) {
            return put("setPrivacyAlertBtnHorizontalMargin", v0);
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int v0) {
            return put("setPrivacyAlertBtnVerticalMargin", v0);
        }

        public Builder setPrivacyAlertTitleOffsetY(int v0) {
            return put("setPrivacyAlertTitleOffsetY", v0);
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String v0) {
            return put("setPrivacyAlertBtnBackgroundImgPath", v0);
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
