package com.valrevan.gps.base.list.base

/**
 * A PagedListViewModel whose subclasses load a page in loadData(isLoadMore, isReLoad, page).
 */
abstract class BaseRecyclerViewModel : PagedListViewModel() {

    abstract override fun getPageName(): String

    protected abstract fun loadData(isLoadMore: Boolean, isReLoad: Boolean, page: Int)

    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        loadData(isLoadMore, isReLoad, page)
    }
}
