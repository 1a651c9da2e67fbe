/*
 * Shows a paged list of notices for one category, with pull-to-refresh, load-more, per-row
 * actions, mark-all-read, a batch delete mode and an optional activity banner. onViewCreated reads
 * the arguments, wires the views and adapter, registers the observers and then calls loadData,
 * which sends requests to AppViewModel. The replies arrive through the LiveData observers in
 * observeViewModel, which update the adapter rows and the refresh layout. Before each per-row
 * request, the click handlers store the row index in selectedPosition, clickedPosition or
 * detailPosition, and the observers later read that index, so the list must not shift until the
 * reply comes back. setEditMode switches between browsing and batch deletion.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.ActivityDetailRes
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.ExtrasBean
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.databinding.FragmentFriendNoticeBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.FeedbackDetailFragment
import com.valrevan.gps.module.pay.AutoRenewalDetailActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.RepeatClickGuard
import com.valrevan.gps.util.WeChatHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.SpaceItemDecoration
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Acts as its own listener for adapter item and child clicks and for the two toolbar icons, so all
 * click routing goes through onItemClick, onItemChildClick and onClick below.
 */
class FriendNoticeFragment : BaseFragment<FragmentFriendNoticeBinding>(), OnItemChildClickListener, OnItemClickListener,
    View.OnClickListener {

    /**
     * Created in initRecyclerView, so it is null until onViewCreated has reached that call; every
     * use goes through ?. for that reason.
     */
    private var adapter: FriendNoticeAdapter? = null

    /**
     * Read by the bindResult2 observer when it updates prohibitMsgStatus. Only the refuse and
     * freeze buttons set it.
     */
    private var selectedPosition = 0 // 被选中的位置
    /**
     * Read by the saveResult3 observer to mark a row read. Both the row buttons and a plain tap on
     * an unread row set it, so each new request overwrites it.
     */
    private var clickedPosition = 0 // 被点击的位置
    /**
     * Only the agree button sets this, and the friendNoticeLiveData observer reads it to copy the
     * new inviteStatus into that row.
     */
    private var detailPosition = 0
    /**
     * Null until refuse or freeze is tapped. The bindResult2 observer maps true or null to status
     * 1 and false to status 2.
     */
    private var prohibitMsg: Boolean? = null //是否屏蔽

    val viewModel: AppViewModel by viewModels()

    /**
     * One-based page number. Load-more increments it and refresh resets it to 1; a failed
     * load-more steps it back so the same page is asked for again.
     */
    private var page = 1
    private var pageSize = 20
    /**
     * The defaults here hold only when the fragment arguments lack the keys read in onViewCreated.
     */
    private var sourceType = 4
    private var pageSource = "message_home"
    private var extraParam: String? = null

    private fun initRecyclerView() {
        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
        viewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(mActivity))
        adapter = FriendNoticeAdapter()
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.viewRecycler.addItemDecoration(SpaceItemDecoration(0, 0, 0, 16))
        viewBinding.viewRecycler.adapter = adapter
        // The spinner stays up until the first list reply reaches the friendNoticesLive observer,
        // which hides it.
        showProgress()
    }

    /**
     * Runs as the callback of the clear dialog opened from onClick, and receives the button the
     * user pressed in that dialog.
     */
    private fun onDialogConfirm(view: View?) {
        when (view?.id) {
            R.id.btn_confirm -> markAllRead() // 全部已读
            R.id.btn_sure -> setEditMode(true) // 进入编辑模式
        }
    }

    private fun updateBottomBar(editMode: Boolean) {
        // Any mode change clears the select-all box on exit, so a later entry starts with it
        // unchecked.
        viewBinding.includeBottomDel.root.visibility = booleanToVisibility(editMode)
        if (!editMode) {
            viewBinding.includeBottomDel.checkBox.isChecked = false
        }
        // 在编辑模式下隐藏清除按钮，显示取消按钮
        viewBinding.ivClean.visibility = booleanToVisibility(!editMode)
        viewBinding.ivCancel.visibility = booleanToVisibility(editMode)
    }

    private fun bindClickListeners() {
        viewBinding.ivClean.visibility = View.VISIBLE
        viewBinding.ivCancel.visibility = View.GONE
        viewBinding.ivClean.setOnClickListener(this)
        viewBinding.ivCancel.setOnClickListener(this)
        viewBinding.includeBottomDel.apply {
            btnMessageDel.setOnClickListener { deleteSelected() }
            // The isPressed check lets only a user tap reach selectAll. When updateBottomBar
            // resets the box in code, the listener still fires, but nothing is selected or
            // deselected.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                selectAll(isChecked)
            }
        }
    }

    /**
     * The list is always requested. The activity banner config is only requested for accounts that
     * are not plain customers and only when argument parameter_key2 is false. Because refresh and
     * load-more also call this, the config is fetched again each time.
     */
    private fun loadData() {
        viewModel.loadCircleList(page, pageSize, sourceType, extraParam)
        if (AccountManager.isPlainCustomer) return
        val expSoftUe = arguments?.getBoolean("parameter_key2", false) ?: false
        if (expSoftUe) return
        viewModel.loadActivityConfig()
    }

    private fun setupRefreshAndListeners() {
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // The page is increased before loading, so the observer sees page > 1 and appends the
            // rows instead of replacing them.
            page++
            loadData()
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        // These calls need the adapter that initRecyclerView creates; if they ran first, adapter
        // would be null and the listeners would be skipped without an error.
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        // 活动按钮
        viewBinding.ivActivity.setOnClickListener {
            (it.tag as? String)?.let { url ->
                WebActivity.startActivity(url, true)
                AnalyticsEvents.sendSensorsEvent(
                    "Message_SystemNotice_Top_ActivityEntry_Click", "Click"
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.friendNoticesLive.observe(viewLifecycleOwner) { result: Result<List<FriendNotice>> ->
            hideProgress()
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
            // Page 1 replaces the list and sets the empty view; later pages append. Load-more
            // stays on only for a full page: with pageSize 20, a reply of 20 rows keeps it on,
            // while 13 rows turns it off.
            result.getOrNull()?.let {
                if (page == 1) {
                    adapter?.setList(it)
                    AnalyticsEvents.trackMessageListViewByCategory(
                        this,
                        sourceType,
                        pageSource
                    )
                    adapter?.setEmptyView(R.layout.empty_data_friend)
                } else {
                    adapter?.addData(it)
                }
                viewBinding.refreshLayout.setEnableLoadMore(it.size == pageSize)
            } ?: run {
                if (page == 1) {
                    adapter?.setList(mutableListOf())
                    viewBinding.refreshLayout.setEnableLoadMore(false)
                    AnalyticsEvents.trackMessageListViewByCategory(
                        this,
                        sourceType,
                        pageSource
                    )
                } else {
                    page--
                }
            }
        }
        viewModel.textLiveData.observe(viewLifecycleOwner) { result: Result<String?> ->
            hideProgress()
            AnalyticsEvents.trackNoticeManageActionByCategory(
                sourceType, "delete", if (result.isSuccess) "success" else "fail"
            )
            // On success the fragment leaves edit mode with result "success" and reloads from page
            // 1, so the deleted rows go away along with any selection.
            if (result.isSuccess) {
                AppHelper.showToast(getString(R.string.share_delete_success))
                setEditMode(false, "success")
                page = 1
                loadData()
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        // 好友邀请信息回复
        viewModel.friendNoticeLiveData.observe(viewLifecycleOwner) { result: Result<FriendNotice> ->
            hideProgress()
            result.getOrNull()?.let {
                // 更新列表对应数据的状态
                adapter?.data?.get(detailPosition)?.let { notice ->
                    notice.inviteStatus = it.inviteStatus
                    adapter?.notifyItemChanged(detailPosition) // 刷新对应位置的Item
                }
            } ?: result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
        // 标记已读信息回复
        viewModel.saveResult3.observe(viewLifecycleOwner) { result: Result<DataBean> ->
            if (result.isSuccess) {
                // The row is chosen by clickedPosition, which must still match the item tapped in
                // W or acted on in E when this reply arrives.
                adapter?.data?.let {
                    it[clickedPosition].readed = 1
                    adapter?.notifyItemChanged(clickedPosition)
                }
                XEventBus.post("event_msg_read_load") // 告知消息页，加载消息信息
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
        // 全部已读
        viewModel.stringLive.observe(viewLifecycleOwner) { result: Result<String?> ->
            hideProgress()
            AnalyticsEvents.trackNoticeManageActionByCategory(
                sourceType, "mark_all_read", if (result.isSuccess) "success" else "fail"
            )
            // On success every loaded row is marked read locally. Rows on pages not yet loaded are
            // not touched here.
            if (result.isSuccess) {
                // 遍历所有列表项，设置为已读
                adapter?.data?.let {
                    it.forEach { notice -> notice.readed = 1 }
                    adapter?.notifyItemRangeChanged(0, it.size)
                }
                AppHelper.showToast(getString(R.string.msg_set_read_success))
                XEventBus.post("event_msg_read_load")
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
        viewModel.activityDetail.observe(viewLifecycleOwner) { result: Result<ActivityDetailRes> ->
            hideProgress()
            result.getOrNull()?.let {
                // Type 2 only shows the finished toast. Otherwise rankClickUrl opens in the web
                // page if present, and a success without a URL does nothing.
                if (it.type == 2) {
                    AppHelper.showToast(StringUtils.getString(R.string.task_party_finished))
                    return@observe
                }
                it.rankClickUrl?.let { url ->
                    WebActivity.startActivity(url, true)
                    return@observe
                }
            }
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
        viewModel.shareData.observe(viewLifecycleOwner) { result: Result<ShareData?> ->
            hideProgress()
            result.getOrNull()?.let {
                WeChatHelper.shareWebpage(mActivity, it.url, it.title, it.msg)
                return@observe
            }
            result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }
        viewModel.bindResult2.observe(viewLifecycleOwner) { result: Result<DataBean> ->
            hideProgress()
            if (result.isSuccess) {
                // 更新列表对应数据的状态
                adapter?.data?.get(selectedPosition)?.let {
                    //改变消息状态
                    it.prohibitMsgStatus = if (prohibitMsg ?: true) 1 else 2
                    adapter?.notifyItemChanged(selectedPosition)
                }
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
        viewModel.activityConfigs.observe(viewLifecycleOwner) { result: Result<List<ActivityConfigBean>?> ->
            val data: List<ActivityConfigBean>? = result.getOrNull() ?: return@observe
            if (data.isNullOrEmpty()) return@observe
            // 取第一个 page 为 2 的活动配置
            val first = data.asSequence()
                .filter { it.type == 5 || it.type == 3 || it.type == 2 || it.type == 1 }
                .flatMap { homeConfig ->
                    homeConfig.config?.asSequence()
                        ?.map { configDTO -> homeConfig to configDTO }
                        ?: emptySequence()
                }
                .firstOrNull { it.second.page == 2 }
            first?.let {
                val configDto = it.second
                viewBinding.ivActivity.tag = configDto.url
                // The banner shows when switches is not 0. Its icon only loads when the icon
                // string is non-empty; otherwise the layout's image stays.
                viewBinding.ivActivity.visibility = booleanToVisibility(configDto.switches != 0)
                if (!TextUtils.isEmpty(configDto.icon)) {
                    Picasso.with(context).load(configDto.icon)
                        .into(viewBinding.ivActivity)
                }
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as FriendNotice
        when (view.id) {
            // Stores only detailPosition; the friendNoticeLiveData observer writes the reply's
            // inviteStatus back into that row.
            R.id.btn_Agree -> {
                showProgress()
                detailPosition = position //被点击的位置
                viewModel.handleFriendRequest(item.id, item.initiatorId)
            }

            // Refuse and freeze differ only in the status passed to readMessage and the
            // prohibitMsg flag. Both set selectedPosition and clickedPosition to the same row, so
            // both the status observer and the read observer update that row.
            R.id.btn_Refuse -> {
                selectedPosition = position
                clickedPosition = position
                prohibitMsg = true
                showProgress()
                viewModel.readMessage(item.id, 1)
                viewModel.deleteMessagesByIds(mutableListOf(item.id))
            }

            R.id.tv_Freeze -> {
                selectedPosition = position
                clickedPosition = position
                prohibitMsg = false
                showProgress()
                viewModel.readMessage(item.id, 2)
                viewModel.deleteMessagesByIds(mutableListOf(item.id))
            }

            // The analytics event name depends on msgType: "4" picks the invite-success event, and
            // any other value picks the location-success event.
            R.id.btn_Is_Accepted -> {
                MobclickAgent.onEvent(
                    context,
                    if ("4" == item.msgType) "Message_InviteFriendSuccess_ViewMyLove"
                    else "Message_FriendLocationSuccess_ViewMyLove"
                )
                showProgress()
                viewModel.loadActivity()
            }

            R.id.btn_survey -> {
                // The token is added to the survey URL, and the nav-bar flag comes from the
                // original URL.
                WebActivity.startActivity(AppHelper.appendTokenParams(item.clickUrl), AppHelper.isNavBarHidden(item.clickUrl))
                MobclickAgent.onEvent(mActivity, "Notification_Survey_Click")
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val it = adapter.getItem(position) as FriendNotice
        // In edit mode a tap only toggles the row's checkbox and returns, so there is no
        // navigation, no read request and no click analytics.
        if ((adapter as FriendNoticeAdapter).isEditMode()) {
            it.isChecked = !it.isChecked
            adapter.notifyItemChanged(position)
            return
        }
        val unRead = it.readed == 0
        // Only unread rows send a request and record clickedPosition, which the saveResult3
        // observer uses to flip readed to 1 for that row.
        if (unRead) {
            clickedPosition = position
            viewModel.deleteMessagesByIds(mutableListOf(it.id))
        }
        // Each listed msgType opens its own screen and counts as handled. Any other type falls
        // back to clickUrl below.
        val handledByBusiness = when (it.msgType) {
            "11", "12" -> {
                PermissionManageActivity.start(mActivity, true)
                true
            }

            "13" -> {
                DetailActivity.start(it.carId, it.sceneType)
                true
            }

            "17" -> {
                AppHelper.handlePushClick(
                    mActivity, ExtrasBean().apply {
                        type = "25"
                        nativePageVO = GsonUtils.toJson(it.nativePageVO)
                    }, false
                )
                true
            }

            "18" -> {
                ContainerActivity.start(
                    mActivity, FeedbackDetailFragment::class.java.name, Bundle().apply {
                        putString("parameter_key1", it.bizId) // bizId 直接为反馈id
                    }
                )
                AnalyticsEvents.trackSystemNoticeDetailClick("message_center_system_notification_view_details_click")
                true
            }

            "20" -> {
                openTravelActivity(it)
                true
            }

            "21" -> {
                // Subtypes other than 4, 5 and 6 open nothing, but still count as handled, so they
                // never fall back to clickUrl.
                when {
                    it.subType == "4" || it.subType == "5" -> AutoRenewalDetailActivity.start(it.subscriptionId)
                    it.subType == "6" -> ExtraServiceActivity.startActivity(it.carId)
                }
                true
            }

            "22", "23" -> {
                ExtraServiceActivity.startActivity(it.carId)
                true
            }

            else -> false
        }
        if (!handledByBusiness) {
            // A row with no handler and no clickUrl returns here, so this click is not sent to
            // analytics.
            if (TextUtils.isEmpty(it.clickUrl)) return
            WebActivity.startActivity(it.clickUrl)
        }
        AnalyticsEvents.trackMessageItemClickByCategory(sourceType, wasUnread = unRead)
    }

    fun openTravelActivity(item: FriendNotice) {
        // Both lookups return quietly, so a notice with no travelActivity, or with an eventType
        // the mapper does not know, opens nothing and sends no analytics.
        val travelActivity = item.travelActivity ?: return
        // 根据 eventType 跳转到对应的活动详情页。
        val className = EventPageMapper.getPageClassName(travelActivity.eventType) ?: return
        val bundle = Bundle().apply {
            // Uses bizId when activityId is null.
            putString("parameter_key0", travelActivity.activityId ?: item.bizId)
        }
        ContainerActivity.start(mActivity, className, bundle)
        AnalyticsEvents.trackTeamActivityMessageItemClick(travelActivity.eventType)
    }

    fun markAllRead() {
        if (!isAdded) return
        // RepeatClickGuard is keyed by the dialog's confirm button id, so fast repeat taps are
        // dropped before any request is sent.
        if (RepeatClickGuard.isRapidClick(R.id.btn_confirm)) return
        // Only the loaded rows are checked for unread ones. If none are unread, a toast is shown
        // and no request is made.
        if (adapter?.data?.any { it.readed == 0 } == true) {
            showProgress()
            viewModel.loadCategory(sourceType)
        } else {
            AppHelper.showToast(StringUtils.getString(R.string.msg_no_unread))
        }
    }

    /**
     * exitResult only goes into the exit analytics event. A cancel tap uses the default "cancel",
     * and a successful delete passes "success".
     */
    fun setEditMode(edit: Boolean, exitResult: String = "cancel") {
        if (!isAdded) return
        // Entering edit mode with an empty or missing list shows a toast and leaves the mode
        // unchanged.
        if (edit && adapter?.data.isNullOrEmpty()) {
            ToastUtils.showShort(resources.getString(R.string.please_select_content))
            return
        }
        updateBottomBar(edit)
        adapter?.setEditMode(edit)
        // Refresh and load-more are turned off while rows are selected, so a reload cannot replace
        // the list under the selection.
        viewBinding.refreshLayout.setEnableRefresh(!edit)
        viewBinding.refreshLayout.setEnableLoadMore(!edit)
        if (edit) {
            AnalyticsEvents.trackNoticeManageActionByCategory(sourceType, "enter_delete", "success")
        } else {
            AnalyticsEvents.trackNoticeManageActionByCategory(sourceType, "exit_delete", exitResult)
        }
    }

    fun selectAll(isChecked: Boolean) {
        AnalyticsEvents.trackNoticeManageActionByCategory(sourceType, "select_all", "success")
        adapter?.data?.let {
            // Changes every loaded row, including rows the user had toggled one by one.
            it.forEach { notice -> notice.isChecked = isChecked }
            adapter?.notifyItemRangeChanged(0, it.size)
        }
    }

    fun deleteSelected() {
        adapter?.data?.let { tempList ->
            // 提取选中的项的ids
            val ids = tempList.filter { it.isChecked }.map { it.id }.toMutableList()
            if (ids.isEmpty()) {
                AppHelper.showToast(StringUtils.getString(R.string.msg_del_none))
                return
            }
            showProgress()
            viewModel.removeRecords(ids)
        }
    }


    override fun onClick(v: View?) {
        if (v?.id == viewBinding.ivClean.id) {
            val log =
                DialogFactory.createClearDialog { onDialogConfirm(it) }
            log.show(childFragmentManager, "DialogMsgClean")
        } else if (v?.id == viewBinding.ivCancel.id) {
            setEditMode(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Argument keys: parameter_key0 is the title, parameter_key3 is sourceType, parameter_key4
        // is pageSource and parameter_key5 is extraParam. Each falls back to the field defaults
        // when missing.
        val title = arguments?.getString("parameter_key0") ?: StringUtils.getString(R.string.all_msg)
        sourceType = arguments?.getInt("parameter_key3", 4) ?: 4
        pageSource = arguments?.getString("parameter_key4") ?: "message_home"
        extraParam = arguments?.getString("parameter_key5")
        viewBinding.viewNavigation.setTitle(title)
        // The order matters: the icons and bottom bar are wired first, then the adapter is
        // created, then the listeners that need the adapter are attached, then the observers, and
        // finally the first request.
        bindClickListeners()
        initRecyclerView()
        setupRefreshAndListeners()
        observeViewModel()
        loadData()
    }

}
