/*
 * Scans for Bluetooth devices, lists each distinct one, and binds a tapped device in two stages.
 * The first stage is a BLE connection through BleDeviceManager. Once that connection reports
 * connected, the second stage is a server bind through AppViewModel. The bind result arrives on
 * blueToothLive, which marks the device bound, sets its gattType from its machine type and
 * dispatches a write. Depending on pageType, it then either returns home to MainActivity or
 * finishes with RESULT_OK. DeviceAdapter shares the devices list with the scan callback, and
 * selectedDevice carries the connected device from the connect callback to the bind observer.
 */
package com.valrevan.gps.module.mine

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.BlueDevice
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.ActivityAddBluetoothBinding
import com.valrevan.gps.module.blue.BleDeviceManager
import com.valrevan.gps.module.home.DeviceListActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.widget.SpaceItemDecoration
import com.umeng.analytics.MobclickAgent

class AddBluetoothActivity : BaseActivity<ActivityAddBluetoothBinding>(), OnItemChildClickListener {
    private val viewModel by viewModels<AppViewModel>()
    /**
     * This list backs DeviceAdapter, so adding to it and calling notifyDataSetChanged is how scan
     * results reach the screen.
     */
    private val devices = mutableListOf<BlueDevice>()
    private var adapter: DeviceAdapter? = null
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Read from the intent in initView and may be null. It is passed to the bind request and to
     * DeviceListActivity.
     */
    private var circleId: String? = null

    /**
     * Set only when a connection reports connected. Until then it is null, and the bind observer's
     * updates to it are skipped.
     */
    private var selectedDevice: BlueDevice? = null
    // 0 returns to MainActivity after binding, otherwise the result goes back to the caller
    private var pageType = 0

    companion object {
        /**
         * Starts the screen for a result with request code 1002. circleId and pageType travel
         * under parameter_key0 and parameter_key1, which initView reads back.
         */
        fun startActivity(activity: Activity, circleId: String? = null, pageType: Int = 0) {
            ActivityUtils.startActivityForResult(
                Bundle().apply {
                    putString("parameter_key0", circleId)
                    putInt("parameter_key1", pageType)
                }, activity, AddBluetoothActivity::class.java, 1002
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsEvents.trackDeviceAddMethodAction("search_bluetooth")
        // The scan starts before initView creates the adapter. A device found in that gap is still
        // added to devices, and the null adapter skips the notify. The device still shows once the
        // adapter is built on the same list.
        startScan()
        initView()
        initObserve()
    }

    override fun onDestroy() {
        // Stops the spinner and clears the connect callback in BleDeviceManager before the
        // activity is destroyed.
        stopRotation()
        BleDeviceManager.getInstance().clearConnectCallback()
        super.onDestroy()
    }

    private fun initObserve() {
        // Carries the result of bindBleDevice. It hides the progress that was shown when the
        // connect began.
        viewModel.blueToothLive.observe(this) {
            hideProgress()
            if (it.isSuccess) {
                AnalyticsEvents.trackDeviceAddResult("search_bluetooth", "success")
                selectedDevice?.machineType?.let { it1 -> AnalyticsEvents.trackDeviceBindingSuccessByModel(it1) }
                MobclickAgent.onEvent(
                    this, "Add_Device_Page_Find_Bluetooth_Add_Success"
                )
                AppHelper.showToast(StringUtils.getString(R.string.bind_success))
                selectedDevice?.isBind = true
                selectedDevice?.deviceId = it.getOrNull()?.id
                // Machine type 400 gets gattType 3 and type 409 gets gattType 4. Any other type
                // keeps its gattType as it is before the write is dispatched.
                when(selectedDevice?.machineType){
                    400 ->{
                        selectedDevice?.gattType=3
                    }

                    409 ->{
                        selectedDevice?.gattType=4
                    }
                }
                BleDeviceManager.getInstance().dispatchWrite(selectedDevice,null)
                adapter?.notifyDataSetChanged()
                // pageType 0, the default, goes to the home screen of MainActivity and finishes
                // every other activity. Any other value returns RESULT_OK to the caller of request
                // 1002.
                if (pageType == 0){
                    MainActivity.navigateHome()
                    ActivityUtils.finishOtherActivities(MainActivity::class.java)
                }
                else{
                    setResult(RESULT_OK)
                    finish()
                }
            } else {
                AnalyticsEvents.trackDeviceAddResult("search_bluetooth", "fail", it.exceptionOrNull()?.message)
                it.exceptionOrNull()?.let {
                    // A NetworkException with code -4025 only marks the row as bound and keeps the
                    // connection. Every other failure shows its message, if it has one, and
                    // disconnects the selected device.
                    if (it is NetworkException && -4025 == it.code) {
                        selectedDevice?.isBind = true
                        adapter?.notifyDataSetChanged()
                    } else {
                        it.message?.let { it1 -> AppHelper.showToast(it1) }
                        //bind失败断开连接
                        BleDeviceManager.getInstance().disconnect(selectedDevice)
                    }
                }
            }
        }
    }


    private fun initView() = viewBinding.run {
        circleId = intent.getStringExtra("parameter_key0")
        // A missing pageType extra falls back to 0, so the success path returns to MainActivity.
        pageType = intent.getIntExtra("parameter_key1", 0)
        adapter = DeviceAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this@AddBluetoothActivity)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpaceItemDecoration(0, 0, 0, 10))
        adapter?.setOnItemChildClickListener(this@AddBluetoothActivity)
        // The navigation callback opens the device list for the same circleId.
        viewNavigation.setonViewCallBack { bluetoothFlag, _ -> openDeviceList(bluetoothFlag) }
        initAnimation()
    }


