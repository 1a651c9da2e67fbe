/*
 * Shows one alarm as a bottom sheet, with its title, a marker on a map and buttons to close,
 * recenter and start navigation. newInstance stores the alarm as a JSON string, and onCreate
 * parses it with Gson into alarmMsg. initView and the click handlers all read that field. If the
 * JSON is missing or fails to parse, alarmMsg stays null: the title and map are left as laid out,
 * locate and navigate do nothing, and only close still works.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.constant.AlarmTypeNames
import com.valrevan.gps.databinding.DialogAlarmBluetoothBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.util.AppUtils

/***************************************************************
 *  跟踪器报警消息
 **************************************************************/
@Suppress("UNUSED_PARAMETER")
class DialogBluetoothAlarm : BaseDialogFragment<DialogAlarmBluetoothBinding>() {
    /**
     * Set once in onCreate; null means there is no usable alarm.
     */
    private var alarmMsg: AlarmMsgData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it ->
            it.getString("parameter_key0")?.let {
                // A malformed payload throws here, and the exception is caught and printed, so
                // alarmMsg stays null and onCreate does not crash.
                try {
                    alarmMsg = Gson().fromJson(it, AlarmMsgData::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onViewReady() {
        dialog?.apply {
            window?.let { window ->
                val attr: WindowManager.LayoutParams = window.attributes
                // The sheet is pinned to the bottom at full width and animated as an action sheet.
                // Its height is ScreenUtils.getScreenHeight() times the fixed factor, truncated toward zero.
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
    }

    private fun initView() {
        alarmMsg?.let {
            viewBinding.tvTitle.text = AlarmTypeNames.getName(it.alarmType)
            // The marker gets both coordinate pairs, latc/lonc then lat/lon, plus the whole alarm,
            // and the zoom is set to 17 afterwards.
            viewBinding.viewMap.showAlarmMarker(
                LatLng(it.latc, it.lonc, it.lat, it.lon), it
            )
            viewBinding.viewMap.setZoomLevel(17f)
        }
    }

    private fun bindListeners() {
        viewBinding.ivCancel.setOnClickListener {
            onCloseClick(it)
        }

        viewBinding.iv2.setOnClickListener {
            onLocateClick(viewBinding, it)
        }

        viewBinding.btnNavi.setOnClickListener {
            onNaviClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onLocateClick(binding: DialogAlarmBluetoothBinding, view: View) {
        alarmMsg?.let {
            // Recenters on latc/lonc, the first pair given to the marker in initView.
            binding.viewMap.panTo(LatLng(it.latc, it.lonc))
        }
    }

    private fun onNaviClick(view: View) {
        alarmMsg?.let {
            // Navigation targets the lat/lon pair, while locate uses latc/lonc; showNow adds the
            // child dialog synchronously, and the tracking call runs after it.
            val dialog = NavigationDialog.newInstance(LatLng(it.lat, it.lon))
            dialog.showNow(childFragmentManager, "NavigationDialog")
            AppUtils.trackFunction(181)
        }
    }

    /**
     * The JSON goes in unparsed; onCreate turns it into AlarmMsgData.
     */
    companion object {
        @JvmStatic
        fun newInstance(json: String) =
            DialogBluetoothAlarm().apply {
                arguments = Bundle().apply {
                    putString("parameter_key0", json)
                }
            }
    }
}
