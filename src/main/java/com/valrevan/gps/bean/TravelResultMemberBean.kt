/*
 * Serializable per-member result row; distance, steps, duration and calories are kept as nullable
 * strings rather than numbers.
 */
package com.valrevan.gps.bean

import java.io.Serializable

data class TravelResultMemberBean(
    var userId: String? = null,
    var nickName: String? = null,
    var avatar: String? = null,
    //是否你创建的
    var creator: Boolean = false,
    //是否离开家庭圈
    var leftCircle: Boolean = false,
    var distanceMeter: String? = null,
    var stepCount: String? = null,
    var durationSeconds: String? = null,
    var calorie: String? = null,
): Serializable
