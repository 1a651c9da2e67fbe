/*
 * Shows an alarm bottom sheet and also loads the currently selected device so the map can focus on
 * it. newInstance stores the alarm JSON, and onCreate keeps it raw. initView parses it, fills the
 * title and the formatted UTC alarm time, draws the alarm detail and asks MsgViewModel to load the
 * device. observeDevice stores the loaded device and focuses the map on it. The locate button pans
 * to that device's status coordinates rather than the alarm's.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.AlarmTypeNames
import com.valrevan.gps.databinding.DialogAlarmBluetooth2Binding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.msg.MsgViewModel
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils

/***************************************************************
 *  跟踪器报警消息
 **************************************************************/
@Suppress("UNUSED_PARAMETER")
class DialogBluetoothAlarm2 : BaseDialogFragment<DialogAlarmBluetooth2Binding>() {
    /**
     * Kept unparsed, so that a bad payload is handled in initView and only leaves the sheet empty.
     */
    private var alarmJson: String? = null
    /**
     * Null until a successful device result arrives; until then the locate button does nothing.
     */
    private var device: Device? = null

    private val viewModel: MsgViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it ->
            alarmJson = it.getString("parameter_key0")
        }
    }

    override fun onViewReady() {
        dialog?.apply {
            window?.let { window ->
                val attr: WindowManager.LayoutParams = window.attributes
                attr.gravity = Gravity.BOTTOM
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT
                attr.height = (ScreenUtils.getScreenHeight() * 0.9261083743842364).toInt()
                window.attributes = attr
                window.setWindowAnimations(R.style.ActionSheetDialogAnimation)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        bindListeners()

        observeDevice()
    }

    private fun initView() {
        alarmJson?.let {
            try {
                // Gson can return null here, for example on an empty string, hence the safe call;
                // any parse exception is caught below, and the title, date and map are then left
                // unset.
                Gson().fromJson(it, AlarmMsgData::class.java)?.let {
                    viewBinding.tvTitle.text = AlarmTypeNames.getName(it.alarmType)
                    viewBinding.tvDate.text = DateUtils.formatUtcDateTime("yyyy-MM-dd HH:mm:ss", it.alarmTime)
                    // 加载跟踪器位置信息
                    AppStore.selectedCarId?.let {
                        viewModel.loadDevice(1, AppStore.selectedCarId)
                    }
                    // Uses the alarm's own coordinates, independent of the device load, so the
                    // alarm detail shows even if the device never arrives.
                    viewBinding.viewMap.showAlarmDetail(
                        LatLng(it.latc, it.lonc, it.lat, it.lon), it
                    )
                    viewBinding.viewMap.setZoomLevel(17f)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun observeDevice() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; a failed result
        // gives null from getOrNull and leaves device and the map unchanged.
        viewModel.getDeviceResult().observe(viewLifecycleOwner) {
            it.getOrNull()?.let { it ->
                device = it
                viewBinding.viewMap.focusDevice(it, false)
            }
        }
    }

    private fun bindListeners() {
        viewBinding.ivCancel.setOnClickListener {
            onCloseClick(it)
        }

        viewBinding.iv2.setOnClickListener {
            onLocateClick(viewBinding, it)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onLocateClick(binding: DialogAlarmBluetooth2Binding, view: View) {
        // Both device and its carStatusVo must be present; otherwise the tap is ignored.
        device?.let {
            it.carStatusVo?.let {
                binding.viewMap.panTo(LatLng(it.latc, it.lonc))
            }
        }
    }

    /**
     * The JSON goes in raw; initView parses it after the view exists.
     */
    companion object {
        @JvmStatic
        fun newInstance(json: String) =
            DialogBluetoothAlarm2().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", json)
                }
            }
    }
}
