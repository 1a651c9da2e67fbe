package com.valrevan.gps.base.list.loadmore

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks for the next page when the user scrolls near its end.
 */
class LoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var scrollListener: EndlessScrollListener? = null

    /**
     * A null listener turns loading more off. Set the layout manager first: the scroll listener
     * reads its span count.
     */
    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        scrollListener?.let { removeOnScrollListener(it) }
        scrollListener = null
        val manager = layoutManager ?: return
        if (listener != null) {
            scrollListener = object : EndlessScrollListener(manager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    listener()
                }
            }.also { addOnScrollListener(it) }
        }
    }

    /**
     * Call when the list is refreshed, so paging counts from the start again.
     */
    fun resetLoadMore() {
        scrollListener?.reset()
    }
}
