/*
 * Bottom, full-width dialog of map display options: base layer, traffic and street view switches,
 * and the map type choice. restoreState first applies the stored preferences and the saved map
 * type, and bindListeners then wires the controls, so setting the initial values does not fire the
 * handlers. Layer, traffic and street view choices go to MapSettingCallback for the caller to
 * apply, while the map type is saved directly through AccountManager. Each choice closes the
 * dialog at once.
 */
package com.valrevan.gps.module.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogMapSettingBinding
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.booleanToVisibility

class MapSettingDialog : BaseDialogFragment<DialogMapSettingBinding>() {
    /**
     * Set from the arguments; decides whether groupStreet is shown.
     */
    private var showStreet = true
    private var callback: MapSettingCallback? = null

    override fun onViewReady() {
        dialog?.window?.apply {
            val wParam = attributes
            wParam.gravity = Gravity.BOTTOM
            wParam.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = wParam
            setWindowAnimations(R.style.DialogBottomAnimStyle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            showStreet = it.getBoolean("parameter_key1", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.restoreState()
        viewBinding.bindListeners()
    }

    private fun DialogMapSettingBinding.restoreState() {
        // Map layer: 1 = normal, 2 = satellite
        if (PreferenceStore.get("preference_map_layer", 1) == 2) {
            ivLayerNormal.background = null
            tvNormal.setTextColor(ColorUtils.getColor(R.color.text_gray_slight))
            ivLayerSatellite.setBackgroundResource(R.drawable.shape_circle_green)
            tvSatellite.setTextColor(ColorUtils.getColor(R.color.white))
        } else {
            ivLayerNormal.setBackgroundResource(R.drawable.shape_circle_green)
            tvNormal.setTextColor(ColorUtils.getColor(R.color.white))
            ivLayerSatellite.background = null
            tvSatellite.setTextColor(ColorUtils.getColor(R.color.text_gray_slight))
        }
        // These are assigned before the listeners are attached, so they do not invoke the toggle
        // callbacks.
        switchRoad.isOpened = PreferenceStore.get("preference_map_road", false)
        switchStreet.isOpened = PreferenceStore.get("preference_map_street", false)

        // Otherwise viewGroup keeps the visibility set in the layout.
        if (LocaleHelper.isNotChinese()) {
            viewGroup.visibility = View.VISIBLE
        }

        // Map type: 1 = Baidu, 2 = Google
        when (AccountManager.resolveMapType()) {
            1 -> rbBaidu.isChecked = true
            2 -> rbGoogle.isChecked = true
        }
    }

    /**
     * 开启、关闭回调
     */
    private fun DialogMapSettingBinding.bindListeners() {
        // Each handler applies the new state itself with toggleSwitch, reports it to the callback
        // and closes the dialog; analytics are sent only when turning on.
        switchStreet.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOff(view: SwitchView?) {
                view?.toggleSwitch(false)
                callback?.onStreetViewToggled(false)
                dismissAllowingStateLoss()
            }

            override fun toggleToOn(view: SwitchView?) {
                view?.toggleSwitch(true)
                callback?.onStreetViewToggled(true)
                dismissAllowingStateLoss()
                AnalyticsEvents.sendSensorsEvent("Home_LayerIcon_StreetView_On","On")
            }
        })
        switchRoad.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOff(view: SwitchView?) {
                view?.toggleSwitch(false)
                callback?.onTrafficToggled(false)
                dismissAllowingStateLoss()
            }

            override fun toggleToOn(view: SwitchView?) {
                view?.toggleSwitch(true)
                callback?.onTrafficToggled(true)
                dismissAllowingStateLoss()
                AnalyticsEvents.sendSensorsEvent("Home_LayerIcon_Traffic_On","On")
            }
        })

        // The layer choice goes only to the callback; this dialog does not write
        // preference_map_layer.
        ivLayerNormal.setOnClickListener {
            callback?.onMapTypeSelected(1)
            dismissAllowingStateLoss()
            AnalyticsEvents.trackClick("Home_LayerIcon_Standard_Click")
        }

        ivLayerSatellite.setOnClickListener {
            callback?.onMapTypeSelected(2)
            dismissAllowingStateLoss()
            AnalyticsEvents.trackClick("Home_LayerIcon_Satellite_Click")
        }

        ivCancel.setOnClickListener { dismissAllowingStateLoss() }

        // restoreState checks the saved button before this listener exists, so opening the dialog
        // does not re-save the type.
        rgMap.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                rbBaidu.id -> {
                    dismissAllowingStateLoss()
                    AccountManager.saveMapType(1)
                }
                rbGoogle.id -> {
                    dismissAllowingStateLoss()
                    AccountManager.saveMapType(2)
                }
            }
        }

        // False hides the whole street view group, so its switch cannot be reached.
        groupStreet.visibility = booleanToVisibility(showStreet)
    }

    /**
     * Implemented by the caller. Type uses the same values as preference_map_layer: 1 normal, 2
     * satellite.
     */
    interface MapSettingCallback {
        fun onMapTypeSelected(type: Int)
        fun onStreetViewToggled(isOpen: Boolean)
        fun onTrafficToggled(isOpen: Boolean)
    }

    companion object {
        @JvmStatic
        fun newInstance(showStreet: Boolean, callBack: MapSettingCallback?): MapSettingDialog {
            val fragment = MapSettingDialog()
            // The callback lives only in this field, not in the arguments, so only instances
            // created here have it.
            fragment.callback = callBack
            val args = Bundle()
            args.putBoolean("parameter_key1", showStreet)
            fragment.arguments = args
            return fragment
        }
    }

}
