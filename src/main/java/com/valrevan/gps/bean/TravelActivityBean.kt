/*
 * Holds one travel activity as Gson reads it from JSON, with @SerializedName mapping API keys such
 * as activityName and routeText onto differently named properties. Status is a plain Int compared
 * against the companion constants, and the four permission flags drive isCreator, where canStart
 * alone does not count.
 */
package com.valrevan.gps.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TravelActivityBean(
    /** 活动 ID */
    @SerializedName("activityId") var id: String? = null,
    /** 活动名称 */
    @SerializedName("activityName") var title: String? = null,
    var circleId: String? = null,

    /** 活动状态，取值见 STATUS_* 常量 */
    var status: Int = STATUS_PENDING,

    /** 计划出行时间 */
    var planStartTime: Long = 0,
    /** 行程摘要，接口字段名为 routeText */
    @SerializedName("routeText") var routeSummary: String? = null,

    // ─── 创建者信息 ──────────────────────────────────────────
    var creatorUserId: String? = null,
    @SerializedName("creatorNickName") var creatorName: String? = null,
    var creatorAvatar: String? = null,

    // ─── 权限标记 ────────────────────────────────────────────
    var canEdit: Boolean = false,
    var canStart: Boolean = false,
    var canEnd: Boolean = false,
    var canDelete: Boolean = false,
    var createTime: Long = 0,

    var startTime: String? = null,
    var startDate: String? = null,
    var startTimeStr: String? = null,
    var startPoint: TravelPointBean? = null,
    var waypoints: MutableList<TravelPointBean> = mutableListOf(),
    var endPoint: TravelPointBean? = null,
) : Serializable {

    /** 是否为创建者（有编辑、结束或删除权限） */
    fun isCreator(): Boolean = canEdit || canEnd || canDelete

    /**
     * Status defaults to STATUS_PENDING (0), so data with no status key reads as pending.
     */
    companion object {
        /** 等待出行 */
        const val STATUS_PENDING = 0
        /** 进行中 */
        const val STATUS_ONGOING = 1
        /** 已结束 */
        const val STATUS_ENDED = 2
    }
}
