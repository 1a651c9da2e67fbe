/*
 * Builds date-time pickers that can't go past now, and checks picked ranges. Each check* method
 * shows a toast and returns true when the range is invalid. buildDateRange does not reject a range
 * wider than 31 days; it clamps it to a 30-day window around the picked date.
 */
package com.valrevan.gps.util

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.valrevan.gps.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object TimePickerHelper {
    /**
     * date is the value just picked and timeLong is the other end; isStart says which end date is.
     * Returns null after a toast when the order is wrong, otherwise (start, end) strings.
     */
    fun buildDateRange(cxt: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? {
        val millis = date.time
        if (isStart) {
            // An end equal to the picked start also counts as invalid.
            if (checkEndAfterDate(cxt, date, timeLong)) return null
            if (isOutOfMonthRange(cxt, date, timeLong)) {
                val start = formatDateTime(millis)
                // Adds 29 days (2,505,600,000 ms). If the other end is 40 days away, the end
                // becomes that day at 23:59, so the range spans 30 calendar days.
                val endTime = millis + 29 * 24 * 60 * 60 * 1000L
                val end = "${formatDate(endTime)} 23:59"
                return start to end
            }
        } else {
            if (checkStartBeforeDate(cxt, date, timeLong)) return null
            if (isOutOfMonthRange(cxt, date, timeLong)) {
                // This mirrors the start case: the start moves back 29 days, to 00:00 of that day.
                val startTime = millis - 29 * 24 * 60 * 60 * 1000L
                val start = "${formatDate(startTime)} 00:00"
                val end = formatDateTime(millis)
                return start to end
            }
        }
        // The range is within 31 days, so both ends are formatted unchanged.
        return if (isStart) {
            formatDateTime(millis) to formatDateTime(timeLong)
        } else {
            formatDateTime(timeLong) to formatDateTime(millis)
        }
    }

    /**
     * The cancel, confirm and title labels come from the caller. Max and current time are both
     * now, so future times can't be picked.
     */
    fun createFullPicker(resources:Resources,cancelStringId:Int,sureStringId:Int,titleStringResourcesId:Int, listener:OnDateSetListener): TimePickerDialog {
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setCancelStringId(resources.getString(cancelStringId))
            .setSureStringId(resources.getString(sureStringId))
            .setTitleStringId(resources.getString(titleStringResourcesId))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(com.jzxiang.pickerview.R.color.timepicker_dialog_bg)
            .setType(com.jzxiang.pickerview.data.Type.ALL)
            .setWheelItemTextNormalColor(com.jzxiang.pickerview.R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.timepicker_default_selector_color)
            .setWheelItemTextSize(12)
            .build()

    }
    /**
     * Same as createFullPicker, but with fixed cancel and complete labels and the primary selector
     * colour.
     */
    fun createTitlePicker(resources:Resources,titleStringResourcesId:Int, listener:OnDateSetListener): TimePickerDialog {
        return TimePickerDialog.Builder()
            .setCallBack(listener)
            .setCancelStringId(resources.getString(com.stripe.android.payments.R.string.cancel))
            .setSureStringId(resources.getString(R.string.complete))
            .setTitleStringId(resources.getString(titleStringResourcesId))
            .setYearText(resources.getString(R.string.year))
            .setMonthText(resources.getString(R.string.month))
            .setDayText(resources.getString(R.string.day))
            .setHourText(resources.getString(R.string.hour))
            .setMinuteText(resources.getString(R.string.minute))
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(com.jzxiang.pickerview.R.color.timepicker_dialog_bg)
            .setType(com.jzxiang.pickerview.data.Type.ALL)
            .setWheelItemTextNormalColor(com.jzxiang.pickerview.R.color.timetimepicker_default_text_color)
            .setWheelItemTextSelectorColor(R.color.colorPrimary)
            .setWheelItemTextSize(12)
            .build()

    }


    /**
     * Makes a new formatter on each call, so no SimpleDateFormat is shared between threads.
     * Locale.US keeps ASCII digits, and the device's default time zone applies.
     */
    fun formatDateTime(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(time))

    fun formatDate(time: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))

    /**
     * Returns true only when all three checks pass. The first failing check shows its toast and
     * stops the rest, so at most one toast appears.
     */
    fun validateRange(cxt: Context, date: Date, startTimeLong: Long): Boolean {
        if (checkNotTooOld(cxt, date)) return false
        if (checkStartBeforeDate(cxt, date, startTimeLong)) return false
        if (checkWithinMonth(cxt, date, startTimeLong)) return false
        return true
    }



   /**
    * A start equal to date is also rejected.
    */
   fun checkStartBeforeDate(cxt: Context, date: Date, startTimeLong:Long): Boolean {
        if (startTimeLong-date.time >= 0) {
            Toast.makeText(cxt, cxt.resources.getString(R.string.error_enddate), Toast.LENGTH_LONG).show()
            return true
        }
        return false
    }

   fun checkNotTooOld(cxt: Context, date: Date): Boolean {
        // 180 days is 15,552,000,000 ms before now.
        if (System.currentTimeMillis() - date.time > 180 * 24 * 60 * 60 * 1000L) {
            Toast.makeText(cxt, cxt.resources.getString(R.string.tip_my_query_now), Toast.LENGTH_LONG).show()
            return true
        }
        return false
    }


   fun checkEndAfterDate(cxt: Context, date: Date, endTimeLong:Long): Boolean {
        // An end at or before date is rejected.
        if (endTimeLong-date.time <= 0) {
            Toast.makeText(cxt, cxt.resources.getString(R.string.tip_selected_time), Toast.LENGTH_LONG).show()
            return true
        }
        return false
    }


    fun checkWithinMonth(cxt: Context, date: Date, timeLong:Long): Boolean {
        // 31 days is 2,678,400,000 ms. abs makes this check work whichever end comes first.
        if (abs(timeLong-date.time)> 31 * 24 * 60 * 60 * 1000L) {

            Toast.makeText(cxt, cxt.resources.getString(R.string.failed_modify_timeruler) ,Toast.LENGTH_LONG).show()
            return true
        }
        return false
    }

   /**
    * The same 31-day test without a toast; buildDateRange uses it to clamp the range instead of
    * rejecting it.
    */
   fun isOutOfMonthRange(cxt: Context, date: Date, timeLong:Long): Boolean {
       return abs(timeLong-date.time)> 31 * 24 * 60 * 60 * 1000L
    }
}
