package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A circle as the group-management pages show it, with its members and devices (circleVOS).
 * role 0 is the creator.
 */
data class GroupManageResp(
    var circleId: String? = null,
    var circleName: String? = null,
    var role: Int = 0,
    var identityTypeId: String? = null,
    var identityTypeName: String? = null,
    var iconUrl: String? = null,
    var defaultIconUrl: String? = null,
    var userCount: Int = 0,
    var deviceCount: Int = 0,
    var circleVOS: MutableList<CircleVO>? = null
) {
    /**
     * One member or device row of a circle. itemType picks the row layout; background is the
     * row's place in its card (1 first, 2 middle, 3 last, else alone).
     */
    data class CircleVO(
        override var itemType: Int = 0,
        var name: String? = null,
        var roleLabel: String? = null,
        var role: Int = 0,
        var deviceId: String? = null,
        var deviceType: Int = 0,
        var imei: String? = null,
        var imageURL: String? = null,
        var machineType: Int = 0,
        var sceneType: Int = 0,
        var listType: Int = 0,
        var toClientUserId: String? = null,
        var toClientUserName: String? = null,
        var background: Int = 0
    ) : MultiItemEntity
}
