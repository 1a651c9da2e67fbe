/*
 * Shows a paged list of alarm messages and lets the user filter, search, mark as read and
 * bulk-delete them. User actions and bus events set the paging and filter fields, then loadData
 * sends them to MsgViewModel. The view model's results come back through the observers in
 * observeData to the on...Result handlers, which update the adapter and the refresh layout. The
 * global flag GlobalValue.msg_edit decides whether an item tap toggles selection or marks the item
 * as read; the delete menu sets it, and deletion, onDataChanged and onResume clear it. The filter
 * dialog and the time pickers talk through this fragment: picked times are forwarded to the
 * dialog, and its confirmation comes back through onFilterConfirmed.
 */
package com.valrevan.gps.module.msg

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.jzxiang.pickerview.TimePickerDialog
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.constant.AlarmTypeNames
import com.valrevan.gps.databinding.FragmentMsgBinding
import com.valrevan.gps.databinding.LayoutMsgDialogBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.listener.OnDataChangedListener
import com.valrevan.gps.listener.OnRefreshListener
import com.valrevan.gps.listener.OnSelectListener
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.AlarmAdapter
import com.valrevan.gps.module.detail.PhoneDetailFragment
import com.valrevan.gps.module.home.DialogBluetoothAlarm
import com.valrevan.gps.module.home.DialogBluetoothAlarm2
import com.valrevan.gps.module.home.DialogFenceAlarm
import com.valrevan.gps.module.home.FilterMessageDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.DateRangePicker
import com.valrevan.gps.util.DateUtils

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * The fragment implements several listener interfaces, so the filter dialog, the search panel, the
 * list adapter and outside callers all call back into this one object, which holds all query
 * state.
 */
class MsgFragment : BaseFragment<FragmentMsgBinding>(), FilterMessageDialog.FilterMessageListener, OnRefreshListener, OnDataChangedListener, OnSelectListener, OnItemClickListener, OnItemChildClickListener {

