/*
 * Extension helpers that turn a possibly incomplete health record into usable values: an activity
 * percentage, the day or night entry, and a copy with nulls and negatives replaced.
 */
package com.valrevan.gps.module.pet.health

import com.valrevan.gps.bean.Health
import com.valrevan.gps.bean.PetHealthyBean

fun PetHealthyBean.getActivePercent(): Int {
    val target = this.activeTarget ?: 0
    if (target <= 0) return 0
    val active = this.activeTime ?: 0
    // Negative active time counts as 0. The result is truncated and not capped: 50 of a 120 target
    // gives 41, and 240 gives 200.
    return ((active.coerceAtLeast(0).toDouble() / target) * 100).toInt()
}

fun PetHealthyBean?.findHealthData(isDaytime: Boolean): Health {
    val targetType = if (isDaytime) 2 else 1
    return this?.healthData?.firstOrNull { it.type == targetType } ?: Health(type = targetType)
}

fun PetHealthyBean?.withDefaults(savedTarget: Int?): PetHealthyBean {
    val baseBean = this ?: PetHealthyBean()
    val active = (baseBean.activeTime ?: 0).coerceAtLeast(0)
    val rawTarget = baseBean.activeTarget?.takeIf { it > 0 }
    val target = rawTarget ?: savedTarget?.takeIf { it > 0 } ?: 0
    val sleep = (baseBean.sleepTime ?: 0).coerceAtLeast(0)
    return baseBean.copy(
        activeTime = active,
        activeTarget = target,
        sleepTime = sleep,
        healthData = baseBean.healthData ?: emptyList(),
    )
}
