/*
 * Immutable row data: a name, icon and value to display, a copy-icon flag, and action details.
 */
package com.valrevan.gps.adapter

data class CommunityItem(
    val id: Int,
    val iconRes: Int,
    val name: String,
    val value: String,
    val showCopy: Boolean = false,
    val actionType: ActionType,
    val actionValue: String,
    val packageVal: String = "",
    val channel: String
)
