package com.valrevan.gps.base.list.loadmore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * Starts true so the first scroll only records the item count and does not trigger a load.
     */
    var loading: Boolean = true
    /**
     * Counted in items, so grids scale it by span count: 5 with 3 columns becomes 15, about five
     * rows.
     */
    var visibleThreshold = 5
    var startingPage = 0

    // 当前页面
    var currentPage = 0

    // Keeps track of the previous layoutManager item count
    var previousTotal = 0

    init {
        if (layoutManager is StaggeredGridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        }
    }

    /**
     * Defines the process for actually loading more data based on page.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

    /**
     * Largest of the per-span last positions; an empty array gives 0.
     */
    private fun getLastVisiblePosition(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    /**
     * Call on refresh so paging starts again from startingPage with no stored total.
     */
    fun reset() {
        previousTotal = 0
        currentPage = 0
        loading = true
        startingPage = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val itemCount = layoutManager.itemCount
        val visibleItemCount = layoutManager.childCount
        var lastVisibleItemPosition = 0
        val manager = layoutManager
        if (manager is StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one entry per span.
            val lastVisibleItemPositions = manager.findLastVisibleItemPositions(null)
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisiblePosition(lastVisibleItemPositions)
        } else if (manager is GridLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        } else if (manager is LinearLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        }
        // If the total item count dropped below the previous total, assume the
        // list is invalidated and should be reset back to initial state
        if (itemCount < previousTotal) {
            // Paging restarts from startingPage when the count shrinks; only an empty list re-arms
            // loading, so its next growth counts as the first load.
            currentPage = startingPage
            previousTotal = itemCount
            if (itemCount == 0) {
                loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && itemCount > previousTotal) {
            // Any growth in item count ends the loading phase.
            loading = false
            previousTotal = itemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > itemCount && visibleItemCount < itemCount) {
            // Incremented before the call, so the first load receives page 1 when startingPage is
            // 0.
            currentPage++
            onLoadMore(currentPage, itemCount)
            // Stays true until the count grows, so a load that adds nothing blocks further calls
            // until reset or a count change.
            loading = true
        }
    }
}
