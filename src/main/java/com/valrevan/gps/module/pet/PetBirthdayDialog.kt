/*
 * Builds a PickerConfig whose max is the current time, hands it to BirthdayPicker with month
 * numbers on, and starts the wheels on today's date. The title comes from the arguments. Confirm
 * turns the picker's "yyyy-MM-dd" into the US form through DateUtils, passes it to the listener
 * and closes.
 */
package com.valrevan.gps.module.pet

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.jzxiang.pickerview.config.PickerConfig
import com.jzxiang.pickerview.data.WheelCalendar
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogBirthdayBinding
import com.valrevan.gps.util.DateUtils

/**
 * Bottom sheet that picks a pet's birthday (no later than today) and hands it to the listener as "MM/dd/yyyy".
 */
class PetBirthdayDialog : BaseDialogFragment<DialogBirthdayBinding>() {

    /**
     * create keeps the listener in a field and puts the title into the arguments.
     */
    companion object factory {
        @JvmStatic
        fun create(title: String?, listener: (String) -> Unit) = PetBirthdayDialog().apply {
            this.listener = listener
            arguments = Bundle().apply { putString("parameter_key0", title) }
        }
    }

    private var listener: ((String) -> Unit)? = null

    override fun onViewReady() {
        dialog?.window?.let {
            it.attributes = it.attributes.apply { gravity = Gravity.BOTTOM }
            it.setWindowAnimations(R.style.BottomSheetAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = PickerConfig().apply {
            mMinCalendar = WheelCalendar(-28800L)
            // The max is read when the view is built, so the wheels stop at that day.
            mMaxCalendar = WheelCalendar(System.currentTimeMillis())
            cyclic = false
        }
        val picker = BirthdayPicker(viewBinding.root, config, true)
        // Today is also the max, so the wheels start at the far end of the range.
        picker.setDate(DateUtils.getCurrentDateString())
        viewBinding.run {
            // Without a title argument, the layout's own title stays.
            arguments?.getString("parameter_key0")?.let { tvTitle.text = it }
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            btnConfirm.setOnClickListener {
                listener?.invoke(DateUtils.convertIsoDateToUsDate(picker.getDate()))
                dismissAllowingStateLoss()
            }
        }
    }
}
