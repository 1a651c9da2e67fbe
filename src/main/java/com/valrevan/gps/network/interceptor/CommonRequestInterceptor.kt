/*
 * Adds a common set of headers to each outgoing OkHttp request before passing it on down the
 * chain. The auth token comes from the stored account token, or else from a process-wide temporary
 * token held in the companion object, which other code sets and clears. Client type, locale, app
 * version, device, channel, app key, time-zone offset and user-agent headers are added to every
 * request.
 */
package com.valrevan.gps.network.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleHelper
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CommonRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val requestBuilder = originRequest.newBuilder()
        val url = originRequest.url.toString()
        var channel = ChannelReaderUtil.getChannel(MyApplication.getContext())

        // Fall back to the temporary token when no account token is stored
        var token = AccountManager.accountToken
        if (token.isEmpty()) {
            token = temporaryToken
        }

        // When both the account token and the temporary token are empty, no token header is sent
        // at all, rather than an empty value.
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("token", token)
        }
        requestBuilder.addHeader("clientType", "android")
        requestBuilder.addHeader("Accept-Language", LocaleHelper.getLocaleTag())
        requestBuilder.addHeader("appVersion", AppUtils.getAppVersionName())
        requestBuilder.addHeader("phoneType", DeviceUtils.getManufacturer() + ";" + DeviceUtils.getModel())
        // A missing or null channel from the packaged channel info falls back to "qq", so the
        // channel header is always present.
        if (TextUtils.isEmpty(channel)) channel = "qq"
        requestBuilder.addHeader("channel", channel)
        // The appKey value depends only on whether the current locale is Chinese.
        requestBuilder.addHeader("appKey", if (LocaleHelper.isNotChinese()) "i-here" else "zai-zhe-er")
        requestBuilder.addHeader("timeZoneSecond", DateUtils.getTimeZoneOffsetSeconds().toString())
        // Same DeviceUtils.getManufacturer()/DeviceUtils.getModel() pair as phoneType, shaped as capp/<version>(<a>;<b>).
        val deviceUa = "capp/" + AppUtils.getAppVersionName() + "(" + DeviceUtils.getManufacturer() + ";" + DeviceUtils.getModel() + ")"
        requestBuilder.addHeader("user-agent", deviceUa)
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        /**
         * Volatile, so a token set on one thread is seen by intercept calls running on OkHttp's
         * worker threads.
         */
        @Volatile
        private var temporaryToken: String = ""

        fun setTemporaryToken(token: String?) {
            // A null argument is stored as empty, which leaves requests without a token header
            // unless an account token exists.
            temporaryToken = token ?: ""
        }

        fun clearTemporaryToken() {
            temporaryToken = ""
        }
    }
}
