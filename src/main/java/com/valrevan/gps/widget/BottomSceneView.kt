/*
 * Shows a group's devices in a horizontal strip, a function list for the selected device, and an
 * address line below them. Group data enters through setGroupData and box data through
 * updateHomeBox. A tap or a new group picks a device through selectDevice into bindDeviceScene,
 * which writes that device into GlobalValue and AppStore, rebuilds the function list and refreshes
 * the address text. Selection reads the stored homeBox, groupResp, poiCallback and viewModel, so
 * updateViewModel and updateHomeBox should run before a device is selected, or the scene loads and
 * box-based functions are skipped for that selection.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.adapter.FuncAdapter
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.base.SceneViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.bean.GroupResp.PoiToDeviceAndStatusVOListDTO
import com.valrevan.gps.bean.HomeBoxBean
import com.valrevan.gps.constant.FuncConstants
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ItemGroupAddBinding
import com.valrevan.gps.databinding.ViewBottomSceneBinding
import com.valrevan.gps.listener.PoiSelectListener
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.module.device.CarProfileActivity
import com.valrevan.gps.module.home.GroupInviteDialog
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountUtil
import com.valrevan.gps.util.DeviceOperator
import com.valrevan.gps.util.DeviceUtil
import com.valrevan.gps.util.AnalyticsEvents

/**
 * The JvmOverloads constructor lets the view be inflated from XML with an AttributeSet or built in
 * code with a Context alone.
 */
class BottomSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's children direct children of this
     * ConstraintLayout.
     */
    private var binding: ViewBottomSceneBinding = ViewBottomSceneBinding.inflate(LayoutInflater.from(context), this, true)
    private var deviceAdapter: DeviceAdapter? = null
    private var funcAdapter: FuncAdapter? = null
    /**
     * The last group passed to setGroupData; it is compared by circleId to detect a group change
     * and searched for the selected device's POI.
     */
    private var groupResp: GroupResp? = null
    /**
     * Stays null until updateViewModel runs, and the scene 1 and 16 loads in bindDeviceScene are
     * skipped until then.
     */
    private var viewModel: SceneViewModel? = null
    /**
     * At most one message dialog is tracked; every path that shows a new one dismisses the
     * previous one first.
     */
    private var dialog: MessageDialog? = null
    /**
     * The last box from updateHomeBox; it feeds FuncConstants.getFuncs on each later selection.
     */
    private var homeBox: HomeBoxBean? = null
    private var poiCallback: PoiSelectListener<PoiToDeviceAndStatusVOListDTO>? = null
    /**
     * The adapter's current selection, null before any device has been selected.
     */
    val device: Device?
        get() = deviceAdapter?.selectedDevice

    /**
     * initViews must run first: setListeners reaches the adapter through a safe call and would
     * attach nothing to a null adapter.
     */
    init {
        initViews()
        setListeners()
    }

    private fun initViews() {
        deviceAdapter = DeviceAdapter()
        funcAdapter = FuncAdapter { onFuncClick(it) }

        binding.recyclerGroup.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerGroup.addItemDecoration(SpaceItemDecoration(10))
        binding.recyclerGroup.adapter = deviceAdapter
        // The invite tile is a header, not a data item, so its click is wired here with the header
        // itself passed as the first argument.
        deviceAdapter?.addHeaderView(ItemGroupAddBinding.inflate(LayoutInflater.from(context)).root.apply {
            rootView.setOnClickListener { onInviteClick(this, it) }
        })
        // Fixes the header tile at 86 dp wide, with the height following its content.
        deviceAdapter?.headerLayout?.layoutParams = ViewGroup.LayoutParams(SizeUtils.dp2px(86f), ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.recyclerScene.layoutManager = LinearLayoutManager(context)
        binding.recyclerScene.adapter = funcAdapter
    }

    private fun setListeners() {
        deviceAdapter?.setOnItemClickListener(::onItemClick)
        binding.tvAddress.setOnClickListener(::onAddClick)
    }

    /**
     * User taps pass askPermission true, which bindDeviceScene forwards to the POI callback.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val device = adapter.getItem(position) as Device
        selectDevice(device, true)
        device.listType
    }

    /**
     * Starts function -9 for the current device and group; either may be null at this point.
     */
    private fun onAddClick(view: View) {
        DeviceOperator.startFunc(-9, device, groupResp)
        AnalyticsEvents.track("Home_Add_Click")
    }

    /**
     * Visitor accounts get a login prompt. Other accounts get the invite dialog for the current
     * circle, with an empty id when no group has been set.
     */
    private fun onInviteClick(binding: ViewGroup, view: View) {
        if (AccountUtil.isVisitor()) {
            DeviceOperator.showConfirm(
                binding.context,
                StringUtils.getString(R.string.prompt),
                StringUtils.getString(R.string.to_login)
            ) {
                LoginActivity.launch(false)
            }
        } else {
            // The dialog opens only when the top activity is a FragmentActivity; showNow commits
            // the dialog fragment synchronously.
            ActivityUtils.getTopActivity().let { top ->
                if (top is FragmentActivity) {
                    GroupInviteDialog.newInstance(groupResp?.circleId ?: "", groupResp?.circleName)
                        .showNow(top.supportFragmentManager, "DialogGroupInvite")
                }
            }
            AnalyticsEvents.track("Home_AddButton_Click")
        }
    }

    private fun onFuncClick(bean: FuncBean) {
        // Both -20 and -19 defer showDeviceDetail to a HomeFragment until its map is ready; any
        // other fragment result is ignored.
        when (bean.funcType) {
            -20 -> {
                ActivityUtils.getTopActivity().let { top ->
                    if (top is FragmentActivity) {
                        val topFragment = FragmentUtils.getTopShow(top.supportFragmentManager)
                        if (topFragment is HomeFragment) {
                            topFragment.runWhenMapReady { topFragment.showDeviceDetail(device) }
                        }
                    }
                }
                AnalyticsEvents.track("Home_A1_FindDevice_Click")
            }
            -19 -> {
                ActivityUtils.getTopActivity().let { top ->
                    if (top is FragmentActivity) {
                        val topFragment = FragmentUtils.getTopShow(top.supportFragmentManager)
                        if (topFragment is HomeFragment) {
                            topFragment.runWhenMapReady { topFragment.showDeviceDetail(device) }
                        }
                    }
                }
                AnalyticsEvents.track("Home_Tag_Buzzer_Click")
            }
            else -> {
                // Every other function type starts only inside the callback passed to
                // verifyDevice.
                DeviceOperator.verifyDevice(context, device) {
                    DeviceOperator.startFunc(bean.funcType, device, groupResp, false)
                }
            }
        }
    }

    /**
     * Stores the box for later function lists and sets hasMessage only when msgStatus equals 1, so
     * a null bean gives false. The function list itself is rebuilt from homeBox only on the next
     * selection.
     */
    fun updateHomeBox(bean: HomeBoxBean?, listener: ResultListener<String>? = null) {
        homeBox = bean
        funcAdapter?.hasMessage = bean?.topLayerVO?.msgStatus == 1
        // The title is the "all" string when the selected device has listType 0, and the formatted
        // nickname otherwise, including when no device is selected.
        binding.viewScenePhone.setScene(
            if (device?.listType == 0) StringUtils.getString(R.string.all) else DeviceUtil.formatNickName(device?.nickName),
            bean
        ) {
            // Code "-29" is handled here after verifyDevice; every other code goes to the caller's
            // listener.
            if (it == "-29") {
                DeviceOperator.verifyDevice(context, device) {
                    DeviceOperator.startFunc(-29, device, groupResp)
                    AnalyticsEvents.track("Home_GroupList_Top_DailyRoutine_Reminder_Click")
                }
            } else {
                listener?.onResult(it)
            }
        }
    }

    /**
     * Keeps the current selection only when the circle is unchanged and its deviceId is still in
     * the new list. For example, same circle with device A still present reselects A with
     * askPermission false; if A is gone, the first device is picked with askPermission true.
     */
    fun setGroupData(groupResp: GroupResp, poiCallback: PoiSelectListener<PoiToDeviceAndStatusVOListDTO>?) {
        this.poiCallback = poiCallback
        var needUpdate: Boolean = groupResp.circleId != this.groupResp?.circleId
        if (!needUpdate) {
            // The lookup compares ids only, because the old selectedDevice object is not an
            // element of the new list.
            needUpdate = groupResp.deviceAndStatusVOS.none { it.deviceId == deviceAdapter?.selectedDevice?.deviceId }
        }

        this.groupResp = groupResp
        deviceAdapter?.setList(groupResp.deviceAndStatusVOS)
        val deviceNew = when {
            // The match is taken from the fresh list, so the stored device carries the new status
            // fields rather than the stale object's.
            needUpdate.not() && deviceAdapter?.selectedDevice != null -> groupResp.deviceAndStatusVOS.firstOrNull { it.deviceId == deviceAdapter?.selectedDevice?.deviceId }
            else -> groupResp.deviceAndStatusVOS.firstOrNull()
        }
        // An empty device list yields null, which clears the strip's highlight, while
        // bindDeviceScene keeps everything else unchanged.
        selectDevice(deviceNew, needUpdate)
    }

    fun updateViewModel(viewModel: SceneViewModel, owner: LifecycleOwner) {
        this.viewModel = viewModel
    }

    /**
     * notifyDataSetChanged rebinds every row so each one re-checks its highlight against the new
     * selection.
     */
    fun selectDevice(device: Device?, askPermission: Boolean = false) {
        deviceAdapter?.selectedDevice = device
        deviceAdapter?.notifyDataSetChanged()
        bindDeviceScene(device, askPermission)
    }

    private fun bindDeviceScene(deviceNew: Device?, askPermission: Boolean) {
        // A null selection leaves the stored device and every view as they were.
        if (deviceNew == null) return
        // The device is stored before any early return, so it always mirrors the last non-null
        // selection.
        GlobalValue.serviceState = deviceNew.serviceStatus
        GlobalValue.carType = deviceNew.iconType
        GlobalValue.machineName = deviceNew.nickName ?: ""
        GlobalValue.machineType = deviceNew.machineType
        AppStore.accountName = deviceNew.toClientUserName ?: ""
        AppStore.selectedCarId = deviceNew.deviceId ?: ""
        GlobalValue.imei = deviceNew.imei ?: ""
        AppStore.currentDevice = deviceNew
        AppStore.deviceStatus = deviceNew.carStatusVo
        // The function list is built from the device and the last stored homeBox; the empty layout
        // shows when that list is empty.
        funcAdapter?.setList(FuncConstants.getFuncs(deviceNew, homeBox, true))
        funcAdapter?.setEmptyView(R.layout.empty_view_bottom_home)

        // The POI passed on is the first one whose device list contains the selected id, or null
        // when there is none or no group has been set.
        poiCallback?.onSelected(
            groupResp?.poiToDeviceAndStatusVOList?.firstOrNull {
                it.deviceAndStatusVOS.any { device ->
                    device.deviceId == deviceNew.deviceId
                }
            }, askPermission
        )

        // A listType 2 device with an unsupported scene hides both text rows and gets neither
        // scene loads nor an address lookup.
        if (deviceNew.listType == 2 && !SceneTypes.isSupported(deviceNew.sceneType)) {
            binding.tvUpdateTime.visibility = View.GONE
            binding.tvAddress.visibility = View.GONE
            return
        }
        // Scene 14 runs the profile check, scene 1 switches to the device's client user, and scene
        // 16 loads device info.
        if (deviceNew.sceneType == 14) {
            checkDeviceInfo(deviceNew)
        } else if (1 == deviceNew.sceneType) {
            viewModel?.switchToUser(groupResp?.circleId, deviceNew.toClientUserId)
        } else if (16 == deviceNew.sceneType) {
            viewModel?.loadDeviceInfo(deviceNew.deviceId)
        }
        binding.tvAddress.visibility = View.VISIBLE
        binding.tvUpdateTime.visibility = View.GONE
        // Text precedence: scene 1 with non-empty tips shows the tips, and a listType 2 device
        // with no activeTime shows "not active". Otherwise coordinates trigger an address lookup,
        // and with none the "no address" text is shown. A scene 1 device with empty tips skips the
        // not-active check and goes straight to the coordinates.
        if (deviceNew.sceneType == 1) {
            if (!TextUtils.isEmpty(deviceNew.tips)) {
                binding.tvAddress.text = deviceNew.tips
                return
            }
        } else if (deviceNew.listType == 2 && TextUtils.isEmpty(deviceNew.activeTime)) {
            binding.tvAddress.text = StringUtils.getString(R.string.not_active)
            return
        }
        if (deviceNew.carStatusVo?.latLng != null) {
            // The geocoder's result replaces the address text when it arrives; until then the
            // previous text stays.
            DeviceUtil.reverseGeocode(deviceNew.carStatusVo?.latLng!!) { address, _ ->
                updateAddress(address, "")
            }
            // tvUpdateTime is made visible only here; the earlier returns leave it hidden.
            binding.tvUpdateTime.visibility = View.VISIBLE
            DeviceUtil.showUpdateTime(deviceNew, binding.tvUpdateTime)
            return
        }
        binding.tvAddress.text = StringUtils.getString(R.string.no_address_info)
    }

    /**
     * Runs only when the context is a FragmentActivity, and uses the activity-scoped
     * SceneViewModel obtained through viewModels().
     */
    private fun checkDeviceInfo(deviceNew: Device) {
        val activity = context as? FragmentActivity ?: return
        val viewModel: SceneViewModel by activity.viewModels()
        // The flag is read once before the asynchronous check; it defaults to true, so the prompt
        // can show until a button clears it.
        val notShowAgain = PreferenceStore.getBoolean("key_need_complete_info", true)
        viewModel.checkCompleteInfo(deviceNew.deviceId ?: "") { fill ->
            if (fill && notShowAgain && deviceNew.isShareDevice == 0) {
                dialog?.dismiss()
                dialog = MessageDialog(context).setContent(StringUtils.getString(R.string.complete_info_tips))
                    .setCancelButton(StringUtils.getString(R.string.cancel)) {
                        PreferenceStore.putBoolean("key_need_complete_info", false)
                        dialog = null
                    }.setConfirmButton(StringUtils.getString(R.string.manual_info)) {
                        PreferenceStore.putBoolean("key_need_complete_info", false)
                        dialog?.dismiss()
                        dialog = null
                        val bundle = Bundle()
                        // The profile screen receives the device id under "parameter_key1"; both
                        // dialogs pass it the same way.
                        bundle.putString("parameter_key1", deviceNew.deviceId)
                        ActivityUtils.startActivity(bundle, CarProfileActivity::class.java)
                    }
                dialog?.show()
            } else {
                // The fallback path fetches the car info and prompts only when it has no id and
                // the device is not shared.
                viewModel.fetchCarInfo(deviceNew.deviceId ?: "") {
                    if (it.id == null && deviceNew.isShareDevice == 0) {
                        dialog?.dismiss()
                        // This prompt has only a confirm button, is marked not dismissable and
                        // never touches the flag, so it can show again on each selection of such a
                        // device.
                        dialog = MessageDialog(context).setContent(StringUtils.getString(R.string.info_plz_tips))
                            .setDismissable(false)
                            .setConfirmButton(StringUtils.getString(R.string.manual_info)) {
                                dialog?.dismiss()
                                dialog = null
                                val bundle = Bundle()
                                bundle.putString("parameter_key1", deviceNew.deviceId)
                                ActivityUtils.startActivity(bundle, CarProfileActivity::class.java)
                            }
                        dialog?.show()
                    }
                }
            }
        }
    }

    /**
     * Highlights rows by deviceId, so a fresh object with the same id as selectedDevice is still
     * marked selected.
     */
    internal class DeviceAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_group_list) {
        var selectedDevice: Device? = null
        override fun convert(holder: BaseViewHolder, item: Device) {
            holder.setText(R.id.tvName, if (item.isMySelf) StringUtils.getString(R.string.my_, item.nickName) else item.nickName)
            // The icon chosen for the device's iconType, or the default model icon, serves as both
            // placeholder and error image while the remote image loads.
            val resId = IconManger.deviceIcon[item.iconType] ?: R.mipmap.device_model_normal
            val image = holder.getView<ImageView>(R.id.ivDevice)
            Glide.with(context)
                .load(item.imageURL)
                .placeholder(resId)
                .error(resId)
                .into(image)

            holder.itemView.isSelected = (selectedDevice?.deviceId == item.deviceId)
            holder.setVisible(R.id.selectView, selectedDevice?.deviceId == item.deviceId)

            // Both indicators are hidden first because holders are recycled. Status text, when it
            // is not "-1", takes precedence over the battery view, which shows only for a level
            // other than -1.
            holder.setGone(R.id.bv_device_battery_level, true)
            holder.setGone(R.id.tvStatus, true)
            if (DeviceUtil.getStatusText(item) != "-1") {
                val tvStatus = holder.getView<TextView>(R.id.tvStatus)
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = DeviceUtil.getStatusText(item)
            } else if (DeviceUtil.getBatteryLevel(item) != -1) {
                val batteryView = holder.getView<MyBatteryView>(R.id.bv_device_battery_level)
                batteryView.visibility = View.VISIBLE
                // Scene 16 devices show the battery level without a percentage.
                batteryView.setShowPercentage(item.sceneType != 16)
                batteryView.setBatteryLevel(DeviceUtil.getBatteryLevel(item))
                batteryView.setCharging(DeviceUtil.isCharging(item))
            }
            val ivOffline = holder.getView<ImageView>(R.id.ivOffline)
            // An empty activeTime shows the not-active icon, online 1 hides the icon, and any
            // other state shows the offline icon.
            if (TextUtils.isEmpty(item.activeTime)) {
                ivOffline.setBackgroundResource(R.mipmap.not_active)
                ivOffline.visibility = View.VISIBLE
            } else if (item.carStatusVo?.online == 1) {
                ivOffline.visibility = View.GONE
            } else {
                ivOffline.visibility = View.VISIBLE
                ivOffline.setBackgroundResource(R.mipmap.device_offline)
            }

            // The ivTop marker is hidden when topStatus is 0 and shown for any other value.
            holder.setGone(R.id.ivTop, item.topStatus == 0)
        }
    }

    /**
     * Sets only the address text; the postal code argument is not shown.
     */
    private fun updateAddress(address: String?, postalCode: String?) {
        binding.tvAddress.text = address
    }
}
