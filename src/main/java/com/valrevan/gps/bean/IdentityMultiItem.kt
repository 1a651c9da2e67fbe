package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Rows of the group-creation form: a title, the name input, and rows of two identity options
 * (hobby children or role details). Each row kind has its own itemType.
 */
sealed class IdentityMultiItem : MultiItemEntity {

    data class TitleItem(val title: String) : IdentityMultiItem() {
        override val itemType: Int
            get() = 0
    }

    data class EditItem(val hint: String, val typeName: String?) : IdentityMultiItem() {
        override val itemType: Int
            get() = 1
    }

    data class DetailItem(val options: MutableList<IdentityBean.IdentityDetail>) : IdentityMultiItem() {
        override val itemType: Int
            get() = 2
    }

    data class ChildrenItem(val options: MutableList<IdentityBean.IdentityChildren>) : IdentityMultiItem() {
        override val itemType: Int
            get() = 3
    }
}
