/*
 * Binds MoreViewData items into RecyclerView rows inflated from ItemMoreBinding, filling each row
 * with the function's name and icon image.
 */
package com.valrevan.gps.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemMoreBinding

class MoreViewDelegate : ClickableItemBinder<MoreViewData, MoreViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemMoreBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: MoreViewData
    ) {
        // The base ClickableItemBinder bind runs before the row's own fields are set.
        super.onBindViewHolder(holder, item)
        val binding = holder.binding
        binding.apply {
            tvFunctionName.text = item.function.name
            ivFunctionIcon.setImageResource(item.function.image)
        }

    }


    /**
     * Keeps the binding so each rebind reuses the inflated view references instead of looking
     * views up again.
     */
    class ViewHolder(val binding: ItemMoreBinding) : RecyclerView.ViewHolder(binding.root)


}
