/*
 * Shows one day of phone use and rest figures for the id taken from the intent, with a strip of
 * days and a date picker to change the day. Picking a day from the strip or the picker sets
 * curDate, moves the indicator and rewrites the header. It then asks AppViewModel for usage from
 * the start of that day to either its end or the time held in the date. onResume asks again for
 * the whole of curDate. The observer picks one of three layouts from status and hourly rows, then
 * fills the figures and the hourly list. sourceType controls the permission prompts and the
 * settings link, and hides the date group when it is 3.
 */
package com.valrevan.gps.module.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.bean.UseTime
import com.valrevan.gps.databinding.ActivityWorkAndRestBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.splash.PermissionManageActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.booleanToVisibility
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import com.umeng.analytics.MobclickAgent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class WorkAndRestActivity : BaseActivity<ActivityWorkAndRestBinding>() {
    /**
     * Read from intent key parameter_key2, default 0. Value 0 turns on the permission dialog, the
     * banner and the settings link; value 3 hides the date group.
     */
    private var sourceType = 0
    /**
     * Day now shown; starts as the current moment and changes only in selectDate and in the picker
     * callback.
     */
    private var curDate: Date = Date()
    /**
     * Dates that the indicator titles come from; a title's index is its position here, which
     * selectDate relies on when it calls onPageSelected.
     */
    private var monthDays: List<Date> = DateUtils.getRecentThirtyDays(TimeUtils.getNowDate())

    private val usageAdapter = UsageAdapter()
    /**
     * Null until initIndicator runs, so later refreshes use ?. and do nothing before that.
     */
    private var navigator: CommonNavigator? = null
    /**
     * Sent with every usage request; stays null if the intent lacks parameter_key1.
     */
    var targetId: String? = null

    private val viewModel by viewModels<AppViewModel>()

    /**
     * initIntent must run before initView, because initView reads sourceType for the date group
     * and the permission dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        updateDateHeader()
        observeViewModel()
        initIndicator()
    }

    /**
     * Runs on every return to this screen, for example from the permission or settings screens, so
     * the data and the banner are refreshed. It always asks for the whole of curDate, converted to
     * UTC.
     */
    override fun onResume() {
        super.onResume()
        val start = DateUtils.convertLocalToUtcDateTime(AppHelper.formatStartOfDay(curDate))
        val end = DateUtils.convertLocalToUtcDateTime(AppHelper.formatEndOfDay(curDate))
        viewModel.submitUsage(start, end, targetId)

        if (sourceType == 0) {
            // Recomputed on each resume, so granting the permission elsewhere hides the banner on
            // return.
            viewBinding.tvPermission.visibility = (!AppHelper.hasFullLocationPermission()).booleanToVisibility()
        }
    }

    private fun initIntent() {
        // With no intent the defaults stay: targetId null and sourceType 0.
        if (intent == null) return
        targetId = intent.getStringExtra("parameter_key1")
        sourceType = intent.getIntExtra("parameter_key2", 0)
    }

    private fun initIndicator() {
        navigator = CommonNavigator(this).apply {
            setSkimOver(true)
            setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int = monthDays.size
                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                    setColors(ColorUtils.getColor(R.color.theme_color))
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        text = AppHelper.formatDayLabel(monthDays[index])
                        setNormalColor(ColorUtils.getColor(R.color.lowBlack))
                        setSelectedColor(ColorUtils.getColor(R.color.theme_color))
                        // The click reads monthDays when it happens, not when the title was built,
                        // so after the picker replaces the list the index maps into the new list.
                        setOnClickListener { selectDate(monthDays[index]) }
                    }
                }
            })
        }
        viewBinding.viewIndicator.setNavigator(navigator)
    }

    private fun initView() {
        viewBinding.rvUsePhoneRecord.adapter = usageAdapter
        viewBinding.rvUsePhoneRecord.layoutManager = LinearLayoutManager(this)

        viewBinding.tvMoreDate.setOnClickListener { showDatePicker() }
        // Opens the principle page with token parameters added to the URL.
        viewBinding.viewNavigation.setonViewCallBack { _, _ ->
            WebActivity.startActivity(AppHelper.appendTokenParams(ConstantUrl.principleUrl), true)
        }
        viewBinding.tvRestSetting.setOnClickListener {
            ContainerActivity.start(this, WorkRestSettingFragment::class.java.name)
        }

        val viewIndicator: MagicIndicator = viewBinding.viewIndicator
        // When sourceType is 3 the date header and picker are hidden, so curDate stays on the
        // current day.
        if (sourceType == 3) viewBinding.groupDate.visibility = View.GONE

        viewBinding.tvGoToOpen.setOnClickListener {
            ContainerActivity.start(this, WorkRestSettingFragment::class.java.name)
        }
        viewBinding.tvPermission.setOnClickListener { onPermissionClick() }

        // Shown once per creation for sourceType 0 without full location permission. Only the
        // go-to-authorize choice has an action here: it opens the permission screen and logs a
        // click.
        if (sourceType == 0 && !AppHelper.hasFullLocationPermission()) {
            val authorize = StringUtils.getString(R.string.to_authorize)
            DeviceActionUtils.showMessageDialog(
                this,
                "",
                authorize,
                StringUtils.getString(R.string.refuse),
                StringUtils.getString(R.string.go_to_aut)
            ) {
                PermissionManageActivity.start(this, true)
                AnalyticsEvents.trackClick("DailyRoutine_Me_AuthorizationPopup_GoToAuthorization_Button_Click")
            }
        }
    }

    private fun observeViewModel() {
        // getOrNull drops failed results, so on an error the screen keeps whatever it showed
        // before.
        viewModel.usePhoneTime.observe(this) { result ->
            result.getOrNull()?.let { data ->
                val list = data.hourlyUsage
                viewBinding.apply {
                    // status 1 with rows shows the chart. Any other non-zero status, including
                    // status 1 with an empty or null list, shows the no-data text. Status 0 shows
                    // the activation hint, plus the go-to-open link only for sourceType 0.
                    if (data.status == 1 && list != null && list.isNotEmpty()) {
                        llOpenSleep.visibility = View.VISIBLE
                        ivNoData.visibility = View.GONE
                        tvGoToOpen.visibility = View.GONE
                        tvDataHint.visibility = View.GONE
                        if (sourceType == 0) {
                            tvRestSetting.visibility = View.VISIBLE
                        } else {
                            tvRestSetting.visibility = View.GONE
                        }
                    } else if (data.status != 0) {
                        llOpenSleep.visibility = View.GONE
                        ivNoData.visibility = View.VISIBLE
                        tvDataHint.visibility = View.VISIBLE
                        tvDataHint.text = StringUtils.getString(R.string.siri_no_data)
                        tvGoToOpen.visibility = View.GONE
                        if (sourceType == 0) {
                            tvRestSetting.visibility = View.VISIBLE
                        } else {
                            tvRestSetting.visibility = View.GONE
                        }
                    } else {
                        llOpenSleep.visibility = View.GONE
                        ivNoData.visibility = View.VISIBLE
                        tvDataHint.visibility = View.VISIBLE
                        tvDataHint.text = StringUtils.getString(
                            if (sourceType == 0) R.string.activate_open_hint else R.string.activate_open_hint_device
                        )
                        if (sourceType == 0) {
                            tvRestSetting.visibility = View.GONE
                            tvGoToOpen.visibility = View.VISIBLE
                        } else {
                            tvGoToOpen.visibility = View.GONE
                            tvRestSetting.visibility = View.GONE
                        }
                    }

                    // The figures and rows change only when hourlyUsage is non-null; with a null
                    // list the views keep the previous day's values.
                    if (list != null) {
                        // Flag 1 adds the icon, enables the view and lets a click explain it. Any
                        // other value removes the icon and disables the view, so the listener set
                        // earlier no longer fires on tap.
                        if (data.abnormalOvernightDisplay == 1) {
                            tvStayTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.icon_no_data), null)
                            tvStayTime.isEnabled = true
                            tvStayTime.setOnClickListener { v -> showStayTimeNotice(v) }
                            AnalyticsEvents.trackClick("NightOwl_Abnormal_Icon_Show")
                        } else {
                            tvStayTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            tvStayTime.isEnabled = false
                        }

                        if (data.abnormalWakeUpDisplay == 1) {
                            tvSleepTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.icon_no_data), null)
                            tvSleepTime.isEnabled = true
                            tvSleepTime.setOnClickListener { v -> showSleepTimeNotice(v) }
                            AnalyticsEvents.trackClick("Sleep_Abnormal_Icon_Show")
                        } else {
                            tvSleepTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            tvSleepTime.isEnabled = false
                        }

                        val wakeUpTime = data.wakeUpTime
                        // Both null and 0 mean no wake-up time and show "-".
                        if (wakeUpTime != null && wakeUpTime != 0L) tvWakeTime.text = "${DateUtils.formatTime(wakeUpTime)}"
                        else tvWakeTime.text = "-"
                        // A null sleepDuration shows "-"; any other value is cut to Int seconds
                        // and shown in hours.
                        var hasData = false
                        val sleepDuration = data.sleepDuration
                        if (sleepDuration != null) {
                            hasData = true
                            tvSleepTime.text = formatDuration(sleepDuration.toInt())
                        }
                        if (!hasData) tvSleepTime.text = "-"

                        // Null overnight or usage totals count as 0 seconds and show as "0" plus
                        // the hour suffix.
                        tvStayTime.text = formatDuration(data.overnightDuration ?: 0)
                        tvUsePhoneTime.text = formatDuration(data.phoneUsageTotal ?: 0)
                        usageAdapter.setList(list)
                    }
                }
            }
        }
    }

    private fun showStayTimeNotice(v: View) {
        // Logs the icon click before showing an explanation dialog that only needs confirming.
        MobclickAgent.onEvent(this, "Schedule_Habit_Nightowl_Abnormal_Icon_Click")
        val title = StringUtils.getString(R.string.stay_up_late)
        val confirm = StringUtils.getString(R.string.confirm)
        val detail = StringUtils.getString(R.string.stay_up_late_notice_hint)
        DeviceActionUtils.showMessageDialog(this, title, confirm, null, detail, cancelListener = null) { }
    }

    private fun showSleepTimeNotice(v: View) {
        MobclickAgent.onEvent(this, "Schedule_Habit_Sleep_Abnormal_Icon_Click")
        val title = StringUtils.getString(R.string.used_phone_to_sleep)
        val confirm = StringUtils.getString(R.string.confirm)
        val detail = StringUtils.getString(R.string.used_phone_to_sleep_notice_hint)
        DeviceActionUtils.showMessageDialog(this, title, confirm, null, detail, true, null) { }
    }

    /**
     * Takes local time strings and converts both ends to UTC before the view model gets them.
     */
    fun loadUsage(startTime: String, endTime: String) =
        viewModel.submitUsage(
            DateUtils.convertLocalToUtcDateTime(startTime),
            DateUtils.convertLocalToUtcDateTime(endTime),
            targetId
        )

    private fun selectDate(date: Date) {
        // Days are compared as yy-MM-dd text, so the time of day is ignored. A date not in
        // monthDays changes nothing and loads nothing.
        for (i in monthDays.indices) {
            val dataDate = TimeUtils.date2String(date, "yy-MM-dd")
            val sourceDate = TimeUtils.date2String(monthDays[i], "yy-MM-dd")
            if (dataDate == sourceDate) {
                curDate = date
                // Moves the highlight directly, because no ViewPager drives this indicator.
                viewBinding.viewIndicator.onPageSelected(i)
                navigator?.notifyDataSetChanged()
                updateDateHeader()
                showDateRange(curDate)
                break
            }
        }
    }

    fun showDateRange(date: Date) {
        val start = AppHelper.formatStartOfDay(date)
        // 今天只查询到当前时刻
        val end = if (isToday(date)) {
            // The end is the clock time held in date itself, formatted as yyyy-MM-dd HH:mm:ss.
            formatDateTime(date)
        } else {
            AppHelper.formatEndOfDay(date)
        }
        loadUsage(start, end)
    }

    private fun formatDateTime(date: Date): String {
        // Locale.US keeps digits and separators in ASCII whatever the device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return sdf.format(date)
    }

    fun updateDateHeader() {
        // Header reads as year/month/day, a space, then the weekday name from AppHelper.
        val format: DateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        viewBinding.includeHeader.tvDate.text = String.format(
            "%s %s",
            format.format(curDate),
            AppHelper.getWeekdayName(curDate)
        )
    }

    // 秒数转为小时，保留一位小数
    fun formatDuration(seconds: Int): String {
        // Rounds to tenths: 5400 s gives 15/10 = 1.5. 3599 s gives 9.997, rounded to 10, so 1.0.
        // 100 s rounds to 0.0 and prints as "0" with no decimals. String.format uses the default
        // locale, so the separator may be a comma.
        val rounded = (seconds / 3600.0 * 10).roundToInt() / 10.0
        return if (rounded == 0.0) "0${getString(R.string.hour_new)}"
        else "${String.Companion.format("%.1f", rounded)}${getString(R.string.hour_new)}"
    }

    /**
     * One row per hourly entry: the hour label, or empty if null, and its minutes, or 0, through a
     * formatted string resource.
     */
    private inner class UsageAdapter :
        BaseQuickAdapter<UseTime, BaseViewHolder>(R.layout.item_day_use_phone_info) {
        override fun convert(holder: BaseViewHolder, item: UseTime) {
            holder.setText(R.id.tv_use_time, item.hour ?: "")
            holder.setText(
                R.id.tv_use_phone_time,
                StringUtils.getString(R.string.min_of_use_phone_time, item.usageMinutes ?: 0)
            )
        }
    }

    /**
     * Compares year, month and day in the default time zone. Adding 1 to both months does not
     * change the result.
     */
    private fun isToday(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.time = Date()
        return year == calendar.get(Calendar.YEAR) &&
                month == calendar.get(Calendar.MONTH) + 1 &&
                day == calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun showDatePicker() {
        // The list is rebuilt around the picked date and the navigator refreshed before
        // selectDate, so the date is found in the new list and highlighted. showNow adds the
        // dialog at once rather than queuing it.
        TripDateDialog.newInstance(curDate, object : TripDateDialog.DateSelectListener {
            override fun onDateSelected(calendar: com.haibin.calendarview.Calendar) {
                curDate = Date(calendar.timeInMillis)
                monthDays = DateUtils.getRecentThirtyDays(curDate)
                navigator?.notifyDataSetChanged()
                selectDate(curDate)
            }
        }
        ).showNow(supportFragmentManager, "SelectDateDialog")
    }

    /**
     * Same permission screen as the dialog on create, but logged as a banner click.
     */
    private fun onPermissionClick() {
        PermissionManageActivity.start(this, true)
        AnalyticsEvents.trackClick("DailyRoutine_Me_ReminderBanner_Click")
    }
}
