/*
 * Shows a friend's device as a bottom sheet with three parts: a header (avatar, battery, steps,
 * mileage and online state), a row of action buttons, and a paged list of alarm messages.
 * newInstance puts the Device into the arguments, and onCreate reads it back. onViewCreated then
 * builds the views, wires the listeners, registers LiveData observers on DeviceViewModel and calls
 * loadData. Each request goes out through the view model and is answered in its matching observer,
 * which updates the list, updates the hide-location icon, or dismisses the dialog. pageNum and
 * selectedPosition carry state from the place a request is made to the observer that handles its
 * result. When AppUtils.isRobot(device) is true, most actions open an invite dialog instead and
 * log analytics events.
 */
package com.valrevan.gps.module.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PositionShareResp
import com.valrevan.gps.constant.AlarmTypeNames
import com.valrevan.gps.constant.DeviceIconMaps
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.databinding.DialogFriendDetailBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.bean.ShareData
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.device.DeviceViewModel
import com.valrevan.gps.module.device.FriendEditDialog
import com.valrevan.gps.module.fence.FenceNewActivity
import com.valrevan.gps.module.msg.MapDetailActivity
import com.valrevan.gps.module.statistic.StatisticPagerActivity
import com.valrevan.gps.module.statistic.StatisticPagerPhoneActivity
import com.valrevan.gps.network.picasso.CircleTransformation
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.NumberFormats
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.util.ShareUtils
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.ViewUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.widget.AlarmMapView
import com.squareup.picasso.Picasso
import com.umeng.analytics.MobclickAgent
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@Suppress("DEPRECATION")
class DialogFriendDetail : BaseDialogFragment<DialogFriendDetailBinding>() {

    /**
     * Stays null when newInstance got no device; every use goes through a null-safe call, so the
     * header stays empty and no alarm page is requested.
     */
    private var device: Device? = null
    private val viewModel: DeviceViewModel by viewModels()
    private var adapter: MyAdapter? = null
    /**
     * Page to request next, starting at 1; refresh resets it, load-more increments it before
     * loading, and a failed page rolls it back.
     */
    private var pageNum = 1
    /**
     * Page size sent to the server and also the threshold that decides whether load-more stays
     * enabled.
     */
    private var pageSize = 20
    /**
     * Optional alarm-list filters; loadData adds each to the request only when it is non-null.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private var alarmTypes: ArrayList<Int>? = null
    private var searchValue: String? = null

    /**
     * Row whose mark-read request is pending; set by markAsRead and read back by the
     * readAlarmResult observer, so it holds only the most recently marked row.
     */
    private var selectedPosition = -1

