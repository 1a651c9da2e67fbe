/*
 * Shows the alarm message list with paged loading, keyword search, a filter dialog (alarm types
 * plus a start and end date), marking items read, and batch deletion in an edit mode. Every
 * trigger (filter confirm, search, clear, pull to refresh, load more, delete success) sets pageNum
 * and calls loadData. loadData sends the shared filter fields to viewModel.submitRequest. The
 * alarmMsgList observer then replaces or appends rows depending on pageNum. Tapping an item either
 * toggles its checkbox in edit mode or asks the view model about the item and opens a screen
 * chosen by itemType.
 */
package com.valrevan.gps.module.msg

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.ReportBean
import com.valrevan.gps.databinding.FragmentMsgBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.detail.AlarmDeviceFragment
import com.valrevan.gps.module.detail.AlarmDetailFragment
import com.valrevan.gps.module.detail.SosDetailFragment
import com.valrevan.gps.module.home.AlarmFilterDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.RepeatClickGuard
import com.valrevan.gps.util.TimePickerHelper
import com.valrevan.gps.util.booleanToVisibility
import java.util.Date

/**
 * Acts as its own filter-dialog listener, item-click listener and click listener for the top bar
 * icons, so all user input ends up in methods of this class.
 */
class AlarmMsgFragment : BaseFragment<FragmentMsgBinding>(), AlarmFilterDialog.FilterListener, OnItemClickListener, View.OnClickListener {
    /**
     * Created on the first showFilterDialog call and reused afterwards; the date pickers hand
     * their picked times back to this instance.
     */
    private var filterDialog: AlarmFilterDialog? = null
    /**
     * Both pickers are built on first request and reused, so each keeps a single dialog fragment.
     */
    private var mChooseStartTimePicker: TimePickerDialog? = null
    private var mChooseEndTimePicker: TimePickerDialog? = null
    private var adapter: AlarmMsgAdapter? = null
    /**
     * Null search, date and type fields are left out of the request by loadData, so null means "no
     * constraint".
     */
    private var searchValue: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var alarmTypes: ArrayList<Int>? = null
    /**
     * Index of the last unread item tapped; the detailResult observer reads it to mark that row
     * read, after a bounds check.
     */
    private var clickedPosition = 0
    private var searchLogKey: String? = null//搜索关键词，用于埋点

    //分页参数变量
    private var pageNum = 1
    /**
     * A page that returns exactly this many items leaves load more enabled; a shorter page
     * disables it.
     */
    private var pageSize = 20
    // 上级页面来源标识
    private var source: String = "message_home"

    // ViewModel(懒加载)
    private val viewModel: AppViewModel by viewModels()

    /**
     * Enabling with an empty list only shows a toast and changes nothing; disabling always runs.
     * exitResult is used only for the exit analytics event, "success" after a delete and "cancel"
     * otherwise.
     */
    private fun setEditMode(enable: Boolean, exitResult: String = "cancel") {
        if (!isAdded) return
        if (enable && CollectionUtils.isEmpty(adapter?.data)) {
            ToastUtils.showShort(resources.getString(R.string.chose_del_tips))
            return
        }

        updateBottomBar(enable)
        adapter?.setEditMode(enable)
        // Refresh and load more stay off while editing, so the list cannot be replaced while items
        // are being checked.
        viewBinding.refreshLayout.setEnableRefresh(!enable)
        viewBinding.refreshLayout.setEnableLoadMore(!enable)

        if (enable) {
            AnalyticsEvents.instance.trackNoticeManageAction("alarm", "enter_delete", "success")
        } else {
            AnalyticsEvents.instance.trackNoticeManageAction("alarm", "exit_delete", exitResult)
        }
    }

    private fun updateBottomBar(enable: Boolean) {
        viewBinding.includeBottomDel.root.visibility = enable.booleanToVisibility()
        // Unchecks select-all on exit so the next edit session starts clear; this programmatic
        // change does not reach selectAll because that listener requires isPressed.
        if (!enable) viewBinding.includeBottomDel.checkBox.isChecked = false
        viewBinding.ivClean.visibility = (!enable).booleanToVisibility()
        viewBinding.ivSetting.visibility = (!enable).booleanToVisibility()
        viewBinding.ivCancel.visibility = enable.booleanToVisibility()
    }