    /**
     * The 1-based page to request. Filters, search and pull-to-refresh reset it to 1, load-more
     * adds one, and a failed page beyond the first takes the one back.
     */
    private var pageNum = 1
    /**
     * Sent with every request, and also compared with the size of each returned page to decide
     * whether more pages may exist.
     */
    private var pageSize = 20
    /**
     * The start and end times are only sent when non-null and non-empty; both are set only by
     * onFilterConfirmed.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * When null, no type filter key is sent; a list from the filter dialog is sent as it is, even
     * when empty.
     */
    private var alarmTypes: ArrayList<Int>? = null
    /**
     * Set only by setUserVisibleHint; applyChooseAll ignores select-all events while this is
     * false.
     */
    private var userVisible = false
    /**
     * When null, the searchValue key is left out of the request; the search view's clear button
     * sets it back to null.
     */
    private var searchKey: String? = null
    /**
     * Assigned in showMorePopup; the three dismiss calls run only from buttons inside that popup,
     * so it is always set by then.
     */
    private lateinit var moreMenuPopup: QMUIFullScreenPopup
    /**
     * Created on first use and then reused, so the same dialog instance is shown each time; it
     * also receives the picked start and end times.
     */
    private var filterDialog: FilterMessageDialog? = null
    private var alarmAdapter: AlarmAdapter? = null
    /**
     * Adapter position of the item whose read request was sent last, so onReadResult can update
     * that row; it stays -1 until the first markAsRead.
     */
    private var position = -1
    /**
     * Each picker is built once, on first use, and reused afterwards.
     */
    private var startTimePickerDialog: TimePickerDialog? = null
    private var endTimePickerDialog: TimePickerDialog? = null
    private val viewModel by viewModels<MsgViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter must exist before the listeners and observers, because the first
        // loadData in observeData leads to a result that touches the adapter and the refresh
        // layout.
        initView()
        initListener()
        observeData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        val settings = GlobalValue
        // If the flag is still set when the fragment resumes, the list is redrawn once and the
        // flag is cleared, so the next item tap marks the item as read instead of toggling
        // selection.
        if (settings.msg_edit) {
            alarmAdapter?.notifyDataSetChanged()
            settings.msg_edit = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDataChanged() {
        // Leaves selection mode unconditionally and redraws every row.
        GlobalValue.msg_edit = false
        alarmAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        // The search view is only shown for user type 9, but its listeners are still registered in
        // initListener.
        viewBinding.viewSearch.isVisible = GlobalValue.getUserType() == 9
        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        viewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        alarmAdapter = AlarmAdapter(0).apply {
            setOnItemClickListener(this@MsgFragment)
        }
        alarmAdapter?.setOnItemChildClickListener(this)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = alarmAdapter
        alarmAdapter?.setEmptyView(R.layout.item_empty_layout)
        // Load-more stays off until onListResult receives a full page.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // A pull-to-refresh restarts from page 1, and a load-more asks for the next page.
        viewBinding.refreshLayout.setOnRefreshListener(::onRefreshAction)
        viewBinding.refreshLayout.setOnLoadMoreListener(::onLoadMoreAction)
    }

    private fun initListener() {
        viewBinding.viewSearch.setPanelListener {
            showFilterDialog()
        }
        // Setting the page to 1 before reloading makes onListResult replace the list instead of
        // appending to it.
        viewBinding.viewSearch.setSearchCallBack {
            setSearchValue(it)
            setPageNum(1)
            reloadList()
        }
        viewBinding.viewSearch.getEditText().setClearClickListener {
            onSearchCleared()
        }
    }

    private fun setSearchValue(it: String) {
        searchKey = it
    }

    private fun reloadList() {
        loadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        // These observers are tied to viewLifecycleOwner and stop when the view is destroyed; the
        // bus observers below use the fragment itself as owner.
        viewModel.getReadAllResult().observe(viewLifecycleOwner) {
            onAllReadResult(it)
        }
        viewModel.getReadResult().observe(viewLifecycleOwner) {
            onReadResult(it)
        }
        viewModel.getAlarmListResult().observe(viewLifecycleOwner) {
            onListResult(it)
        }
        viewModel.getDeleteResult().observe(viewLifecycleOwner) {
            onClearResult(it)
        }
        // A "msg_event" from elsewhere reloads the first page with the current filters and search
        // key.
        XEventBus.observe(this, "msg_event") {
            setPageNum(1)
            reloadList()
        }
        XEventBus.observe(this, "msg_selected_event") { isChoose: Boolean ->
            applyChooseAll(isChoose)
        }
        // The first load runs after all observers are registered, so its result reaches
        // onListResult.
        loadData()
    }

    private fun setPageNum(i: Int) {
        pageNum = i
    }

    private fun applyChooseAll(isChoose: Boolean) {
        // Each item's isChoose is set to the broadcast value, then the whole list is redrawn.
        if (userVisible) {
            val data = alarmAdapter?.data
            if (data != null) {
                data.forEach {
                    (it as AlarmMsgData).isChoose = isChoose
                }
                alarmAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onClearResult(result: Result<Any>) {
        // Hides the progress shown by deleteSelected on both success and failure.
        hideProgress()
        result.onSuccess {
            ToastUtils.showShort(getString(R.string.delete_success))
            // On success, false is posted on "home_bottom_event", selection mode ends and page 1
            // is loaded again.
            XEventBus.post("home_bottom_event", false)
            GlobalValue.msg_edit = false
            pageNum = 1
            loadData()
        }.onFailure {
            it.message?.let { msg -> ToastUtils.showShort(msg) }
        }
    }

    private fun onListResult(result: Result<Any>) {
        // The indicator to stop is chosen by the current pageNum, so a refresh stops the header
        // and a load-more stops the footer.
        if (1 == pageNum) {
            viewBinding.refreshLayout.finishRefresh()
        } else {
            viewBinding.refreshLayout.finishLoadMore()
        }
        result.onSuccess {
            (it as? List<AlarmMsgData>)?.let { data ->
                if (1 == pageNum) {
                    alarmAdapter?.setList(data)
                } else {
                    alarmAdapter?.addData(data)
                }
                // A full page enables load-more; for example, with a page size of 20, a page of 20
                // items allows another request, while a page of 13 items ends paging.
                if (data.size == pageSize) {
                    viewBinding.refreshLayout.setEnableLoadMore(true)
                } else {
                    viewBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }.onFailure {
            if (pageNum > 1) {
                // The page is taken back so the next load-more asks for the same page again; for
                // example, if page 3 fails, pageNum returns to 2 and the next load-more requests
                // 3.
                pageNum -= 1
            }
            it.message?.let { msg -> ToastUtils.showShort(msg) }
        }
    }

    private fun onReadResult(result: Result<Any>) {
        result.onSuccess {
            // Only the stored row is updated locally, without a reload; "event_msg_read_load"
            // tells other observers that the read state changed.
            if (position != -1) { // 将数据置为已读
                val data = alarmAdapter?.getItem(position)
                if (data != null) {
                    data.readStatus = 1
                    alarmAdapter?.notifyItemChanged(position)
                }
                XEventBus.post("event_msg_read_load")
            }
        }.onFailure {
            it.message?.let { msg -> ToastUtils.showShort(msg) }
        }
    }

    private fun onAllReadResult(result: Result<Any>) {
        result.onSuccess {
            // After all messages are marked read, the whole list is reloaded from page 1 so every
            // row shows its new state.
            pageNum = 1
            loadData()
            ToastUtils.showShort(getString(R.string.set_read_success))
            XEventBus.post("event_msg_read_load")
        }.onFailure {
            it.message?.let { msg -> ToastUtils.showShort(msg) }
        }
    }

    private fun markAsRead(position: Int, data: AlarmMsgData) {
        try {
            // Items with readStatus 1 send no request. The position is stored before the request
            // so onReadResult can find the row; any exception is printed and swallowed.
            if (1 == data.readStatus) return
            this.position = position
            viewModel.readAlarm(data.id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadData() {
        // Page and size are always sent; each optional filter key is added only when its field
        // holds a value.
        val params = HashMap<String, Any>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        if (startDate != null && !StringUtils.isEmpty(startDate)) {
            params["startTime"] = startDate!!
        }
        if (endDate != null && !StringUtils.isEmpty(endDate)) {
            params["endTime"] = endDate!!
        }
        if (alarmTypes != null) {
            params["alarmTypeArray"] = alarmTypes!!
        }
        if (searchKey != null) {
            params["searchValue"] = searchKey!!
        }
        viewModel.loadAlarmList(params)
    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadData()
    }

    private fun onLoadMoreAction(refreshLayout: RefreshLayout) {
        pageNum += 1
        loadData()
    }

    override fun onFilterConfirmed(selectList: ArrayList<Int>, startTime: String, endTime: String) {
        // Replaces both times and the type list, keeps the search key, and starts again from page
        // 1; empty time strings are left out of the request.
        startDate = startTime
        endDate = endTime
        alarmTypes = selectList
        pageNum = 1
        loadData()
    }

    private fun onSearchCleared() {
        // Clearing the search drops the search key and reloads page 1 with the other filters kept.
        searchKey = null
        pageNum = 1
        loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = alarmAdapter?.getItem(position)
        if (data != null) {
            val settings = GlobalValue
            // In selection mode a tap only flips isChoose for that row; otherwise it marks the
            // item read without opening anything.
            if (settings.msg_edit) {
                data.isChoose = !data.isChoose
                alarmAdapter?.notifyItemChanged(position)
            } else {
                markAsRead(position, data)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = alarmAdapter?.getItem(position)
        if (data != null) {
            when (view.id) {
                // Taps on layout_main or iv_location open the alarm and also mark it read; taps on
                // other child views are ignored.
                R.id.layout_main, R.id.iv_location -> {
                    // 处理跳转
                    onAlarmItemClick(data, data)
                    markAsRead(position, data)
                }
            }
        }
    }

    /**
     * Alarm types 99 and 110 open the phone detail screen. Otherwise itemType is checked first, so
     * an alarm of type 98 with itemType 1 still opens the fence dialog. openMap receives the
     * second argument, and the only caller passes the same object for both.
     */
    private fun onAlarmItemClick(data: AlarmMsgData, tmpData: AlarmMsgData) {
        when (data.alarmType) {
            99, 110 -> {
                val bundle = Bundle()
                bundle.putString("parameter_key1", data.deviceId)
                bundle.putInt("parameter_key2", 1)
                ContainerActivity.start(requireContext(), PhoneDetailFragment::class.java.name, bundle)
            }
            else -> {
                if (1 == data.itemType || 2 == data.itemType) {
                    // 电子栅栏告警
                    if (2 == data.itemType) {
                        // For itemType 2, the fence dialog opens only when AppUtils.isAuthorized
                        // passes; otherwise the unauthorized dialog is shown and nothing else
                        // happens.
                        if (!AppUtils.isAuthorized()) {
                            AppUtils.showUnauthorizedDialog(requireActivity())
                            return
                        }
                    }
                    // The fast-click guards stop a quick double tap from opening the same dialog
                    // twice.
                    if (!ClickGuard.isFastClick()) {
                        showFenceAlarmDialog(Gson().toJson(data))
                    }
                } else if (98 == data.alarmType) {
                    if (!ClickGuard.isFastClickById(R.id.layout_main)) {
                        showAlarmNoticeDialog(data)
                    }
                } else {
                    openMap(tmpData)
                }
            }
        }
    }

    private fun openMap(data: AlarmMsgData) {
        val bundle = Bundle()
        bundle.putParcelable("latLng", LatLng(data.lat, data.lon, data.lat, data.lon))
        // Speed is only added when it is not empty; time, address, alarm name and machine name are
        // always put in.
        if (!StringUtils.isEmpty(data.speed)) {
            bundle.putString("speed", data.speed.toString())
        }
        bundle.putString("time", DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", data.alarmTime))
        bundle.putString("address", data.address)
        bundle.putString("name", AlarmTypeNames.getAlarmTypeName(data.alarmType))
        bundle.putString("machineName", data.machineName)
        // The map details travel through GlobalValue, not as intent extras.
        GlobalValue.bundle = bundle
        // GlobalValue.bundle must be assigned before the activity starts; the whole message is
        // also sent as a JSON extra.
        startActivity(Intent(requireContext(), MapDetailActivity::class.java).putExtra("parameter_key0", Gson().toJson(data)))
    }

    private fun showFenceAlarmDialog(data: String) {
        // showNow adds the dialog at once instead of waiting for a later transaction.
        DialogFenceAlarm.newInstance(data).showNow(
            childFragmentManager, "DialogAlarmNotice"
        )
    }

    private fun showAlarmNoticeDialog(data: AlarmMsgData) {
        val machineType = data.machineType
        // Machine types 369 and 370 get DialogBluetoothAlarm2, and every other type gets
        // DialogBluetoothAlarm; both receive the message as JSON.
        if (machineType != 370 && machineType != 369) {
            DialogBluetoothAlarm.newInstance(Gson().toJson(data)).showNow(
                childFragmentManager, "DialogAlarmNotice"
            )
        } else {
            DialogBluetoothAlarm2.newInstance(Gson().toJson(data)).showNow(
                childFragmentManager, "DialogBluetoothAlarm2"
            )
        }
    }

    override fun onOverflowClick() {
        val settings = GlobalValue
        // User type 9 gets the more-menu for read and delete actions; every other user goes
        // straight to MsgSettingActivity.
        if (settings.getUserType() == 9) {
            showDeleteDialog()
        } else {
            startActivity(Intent(requireContext(), MsgSettingActivity::class.java))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showDeleteDialog() {
        // Does nothing when the view is gone or the list is empty, so the menu is only offered
        // when there are items to act on.
        view?.run {
            val data = getAlarmAdapter()?.data
            val itemCount = data?.size ?: 0

            if (itemCount < 1) {
                return@run
            }

            showMoreMenu()
        }
    }

    private fun getAlarmAdapter(): AlarmAdapter? {
        return alarmAdapter
    }

    private fun showMoreMenu() {
        showMorePopup()
    }

    private fun showMorePopup() {
        // A new binding and popup are built on every call, and moreMenuPopup is replaced with the
        // newest one.
        val binding = LayoutMsgDialogBinding.inflate(LayoutInflater.from(requireContext()))
        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.btnAllRead.setOnClickListener {
            onAllReadClick(it)
        }
        binding.btnDel.setOnClickListener {
            onDeleteClick(it)
        }

        moreMenuPopup = QMUIPopups.fullScreenPopup(context)
            .addView(
                binding.root, ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        moreMenuPopup.show(viewBinding.root)
    }

    override fun onSettingsClick() {
        val settings = GlobalValue
        // Only user type 9 can open the settings from here.
        if (settings.getUserType() == 9) {
            startActivity(Intent(requireContext(), MsgSettingActivity::class.java))
        }
    }

    override fun onTimeRangeClick(type: Int) {
        // Type 2 opens the end-time picker, and any other value opens the start-time picker; the
        // isAdded checks keep a picker from being shown twice.
        if (type == 2) {
            // 选择结束时间
            if (endTimePickerDialog == null) {
                endTimePickerDialog = DateRangePicker.createTimePicker(
                    resources, R.string.choose_end_time
                ) { timePickerView: TimePickerDialog, millis: Long ->
                    onEndTimeSelected(
                        timePickerView, millis
                    )
                }
            }
            if (!endTimePickerDialog!!.isAdded) {
                endTimePickerDialog!!.show(childFragmentManager, "end")
            }
        } else {
            // 选择开始时间
            if (startTimePickerDialog == null) {
                startTimePickerDialog = DateRangePicker.createTimePicker(
                    resources, R.string.choose_start_time
                ) { timePickerView: TimePickerDialog, millis: Long ->
                    onStartTimeSelected(
                        timePickerView, millis
                    )
                }
            }
            if (!startTimePickerDialog!!.isAdded) {
                startTimePickerDialog!!.show(childFragmentManager, "start")
            }
        }
    }

    private fun onStartTimeSelected(timePickerView: TimePickerDialog, millis: Long) {
        // Picked times are passed on to the filter dialog, with 1 for start and 2 for end; if the
        // dialog was never created, the choice is dropped.
        filterDialog?.onDateSelected(Date(millis), 1)
    }

    private fun onEndTimeSelected(timePickerView: TimePickerDialog, millis: Long) {
        filterDialog?.onDateSelected(Date(millis), 2)
    }

    private fun showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = FilterMessageDialog()
            filterDialog!!.setOnFilterListener(this)
        }
        // If the reused dialog is already showing, it is not shown again.
        val dialog = filterDialog?.dialog
        if (dialog != null) {
            if (dialog.isShowing) {
                return
            }
        }
        filterDialog?.showNow(
            childFragmentManager, "filterDialog"
        )
    }

    private fun onCancelClick(view: View) {
        moreMenuPopup.dismiss()
    }

    private fun onAllReadClick(view: View) {
        moreMenuPopup.dismiss()

        // The menu closes first; the reload and toast come later in onAllReadResult.
        viewModel.readAllAlarms()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onDeleteClick(view: View) {
        moreMenuPopup.dismiss()

        val data = getAlarmAdapter()?.data
        // With an empty list, a toast is shown and selection mode is not entered.
        if (data == null || data.size < 1) {
            ToastUtils.showShort(resources.getString(R.string.not_select_delete_data))
            return
        }

        // 设置为选择模式
        GlobalValue.msg_edit = true
        getAlarmAdapter()?.notifyDataSetChanged()
        XEventBus.post("home_bottom_event", true)
    }

    /**
     * Collects the ids of items whose isChoose is set; when none are chosen, a toast is shown and
     * no request is sent. Otherwise the progress stays visible until onClearResult hides it.
     */
    fun deleteSelected() {
        val data = getAlarmAdapter()?.data
        if (data == null || data.size < 1) {
            ToastUtils.showShort("未选中删除的数据")
            return
        }

        // 获取选中项的数据ID
        val ids = ArrayList<String>()
        for (item in data) {
            if ((item as AlarmMsgData).isChoose) {
                ids.add(item.id)
            }
        }

        if (ids.isEmpty()) {
            ToastUtils.showShort("未选中删除的数据")
            return
        }

        showProgress()
        viewModel.deleteAlarms(ids)
    }
}
