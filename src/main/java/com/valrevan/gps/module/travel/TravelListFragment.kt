/*
 * Shows a paged list of travel activities for one group and lets the user open, edit, start, end
 * or delete them, or create a new one. The group id and empty-state flag come from the arguments
 * in onCreate. The adapter, refresh callbacks and observers are set up in onViewCreated, and each
 * onResume requests page 1 again. Pages go through the ViewModel and come back on activityPage,
 * where they replace or extend the adapter list. Start, end and delete go through a confirm dialog
 * and then a ViewModel call; a successful result reloads page 1 and, for start and end, opens the
 * matching page.
 */
package com.valrevan.gps.module.travel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.TravelActivityBean
import com.valrevan.gps.databinding.FragmentTravelListBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DeviceActionUtils

/**
 * 旅途活动列表，展示所属群组下的旅途活动，支持开始、结束、详情、成果、删除
 * 数据通过 [TravelActivityViewModel] 管理，支持下拉刷新与上拉加载更多
 */
class TravelListFragment : BaseFragment<FragmentTravelListBinding>() {

    companion object {
        /**
         * These are the argument keys read in onCreate. The bundles this fragment builds for other
         * pages use the same literal strings directly.
         */
        private const val ARG_GROUP_ID = "parameter_key0"
        private const val ARG_EMPTY_STATE = "parameter_key1"
    }