    companion object {
        @JvmStatic
        fun newInstance(device: Device?) = DialogFriendDetail().apply {
            arguments = Bundle().apply {
                device?.let { putParcelable("parameter_key0", it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Must run before onViewCreated, because initView and loadData both read device.
            device = it.getParcelable("parameter_key0")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what lets it call requiresLocationPermission again
        // through its @AfterPermissionGranted(1) annotation once request code 1 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewReady() {
        // Anchors the window to the bottom at full width with a slide animation; the window is
        // null only when no dialog is attached, and then nothing changes.
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Height is truncated toward zero, e.g. a value of 1040 from ScreenUtils.getScreenHeight() gives a height of
            // 980.
            params.height = (ScreenUtils.getScreenHeight() * 0.9423076923076923).toInt()
            attributes = params
            setWindowAnimations(R.style.AnimationBottomVideo)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must create the adapter before the observers run, because they write into it
        // through adapter?, which would silently skip a null adapter.
        initView()
        bindListeners()
        observeViewModel()
        loadData()
    }

    private fun observeViewModel() {
        viewModel.alarmListResult().observe(viewLifecycleOwner) { result ->
            if (1 == pageNum) {
                viewBinding.refreshLayout.finishRefresh()
            } else {
                viewBinding.refreshLayout.finishLoadMore()
            }
            if (result.isSuccess) {
                (result.getOrNull() as? List<AlarmMsgData>)?.let { list ->
                    if (1 == pageNum) {
                        adapter?.setList(list)
                    } else {
                        adapter?.addData(list)
                    }
                    // A full page suggests more rows exist: with pageSize 20, a page of 20 keeps
                    // load-more on, while a page of 13 turns it off.
                    if (list.size == pageSize)
                        viewBinding.refreshLayout.setEnableLoadMore(true)
                    else
                        viewBinding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                // Undoes the increment made by the load-more listener, so the next load-more asks
                // for the same page again; page 1 is never decremented.
                if (pageNum > 1) pageNum--
                result.exceptionOrNull()?.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        }

        viewModel.readAlarmResult().observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                (adapter?.getItem(selectedPosition) as? AlarmMsgData)?.run {
                    readStatus = 1
                    adapter?.notifyItemChanged(selectedPosition)
                }
            } else {
                result.exceptionOrNull()?.message?.let {
                    ToastUtils.showShort(it)
                }
            }
        }

        // Answers queryPositionShare, which loadData sends on every refresh and load-more, and
        // keeps the hide-location icon on tvItem7 in step with the server.
        viewModel.positionShareResult().observe(viewLifecycleOwner) { result ->
            (result.getOrNull() as? PositionShareResp)?.let { resp ->
                if ("1" == resp.hideStatus && resp.hideEndTime <= 0) {
                    viewModel.closeHideLocation()
                }
                // An empty status leaves the stored state and the icon unchanged.
                if (TextUtils.isEmpty(resp.hideStatus)) return@let
                // Writes into the Device held by this dialog, so later reads such as the header
                // see the new status.
                device?.carStatusVo?.hideStatus = resp.hideStatus.toInt()
                val iconHide = ResourceUtils.getDrawable(if (1 == resp.hideStatus.toInt()) R.drawable.ic_item7_hide else R.drawable.ic_item7).apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                viewBinding.tvItem7.setCompoundDrawables(null, iconHide, null, null)
            }
        }

        // On success the event tells other screens the bound-device list changed, and the dialog
        // closes; on failure it stays open and shows the error.
        viewModel.unbindFriendResult().observe(viewLifecycleOwner) { result ->
            hideProgress2()
            if (result.isSuccess) {
                AppUtils.showToast("解绑成功")
                XEventBus.post("event_notice_bind_device")
                dismissAllowingStateLoss()
            } else {
                result.exceptionOrNull()?.message?.let {
                    AppUtils.showToast(it)
                }
            }
        }

        // Same flow as unbinding, but posts an extra robot-deleted event before the bound-device
        // event.
        viewModel.deleteRobotResult().observe(viewLifecycleOwner) { result ->
            hideProgress2()
            if (result.isSuccess) {
                AppUtils.showToast("删除成功")
                XEventBus.post("event_del_robot")
                XEventBus.post("event_notice_bind_device")
                dismissAllowingStateLoss()
            } else {
                result.exceptionOrNull()?.message?.let {
                    AppUtils.showToast(it)
                }
            }
        }

        // Answers requestShareData from the bottom button and from the robot invite dialogs,
        // handing the returned url, title and message to the share utility.
        viewModel.shareDataResult().observe(this) { result ->
            hideProgress2()
            if (result.isSuccess) {
                (result.getOrNull() as? ShareData)?.let {
                    ShareUtils.shareToWeChat(requireContext(), it.url, it.title, it.msg)
                }
            } else {
                result.exceptionOrNull()?.message?.let {
                    AppUtils.showToast(it)
                }
            }
        }
    }

    /**
     * Builds the adapter and its click routing, fills the header from device, and sets which
     * action buttons show; it runs once from onViewCreated.
     */
    private fun initView() = viewBinding.run {
        refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        adapter = MyAdapter(null).apply {
            // A plain row tap goes through alarmItemClick, the same path as the ivDelete child
            // view.
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
                val alarmMsgData = adapter.getItem(position) as AlarmMsgData
                alarmItemClick(adapter, alarmMsgData, position)
            }
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val alarmMsgData = adapter.getItem(position) as AlarmMsgData
                when (view.id) {
                    R.id.tvLookPath -> {
                        // Alarm type 99 skips the detail views: it posts the row's deviceId on the
                        // event bus and closes the dialog, then still reaches markAsRead below.
                        if (99 == alarmMsgData.alarmType) {
                            XEventBus.post("event_select_home_person", alarmMsgData.deviceId)
                            dismissAllowingStateLoss()
                        } else if (1 == alarmMsgData.itemType || 2 == alarmMsgData.itemType) {
                            if (AppUtils.isRobot(device)) {//机器人
                                MobclickAgent.onEvent(requireContext(), "Botdetail_Funtionarea_Click")
                                MessageDialog(requireContext())
                                    .title("添加好友后可体验更多功能")
                                    .message("")
                                    .negative(StringUtils.getString(R.string.cancel)) { _, _ ->
                                        MobclickAgent.onEvent(requireContext(), "Botdetail_Invitefriendspopup_Close_Click")
                                    }
                                    .positive("微信邀请好友") { _, _ ->
                                        showProgress()
                                        viewModel.requestShareData()
                                        MobclickAgent.onEvent(requireContext(), "Botdetail_Invit_friendspopup_Wechat_invite_Click")
                                    }
                                    .show()
                                MobclickAgent.onEvent(requireContext(), "Botdetail_Invitefriendspopup_PV")
                                // Returning here skips markAsRead, so robot rows stay unread.
                                return@setOnItemChildClickListener
                            }
                            // Only deviceType 1 may open the fence alarm dialog; other types get a
                            // purchase prompt whose button opens the purchase flow via
                            // DialogUtils.toPurchase.
                            if (1 == AppUtils.deviceType(device)) {
                                if (!ClickGuard.isFastClick(R.id.tvLookPath)) {
                                    // The row is passed as a JSON string built with Gson; the
                                    // ClickGuard check keyed on tvLookPath drops rapid repeat
                                    // taps.
                                    DialogFenceAlarm.newInstance(Gson().toJson(alarmMsgData))
                                        .showNow(childFragmentManager, "DialogAlarmNotice")
                                }
                            } else {
                                MessageDialog(requireContext())
                                    .title("未购买套餐")
                                    .message("当前功能需要开通购买套餐才能使用")
                                    .negative(StringUtils.getString(R.string.cancel))
                                    .positive("去开通") { _, _ ->
                                        DialogUtils.toPurchase(requireActivity(), -5)
                                    }.show()
                            }
                        } else {
                            openMapDetail(alarmMsgData)
                        }
                        // Runs after any of the non-robot branches above, including the purchase
                        // prompt, so viewing a row counts as reading it.
                        markAsRead(position, alarmMsgData)
                    }
                    R.id.ivDelete -> {
                        alarmItemClick(adapter, alarmMsgData, position)
                    }
                }

            }
        }
        refreshLayout.setEnableLoadMore(false)
        viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        viewRecycler.adapter = adapter
        adapter?.setEmptyView(R.layout.layout_default)

        // Header content needs a device; without one these views keep their layout defaults.
        device?.let {
            tvName.text = it.nickName
            tvPhone.text = AppUtils.maskPhone(it.toClientUserName)
            // An empty imageURL falls back to a robot or default avatar drawable, and a failed
            // load shows the default avatar; all avatars are cropped by CircleTransformation.
            Picasso.with(context)
                .load(if (!TextUtils.isEmpty(it.imageURL)) it.imageURL else AppUtils.drawableOf(requireContext(), if (AppUtils.isRobot(it)) R.drawable.ic_robot_avatar else R.drawable.ic_vector_avatar))
                .error(R.drawable.ic_vector_avatar)
                .transform(CircleTransformation(0))
                .into(ivAvatar)
            // Battery, steps and offline info come only from carStatusVo; when it is null those
            // views keep their defaults.
            it.carStatusVo?.let { data ->
                val iconHide = ResourceUtils.getDrawable(if (1 == data.hideStatus) R.drawable.ic_item7_hide else R.drawable.ic_item7).apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                tvItem7.setCompoundDrawables(null, iconHide, null, null)
                // Text and icon come from the same "power" value in exData; the icon is set only
                // when DeviceIconMaps has an entry for the key AppUtils.batteryKey returns.
                tvItem1.text = AppUtils.batteryText(ExDataUtils.getValue(data.exData, "power"))
                DeviceIconMaps.batteryIcons()[AppUtils.batteryKey(ExDataUtils.getValue(data.exData, "power"))]?.let { resId ->
                    val drawableLeft = ResourceUtils.getDrawable(resId).apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    tvItem1.setCompoundDrawables(drawableLeft, null, null, null)
                }
                tvItem3.text = AppUtils.stepText(ExDataUtils.getValue(data.exData, "stepNumber"))

                // Only an online value of exactly 0 shows offline time and address; a null
                // carStatusVo or any other value hides both.
                if (device?.carStatusVo?.online == 0) {
                    tvOffTime.visibility = View.VISIBLE
                    tvAddress.visibility = View.VISIBLE
                    // deviceType 1 sets the offline text directly; other types pass it to
                    // AppUtils.setOffTime.
                    if (1 == AppUtils.deviceType(it)) {
                        tvOffTime.text = "离线时间 " + DateUtils.formatMillisWithPattern(data.offlineTime, "MM/dd HH:mm")
                    } else {
                        AppUtils.setOffTime(tvOffTime, "离线时间 " + DateUtils.formatMillisWithPattern(data.offlineTime, "MM/dd HH:mm"))
                    }
                    tvAddress.loadAddress(data.lat, data.lon, data.latc, data.lonc, 115)
                } else {
                    tvOffTime.visibility = View.GONE
                    tvAddress.visibility = View.GONE
                }
            }
            // For sceneType 1 the dot depends only on normalOrError; other scenes use
            // StatusText.stateOf.
            if (it.sceneType == 1) {
                // A null carStatusVo counts as not equal to 2, so it also gets dot key 1.
                DeviceIconMaps.dotIcons()[if (device?.carStatusVo?.normalOrError == 2) 6 else 1]
                    ?.let { ivDot.setImageResource(it) }
            } else {
                DeviceIconMaps.dotIcons()[StatusText.getStatusKey(it)]?.let { ivDot.setImageResource(it) }
            }
            // The unbind/delete icon is hidden only when listType is 0.
            ivUnbind.visibility = ViewUtils.visibleOrGone(it.listType != 0)
        }

        (tvItem6.layoutParams as ConstraintLayout.LayoutParams).run {
            // Shared and robot devices cannot be renamed: tvName is disabled and its edit icon
            // removed. tvItem7 shows only for shared devices, and tvItem6 keeps a 30dp end margin
            // except in the shared-not-robot case, where it is 0.
            if (AppUtils.isShared(device) || AppUtils.isRobot(device)) {
                tvName.isEnabled = false
                tvName.setCompoundDrawables(null, null, null, null)
                tvItem7.visibility = ViewUtils.visibleOrGone(AppUtils.isShared(device))
                marginEnd = (if (AppUtils.isRobot(device)) SizeUtils.dp2px(30f) else 0).toInt()
            } else {
                tvItem7.visibility = View.GONE
                marginEnd = SizeUtils.dp2px(30f).toInt()
            }
        }

        // Robots show a fixed 4.99 instead of the global total mileage, followed by a smaller
        // coloured "km" suffix sized in dp.
        SpanUtils.with(tvItem2)
            .append(NumberFormats.formatNumber((if (AppUtils.isRobot(device)) 4.99 else GlobalValue.totalMileageValue)))
            .append("km")
            .setFontSize(10, true).setForegroundColor(ColorUtils.getColor(R.color.cl_24CA8C)).create()

        ivUnbind.setImageResource(R.drawable.ic_unbind)
    }

    /**
     * Attaches click, refresh and load-more handlers; the four action buttons share onClick, which
     * routes by view id.
     */
    private fun bindListeners() = viewBinding.run {
        ivCancel.setOnClickListener {
            if (AppUtils.isRobot(device)) {
                MobclickAgent.onEvent(requireContext(), "Botdetail_Close_Click")
            }
            dismissAllowingStateLoss()
        }
        tvName.setOnClickListener {
            device?.let {
                FriendEditDialog.newInstance(it.nickName, it.userId) { dialog, result ->
                    it.nickName = result
                    tvName.text = it.nickName
                }.showNow(childFragmentManager, "FriendEditDialog")
            }
        }
        refreshLayout.setOnRefreshListener {
            pageNum = 1
            loadData()
        }
        // Incrementing before loadData is undone by the alarm observer when the page fails.
        refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadData()
        }
        tvItem4.setOnClickListener {
            onClick(it)
        }
        tvItem5.setOnClickListener {
            onClick(it)
        }
        tvItem6.setOnClickListener {
            onClick(it)
        }
        tvItem7.setOnClickListener {
            onClick(it)
        }
        // The share data is handled by the shareDataResult observer, which hides the progress.
        includeBottom.btnAdd.setOnClickListener {
            showProgress()
            viewModel.requestShareData()
        }
        // Robots are deleted and friends unbound, each after a confirmation dialog whose result
        // comes back through the matching observer.
        ivUnbind.setOnClickListener {
            if (AppUtils.isRobot(device)) { //机器人
                MessageDialog(requireContext())
                    .title("提示")
                    .message("机器人主要方便用户了解APP功能，无任何其他作用，删除后不可恢复")
                    .negative("取消")
                    .positive("删除") { _, _ ->
                        showProgress()
                        viewModel.deleteRobot()
                    }.positiveColor(ColorUtils.getColor(R.color.red)).show()
            } else {
                MessageDialog(requireContext())
                    .title("提示")
                    .message("是否确认解绑好友，解绑后无法获取好友定位")
                    .negative("取消")
                    .positive("解绑") { _, _ ->
                        device?.userId?.let {
                            // With a null userId the confirmation closes without showing progress
                            // or sending any request.
                            showProgress()
                            viewModel.unbindFriend(it)
                        }
                    }.show()
            }
        }
    }

    /**
     * Requests one alarm page for the current pageNum and the hide-location state; it runs on
     * first display, on refresh and on each load-more.
     */
    private fun loadData() {
        if (AppUtils.isRobot(device)) {
            // For robots this page-view event is logged on every call, including load-more and
            // refresh.
            MobclickAgent.onEvent(requireContext(), "Botdetail_PV")
        }
        viewBinding.includeBottom.root.visibility = View.GONE
        device?.let {
            // Every value is sent as a string; e.g. pageNum 2 is sent as "2".
            HashMap<String, Any>().let { map ->
                map["pageNum"] = pageNum.toString()
                map["pageSize"] = pageSize.toString()
                map["deviceId"] = it.deviceId
                startTime?.let { value ->
                    map["startTime"] = value
                }
                endTime?.let { value ->
                    map["endTime"] = value
                }
                // The list's toString form is sent, e.g. types 1 and 3 become "[1, 3]".
                alarmTypes?.let { value ->
                    map["alarmTypeArray"] = value.toString()
                }
                searchValue?.let { value ->
                    map["searchValue"] = value
                }
                viewModel.queryAlarmList(map)
            }
        }
        // Sent even when device is null.
        viewModel.queryPositionShare()
    }

    /**
     * Routes the four action buttons by view id; it does nothing when device is null.
     */
    private fun onClick(view: View) = viewBinding.run {
        device?.let {
            // For robots every button opens the invite dialog instead of its action and logs open
            // and close events.
            if (AppUtils.isRobot(device)) {
                MobclickAgent.onEvent(requireContext(), "Botdetail_Funtionarea_Click")
                MessageDialog(requireContext())
                    .title("添加好友后可体验更多功能")
                    .message("")
                    .negative(StringUtils.getString(R.string.cancel)) { _, _ ->
                        MobclickAgent.onEvent(requireContext(), "Botdetail_Invitefriendspopup_Close_Click")
                    }
                    .positive("微信邀请好友") { _, _ ->
                        showProgress()
                        viewModel.requestShareData()
                        MobclickAgent.onEvent(requireContext(), "Botdetail_Invit_friendspopup_Wechat_invite_Click")
                    }
                    .show()
                MobclickAgent.onEvent(requireContext(), "Botdetail_Invitefriendspopup_PV")
                return@run
            }
            when (view.id) {
                // Navigation needs deviceType 1 and a carStatusVo to take the coordinates from;
                // other types get the purchase prompt.
                tvItem4.id -> {
                    if (1 == AppUtils.deviceType(device)) {
                        // Returns without navigating when ClickGuard treats the tap on this view
                        // id as a fast repeat.
                        if (ClickGuard.isFastClick(view.id)) {
                            return@run
                        }
                        device?.carStatusVo?.let { data ->
                            NavigationDialog.newInstance(LatLng(data.lat, data.lon))
                                .showNow(childFragmentManager, "NavigationDialog")
                        }
                    } else {
                        MessageDialog(requireContext())
                            .title("未购买套餐")
                            .message("当前功能需要开通购买套餐才能使用")
                            .negative(StringUtils.getString(R.string.cancel))
                            .positive("去开通") { _, _ ->
                                DialogUtils.toPurchase(requireActivity(), -5)
                            }.show()
                    }
                }
                tvItem5.id -> {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(FenceNewActivity::class.java)
                }
                tvItem6.id -> {
                    // User type 1 opens the phone statistics screen; every other type opens the
                    // standard one.
                    if (1 == GlobalValue.getUserType()) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(StatisticPagerPhoneActivity::class.java)
                    } else {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(StatisticPagerActivity::class.java)
                    }
                }
                tvItem7.id -> { //隐身
                    // With the fine location permission the hide-location dialog opens at once;
                    // without it a non-cancelable prompt leads into requiresLocationPermission.
                    if (hasLocationPermission()) {
                        showHideLocationDialog()
                    } else {
                        // The prompt is built on the top activity rather than this fragment's
                        // context.
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                        MessageDialog(activity)
                            .cancelable(false)
                            .title("提示")
                            .message("检测到您未开启定位权限，是否跳转到设置页面开启")
                            .positive("去开启") { _, _ ->
                                requiresLocationPermission()
                            }.negative("取消")
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Handles row taps and the ivDelete child: robots get the invite dialog and the row stays
     * unread, otherwise fence and share rows open the fence alarm dialog, and any non-robot row is
     * then marked read.
     */
    private fun alarmItemClick(adapter: BaseQuickAdapter<*, *>, alarmMsgData: AlarmMsgData, position: Int) {
        if (AppUtils.isRobot(device)) {
            MobclickAgent.onEvent(requireContext(), "Botdetail_Funtionarea_Click")
            MessageDialog(requireContext())
                .title("添加好友后可体验更多功能")
                .message("")
                .negative(StringUtils.getString(R.string.cancel)) { _, _ ->
                    MobclickAgent.onEvent(requireContext(), "Botdetail_Invitefriendspopup_Close_Click")
                }
                .positive("微信邀请好友") { _, _ ->
                    showProgress()
                    viewModel.requestShareData()
                    MobclickAgent.onEvent(requireContext(), "Botdetail_Invit_friendspopup_Wechat_invite_Click")
                }
                .show()
            MobclickAgent.onEvent(requireContext(), "Botdetail_Invitefriendspopup_PV")
            return
        }
        // Only view types 1 and 2 do anything here; types 0 and 3 go straight to markAsRead.
        when (adapter.getItemViewType(position)) {
            1, 2 -> {
                // Any exception from opening the dialog or settings is printed, and markAsRead
                // still runs afterwards.
                try {
                    if (1 == AppUtils.deviceType(device)) {
                        if (!ClickGuard.isFastDoubleClick()) {
                            DialogFenceAlarm.newInstance(Gson().toJson(alarmMsgData))
                                .showNow(childFragmentManager, "DialogAlarmNotice")
                        }
                    } else {
                        // For devices other than type 1, AppUtils.openLocationSettings is called
                        // with the activity instead of opening the fence alarm dialog.
                        AppUtils.openLocationSettings(requireActivity())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        markAsRead(position, alarmMsgData)
    }

    private fun markAsRead(position: Int, alarmMsgData: AlarmMsgData) {
        // Already-read rows send no request and leave selectedPosition as it was; the observer
        // updates the row only after the server confirms.
        if (1 != alarmMsgData.readStatus) {
            selectedPosition = position
            viewModel.markAlarmRead(alarmMsgData.id)
        }
    }

    /**
     * The details reach MapDetailActivity through GlobalValue rather than intent extras, so the
     * bundle must be stored before startActivity.
     */
    private fun openMapDetail(data: AlarmMsgData) = Bundle().run {
        // The same lat and lon fill both coordinate pairs of the LatLng.
        putParcelable("latLng", LatLng(data.lat, data.lon, data.lat, data.lon))
        // Speed is added only when non-empty, so the receiver may find no "speed" key.
        if (!StringUtils.isEmpty(data.speed)) {
            putString("speed", data.speed.toString())
        }
        putString("time", DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", data.alarmTime))
        putString("address", data.address)
        putString("name", AlarmTypeNames.nameOf(data.alarmType))
        // Stored before startActivity so the bundle is in place when MapDetailActivity is started.
        GlobalValue.bundle = this

        startActivity(Intent(requireContext(), MapDetailActivity::class.java))
    }

    /**
     * Inner class so convert can read device and tell robot rows apart; each AlarmMsgData's item
     * type picks one of the four layouts registered below.
     */
    inner class MyAdapter(list: MutableList<AlarmMsgData>?) : BaseMultiItemQuickAdapter<AlarmMsgData, BaseViewHolder>(list) {

        init {
            // View types 0 to 3 map to the device alarm, fence alarm, share and precaution
            // layouts; convert switches on the same numbers.
            addItemType(0, R.layout.item_device_alarm_msg)
            addItemType(1, R.layout.item_fence_alarm_msg)
            addItemType(2, R.layout.item_share_msg)
            addItemType(3, R.layout.item_precaution_msg)

            // Only these two ids reach setOnItemChildClickListener in initView.
            addChildClickViewIds(R.id.tvLookPath, R.id.ivDelete)
        }

        /**
         * The title defaults to the alarm type's name and is overwritten for fence enter/leave
         * rows; the whole body is inside a try, so a failing row stays half-bound rather than
         * crashing the list.
         */
        override fun convert(holder: BaseViewHolder, item: AlarmMsgData) {
            try {
                // Layouts without an item7 map view would fail at getView and land in the catch
                // below.
                holder.setText(R.id.tvTitle, AlarmTypeNames.nameOf(item.alarmType))
                val mapView = holder.getView<AlarmMapView>(R.id.item7)
                when (holder.itemViewType) {
                    0 -> {
                        holder.setText(R.id.tvDeviceName, item.machineName)
                        holder.setImageResource(R.id.ivAlarmIcon, AlarmTypeNames.iconOf(item.alarmType))

                        mapView.setLocation(item.lat, item.lon, item.latc, item.lonc)
                    }
                    1 -> {
                        // The fence name is shown by default and hidden again when the title
                        // already contains it.
                        holder.setGone(R.id.tvFenceName, false)
                        if (item.fence != null) {
                            holder.setText(R.id.tvFenceName, item.fence.name)
                            mapView.setFenceData(item.fence)
                            // Only fenceType 0 fences get the enter/leave title: alarm types 26
                            // and 28 give the enter form, 27 and 29 the leave form, and other
                            // types keep the default title.
                            if (item.fence.fenceType == 0) {
                                when (item.alarmType) {
                                    28, 26 -> {
                                        holder.setText(R.id.tvTitle, "进入\"${item.fence.name}\"通知")
                                        holder.setGone(R.id.tvFenceName, true)
                                    }
                                    29, 27 -> {
                                        holder.setText(R.id.tvTitle, "离开\"${item.fence.name}\"通知")
                                        holder.setGone(R.id.tvFenceName, true)
                                    }
                                }
                            }
                        } else {
                            holder.setText(R.id.tvFenceName, "")
                        }
                        holder.setText(R.id.tvDeviceName, item.machineName)
                        // The battery image is entry 1 of the icon set for the row's carType; a
                        // missing set or entry leaves the layout's image.
                        DeviceIconMaps.carIcons().get(item.carType)?.get(1)?.let {
                            holder.setImageResource(R.id.ivBattery, it)
                        }
                        mapView.setLocation(item.lat, item.lon, item.latc, item.lonc)
                    }
                    2 -> {
                        // Share rows use tvDeviceName for the fence name; the enter/leave title
                        // applies to alarm types 103 and 104 and then hides that name.
                        if (item.fence != null) {
                            holder.setGone(R.id.tvDeviceName, false)
                            holder.setText(R.id.tvDeviceName, item.fence.name)
                            mapView.setFenceData(item.fence)
                            if (item.fence.fenceType == 0) {
                                when (item.alarmType) {
                                    103 -> {
                                        holder.setText(R.id.tvTitle, "进入\"${item.fence.name}\"通知")
                                        holder.setGone(R.id.tvDeviceName, true)
                                    }
                                    104 -> {
                                        holder.setText(R.id.tvTitle, "离开\"${item.fence.name}\"通知")
                                        holder.setGone(R.id.tvDeviceName, true)
                                    }
                                }
                            }
                        } else {
                            holder.setGone(R.id.tvDeviceName, false)
                            holder.setText(R.id.tvDeviceName, "")
                        }
                        holder.setText(R.id.tvUserName, item.userName)
                        holder.setGone(R.id.tvVehicleName, true)
                        // Robot rows pass a fixed address with the converted coordinates first;
                        // other rows use the plain location order.
                        if (AppUtils.isRobot(device)) {
                            mapView.setLocationWithAddress(item.latc, item.lonc, item.lat, item.lon, "广州市天河区五山路483号")
                        }else {
                            mapView.setLocation(item.lat, item.lon, item.latc, item.lonc)
                        }
                    }
                    3 -> {
                        holder.setText(R.id.tvFenceStatus, if ("1" == item.helpStatus) "求助中" else "求助结束")
                        holder.setGone(R.id.tvVehicleName, true)
                        // helpStatus "1" is shown as ongoing in white on one background; any other
                        // value, including null, is shown as ended in green on another.
                        if ("1" == item.helpStatus) {
                            holder.setText(R.id.tvFenceStatus, "求助中")
                            holder.setTextColor(R.id.tvFenceStatus, ColorUtils.getColor(com.just.agentweb.R.color.white))
                            holder.setBackgroundResource(R.id.tvFenceStatus, R.drawable.shape_rounded_rectangle_a1)
                        } else {
                            holder.setText(R.id.tvFenceStatus, "求助结束")
                            holder.setTextColor(R.id.tvFenceStatus, ColorUtils.getColor(R.color.cl_24CA8C))
                            holder.setBackgroundResource(R.id.tvFenceStatus, R.drawable.shape_rounded_rectangle_a)
                        }
                        mapView.setLocationWithAddress(item.latc, item.lonc, item.lat, item.lon, if (AppUtils.isRobot(device)) "广东省广州市海珠区阅江西路222号" else null)
                    }
                }
                // 如果是机器人将时间设置成当天也就是今天
                if (AppUtils.isRobot(device)) {
                    "${AppUtils.today()} 00:00:00".let {
                        // The item itself is changed, so later taps on this row pass today's
                        // midnight time to the fence alarm dialog and the map detail screen.
                        item.alarmTime = it
                        holder.setText(R.id.tvTime, DateUtils.formatUtcDateTimeWithPattern(it, "yyyy-MM-dd"))
                    }
                } else {
                    holder.setText(R.id.tvTime, DateUtils.formatUtcDateTimeWithPattern(item.alarmTime, "yyyy/MM/dd HH:mm:ss"))
                }
                // Only readStatus 0 shows the unread point; 1 and any other value hide it.
                if (item.readStatus == 0) {
                    holder.setVisible(R.id.itemPoint, true)
                } else {
                    holder.setVisible(R.id.itemPoint, false)
                }
            } catch (e: Exception) {
                LogUtils.d(e.printStackTrace())
            }
        }
    }

    /**
     * Opens the hide-location picker and applies its result locally: "-1" means stop hiding, which
     * is sent to the server as closeHideLocation and stored as 0; other results are parsed to an
     * int, e.g. "1" shows the hidden icon.
     */
    private fun showHideLocationDialog() {
        HideLocationDialog.newInstance { dialog, result ->
            var hideStatus = result.toInt()
            if ("-1" == result) {
                hideStatus = 0
                viewModel.closeHideLocation()
            }
            // Updates the same stored status that the positionShareResult observer writes, so both
            // paths keep the icon and the device in step.
            device?.carStatusVo?.hideStatus = hideStatus
            val iconHide = ResourceUtils.getDrawable(if (1 == hideStatus) R.drawable.ic_item7_hide else R.drawable.ic_item7).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            viewBinding.tvItem7.setCompoundDrawables(null, iconHide, null, null)
        }.showNow(childFragmentManager, "HideLocationDialog")
    }

    /**
     * Only fine location is checked; coarse location alone does not count.
     */
    fun hasLocationPermission(): Boolean {
        val perms = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return EasyPermissions.hasPermissions(requireContext(), *perms)
    }

    /**
     * The request code 1 here must match the one passed to requestPermissions, so that
     * EasyPermissions calls this method again after the grant.
     */
    @AfterPermissionGranted(1)
    fun requiresLocationPermission() {
        val perms = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // When the permission is already granted the dialog opens directly; otherwise the request
        // shows the rationale text, and this method runs again through the annotation once the
        // user grants.
        if (hasLocationPermission()) {
            showHideLocationDialog()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this, "为了获得准确的位置信息，展示位置信息以及历史轨迹，需要开启定位权限。\n" +
                        "您可以取消，该功能将不可用，但不影响其他功能的正常使用。", 1, *perms
            )
        }
    }

}
