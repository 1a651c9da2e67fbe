package com.valrevan.gps.constant

import com.valrevan.gps.R

/** Ring colours of the identity choices, by position: elder, partner, peer, junior. */
object IdentityColorConstant {
    val colorMap: Map<Int, Int> = mapOf(0 to R.color.main_red, 1 to R.color.orange, 2 to R.color.color_green, 3 to R.color.main_green)
}
