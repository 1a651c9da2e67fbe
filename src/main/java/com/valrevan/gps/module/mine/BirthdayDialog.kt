/*
 * Shows a date picker as a bottom sheet and returns the chosen date to a caller-supplied listener.
 * newInstance puts the initial birthday into the arguments under "parameter_key0" and keeps the
 * listener in a field. initViews then reads the birthday back and seeds the picker with it.
 */
package com.valrevan.gps.module.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.jzxiang.pickerview.config.PickerConfig
import com.jzxiang.pickerview.data.WheelCalendar
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogBirthdayBinding
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.pet.BirthdayPicker

class BirthdayDialog : BaseDialogFragment<DialogBirthdayBinding>(), View.OnClickListener {
    private var listener: OnValueListener<String>? = null
    private var picker: BirthdayPicker? = null
    private var birthday: String? = null

    private fun initViews() {
        arguments?.let { birthday = it.getString("parameter_key0") }
        viewBinding.ivClose.setOnClickListener(this)
        viewBinding.btnConfirm.setOnClickListener(this)
        val config = PickerConfig()
        config.mMinCalendar = WheelCalendar(-28800L)
        // The upper bound is the moment the dialog opens, so future dates cannot be chosen.
        config.mMaxCalendar = WheelCalendar(System.currentTimeMillis())
        // Non-cyclic wheels stop at the range ends instead of wrapping around.
        config.cyclic = false
        picker = BirthdayPicker(viewBinding.root, config, true)
        picker?.setDate(birthday)
    }

    override fun onViewReady() {
        dialog?.window?.run {
            attributes.apply {
                gravity = Gravity.BOTTOM
                // The modified attributes are assigned back so the window applies the bottom
                // gravity.
                attributes = this
            }
            setWindowAnimations(R.style.BottomSheetAnimation)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == viewBinding.ivClose.id) {
            this.dismissAllowingStateLoss()
        } else if (v?.id == viewBinding.btnConfirm.id) {
            // The listener receives whatever getDate returns, which is null if the picker was
            // never created.
            listener?.onValue(picker?.getDate())
            this.dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            birthday: String?,
            listener: OnValueListener<String>?
        ): BirthdayDialog {
            return BirthdayDialog().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString("parameter_key0", birthday)
                }
            }
        }
    }
}
