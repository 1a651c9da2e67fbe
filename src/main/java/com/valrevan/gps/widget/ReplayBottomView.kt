/*
 * Bottom bar for track replay that picks a time range and starts playback. The range is held as
 * local "yyyy-MM-dd HH:mm:ss" strings in startTime and endTime, set by the today, yesterday and
 * this-week buttons or by setTimeRange, while the two text views show it to the minute. The play
 * button first offers the local range to an optional listener and otherwise opens
 * ReplayDetailActivity with both ends converted to UTC. trackUsedDay decides which range buttons
 * are shown and whether the week range is allowed.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.valrevan.gps.R
import com.valrevan.gps.databinding.ViewBottomReplayBinding
import com.valrevan.gps.module.replay.DateActivity
import com.valrevan.gps.module.replay.ReplayDetailActivity
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils

/**
 * Registers itself as the click listener of all five buttons and dispatches by view id in onClick.
 */
class ReplayBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    private lateinit var binding: ViewBottomReplayBinding

    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * Days of track history available; the default of 3 shows the week and custom buttons but
     * makes the week button only show a toast.
     */
    private var trackUsedDay: Int = 3

    /**
     * Gets the local start and end strings; returning true skips the UTC conversion and the
     * activity launch.
     */
    private var playListener: ((String, String) -> Boolean)? = null

    init {
        binding = ViewBottomReplayBinding.inflate(LayoutInflater.from(context), this, true)
        startTime = ""
        endTime = ""
        trackUsedDay = 3
        binding.btnPlay.setOnClickListener(this)
        binding.btnToday.setOnClickListener(this)
        binding.btnYesterday.setOnClickListener(this)
        binding.btnThisWeek.setOnClickListener(this)
        binding.btnCustom.setOnClickListener(this)
        // Must come after the listeners are set, so the initial range and selection are today's.
        binding.btnToday.performClick()
    }

    /**
     * Index 1 gives the play button; any other value gives the date view.
     */
    fun getPlayOrDateView(index: Int): View = if (index == 1) binding.btnPlay else binding.viewDate

    fun setTrackUsedDay(days: Int) {
        trackUsedDay = days
        // Two days or fewer hide the week and custom buttons; INVISIBLE keeps their space in the
        // layout.
        if (days > 2) {
            binding.btnThisWeek.visibility = View.VISIBLE
            binding.btnCustom.visibility = View.VISIBLE
        } else {
            binding.btnThisWeek.visibility = View.INVISIBLE
            binding.btnCustom.visibility = View.INVISIBLE
        }
    }

    fun setTimeRange(sTime: String, eTime: String) {
        LogUtils.d("$sTime;$eTime")
        startTime = sTime
        endTime = eTime
        // Each string is parsed with the minute pattern and reformatted with a zero offset, so the
        // label shows minute precision while the stored value keeps its seconds.
        binding.tvStart.setText(TimeUtils.getString(sTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"), 0, 1))
        binding.tvEnd.setText(TimeUtils.getString(eTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"), 0, 1))
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            binding.btnPlay.id -> {
                // 如果有外部监听，先递交；返回 true 则已处理
                if (playListener?.invoke(startTime, endTime) == true) return
                val uStartTime = DateUtils.convertLocalToUtcDateTime(startTime)
                val uEndTime = DateUtils.convertLocalToUtcDateTime(endTime)
                ReplayDetailActivity.start(context, uStartTime, uEndTime)
            }
            binding.btnToday.id -> {
                binding.btnToday.setSelected(true)
                binding.btnYesterday.setSelected(false)
                binding.btnThisWeek.setSelected(false)
                binding.btnCustom.setSelected(false)
                // Digits and colons are not pattern letters, so they print verbatim and pin the
                // times to the start and end of the day.
                startTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00:00"))
                endTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59:59"))
                binding.tvStart.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00"))
                binding.tvEnd.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59"))
            }

            binding.btnYesterday.id -> {
                binding.btnToday.setSelected(false)
                binding.btnYesterday.setSelected(true)
                binding.btnThisWeek.setSelected(false)
                binding.btnCustom.setSelected(false)
                // One day-long unit back from now gives yesterday's date, formatted with the same
                // fixed times.
                startTime = TimeUtils.getStringByNow(-1, TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00:00"), 86400000)
                endTime = TimeUtils.getStringByNow(-1, TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59:59"), 86400000)
                binding.tvStart.text = TimeUtils.getStringByNow(-1, TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00"), 86400000)
                binding.tvEnd.text = TimeUtils.getStringByNow(-1, TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59"), 86400000)
            }

            binding.btnThisWeek.id -> {
                // The week range needs more than seven days of history: with 7 the toast shows and
                // the selection stays, with 8 the week is selected.
                if (trackUsedDay <= 7) {
                    AppHelper.showToast(
                        StringUtils.getString(R.string.dateselect, trackUsedDay)
                    )
                    return
                }
                binding.btnToday.setSelected(false)
                binding.btnYesterday.setSelected(false)
                binding.btnThisWeek.setSelected(true)
                binding.btnCustom.setSelected(false)
                startTime =
                    TimeUtils.date2String(DateUtils.getStartOfWeek(), "yyyy-MM-dd 00:00:00")
                endTime =
                    TimeUtils.date2String(DateUtils.getWeekEndDate(), "yyyy-MM-dd 23:59:59")
                binding.tvStart.text =
                    TimeUtils.date2String(DateUtils.getStartOfWeek(), "yyyy-MM-dd 00:00")
                binding.tvEnd.text =
                    TimeUtils.date2String(DateUtils.getWeekEndDate(), "yyyy-MM-dd 23:59")
            }

            binding.btnCustom.id -> {
                binding.btnToday.setSelected(false)
                binding.btnYesterday.setSelected(false)
                binding.btnThisWeek.setSelected(false)
                binding.btnCustom.setSelected(true)


                // The range itself is not changed here; DateActivity receives the current range
                // and the day limit.
                DateActivity.start(startTime, endTime, trackUsedDay)
            }
        }
    }

    // 注入播放按钮点击监听器；返回 true 表示已处理，将不再执行默认分支
    fun setOnPlayListener(listener: ((String, String) -> Boolean)?) {
        this.playListener = listener
    }
}
