/*
 * Shares the page described by the bean's data to WeChat from the activity when invoked, and does
 * nothing when that data is null.
 */
package com.valrevan.gps.module.web

import com.valrevan.gps.util.WeChatHelper

internal class ShareWebpageAction(
    private val bean: AndroidInterface.H5Bean,
    private val activity: WebActivity
) : () -> Unit {
    override fun invoke() {
        val data = bean.data
        if (data != null) {
            WeChatHelper.shareWebpage(activity, data.url, data.title, data.description)
        }
    }
}
