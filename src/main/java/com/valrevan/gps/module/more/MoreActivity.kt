/*
 * Shows a three-column grid of feature tiles for one device and sends each tap to a screen or
 * dialog. start packs the device into the launch bundle. onCreate then restores it in
 * readIntentArgs, builds the grid from the device's scene and machine type, and starts observing
 * the free-trial check. Most tiles run their action through ServiceChecker.doOrSubscribe with
 * AppStore.currentDevice. The voice tile instead waits for an asynchronous free-trial check, whose
 * result is handled in initObserve, while FuncAdapter draws each FuncBean's name and icon as a
 * tile.
 */
package com.valrevan.gps.module.more

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.DeviceViewModel
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.constant.FuncConstants
import com.valrevan.gps.databinding.ActivityMoreBinding
import com.valrevan.gps.module.alarm.AlarmListActivity
import com.valrevan.gps.module.command.CommandListActivity
import com.valrevan.gps.module.command.PhoneBookFragment
import com.valrevan.gps.module.command.UploadIntervalCommandDialog
import com.valrevan.gps.module.home.LocationRemindActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.record.VoiceActivity
import com.valrevan.gps.module.replay.TrackHistoryActivity
import com.valrevan.gps.module.statistic.StatisticPagerActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ServiceChecker
import com.valrevan.gps.widget.GridSpacingDecoration

class MoreActivity : BaseActivity<ActivityMoreBinding>() {

    /**
     * Shared view model whose freeTrailResult LiveData carries the answer to checkFreeTrail, which
     * only tile type 1 starts.
     */
    val viewModel by viewModels<DeviceViewModel>()
    private var funcAdapter: FuncAdapter? = null

    /**
     * Device restored from the launch intent; it decides which tiles are listed and gives the id
     * for the extra-service screen, while the other actions read AppStore.currentDevice instead.
     */
    private var device: Device? = null

    companion object {
        /**
         * Stores the arguments under the positional keys that readIntentArgs reads back; the
         * device travels as a Gson JSON string rather than as a parcel.
         */
        fun start(device: Device?, extra: String?, soundAlarmType: Int) {
            val bundle = Bundle()
            bundle.putString("parameter_key0", GsonUtils.toJson(device))
            bundle.putString("parameter_key1", extra)
            bundle.putInt("parameter_key2", soundAlarmType)
            ActivityUtils.startActivity(bundle, MoreActivity::class.java)
        }
    }

    fun initObserve() {
        // Every result first hides the progress shown when tile 1 was tapped. A failed check and a
        // result without a free trial both open the subscribe dialog, whose callback opens
        // VoiceActivity; an active free trial opens VoiceActivity at once; a successful but null
        // result does nothing.
        viewModel.freeTrailResult.observe(this) {
            hideProgress()
            if (it.isFailure) {
                ServiceChecker.showSubscribeDialog(this) {
                    ActivityUtils.startActivity(VoiceActivity::class.java)
                }
                return@observe
            }

            it.getOrNull()?.let {
                if (it.isFreeTrail) {
                    ActivityUtils.startActivity(VoiceActivity::class.java)
                    return@observe
                } else {
                    ServiceChecker.showSubscribeDialog(this) {
                        ActivityUtils.startActivity(VoiceActivity::class.java)
                    }
                }
            }
        }
    }

    fun initView() {
        viewBinding.apply {
            funcAdapter = FuncAdapter()

            this.viewRecycler.layoutManager = GridLayoutManager(this@MoreActivity, 3)

            // Spacing values are converted from dp to pixels so the gaps scale with screen
            // density.
            val dividerDrawable = GridSpacingDecoration(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(16f))
            this.viewRecycler.addItemDecoration(dividerDrawable)
            this.viewRecycler.adapter = funcAdapter

            // The tile set depends on the device's scene and machine type; both are passed as null
            // when no device was restored.
            funcAdapter?.setList(FuncConstants.getMoreFuncList(device?.sceneType, device?.machineType))
            funcAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as FuncBean
                when (item.funcType) {
                    -16 -> {
                        // This local shadows the field, so unbinding uses the store's current
                        // device; with no current device the tap does nothing, and a completed
                        // unbind closes this screen.
                        val device = AppStore.currentDevice
                        if (device != null) {
                            UnbindDeviceDialog.newInstanceNoType(device.toClientUserName, device.imei) {
                                finish()
                            }.showNow(supportFragmentManager, "UnBindDeviceDialog")
                        }
                    }
                    -2 -> {
                        // Each gated branch hands its action to doOrSubscribe as a lambda together
                        // with this activity and the current device, which decide whether it runs
                        // or the subscribe path is shown.
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            ActivityUtils.startActivity(CommandListActivity::class.java)
                        }
                    }
                    -5 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            // Uses the id of the intent device, not AppStore.currentDevice as the
                            // neighbouring branches do.
                            ExtraServiceActivity.startActivity(device?.deviceId)
                        }
                    }
                    // 导航
                    -1 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            NavigationDialog.newInstance(AppStore.currentDevice?.carStatusVo?.latLng)
                                .showNow(supportFragmentManager, "NavigationDialog")
                        }
                    }

                    1 -> {
                        // Not gated by doOrSubscribe; the progress stays visible until
                        // freeTrailResult delivers a value to the observer set up in initObserve.
                        showProgress()
                        viewModel.checkFreeTrail()
                    }
                    2 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            TrackHistoryActivity.start(this@MoreActivity, AppStore.currentDevice)
                        }
                    }
                    3 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            UploadIntervalCommandDialog().showNow(supportFragmentManager, "UploadIntervalCommandDialog")
                        }
                    }
                    4 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            ActivityUtils.startActivity(LocationRemindActivity::class.java)
                        }
                    }
                    5 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            ActivityUtils.startActivity(StatisticPagerActivity::class.java)
                        }
                    }
                    6 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            ActivityUtils.startActivity(AlarmListActivity::class.java)
                        }
                    }
                    -24 -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                            ContainerActivity.start(this@MoreActivity, PhoneBookFragment::class.java.name)
                        }
                    }
                    else -> {
                        ServiceChecker.doOrSubscribe(this@MoreActivity, AppStore.currentDevice) {
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the tile list is built from the restored device.
        readIntentArgs()
        initView()
        initObserve()
    }

    fun readIntentArgs() {
        intent?.let {
            // Replaces the field with whatever the JSON under the first key parses to.
            device = GsonUtils.fromJson(it.getStringExtra("parameter_key0"), Device::class.java)
            val fromSource = it.getStringExtra("parameter_key1")
            val openFuncType = it.getIntExtra("parameter_key2", 1)
        }
    }

    class FuncAdapter : BaseQuickAdapter<FuncBean, BaseViewHolder>(R.layout.item_more_func) {
        /**
         * Binds each tile's text and image from the bean; convert runs for every bound position.
         */
        override fun convert(holder: BaseViewHolder, item: FuncBean) {
            holder.apply {
                setText(R.id.tvFuncName, item.name)
                setImageResource(R.id.ivFuncIcon, item.image)
            }
        }
    }
}
