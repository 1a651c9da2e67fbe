/*
 * Hosts an hour-and-minute wheel picker inside the dialog layout and passes the chosen time,
 * formatted as "HH:mm", to the optional OnSelectionListener. The buttons are bound first and the
 * picker is built after them. Confirm calls returnData, so the library calls onTimeSelected before
 * the dialog closes. Cancel closes the dialog without calling the listener.
 */
package com.valrevan.gps.module.command.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.CommandFragment
import com.valrevan.gps.databinding.DialogPickerTimeBinding
import com.valrevan.gps.listener.OnSelectionListener
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间选择器
 */
class TimePickerDialog2(
    private val listener: OnSelectionListener? = null
) : CommandFragment<DialogPickerTimeBinding>(), View.OnClickListener {

    private var pickerView: TimePickerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        buildPicker()
    }

    private fun bindButtons() {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnConfirm.setOnClickListener(this)
    }

    private fun buildPicker() {
        // The six booleans, labels and X offsets follow the picker's column order: year, month,
        // day, hour, minute, second. Only the hour and minute columns are turned on.
        pickerView = TimePickerBuilder(context, ::onTimeSelected)
            .setLayoutRes(R.layout.dialog_picker_alarm_clock, ::onLayoutCustomView)
            .setContentTextSize(18)
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setLabel(
                StringUtils.getString(2131889364), StringUtils.getString(2131888049),
                StringUtils.getString(2131886771), StringUtils.getString(2131887135),
                StringUtils.getString(2131887171), StringUtils.getString(2131887172)
            )
            .setLineSpacingMultiplier(1.2f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setCyclic(false)
            .setDecorView(viewBinding.viewContainer)
            .setTextColorCenter(-14373475)
            .build()
        // The back key does not close the picker itself, and show(false) displays it without
        // animation inside viewContainer.
        pickerView?.setKeyBackCancelable(false)
        pickerView?.show(false)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(date: Date): String {
        Log.d("getTime()", "choice date millis: ${date.time}")
        // Uses a 24-hour clock in the default time zone, so 9:05 PM becomes "21:05".
        return SimpleDateFormat("HH:mm").format(date)
    }

    private fun onLayoutCustomView(v: View) {

    }

    private fun onTimeSelected(date: Date, view: View) {
        com.apkfuns.logutils.LogUtils.i("date:" + formatTime(date))
        listener?.onSelect(formatTime(date))
    }

    override fun onClick(v: View?) {
        if (v?.id == viewBinding.btnCancel.id) {
            dismissAllowingStateLoss()
        } else if (v?.id != null && v.id == viewBinding.btnConfirm.id) {
            // returnData must run before the dismiss so that the listener receives the selection
            // while the picker still exists.
            pickerView?.returnData()
            dismissAllowingStateLoss()
        }
    }

}