    private val viewModel: TravelActivityViewModel by viewModels()
    /**
     * The adapter is created in initViews, so it is null until onViewCreated has run; every use
     * goes through ?.
     */
    private var adapter: TravelActivityAdapter? = null
    /**
     * This comes from the arguments or, failing that, from the stored preference. It can still be
     * null and is passed on unchanged to the page request and the create page.
     */
    private var groupId: String? = null
    /**
     * This is the 1-based page last requested. Refresh resets it to 1, load more raises it before
     * the request, and a failed response lowers it again.
     */
    private var pageNum = 1
    private val pageSize = 10
    /**
     * This holds the total reported by the last successful page. It starts at 0 until the first
     * page succeeds, so the create limit cannot trigger before then.
     */
    private var total = 0L
    /**
     * When true, onResume never requests data and initViews shows the empty layout straight away.
     */
    private var emptyState: Boolean = false
    /**
     * This is cleared by the first activityPage response, success or failure, so the progress
     * indicator appears only on the first reload.
     */
    private var firstLoad: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupId = it.getString(ARG_GROUP_ID)
            emptyState = it.getBoolean(ARG_EMPTY_STATE, false)
        }
        // The stored group id is used only when the arguments held no group id.
        if (groupId == null) {
            groupId = PreferenceStore.getString("account_group_id")
        }
    }

    override fun onResume() {
        super.onResume()
        // 空状态不主动触发请求；否则每次回到前台都刷新首页
        if (emptyState) return
        // onResume runs after onViewCreated, so the observers are already registered when this
        // request's result arrives.
        reloadFirstPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, because the observers write into the adapter that initViews
        // creates.
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        viewBinding.navigationView.setOnRightIcon1ClickListener {
            AnalyticsEvents.trackTeamActivityHelpClick()
            TravelDescriptionDialog.newInstance().showNow(childFragmentManager, "DialogTravelDescription")
        }
        viewBinding.navigationView.setOnRightIcon2ClickListener {
            AnalyticsEvents.trackTeamActivityCreateClick()
            openCreateActivity()
        }
        viewBinding.btnCreateActivity.setOnClickListener {
            AnalyticsEvents.trackTeamActivityEmptyCreateClick()
            openCreateActivity()
        }
        adapter = TravelActivityAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = adapter
        adapter?.listener = (object : TravelActivityAdapter.TravelActivityListener {
            // 点击「结束」：先二次确认再调用结束接口
            override fun onEndClick(item: TravelActivityBean) {
                showCloseConfirm(item)
            }

            // 点击「编辑」：把活动数据和所属群组 id（缺省为当前 groupId）传给创建页
            override fun onEditClick(item: TravelActivityBean) {
                AnalyticsEvents.trackTeamActivityEditClick(item.isCreator())
                ContainerActivity.start(
                    this@TravelListFragment.mActivity,
                    CreateTravelActivityFragment::class.java.name,
                    bundleOf(
                        "parameter_key0" to item,
                        "parameter_key1" to (item.circleId ?: groupId)
                    )
                )
            }

            // 卡片点击：按状态进入成果页或详情页
            override fun onItemClick(item: TravelActivityBean) {
                AnalyticsEvents.trackTeamActivityCardClick(item.status)
                openItem(item)
            }

            // 点击「删除」：确认后调用删除接口
            override fun onDeleteClick(item: TravelActivityBean) {
                showDeleteConfirm(item)
            }

            // 点击「开始」：确认后调用开始接口
            override fun onStartClick(item: TravelActivityBean) {
                showReopenConfirm(item)
            }
        })

        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
        viewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(mActivity))
        viewBinding.refreshLayout.setOnRefreshListener {
            // Refresh always restarts from page 1, so the observer replaces the list instead of
            // appending to it.
            pageNum = 1
            loadPage()
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so the observer sees pageNum above 1 and
            // appends the records.
            pageNum++
            loadPage()
        }

        // Hiding refreshLayout here also removes pull-to-refresh, so a screen opened in empty
        // state never loads by itself.
        if (emptyState) {
            viewBinding.layoutEmpty.visibility = View.VISIBLE
            viewBinding.refreshLayout.visibility = View.GONE
        }
    }

    // 拉取当前页数据，结果回流到 ViewModel.activityPage LiveData
    private fun loadPage() {
        viewModel.loadActivityPage(groupId, pageNum, pageSize)
    }

    // 重置到首页重新加载，首次加载时显示进度
    private fun reloadFirstPage() {
        // The matching hideProgress happens in the activityPage observer, on success and on
        // failure alike.
        if (firstLoad) {
            showProgress()
        }
        pageNum = 1
        loadPage()
    }

    // 状态为 2 时进成果页，其它进入详情页
    private fun openItem(item: TravelActivityBean) {
        // Only status 2 opens the result page. Every other status, including unknown ones, opens
        // the detail page.
        if (item.status == 2) {
            startResultFragment(item.id)
        } else {
            startDetailFragment(item.id)
        }
    }

    // 创建旅途入口：总数达到 50 时弹提示，否则跳创建页
    private fun openCreateActivity() {
        // For example, with total 50 the toast is shown and nothing opens, while with total 49 the
        // create page opens. The value is the last server total, not the number of rows shown.
        if (total >= 50) {
            ToastUtils.showLong(StringUtils.getString(R.string.travel_activity_limit_tip))
            return
        }
        ContainerActivity.start(
            this.mActivity,
            CreateTravelActivityFragment::class.java.name,
            bundleOf("parameter_key1" to groupId)
        )
    }

    // 跳转活动详情页
    private fun startDetailFragment(id: String?) {
        ContainerActivity.start(
            this.mActivity,
            TravelDetailFragment::class.java.name,
            bundleOf("parameter_key0" to id)
        )
    }

    // 跳转活动成果页
    private fun startResultFragment(id: String?) {
        ContainerActivity.start(
            this.mActivity,
            TravelResultFragment::class.java.name,
            bundleOf("parameter_key0" to id)
        )
    }

    // 删除前的二次确认弹窗，取消走埋点，确认触发删除请求
    private fun showDeleteConfirm(item: TravelActivityBean) {
        AnalyticsEvents.trackTeamActivityDeleteClick(item.isCreator())
        // The dialog gets a title, a message and a confirm-button label; the delete request is
        // sent only from the confirm listener.
        DeviceActionUtils.showMessageDialog(
            requireContext(),
            getString(R.string.travel_activity_delete_title),
            getString(R.string.travel_confirm),
            getString(R.string.travel_activity_delete_ok),
            cancelListener = OnValueListener<Any?> {
                AnalyticsEvents.trackTeamActivityDeleteConfirm("cancel")
            },
            confirmListener = OnValueListener<Any?> {
                AnalyticsEvents.trackTeamActivityDeleteConfirm("confirm")
                viewModel.deleteActivity(item.id)
            })
    }

    // 结束旅途前的二次确认弹窗，确认后发起结束请求
    private fun showCloseConfirm(item: TravelActivityBean) {
        AnalyticsEvents.trackTeamActivityEndClick(item.isCreator())
        DeviceActionUtils.showMessageDialog(
            requireContext(),
            getString(R.string.travel_activity_close_title),
            getString(R.string.travel_confirm),
            getString(R.string.travel_activity_delete_ok),
            cancelListener = OnValueListener<Any?> {
                AnalyticsEvents.trackTeamActivityEndConfirm("cancel")
            },
            confirmListener = OnValueListener<Any?> {
                AnalyticsEvents.trackTeamActivityEndConfirm("confirm")
                viewModel.endActivity(item.id)
            })
    }

    // 开始旅途前的确认弹窗，确认后发起开始请求
    private fun showReopenConfirm(item: TravelActivityBean) {
        AnalyticsEvents.trackTeamActivityStartClick(item.id)
        DeviceActionUtils.showMessageDialog(
            requireContext(),
            getString(R.string.travel_activity_open_title),
            getString(R.string.travel_confirm),
            getString(R.string.travel_activity_delete_ok),
            confirmListener = OnValueListener<Any?> { viewModel.startActivity(item.id) }
        )
    }

    private fun observeViewModel() {
        viewModel.activityPage.observe(viewLifecycleOwner) { result ->
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
            hideProgress()
            firstLoad = false
            val page = result.getOrNull()
            val records = page?.records
            // A response only counts as success when both the page and its records are non-null.
            // Otherwise it takes the failure branch, even if the result itself succeeded.
            if (page != null && records != null) {
                total = page.total
                // Page 1 replaces the list, and later pages are appended. For example, 10 rows
                // plus a second page of 10 gives 20 rows.
                if (pageNum == 1) {
                    // An empty first page switches to the empty layout, and setList is not called
                    // in that case.
                    if (records.isEmpty()) {
                        viewBinding.layoutEmpty.visibility = View.VISIBLE
                        viewBinding.refreshLayout.visibility = View.GONE
                    } else {
                        viewBinding.layoutEmpty.visibility = View.GONE
                        viewBinding.refreshLayout.visibility = View.VISIBLE
                        adapter?.setList(records)
                    }
                } else {
                    adapter?.addData(records)
                }
                // Load more stays enabled while the size of adapter?.data (0 when either is null)
                // is below total. Elvis binds tighter than <, so this reads (size ?: 0) < total.
                // With 20 entries and total 25 it stays on; at 25 it turns off.
                viewBinding.refreshLayout.setEnableLoadMore(adapter?.data?.size ?: 0 < total)
            } else {
                // Rolling back the page makes the next load more ask for the same page again. For
                // example, if page 3 fails, pageNum goes back to 2 and the next load more requests
                // 3.
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
                if (pageNum > 1) pageNum--
                if (pageNum == 1 && adapter?.data.isNullOrEmpty()) {
                    viewBinding.layoutEmpty.visibility = View.VISIBLE
                    viewBinding.refreshLayout.visibility = View.GONE
                }
            }
        }

        // 开始返回后：重置首页刷新列表并跳详情页
        viewModel.startResult.observe(viewLifecycleOwner, false) { result ->
            result.getOrNull()?.let {
                reloadFirstPage()
                startDetailFragment(it.activityId)
            } ?: result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }

        // 结束返回后：重置首页刷新列表并跳转到成果页
        viewModel.endResult.observe(viewLifecycleOwner, false) { result ->
            result.getOrNull()?.let {
                reloadFirstPage()
                startResultFragment(it.activityId)
            } ?: result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }

        // 删除返回后：成功则重置首页刷新列表，失败仅提示
        viewModel.deleteResult2.observe(viewLifecycleOwner, false) { result ->
            if (result.isSuccess) reloadFirstPage()
            else result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }
}
