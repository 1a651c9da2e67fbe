/*
 * Shows a paged list of reminder messages for one device in a circle, with pull-to-refresh,
 * load-more and a button that opens a scene-creation web page. The arguments supply the circle id,
 * device id and listType. listType chooses the analytics event names and how each row shows read
 * state. The `page` counter ties the flow together: refresh resets it, load-more advances it,
 * loadMessages requests it, and the list observer uses it to end the right animation and to
 * replace or append rows. Tapping an unread row in listType 0 calls deleteMessagesByIds and marks
 * the row read locally; a success on saveResult3 then redraws the list.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.MessageBox
import com.valrevan.gps.databinding.FragmentMessageBoxBinding
import com.valrevan.gps.databinding.LayoutNoDataBinding
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.SpaceItemDecoration
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent

/**
 * 提醒列表 Fragment
 */
class ReminderListFragment : BaseFragment<FragmentMessageBoxBinding>(), View.OnClickListener {

    private val viewModel: AppViewModel by viewModels()

    /**
     * 1-based page number, written by onRefresh, onLoadMore and the failure branch, and read by
     * loadMessages and the list observer.
     */
    private var page = 1
    /**
     * 0 enables the red dot and tap-to-read; 1 and 3 only select other event names and the
     * read/unread label.
     */
    private var listType = 0
    private var deviceId: String? = null
    private var circleId: String? = null
    private var adapter: ReminderAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initViews()
        setupListeners()
        observeViewModel()
    }

    private fun readArguments() {
        arguments?.let {
            circleId = it.getString("parameter_key0")
            deviceId = it.getString("parameter_key1")
            // getInt returns 0 for a missing key, which selects the listType 0 behaviour.
            listType = it.getInt("parameter_key2")
        }
    }

    private fun initViews() {
        viewBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(requireContext()))
            setRefreshFooter(ClassicsFooter(requireContext()))
            // Load-more starts off; the list observer turns it on once a full page arrives.
            setEnableLoadMore(false)
        }

        adapter = ReminderAdapter()
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReminderListFragment.adapter
            val space = 20
            // Adds a space of 20 below each item and none on the other sides.
            addItemDecoration(SpaceItemDecoration(left = 0, top = 0, right = 0, bottom = space))
        }

        // 空视图布局
        val emptyViewBinding = LayoutNoDataBinding.inflate(layoutInflater).apply {
            rlNoData.setBackgroundColor(ColorUtils.getColor(R.color.bg_main))
        }
        // The adapter shows this view while its list is empty.
        adapter?.setEmptyView(emptyViewBinding.root)

        // 埋点
        MobclickAgent.onEvent(
            mActivity, when (listType) {
                1 -> "Reminder_List_Family_Enter_Click"
                3 -> "Home_Virtual_Family_Reminder_List_Enter_Click"
                else -> "Reminder_List_Enter"
            }
        )

        viewBinding.tvCreateScene.setOnClickListener(this)

        AnalyticsEvents.logEvent(
            when (listType) {
                1 -> "Family_ReminderList_Show"
                3 -> "VirtualFamily_ReminderList_Enter_Click"
                else -> "Me_ReminderList_Enter_Click"
            }
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.tvCreateScene.id -> {
                // circleId, or an empty string if null, is formatted into sceneUrl, then token
                // parameters are appended before WebActivity opens it.
                val url = StringUtils.format(
                    ConstantUrl.sceneUrl,
                    circleId ?: ""
                )
                WebActivity.startActivity(AppHelper.appendTokenParams(url), true)
                AnalyticsEvents.logEvent("Me_ReminderCustomMessage_CreateScene_Click")
            }
        }
    }

    private fun setupListeners() {
        viewBinding.refreshLayout.setOnRefreshListener { layout -> onRefresh(layout) }
        viewBinding.refreshLayout.setOnLoadMoreListener { layout -> onLoadMore(layout) }
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onRefresh(layout: RefreshLayout) {
        page = 1
        loadMessages()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // The page is advanced before the request; the failure branch steps it back so the next
        // load-more asks for the same page again.
        page++
        loadMessages()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MessageBox
        // Only unread rows in listType 0 react. readed is set to 1 at once, but the row is redrawn
        // only when saveResult3 reports success.
        if (item.readed != 1 && listType == 0) {
            viewModel.deleteMessagesByIds(mutableListOf(item.id))
            item.readed = 1
        }
    }

    private fun observeViewModel() {
        // Shows progress and sends the first request for page 1 before the observers below are
        // attached.
        setupData()

        // 观察消息列表结果
        viewModel.messageBoxListResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // For example, a response for page 1 ends the refresh animation, while one for page 3
            // ends the load-more animation.
            if (1 == page) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
            result.onSuccess { list ->
                list?.let {
                    if (1 == page) {
                        adapter?.setList(it)
                    } else {
                        adapter?.addData(it)
                    }
                    // Load-more stays enabled only when exactly 20 items arrive. For example, 20
                    // items keep it on, while 13 turn it off as the last page.
                    viewBinding.refreshLayout.setEnableLoadMore(it.size == 20)
                }
            }.onFailure { throwable ->
                if (page > 1) page--
                throwable.message?.let { AppHelper.showToast(it) }
            }
        }

        // 观察保存结果
        viewModel.saveResult3.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                // Redraws every row so the red dots reflect the readed flags changed in
                // onItemClick.
                adapter?.notifyDataSetChanged()
            }.onFailure { throwable ->
                throwable.message?.let { AppHelper.showToast(it) }
            }
        }
    }

    /**
     * 加载提醒消息
     */
    fun loadMessages() {
        // Both ids must be non-empty; otherwise no request is made.
        if (!StringUtils.isEmpty(circleId) && !StringUtils.isEmpty(deviceId)) {
            viewModel.loadFriendMessages(circleId!!, deviceId!!, page)
        }
    }

    private fun setupData() {
        showProgress()
        loadMessages()
    }

    /**
     * 提醒消息适配器
     */
    inner class ReminderAdapter :
        BaseQuickAdapter<MessageBox, BaseViewHolder>(R.layout.adapter_reminder) {

        override fun convert(helper: BaseViewHolder, item: MessageBox) {
            // timestamp is converted to a Long and formatted as milliseconds.
            val time = DateUtils.formatMillisWithPattern(item.timestamp.toLong(), "yyyy/MM/dd HH:mm:ss")
            helper.setText(R.id.tvTime, time)
            helper.setText(R.id.tvName, "${item.nickName}：")
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvDesc, item.content)

            val ivHead = helper.getView<ImageView>(R.id.ivHead)
            if (StringUtils.isEmpty(item.headUrl)) {
                ivHead.setImageResource(R.drawable.default_head_icon)
            } else {
                // No placeholder is shown while loading; the default head icon is used if loading
                // fails.
                Picasso.with(context).load(item.headUrl)
                    .noPlaceholder()
                    .error(R.drawable.default_head_icon)
                    .into(ivHead)
            }

            if (listType == 0) {
                // In listType 0, the red dot is hidden once the message is read, and the label is
                // always hidden.
                helper.setGone(R.id.vRedDot, item.readed == 1)
                helper.setGone(R.id.tvSign, true)
            } else {
                helper.setGone(R.id.vRedDot, true)
                val tvSign = helper.getView<TextView>(R.id.tvSign)
                tvSign.visibility = View.VISIBLE
                // Otherwise the label is selected when readed is 0. Its text says read only for
                // readed 1, so any other value shows unread.
                tvSign.isSelected = item.readed == 0
                tvSign.text = StringUtils.getString(if (item.readed == 1) R.string.read else R.string.unread)
            }
        }
    }
}
