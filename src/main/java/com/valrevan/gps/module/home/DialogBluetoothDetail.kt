/*
 * Shows a bottom-sheet dialog for one Bluetooth device: its name and avatar, two alarm switches,
 * an unbind action and a paged list of its alarm messages. initData asks MsgViewModel for the
 * device detail and one page of alarms, and the LiveData observers in initObserve apply each
 * result to the views and the adapter. mPageNum is shared by the refresh and load-more listeners,
 * initData and the alarm observer, so it always names the page whose result is expected next. The
 * switch handlers change the local BlueDevice first and then send the new flag to the server
 * through updateBluetooth. Tapping an alarm opens a detail dialog or screen chosen by its type,
 * and marks the alarm read if it is unread.
 */
package com.valrevan.gps.module.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.iielse.switchbutton.SwitchView
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.AlarmTypeNames
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.databinding.DialogBluetoothDetailBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.AlarmAdapter
import com.valrevan.gps.module.detail.CameraActivity
import com.valrevan.gps.module.device.BluetoothEditDialog
import com.valrevan.gps.module.msg.MapDetailActivity
import com.valrevan.gps.module.msg.MsgViewModel
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.BlueUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.CommonUtils
import com.valrevan.gps.util.DateUtils
import com.squareup.picasso.Picasso

class DialogBluetoothDetail : BaseDialogFragment<DialogBluetoothDetailBinding>(DialogBluetoothDetailBinding::inflate) {
    /**
     * Read from the fragment arguments in onCreate; it stays null when newInstance got null, and
     * then initView and initData skip every device-based step.
     */
    internal var device: Device? = null
    internal val viewModel: MsgViewModel by viewModels()
    private var adapter: AlarmAdapter? = null
    /**
     * The page to request next, starting at 1; refresh resets it to 1, load-more adds 1, and a
     * failed load-more takes it back.
     */
    private var mPageNum = 1
    private var mPageSize = 20
    /**
     * Row of the last alarm sent for marking as read, so the alarmReadData observer knows which
     * row to update; it stays -1 until an unread item is clicked.
     */
    private var mPosition = -1

