/*
 * Binds UserViewData rows to show the user name, and routes taps on the delete icon through the
 * binder's click dispatch along with an extra string.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gps.base.list.base.ClickableItemBinder
import com.valrevan.gps.databinding.ItemUserCacheBinding

class UserViewDelegate : ClickableItemBinder<UserViewData, UserViewDelegate.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ItemUserCacheBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserViewData) {
        super.onBindViewHolder(holder, item)
        holder.viewBinding.tvName.text = item.value.userName
        // The listener is replaced on every bind, so the captured item and holder always match the
        // row's current data; the extra passed is the fixed string 测试.
        holder.viewBinding.ivDel.setOnClickListener {
            dispatchClickWithExtra(it, item, holder, "测试")
        }
    }

    class ViewHolder(val viewBinding: ItemUserCacheBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
