/*
 * Binds WorkModeViewData rows into the item_work_mode layout for a RecyclerView list, with click
 * handling taken from ClickableItemBinder. onCreateViewHolder inflates one binding per holder, and
 * onBindViewHolder refills every field of that holder for each item.
 */
package com.valrevan.gps.item

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemWorkModeBinding

class WorkModeViewDelegate : ClickableItemBinder<WorkModeViewData, WorkModeViewDelegate.ViewHolder>() {
    class ViewHolder(val viewBinding: ItemWorkModeBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): ViewHolder {
        val binding = ItemWorkModeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorkModeViewData) {
        super.onBindViewHolder(holder, item)
        val viewBinding = holder.viewBinding
        // The message is parsed as HTML, so any markup in it is rendered as styled text rather
        // than shown literally.
        viewBinding.tvModeMessage.text= Html.fromHtml(item.value.message)
        // When buy is false, a fixed suffix is appended to the title, so bought and not-bought
        // modes read differently.
        viewBinding.tvModeTitle.text= if (item.value.buy) item.value.title else item.value.title + "  (未开通)"
        // The image is set when an icon is present and cleared otherwise.
        item.value.icon?.let { viewBinding.ivModeIcon.setImageResource(it)  } ?: viewBinding.ivModeIcon.setImageDrawable(null)
        // This is set on every bind, since a recycled holder would otherwise keep the previous
        // row's check state.
        viewBinding.cbMode.isChecked= item.value.check
    }
}