    companion object {
        @JvmStatic
        fun newInstance(device: Device?): DialogBluetoothDetail {
            val fragment = DialogBluetoothDetail()
            val args = Bundle()
            device?.let {
                // Nothing is stored when device is null, so getParcelable in onCreate returns
                // null.
                args.putParcelable("parameter_key0", it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            device = it.getParcelable("parameter_key0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView creates the adapter that the observers use, and initData comes
        // last so its requests are sent only after the observers are registered.
        initView()
        initListener()
        initObserve()
        initData()
    }

    private fun initObserve() {
        viewModel.alarmMsgData.observe(viewLifecycleOwner) {
            // mPageNum still holds the requested page, so it decides whether the refresh or the
            // load-more indicator is stopped.
            if (1 == mPageNum) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
            if (it.isSuccess) {
                it.getOrNull()?.let { list ->
                    if (1 == mPageNum) {
                        adapter?.setNewInstance(list.toMutableList())
                    } else {
                        adapter?.addData(list)
                    }
                    // A full page suggests more data: with mPageSize 20, a page of 20 rows allows
                    // load-more, while a page of 13 turns it off.
                    if (list.size == mPageSize) {
                        viewBinding.refreshLayout.setEnableLoadMore(true)
                    } else {
                        viewBinding.refreshLayout.setEnableLoadMore(false)
                    }
                }
            } else {
                // Undoes the increment from the load-more listener: if page 3 fails, mPageNum
                // returns to 2, so the next load-more asks for page 3 again.
                if (mPageNum > 1) {
                    mPageNum -= 1
                }
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.showLong(message)
                }
            }
        }

        viewModel.alarmReadData.observe(viewLifecycleOwner) {
            if (it.isSuccess) { //已读
                // Marks the row at mPosition as read on the screen, without reloading the list.
                adapter?.getItem(mPosition)?.apply {
                    readStatus = 1
                    adapter?.notifyItemChanged(mPosition)
                }
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.showLong(message)
                }
            }
        }

        viewModel.unbindBluetoothData.observe(viewLifecycleOwner) {
            hideProgress2()
            if (it.isSuccess) {
                // The MAC is read from the field before the local name `device` below hides it and
                // refers to the BlueDevice instead.
                val mac = device?.mac
                BlueUtils.getInstance().removeConnectedAddress(mac)
                val device = BlueUtils.getInstance().getDeviceByAddress(mac)
                // On success the BlueDevice is set to show offline, its GATT connection is closed,
                // and it is removed from the connected items, then the dialog closes and
                // "home_event" is posted.
                device?.apply {
                    offlineShowSetting(true)
                    closeBluetoothGatt()
                    BlueUtils.getInstance().removeConnectedItem(this)
                }
                dismissAllowingStateLoss()
                XEventBus.post("home_event")
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.showLong(message)
                }
            }
        }

        viewModel.updateBluetoothData.observe(viewLifecycleOwner) {
            // Only failures are reported; the switch and the local BlueDevice setting keep the
            // value the user chose.
            it.exceptionOrNull()?.message?.let { message -> ToastUtils.showLong(message) }
        }

        viewModel.bluetoothDetailData.observe(viewLifecycleOwner) {
            hideProgress2()
            // On success with an image URL, the avatar is replaced by the circular image. On
            // failure the error is shown. On success without a URL nothing happens.
            it.getOrNull()?.imageURL?.let { url ->
                Picasso.with(context)
                    .load(url)
                    .transform(CircleTransformation())
                    .into(viewBinding.ivAvatar)
            } ?: it.exceptionOrNull()?.message?.let { message ->
                ToastUtils.showLong(message)
            }
        }

        // Refreshes the switches only when the event's address matches the MAC of
        // GlobalValue.device.
        XEventBus.observe(this, "event_blue_state_change") { blueDevice: BlueDevice ->
            if (GlobalValue.device?.mac == blueDevice.address) {
                setBlueState(blueDevice)
            }
        }
    }

    private fun initListener() {
        viewBinding.apply {
            ivCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvName.setOnClickListener {
                // The edit dialog returns the new name and image URL. They are copied into device
                // and the views, and "home_event" is posted.
                BluetoothEditDialog.newInstance(device) { name, imageUrl ->
                    device?.imageURL = imageUrl
                    device?.machineName = name
                    viewBinding.tvName.text = name
                    Picasso.with(context)
                        .load(imageUrl)
                        .transform(CircleTransformation())
                        .into(viewBinding.ivAvatar)
                    XEventBus.post("home_event")
                }.showNow(childFragmentManager, "BluetoothEditDialog")
            }
            refreshLayout.setOnRefreshListener {
                mPageNum = 1
                initData()
            }
            refreshLayout.setOnLoadMoreListener {
                mPageNum += 1
                initData()
            }
            tvItem4.setOnClickListener {
                onClick(it)
            }
            ivUnbind.setOnClickListener {
                // The unbind request is sent only after the user confirms and only if device has a
                // deviceId; the unbindBluetoothData observer hides the progress.
                MessageDialog(requireContext())
                    .setTitle("解绑设备")
                    .setMessage("解绑后将不能使用该设备的任意功能")
                    .addConfirmAction("解绑") { _, _ ->
                        device?.deviceId?.let { deviceId ->
                            showProgress()
                            viewModel.unbindBluetooth(deviceId)
                        }
                    }
                    .addCancelAction("取消", null)
                    .show()
            }
        }
    }

    private fun initView() {
        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        viewBinding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        adapter = AlarmAdapter(1).apply {
            // A click on the whole row and a click on tv_detail or view_click run the same two
            // steps: open the alarm, then mark it read.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as AlarmMsgData
                item.apply {
                    itemChildClick(this)
                    readItemMsg(position, this)
                }
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AlarmMsgData
            item.let {
                when (view.id) {
                    R.id.tv_detail, R.id.view_click -> {
                        itemChildClick(it)
                        readItemMsg(position, it)
                    }
                }
            }
        }
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.viewRecycler.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_friend_detail_no_data)
        // Load-more stays off until a first page comes back full.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        device?.let {
            viewBinding.tvName.text = it.nickName
            val online = it.carStatusVo?.online
            // The avatar starts as an online or offline icon based on carStatusVo.online; the
            // bluetoothDetailData observer may later replace it with the server image.
            viewBinding.ivAvatar.setImageResource(if (online == 1) R.drawable.ic_detail_bluetooth_online else R.drawable.ic_detail_bluetooth_offline)
            // Index into IconManger.circleIcon: 6 when bluetoothStatus is 1, otherwise 1; if there
            // is no entry for that index, ivDot is left unchanged.
            val dotState = if (it.carStatusVo?.bluetoothStatus == 1) 6 else 1
            IconManger.circleIcon[dotState]?.let { res ->
                viewBinding.ivDot.setImageResource(res)
            }

            // Copies the server's searchPhoneSwitch and disconnectAlarm flags into the BlueDevice
            // with this MAC before the switches are drawn from it.
            val blue = BlueUtils.getInstance().getDeviceByAddress(it.mac)
            blue?.searchSetting(it.carStatusVo?.searchPhoneSwitch == 1)
            blue?.offlineSetting(it.carStatusVo?.disconnectAlarm == 1)
            setBlueState(blue)
        }
        SpanUtils.with(viewBinding.tvSearch)
            .append("寻找手机")
            .append("\n双击设备，手机立马响铃")
            .setForegroundColor(ColorUtils.getColor(R.color.color_AAAAB1))
            .setFontSize(12, true)
            .create()
        SpanUtils.with(viewBinding.tvDisconnect)
            .append("断开报警")
            .append("\n手机和设备蓝牙断开时，手机和设备立马响铃")
            .setForegroundColor(ColorUtils.getColor(R.color.color_AAAAB1))
            .setFontSize(12, true)
            .create()
    }

    override fun setDialogParams() {
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is a fixed fraction of the app screen height, cut down to a whole number:
            // a 2000 px screen gives (2000 × 0.9423…).toInt() = 1884 px.
            lp.height = (ScreenUtils.getAppScreenHeight() * 0.9423076923076923).toInt()
            window.attributes = lp
            window.setWindowAnimations(R.style.dialog_animation_bottom)
        }
    }

    private fun initData() {
        device?.let {
            // Both the detail and the alarm page are fetched again on every refresh and every
            // load-more.
            viewModel.getBluetooth(it.deviceId)

            val params: MutableMap<String, Any?> = HashMap()
            params["pageNum"] = mPageNum.toString()
            params["pageSize"] = mPageSize.toString()
            params["deviceId"] = it.deviceId
            viewModel.getAlarmList(params)
        }
    }

    private fun onClick(view: View) {
        when (view.id) {
            viewBinding.tvItem4.id -> {
                // Repeated taps in quick succession are ignored, so only one CameraActivity
                // starts.
                if (ClickGuard.isFastDoubleClick(view.id)) return
                startActivity(Intent(requireContext(), CameraActivity::class.java))
                viewModel.uploadPoint(100)
            }
        }
    }

    private fun jumpToAlarmDetail(item: AlarmMsgData) {
        val bundle = Bundle()
        bundle.putParcelable(
            "latLng",
            LatLng(item.lat, item.lon, item.lat, item.lon)
        )
        // The speed is added only when it is non-empty; otherwise the bundle has no "speed" key.
        if (!StringUtils.isEmpty(item.speed)) {
            bundle.putString("speed", item.speed.toString())
        }

        bundle.putString(
            "time",
            DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", item.alarmTime)
        )
        bundle.putString("address", item.address)
        bundle.putString("name", AlarmTypeNames.getName(item.alarmType))

        // The bundle is handed over through GlobalValue.bundle and is not added as an Intent
        // extra.
        GlobalValue.bundle = bundle
        startActivity(Intent(requireContext(), MapDetailActivity::class.java))
    }

    private fun readItemMsg(position: Int, item: AlarmMsgData) {
        // Already-read items send no request, and mPosition keeps its earlier value.
        if (1 != item.readStatus) { //未读时才请求
            mPosition = position
            viewModel.alarmRead(item.id)
        }
    }

    /**
     * A null BlueDevice leaves the switches unset and without listeners.
     */
    private fun setBlueState(it: BlueDevice?) {
        it?.apply {
            // The switches are set from the BlueDevice before the listeners are attached.
            viewBinding.switchSearch.isOpened = this.isOpenSearch
            viewBinding.switchDisconnect.isOpened = this.isOpenOffline
            viewBinding.switchSearch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView?) {
                    searchSetting(true)
                    // The handler moves the switch itself through toggleSwitch, after changing the
                    // local setting and before the server call.
                    view?.toggleSwitch(true)
                    //上传信息到服务器
                    this@DialogBluetoothDetail.device?.deviceId?.let { deviceId ->
                        val params: MutableMap<String, Any?> = mutableMapOf()
                        params["id"] = deviceId
                        params["searchPhoneSwitch"] = 1
                        // The server update is sent only when device has a deviceId; the local
                        // setting has already changed either way.
                        viewModel.updateBluetooth(params)
                    }
                }

                override fun toggleToOff(view: SwitchView?) {
                    searchSetting(false)
                    view?.toggleSwitch(false)
                    this@DialogBluetoothDetail.device?.deviceId?.let { deviceId ->
                        val params: MutableMap<String, Any?> = mutableMapOf()
                        params["id"] = deviceId
                        params["searchPhoneSwitch"] = 0
                        viewModel.updateBluetooth(params)
                    }
                }

            })

            viewBinding.switchDisconnect.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                override fun toggleToOn(view: SwitchView?) {
                    // Turning the disconnect alarm on or off only works while the BlueDevice
                    // reports isConnected(). Otherwise a toast is shown, and neither the local
                    // setting nor the server is updated.
                    if (isConnected()) {
                        //确认蓝牙是否连接状态
                        offlineSetting(true)
                        view?.toggleSwitch(true)
                        this@DialogBluetoothDetail.device?.deviceId?.let { deviceId ->
                            val params: MutableMap<String, Any?> = mutableMapOf()
                            params["id"] = deviceId
                            params["disconnectAlarm"] = 1
                            viewModel.updateBluetooth(params)
                        }
                    } else {
                        ToastUtils.showLong("设备离线")
                    }
                }

                override fun toggleToOff(view: SwitchView?) {
                    if (isConnected()) {
                        //确认蓝牙是否连接状态
                        offlineSetting(false)
                        view?.toggleSwitch(false)
                        this@DialogBluetoothDetail.device?.deviceId?.let { deviceId ->
                            val params: MutableMap<String, Any?> = mutableMapOf()
                            params["id"] = deviceId
                            params["disconnectAlarm"] = 0
                            viewModel.updateBluetooth(params)
                        }
                    } else {
                        ToastUtils.showLong("设备离线")
                    }
                }

            })
        }
    }

    private fun itemChildClick(item: AlarmMsgData) {
        when (item.alarmType) {
            // Alarm type 99 opens nothing here; it only posts two bus events, the second one
            // carrying the alarm's deviceId.
            99 -> {
                XEventBus.post("event_notice_bind_device")
                XEventBus.post("event_select_home_person", item.deviceId)
            }

            else -> {
                // Items of type 1 or 2 take this branch whatever their alarmType, unless the
                // alarmType is 99.
                if (1 == item.itemType || 2 == item.itemType) {
                    // The demo-user check reads this dialog's device, but the state check below
                    // reads GlobalValue.device.
                    if (CommonUtils.isDemoUser(device)) {
                        CommonUtils.showCenterToast("请先添加好友")
                    } else {
                        // A state of 1 opens the fence alarm dialog with the item as JSON; any
                        // other state shows the buy dialog.
                        if (1 == CommonUtils.getDeviceState(GlobalValue.device)) {
                            // Shares the tv_detail click guard with the Bluetooth alarm branch, so
                            // a quick second tap opens no second dialog.
                            if (ClickGuard.isFastDoubleClick(R.id.tv_detail)) return
                            val msg: String = Gson().toJson(item)
                            val alarm = DialogFenceAlarm.newInstance(msg)
                            alarm.showNow(childFragmentManager, "DialogAlarmNotice")
                        } else {
                            CommonUtils.showBuyDialog(requireActivity())
                        }
                    }
                } else if (98 == item.alarmType) {
                    // 蓝牙报警
                    if (ClickGuard.isFastDoubleClick(R.id.tv_detail)) return
                    val msg: String = Gson().toJson(item)
                    val alarm = DialogBluetoothAlarm.newInstance(msg)
                    alarm.showNow(childFragmentManager, "DialogAlarmNotice")
                } else {
                    // Every remaining alarm type opens the map detail screen.
                    jumpToAlarmDetail(item)
                }
            }
        }
    }

}
