package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Each subclass fixes itemType to one of the companion constants, so a multi-type adapter can
 * choose a row layout per entry.
 */
sealed class SceneItemEntity : MultiItemEntity {
    companion object {
        const val TYPE_GROUP = 0
        const val TYPE_PHONE = 1
        const val TYPE_DEVICE = 2
    }

    abstract override val itemType: Int

    /**
     * The mutable type field (default 2) is separate from itemType, which stays TYPE_GROUP.
     */
    data class GridItem(var options: List<FuncBean>, var type: Int = 2) : SceneItemEntity() {
        override val itemType: Int = TYPE_GROUP
    }

    /**
     * carMotionStatus may be null, and listType starts null unless it is passed in or set later.
     */
    data class PhoneItem(val carMotionStatus: Int?, val box2: FuncBean, val box3: FuncBean, var listType: Int? = null) : SceneItemEntity() {
        override val itemType: Int = TYPE_PHONE
    }

    data class DeviceItem(val box1: FuncBean, val box2: FuncBean) : SceneItemEntity() {
        override val itemType: Int = TYPE_DEVICE
    }
}
