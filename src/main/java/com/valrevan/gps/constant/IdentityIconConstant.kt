package com.valrevan.gps.constant

import com.valrevan.gps.R

/** Icons of the identity choices, by position: elder, partner, peer, junior. */
object IdentityIconConstant {
    val iconMap: Map<Int, Int> = (0..3).associateWith { R.mipmap.ic_identity_default }
}
