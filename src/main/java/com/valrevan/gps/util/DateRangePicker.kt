/*
 * Every member forwards unchanged to TimePickerHelper. The two picker builders both make the same
 * titled dialog, and the range methods, including the one in the nested Picker, all call
 * buildDateRange with their arguments as given.
 */
package com.valrevan.gps.util

import android.content.Context
import android.content.res.Resources
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.util.Date

/**
 * The statistics and message screens' range pickers: TimePickerHelper by the names they use.
 */
object DateRangePicker {
    fun createPicker(resources: Resources, titleRes: Int, listener: OnDateSetListener): TimePickerDialog =
        TimePickerHelper.createTitlePicker(resources, titleRes, listener)

    fun createTimePicker(resources: Resources, titleRes: Int, listener: OnDateSetListener): TimePickerDialog =
        TimePickerHelper.createTitlePicker(resources, titleRes, listener)

    /**
     * pickRange and selectRange are identical: the picked date, the other end in millis, and which
     * end was picked.
     */
    fun pickRange(context: Context, date: Date, otherEnd: Long, isStart: Boolean): Pair<String, String>? =
        TimePickerHelper.buildDateRange(context, date, otherEnd, isStart)

    fun selectRange(context: Context, date: Date, otherEnd: Long, isStart: Boolean): Pair<String, String>? =
        TimePickerHelper.buildDateRange(context, date, otherEnd, isStart)

    /**
     * Lets callers write DateRangePicker.Picker.pickRange; it gives the same result as the outer
     * pickRange.
     */
    object Picker {
        fun pickRange(context: Context, date: Date, otherEnd: Long, isStart: Boolean): Pair<String, String>? =
            TimePickerHelper.buildDateRange(context, date, otherEnd, isStart)
    }
}
