/*
 * Two-type list adapter for menu items. Both types set the item name as the title; type 1 uses the
 * horizontal layout, and type 2 uses the vertical one and also draws the item's icon to the left
 * of the title.
 */
package com.valrevan.gps.adapter

import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.MineFucBean

class MineFuncAdapter(data: MutableList<MineFucBean>?) :
    com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MineFucBean, BaseViewHolder>(data) {
    companion object {
        const val VIEW_TYPE_ITEM_1 = 1

        const val VIEW_TYPE_ITEM_2 = 2
    }

    init {
        addItemType(VIEW_TYPE_ITEM_1, R.layout.item_mine_func_horizontal)
        addItemType(VIEW_TYPE_ITEM_2, R.layout.item_mine_func_vertical)
    }


    override fun convert(holder: BaseViewHolder, item: MineFucBean) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM_1 -> {
                holder.setText(R.id.tvTitle, item.name)
            }
            VIEW_TYPE_ITEM_2 -> {
                holder.setText(R.id.tvTitle, item.name)
                // An icon of 0 means no resource; null is still set so a recycled row drops an
                // earlier icon.
                val icon = if (item.icon == 0) null else ResourceUtils.getDrawable(item.icon)
                holder.getView<TextView>(R.id.tvTitle)
                    .setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            }
        }
    }
}
