/*
 * Each member forwards unchanged to TimePickerHelper: one builds a titled picker dialog, and the
 * other three all call buildDateRange with the same arguments.
 */
package com.valrevan.gps.util

import android.content.Context
import android.content.res.Resources
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.util.Date

/**
 * TimePickerHelper by the names the statistics screens use.
 */
object DatePickerUtils {
    fun createTimePicker(resources: Resources, titleRes: Int, listener: OnDateSetListener): TimePickerDialog =
        TimePickerHelper.createTitlePicker(resources, titleRes, listener)

    /**
     * Takes the picked date, the other end in millis, and isStart telling which end was picked;
     * returns a text pair, or null.
     */
    fun checkTimeRange(context: Context, date: Date, otherEnd: Long, isStart: Boolean): Pair<String, String>? =
        TimePickerHelper.buildDateRange(context, date, otherEnd, isStart)

    fun buildTimeRange(context: Context, date: Date, otherEnd: Long, isStart: Boolean): Pair<String, String>? =
        TimePickerHelper.buildDateRange(context, date, otherEnd, isStart)

    fun getDateRange(context: Context, date: Date, otherEnd: Long, isStart: Boolean): Pair<String, String>? =
        TimePickerHelper.buildDateRange(context, date, otherEnd, isStart)
}
