/*
 * Hands the work to WeChatHelper. Every share name goes through share, which does nothing for a
 * null context, and both login names call WeChatHelper.login.
 */
package com.valrevan.gps.util

import android.content.Context

/**
 * Shares a web page to WeChat, and starts WeChat login: WeChatHelper by the names callers use.
 */
object ShareUtils {
    fun share(context: Context?, url: String?, title: String?, description: String?) {
        // url, title and description are passed on as given, nulls included.
        context?.let { WeChatHelper.shareWebpage(it, url, title, description) }
    }

    fun shareWebPage(context: Context?, url: String?, title: String?, description: String?) = share(context, url, title, description)

    fun shareToWeChat(context: Context?, url: String?, title: String?, description: String?) = share(context, url, title, description)

    fun shareLink(context: Context?, url: String?, title: String?, description: String?) = share(context, url, title, description)

    fun shareWeb(context: Context?, url: String?, title: String?, description: String?) = share(context, url, title, description)

    /**
     * Login needs a non-null context, unlike the share methods.
     */
    fun wechatLogin(context: Context) = WeChatHelper.login(context)

    fun loginWechat(context: Context) = WeChatHelper.login(context)
}