    private fun initAnimation() {
        // One full turn about the image's own centre, with the pivot at 0.5 of its width and
        // height. Each turn takes 1000 ms at constant speed, and repeatCount -1 repeats it with no
        // end. The spin starts at once and is cleared in onDestroy.
        rotateAnimation = RotateAnimation(
                0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation?.duration = 1000
        rotateAnimation?.repeatCount = -1
        rotateAnimation?.fillAfter = true
        rotateAnimation?.interpolator = LinearInterpolator()
        startRotation()
    }

    private fun startScan() {
        BleDeviceManager.getInstance()
                .startScan(object : BleScanCallback<BlueDevice>() {
                    override fun onLeScan(device: BlueDevice?, rssi: Int, scanRecord: ByteArray?) {
                        // De-duplicates by bleAddress. The return leaves onLeScan itself, not just
                        // forEach, so a second report from an address already in the list adds
                        // nothing.
                        devices.forEach {
                            if (it.bleAddress == device?.bleAddress) {
                                return
                            }
                        }
                        // A null device is dropped without touching the list.
                        device?.let { it1 ->
                            devices.add(it1)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                })
    }


    private fun startRotation() {
        rotateAnimation?.let { viewBinding.ivImage.startAnimation(it) }
    }

    private fun stopRotation() {
        rotateAnimation?.let { viewBinding.ivImage.clearAnimation() }
    }

    private fun openDeviceList(view: Any?) {
        DeviceListActivity.start(circleId)
    }


    inner class DeviceAdapter :
            BaseQuickAdapter<BlueDevice, BaseViewHolder>(R.layout.item_blue_list, devices) {
        init {
            // Registers both views as child click targets so their taps reach onItemChildClick.
            addChildClickViewIds(R.id.bindBtn, R.id.ivBond)
        }

        override fun convert(holder: BaseViewHolder, item: BlueDevice) {
            // The row label is the alias and the address separated by a space.
            holder.setText(R.id.bluetoothNameTv, "${item.bleAlias} ${item.bleAddress}")
            val tvBind = holder.getView<TextView>(R.id.bindBtn)
            val ivBond=holder.getView<ImageView>(R.id.ivBond)
            // A bound row shows the grey "connected" button and the bond icon. An unbound row
            // shows the blue "connect" button and hides the icon.
            if (item.isBind) {
                tvBind.setBackgroundResource(R.drawable.shape_container_grey_main)
                tvBind.text = StringUtils.getString(R.string.connected)
                tvBind.setTextColor(ColorUtils.getColor(R.color.grey_666666))
                ivBond.visibility=View.VISIBLE
            } else {
                tvBind.setBackgroundResource(R.drawable.shape_container_blue_main)
                tvBind.text = StringUtils.getString(R.string.connect)
                tvBind.setTextColor(ColorUtils.getColor(R.color.white))
                ivBond.visibility=View.GONE
            }
        }
    }


    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Returns early when the adapter has not been created yet.
        val device = this.adapter?.getItem(position) ?: return
        when (view.id) {
            R.id.bindBtn -> {
                // A device that is already connected or connecting is not connected again; only a
                // toast is shown.
                if (device.isConnected || device.isConnecting) {
                    AppHelper.showToast(StringUtils.getString(R.string.is_connecting))
                } else {
                    // The progress stays up until a connect failure hides it or the bind result in
                    // initObserve does.
                    showProgress()
                    BleDeviceManager.getInstance()
                        .connect(device, object : BleConnectCallback<BlueDevice>() {
                            override fun onConnectFailed(device: BlueDevice?, errorCode: Int) {
                                super.onConnectFailed(device, errorCode)
                                hideProgress()
                                AppHelper.showToast(StringUtils.getString(R.string.connect_failed))
                            }

                            // Every connection change arrives here. Only the connected state
                            // starts the server bind with circleId and records the device for the
                            // bind observer.
                            override fun onConnectionChanged(device: BlueDevice?) {
                                device?.let {
                                    if (it.isConnected) {
                                       viewModel.bindBleDevice(it.bleAlias,it.bleAddress,circleId)
                                        selectedDevice=device
                                    }
                                }
                            }
                        })
                }
            }
        }
    }


}
