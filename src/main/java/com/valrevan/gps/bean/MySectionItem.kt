package com.valrevan.gps.bean

/**
 * One detail row: a name and its content. hasCopy shows the copy icon; type 3 shows the icon of
 * iconType instead.
 */
data class MySectionItem(
    val name: String?,
    val content: String?,
    val type: Int = 0,
    val iconType: Int = 0,
    val isHasCopy: Boolean = false
)
