/*
 * Defines the row kinds of a multi-type list: each sealed subclass wraps devices or FuncBean lists
 * and reports a fixed itemType. Through MultiItemEntity, the adapter reads that type to choose the
 * row's layout.
 */
package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

sealed class GroupBottomEntity : MultiItemEntity {
    /**
     * The codes must stay distinct, because an adapter keyed by itemType would give rows that
     * share a code the same layout.
     */
    companion object {
        const val TYPE_GROUP_HORIZONTAL: Int = 1
        const val TYPE_GROUP_VERTICAL: Int = 2
        const val TYPE_FUNC_COMMON: Int = 3
        const val TYPE_FUNC_OTHER: Int = 4
        const val TYPE_GROUP_INFO: Int = 5
    }

    data class HorizontalGroupItem(val groups: List<Device>) : GroupBottomEntity() {
        override val itemType: Int = TYPE_GROUP_HORIZONTAL
    }

    data class VerticalGroupItem(val group: Device) : GroupBottomEntity() {
        override val itemType: Int = TYPE_GROUP_VERTICAL
    }

    /**
     * This row holds the same data type as OtherFuncItem and differs only in its type code, so the
     * same FuncBean lists can render in either layout.
     */
    data class CommonFuncItemItem(val funcs: List<FuncBean>) : GroupBottomEntity() {
        override val itemType: Int = TYPE_FUNC_COMMON
    }

    data class OtherFuncItem(val funcs: List<FuncBean>) : GroupBottomEntity() {
        override val itemType: Int = TYPE_FUNC_OTHER
    }

    data class GroupInfoItem(val device: Device) : GroupBottomEntity() {
        override val itemType: Int = TYPE_GROUP_INFO
    }

    /**
     * Abstract here so every subclass must supply its type code.
     */
    abstract override val itemType: Int
}
