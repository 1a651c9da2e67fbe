/*
 * Wrapper for a row's value whose equality and hash follow only the value; two items wrapping null
 * are never equal, not even to themselves.
 */
package com.valrevan.gps.base.list.base

/**
 * List View Data
 */
open class ListItem<T>(var value: T)  {

    fun isFullSpan(): Boolean {
        return false
    }

    var visible: Boolean = true

    override fun equals(other: Any?): Boolean {
        return other is ListItem<*> && this.value != null && this.value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
