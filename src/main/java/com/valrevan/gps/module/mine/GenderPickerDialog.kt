/*
 * A dialog anchored to the bottom of the screen, showing a wheel of gender labels taken from
 * sexualMap. The key passed to newInstance picks the starting row, and Save hands the key of the
 * current row to the listener. The wheel shows the map's values while the result reads its keys at
 * the same index, so both depend on sexualMap's insertion order.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogSexualBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.pet.ArrayWheelAdapter

class GenderPickerDialog : BaseDialogFragment<DialogSexualBinding>() {

    private var listener: OnValueListener<String>? = null
    /**
     * "1" is only a default; initWheelView overwrites it from the arguments, and that can set it
     * to null.
     */
    private var selectedKey: String? = "1"

    override fun onViewReady() {
        dialog?.window?.let {
            it.attributes = it.attributes.apply {
                gravity = Gravity.BOTTOM
            }
            it.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWheelView()
        initListeners()
    }

    private fun initListeners() = viewBinding.run {
        ivClose.setOnClickListener { dismissAllowingStateLoss() }
        btnSave.setOnClickListener {
            // The wheel index picks the key at the same position, so row 1 yields "2".
            listener?.onValue(sexualMap.keys.elementAt(viewBinding.wheelView.currentItem))
            dismissAllowingStateLoss()
        }
    }

    private fun initWheelView() {
        arguments?.let {
            selectedKey = it.getString("parameter_key0")
        }
        viewBinding.run {
            val wheelAdapter = ArrayWheelAdapter(
                context,
                sexualMap.values.toTypedArray()
            )
            wheelAdapter.setItemTextResource(R.id.tv_desc)
            wheelAdapter.setItemResource(R.layout.item_type_picker)
            wheelView.setViewAdapter(wheelAdapter)
            // For example, "2" starts on row 1, while null or a key missing from the map starts on
            // row 0.
            wheelView.currentItem = if (selectedKey != null && sexualMap.containsKey(selectedKey)) {
                sexualMap.keys.indexOf(selectedKey)
            } else {
                0
            }
        }
    }

    companion object {

        /**
         * The labels are resolved once, when the companion is first used, and the LinkedHashMap
         * keeps "1" before "2" for the index lookups.
         */
        val sexualMap: LinkedHashMap<String, String> = linkedMapOf<String, String>().also {
            it["1"] = StringUtils.getString(R.string.settings_male)
            it["2"] = StringUtils.getString(R.string.settings_female)
        }

        @JvmStatic
        fun newInstance(sexual: String?, listener: OnValueListener<String>?): GenderPickerDialog {
            val fragment = GenderPickerDialog().also {
                // The listener is kept in a field, and only the sexual key goes into the arguments
                // bundle.
                it.listener = listener
            }
            val args = Bundle().apply {
                putString("parameter_key0", sexual)
            }
            fragment.arguments = args
            return fragment
        }

    }

}
