/*
 * Adapter that keeps a single LoadMoreViewData footer as the last item. replaceItems appends the
 * footer, addItemsBeforeLoadMore inserts rows above it, and setLoadMoreState stores its state and
 * redraws that row. isLoadMorePosition and dataCount tell the footer apart from data rows, and in
 * a grid the footer spans all columns.
 */
package com.valrevan.gps.base.list.loadmore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.base.list.base.MultiTypeListAdapter
import com.valrevan.gps.item.LoadMoreViewData

class LoadMoreAdapter : MultiTypeListAdapter() {

    /**
     * One footer instance is shared across every replaceItems call, so the state stored in its
     * value persists across refreshes.
     */
    val loadMoreItem = LoadMoreViewData(5)

    override fun clearItems() {
        super.clearItems()
    }

    override fun replaceItems(viewData: List<ListItem<*>>) {
        val list = viewData.toMutableList()
        list.add(loadMoreItem)
        super.replaceItems(list)
    }


    fun addItemsBeforeLoadMore(viewData: List<ListItem<*>>) {
        // Inserts at itemCount - 1, just above the last item, which is the footer after
        // replaceItems; with 4 items the new rows go in at index 3, and an empty list is clamped
        // to index 0.
        var index = itemCount - 1
        index = if (index < 0) 0 else index
        items.addAll(index, viewData)
        notifyDataSetChanged()
    }
    fun insertItems(viewData: List<ListItem<*>>, position: Int) {
        items.addAll(position, viewData)
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    val itemList: List<ListItem<*>>
        get() = items as List<ListItem<*>>

    /**
     * @param viewData item view data
     * @return item position
     */
    fun positionOf(viewData: ListItem<*>?): Int {
        // Any index outside 0 until itemCount - 1 falls back to 0, including a missing item (-1)
        // and the last slot.
        val index = items.indexOf(viewData)
        return if (index in 0 until itemCount - 1) index else 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The previous lookup is kept so that positions that are not full-span still get its
            // span size.
            val spanSizeLookup = layoutManager.spanSizeLookup
            // Items whose isFullSpan() is true, the load-more footer and positions with no item
            // take all columns; every other position defers to the previous lookup.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val data = getItemAt(position)
                    return if (data == null || data.isFullSpan() || isLoadMorePosition(position)) {
                        layoutManager.spanCount
                    } else {
                        spanSizeLookup.getSpanSize(position)
                    }
                }
            }
        }
    }

    val dataCount: Int
        get() = if (isLoadMorePosition(itemCount - 1)) itemCount - 1 else itemCount

    fun isLoadMorePosition(position: Int): Boolean {
        // True only for the last index and only when that item is the footer; an empty list gives
        // position -1 and returns false.
        return position == itemCount - 1 && position > -1 && items[position] is LoadMoreViewData
    }

    /**
     * @param viewData item view data
     * @return item position
     */
    fun refreshPositionOf(viewData: ListItem<*>?): Int {
        val index = items.indexOf(viewData)
        val position = if (index in 0 until itemCount - 1) index else 0
        // Unlike positionOf, this redraws every row before returning the position.
        notifyDataSetChanged()
        return position
    }

    fun setLoadMoreState(loadMoreState: Int, loadMoreEnable: Boolean = true) {
        // When enabled, the state is applied and the row redrawn only if the footer is the last
        // item. When disabled, only the stored value changes and the new state appears at the
        // footer's next bind.
        if (loadMoreEnable) {
            val position = itemCount - 1
            if (isLoadMorePosition(position)) {
                loadMoreItem.value = loadMoreState
                notifyItemChanged(position)
            }
        } else {
            loadMoreItem.value = loadMoreState
        }
    }

    fun getLoadMoreState(): Int {
        return loadMoreItem.value
    }
}
