/*
 * Carries one popup's settings, including its image, click target, timing numbers and optional
 * nested objects, and derives a click URL from clickUrl through a helper.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.CommonUtils

/**
 * The second, type, startTime, endTime and expireDay parameters have no defaults, so every
 * construction must supply them.
 */
data class ActivityPopupBean(

    val popupId: String? = null,
    var imgUrl: String? = null,
    val clickEvent: String? = null,
    var version: String? = null,
    var second: Long,
    var type: Int,
    var pollResp: PollResp? = null,
    var device: Device? = null,
    var startTime: Long,
    var endTime: Long,
    var clickUrl: String? = null,
    var expireDay: Int,
    var updateAppVersionVO: VersionData? = null,
    var title: String? = null,
    var redGrepVO: RedPackageBean? = null,
    var nativePageVO: NativePageVO? = null,
    var inviteSuccessVO: InviteSuccessBean? = null
) {
    /**
     * Recomputed on each read from the current clickUrl, and left out of equals and copy because
     * it is declared in the body.
     */
    val clickUrlWithToken: String
        get() = CommonUtils.tokenToUrl(clickUrl)
}
