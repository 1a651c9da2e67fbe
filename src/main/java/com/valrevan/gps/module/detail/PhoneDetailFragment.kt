/*
 * Shows one device's details over a map. After the view is created, it reads the arguments,
 * restores the map settings, and sets up the bottom sheet and a three-column function grid. It
 * then wires the click handlers and the observers on a shared BaseApiViewModel. Each onResume asks
 * the view model for the group list. That result fills devicesById, draws markers for the other
 * devices, binds the selected device and starts a ten-second status poll. Each non-null poll
 * result replaces the bound device's carStatusVo and rebinds it without moving the camera, and the
 * poll is cancelled in onStop and onDestroyView.
 */
package com.valrevan.gps.module.detail

import android.graphics.BlurMaskFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseMapFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.constant.BatteryColors
import com.valrevan.gps.constant.DeviceIconMaps
import com.valrevan.gps.databinding.FragmentPersonDetailBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.home.DialogNickEdit
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.module.home.ShareLocationDialog
import com.valrevan.gps.module.more.BatteryHintDialog
import com.valrevan.gps.module.more.DialogWiFiHint
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DialogUtils
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.RepeatTask
import com.valrevan.gps.util.findActivity
import com.valrevan.gps.util.setThrottledClick
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.widget.BottomSheetBehavior
import com.valrevan.gps.widget.GridSpacingDecoration
import com.valrevan.gps.widget.RoundCornerView
import com.valrevan.gps.widget.StreetView
import com.squareup.picasso.Picasso

class PhoneDetailFragment : BaseMapFragment<FragmentPersonDetailBinding>() {
    /**
     * Device currently on screen. It stays null until the first bindDevice call, which uses that
     * null to send its one-time tracking event.
     */
    @JvmField
    var device: Device? = null

    /**
     * Read from the arguments and passed to the group-list and status-list requests and to the
     * nickname dialog.
     */
    @JvmField
    var userId: String? = null

    /**
     * Picks which entry of devicesById gets bound. Every other cached device with sceneType 1
     * becomes a map marker instead.
     */
    @JvmField
    var deviceId: String? = null

    /**
     * Chooses the grid list in initView. Nothing here reassigns it after readArguments, so
     * bindDevice resets the grid on every bind whose device listType differs from it.
     */
    @JvmField
    var listType: Int = 0

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Set by the close button. While true, bindDevice keeps the permission banner hidden for the
     * rest of this fragment instance.
     */
    @JvmField
    var permissionClosed: Boolean = false

    @JvmField
    var adapter: MyAdapter? = null
    val viewModel by viewModels<BaseApiViewModel>()

    /**
     * Grid items for listType 0 and 1. Each FuncBean's third argument is the funcType that the
     * item click handler switches on, and any other listType looks up null.
     */
    @JvmField
    var funcsByListType: Map<Int, List<FuncBean>> = mapOf(
        0 to listOf(
            FuncBean("行程轨迹", R.drawable.roam_form, -6),
            FuncBean("数据统计", R.drawable.statistics_form, 5),
            FuncBean("共享位置", R.drawable.share_p, -14)
        ),
        1 to listOf(
            FuncBean("去找TA", R.drawable.ic_search, -1),
            FuncBean("行程轨迹", R.drawable.roam_form, -6),
            FuncBean("数据统计", R.drawable.statistics_form, 5)
        )
    )

    /**
     * Started by the group-list observer and cancelled in onStop and onDestroyView, so polling
     * only resumes after the next onResume fetch succeeds.
     */
    @JvmField
    val refreshTimer = RepeatTask()

