package com.valrevan.gps.util

import com.valrevan.gps.persistence.GlobalValue

object AccountUtil {
    /** A visitor has not signed in, so there is no account token. */
    fun isVisitor(): Boolean = GlobalValue.getToken().isEmpty()
}
