/*
 * Wraps an optional popup type, null unless a value is passed.
 */
package com.valrevan.gps.bean

data class PopUpBean(val type: Int? = null)
