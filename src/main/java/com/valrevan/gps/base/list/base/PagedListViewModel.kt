/*
 * Base view model for paged lists. loadData chooses the page number and passes it to the
 * subclass's loadPage, which reports back through postData or postError. Refreshes, appended pages
 * and polling results go to three separate LiveData streams. Errors are posted as LoadError on the
 * refresh or load-more stream.
 */
package com.valrevan.gps.base.list.base

import androidx.lifecycle.MutableLiveData
import com.valrevan.gps.base.BaseViewModel
import com.valrevan.gps.bean.LoadError
import com.valrevan.gps.util.NetworkHelper
import java.util.concurrent.atomic.AtomicInteger

abstract class PagedListViewModel : BaseViewModel() {

    val refreshLiveData = MutableLiveData<List<ListItem<*>>>()
    val loadMoreLiveData = MutableLiveData<List<ListItem<*>>>()
    val pollingLiveData = MutableLiveData<List<ListItem<*>>>()
    /**
     * Atomic counter holding the last requested page; page exposes its current value.
     */
    private val pageCounter = AtomicInteger(0)
    val page: Int
        get() = pageCounter.get()

    open fun isCacheEnabled(): Boolean {
        return true
    }

    /**
     * load list data
     *
     * @param isLoadMore load more
     * @param isReLoad re-load data
     */
    fun loadData(isLoadMore: Boolean, isReLoad: Boolean) {

        // When caching is enabled and the network is unavailable, no page is requested and an
        // error is posted instead; with caching disabled, the request goes ahead offline.
        if (isCacheEnabled() && !NetworkHelper.isNetworkAvailable()) {
            postError(isLoadMore)
        } else {
            // A refresh restarts at page 0; a load more advances the page by one, e.g. from 2 to
            // 3, unless it is a reload, which requests the current page again.
            if (!isLoadMore) {
                pageCounter.set(0)
            } else if (!isReLoad) {
                pageCounter.incrementAndGet()
            }

            loadPage(isLoadMore, isReLoad, pageCounter.get())
        }
    }

    protected fun postData(isLoadMore: Boolean, viewData: List<ListItem<*>>, isPolling: Boolean = false) {
        if (isLoadMore) {
            // Polling results reach pollingLiveData only when isLoadMore is also true; a refresh
            // with isPolling set still goes to refreshLiveData.
            if (isPolling) {
                pollingLiveData.postValue(viewData)
            } else {
                loadMoreLiveData.postValue(viewData)
            }
        } else {
            refreshLiveData.postValue(viewData)
        }
    }

    protected fun postError(isLoadMore: Boolean) {
        if (isLoadMore) {
            loadMoreLiveData.postValue(LoadError)
        } else {
            refreshLiveData.postValue(LoadError)
        }
    }

    /**
     * load next page data
     */
    protected abstract fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int)
}
