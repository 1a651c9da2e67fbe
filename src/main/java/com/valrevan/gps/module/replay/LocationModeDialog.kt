/*
 * Lets the user pick one or more location sources with three checkboxes and stores the choice as a
 * JSON list of integer codes under "setting_location_mode". When the view is created, the stored
 * list is parsed and each known code ticks its checkbox. If nothing is stored, a default built
 * from TextManger's location mode descriptions is parsed instead. Confirming rebuilds the code
 * list and a parallel list of display strings in satellite, GPS, Wi-Fi order, hands the strings to
 * the listener, then saves the codes and closes.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.DialogLocationBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.persistence.PreferenceStore

class LocationModeDialog : BaseDialogFragment<DialogLocationBinding>(), View.OnClickListener {

    /**
     * Set only through newInstance. It receives display strings, not the stored codes. It may be
     * null, and confirming still saves the codes in that case.
     */
    private var listener: OnValueListener<List<String>>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCheckStates()
    }

    private fun initCheckStates() {
        viewBinding.run {
            tvCancel.setOnClickListener(this@LocationModeDialog)
            tvConfirm.setOnClickListener(this@LocationModeDialog)
            //卫星，GPS，Wi-Fi
            JSON.parseObject(
                PreferenceStore.getString("setting_location_mode", JSON.toJSONString(TextManger.getLocationModeDes().values)),
                MutableList::class.java
            ).forEach { i ->
                when (i) {
                    // The codes are fixed here and on confirm: 1 is satellite, 3 is GPS and 4 is
                    // Wi-Fi. Any other element in the stored list ticks nothing.
                    4 -> cbWifi.isChecked = true
                    1 -> cbSatellite.isChecked = true
                    3 -> cbGps.isChecked = true
                }
            }
        }
    }

    override fun onClick(view: View?) {
        viewBinding.run {
            // A null view gives a null id, which matches no branch, so nothing happens.
            view?.id.let {
                when (it) {
                    tvCancel.id -> {
                        dismissAllowingStateLoss()
                    }
                    tvConfirm.id -> {
                        val checkList = ArrayList<Int>()
                        val strList = ArrayList<String>()
                        if (cbSatellite.isChecked) {
                            checkList.add(1)
                            strList.add(StringUtils.getString(R.string.satellite))
                        }
                        if (cbGps.isChecked) {
                            checkList.add(3)
                            strList.add(StringUtils.getString(R.string.gps))
                        }
                        if (cbWifi.isChecked) {
                            checkList.add(4)
                            strList.add(StringUtils.getString(R.string.wifi))
                        }
                        // With nothing ticked, a toast is shown and the dialog stays open without
                        // calling the listener or writing the preference, so this dialog never
                        // stores an empty list.
                        if (checkList.isEmpty()) {
                            ToastUtils.showShort(StringUtils.getString(R.string.at_least_one))
                            return@let
                        }
                        //处理数据
                        listener?.onValue(strList)
                        PreferenceStore.putString("setting_location_mode", JSON.toJSONString(checkList))
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(onDialogListener: OnValueListener<List<String>>?): LocationModeDialog {
            return LocationModeDialog().apply {
                listener = onDialogListener
            }
        }
    }

}
