/*
 * Binds editable route-point rows: a 1-based number, a name or placeholder, a delete icon, a row
 * click and a drag handle. Every action goes to OnPointActionListener. Clicks report the position
 * read at tap time, and the drag handle asks the listener to start a drag.
 */
package com.valrevan.gps.module.travel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.bean.TravelPointBean

class TravelPointAdapter2(
    data: MutableList<TravelPointBean>?
) : BaseQuickAdapter<TravelPointBean, BaseViewHolder>(R.layout.item_travel_point, data) {

    interface OnPointActionListener {
        fun onRemoveClick(position: Int, point: TravelPointBean)
        fun onItemClick(position: Int, point: TravelPointBean)

        /**
         * 拖拽手柄被触摸时触发。
         */
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

    }

    var listener: OnPointActionListener? = null

    override fun convert(holder: BaseViewHolder, item: TravelPointBean) {
        // Dynamic sequencing
        val displayIndex = holder.bindingAdapterPosition
        val number = displayIndex + 1
        // We also update item's internal sequence field to match display
        item.sequence = number
        
        holder.setText(R.id.tv_number, number.toString())

        // 2. Name resolution and placeholder styling
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // 优先使用 address（地址），其次 name，无则显示提示
        val displayName = item.address?.takeIf { it.isNotBlank() } ?: item.name
        // When both address and name are null or empty, the hint is shown in the accent color. A
        // real name uses the primary text color, which also resets a recycled row.
        if (displayName.isNullOrEmpty()) {
            tvName.text = context.getString(R.string.hint_please_enter_place_name_or_address)
            tvName.setTextColor(context.resources.getColor(R.color.colorAccent))
        } else {
            tvName.text = displayName
            tvName.setTextColor(context.resources.getColor(R.color.primary_text))
        }

        // 3. 删除按钮
        holder.getView<View>(R.id.iv_delete).setOnClickListener {
            // Read at tap time because the row may have moved since binding; the range check skips
            // rows no longer in the list.
            val pos = holder.bindingAdapterPosition
            if (pos in 0 until data.size) {
                listener?.onRemoveClick(pos, data[pos])
            }
        }

        // 4. 卡片点击
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos in 0 until data.size) {
                listener?.onItemClick(pos, data[pos])
            }
        }

        // 5. 拖拽手柄，触摸时通知 listener 开始拖拽
        holder.getView<ImageView>(R.id.iv_drag).setOnTouchListener { _, _ ->
            listener?.onStartDrag(holder)
            // Fires for every touch event on the handle, not only the first, and returning false
            // leaves the event unconsumed.
            false
        }

    }
}
