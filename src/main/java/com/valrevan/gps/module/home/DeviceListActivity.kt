/*
 * Lists the user's devices in one of two modes, chosen by an optional circle id passed in the
 * launch bundle. With an id, each row offers an add button that puts the device into that circle.
 * Without one, rows offer unbinding and show the device's packages behind an expand arrow.
 * onCreate builds the adapter, then registers observers on AppViewModel and XEventBus, and only
 * then fires the device-list and change-card queries, so results land in an existing adapter. Most
 * observers hide the progress indicator and turn a failure's message into a toast; a row tap and
 * its function button both go through DeviceActionUtils.ensureServiceActive first.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ActivityDeviceListBinding
import com.valrevan.gps.databinding.HeaderChangeCardBinding
import com.valrevan.gps.databinding.HeaderDeviceListBinding
import com.valrevan.gps.databinding.ItemDeviceBuyBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.more.UnbindDeviceDialog
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.loadDeviceImage
import com.valrevan.gps.widget.SpaceItemDecoration
import com.squareup.picasso.Picasso
import pub.devrel.easypermissions.EasyPermissions

class DeviceListActivity : BaseActivity<ActivityDeviceListBinding>(),
    OnItemChildClickListener, OnItemClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Created in initView; every use is null-safe, so anything arriving before then would be
     * dropped silently.
     */
    private var adapter: DeviceAdapter? = null
    /**
     * Null or empty means plain list mode. Non-empty switches rows to add-to-circle mode and adds
     * the list header.
     */
    private var circleId: String? = null
    private val viewModel: AppViewModel by viewModels()
    /**
     * Set only by the bluetooth unbind confirmation, and read and cleared by the unbindResult
     * observer on success.
     */
    private var selectedDevice: Device? = null

    companion object DeviceListLauncher {
        /**
         * A null circleId is still stored under the key, so getStringExtra returns null and the
         * screen opens in list mode. ActivityUtils starts the activity without a Context from the
         * caller.
         */
        fun start(circleId: String? = null) {
            val bundle = Bundle()
            bundle.putString("parameter_key0", circleId)
            ActivityUtils.startActivity(bundle, DeviceListActivity::class.java)
        }
    }

    /**
     * The order matters: the adapter must exist before the observers can fill it, and the queries
     * go out only after the observers are in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        fetchDevices()
    }

    /**
     * The progress shown here is hidden by the deviceList observer. The changeCard query may add a
     * banner header.
     */
    private fun fetchDevices() {
        showProgress()
        viewModel.queryDeviceList()
        viewModel.changeCard()
    }

    private fun initObserve() {
        viewModel.deviceList.observe(this) { result ->
            hideProgress()
            // A successful result replaces all rows. On failure the exception message, if there is
            // one, is toasted and the current rows stay.
            result.getOrNull()
                ?.let { adapter?.setList(it) }
                ?: result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
        }

        viewModel.activityData.observe(this) { result ->
            hideProgress()
            if (result.isFailure) {
                result.exceptionOrNull()?.message?.let { msg ->
                    AppHelper.showToast(msg)
                }
            } else {
                // After the toast, MainActivity is launched and every other activity is finished,
                // so Back cannot return to this list.
                AppHelper.showToast(StringUtils.getString(R.string.add_success))
                // 返回首页
                MainActivity.launch()
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            }
        }

        viewModel.unbindResult.observe(this) { result ->
            hideProgress()
            if (result.isSuccess) {
                // Only the bluetooth unbind path sets selectedDevice. A success with nothing
                // selected still toasts but removes no row. The BLE link is dropped by MAC before
                // the row goes.
                selectedDevice?.let { device ->
                    BleDeviceManager.getInstance().disconnectByAddress(device.mac)
                    adapter?.remove(device)
                    selectedDevice = null
                }
                AppHelper.showToast(StringUtils.getString(R.string.unbind_success))
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        }

        // Removes the first row whose deviceId equals the posted string; if nothing matches,
        // nothing happens.
        XEventBus.observe<String>(this, "event_notify_device") { imei ->
            adapter?.data?.firstOrNull { it.deviceId == imei }?.let { adapter?.remove(it) }
        }

        viewModel.changeCard.observe(this) { result ->
            result.getOrNull()?.let { bean ->
                if (bean.isBound == 0) return@let
                val headerBinding = HeaderChangeCardBinding.inflate(layoutInflater)
                // The banner goes above the device rows, and the scroll to position 0 below brings
                // it into view. A tap appends token params to clickUrl before opening it in
                // WebActivity.
                adapter?.addHeaderView(headerBinding.root.apply {
                    Picasso.with(context).load(bean.imageUrl).into(headerBinding.ivBanner)
                    setOnClickListener {
                        val newUrl = AppHelper.appendTokenParams(bean.clickUrl)
                        WebActivity.startActivity(newUrl, true)
                    }
                })
                viewBinding.recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun initView() {
        circleId = intent.getStringExtra("parameter_key0")
        adapter = DeviceAdapter()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, 12))
        // Shown whenever the list holds no rows, including after a failed query.
        adapter?.setEmptyView(R.layout.network_empty)
        adapter?.setOnItemChildClickListener(this)
        adapter?.setOnItemClickListener(this)
        addHeaderView()
    }

    /**
     * The header appears only in add-to-circle mode.
     */
    fun addHeaderView() {
        if (!TextUtils.isEmpty(circleId)) {
            val headerBinding = HeaderDeviceListBinding.inflate(layoutInflater)
            adapter?.addHeaderView(headerBinding.root)
        }
    }

    inner class DeviceAdapter : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.item_device_list, null) {
        init {
            // Taps on these views are routed to onItemChildClick rather than onItemClick.
            addChildClickViewIds(R.id.tv_add, R.id.tv_function, R.id.tv_unbind, R.id.iv_arrow)
        }

        override fun convert(helper: BaseViewHolder, item: Device) {
            // A device row fills none of a friend row's views (FriendListActivity shares the layout).
            listOf(R.id.tv_name, R.id.tv_message, R.id.tv_edit).forEach { helper.setGone(it, true) }
            try {
                helper.setText(R.id.tv_machineName, item.machineName)
                helper.setText(R.id.tv_imei, item.imei)
                loadDeviceImage(helper.getView<ImageView>(R.id.iv_device), item)
                val llBuy = helper.getView<LinearLayout>(R.id.ll_buy)
                // Holders are recycled, so without this clear the package rows of an earlier
                // device would pile up under this one.
                llBuy.removeAllViews()

                // Exactly one of unbind and add is visible: unbind in list mode, add in circle
                // mode.
                helper.setGone(R.id.tv_unbind, !TextUtils.isEmpty(circleId))
                helper.setGone(R.id.tv_add, TextUtils.isEmpty(circleId))

                // A null boundCircleIds makes contains yield null, which falls to the blue "add"
                // branch.
                if (item.boundCircleIds?.contains(circleId) == true) {
                    helper.setText(R.id.tv_add, StringUtils.getString(com.stripe.android.ui.core.R.string.added))
                    helper.setTextColor(R.id.tv_add, ColorUtils.getColor(R.color.textGray66))
                } else {
                    helper.setText(R.id.tv_add, StringUtils.getString(R.string.add_add))
                    helper.setTextColor(R.id.tv_add, ColorUtils.getColor(R.color.textBlue44))
                }

                // Package rows, the purchase button and the arrow are filled only in list mode.
                if (TextUtils.isEmpty(circleId)) {
                    helper.setGone(R.id.tv_purchase, item.showPurchasePackage == 0)
                    // With 0 or 1 packages there is nothing to expand, so the arrow is hidden; its
                    // selected state mirrors isExpand.
                    helper.setGone(R.id.iv_arrow, item.packageDeviceDetailVos.size <= 1)
                    helper.getView<ImageView>(R.id.iv_arrow).isSelected = item.isExpand

                    item.packageDeviceDetailVos.forEachIndexed { index, packageDetailVosBean ->
                        val buyBinding =
                            ItemDeviceBuyBinding.inflate(LayoutInflater.from(context))
                        buyBinding.tvName.text = packageDetailVosBean.packName
                        // packExpTime is read as epoch millis and formatted as yyyy/MM/dd inside
                        // the expire-date string.
                        buyBinding.tvDate.text = StringUtils.getString(
                            R.string.device_expire_date,
                            DateUtils.formatMillisWithPattern(
                                packageDetailVosBean.packExpTime,
                                "yyyy/MM/dd"
                            )
                        )
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        params.bottomMargin = SizeUtils.dp2px(8f)
                        llBuy.addView(buyBinding.root, params)

                        // Collapsed items show only the first package
                        if (!item.isExpand && index == 0) {
                            // This return is non-local: it leaves convert entirely, not just the
                            // lambda. With 3 packages collapsed, only the first row is added; with
                            // isExpand true, all 3 are.
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure here leaves the row partly bound, and it is only logged.
                e.printStackTrace()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            // The tapped row's item is cast to Device; a failing cast lands in the catch below.
            val deviceBean = adapter.getItem(position) as Device
            when (view.id) {
                R.id.tv_unbind -> {
                    // Bluetooth devices get a confirmation dialog, then a status query. The device
                    // is remembered so the unbindResult observer can disconnect and remove it.
                    if (SceneTypes.isBluetoothScene(deviceBean.sceneType)) {
                        DeviceActionUtils.showUnbindConfirm(this) { _: Any? ->
                            showProgress()
                            viewModel.queryDeviceStatus(deviceBean.deviceId)
                            selectedDevice = deviceBean
                        }
                    } else {
                        // Other scene types use UnbindDeviceDialog. Its callback removes the row
                        // at the position captured when the row was tapped.
                        val dialog = UnbindDeviceDialog.newInstance(
                            deviceBean.toClientUserName,
                            deviceBean.imei,
                            deviceBean.machineType
                        ) { _: Int ->
                            adapter.removeAt(position)
                            AppHelper.showToast(StringUtils.getString(R.string.unbind_success))
                        }
                        dialog.showNow(supportFragmentManager, "UnBindDeviceDialog")
                    }
                }

                R.id.tv_add -> {
                    // A device already in this circle, which shows the gray "added" label, ignores
                    // the tap.
                    if (CollectionUtils.isNotEmpty(deviceBean.boundCircleIds) && deviceBean.boundCircleIds?.contains(circleId) == true) return
                    DeviceActionUtils.showMessageDialog(this, StringUtils.getString(R.string.setting_group_list_add)) { _: Any? ->
                        addDeviceToCircle(deviceBean)
                    }
                }

                R.id.tv_function -> {
                    DeviceActionUtils.ensureServiceActive(this, deviceBean) {
                        ExtraServiceActivity.startActivity(deviceBean.deviceId, entrySource = "ME_DEVICE_MEMBER_CARD")
                    }
                }

                R.id.iv_arrow -> {
                    // Toggling the flag and then rebinding everything makes convert redraw this
                    // row's packages and arrow state.
                    deviceBean.isExpand = !deviceBean.isExpand
                    adapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After ensureServiceActive passes, the device's fields are copied into AppStore as they
     * stand, with null strings stored as empty. Then handleDeviceFunction is called with -9.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val device = adapter.getItem(position) as Device
        DeviceActionUtils.ensureServiceActive(this, device) {
            AppStore.viewMode = device.serviceStatus
            AppStore.pageIndex = device.iconType
            AppStore.selectedCarId = device.nickName ?: ""
            AppStore.pageSize = device.machineType
            AppStore.groupName = device.toClientUserName ?: ""
            AppStore.accountCarId = device.deviceId ?: ""
            AppStore.accountName = device.imei ?: ""
            AppStore.currentDevice = device
            AppStore.deviceStatus = device.carStatusVo
            DeviceActionUtils.handleDeviceFunction(-9, device, null)
        }
    }

    /**
     * The circleId key is left out when circleId is null. The progress shown here stays until one
     * of the observers in initObserve hides it.
     */
    fun addDeviceToCircle(deviceBean: Device) {
        val params = HashMap<String, Any>()
        circleId?.let { params["circleId"] = it }
        params["entityId"] = deviceBean.deviceId
        params["type"] = deviceBean.deviceType
        showProgress()
        viewModel.addCircle(params)
    }

}
