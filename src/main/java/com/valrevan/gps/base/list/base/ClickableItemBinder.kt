/*
 * Base binder that wires each bound row's click and long click to the nearest XRecyclerView
 * ancestor. That view turns them into item callbacks carrying the item, its absolute adapter
 * position and its item id. Subclasses must call super.bind so the listeners are installed. They
 * can forward clicks from child views, with an extra value, through dispatchClickWithExtra.
 */
package com.valrevan.gps.base.list.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.multitype.ItemViewBinder

abstract class ClickableItemBinder<T : ListItem<*>, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    /**
     * Walks up the view's ancestors until it finds an XRecyclerView, and returns null once a
     * parent is not a ViewGroup; in that case the click is dropped.
     */
    private fun findRecyclerView(child: View): XRecyclerView? {
        var parent = child.parent
        while (parent is ViewGroup) {
            if (parent is XRecyclerView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    @CallSuper
    protected override fun bind(holder: VH, item: T) {
        // Listeners are set again on every bind, so after the holder is recycled they capture the
        // newly bound item.
        holder.itemView.setOnClickListener { v -> dispatchClick(v, item, holder) }
        holder.itemView.setOnLongClickListener { v -> dispatchLongClick(v, item, holder) }
    }

    protected fun dispatchClickWithExtra(view: View, item: ListItem<*>, holder: RecyclerView.ViewHolder, extra: Any?) {
        val parent = findRecyclerView(view)
        parent?.performItemClickWithExtra(view, item, holder.absoluteAdapterPosition, holder.itemId, extra)
    }

    private fun dispatchClick(view: View, item: ListItem<*>, holder: RecyclerView.ViewHolder) {
        val parent = findRecyclerView(view)
        parent?.performItemClick(view, item, holder.absoluteAdapterPosition, holder.itemId)
    }

    private fun dispatchLongClick(view: View, item: ListItem<*>, holder: RecyclerView.ViewHolder): Boolean {
        val parent = findRecyclerView(view)
        // Without an XRecyclerView ancestor the long click reports false, so it is not consumed.
        return parent?.performItemLongClick(view, item, holder.absoluteAdapterPosition, holder.itemId) ?: false
    }

}
