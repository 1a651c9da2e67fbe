package com.valrevan.gps.base.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.base.list.base.PagedListViewModel
import com.valrevan.gps.base.list.loadmore.LoadMoreAdapter
import com.valrevan.gps.base.list.loadmore.LoadMoreRecyclerView
import com.valrevan.gps.base.list.pullrefresh.PullRefreshLayout
import com.valrevan.gps.bean.LoadError
import com.valrevan.gps.databinding.ViewWRecyclerBinding
import com.valrevan.gps.databinding.ViewXRecyclerBinding
import com.valrevan.gps.widget.PromptView

/**
 * A list bound to a PagedListViewModel: it asks the view model for the first page on init, for
 * the first page again on pull-to-refresh and for the next page near the end, and shows each page
 * the view model posts. Row clicks come in from ClickableItemBinder and go to the Config's
 * listeners. An empty list shows the Config's empty prompt.
 */
open class XRecyclerView protected constructor(
    context: Context,
    attrs: AttributeSet?,
    plain: Boolean
) : FrameLayout(context, attrs) {

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, false)

    private val recyclerView: LoadMoreRecyclerView
    private val refreshLayout: PullRefreshLayout?
    private val promptView: PromptView?
    private val adapter = LoadMoreAdapter()
    private var config: Config? = null
    private var observedOwner: LifecycleOwner? = null

    init {
        val inflater = LayoutInflater.from(context)
        if (plain) {
            recyclerView = ViewWRecyclerBinding.inflate(inflater, this, true).loadMoreRecyclerView
            refreshLayout = null
            promptView = null
        } else {
            val binding = ViewXRecyclerBinding.inflate(inflater, this, true)
            recyclerView = binding.loadMoreRecyclerView
            refreshLayout = binding.refreshLayout
            promptView = binding.promptView
        }
    }

    fun init(config: Config) {
        this.config = config
        recyclerView.layoutManager = config.layoutManager ?: LinearLayoutManager(context)
        config.itemDecoration?.let { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = adapter
        refreshLayout?.isEnabled = config.pullRefreshEnable
        refreshLayout?.setOnRefreshListener { refresh() }
        if (config.pullUploadMoreEnable) {
            recyclerView.setOnLoadMoreListener { config.viewModel?.loadData(true, false) }
        } else {
            // Without paging the footer stays hidden.
            adapter.setLoadMoreState(0, false)
        }
        observeViewModel()
        refresh()
    }

    private fun refresh() {
        config?.viewModel?.loadData(false, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeViewModel()
    }

    /**
     * Observes under the owner of the screen the view sits in, once it is attached.
     */
    private fun observeViewModel() {
        val viewModel = config?.viewModel ?: return
        val owner = findViewTreeLifecycleOwner() ?: return
        if (owner === observedOwner) return
        observedOwner = owner
        viewModel.refreshLiveData.observe(owner) { onPage(false, it) }
        // The page held from before is not appended again.
        var stale: List<ListItem<*>>? = viewModel.loadMoreLiveData.value
        viewModel.loadMoreLiveData.observe(owner) { page ->
            if (page !== stale) onPage(true, page)
            stale = null
        }
    }

    private fun onPage(isLoadMore: Boolean, page: List<ListItem<*>>?) {
        refreshLayout?.isRefreshing = false
        if (page != null && page !== LoadError) {
            if (isLoadMore) {
                adapter.addItemsBeforeLoadMore(page)
            } else {
                adapter.replaceItems(page)
                recyclerView.resetLoadMore()
            }
        }
        if (adapter.dataCount == 0) {
            config?.let { promptView?.show(it.emptyIcon, it.emptyMessage, it.emptyBtn) { refresh() } }
        } else {
            promptView?.hide()
        }
    }

    fun getViewData(): List<ListItem<*>> = adapter.itemList.take(adapter.dataCount)

    fun getViewDataSize(): Int = adapter.dataCount

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Puts viewData in place of the item equal to it (ListItem equality is by value) and redraws
     * that row.
     */
    fun updateItem(viewData: ListItem<*>) {
        val index = adapter.items.indexOf(viewData)
        if (index >= 0) {
            adapter.items[index] = viewData
            adapter.notifyItemChanged(index)
        }
    }

    fun scrollToItem(viewData: ListItem<*>?) {
        val index = adapter.items.indexOf(viewData)
        if (index >= 0) {
            recyclerView.scrollToPosition(index)
        }
    }

    fun performItemClick(view: View, item: ListItem<*>, position: Int, id: Long) {
        config?.onItemClickListener?.onItemClick(recyclerView, view, item, position, id)
    }

    fun performItemClickWithExtra(view: View, item: ListItem<*>, position: Int, id: Long, extra: Any?) {
        config?.onItemChildViewClickListener?.onItemChildViewClick(recyclerView, view, item, position, id, extra)
    }

    /**
     * No long-click listener can be set, so a long click is never consumed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun performItemLongClick(view: View, item: ListItem<*>, position: Int, id: Long): Boolean = false

    /** False lets a list laid inside a scrolling parent leave the scrolling to it. */
    fun setScrollingEnabled(enabled: Boolean) {
        recyclerView.isNestedScrollingEnabled = enabled
    }

    open class Config {
        internal var viewModel: PagedListViewModel? = null
        internal var pullRefreshEnable = true
        internal var pullUploadMoreEnable = true
        @DrawableRes
        internal var emptyIcon = 0
        internal var emptyMessage = ""
        internal var emptyBtn = ""
        internal var layoutManager: RecyclerView.LayoutManager? = null
        internal var itemDecoration: RecyclerView.ItemDecoration? = null
        internal var onItemClickListener: OnItemClickListener? = null
        internal var onItemChildViewClickListener: OnItemChildViewClickListener? = null

        fun setViewModel(viewModel: PagedListViewModel) = apply { this.viewModel = viewModel }

        fun setPullRefreshEnable(enable: Boolean) = apply { pullRefreshEnable = enable }

        fun setPullUploadMoreEnable(enable: Boolean) = apply { pullUploadMoreEnable = enable }

        fun setEmptyIcon(@DrawableRes icon: Int) = apply { emptyIcon = icon }

        fun setEmptyMessage(message: String) = apply { emptyMessage = message }

        /**
         * The button of the empty prompt asks for the first page again.
         */
        fun setEmptyBtn(text: String) = apply { emptyBtn = text }

        fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) = apply { this.layoutManager = layoutManager }

        fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration) = apply { this.itemDecoration = itemDecoration }

        fun setOnItemClickListener(listener: OnItemClickListener) = apply { onItemClickListener = listener }

        fun setOnItemChildViewClickListener(listener: OnItemChildViewClickListener) =
            apply { onItemChildViewClickListener = listener }
    }

    interface OnItemClickListener {
        fun onItemClick(parent: RecyclerView, view: View, viewData: ListItem<*>, position: Int, id: Long)
    }

    interface OnItemChildViewClickListener {
        fun onItemChildViewClick(
            parent: RecyclerView, view: View, viewData: ListItem<*>, position: Int, id: Long, extra: Any?
        )
    }
}