    private fun initBottomBar() {
        viewBinding.ivClean.visibility = VISIBLE
        viewBinding.ivSetting.visibility = VISIBLE
        viewBinding.ivCancel.visibility = GONE

        viewBinding.ivClean.setOnClickListener(this@AlarmMsgFragment)
        viewBinding.ivCancel.setOnClickListener(this@AlarmMsgFragment)
        viewBinding.ivSetting.setOnClickListener(this@AlarmMsgFragment)

        viewBinding.includeBottomDel.btnMessageDel.setOnClickListener { deleteSelected() }
        viewBinding.includeBottomDel.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                selectAll(isChecked)
            }
        }
    }

    private fun showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = AlarmFilterDialog().apply { setListener(this@AlarmMsgFragment) }
        }
        // Skips the call when the dialog is already visible, so the same fragment is not added
        // twice; showNow commits at once.
        if (filterDialog!!.dialog?.isShowing == true) return
        filterDialog!!.showNow(childFragmentManager, "filterDialog")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as AlarmMsgData
        // In edit mode a tap only flips the row's checkbox and redraws that row; no navigation or
        // analytics happen.
        if ((adapter as AlarmMsgAdapter).isEditMode()) {
            item.isChecked = item.isChecked.not()
            adapter.notifyItemChanged(position)
            return
        }

        // readStatus 0 means unread; the detailResult observer later sets the stored row to 1 if
        // the query succeeds.
        val isUnread = item.readStatus == 0
        if (isUnread) {
            clickedPosition = position
            viewModel.queryById(item.id)
        }

        try {
            // Routing by itemType: 1 and 2 open AlarmDetailFragment with the id and the item as
            // JSON; 3 opens SosDetailFragment with a ReportBean built from the item; 5 runs a
            // device action; every other type opens AlarmDeviceFragment with the item JSON.
            when (item.itemType) {
                1, 2 -> {
                    ContainerActivity.start(
                        mActivity, AlarmDetailFragment::class.java.name,
                        Bundle().apply {
                            putString("parameter_key1", item.id)
                            putString("parameter_key3", Gson().toJson(item))
                        }
                    )
                }
                3 -> {
                    ContainerActivity.start(
                        mActivity,
                        SosDetailFragment::class.java.name,
                        Bundle().apply {
                            // helpStatus is narrowed to Int for the bundle.
                            putInt("parameter_key1", item.helpStatus.toInt())
                            putString(
                                "parameter_key3",
                                GsonUtils.toJson(
                                    ReportBean().apply {
                                        deviceId = item.deviceId
                                        avatar = item.avatar
                                        nickName = item.userName
                                        content = item.helpStr
                                        lat = item.lat
                                        lon = item.lon
                                        latc = item.latc
                                        lonc = item.lonc
                                        // alarmTime is parsed by DateUtils into epoch milliseconds
                                        // for the report.
                                        reportTime = DateUtils.parseUtcDateTimeMillis(item.alarmTime)
                                    }
                                )
                            )
                        }
                    )
                }
                5 -> {
                    DeviceActionUtils.handleDeviceFunction(
                        -9,
                        Device(
                            item.deviceId,
                            1, 1, item.userName,
                            1
                        )
                    )
                }
                else -> {
                    ContainerActivity.start(
                        mActivity,
                        AlarmDeviceFragment::class.java.name,
                        Bundle().apply { putString("parameter_key1", GsonUtils.toJson(item)) }
                    )
                }
            }
        } catch (e: Exception) {
            // Navigation errors are only logged, so the click is still tracked below.
            LogUtils.e(e.message)
        }

        // isUnread reflects the state at tap time, before any read result arrives.
        AnalyticsEvents.instance.trackMessageItemClick("alarm", AnalyticsEvents.instance.getAlarmEventName(item.alarmType), isUnread)
    }

    /**
     * type 2 opens the end-time picker and any other value opens the start-time picker; the picked
     * millis go back to the dialog with code 2 or 1 to match.
     */
    override fun onDatePickerRequested(type: Int) {
        if (type == 2) {
            if (mChooseEndTimePicker == null) {
                mChooseEndTimePicker = TimePickerHelper.createTitlePicker(
                    resources, R.string.end_time
                ) { _, mills -> filterDialog?.onDatePicked(Date(mills), 2) }
            }
            // isAdded guards against showing an already attached picker a second time.
            if (!mChooseEndTimePicker!!.isAdded) mChooseEndTimePicker!!.show(childFragmentManager, "end")
        } else {
            if (mChooseStartTimePicker == null) {
                mChooseStartTimePicker = TimePickerHelper.createTitlePicker(
                    resources, R.string.start_time
                ) { _, mills -> filterDialog?.onDatePicked(Date(mills), 1) }
            }
            if (!mChooseStartTimePicker!!.isAdded) mChooseStartTimePicker!!.show(childFragmentManager, "start")
        }
    }

    /**
     * The filter replaces all three fields and restarts at page 1; searchValue is kept, so search
     * and filter apply together.
     */
    override fun onFilterConfirmed(selectList: ArrayList<Int>, startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        this.alarmTypes = selectList
        pageNum = 1
        loadData()
    }

    private fun loadData() {
        // For example, page 1 with no filters sends only pageNum=1, pageSize=20 and mapType.
        val params = hashMapOf<String, Any>(
            "pageNum" to pageNum,
            "pageSize" to pageSize,
            "mapType" to AccountManager.resolveMapType(),
        )
        // Dates are sent only when set and passing the StringUtils.isEmpty check. Otherwise the keys are left out
        // of the request.
        if (startDate != null && !StringUtils.isEmpty(startDate)) params["startTime"] = startDate!!
        if (endDate != null && !StringUtils.isEmpty(endDate)) params["endTime"] = endDate!!
        // Only null is tested here, so an empty type selection is still sent as an empty array.
        if (alarmTypes != null) params["alarmTypeArray"] = alarmTypes!!
        if (searchValue != null) params["searchValue"] = searchValue!!
        viewModel.submitRequest(params)
    }

    private fun initListeners() {
        viewBinding.viewSearch.setPanelListener { showFilterDialog() }
        // Blank text is still stored and sent as searchValue, but only non-blank text becomes the
        // analytics key.
        viewBinding.viewSearch.setSearchCallBack { text ->
            searchValue = text
            if (text.isNotBlank()) searchLogKey = text
            pageNum = 1
            loadData()
        }
        // Clearing drops both the search value and the pending analytics key, then reloads page 1.
        viewBinding.viewSearch.getEditText().setClearClickListener {
            searchValue = null
            searchLogKey = null
            pageNum = 1
            loadData()
        }

        // adapter is created in initView, which must run before this call or the listener is never
        // attached.
        adapter?.setOnItemClickListener(this)

        viewBinding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // pageNum is raised before the request; a failed result lowers it back.
            pageNum++
            loadData()
        }
    }

    private fun observeViewModel() {
        // On success every loaded row is marked read locally, without a reload, and other screens
        // are told through the event bus.
        viewModel.messageReadResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            AnalyticsEvents.instance.trackNoticeManageAction("alarm", "mark_all_read", if (result.isSuccess) "success" else "fail")
            if (result.isSuccess) {
                adapter?.data?.let { data ->
                    data.forEach { it.readStatus = 1 }
                    adapter?.notifyItemRangeChanged(0, data.size)
                }
                AppHelper.showToast(getString(R.string.alert_set_readed))
                XEventBus.post("event_msg_read_load")
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
        // A null result is ignored; an out-of-range clickedPosition returns before posting the
        // read event.
        viewModel.detailResult.observe(viewLifecycleOwner) { result -> result ?: return@observe
            if (result.isSuccess) {
                adapter?.data?.let { data ->
                    if (clickedPosition < data.size) {
                        data[clickedPosition].readStatus = 1
                        adapter?.notifyItemChanged(clickedPosition)
                    } else return@observe
                }
                XEventBus.post("event_msg_read_load")
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        viewModel.alarmMsgList.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // Both refresh and load more are finished whichever of them ran; finishing the idle
            // one has no visible effect.
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
            val logKey = searchLogKey // 快照当前搜索关键词
            val data = result.getOrNull()
            if (data != null) {
                // Page 1 replaces the list and reports the list view plus any pending search
                // result ("empty" or "success"), then clears the key so a later page does not
                // report it again.
                if (1 == pageNum) {
                    adapter?.setList(data)
                    AnalyticsEvents.instance.trackMessageListView(this, "alarm", source)
                    if (logKey != null && logKey.isNotBlank()) {
                        AnalyticsEvents.instance.trackAlarmSearchResult(logKey, if (data.isEmpty()) "empty" else "success")
                        searchLogKey = null
                    }
                    adapter?.setEmptyView(R.layout.layout_empty_placeholder)
                } else {
                    adapter?.addData(data)
                }
                // For example, 20 returned rows keep load more on, while 7 rows turn it off.
                viewBinding.refreshLayout.setEnableLoadMore(data.size == pageSize)
            } else if (1 == pageNum) {
                AnalyticsEvents.instance.trackMessageListView(this, "alarm", source)
                if (logKey != null && logKey.isNotBlank()) {
                    AnalyticsEvents.instance.trackAlarmSearchResult(logKey, "fail")
                    searchLogKey = null
                }
            } else {
                // Rolls the page back so the next load more asks for the same page again.
                pageNum--
            }
        }
        // A successful delete leaves edit mode with result "success" and reloads from page 1.
        viewModel.subscribeDataLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            AnalyticsEvents.instance.trackNoticeManageAction("alarm", "delete", if (result.isSuccess) "success" else "fail")
            if (result.isSuccess) {
                ToastUtils.showShort(getString(R.string.delete_success))
                setEditMode(false, "success")
                pageNum = 1
                loadData()
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }
    }

    private fun initView() {
        // Plain customers get no search or filter bar.
        viewBinding.viewSearch.visibility = if (AccountManager.isPlainCustomer) GONE else VISIBLE
        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mActivity))
        viewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(mActivity))
        adapter = AlarmMsgAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.recyclerView.adapter = adapter
        // The spinner started here is hidden by the first list result.
        showProgress()
    }

    /**
     * The rapid-click guard uses the menu button id as its key. Only loaded rows are checked, and
     * one unread row is enough to send a single mark-all request; otherwise the user is told
     * everything is already read.
     */
    private fun markAllRead() {
        if (!isAdded) return
        if (RepeatClickGuard.isRapidClick(R.id.btnCleanRead)) return

        adapter?.data?.let { data ->
            for (msg in data) {
                if (msg.readStatus == 0) {
                    showProgress()
                    viewModel.markAllAlarmsRead()
                    return
                }
            }
        }
        AppHelper.showToast(StringUtils.getString(R.string.alert_set_readed_tips))
    }

    /**
     * Sets every loaded row's checkbox to the given state and redraws them all at once.
     */
    private fun selectAll(isSelect: Boolean) {
        AnalyticsEvents.instance.trackNoticeManageAction("alarm", "select_all", "success")
        adapter?.data?.let { data ->
            for (msg in data) msg.isChecked = isSelect
            adapter?.notifyItemRangeChanged(0, data.size)
        }
    }

    /**
     * Collects the ids of checked loaded rows; with none checked it shows a toast and sends no
     * request.
     */
    private fun deleteSelected() {
        adapter?.data?.let { data ->
            val ids = mutableListOf<String>()
            for (msg in data) {
                if (msg.isChecked) ids.add(msg.id)
            }
            if (CollectionUtils.isEmpty(ids)) {
                AppHelper.showToast(StringUtils.getString(R.string.delete_tips))
                return
            }
            showProgress()
            viewModel.deleteItemsByIds(ids)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivSetting.id -> startActivity(Intent(requireContext(), MsgSettingActivity::class.java))
            viewBinding.ivClean.id -> {
                // The clean menu offers "mark read", which goes to markAllRead, and "clean all",
                // which enters delete mode.
                val fragment = DialogFactory.newInstance {
                    when (it?.id) {
                        R.id.btnCleanRead -> markAllRead()
                        R.id.btnCleanAll -> setEditMode(true)
                    }
                }
                fragment.show(childFragmentManager, "DialogMsgClean")
            }
            // Cancel leaves edit mode with the default "cancel" result.
            viewBinding.ivCancel.id -> setEditMode(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from parameter_key0, falling back to the default alarm title.
        viewBinding.viewNavigation.setTitle(arguments?.getString("parameter_key0") ?: StringUtils.getString(R.string.alert_notify))
        // 获取上级页面来源标识，用于埋点
        source = arguments?.getString("parameter_key4") ?: "message_home"
        // The back button is hidden when the caller asks for it through parameter_key2 or when
        // this page sits inside MainActivity.
        val hide = arguments?.getBoolean("parameter_key2", false) == true || mActivity is MainActivity
        viewBinding.viewNavigation.setShowBack(!hide)
        // Order matters: the adapter from initView must exist before initListeners, and the
        // observers are attached before the first loadData.
        initBottomBar()
        initView()
        initListeners()
        observeViewModel()
        loadData()
    }
}
