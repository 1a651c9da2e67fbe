/*
 * Binds each CommunityItem into the item_document layout through BaseQuickAdapter's convert
 * callback. It sets the name with a leading icon drawable and the value text, and toggles the copy
 * icon, trailing icon and divider.
 */
package com.valrevan.gps.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R

class CommunityItemAdapter(data: MutableList<CommunityItem>?) :
    BaseQuickAdapter<CommunityItem, BaseViewHolder>(R.layout.item_document, data) {

    override fun convert(holder: BaseViewHolder, item: CommunityItem) {
        holder.setText(R.id.tvItemDocument, item.name)
        holder.getView<TextView>(R.id.tvItemDocument).setCompoundDrawablesWithIntrinsicBounds(item.iconRes,0,0,0)
        holder.setText(R.id.tvItemValue, item.value)
        holder.setGone(R.id.icCopy,!item.showCopy)
        // Hide the divider on the last item
        holder.setGone(R.id.view,holder.bindingAdapterPosition == data.size - 1)
        // Exactly one of the two is visible: rows with showCopy get icCopy, and all other rows get
        // ivItemIcon.
        holder.setGone(R.id.ivItemIcon,item.showCopy)
    }
}
