/*
 * Handles the activity-config result by picking the first activity of type 4, then its first
 * config entry for page 1.
 */
package com.valrevan.gps.module.home

import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.gps.bean.ActivityConfigBean

object HomeConfigHandler : (Result<List<ActivityConfigBean>>) -> Unit {
    override fun invoke(result: Result<List<ActivityConfigBean>>) {
        // A failed result, a null list or an empty list all stop here with no effect.
        result.getOrNull()?.takeIf { !CollectionUtils.isEmpty(it) }?.let { activities ->
            val homeConfig = activities.find { it.type == 4 } ?: return@let
            if (CollectionUtils.isEmpty(homeConfig.config)) return@let
            val config = homeConfig.config.find { it.page == 1 }

        }
    }
}
