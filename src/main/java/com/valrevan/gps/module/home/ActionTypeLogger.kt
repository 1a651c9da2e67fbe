/*
 * Forwards each home top action click type to analytics, always reporting the check-in state as
 * "unknown".
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.util.AnalyticsEvents

/**
 * 记录用户点击动作类型的埋点
 */
object ActionTypeLogger : (String) -> Unit {
    override fun invoke(actionType: String) {
        AnalyticsEvents.trackHomeTopActionClick(
            actionType = actionType,
            checkInState = "unknown",
        )
    }
}
