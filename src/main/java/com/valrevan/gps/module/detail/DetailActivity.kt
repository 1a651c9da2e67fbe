/*
 * onCreate takes the device from the extras, falling back to the current device, wires the list
 * and starts observing the detail result. onResume asks the view model for the report on each
 * visit. The observer hands a successful result to showDevice, which rebuilds all rows, and a row
 * click goes to copyItem. start packs the extras that onCreate reads.
 */
package com.valrevan.gps.module.detail

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.MySection
import com.valrevan.gps.bean.MySectionItem
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ActivityDetailBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.TextUtil
import com.valrevan.gps.util.orDash

/**
 * 设备详情：设备的名称、IMEI、型号、SIM 卡与服务期限；IMEI、SIM 与 ICCID 点击可复制。
 * 自己的设备可从右上角进入编辑页（DetailEditActivity），被分享的设备不可编辑。
 */
class DetailActivity : BaseActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate) {

    private val viewModel: AppViewModel by viewModels()
    private var deviceId: String? = null
    /**
     * 0 when neither the extra nor a current device gives one.
     */
    private var sceneType = 0
    /**
     * Null unless the caller passed one; it goes with the load request.
     */
    private var circleId: String? = null
    private var isShare = false
    /**
     * The last device loaded. It stays null until the first success, so the edit icon does nothing
     * before then.
     */
    private var device: Device? = null
    /**
     * Header and item rows share one layout.
     */
    private val adapter = MySectionAdapter(R.layout.item_detail, R.layout.item_detail, mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened without extras (the monitor's bottom bar), the page shows the current device.
        deviceId = intent.getStringExtra("parameter_key0") ?: AppStore.currentDevice?.deviceId ?: AppStore.accountCarId
        sceneType = intent.getIntExtra("parameter_key1", AppStore.currentDevice?.sceneType ?: 0)
        circleId = intent.getStringExtra("parameter_key2")
        isShare = intent.getBooleanExtra("parameter_key3", false)
        viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.title_device_info))
        viewBinding.viewRecycler.layoutManager = LinearLayoutManager(this)
        viewBinding.viewRecycler.adapter = adapter
        // Every row is clickable; copyItem decides whether anything is copied.
        adapter.setOnItemClickListener { _, _, position -> copyItem(adapter.data[position]) }
        // Shared devices get no edit icon.
        if (!isShare) {
            viewBinding.viewNavigation.setRightIcon1(R.drawable.edit_car_selected)
            viewBinding.viewNavigation.setOnRightIcon1ClickListener { device?.let { DetailEditActivity.startActivity(this, it) } }
        }
        viewModel.deviceDetailResult.observe(this) { result ->
            hideProgress()
            // A failure shows a toast only when it carries a message.
            result.onSuccess { showDevice(it) }.onFailure { e -> e.message?.let { AppHelper.showToast(it) } }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so a name changed on the edit page shows at once.
        val id = deviceId ?: return
        // hideProgress in the observer closes this on success and on failure alike.
        showProgress()
        viewModel.loadSceneReport(sceneType, id, circleId)
    }

    private fun showDevice(device: Device) {
        this.device = device
        // Rebuilt in full on each load: one header, then seven rows. The name falls back to
        // machineName, the model shows a dash when machineType has no entry, activation shows "not
        // active" when missing, and expired == 1 replaces the expiry time with the expired label.
        val items = mutableListOf(
            MySection(true, StringUtils.getString(R.string.title_device_info)),
            MySection(false, MySectionItem(StringUtils.getString(R.string.device_name), device.nickName ?: device.machineName)),
            MySection(false, MySectionItem("IMEI", device.imei, isHasCopy = true)),
            MySection(false, MySectionItem(StringUtils.getString(R.string.dev_model), SceneTypes.getModelNames()[device.machineType].orDash)),
            MySection(false, MySectionItem("SIM", device.simNO, isHasCopy = !device.simNO.isNullOrEmpty())),
            MySection(false, MySectionItem("ICCID", device.iccid, isHasCopy = !device.iccid.isNullOrEmpty())),
            MySection(false, MySectionItem(StringUtils.getString(R.string.activation_time), device.activeTime ?: StringUtils.getString(R.string.not_active))),
            MySection(false, MySectionItem(StringUtils.getString(R.string.expire_time), if (device.expired == 1) StringUtils.getString(R.string.expired) else device.expTime)),
        )
        adapter.setList(items)
    }

    private fun copyItem(section: MySection) {
        // Header rows carry no MySectionItem and are skipped.
        val item = section.`object` as? MySectionItem ?: return
        if (!item.isHasCopy || item.content.isNullOrEmpty()) return
        TextUtil.copyText(this, item.content)
    }

    companion object {
        /**
         * Opens the detail of a device; sceneType and circleId pick how the platform answers for it.
         */
        @JvmStatic
        @JvmOverloads
        fun start(deviceId: String?, sceneType: Int?, circleId: String? = null, isShare: Boolean = false, machineType: Int? = null) {
            // Falls back to the application context when no activity is on top.
            val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("parameter_key0", deviceId)
            // Left out when null, so onCreate falls back to the current device's sceneType.
            sceneType?.let { intent.putExtra("parameter_key1", it) }
            intent.putExtra("parameter_key2", circleId)
            intent.putExtra("parameter_key3", isShare)
            machineType?.let { intent.putExtra("parameter_key4", it) }
            // Android requires NEW_TASK to start an activity from a non-activity context.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
