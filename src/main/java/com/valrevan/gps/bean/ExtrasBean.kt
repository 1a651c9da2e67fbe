package com.valrevan.gps.bean

/**
 * The extras of a push message, of a notice that opens a page, or of a pending invitation: type
 * picks the page or the invitation kind, the other fields are its arguments. nativePageVO is a
 * NativePageVO as JSON text.
 */
data class ExtrasBean(
    var type: String? = null,
    var clickUrl: String? = null,
    var clickEvent: String? = null,
    var fullScreen: String? = null,
    var nativePageVO: String? = null,
    var operationTaskId: String? = null,
    var subscriptionId: String? = null,
    var circleId: String? = null,
    var circleName: String? = null,
    var circleShareId: String = "",
    var code: String? = null,
    var toClientUserId: String? = null,
    var deviceId: String? = null,
    var sourceId: String? = null,
    var messageId: String? = null,
    var feedbackId: String? = null,
    var isPhoneVip: Boolean = false
)
