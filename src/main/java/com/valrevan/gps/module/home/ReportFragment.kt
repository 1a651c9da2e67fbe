/*
 * Shows a scrollable feed of automatic reports for one circle, filtered to all members or a single
 * device, with pull-to-refresh, load-more, a date filter and a settings popup. Every filter action
 * rewrites the shared queryParams map and the page counter, calls viewModel.getReportList, and
 * empties the list. The reportList observer then passes results through setMessages, which merges
 * them with what is shown, de-duplicates by reportKey, sorts newest first and folds them into
 * cards with groupByDay. The view's group tag holds the current circleId, which setGroup writes
 * and later handlers read back.
 */
package com.valrevan.gps.module.home

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.databinding.FragmentReportBinding
import com.valrevan.gps.databinding.LayoutEmptyPackageBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.detail.AlarmDetailFragment
import com.valrevan.gps.module.detail.SosDetailFragment
import com.valrevan.gps.module.detail.StayAlarmFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.loadDeviceImage
import com.valrevan.gps.util.loadReportAvatar
import com.valrevan.gps.util.truncateWithEllipsis
import com.valrevan.gps.widget.InnerSpaceDecoration
import com.valrevan.gps.widget.MyBatteryView
import com.valrevan.gps.widget.ReportSettingPopup
import com.valrevan.gps.widget.SpaceItemDecoration
import android.text.TextUtils as TextUtil
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import com.google.gson.reflect.TypeToken

class ReportFragment : BaseFragment<FragmentReportBinding>(), View.OnClickListener {
    private val viewModel: AppViewModel by viewModels()

