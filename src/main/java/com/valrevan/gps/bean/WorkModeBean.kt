/*
 * Describes one work mode list entry whose viewType selects its row kind in a multi-type adapter
 * from the chad BaseRecyclerViewAdapterHelper library.
 */
package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class WorkModeBean(
    val type: Int = 0,
    val title: String = "",
    val message: String = "",
    var check: Boolean = false,
    var buy: Boolean = true,
    var icon: Int? = 0,
    var viewType: Int = 0
) : MultiItemEntity {
    /**
     * Delegates to the mutable viewType, so the item type the adapter reads always matches
     * whatever viewType currently holds.
     */
    override val itemType: Int
        get() = viewType
}
