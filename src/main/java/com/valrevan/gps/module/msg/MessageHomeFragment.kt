/*
 * Shows the message home screen: a list of message category cards, with an optional activity
 * banner as the list header, fed by a view model. On view creation it reads its arguments, builds
 * the banner and adapter, subscribes to view model results and bus events, and then starts a load.
 * Pull to refresh, resume and several bus events all reload through refreshData, and the results
 * come back through the LiveData observers. Card, group and notice clicks open pages in
 * ContainerActivity, each tagged with a "message_home" source. The expanded flag of category 6
 * cards lives on the card objects, is carried over reloads and is cleared on pause.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.ActivityConfigBean
import com.valrevan.gps.bean.AutoReportGroupSummary
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.MessageHomeCard
import com.valrevan.gps.databinding.FragmentMessageHomeBinding
import com.valrevan.gps.databinding.LayoutMsgHomeBannerBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.home.NotifyPermissionDialog
import com.valrevan.gps.module.home.ReportFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.BatteryUtils
import com.valrevan.gps.util.RepeatClickGuard
import com.zhpan.bannerview.BannerViewPager

class MessageHomeFragment : BaseFragment<FragmentMessageHomeBinding>() {

    /**
     * Kept so the activity config observer can show, hide and refill the banner after setup; it is
     * null until setupBanner runs.
     */
    private var bannerBinding: LayoutMsgHomeBannerBinding? = null
    private var cardAdapter: MessageHomeAdapter? = null
    /**
     * Set when the screen should jump to the alarm message page once; it is cleared right after
     * that page opens so later reloads don't open it again.
     */
    private var alarmTab = false
    private val viewModel by viewModels<AppViewModel>()
    /**
     * The banner items as last passed to the banner, so a clicked position can be mapped back to
     * its config and URL.
     */
    private var configs: MutableList<ActivityConfigBean.ConfigDTO> = mutableListOf()
    private var tabId: String = "system"
    /**
     * Reported with the message home view event; falls back to "bottom_tab" when no argument is
     * given.
     */
    private var source: String = "bottom_tab"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before the first load so that alarmTab is already set when the
        // first card result arrives.
        readArguments()
        setupBanner()
        observeViewModel()
        observeEvents()
        refreshData()
    }

    private fun readArguments() {
        arguments?.let {
            tabId = it.getString("parameter_key0") ?: "system"
            alarmTab = tabId == "alarm"
            source = it.getString("parameter_key1") ?: "bottom_tab"
        }
    }

    private fun setupBanner() {
        // The banner starts hidden and becomes visible only once the activity config observer
        // finds at least one matching entry.
        val bannerBinding = LayoutMsgHomeBannerBinding.inflate(layoutInflater)
        bannerBinding.root.visibility = View.GONE
        (bannerBinding.bannerView as BannerViewPager<ActivityConfigBean.ConfigDTO>).apply {
            setAdapter(ActivityBannerAdapter())
            setAutoPlay(true)
            setCanLoop(true)
            setInterval(4000)
            N(0)
            setOnPageClickListener(BannerViewPager.OnPageClickListener { view, position -> onBannerClick(view, position) })
        }
        this.bannerBinding = bannerBinding
        // The banner root is the adapter header, and headerWithEmptyEnable keeps that header shown
        // even when the card list is empty.
        cardAdapter = MessageHomeAdapter().apply {
            headerWithEmptyEnable = true
            setEmptyView(R.layout.layout_msg_home_banner)
            addHeaderView(bannerBinding.root)
            setOnCardClick { handleCardClick(it) }
            setOnItemDetailClick { handleAutoReportCard(it) }
            setOnFriendNoticeClick { handleFriendNotice(it) }
            setOnGroupClick { handleAutoReportGroup(it) }
            setOnViewAllClick { handleCardClick(it) }
            // Flips the flag on the card object and redraws only that row. Data indices are
            // shifted by the header count, so with one header the card at data index 2 is adapter
            // position 3. A card no longer in the list (index -1) is skipped.
            setOnExpandToggle { card, _ ->
                card.expanded = !card.expanded
                val index = data.indexOf(card)
                if (index >= 0) {
                    val adapterIndex = index + headerLayoutCount
                    if (adapterIndex >= 0 && adapterIndex < itemCount) notifyItemChanged(adapterIndex)
                }
                // 埋点
                val groups = card.groupsSafe
                // For example, three groups with unread counts 0, 2 and 5 give groupCount 3 and
                // unreadGroupCount 2.
                AnalyticsEvents.trackAutoReportPanelAction(
                    expanded = card.expanded,
                    groupCount = groups.size,
                    unreadGroupCount = groups.count { it.unreadCountSafe > 0 },
                )
            }
        }
        viewBinding.refreshLayout.run {
            setRefreshHeader(ClassicsHeader(mActivity))
            setEnableLoadMore(false)
            setOnRefreshListener { onRefresh(it) }
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        // With no item animator, the expand toggle redraws its row without a change animation.
        viewBinding.recyclerView.itemAnimator = null
        viewBinding.recyclerView.adapter = cardAdapter
    }

    private fun onBannerClick(view: View?, position: Int) {
        // A position outside configs or a config without a URL is ignored.
        val config = configs.getOrNull(position) ?: return
        val url = config.url ?: return
        WebActivity.startActivity(url, true)
    }

    private fun onRefresh(layout: RefreshLayout) {
        refreshData()
    }

    /**
     * Plain customers load only the cards and the message status; the banner config and the device
     * function query are skipped for them.
     */
    private fun refreshData() {
        viewModel.loadHomeCards()
        viewModel.loadMsgStatus()
        if (!AccountManager.isPlainCustomer) {
            viewModel.loadActivityConfig()
            viewModel.queryDeviceFunc(AccountManager.deviceId, "80", 1)
        }
    }

    private fun observeViewModel() {
        // A successful save posts event_msg_read_load, which observeEvents turns into another
        // refreshData.
        viewModel.saveResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) XEventBus.post("event_msg_read_load")
        }
        viewModel.messageHomeCards.observe(viewLifecycleOwner) { result ->
            viewBinding.refreshLayout.finishRefresh()
            val cards = result.getOrNull()
            if (cards != null) {
                val adapter = cardAdapter ?: return@observe
                // Plain customers see only category 5 cards.
                val filteredCards = if (AccountManager.isPlainCustomer) {
                    cards.filter { it.category == 5 }
                } else {
                    cards
                }
                // Keep the expanded state of the auto report card across reloads
                val oldExpanded = adapter.data.filter { it.category == 6 }.associate { it.category to it.expanded }
                filteredCards.forEach { card ->
                    if (card.category == 6) {
                        card.expanded = oldExpanded[card.category] == true
                    }
                }
                // setList replaces the whole list, so the carried-over flags must be set on the
                // new cards before this call.
                adapter.setList(filteredCards)
                AnalyticsEvents.trackMessageHomeView(this, source, filteredCards.count { it.isUnread() })
                // The alarm jump waits for a successful load. On failure the flag stays set and is
                // handled by the next successful result.
                if (alarmTab) {
                    openMessagePage()
                    alarmTab = false
                }
            } else {
                // On failure the view event is still tracked, with zero unread cards, and the
                // error message is shown as a toast if there is one.
                AnalyticsEvents.trackMessageHomeView(this, source, 0)
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        viewModel.msgStatusLiveData.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let {
                (mActivity as? MainActivity)?.updateMsgReadStatus(it.msgRead)
            }
        }
        viewModel.activityConfigs.observe(viewLifecycleOwner) { result ->
            val configurations = result.getOrNull() ?: return@observe
            val board = bannerBinding ?: return@observe
            if (CollectionUtils.isEmpty(configurations) || AccountManager.isPlainCustomer) {
                board.root.visibility = View.GONE
                return@observe
            }
            // Only configs of types 1, 2, 3 and 5 count, and from each only entries with page 2
            // and a nonzero switches value. For example, a type 3 config with entries on pages 1
            // and 2 contributes only its switched-on page 2 entries.
            val list = configurations.asSequence()
                .filter { it.type == 5 || it.type == 3 || it.type == 2 || it.type == 1 }
                .flatMap { homeConfig -> homeConfig.config.orEmpty().asSequence().filter { it.page == 2 && it.switches != 0 } }
                .toMutableList()
            // Updated before the banner is refreshed so that click positions match the new list,
            // including when the list is empty.
            configs = list
            if (CollectionUtils.isEmpty(list)) {
                board.root.visibility = View.GONE
            } else {
                board.root.visibility = View.VISIBLE
                (board.bannerView as BannerViewPager<ActivityConfigBean.ConfigDTO>).refreshData(list)
            }
        }
        viewModel.benefitLive.observe(viewLifecycleOwner) { result ->
            result.getOrNull()?.let {
                // Details are shown only when isBuy equals 1.
                cardAdapter?.setShowDetails(it.isBuy == 1)
            }
        }
        viewModel.activityPopups.observe(viewLifecycleOwner) { result ->
            val popups = result.getOrNull() ?: return@observe
            if (!isAdded) return@observe
            val popup = popups.firstOrNull { it.type == 25 } ?: return@observe
            // No dialog is shown when the app already ignores battery optimizations.
            if (BatteryUtils.isIgnoringBatteryOptimizations(requireContext())) return@observe
            // The tag lookup keeps a second dialog from stacking when the popup result is
            // delivered again.
            if (childFragmentManager.findFragmentByTag("DialogNotifyPermission") != null) return@observe
            NotifyPermissionDialog.newInstance(popup.popupId).showNow(childFragmentManager, "DialogNotifyPermission")
        }
        // Requested once per view, after its observer is registered; refreshData does not request
        // it again.
        viewModel.loadActivityPopup()
    }

    private fun observeEvents() {
        XEventBus.observe(viewLifecycleOwner, "event_msg_read_load") {
            refreshData()
        }
        // Reloads only when the message tab is selected and this fragment is visible.
        XEventBus.observe<String>(viewLifecycleOwner, "event_notify_tab") { tabID ->
            if (tabID == "msg" && isVisible) refreshData()
        }
        // Selecting "alarm" opens the alarm page at once instead of waiting for a card load; any
        // other id just clears the flag.
        XEventBus.observe<String>(viewLifecycleOwner, "event_msg_tab") { tabID ->
            tabId = tabID
            alarmTab = tabID == "alarm"
            if (alarmTab) {
                openMessagePage()
                alarmTab = false
            }
        }
    }

    /**
     * Category 5 goes to the alarm message page. Every other category opens the titled list page
     * with its own title resource and category.
     */
    private fun handleCardClick(card: MessageHomeCard) {
        if (card.category == 5) {
            openMessagePage()
            AnalyticsEvents.trackMessageModuleClick(card.category, "module_card", hasUnread = card.isUnread())
        } else {
            openTitledPage(StringUtils.getString(card.titleRes), card.category)
            AnalyticsEvents.trackMessageModuleClick(card.category, "module_card", hasUnread = card.isUnread())
        }
    }

    private fun handleAutoReportCard(card: MessageHomeCard) {
        // Opens the first group with unread messages, or else the first group. A card with no
        // groups does nothing.
        val group = card.groupsSafe.firstOrNull { it.unreadCountSafe > 0 } ?: card.groupsSafe.firstOrNull() ?: return
        openGroupDetail(group)
        AnalyticsEvents.trackMessageModuleClick(6, "auto_report_all", group.circleId?.toString().orEmpty(), group.unreadCountSafe > 0)
    }

    private fun handleAutoReportGroup(group: AutoReportGroupSummary) {
        if (RepeatClickGuard.isRapidClick(R.id.item)) return
        openGroupDetail(group)
        AnalyticsEvents.trackMessageModuleClick(6, "auto_report_group", group.circleId?.toString().orEmpty(), group.unreadCountSafe > 0)
    }

    private fun handleFriendNotice(item: FriendNotice) {
        if (RepeatClickGuard.isRapidClick(R.id.tv_text)) return
        val event = item.travelActivity
        // The target page comes from the event type, and the id prefers a non-blank activityId
        // over bizId.
        val pageClassName = event?.let { EventPageMapper.getPageClassName(it.eventType) }
        val id = event?.activityId?.takeIf { !it.isNullOrBlank() } ?: item.bizId
        // If any of these is missing, the generic travel activity list (category 7) opens instead.
        if (event == null || pageClassName == null || id.isNullOrBlank()) {
            openTitledPage(getString(R.string.travel_activity_title), 7)
            return
        }

        // readed 0 marks the notice unread. Only unread notices with an id are passed to
        // deleteMessagesByIds before the page opens.
        val unread = item.readed == 0
        if (unread && !item.id.isNullOrBlank()) {
            viewModel.deleteMessagesByIds(listOf(item.id))
        }
        ContainerActivity.start(requireContext(), pageClassName, bundleOf("parameter_key0" to id))
        AnalyticsEvents.trackTeamActivityMessageItemClick(event.eventType)
        AnalyticsEvents.trackTravelActivityClick(7, unread = unread)
    }

    private fun openMessagePage() {
        // When the guard reports a rapid click the page is not opened. This also applies to the
        // automatic alarm jumps from the card load and the tab event.
        if (RepeatClickGuard.isRapidClick(R.id.agree)) return
        val bundle = Bundle().apply {
            putString("parameter_key0", StringUtils.getString(R.string.alarm_msg))
            putString("parameter_key4", "message_home")
        }
        ContainerActivity.start(requireContext(), AlarmMsgFragment::class.java.canonicalName!!, bundle)
    }

    private fun openTitledPage(title: String, category: Int) {
        if (RepeatClickGuard.isRapidClick(R.id.rl_off_msg)) return
        val bundle = Bundle().apply {
            putString("parameter_key0", title)
            // The titled list page gets parameter_key2 set to true and the card category in
            // parameter_key3.
            putBoolean("parameter_key2", true)
            putInt("parameter_key3", category)
            putString("parameter_key4", "message_home")
        }
        ContainerActivity.start(requireContext(), FriendNoticeFragment::class.java.canonicalName!!, bundle)
    }

    private fun openGroupDetail(group: AutoReportGroupSummary) {
        val bundle = Bundle().apply {
            putString("parameter_key0", group.circleId?.toString())
            putString("parameter_key4", "message_home")
        }
        ContainerActivity.start(requireContext(), ReportFragment::class.java.canonicalName!!, bundle)
    }

    /**
     * Collapses every expanded category 6 card when the fragment pauses. The next load after
     * resume then copies a false flag, so the panel reopens collapsed.
     */
    override fun onPause() {
        super.onPause()
        val adapter = cardAdapter ?: return
        adapter.data.forEachIndexed { index, card ->
            if (card.category == 6 && card.expanded) {
                card.expanded = false
                val adapterIndex = index + adapter.headerLayoutCount
                if (adapterIndex >= 0 && adapterIndex < adapter.getItemCount()) adapter.notifyItemChanged(adapterIndex)
            }
        }
    }

    /**
     * Reloads each time the fragment resumes, for example when returning from a page opened here.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }
}
