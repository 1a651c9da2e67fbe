/*
 * Shows a paged list of notices from DeviceViewModel in a pull-to-refresh RecyclerView, and lets
 * the user open, accept, mark read or delete them. Each server request goes through the view
 * model, and its answer comes back on a LiveData that a handler here observes to update the
 * adapter rows in place. Edit mode is the shared flag GlobalValue.msg_edit, which both the
 * fragment and MyAdapter.convert read. The fragment talks to other screens through XEventBus keys:
 * it posts the edit-bar state, the select-all state and read refreshes, and it listens for reload,
 * select-all and leave-home events.
 */
package com.valrevan.gps.module.msg

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ActivityDetailRes
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.databinding.FragmentFriendNoticeBinding
import com.valrevan.gps.databinding.LayoutMsgDialogBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ShareUtils
import com.valrevan.gps.widget.SpaceItemDecoration
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent

/**
 * 通知页
 */
class NoticeFragment : BaseFragment<FragmentFriendNoticeBinding>(),
    OnItemChildClickListener,
    OnItemClickListener {

    /**
     * Created in initView and null before it, so every use goes through a safe call and does
     * nothing before the view exists.
     */
    var adapter: MyAdapter? = null
    /**
     * Replaced by each showActionPopup call. It is only dismissed from that popup's own buttons,
     * so it is always set when used.
     */
    lateinit var popup: QMUIFullScreenPopup
    /**
     * When empty or null, loadNotices asks for the plain list. Otherwise it asks for the filtered
     * list.
     */
    var filter: String? = null
    var clickedNotice: FriendNotice? = null
    /**
     * Set by setUserVisibleHint. It gates onSelectAll so that a select-all broadcast only changes
     * the list while this page is visible.
     */
    var userVisible: Boolean = false

    private val deviceViewModel by viewModels<DeviceViewModel>()

    /**
     * Filled by deleteSelected just before the delete request. handleDeleteResult reads it later
     * to drop the same rows, so it must not be changed while a delete is running.
     */
    var selectedIds: MutableList<String> = mutableListOf()

    /**
     * A first-in, first-out queue. Each single-read request adds its notice here, and each answer,
     * success or failure, removes the oldest one. Answers are therefore matched to notices by
     * order of arrival.
     */
    private val pendingReadNotices: MutableList<FriendNotice> = mutableListOf()

    /**
     * Starts at 1. Refresh and the msg_event reload set it back to 1, and load-more adds one
     * before asking for the next page.
     */
    private var pageIndex: Int = 1
    private val pageSize: Int = 20

    /**
     * Each handler is wrapped once in a field, so the same Observer instance is registered in
     * observeViewModel.
     */
    private val observeDeleteResult = Observer(::handleDeleteResult)
    private val observeNoticeList = Observer(::onNoticeList)
    private val observeReadNotice = Observer(::handleReadNotice)
    private val observeReadSingle = Observer(::handleReadSingle)
    private val observeMarkAllRead = Observer(::handleMarkAllRead)
    private val observeActivityDetail = Observer(::handleActivityDetail)
    private val observeFriendQrCode = Observer(::handleShareResult)

    /**
     * Sets or clears isChoose on every loaded notice, then redraws the whole list.
     */
    private fun onSelectAll(selected: Boolean) {
        if (userVisible) {
            adapter?.data?.forEach {
                it.isChoose = selected
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Answer to deleteSelected. On success it leaves edit mode, removes each selected id's row and
     * tells the bottom bar to hide.
     */
    private fun handleDeleteResult(result: Result<Any?>) {
        hideProgress()
        if (result.isSuccess) {
            GlobalValue.msg_edit = false
            if (CollectionUtils.isNotEmpty(selectedIds)) {
                selectedIds.forEach {
                    // The index is looked up again for each id after the previous removal.
                    // Positions shift as rows are removed, so indexes taken beforehand would point
                    // at the wrong rows.
                    val position = indexOfNotice(it)
                    if (position != -1) {
                        adapter?.let { noticeAdapter ->
                            noticeAdapter.data.removeAt(position)
                            GlobalValue.msg_edit = false
                            noticeAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            ToastUtils.showShort(getString(R.string.collect_del_tips))
            XEventBus.post("home_bottom_event", false)
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * Answer to agreeFriend. The returned notice is matched to a row by id, and only its
     * inviteStatus and readed are copied over.
     */
    private fun handleReadNotice(result: Result<Any?>) {
        hideProgress()
        if (result.isSuccess) {
            val data = result.getOrNull() as FriendNotice?
            data?.let {
                val position = indexOfNotice(it.id)
                // With no match the position is -1, getOrNull gives null, and no row is touched.
                adapter?.data?.getOrNull(position)?.let { notice ->
                    notice.inviteStatus = it.inviteStatus
                    notice.readed = it.readed
                    adapter?.notifyItemChanged(position)
                }
            }
            XEventBus.post("event_msg_read_load")
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * Answer to a single-read request started in onItemClick.
     */
    private fun handleReadSingle(result: Result<Any?>) {
        if (result.isSuccess) {
            // This updates the oldest notice still waiting for a read answer, not the answer's
            // data, and finds its row by object identity.
            pendingReadNotices.removeFirstOrNull()?.let {
                it.readed = 1
                adapter?.data?.let { list ->
                    adapter?.notifyItemChanged(list.indexOf(it))
                }
            }
            XEventBus.post("event_msg_read_load")
        } else {
            // A failed answer still removes the oldest pending notice, so later answers stay
            // matched to the right requests.
            pendingReadNotices.removeFirstOrNull()
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * The list is only marked read locally after the server confirms the read-all request.
     */
    private fun handleMarkAllRead(result: Result<Any?>) {
        if (result.isSuccess) {
            markAllLocalRead()
            XEventBus.post("event_msg_read_load")
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * Answer to the btnLook request. A type of 2 shows a tip. Any other type opens rankClickUrl
     * full screen, if it has one.
     */
    private fun handleActivityDetail(result: Result<Any?>) {
        hideProgress()
        if (result.isFailure) {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        } else {
            val res = result.getOrNull() as ActivityDetailRes?
            res?.let {
                if (it.type == 2) {
                    AppUtils.showTip("活动已结束")
                } else {
                    it.rankClickUrl?.let { url ->
                        WebActivity.startActivity(url, fullScreen = true)
                    }
                }
            }
        }
    }

    /**
     * Shares the returned url, title and message through ShareUtils.
     */
    private fun handleShareResult(result: Result<Any?>) {
        hideProgress()
        if (result.isSuccess) {
            val data = result.getOrNull() as ShareData?
            data?.let {
                ShareUtils.share(requireContext(), it.url, it.title, it.msg)
            }
        } else {
            result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * Both refresh and load-more spinners are stopped on every answer, because only one of them is
     * running.
     */
    private fun onNoticeList(list: List<FriendNotice>?) {
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.refreshLayout.finishLoadMore()
        if (list != null && list.isNotEmpty()) {
            // Page 1 replaces the rows and later pages are appended.
            if (pageIndex == 1) {
                adapter?.setList(list)
            } else {
                adapter?.addData(list)
            }
            // Load-more stays on only after a full page. With pageSize 20, an answer of 20 rows
            // allows another page, while 7 rows ends paging.
            viewBinding.refreshLayout.setEnableLoadMore(list.size == pageSize)
        } else {
            if (pageIndex == 1) {
                // An empty first page clears the list, so the empty view shows. An empty later
                // page leaves the loaded rows alone.
                adapter?.setList(null)
            }
            viewBinding.refreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * Always requests page 1 of the unfiltered list, whatever the filter, and then registers every
     * handler against the view lifecycle.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        deviceViewModel.getNoticeList(1, pageSize)
        deviceViewModel.noticeListLiveData.observe(viewLifecycleOwner, observeNoticeList)
        deviceViewModel.deleteNoticeLiveData.observe(viewLifecycleOwner, observeDeleteResult)
        deviceViewModel.agreeFriendLiveData.observe(viewLifecycleOwner, observeReadNotice)
        deviceViewModel.readNoticeLiveData.observe(viewLifecycleOwner, observeReadSingle)
        deviceViewModel.readAllLiveData.observe(viewLifecycleOwner, observeMarkAllRead)
        deviceViewModel.activityDetailLiveData.observe(viewLifecycleOwner, observeActivityDetail)
        deviceViewModel.shareDataLiveData.observe(viewLifecycleOwner, observeFriendQrCode)
    }

    /**
     * The page number is raised before the request, so the answer is appended, not used to replace
     * the list.
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadNotices()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadNotices()
    }

    private fun loadNotices() {
        if (StringUtils.isEmpty(filter)) {
            deviceViewModel.getNoticeList(pageIndex, pageSize)
        } else {
            deviceViewModel.getNoticeListByFilter(pageIndex, pageSize, filter)
        }
    }

    /**
     * Enters edit mode from the popup, shows the check boxes and asks the bottom bar to show
     * delete controls. It refuses with a toast when the list is empty.
     */
    private fun onDeleteClick(view: View) {
        popup.dismiss()

        val data = adapter?.data
        if (CollectionUtils.isEmpty(data)) {
            ToastUtils.showShort(resources.getString(R.string.notice_msg_tips))
            return
        }

        GlobalValue.msg_edit = true
        adapter?.notifyDataSetChanged()
        XEventBus.post("home_bottom_event", true)
    }

    /**
     * Posts true only when every loaded notice is chosen. An empty list also gives true, because
     * all() holds on an empty list.
     */
    fun updateSelectAllState() {
        adapter?.data?.let { data ->
            XEventBus.post("event_msg_all", data.all { it.isChoose })
        }
    }

    /**
     * Collects the ids of the chosen notices and sends one delete request for them. It stops with
     * a toast if there are no rows or nothing is chosen.
     */
    fun deleteSelected() {
        val data = adapter?.data
        if (data.isNullOrEmpty()) {
            ToastUtils.showShort("未选中删除的数据")
            return
        }

        // Cleared first, so that ids from an earlier delete are not sent again.
        selectedIds.clear()
        data.forEach {
            if (it.isChoose) {
                selectedIds.add(it.id)
            }
        }

        if (CollectionUtils.isEmpty(selectedIds)) {
            ToastUtils.showShort("未选中删除的数据")
            return
        }

        showProgress()
        deviceViewModel.deleteNotices(selectedIds)
    }

    /**
     * Sends a read-all request only when the fragment is attached and at least one loaded notice
     * has readed equal to 0.
     */
    fun markAllReadIfNeeded() {
        if (!isAdded) return
        val data = adapter?.data
        if (data.isNullOrEmpty()) return
        if (data.all { it.readed != 0 }) return
        deviceViewModel.readAllNotices()
    }

    /**
     * Linear search by id. Returns -1 for a null or blank id, a missing adapter, an empty list, or
     * no match.
     */
    fun indexOfNotice(id: String?): Int {
        if (id.isNullOrBlank()) return -1
        adapter?.data?.let { data ->
            if (CollectionUtils.isNotEmpty(data)) {
                data.forEachIndexed { index, item ->
                    if (id == item.id) {
                        return index
                    }
                }
            }
        } ?: return -1
        return -1
    }

    /**
     * In edit mode a tap toggles the row's selection. Otherwise it marks the notice read if needed
     * and then opens its target.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        //单击
        if (GlobalValue.msg_edit) {
            //多选模式，切换选中状态
            val notice = this.adapter?.getItem(i)
            notice?.let {
                notice.isChoose = !notice.isChoose
                this.adapter?.notifyItemChanged(i)
                updateSelectAllState()
            }
        } else {
            //正常点击：未读则标记为已读，再进行跳转
            val data = this.adapter?.getItem(i)
            // Kept as the last clicked notice. A later click replaces it.
            clickedNotice = data
            data?.let {
                try {
                    // Any readed value other than 1 sends a read request for this one id. The
                    // notice is queued first, so handleReadSingle can find it when the answer
                    // arrives.
                    if (it.readed != 1) {
                        val ids = mutableListOf<String>()
                        ids.add(data.id)
                        pendingReadNotices.add(it)
                        deviceViewModel.readNotices(ids)
                    }

                    //URL地址有情况，则打开URL地址，无地址情况下的跳转
                    if (!TextUtils.isEmpty(it.clickUrl)) {
                        // A non-empty clickUrl wins. Only without one do msgType values 11 and 12
                        // open the permission screen.
                        WebActivity.startActivity(data.clickUrl, false)
                    } else if (it.msgType == "11" || it.msgType == "12") {
                        PermissionManageActivity.start(
                            requireActivity(),
                            true
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Handles the three child views registered in MyAdapter's init block.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter?.getItem(position)
        when (view.id) {
            R.id.btnAgree -> {
                //同意
                showProgress()
                data?.let {
                    deviceViewModel.agreeFriend(it.id, data.initiatorId)
                }
            }

            R.id.btnLook -> {
                // The analytics event name depends on whether msgType is 4.
                data?.msgType?.let {
                    MobclickAgent.onEvent(
                        context,
                        if (it == "4") "Message_InviteFriendSuccess_ViewMyLove" else "Message_FriendLocationSuccess_ViewMyLove"
                    )
                }
                showProgress()
                deviceViewModel.getActivityDetail()
            }
            R.id.imgAct -> {
                //点击进行跳转
                data?.let {
                    // Rows without a clickUrl do nothing. The url is formatted first, and the raw
                    // url decides whether the page opens full screen.
                    it.clickUrl?.let { url ->
                        WebActivity.startActivity(
                            AppUtils.formatUrl(url),
                            fullScreen = AppUtils.isFullScreenUrl(url)
                        )
                        MobclickAgent.onEvent(requireContext(), "Notification_Survey_Click")
                    }
                }
            }
        }
    }

    /**
     * Coming back to this screen always leaves edit mode, so returning to the page clears the
     * selection boxes.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        if (GlobalValue.msg_edit) {
            GlobalValue.msg_edit = false
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * The adapter starts with no data, and the first rows arrive from the request in
     * observeViewModel.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        viewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        adapter = MyAdapter(null).apply {
            setOnItemClickListener(this@NoticeFragment)
        }
        adapter?.setOnItemChildClickListener(this@NoticeFragment)

        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.viewRecycler.addItemDecoration(SpaceItemDecoration(0, 0, 0, 16))
        viewBinding.viewRecycler.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_common_empty)
        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        viewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }

        // An outside reload always starts again from page 1, using the current filter.
        XEventBus.observe(this, "msg_event") {
            pageIndex = 1
            loadNotices()
        }
        XEventBus.observe(this, "msg_selected_event") { selected: Boolean ->
            onSelectAll(selected)
        }
        // Leaving for the home event marks the loaded notices read on the server if any are
        // unread.
        XEventBus.observe(this, "home_event") {
            markAllReadIfNeeded()
        }
    }

    /**
     * Leaves edit mode and tells the bottom bar to hide, without deleting anything.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearBottomUnread() {
        GlobalValue.msg_edit = false
        adapter?.notifyDataSetChanged()
        XEventBus.post("home_bottom_event", false)
    }

    /**
     * The action popup is only offered when there are notices to act on.
     */
    fun onMoreClick() {
        val data = adapter?.data
        if (CollectionUtils.isEmpty(data)) {
            return
        }

        showActionPopup()
    }

    /**
     * Local change only. It is called from handleMarkAllRead after the server has confirmed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun markAllLocalRead() {
        val data = adapter?.data
        if (data.isNullOrEmpty()) {
            return
        }
        data.forEach {
            it.readed = 1
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * A new binding and popup are built on each call, and the popup field is replaced with the new
     * one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showActionPopup() {
        val dialogBinding = LayoutMsgDialogBinding.inflate(requireActivity().layoutInflater)
        dialogBinding.btnCancel.setOnClickListener { onCancelPopup(it) }
        dialogBinding.btnAllRead.setOnClickListener { onMarkAllReadClick(it) }
        dialogBinding.btnDel.setOnClickListener { onDeleteClick(it) }

        popup = QMUIPopups.fullScreenPopup(context)
            .addView(
                dialogBinding.root,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        popup.show(viewBinding.root)
    }

    private fun onCancelPopup(view: View) {
        popup.dismiss()
    }

    /**
     * The list changes only when handleMarkAllRead receives a successful answer.
     */
    private fun onMarkAllReadClick(view: View) {
        popup.dismiss()
        deviceViewModel.readAllNotices()
    }

    /**
     * A page that becomes hidden marks its unread notices read.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (!userVisible) {
            markAllReadIfNeeded()
        }
    }

    /**
     * Chooses a layout from each notice's item type: 0 plain, 1 important, 2 picture, 3 friend
     * request, 4 friend success. Taps on btnAgree, btnLook and imgAct are sent to
     * onItemChildClick.
     */
    class MyAdapter(list: MutableList<FriendNotice>?) :
        BaseMultiItemQuickAdapter<FriendNotice, BaseViewHolder>(list) {
        init {
            this.addItemType(3, R.layout.list_item_notice_friend)
            this.addItemType(4, R.layout.list_item_notice_friend_add)
            this.addItemType(2, R.layout.list_item_notice_pic)
            this.addItemType(0, R.layout.list_item_notice)
            this.addItemType(1, R.layout.list_item_notice_imp)
            this.addChildClickViewIds(R.id.btnAgree, R.id.btnLook, R.id.imgAct)
        }

        override fun convert(helper: BaseViewHolder, item: FriendNotice) {
            //时间设置
            helper.setText(
                R.id.tvTime,
                DateUtils.formatTime(Utils.getApp().applicationContext, item.updateTime)
            )

            // Every layout must contain cbSel, because every item type looks it up.
            val cbSel = helper.getView<CheckBox>(R.id.cbSel)
            if (GlobalValue.msg_edit) {
                cbSel.visibility = View.VISIBLE
                cbSel.isChecked = item.isChoose
            } else {
                // Binding a row outside edit mode clears its selection, so leaving edit mode and
                // redrawing drops all earlier choices.
                item.isChoose = false
                cbSel.visibility = View.GONE
                cbSel.isChecked = false
            }

            when (helper.itemViewType) {
                0 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    // The tag is hidden once readed is 1. Type 1 instead shows it only for readed
                    // 0, and type 4 hides it unless readed is 1.
                    helper.setGone(R.id.tvTag, 1 == item.readed)
                    helper.setText(R.id.tvDetail, item.content)
                }
                1 -> {
                    helper.setText(R.id.tvTitle, item.title)
                    helper.setVisible(R.id.tvTag, item.readed == 0)
                    helper.setText(R.id.tvDetail, item.content)
                }
                2 -> {
                    val imgAct = helper.getView<ImageView>(R.id.imgAct)
                    Picasso.with(context).load(item.imageURL).into(imgAct)
                    helper.setText(R.id.tvDetail, item.content)
                }
                3 -> {
                    helper.setGone(R.id.tvTag, 1 == item.readed)
                    helper.setText(R.id.tvName, item.inviterName)
                    helper.setText(R.id.tvPhone, "手机号:${item.initiatorPhone}")

                    val tvAgree = helper.getView<TextView>(R.id.btnAgree)
                    // inviteStatus 0 shows a selected agree button, 1 and 3 show a finished state,
                    // and any other value hides the button but keeps its space.
                    when (item.inviteStatus) {
                        0 -> {
                            tvAgree.text = "同意"
                            tvAgree.isSelected = true
                            tvAgree.visibility = View.VISIBLE
                        }
                        1 -> {
                            tvAgree.text = "已同意"
                            tvAgree.isSelected = false
                            tvAgree.visibility = View.VISIBLE
                        }
                        3 -> {
                            tvAgree.text = "已忽略"
                            tvAgree.isSelected = false
                            tvAgree.visibility = View.VISIBLE
                        }
                        else -> {
                            tvAgree.visibility = View.INVISIBLE
                        }
                    }

                    val ivHead = helper.getView<ImageView>(R.id.ivHead)
                    Picasso.with(context).load(item.imageURL)
                        .placeholder(R.mipmap.img_head)
                        .transform(CircleTransformation(0)).error(R.mipmap.img_head).into(ivHead)
                }
                4 -> {
                    helper.setGone(R.id.tvTag, 1 != item.readed)
                    val circleImageView = helper.getView<ImageView>(R.id.ivHead)
                    Picasso.with(context).load(item.imageURL)
                        .placeholder(R.mipmap.img_head)
                        .transform(CircleTransformation(0)).error(R.mipmap.img_head)
                        .into(circleImageView)
                    helper.setText(R.id.tvName, item.inviterName)
                    helper.setText(
                        R.id.tvPhone,
                        "手机号:${AppUtils.maskPhone(item.initiatorPhone)}"
                    )
                    helper.setText(
                        R.id.tvTitle,
                        if (item.msgType == "4") "邀请好友成功" else "今日亲友定位成功"
                    )
                    // Title and description depend on msgType 4 and, within it, on whether inviter
                    // is "1".
                    helper.setText(
                        R.id.tvDesc,
                        if (item.msgType == "4") {
                            if (item.inviter == "1") "已接受邀请并成功添加为好友" else "邀请并添加好友成功"
                        } else {
                            "今日亲友定位成功"
                        }
                    )
                    // Shows count with a leading plus sign. For example, a count of 5 is shown as
                    // +5.
                    helper.setText(R.id.tvCount, "+${item.count}")
                }
            }
        }

    }
}