    /**
     * Insertion-ordered cache keyed by deviceId, filled from group results. Entries are
     * overwritten by newer results but never removed here.
     */
    @JvmField
    var devicesById: MutableMap<String, Device> = LinkedHashMap<String, Device>()
    /**
     * Relies on initView having created the adapter. If adapter is null, the grid click listener
     * is simply never attached.
     */
    private fun initListeners() {
        val b = viewBinding
        b.viewStreet.mStreetCallBack = (object : StreetView.StreetCallBack {
            override fun onClose() {
                setStreetEnabled(false)
            }
        })
        // Moves the camera to the last known position at zoom 16. Nothing happens while the device
        // has no status.
        setThrottledClick(b.btnLocation) {
            AppUtils.trackEvent(if (device?.listType == 0) 52 else 59)
            device?.carStatusVo?.let {
                moveCamera(
                    LatLng(it.latc, it.lonc),
                    16.0f
                )
            }
        }
        setThrottledClick(b.btnLayer) {
            AppUtils.trackEvent(if (device?.listType == 0) 51 else 58)
            // Second per-id guard on top of setThrottledClick's own throttling.
            if (ClickGuard.isFastClick(R.id.btnLayer)) return@setThrottledClick
            val dialog = MapSettingDialog.newInstance(true, object : MapSettingDialog.MapSettingCallback {
                override fun onMapTypeSelected(layer: Int) {
                    setMapLayer(layer)
                }

                override fun onStreetViewToggled(isEnabled: Boolean) {
                    setStreetEnabled(isEnabled)
                }

                override fun onTrafficToggled(isEnabled: Boolean) {
                    setTrafficEnabled(isEnabled)
                }
            })
            dialog.showNow(childFragmentManager, "MapSettingDialog")
        }
        // The first when only sends tracking events, for funcType 5, -1 and -6. The second picks
        // the action: -14 opens location sharing, and every other type, those three included, goes
        // to DialogUtils.openFunction with the hosting activity.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as FuncBean
            when (item.funcType) {
                5 -> {
                    AppUtils.trackEvent(if (device?.listType == 0) 54 else 62)
                }

                -1 -> {
                    AppUtils.trackEvent(60)
                }

                -6 -> AppUtils.trackEvent(if (device?.listType == 0) 53 else 61)
            }
            when (item.funcType) {
                -14 -> {
                    AppUtils.trackEvent(55)
                    if (hasLocationPermission()) {
                        val dialog = ShareLocationDialog()
                        dialog.showNow(childFragmentManager, "ShareLocationDialog")
                    } else {
                        // Without location permission, a dialog explains why it is needed and its
                        // positive button calls requiresLocationPermission. onPermissionAllowed
                        // shows the share dialog when called with intent 1.
                        MessageDialog(requireContext())
                            .setTitle("位置权限")
                            .setMessage("为了能与好友分享您的位置，需要获取您的位置权限。")
                            .setNegativeButton(StringUtils.getString(R.string.cancel))
                            .setPositiveButton("确定") { _, _ ->
                                requiresLocationPermission()
                            }
                            .show()
                    }
                }

                else -> {
                    DialogUtils.openFunction(context?.let { it.findActivity() }, item.funcType)
                }
            }
        }
        setThrottledClick(b.ibBack) {
            AppUtils.trackEvent(if (device?.listType == 0) 50 else 57)
            activity?.finish()
        }
        // Keeps the behavior's sheet height equal to the rounded view's height after every layout
        // change.
        b.bottomSheet.setOnLayoutChange(object : RoundCornerView.RoundCornerViewListener {
            override fun onLayoutChange(height: Int) {
                bottomSheetBehavior?.setSheetHeight(height)
            }
        })
        setThrottledClick(b.batteryPush) {
            AppUtils.trackEvent(110)
            // isOpen is the switch state at click time. A non-member turning it on gets the hint
            // dialog, the switch is unchecked again, and no request is sent. Turning it off always
            // reaches setBatteryPush when userId is known.
            val isOpen = b.batteryPush.isChecked

            if (isOpen && !AppUtils.isMember()) {
                val dialog: BatteryHintDialog = BatteryHintDialog()
                dialog.showNow(childFragmentManager, "BatteryHintDialog")
                b.batteryPush.isChecked = false
                return@setThrottledClick
            }
            device?.userId?.let {
                viewModel.setBatteryPush(
                    isOpen,
                    it
                )
            }
        }
        setThrottledClick(b.tvWifi) {
            // The hint appears only in the case where bindDevice blurs the WiFi name: a non-member
            // looking at someone else's device.
            if (!AppUtils.isMember() && !AppUtils.isSelf(device)) {
                val dialog = DialogWiFiHint()
                dialog.showNow(childFragmentManager, "DialogWiFiHint")
            }
        }
        setThrottledClick(b.tvName) {
            // Your own device's name is not editable. The callback writes the new name into tvName
            // only, so the next bindDevice shows device.nickName again.
            if (AppUtils.isSelf(device)) return@setThrottledClick
            val dialog =
                DialogNickEdit.newInstance(b.tvName.text.toString(), userId, device?.userId) {
                    b.tvName.text = it
                }
            dialog.showNow(childFragmentManager, "DialogNickEdit")
        }
        setThrottledClick(b.tvPush) {
            // For listType 0 the button opens permission management. Otherwise it sends a reminder
            // with the device's userId and positionFloating, and the sendRemindResult observer
            // hides the progress shown here.
            if (device?.listType == 0) {
                PermissionManageActivity.start(
                    mActivity,
                    true
                )
            } else {
                device?.let {
                    showProgress()
                    viewModel.sendRemind(
                        it.userId,
                        it.positionFloating
                    )
                }
            }
        }
        setThrottledClick(b.ivClose) {
            // The flag outlives rebinding, so polling cannot bring the banner back.
            permissionClosed = true
            b.viewPermission.visibility = View.GONE
        }
    }

    /**
     * Persists the choice so initView restores it next time. Called from the street view's close
     * callback and from the map settings dialog.
     */
    fun setStreetEnabled(isEnabled: Boolean) {
        viewBinding.viewStreet.visibility = isEnabled.booleanToVisibility()
        PreferenceStore.putBoolean("preference_map_street", isEnabled)
    }

    /**
     * Renders a device into every view. The move flag is passed on to refreshDeviceMarker: it is
     * true from the group list and marker clicks, and false from polling.
     */
    fun bindDevice(device: Device, move: Boolean) {
        val b = viewBinding
        // Only the first bind sends an event, 49 or 56 depending on listType.
        if (this.device == null) {
            var value = if (device.listType == 0) {
                49
            } else {
                56
            }
            AppUtils.trackEvent(value)
        }
        this.device = device
        b.tvName.text = device.nickName
        Picasso.with(context).load(device.imageURL).placeholder(R.drawable.avatar_default)
            .error(R.drawable.avatar_default).into(b.ivHeader)
        // With a status, the address is fetched asynchronously, the update time is formatted and
        // the panorama is moved. Without one, placeholder texts are shown and the panorama keeps
        // its previous position.
        if (device.carStatusVo != null) {
            AppUtils.getAddress(device.carStatusVo.latLng) { addr, _ -> b.tvAddress.setText(addr) }
            b.tvOffline.text = "更新时间： ${
                DateUtils.formatMillisWithPattern(
                    device.carStatusVo.pointTime,
                    "MM/dd HH:mm"
                )
            }"
            b.viewStreet.setPanorama(
                LatLng(
                    device.carStatusVo.latc,
                    device.carStatusVo.lonc
                )
            )
        } else {
            b.tvAddress.text = "未开启定位"
            b.tvOffline.text = ""
        }
        refreshDeviceMarker(device, move)

        // Step count and battery power are read from the status's exData by key.
        val step = ExDataUtils.getValue(this.device?.carStatusVo?.exData, "stepNumber")
        b.tvStep.text = AppUtils.formatStep(step)
        val wifi = AppUtils.getWifiName(this.device)
        // Members and the device's own user see the WiFi name plainly. Everyone else gets it drawn
        // with a blur of radius 20.
        if (AppUtils.isMember() || AppUtils.isSelf(this.device)) {
            b.tvWifi.text = wifi
        } else {
            SpanUtils.with(b.tvWifi).append(wifi).setBlur(20F, BlurMaskFilter.Blur.NORMAL).create()
        }
        val power = ExDataUtils.getValue(this.device?.carStatusVo?.exData, "power")
        // The power level selects the icon and the bar colour. A level missing from either map
        // leaves the previous icon or colour in place.
        val batteryIcon = DeviceIconMaps.getPowerIconMap()[AppUtils.getPowerLevel(power)]
        batteryIcon?.let { b.ivCoulomb.setImageResource(it) }

        // 电池颜色
        val batteryColor = BatteryColors.getPowerColorMap()[AppUtils.getPowerLevel(power)]
        batteryColor?.let { b.vCoulomb.setBackgroundColor(ColorUtils.getColor(it)) }

        // 电池宽度
        val maxWidth = SizeUtils.dp2px(12f)
        // Bar width is maxWidth / 100 * power, so power is read as a 0–100 percentage. For
        // example, if SizeUtils.dp2px(12f) gives 36 px, power "50" gives 18.0 and a width of 18. Empty or
        // null power, or power that is not a number, gives width 0.
        val percentValue: Double =
            maxWidth / 100.0 * (if (TextUtils.isEmpty(power)) 0.0 else power!!.toDoubleOrNull() ?: 0.0)
        // Reassigning the mutated params is what makes the view apply the new width.
        val params = b.vCoulomb.layoutParams
        params.width = percentValue.toInt()
        b.vCoulomb.layoutParams = params

        // 充电显示
        val isCharge = when (device.listType) {
            // For listType 0, charging comes from AppUtils.isCharging(), not from device data.
            // Other types read the device's "electricStatus" value. The icon stays hidden when
            // shouldHideCharge is true.
            0 -> AppUtils.isCharging()
            else -> AppUtils.isElectricCharging(ExDataUtils.getValue(device.carStatusVo?.exData, "electricStatus"))
        }
        b.ivCharge.visibility = (isCharge && !AppUtils.shouldHideCharge(device)).booleanToVisibility()

        // 电量
        b.tvCoulomb.text = "${AppUtils.getPowerPercent(device)}%"
        if (listType != device.listType) {
            adapter?.setList(funcsByListType[device.listType])
        }

        val drawable: Drawable?
        if (!AppUtils.isSelf(this.device)) {
            drawable = ResourceUtils.getDrawable(R.drawable.mine_edit_name)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        } else {
            drawable = null
        }
        b.tvName.setCompoundDrawables(null, null, drawable, null)
        // The banner shows while it has not been closed and positionFloating is non-zero.
        b.viewPermission.visibility =
            (!permissionClosed && device.positionFloating != 0).booleanToVisibility()
        b.tvPermission.text = device.tips
        b.tvPush.text = if (device.listType == 0) "去开启" else "提醒TA"
    }

    override val mapContainer: ViewGroup?
        get() = viewBinding.viewMap

    /**
     * Tapping a marker's info rebinds to that device and moves the camera. After that, polling
     * updates this device rather than the one from the arguments, because the poll matches on
     * device.deviceId.
     */
    override fun onMarkerInfoClick(type: Int, device: Device?) {
        super.onMarkerInfoClick(type, device)
        device?.let {
            bindDevice(it, true)
        }
    }

    override fun onPermissionAllowed(intent: Int) {
        super.onPermissionAllowed(intent)
        if (intent == 1) {
            val dialog = ShareLocationDialog()
            dialog.showNow(childFragmentManager, "ShareLocationDialog")
        }
    }

    /**
     * Restores the map layer (default 1), traffic and street view from preferences. The progress
     * shown at the end is hidden by the group-list observer, even when that request fails.
     */
    fun initView() {
        val b = viewBinding
        setMapLayer(PreferenceStore.getInt("preference_map_layer", 1))
        setTrafficEnabled(PreferenceStore.getBoolean("preference_map_road", false))
        setStreetEnabled(PreferenceStore.getBoolean("preference_map_street", false))
        if (hasLocationPermission()) {
            setLayerEnabled(false)
        }
        bottomSheetBehavior = BottomSheetBehavior.from(b.bottomSheet)
        bottomSheetBehavior?.setState(5)
        adapter = MyAdapter()
        val decoration: GridSpacingDecoration = GridSpacingDecoration(
            SizeUtils.dp2px(8f),
            0,
            SizeUtils.dp2px(16f)
        )
        b.viewRecycler.layoutManager = GridLayoutManager(context, 3)
        b.viewRecycler.addItemDecoration(decoration)
        b.viewRecycler.adapter = adapter
        adapter?.setList(funcsByListType[listType])
        showProgress()
    }

    /**
     * Clears the street view and stops polling before the base class tears the view down.
     */
    override fun onDestroyView() {
        viewBinding.viewStreet.reset()
        refreshTimer.cancel()
        super.onDestroyView()
    }

    /**
     * Because onStop cancels the poll, this refetch is what restarts it: the group-list observer
     * starts the timer again.
     */
    override fun onResume() {
        super.onResume()
        refreshDeviceStatus()
    }

    fun refreshDeviceStatus() {
        viewModel.getGroupList(userId)
    }

    override fun onStop() {
        refreshTimer.cancel()
        super.onStop()
    }

    /**
     * The order matters: arguments feed initView's grid and the requests, and initListeners needs
     * the adapter that initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initView()
        initListeners()
        observeViewModel()
    }

    /**
     * Keys 0, 1 and 2 hold userId, deviceId and listType. Without arguments, all three keep their
     * defaults.
     */
    fun readArguments() {
        arguments?.let {
            userId = it.getString("parameter_key0")
            deviceId = it.getString("parameter_key1")
            listType = it.getInt("parameter_key2")
        }
    }

    fun observeViewModel() {
        // Only the first group is used, and only devices with sceneType 1. All of them are cached,
        // and all except the selected deviceId become markers.
        viewModel.groupListResult().observe(viewLifecycleOwner) { result ->
            hideProgress()
            val groups = result.getOrNull()
            if (groups.isNullOrEmpty()) return@observe
            groups[0].deviceAndStatusVOS.filter {
                1 == it.sceneType
            }.onEach {
                devicesById[it.deviceId] = it
            }.filter {
                deviceId != it.deviceId
            }.let {
                showDeviceMarkers(it.toMutableList())
            }
            // A selected device with listType 1 also shows the battery-push row and fetches its
            // current push state.
            devicesById[deviceId]?.let {
                if (it.listType == 1) {
                    viewBinding.rlBattery.visibility = View.VISIBLE
                    viewModel.getBatteryPush(it.userId)
                }
                bindDevice(it, true)
            }
            // The first status request fires ten seconds after the group result arrives, then
            // every ten seconds.
            refreshTimer.start(10000L, 10000L) {
                viewModel.getDeviceStatusList(userId)
            }
        }
        // The first status whose carId equals the bound deviceId replaces its carStatusVo. The
        // device is rebound even when nothing matched.
        viewModel.deviceStatusListResult().observe(viewLifecycleOwner) {
            it.getOrNull()?.let { statuses ->
                for (status in statuses) {
                    if (device?.deviceId != status.carId) continue
                    device?.carStatusVo = status
                    break
                }
                device?.let { bindDevice(it, false) }
            }
        }
        viewModel.batteryPushResult().observe(viewLifecycleOwner) {
            it.getOrNull()?.let { info ->
                viewBinding.batteryPush.isChecked = info.isOpen
            }
        }
        viewModel.sendRemindResult().observe(viewLifecycleOwner) {
            hideProgress()
            // On success, the ivClose click hides the banner and sets permissionClosed. On
            // failure, the exception message is shown as a toast if there is one.
            if (it.isSuccess) {
                viewBinding.ivClose.performClick()
                AppUtils.showToast("已发送")
            } else {
                it.exceptionOrNull()?.message?.let { AppUtils.showToast(it) }
            }
        }
    }

    /**
     * Binds each FuncBean's name and image into one grid cell.
     */
    class MyAdapter :
        BaseQuickAdapter<FuncBean, BaseViewHolder>(R.layout.person_detail_item) {
        override fun convert(holder: BaseViewHolder, item: FuncBean) {
            holder.setText(R.id.tvFuncName, item.name)
            holder.setImageResource(R.id.ivImage, item.image)
        }
    }
}
