/*
 * Shows an hour-and-minute wheel inside the dialog and reports the chosen time as text.
 * onViewCreated wires the two buttons, then builds the picker into viewContainer. Confirm makes
 * the picker pass its current selection to the builder callback, which formats it and hands it to
 * the listener before the dialog closes. Cancel closes the dialog without calling the callback.
 */
package com.valrevan.gps.module.command.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogPickerTimeBinding
import com.valrevan.gps.listener.TimePickListener
import java.text.SimpleDateFormat
import java.util.Date

class PickerTimeDialog(private val listener: TimePickListener? = null) : BaseCommandDialog<DialogPickerTimeBinding>(), View.OnClickListener {

    private var pickerView: TimePickerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupPicker()
    }

    private fun initView() {
        viewBinding.apply {
            btnCancel.setOnClickListener(this@PickerTimeDialog)
            btnConfirm.setOnClickListener(this@PickerTimeDialog)
        }
    }

    private fun setupPicker() {
        // The callback runs when returnData is called from onClick; if no listener was given, it
        // only logs.
        pickerView = TimePickerBuilder(context) { date: Date, v: View ->
            com.apkfuns.logutils.LogUtils.i("date:" + formatTime(date))
            listener?.onTimePicked(formatTime(date))
        }
                .setLayoutRes(R.layout.layout_time_picker) { }
                .setContentTextSize(18)
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .setCyclic(false)
                .setDecorView(viewBinding.viewContainer)
                .setTextColorCenter(0xFF24AD9D.toInt())
                .build()

        // The back key does not cancel the picker, so closing goes through the two buttons.
        pickerView?.setKeyBackCancelable(false)
        pickerView?.show(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.btnCancel.id -> dismissAllowingStateLoss()
            viewBinding.btnConfirm.id -> {
                // This fires the selection callback, so the listener receives the time before the
                // dialog is dismissed.
                pickerView?.returnData()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun formatTime(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        // HH is the 24-hour field, so 2:05 pm becomes "14:05"; the date part is dropped.
        val format = SimpleDateFormat("HH:mm")
        return format.format(date)
    }

}
