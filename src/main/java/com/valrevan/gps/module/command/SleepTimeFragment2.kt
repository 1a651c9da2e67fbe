/*
 * Lets the user pick a sleep window on four wheel pickers (start hour and minute, end hour and
 * minute) and sends it as a "jyms" command. On resume it queries the last "jyms," command, parses
 * the stored value with TimeSlotParser, and reflects the enabled state and times in the switch,
 * the Confirm button, the overlay and the wheels. Switching off is sent by SleepSwitchListener as
 * "jyms,0". Confirm sends "jyms,1,start,end", and a success status closes the page and posts an
 * event.
 */
package com.valrevan.gps.module.command

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.apkfuns.logutils.LogUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentSleepBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.TimeSlotParser
import com.valrevan.gps.util.booleanToVisibility

class SleepTimeFragment2 : CommandListFragment2<FragmentSleepBinding>() {
    
    /** 0~23 进制 */
    private val hours = (0..23).map { String.format("%02d", it) }
    /** 0~59 进制 */
    private val minutes = (0..59).map { String.format("%02d", it) }

    /**
     * There is no command list on this page. The base class's setupRecyclerView hook is reused
     * below to configure the pickers instead.
     */
    override fun getRecyclerView(): RecyclerView? = null
    
    override fun getCommands(): List<Command> = mutableListOf()
    
    override fun bindItemClick() {
        super.bindItemClick()
        viewBinding.run {
            ivBack.setOnClickListener { onBackClick(it) }
            // The listener receives both the binding and this fragment so it can update the views
            // and call sendCommand itself.
            switchTime.setOnStateChangedListener(SleepSwitchListener(this, this@SleepTimeFragment2))
            btnConfirm.setOnClickListener { onConfirmClick(this, it) }
        }
    }

    /**
     * All four wheels start at index 0, which is "00". A divider color of 0 is a fully transparent
     * color int.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        viewBinding.apply {
            hourStart.apply {
                setTextSize(20f)
                setItemsVisibleCount(3)
                setDividerColor(0)
                currentItem = 0
                adapter = ArrayWheelAdapter(hours)
            }
            minStart.apply {
                setTextSize(20f)
                setItemsVisibleCount(3)
                setDividerColor(0)
                currentItem = 0
                adapter = ArrayWheelAdapter(minutes)
            }
            hourEnd.apply {
                setTextSize(20f)
                setItemsVisibleCount(3)
                setDividerColor(0)
                currentItem = 0
                adapter = ArrayWheelAdapter(hours)
            }
            minEnd.apply {
                setTextSize(20f)
                setItemsVisibleCount(3)
                setDividerColor(0)
                currentItem = 0
                adapter = ArrayWheelAdapter(minutes)
            }
            
            // Builds a two-line title in which the second tip line is gray and 12dp.
            SpanUtils.with(tvTitle)
                    .append(StringUtils.getString(R.string.sleep_time_tip1))
                    .append("\n")
                    .append(StringUtils.getString(R.string.sleep_time_tip2))
                    .setForegroundColor(ColorUtils.getColor(R.color.gray))
                    .setFontSize(SizeUtils.dp2px(12f))
                    .create()
        }
    }
    
    override fun onCommandResult(commandResult: CommandResult) {
        super.onCommandResult(commandResult)
        // This key must stay identical to the one queried in onPageResumed, or results will never
        // match.
        if (commandResult.searchValue == JSON.toJSONString(mutableListOf("jyms,"))) {
            try {
                // A null parse exits quietly, while an IllegalArgumentException is caught and
                // logged below. In both cases the UI stays as it was.
                val timeSlot = TimeSlotParser.parseTimeSlot(commandResult.orderValue) ?: return
                LogUtils.d(timeSlot.toString())
                viewBinding.run {
                    switchTime.isOpened = timeSlot.isEnabled
                    btnConfirm.isEnabled = timeSlot.isEnabled
                    viewSwitchEnable.visibility = booleanToVisibility(!timeSlot.isEnabled)
                    if (timeSlot.isEnabled) {
                        // The parsed strings are looked up in the zero-padded lists, so "08"
                        // selects index 8. The wheels are moved only when the slot is enabled, so
                        // a disabled result leaves their previous positions.
                        hourStart.currentItem = hours.indexOf(timeSlot.start.hour)
                        minStart.currentItem = minutes.indexOf(timeSlot.start.minute)
                        hourEnd.currentItem = hours.indexOf(timeSlot.end.hour)
                        minEnd.currentItem = minutes.indexOf(timeSlot.end.minute)
                    }
                }
            } catch (e: IllegalArgumentException) {
                LogUtils.d(e.message)
            }
        }
    }
    
    override fun onPageResumed() {
        super.onPageResumed()
        viewModel.queryLastCommand(JSON.toJSONString(mutableListOf("jyms,")))
    }
    
    /**
     * Any status other than 4 is ignored, so the page stays open. The activity is finished before
     * the event is posted.
     */
    private fun onSendResult(status: Int) {
        // 4: the command was sent successfully
        if (status == 4) {
            mActivity.finish()
            XEventBus.post("event_send_success")
        }
    }
    
    private fun onConfirmClick(binding: FragmentSleepBinding, view: View) {
        val hoursStart = binding.hourStart.currentItem
        val minuteStart = binding.minStart.currentItem
        // Wheel indexes equal hour and minute values, so 22 and 30 give "2230".
        val start = "%s%s".format(hours[hoursStart], minutes[minuteStart])
        
        val hoursEnd = binding.hourEnd.currentItem
        val minuteEnd = binding.minEnd.currentItem
        
        val end = "%s%s".format(hours[hoursEnd], minutes[minuteEnd])
        // Only identical start and end times are rejected. End may come earlier than start, as in
        // a window that crosses midnight.
        if (start == end) {
            AppHelper.showToast(StringUtils.getString(R.string.sleep_time_tip3))
            return
        }
        
        // Example: start 22:30 and end 06:00 give "jyms,1,2230,0600".
        val value = "jyms,1,%s,%s".format(start, end)
        sendCommand(value) { onSendResult(it) }
    }
    
    private fun onBackClick(view: View) {
        activity?.finish()
    }
}
