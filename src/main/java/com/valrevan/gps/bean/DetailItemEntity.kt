/*
 * Models the rows of a multi-type list: each subclass of the sealed DetailItemEntity reports a
 * fixed itemType through the MultiItemEntity interface, which the adapter reads to choose the row
 * view. Rows hold either option lists or trajectory data.
 */
package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Being sealed, every row kind is declared here, so a match on the subclass can cover all cases.
 */
sealed class DetailItemEntity : MultiItemEntity {
    companion object {
        /**
         * Each constant maps to exactly one subclass, so these values must stay distinct.
         */
        const val TYPE_ALARM = 1
        const val TYPE_TRAJECTORY = 2
        const val TYPE_MENU = 3
        const val TYPE_FUNC = 4
    }

    /**
     * Each subclass implements this as a getter rather than a constructor field, so data-class
     * equality and copy ignore it.
     */
    abstract override val itemType: Int  //item type

    /**
     * The type field is independent of itemType, and its default of 2 is not TYPE_ALARM.
     */
    data class AlarmItem(
        var options: MutableList<AlarmSetting>,
        var type: Int = 2
    ) : DetailItemEntity() {
        override val itemType: Int
            get() = TYPE_ALARM
    }

    /**
     * Every field defaults to null, so TrajectoryItem() builds an empty row.
     */
    data class TrajectoryItem(
        var device: Device? = null, var listType: Int? = null,
        var latestTrajectory: LatestTrajectory? = null
    ) : DetailItemEntity() {
        override val itemType: Int
            get() = TYPE_TRAJECTORY
    }

    data class MenuItem(
        var options: MutableList<FuncBean>,
        var type: Int = 1
    ) : DetailItemEntity() {
        override val itemType: Int
            get() = TYPE_MENU
    }

    /**
     * FuncItem has the same shape as MenuItem; only itemType and the type default differ.
     */
    data class FuncItem(
        var options: MutableList<FuncBean>,
        var type: Int = 3
    ) : DetailItemEntity() {
        override val itemType: Int
            get() = TYPE_FUNC
    }

    // region 最新轨迹数据

    /**
     * 最新轨迹数据
     */
    data class LatestTrajectory(
        var startTime: String? = null,
        var endTime: String? = null,
        var address: String? = null,
        var startAddress: String? = null,
        var endAddress: String? = null,
        var durationSeconds: Long = 0L,
        var locationAvailable: Boolean = true,
        var lat: Double = .0,
        var lon: Double = .0,
        var latc: Double = .0,
        var lonc: Double = .0,
        var startLat: Double = .0,
        var startLon: Double = .0,
        var startLatc: Double = .0,
        var startLonc: Double = .0,
        var endLat: Double = .0,
        var endLon: Double = .0,
        var endLatc: Double = .0,
        var endLonc: Double = .0,
    )
    // endregion 最新轨迹数据
}
