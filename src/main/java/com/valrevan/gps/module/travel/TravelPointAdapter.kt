/*
 * Binds travel points into a list in which at most one row's icon is marked selected. The
 * selection is tracked by adapter index, not by item, and setSelectedPosition redraws only the old
 * and new rows.
 */
package com.valrevan.gps.module.travel

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.TravelPointBean

class TravelPointAdapter(data: MutableList<TravelPointBean>?) :
    BaseQuickAdapter<TravelPointBean, BaseViewHolder>(R.layout.layout_item_travel_point, data) {

    // 当前选中的位置
    private var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: TravelPointBean) {
        val position = holder.bindingAdapterPosition
        holder.setText(R.id.tv_name, item.name.orEmpty())
            .setText(R.id.tv_address, item.address.orEmpty())
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        ivIcon.isSelected = position == selectedPosition
    }

    /**
     * 设置选中位置
     */
    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }
}
