/*
 * Shows a bottom-anchored picker of stay logo duration options from TextManger.durationOptions and
 * saves the chosen option's mapped integer under "setting_stay_logo". The picker shows the map's
 * keys, while a parallel array of its values is used to find the index of the stored setting. Both
 * depend on the map's keys and values iterating in the same order. Confirming passes the display
 * name to the listener and stores the value looked up by that name.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.LayoutPickerChooseBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.persistence.PreferenceStore

class StayLogoDialog : BaseDialogFragment<LayoutPickerChooseBinding>(), View.OnClickListener {

    private var listener: OnValueListener<String>? = null

    companion object {
        @JvmStatic
        fun newInstance(onDialogListener: OnValueListener<String>?): StayLogoDialog {
            return StayLogoDialog().apply {
                listener = onDialogListener
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPicker()
    }

    private fun initPicker() {
        viewBinding.run {
            tvCancel.setOnClickListener(this@StayLogoDialog)
            tvConfirm.setOnClickListener(this@StayLogoDialog)
            // Wrapping is off, so scrolling stops at the first and last option instead of cycling.
            viewPicker.wrapSelectorWheel = false
            val values = TextManger.durationOptions.values.toTypedArray()
            val names = TextManger.durationOptions.keys.toTypedArray()
            viewPicker.refreshByNewDisplayedValues(names)
            val stayLogoInt = PreferenceStore.getInt("setting_stay_logo", 180)
            // A stored value that is not among the options gives -1, so the first entry is
            // selected instead.
            var select = values.indexOf(stayLogoInt)
            if (select == -1) {
                select = 0
            }
            viewPicker.value = select
        }
    }

    public override fun onViewReady() {
        super.onViewReady()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setWindowAnimations(R.style.AnimationBottom)
            }
        }
    }

    override fun onClick(view: View?) {
        viewBinding.run {
            view?.id.let {
                when (it) {
                    tvCancel.id -> {
                        dismissAllowingStateLoss()
                    }
                    tvConfirm.id -> {
                        //处理数据
                        val value =
                            viewPicker.displayedValues[viewPicker.value - viewPicker.minValue]
                        listener?.onValue(value)
                        val minutes = TextManger.durationOptions[value]
                        // The name came from the map's keys, so the lookup normally succeeds. If
                        // it returns null nothing is stored, but the listener has already been
                        // given the name.
                        if (minutes!=null) PreferenceStore.putInt("setting_stay_logo",minutes)
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
