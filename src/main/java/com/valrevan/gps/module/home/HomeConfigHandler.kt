package com.valrevan.gps.module.home

import com.blankj.utilcode.util.g
import com.valrevan.gps.bean.ActivityConfigBean

object HomeConfigHandler : (Result<List<ActivityConfigBean>>) -> Unit {
    override fun invoke(result: Result<List<ActivityConfigBean>>) {
        // A failed Result yields null, so errors stop here without any handling.
        result.getOrNull()?.takeIf { !g.a(it) }?.let { activities ->
            val homeConfig = activities.find { it.type == 4 } ?: return@let
            if (g.a(homeConfig.config)) return@let
            val config = homeConfig.config.find { it.page == 1 }

        }
    }
}
