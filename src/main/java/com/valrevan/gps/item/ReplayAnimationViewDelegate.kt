/*
 * Binds ReplayAnimationViewData items into rows inflated from the work-mode item layout. Each row
 * shows the command's title, its value and its open flag.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemWorkModeBinding

class ReplayAnimationViewDelegate : ClickableItemBinder<ReplayAnimationViewData, ReplayAnimationViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        val itemViewBinding = ItemWorkModeBinding.inflate(inflater, parent, false)
        return ViewHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReplayAnimationViewData) {
        super.onBindViewHolder(holder, item)
        holder.viewBinding.tvModeTitle.text = item.value.title
        holder.viewBinding.tvModeMessage.text = item.value.value
        // Set on every bind, so a recycled row never keeps the previous command's open state.
        holder.viewBinding.ivModeIcon.isSelected = item.value.isOpen
    }

    class ViewHolder(val viewBinding: ItemWorkModeBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

}