    /**
     * Circles parsed from the arguments or loaded by queryGroupList; null or empty makes onCreate
     * request the list and blocks the group picker in onClick.
     */
    private var groups: List<GroupResp>? = null
    private var reportDate: Date? = null
    private var circleId: String? = null
    private var settingPopup: BasePopupView? = null
    private var source: String = "message_home"
    private var deviceAdapter: DeviceAvatarAdapter? = null
    private var messageAdapter: ReportMessageAdapter? = null
    private var isVip = false
    /**
     * Request filter shared by every handler; keys used are circleId, deviceId, sceneType,
     * initialTime, afterId and beforeId, and most actions clear it before rebuilding it.
     */
    private val queryParams: HashMap<String, Any> = HashMap()
    /**
     * 1 marks a fresh load; the reportList observer reads it to reset the no-more-data flag and to
     * decide whether an empty result ends paging.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or malformed JSON argument yields null here instead of throwing, which
            // then falls through to the network group request below.
            groups = runCatching {
                GsonUtils.fromJson<List<GroupResp>>(
                    it.getString("parameter_key1"),
                    object : TypeToken<List<GroupResp>>() {}.type
                )
            }.getOrNull()
            // Falls back to the stored account group id when no circle id is passed.
            circleId = it.getString("parameter_key0")
                ?: PreferenceStore.getString("account_group_id")
            source = it.getString("parameter_key4") ?: "message_home"
        }
        viewModel.queryDeviceFunc(AccountManager.accountUserId, "80", 1)
        // Only without groups from the arguments is the list fetched; the progress shown here is
        // hidden by the groupList2 observer.
        if (CollectionUtils.isEmpty(groups)) {
            showProgress()
            viewModel.queryGroupList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindListeners()
        observeData()
    }

    private fun setupViews() {
        viewBinding.run {
            // Prefers the circle matching circleId, otherwise the first one; both are null until
            // groups exist.
            val group = groups?.firstOrNull { it.circleId == circleId } ?: groups?.firstOrNull()
            deviceAdapter = DeviceAvatarAdapter(group?.phoneAndStatusVOS)
            recyclerGroup.run {
                layoutManager = LinearLayoutManager(this@ReportFragment.context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(InnerSpaceDecoration(10))
                adapter = deviceAdapter
            }
            includeAll.root.setOnClickListener {
                // Tapping the already selected "all" chip does nothing, so no duplicate request is
                // sent.
                if (it.isSelected) return@setOnClickListener
                deviceAdapter?.run {
                    selectedDevice = null
                    notifyDataSetChanged()
                }
                includeAll.root.isSelected = true
                queryParams.clear()
                (viewGroup.tag as? String)?.let { queryParams["circleId"] = it }
                // Without a circle tag the selection still switches to "all" but no request is
                // made.
                if (!queryParams.containsKey("circleId")) return@setOnClickListener
                page = 1
                showProgress()
                viewModel.getReportList(queryParams)
                // The list is emptied after the call because the LiveData result arrives later on
                // the main thread, and setMessages merges into whatever is shown.
                messageAdapter?.run { setList(mutableListOf()) }
            }
            refreshLayout.run {
                setRefreshHeader(ClassicsHeader(mActivity))
                setRefreshFooter(ClassicsFooter(mActivity))
            }
            messageAdapter = ReportMessageAdapter()
            recyclerMsg.layoutManager = LinearLayoutManager(context)
            recyclerMsg.addItemDecoration(
                SpaceItemDecoration(0, 0, 0, 12)
            )
            recyclerMsg.adapter = messageAdapter
            messageAdapter?.setEmptyView(LayoutEmptyPackageBinding.inflate(layoutInflater).also {
                it.tvPackEmpty.text = StringUtils.getString(R.string.home_msg_empty)
            }.root)
            // Runs last so the adapters it fills exist; with a known circle it also issues the
            // first page-1 request.
            setGroup(group)
            AnalyticsEvents.trackAutoReportPageViewed(viewBinding, true)
        }
    }

    private fun bindListeners() {
        viewBinding.run {
            viewGroup.setOnClickListener(this@ReportFragment)
            ivMore.setOnClickListener(this@ReportFragment)
            deviceAdapter?.setOnItemClickListener { adapter, v, position ->
                val item = adapter.getItem(position) as Device
                val itemId = item.deviceId
                val selectedText = deviceAdapter?.selectedDevice?.deviceId
                // Re-tapping the selected device only records analytics and sends no query.
                if (itemId == selectedText) {
                    AnalyticsEvents.trackClick("auto_report_selected_user_avatar_click")
                    return@setOnItemClickListener
                }
                deviceAdapter?.selectedDevice = item
                adapter.notifyDataSetChanged()
                includeAll.root.isSelected = false
                // Device filter keeps only circleId, deviceId and sceneType, so any date from the
                // date dialog and any cursor are dropped.
                queryParams.clear()
                (viewBinding.viewGroup.tag as? String)?.let { queryParams["circleId"] = it }
                item.deviceId?.let { queryParams["deviceId"] = it }
                queryParams["sceneType"] = item.sceneType
                if (!queryParams.containsKey("circleId")) return@setOnItemClickListener
                page = 1

                showProgress()
                viewModel.getReportList(queryParams)
                messageAdapter?.run { setList(mutableListOf()) }
                AnalyticsEvents.trackClick("auto_report_user_avatar_click")
            }
            refreshLayout.setOnLoadMoreListener {
                page++
                queryParams.remove("afterId")
                // Uses the last report of the last card as the cursor; since the list is sorted
                // newest first this is the oldest report shown.
                messageAdapter?.data?.lastOrNull()?.reports?.lastOrNull()?.id?.let {
                    queryParams["beforeId"] = it
                }
                viewModel.getReportList(queryParams)
            }
            refreshLayout.setOnRefreshListener {
                page = 1
                queryParams.remove("beforeId")
                // Uses the newest report's id, so a refresh asks only for newer items, and
                // setMessages merges them into the current list instead of replacing it.
                messageAdapter?.data?.firstOrNull()?.reports?.firstOrNull()?.id?.let {
                    queryParams["afterId"] = it
                }
                viewModel.getReportList(queryParams)
            }
        }
    }

    private fun observeData() {
        // Result of queryGroupList; an empty or failed result leaves the current groups and header
        // unchanged apart from hiding progress.
        viewModel.groupList2.observe(viewLifecycleOwner, Observer {
            hideProgress()
            it.getOrNull()?.let { result ->
                if (CollectionUtils.isEmpty(result)) return@Observer
                groups = result
                val group = groups?.firstOrNull { it.circleId == circleId } ?: groups?.firstOrNull()
                deviceAdapter?.run { setList(group?.phoneAndStatusVOS) }
                setGroup(group)
            }
        })
        viewModel.reportList.observe(viewLifecycleOwner, Observer {
            hideProgress()
            viewBinding.run {
                // Both spinners are stopped on every result, success or failure, so neither stays
                // stuck.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }
            it.getOrNull()?.let { messages ->
                if (page == 1) {
                    viewBinding.refreshLayout.setNoMoreData(false)
                    AnalyticsEvents.trackMessageListView(this@ReportFragment, "auto_report", source, circleId ?: "")
                }
                setMessages(messages)
                if (page != 1) viewBinding.refreshLayout.setNoMoreData(CollectionUtils.isEmpty(messages))
            } ?: run {
                if (page == 1) AnalyticsEvents.trackMessageListView(this@ReportFragment, "auto_report", source, circleId ?: "")
            }
            // Defaults to true, so the guide popup is posted after each report result unless the
            // preference was set to false.
            if (PreferenceStore.get("preference_show_setting_guide", true)) {
                showSettingPopupLater(viewBinding.ivMore)
            }
        })
        viewModel.benefitLive.observe(viewLifecycleOwner, Observer {
            it.getOrNull()?.let { benefit ->
                isVip = benefit.isBuy == 1
            }
        })
        // Reloads page 1 with the current circle, device and date filters but without cursors.
        XEventBus.observe(viewLifecycleOwner, "event_notify_report") {
            queryParams.remove("afterId")
            queryParams.remove("beforeId")
            page = 1
            viewModel.getReportList(queryParams)
            messageAdapter?.setList(mutableListOf())
        }
    }

    private fun setMessages(newData: List<ReportBean>) {
        // An empty result keeps the current list untouched, which is what ends a refresh that
        // found nothing newer.
        if (newData.isEmpty()) return
        val merged = linkedMapOf<String, ReportBean>()
        ((messageAdapter?.data ?: emptyList()).flatMap { it.reports } + newData).forEach {
            merged[reportKey(it)] = it
        }
        // Newest first by reportTime, which is the order groupByDay and the load-more cursor rely
        // on.
        val sorted = merged.values.sortedWith(compareByDescending { it.reportTime })
        messageAdapter?.setList(groupByDay(sorted).toMutableList())
    }

    private fun openReport(item: ReportBean) {
        // Reports that fail hasVip(isVip) open nothing; their rows show a share link instead.
        if (!item.hasVip(isVip)) return
        AnalyticsEvents.trackModuleClick("auto_report", isFromPush = false)
        // Types without a case still reach the click tracking below but open no screen.
        when (item.reportType) {
            1, 2 -> {
                val args = Bundle().apply {
                    putString("parameter_key1", item.sourceId)
                    putString("parameter_key2", item.id)
                }
                ContainerActivity.start(mActivity, AlarmDetailFragment::class.java.name, args)

                AnalyticsEvents.trackEvent(
                    "auto_report_enter_fence_click", "Click",
                    if (item.reportSubType == 1) "Fence Type" to "in" else "Fence Type" to "out"
                )
            }

            4, 5, 6, 7, 8 -> {
                val args = Bundle().apply {
                    putInt("parameter_key1", item.reportType)
                    putString("parameter_key2", item.id)
                }
                ContainerActivity.start(mActivity, StayAlarmFragment::class.java.name, args)
            }

            15, 17 -> {
                val args = Bundle().apply {
                    // Maps report type 15 to 1 and 17 to 2 for the SOS detail screen.
                    putInt("parameter_key1", if (item.reportType == 15) 1 else 2)
                    putString("parameter_key2", item.id)
                }
                ContainerActivity.start(mActivity, SosDetailFragment::class.java.name, args)
            }

            else -> {}
        }
        AnalyticsEvents.trackAutoReportClick(item.reportType, item.clkValue)
    }

    private fun setGroup(group: GroupResp?) {
        viewBinding.run {
            tvGroup.text = group?.circleName?.truncateWithEllipsis(10) ?: ""
            // The avatar is enabled only when the circle has no identityTypeId and the user's
            // currentRole is not 1; a null group passes the role check.
            ivUrl.isEnabled = TextUtil.isEmpty(group?.identityTypeId) &&
                    (group == null || group.currentRole != 1)
            // Stores the circle id that the "all" chip, device taps, the settings popup and the
            // group picker read back.
            viewGroup.tag = group?.circleId
            deviceAdapter?.run {
                setList(group?.phoneAndStatusVOS)
                selectedDevice = null
            }
            includeAll.root.isSelected = true
            // With a usable circle id, the filter is reset to that circle alone and page 1 is
            // requested; otherwise the list is just emptied with a default icon.
            if (group != null && !group.circleId.isNullOrEmpty()) {
                Picasso.with(context)
                    .load(group.getDefaultIcon(true))
                    .error(R.drawable.default_map_position_icon)
                    .into(ivUrl)
                showProgress()
                page = 1
                viewModel.run {
                    queryParams.clear()
                    queryParams["circleId"] = group.circleId.orEmpty()
                    getReportList(queryParams)
                    messageAdapter?.run { setList(mutableListOf()) }
                }
            } else {
                ivUrl.setImageResource(R.drawable.default_map_position_icon)
                messageAdapter?.run { setList(mutableListOf()) }
            }
        }
    }

    private fun showSettingPopupLater(v: View) {
        // Posted so the popup anchors to the view after layout instead of during it.
        v.post { showSettingPopup(v) }
    }

    private fun showSettingPopup(v: View) {
        // Prevents stacking a second popup while one is showing.
        if (settingPopup?.isShow == true) return
        settingPopup = XPopup.Builder(context)
            .atView(v)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false)
            .asCustom(ReportSettingPopup(mActivity, v) {
                when (it) {
                    1 -> {
                        // The date dialog needs a circle; without one this option does nothing.
                        val group = queryParams["circleId"] as? String ?: return@ReportSettingPopup
                        AnalyticsEvents.trackClick("auto_report_query_click")
                        ReportDialogs.newInstance(
                            reportDate ?: Date(),
                            group,
                            queryParams["deviceId"] as? String,
                            queryParams["sceneType"] as? Int,
                            object : ReportDialogs.OnDateClickListener {
                                override fun onDateSelected(calendar: com.haibin.calendarview.Calendar) {
                                    reportDate = Date(calendar.timeInMillis)
                                    showProgress()
                                    // Midnight of the picked day, combined with any current device
                                    // filter and without cursors.
                                    queryParams["initialTime"] = getTimestamp(calendar)
                                    queryParams.remove("afterId")
                                    queryParams.remove("beforeId")
                                    viewModel.getReportList(queryParams)
                                    page = 1
                                    messageAdapter?.setList(mutableListOf())
                                }
                            }
                        ).showNow(childFragmentManager, "DialogReportDate")
                    }

                    2 -> {
                        val args = Bundle().apply {
                            putString("parameter_key1", viewBinding.viewGroup.tag as String?)
                        }
                        ContainerActivity.start(
                            mActivity, ReportSettingFragment::class.java.name, args
                        )
                    }
                }
            })
            .show()
    }

    private fun onGroupPicked(group: GroupResp?) {
        setGroup(group)
    }

    override fun onClick(v: View?) {
        viewBinding.run {
            when {
                v?.id == viewGroup.id -> {
                    // Without loaded groups the picker is not opened.
                    groups?.takeIf { it.isNotEmpty() } ?: return
                    AnalyticsEvents.trackClick("auto_report_group_select_click")
                    GroupManageDialog.newInstance(groups?.toMutableList(), v.tag as? String, false, ::onGroupPicked)
                        .showNow(childFragmentManager, "DialogGroupManage")
                }

                v?.id == ivMore.id -> {
                    showSettingPopupLater(v)
                }
            }
        }
    }

    private fun getTimestamp(calendar: com.haibin.calendarview.Calendar): Long {
        // clear() zeroes every field, milliseconds included, so the result is local midnight of
        // the picked day; the month subtraction maps the picked month onto java.util.Calendar's
        // zero-based index.
        return java.util.Calendar.getInstance().apply {
            clear()
            set(calendar.year, calendar.month - 1, calendar.day, 0, 0, 0)
        }.timeInMillis
    }

    /**
     * Horizontal device strip; selection is held in selectedDevice and matched by deviceId, so
     * callers must refresh the list after changing it.
     */
    class DeviceAvatarAdapter(data: MutableList<Device>?) :
        BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_home_device, data) {
        var selectedDevice: Device? = null

        override fun convert(holder: BaseViewHolder, item: Device) {
            holder.setText(
                R.id.tv_item_device_name,
                if (item.isMySelf) StringUtils.getString(R.string.mine_device_suffix, item.nickName)
                else item.nickName
            )
            holder.getView<ImageView>(R.id.iv_item_device_icon).run { loadDeviceImage(item) }

            holder.itemView.isSelected = selectedDevice?.deviceId == item.deviceId

            // All three battery views are hidden first because holders are reused, then at most
            // one is shown below.
            holder.setGone(R.id.tv_item_device_status_text, true)
            holder.setGone(R.id.view_device_battery, true)
            holder.setGone(R.id.tv_item_device_battery_text, true)

            // A voltage text other than "-1" takes precedence over the battery icon; "-1" from
            // either helper means the value is absent.
            if (AppHelper.getVoltageText(item) != "-1") {
                val tvBatteryText = holder.getView<TextView>(R.id.tv_item_device_battery_text)
                tvBatteryText.isVisible = true
                tvBatteryText.text = AppHelper.getVoltageText(item)
            } else if (AppHelper.getBatteryLevel(item) != -1) {
                val device = holder.getView<MyBatteryView>(R.id.view_device_battery)
                device.isVisible = true
                // Percentage is hidden for sceneType 16.
                device.setShowPercentage(item.sceneType != 16)
                device.setBatteryLevel(AppHelper.getBatteryLevel(item))
                device.setCharging(AppHelper.isCharging(item))

            }


            val view = holder.getView<ImageView>(R.id.view_item_device_dot)

            // No activeTime shows the offline dot; otherwise online == 1 hides the dot and any
            // other state shows the stop dot.
            if (TextUtils.isEmpty(item.activeTime)) {
                view.setBackgroundResource(R.drawable.bg_dot_status_offline)
                view.isVisible = true
            } else {
                val online = item.carStatusVo?.online == 1
                if (online) {
                    view.isVisible = false
                } else {
                    view.isVisible = true;
                    view.setBackgroundResource(R.drawable.bg_dot_status_stop)
                }
            }

            holder.setGone(R.id.iv_item_device_flag, item.topStatus == 0)
            // The VIP flag is hidden whenever carStatusVo is present.
            holder.setGone(R.id.iv_item_vip_flag, item.carStatusVo != null)
        }
    }

    /**
     * Inner class because rows read isVip and deviceAdapter and open reports through the fragment.
     */
    inner class ReportMessageAdapter :
        BaseQuickAdapter<ReportGroupUi, BaseViewHolder>(R.layout.layout_item_home_record_group) {

        override fun convert(holder: BaseViewHolder, item: ReportGroupUi) {
            // Cards with no reports, or no longer in the data, are left unbound.
            val first = item.first() ?: return
            val index = getItemPosition(item)
            if (index < 0) return

            val currentDayKey = dayKey(first)
            val previousDayKey = data.getOrNull(index - 1)?.first()?.let { dayKey(it) }

            // The date header shows on the first card and wherever the day changes; e.g. cards
            // from 2024-05-02, 2024-05-02 and 2024-05-01 show headers on the first and third only.
            holder.setGone(
                R.id.stub2_item_home_record_group_time, index != 0 && currentDayKey == previousDayKey
            )
            holder.setText(R.id.tv_home_record_group_time, dayLabel(first))
            holder.setText(R.id.tv_item_device_name, first.nickName)
            holder.getView<ImageView>(R.id.iv_item_device_icon).run { loadReportAvatar(first) }
            // The label is hidden while a single device is selected.
            holder.setGone(R.id.tv_group_vip_label, deviceAdapter?.selectedDevice != null)

            holder.getView<LinearLayout>(R.id.message_container).run {
                // Rows are rebuilt on every bind because the container is reused across cards with
                // different report counts.
                removeAllViews()
                item.reports.forEachIndexed { rowIndex, row ->
                    addView(buildRow(this@run, row, rowIndex > 0))
                }
            }
        }

        fun buildRow(parent: ViewGroup, item: ReportBean, withTopGap: Boolean): View {
            val row = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_home_record, parent, false)

            // Falls back to new LinearLayout params when the inflated row's params carry no
            // margins.
            val params = row.layoutParams as? ViewGroup.MarginLayoutParams
                ?: LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also { row.layoutParams = it }

            if (withTopGap) {
                params.topMargin = gapPx
                row.layoutParams = params
            }

            val isSosType = item.reportType == 15 || item.reportType == 17
            // Without VIP the member text is shown, falling back to the normal content when it is
            // empty.
            val contentText =
                if (item.hasVip(isVip)) item.content.orEmpty()
                else (item.memberContent.orEmpty().ifEmpty { item.content.orEmpty() })
            val primaryColor = if (isSosType) {
                ColorUtils.getColor(R.color.red_ff333f)
            } else {
                ColorUtils.getColor(R.color.text_primary)
            }

            row.findViewById<TextView>(R.id.tv_item_home_record_des).apply {
                text = contentText
                setTextColor(primaryColor)
            }

            row.findViewById<ImageView>(R.id.iv_item_home_record_type_icon).setImageResource(item.typeIcon)
            row.findViewById<TextView>(R.id.tv_item_home_record_time).text = timeText(item)

            row.findViewById<TextView>(R.id.tv_item_home_record_share).run {
                if (item.hasVip(isVip)) {
                    isVisible = false
                    setOnClickListener(null)
                } else {
                    isVisible = true
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    setOnClickListener { onShareClick(item) }
                }
            }

            val stayRow = row.findViewById<View>(R.id.stub_home_record_stay_time_stub)
            // Stay duration is not shown for type 15 and 17 reports, which are also drawn in red.
            if (item.hasStayDuration() && !isSosType) {
                stayRow.isVisible = true
                row.findViewById<TextView>(R.id.tv_item_home_record_stay_time_text).text =
                    StringUtils.getString(
                        R.string.home_msg_stay_duration, item.stayDurationMinutes
                    )
            } else {
                stayRow.isVisible = false
            }

            row.setOnClickListener { openReport(item) }
            return row
        }

        private fun onShareClick(item: ReportBean) {
            if (item.isSharedDevice) {
                AppHelper.showToast(
                    StringUtils.format(
                        StringUtils.getString(R.string.home_msg_share_no_permission),
                        item.shareUserName, item.nickName
                    )
                )
                return
            }
            ExtraServiceActivity.startActivity(item.deviceId)
        }

        private fun timeText(item: ReportBean): String {
            // Needs startTime to be set whenever hasStayDuration() is true, since !! throws
            // otherwise; the text is a "start to report time" range such as 09:10 and 09:45.
            return if (item.hasStayDuration()) DateUtils.formatMillisWithPattern(item.startTime!!, "HH:mm").let {
                StringUtils.getString(
                    R.string.home_msg_time_arrive_range, it,
                    DateUtils.formatMillisWithPattern(item.reportTime, "HH:mm")
                )
            } else {
                AppHelper.formatTime(item.reportTime)
            }
        }

        private fun dayLabel(item: ReportBean): String {
            // dayKey, todayKey and yesterdayKey share the yyyy-MM-dd pattern so equal days compare
            // equal as strings.
            return when (dayKey(item)) {
                todayKey() -> StringUtils.getString(R.string.today)
                yesterdayKey() -> StringUtils.getString(R.string.yesterday)
                else -> DateUtils.formatMillisWithPattern(item.reportTime, "yyyy/MM/dd")
            }
        }

        private fun todayKey(): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        }

        private fun yesterdayKey(): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
            )
        }

        private val gapPx = SizeUtils.dp2px(8f)
    }

    private fun dayKey(item: ReportBean): String {
        return DateUtils.formatMillisWithPattern(item.reportTime, "yyyy-MM-dd")
    }

    private fun reportKey(item: ReportBean): String {
        // Reports without an id fall back to a composite of time, type, device and source so they
        // can still be de-duplicated.
        return if (!item.id.isNullOrEmpty()) item.id else "${item.reportTime}_${item.reportType}_${item.deviceId}_${item.sourceId}"
    }

    private fun isSameDevice(first: ReportBean, second: ReportBean): Boolean {
        val firstDeviceId = first.deviceId.orEmpty()
        val secondDeviceId = second.deviceId.orEmpty()
        // Device ids decide when both are present; otherwise matching needs an equal, non-empty
        // nickName, e.g. one missing id with nicknames "A" and "A" counts as the same device.
        return if (firstDeviceId.isNotEmpty() && secondDeviceId.isNotEmpty()) {
            firstDeviceId == secondDeviceId
        } else {
            first.nickName?.isNotEmpty() == true && first.nickName == second.nickName
        }
    }

    private fun isSameEvent(previous: ReportBean, current: ReportBean): Boolean {
        // The window is 300000 ms; reports on either side of midnight never join even when minutes
        // apart.
        return isSameDevice(previous, current) && dayKey(previous) == dayKey(current) && Math.abs(
            previous.reportTime - current.reportTime
        ) <= 5 * 60 * 1000L
    }

    // Consecutive reports of one device on the same day within five minutes share one card.
    private fun groupByDay(sortedDesc: List<ReportBean>): List<ReportGroupUi> {
        // Each report is compared only with the last report of the last card, which is its nearest
        // newer neighbour, so cards can chain: 10:09, 10:06 and 10:02 from one device form one
        // card though they span seven minutes, while a report from another device in between
        // starts a new card.
        if (sortedDesc.isEmpty()) return emptyList()
        val groups = mutableListOf<ReportGroupUi>()
        sortedDesc.forEach { item ->
            val lastGroup = groups.lastOrNull()
            val lastReport = lastGroup?.reports?.lastOrNull()
            if (lastGroup != null && lastReport != null && isSameEvent(
                    lastReport, item
                )
            ) {
                lastGroup.reports.add(item)
            } else {
                groups += ReportGroupUi(mutableListOf(item))
            }
        }
        return groups
    }
}
