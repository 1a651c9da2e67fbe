/*
 * Lists the user's bound devices in an XRecyclerView backed by DeviceViewModel, and reloads them
 * on every onResume. The title counter is refreshed whenever a "refresh_device_size" event
 * arrives. Tapping a device saves its id to PreferenceStore and GlobalValue, stores its status in
 * GlobalValue, and closes the screen. Leaving by the back key or the return button also relaunches
 * MainActivity as a fresh task, unless the intent said the screen was opened from inside the app.
 * The right navigation button opens MonitorMapActivity.
 */
package com.valrevan.gps.module.device

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.XRecyclerView.Config
import com.valrevan.gps.base.list.XRecyclerView.OnItemChildViewClickListener
import com.valrevan.gps.base.list.XRecyclerView.OnItemClickListener
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.databinding.ActivityBaseRecyclerBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.item.DeviceViewData
import com.valrevan.gps.listener.OnNaviReturnListener
import com.valrevan.gps.listener.OnNaviRight1Listener
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.monitor.MonitorMapActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.PreferenceStore

/**
 * 设备列表
 */
class DeviceListActivity : BaseActivity<ActivityBaseRecyclerBinding>(ActivityBaseRecyclerBinding::inflate),
    OnNaviReturnListener, OnNaviRight1Listener {

    private val viewModel: DeviceViewModel by viewModels()

    override fun getPageName(): String {
        return "login"
    }

    /**
     * Stays false unless the launching intent carries "isInApp" set to true. It decides whether
     * leaving this screen restarts MainActivity.
     */
    private var isInApp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        initEvent()
    }

    private fun initEvent() {
        // The count is read from the recycler's current data each time the event fires. Until then
        // the title keeps the "列表(0)" set in initView.
        XEventBus.observe(this, "refresh_device_size") {
            viewBinding.apply {
                val count = viewRecycler.getViewDataSize()
                viewNavigation.setTitle("列表($count)")
            }
        }
    }

    private fun initListener() {
        viewBinding.viewNavigation.apply {
            setOnNaviReturnListener(this@DeviceListActivity)
            setOnNaviRight1Listener(this@DeviceListActivity)
        }
    }

    private fun initView() {
        //是否是app内调用的
        if (intent.hasExtra("isInApp")) {
            isInApp = intent.getBooleanExtra("isInApp", false)
        }

        viewBinding.apply {
            viewNavigation.apply {
                setTitle("列表(0)")
                setRightTitle1("监控")
            }
            root.setBackgroundColor(ColorUtils.getColor(R.color.color_F5FAFD))
            // Pull-to-refresh is on and load-more is off, so the whole list comes from one
            // request. The empty icon, message and button are shown when no device is returned.
            viewRecycler.init(
                Config()
                    .setViewModel(viewModel)
                    .setEmptyIcon(R.drawable.icon_empety_device)
                    .setEmptyMessage("暂未绑定设备")
                    .setEmptyBtn("去绑定")
                    .setPullRefreshEnable(true)
                    .setPullUploadMoreEnable(false)
                    .setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClick(
                            parent: RecyclerView,
                            view: View,
                            viewData: ListItem<*>,
                            position: Int, id: Long
                        ) {
                            // Only device rows respond to a tap; any other item type is ignored.
                            if (viewData is DeviceViewData) {
                                val data = viewData as DeviceViewData
                                val carId = data.value.deviceId.toString()
                                // The id is written both to persistent storage and to GlobalValue
                                // before finish(), so the screen that is shown next can read the
                                // new selection.
                                PreferenceStore.putString("account_car_id", carId)
                                GlobalValue.deviceStatus = data.value.carStatusVo
                                GlobalValue.carId = carId
                                // Selecting a device only finishes the screen. MainActivity is not
                                // launched here, unlike the back and return paths.
                                finish()
                            }
                        }
                    })
                    .setOnItemChildViewClickListener(object : OnItemChildViewClickListener {
                        override fun onItemChildViewClick(
                            parent: RecyclerView,
                            view: View,
                            viewData: ListItem<*>,
                            position: Int, id: Long, extra: Any?
                        ) {
                        }
                    })
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from MonitorMapActivity, so the list and
        // its count are refreshed after each visit.
        viewModel.getCarStatusList(false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The superclass call finishes the screen first; MainActivity is then started only when
        // isInApp is false.
        startDeviceActivity()
    }

    private fun startDeviceActivity() {
        //app内进入则不再跳往首页
        if (!isInApp) {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the existing task, so
            // MainActivity becomes the only screen left.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * This finishes the screen. Outside the app, MainActivity is then launched in a new task.
     */
    override fun onReturnCallBack() {
        finish()
        startDeviceActivity()
    }

    override fun onRight1CallBack() {
        // This screen stays on the back stack, and coming back here triggers the onResume reload.
        startActivity(Intent(this, MonitorMapActivity::class.java))
    }
}
