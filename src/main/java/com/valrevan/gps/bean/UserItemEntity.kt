/*
 * Models the rows of a multi-type list: each subclass fixes its itemType to one of the three
 * companion constants, so an adapter can choose a layout for each row.
 */
package com.valrevan.gps.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @Description: 多类型布局的条目
 */
sealed class UserItemEntity : MultiItemEntity {

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_EDIT = 1
        const val TYPE_RADIO_GROUP = 2
    }

    abstract override val itemType: Int

    data class TitleItem(val title: String) : UserItemEntity() {
        override val itemType: Int = TYPE_TITLE
    }

    /**
     * text defaults to empty and type to 0, and both are var, so an edit changes the held item in
     * place.
     */
    data class EditItem(val hint: String, var text: String = "", var type: Int = 0) :
        UserItemEntity() {
        override val itemType: Int = TYPE_EDIT
    }

    data class RadioGridItem(var options: List<IdentityOptionsBean.Identitys.IdentityDetail>, var type: Int = 2) :
        UserItemEntity() {
        override val itemType: Int = TYPE_RADIO_GROUP
    }
}
