package com.valrevan.gps.constant

import com.valrevan.gps.bean.User

object RoleConfig {
    /** Recording is for signed-in accounts. */
    fun recordEnabled(user: User?): Boolean = !user?.token.isNullOrEmpty()
}
