package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A contact that gets alarm notifications (e-mail or SMS), or a section title row when made from
 * a name and type alone. type is the row kind, background the row's place in its card (0 alone,
 * 1 first, 2 middle, 3 last); isOther 1 marks contacts outside the group; isChoose is 1 when the
 * contact is selected.
 */
data class NotificationBean(
    var name: String? = null,
    var type: Int = 0,
    var id: String? = null,
    var userId: String? = null,
    var contactInformation: String? = null,
    var isOther: Int = 0,
    var isChoose: Int = 0,
    var background: Int = 0
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
