/*
 * Shows one pet's health for a single day. It loads the pet profile for a device, then that day's
 * health record, and draws sleep, active and calm times as styled text spans plus a 12-hour
 * progress ring. Control runs from onViewCreated to loadPetInfo. The view model's petInfoResult
 * either sends the user to PetHealthSetupActivity or reaches applyPetInfo, which calls
 * loadDayData, and petHealthyResult then ends in applyHealthyBean. The fields isDaytime and
 * activityType choose which half of the day and which of the three categories is highlighted, and
 * redraws reuse the cached health and petHealthyBean rather than fetching again.
 */
package com.valrevan.gps.module.pet.health

import android.app.Activity
import com.valrevan.gps.util.DeviceActionUtils
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.Health
import com.valrevan.gps.bean.PetHealthyBean
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.constant.ActivityType
import com.valrevan.gps.databinding.FragmentHealthyDataBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.AppHelper.splitHoursMinutes
import java.util.Calendar

class PetHealthFragment : BaseFragment<FragmentHealthyDataBinding>(), View.OnClickListener {
    companion object {
        /**
         * These unit labels and colors are resolved once, when the companion is initialised, and
         * are reused by every span builder below.
         */
        private val HOUR_UNIT = StringUtils.getString(R.string.Hour)
        private val MINUTE_UNIT = StringUtils.getString(R.string.minute)
        private val ACTIVE_COLOR = ColorUtils.getColor(R.color.blue_color_1d87cc)
        private val INACTIVE_COLOR = ColorUtils.getColor(R.color.green_color_A0CBF0)

        @JvmStatic
        fun newInstance(device: Device?): PetHealthFragment = PetHealthFragment().apply {
            arguments = Bundle().apply {
                putString("parameter_key0", GsonUtils.toJson(device))
            }
        }
    }

    /**
     * Its petInfoResult and petHealthyResult LiveData are the only paths through which load
     * results reach this fragment.
     */
    private val viewModel: AppViewModel by viewModels()
    private var petHealthyBean: PetHealthyBean? = null
    /**
     * This is the day or night half of petHealthyBean currently on screen. updateProgress reads
     * this field instead of taking a parameter, so it must be set before updateProgress runs.
     */
    private var health: Health? = null
    /**
     * The date chosen in the strip or in the dialog. When it is set, loadDayData uses it in
     * preference to year, month and day.
     */
    private var selectedDate: com.haibin.calendarview.Calendar? = null
    private var device: Device? = null
    private var petInfo: PetInfo? = null
    /**
     * Holds whichever load ran last, loadPetInfo or loadDayData, so the retry button repeats that
     * same request.
     */
    private var retryAction: (() -> Unit)? = null
    private var isDaytime = true
    private var calendar: Calendar = Calendar.getInstance()
    private var year = calendar.get(Calendar.YEAR)
    /**
     * Calendar.MONTH counts from zero, so 1 is added to match the one-based month used in the
     * query date text.
     */
    private var month = calendar.get(Calendar.MONTH) + 1
    private var day = calendar.get(Calendar.DAY_OF_MONTH)
    private var activityType: ActivityType = ActivityType.ACTIVE

    /**
     * On RESULT_OK from the goal screen, the cached petInfo is applied again only to reload the
     * day's data. The profile itself is not fetched again.
     */
    private val containerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            applyPetInfo(petInfo)
        }
    }
    /**
     * This result comes back from the setup screen. On success, the profile it returns is applied.
     * On any other result code, the host activity is closed, so the screen is never shown without
     * a complete profile.
     */
    private val setupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            applyPetInfo(PetHealthSetupActivity.parsePetInfo(result.data))
        } else {
            mActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle leaves device null. Every later use of device goes through
        // safe calls, so the checks and lookups that depend on it simply fall through.
        arguments?.let {
            device = GsonUtils.fromJson(it.getString("parameter_key0"), Device::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header and listeners are wired and the observers registered before loadPetInfo
        // starts the first request.
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        bindListeners()
        observeViewModel()
        loadPetInfo()
    }

    private fun setupHeader() {
        // Switching between day and night only redraws from the cached petHealthyBean. No new
        // request is made.
        viewBinding.rgDayNight.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbDay -> {
                    isDaytime = true
                    applyDayNightTheme()
                }

                R.id.rbNight -> {
                    isDaytime = false
                    applyDayNightTheme()
                }
            }
        }
        // Type code 32 selects the dog avatar. Any other code, including the fallback 31 from
        // petTypeCode, shows the cat avatar.
        viewBinding.ivHead.setImageResource(if (petTypeCode() == 32) R.drawable.ic_pet_home_dog_avatar else R.drawable.ic_pet_home_cat_avatar)
        // The goal label is hidden for shared devices. onClick still guards the same case with a
        // dialog.
        viewBinding.tvGoal.visibility = if (device?.isOtherShareDevice() == true) View.GONE else View.VISIBLE
    }

    private fun bindListeners() {
        viewBinding.btnHealthRetry.setOnClickListener { retryAction?.invoke() }
        viewBinding.llSleep.setOnClickListener(this)
        viewBinding.llActive.setOnClickListener(this)
        viewBinding.llCalm.setOnClickListener(this)
        viewBinding.tvGoal.setOnClickListener(this)
        viewBinding.clActive.setOnClickListener(this)
        viewBinding.clSleep.setOnClickListener(this)
        // The selection is stored even when it is null, but only a non-null date triggers a
        // reload. Unlike onCalendarPicked, this callback leaves year, month and day unchanged.
        viewBinding.viewMotionCalender.setCalendarSelect { data, _ ->
            selectedDate = data
            if (data == null) {
                return@setCalendarSelect
            }
            loadDayData()
        }
    }

    private fun observeViewModel() {
        viewModel.petInfoResult.observe(viewLifecycleOwner) { result ->
            result.onFailure { showLoadError(it) }
            // isInfoIncomplete decides between the two branches. An incomplete profile stops the
            // spinner and hands over to the setup screen, whose result arrives in setupLauncher.
            result.onSuccess {
                if (isInfoIncomplete(it)) {
                    hideProgress()
                    setupLauncher.launch(PetHealthSetupActivity.createIntent(mActivity, resolveDeviceId()))
                } else {
                    applyPetInfo(it)
                }
            }
        }
        viewModel.petHealthyResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.onFailure { showLoadError(it) }
            result.onSuccess {
                viewBinding.viewLoadError.visibility = View.GONE
                applyHealthyBeanWithDefaults(it)
            }
        }
        // Events posted under "event_healthy_calendar" open the date picker dialog.
        XEventBus.observe(viewLifecycleOwner, "event_healthy_calendar") { showCalendarDialog() }
    }

    private fun applyHealthyBeanWithDefaults(bean: PetHealthyBean) {
        // The pet's activeTarget is passed to withDefaults. It is null while no profile has been
        // applied.
        applyHealthyBean(bean.withDefaults(petInfo?.activeTarget))
    }

    private fun applyPetInfo(info: PetInfo?) {
        petInfo = info
        // The profile's type is copied into device.carType. onClick reads carType, not
        // petTypeCode, when it chooses the dog or cat goal screen.
        info?.type?.let { device?.carType = it }
        viewBinding.ivHead.setImageResource(if (petTypeCode() == 32) R.drawable.ic_pet_home_dog_avatar else R.drawable.ic_pet_home_cat_avatar)
        // Every profile change, whether from the first load, the setup screen or the goal screen,
        // ends in a fresh day query.
        loadDayData()
    }

    private fun showCalendarDialog() {
        // The current selection is passed in so the dialog can open on it. Its callback reports
        // null when nothing was picked.
        EmotionCalendarDialog.newInstance(selectedDate) { pickedDate -> onCalendarPicked(pickedDate) }
            .showNow(childFragmentManager, "EmotionCalendarDialog")
    }

    private fun onCalendarPicked(pickedDate: com.haibin.calendarview.Calendar?) {
        // A picked date updates every date field, scrolls the strip to it and reloads. A null
        // result only clears the selection.
        if (pickedDate != null) {
            selectedDate = pickedDate
            year = pickedDate.year
            month = pickedDate.month
            day = pickedDate.day
            viewBinding.viewMotionCalender.scrollToDate(pickedDate)
            loadDayData()
        } else {
            selectedDate = null
        }
    }

    /**
     * The pet profile's type wins over the device's carType. 31 is used when neither is known.
     */
    private fun petTypeCode(): Int = petInfo?.type ?: device?.carType ?: 31

    private fun loadPetInfo() {
        // Assigning retryAction here means a failed profile load is retried as a profile load, not
        // as a day load.
        retryAction = { loadPetInfo() }
        viewBinding.viewLoadError.visibility = View.GONE
        showProgress()
        viewModel.loadPetInfo(resolveDeviceId())
    }

    private fun applyHealthyBean(data: PetHealthyBean) {
        petHealthyBean = data
        // also() caches the chosen half in health before updateProgress runs, because
        // updateProgress reads that field.
        updateHealthSummary(data.findHealthData(isDaytime).also { health = it })
        updateProgress()
        // This renders "activeTime/activeTarget" followed by the minute unit, with the unit drawn
        // at 14sp.
        SpanUtils.with(viewBinding.tvActiveNumber)
            .append("${data.activeTime}/${data.activeTarget} ")
            .append(MINUTE_UNIT)
            .setFontSize(14, true)
            .create()
        viewBinding.tvActiveHint.text = getString(R.string.completed_target_percent, data.getActivePercent().toString())
        // A null sleepTime is shown as 0. When splitHoursMinutes reports an hour part, a separate
        // hour line is added before the minutes.
        val sleepMinutes = data.sleepTime ?: 0
        val (hourText, minuteText, hasHour) = splitHoursMinutes(sleepMinutes)
        val sleepSpan = SpanUtils.with(viewBinding.tvSleepNumber)
        if (hasHour) {
            sleepSpan.append("$hourText ").setFontSize(32, true).appendLine().append(HOUR_UNIT).append(" ")
        }
        sleepSpan.append("$minuteText ").setFontSize(32, true).appendLine().append(MINUTE_UNIT).create()
        // peopleSleepTime is divided by 60 and shown with one decimal. For example, 450 becomes
        // "7.5", and null becomes "0.0".
        viewBinding.tvSleepHint.text = getString(R.string.pet_health_sleep_hint_format, String.format("%.1f", (data.peopleSleepTime ?: 0.0) / 60.0))
        // The recommended-sleep hint needs both an age and a non-blank recommendation. Otherwise
        // it is hidden and its text is cleared, so text from an earlier day cannot linger.
        val showRecommendedSleep = data.old != null && !data.recommendSleepTime.isNullOrBlank()
        viewBinding.tvSleepHint2.visibility = if (showRecommendedSleep) View.VISIBLE else View.GONE
        viewBinding.tvSleepHint2.text = if (showRecommendedSleep) {
            getString(R.string.pet_health_sleep_hint2_format, data.old.toString(), data.recommendSleepTime)
        } else {
            ""
        }
    }

    private fun loadDayData() {
        retryAction = { loadDayData() }
        viewBinding.viewLoadError.visibility = View.GONE
        // Without a selected date, the query uses the current year, month and day fields, which
        // are not zero-padded. For example, month 3 and day 7 appear as "3" and "7".
        val dateText = selectedDate?.let(::formatDate) ?: "$year-$month-$day"
        showProgress()
        // The query covers the whole day, from 00:00:00 to 23:59:59 of the same date text.
        viewModel.queryPetHealthData(resolveDeviceId(), "$dateText 00:00:00", "$dateText 23:59:59")
    }

    private fun updateHealthSummary(health: Health) {
        // A null sleep or calmness time is treated as 0 before it is split.
        val (sleepHour, sleepMin, hasSleepHour) = splitHoursMinutes(health.sleepTime ?: 0)
        // Despite their names, activeHour, activeMin and hasActiveHour come from calmnessTime and
        // only feed tvCalmTime. Active time itself is always shown in minutes.
        val (activeHour, activeMin, hasActiveHour) = splitHoursMinutes(health.calmnessTime ?: 0)
        // Only the highlighted category uses this color, ACTIVE_COLOR by day and INACTIVE_COLOR by
        // night. The other two categories use color_859EBA for their units.
        val activeTextColor = if (isDaytime) ACTIVE_COLOR else INACTIVE_COLOR
        // Each branch redraws all three text views. Only the styling changes with activityType,
        // while sleep and calm switch between hour-and-minute and minutes-only layouts depending
        // on the split.
        when (activityType) {
            ActivityType.SLEEP -> {
                val activeSpan = SpanUtils.with(viewBinding.tvActiveTime)
                    .append("${health.activeTime ?: 0} ")
                    .setFontSize(16, true)
                    .appendLine()
                activeSpan.append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA)).create()
                // When the sleep time has an hour part, it is drawn as two number-and-unit pairs.
                // Otherwise the raw minute count is drawn.
                if (hasSleepHour) {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("$sleepHour ").setForegroundColor(activeTextColor).setFontSize(16, true).appendLine().append(HOUR_UNIT).setFontSize(12, true).setForegroundColor(activeTextColor)
                        .append(" $sleepMin ").setForegroundColor(activeTextColor).setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(activeTextColor)
                        .create()
                } else {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("${health.sleepTime ?: 0} ")
                        .setForegroundColor(activeTextColor)
                        .setFontSize(16, true)
                        .appendLine()
                        .append(MINUTE_UNIT)
                        .setFontSize(12, true)
                        .setForegroundColor(activeTextColor)
                        .create()
                }
                if (hasActiveHour) {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("$activeHour ")
                        .setFontSize(16, true)
                        .appendLine()
                        .append(HOUR_UNIT)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .setFontSize(12, true)
                        .append(" $activeMin ")
                        .setFontSize(16, true)
                        .appendLine()
                        .append(MINUTE_UNIT)
                        .setFontSize(12, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                } else {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("${health.calmnessTime ?: 0} ")
                        .setFontSize(16, true)
                        .appendLine()
                        .append(MINUTE_UNIT)
                        .setFontSize(12, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                }
            }

            // In this branch, tvActiveTime takes the highlight color, while sleep and calm keep
            // color_859EBA on their units.
            ActivityType.ACTIVE -> {
                if (hasSleepHour) {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("$sleepHour ").setFontSize(16, true).appendLine().append(HOUR_UNIT).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA)).setFontSize(12, true)
                        .append(" $sleepMin ").setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                } else {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("${health.sleepTime ?: 0} ").setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                }
                SpanUtils.with(viewBinding.tvActiveTime)
                    .append("${health.activeTime ?: 0} ").setForegroundColor(activeTextColor).setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(activeTextColor)
                    .create()
                if (hasActiveHour) {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("$activeHour ").setFontSize(16, true).appendLine().append(HOUR_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .append(" $activeMin ").setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                } else {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("${health.calmnessTime ?: 0} ").setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                }
            }

            // In this branch, the calm text takes the highlight color, while the active and sleep
            // units use color_859EBA.
            ActivityType.CALM -> {
                SpanUtils.with(viewBinding.tvActiveTime)
                    .append("${health.activeTime ?: 0} ").setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                    .create()
                if (hasActiveHour) {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("$activeHour ").setForegroundColor(activeTextColor).setFontSize(16, true).appendLine().append(HOUR_UNIT).setFontSize(12, true).setForegroundColor(activeTextColor)
                        .append(" $activeMin ").setForegroundColor(activeTextColor).setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(activeTextColor)
                        .create()
                } else {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("${health.calmnessTime ?: 0} ").setForegroundColor(activeTextColor).setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(activeTextColor)
                        .create()
                }
                if (hasSleepHour) {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("$sleepHour ").setFontSize(16, true).appendLine().append(HOUR_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .append(" $sleepMin ").setFontSize(16, true).appendLine().append(MINUTE_UNIT).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                } else {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("${health.sleepTime ?: 0} ").setFontSize(16, true).appendLine().append(getString(R.string.minute)).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_859EBA))
                        .create()
                }
            }
        }
    }

    private fun updateProgress() {
        // Fraction of a 12-hour span
        val progress = when (activityType) {
            // Each minute count is converted to hours and then to a fraction of 12 hours. For
            // example, 90 minutes gives 90/60/12 = 0.125, which becomes 12 percent. A missing
            // health or time gives null.
            ActivityType.SLEEP -> health?.sleepTime?.toFloat()?.div(60)?.div(12)
            ActivityType.ACTIVE -> health?.activeTime?.toFloat()?.div(60)?.div(12)
            ActivityType.CALM -> health?.calmnessTime?.toFloat()?.div(60)?.div(12)
        }
        // This is the raw minute count for the same category. It is used only to detect a non-zero
        // value that rounds down to 0 percent.
        val selectedTime = when (activityType) {
            ActivityType.SLEEP -> health?.sleepTime
            ActivityType.ACTIVE -> health?.activeTime
            ActivityType.CALM -> health?.calmnessTime
        } ?: 0
        // A non-zero time always shows at least 1 percent
        val progressValue = if (selectedTime > 0 && (progress?.times(100))?.toInt() == 0) 1 else progress?.times(100)?.toInt() ?: 0
        viewBinding.viewTime.setProgress(progressValue)
    }

    private fun setActivityType(activityType: ActivityType) {
        // The new type is stored before the summary and progress are redrawn, because both read
        // activityType.
        this.activityType = activityType
        when (activityType) {
            ActivityType.SLEEP -> {
                // Every branch styles the chosen tab and resets the other two, so exactly one tab
                // looks selected.
                styleSelectedItem(viewBinding.llSleep, viewBinding.ivSleep, viewBinding.tvSleep, isDaytime, R.drawable.ic_pet_health_item_bg_sleep, R.drawable.ic_pet_health_item_bg_sleep_night)
                styleUnselectedItem(viewBinding.llActive, viewBinding.ivActive, viewBinding.tvActive)
                styleUnselectedItem(viewBinding.llCalm, viewBinding.ivCalm, viewBinding.tvCalm)
            }

            ActivityType.ACTIVE -> {
                styleSelectedItem(viewBinding.llActive, viewBinding.ivActive, viewBinding.tvActive, isDaytime, R.drawable.ic_pet_health_data_steps, R.drawable.ic_pet_health_steps_night)
                styleUnselectedItem(viewBinding.llSleep, viewBinding.ivSleep, viewBinding.tvSleep)
                styleUnselectedItem(viewBinding.llCalm, viewBinding.ivCalm, viewBinding.tvCalm)
            }

            ActivityType.CALM -> {
                styleSelectedItem(viewBinding.llCalm, viewBinding.ivCalm, viewBinding.tvCalm, isDaytime, R.drawable.ic_pet_health_data_calm, R.drawable.ic_pet_health_calm_night)
                styleUnselectedItem(viewBinding.llSleep, viewBinding.ivSleep, viewBinding.tvSleep)
                styleUnselectedItem(viewBinding.llActive, viewBinding.ivActive, viewBinding.tvActive)
            }
        }
        // Before any day data has arrived, an empty Health() is passed, so every time shows as 0.
        updateHealthSummary(health ?: Health())
        updateProgress()
    }

    private fun styleSelectedItem(llView: View, ivView: ImageView, tvView: TextView, isDaytime: Boolean, daytimeIcon: Int, nightIcon: Int) {
        // The background, icon and text color follow isDaytime, and bold text marks the item as
        // selected.
        llView.setBackgroundResource(if (isDaytime) R.drawable.bg_pet_health_item else R.drawable.bg_pet_health_item_night)
        ivView.setImageResource(if (isDaytime) daytimeIcon else nightIcon)
        tvView.setTextColor(if (isDaytime) ACTIVE_COLOR else INACTIVE_COLOR)
        tvView.setTypeface(null, Typeface.BOLD)
    }

    private fun styleUnselectedItem(llView: View, ivView: ImageView, tvView: TextView) {
        llView.setBackgroundColor(Color.TRANSPARENT)
        ivView.setImageResource(
            when (llView.id) {
                viewBinding.llSleep.id -> R.drawable.ic_pet_health_data_sleep_un
                viewBinding.llActive.id -> R.drawable.ic_pet_health_data_step_un
                viewBinding.llCalm.id -> R.drawable.ic_pet_health_data_calm_un
                else -> 0
            },
        )
        tvView.setTextColor(ColorUtils.getColor(R.color.text_color_909198))
        tvView.setTypeface(null, Typeface.NORMAL)
    }

    private fun showLoadError(error: Throwable?) {
        hideProgress()
        // A null or blank error message is replaced by the generic retry text.
        viewBinding.tvLoadError.text = error?.message?.takeIf { it.isNotBlank() } ?: getString(R.string.slow_refresh_try_again)
        viewBinding.viewLoadError.visibility = View.VISIBLE
    }

    private fun applyDayNightTheme() {
        // The cached bean is searched again for the half that matches the new isDaytime, and the
        // result is stored in health. petHealthyBean may still be null here if no day data has
        // arrived.
        updateHealthSummary(petHealthyBean.findHealthData(isDaytime).also { health = it })
        updateProgress()
        // Only the container, the 12h label, the progress ring colors and the currently selected
        // tab are restyled. Unselected tabs look the same by day and night.
        if (isDaytime) {
            viewBinding.clData.setBackgroundResource(R.drawable.bg_health_data)
            viewBinding.tv12h.setTextColor(ACTIVE_COLOR)
            viewBinding.viewTime.setProgressColor(ACTIVE_COLOR)
            viewBinding.viewTime.setBackgroundPaintColor(ColorUtils.getColor(R.color.green_color_DDF7C2))
            when (activityType) {
                ActivityType.SLEEP -> {
                    viewBinding.llSleep.setBackgroundResource(R.drawable.bg_pet_health_item)
                    viewBinding.ivSleep.setImageResource(R.drawable.ic_pet_health_item_bg_sleep)
                    viewBinding.tvSleep.setTextColor(ACTIVE_COLOR)
                }

                ActivityType.ACTIVE -> {
                    viewBinding.llActive.setBackgroundResource(R.drawable.bg_pet_health_item)
                    viewBinding.ivActive.setImageResource(R.drawable.ic_pet_health_data_steps)
                    viewBinding.tvActive.setTextColor(ACTIVE_COLOR)
                }

                ActivityType.CALM -> {
                    viewBinding.llCalm.setBackgroundResource(R.drawable.bg_pet_health_item)
                    viewBinding.ivCalm.setImageResource(R.drawable.ic_pet_health_data_calm)
                    viewBinding.tvCalm.setTextColor(ACTIVE_COLOR)
                }
            }
        } else {
            viewBinding.clData.setBackgroundResource(R.drawable.bg_health_data_night)
            viewBinding.tv12h.setTextColor(INACTIVE_COLOR)
            viewBinding.viewTime.setProgressColor(INACTIVE_COLOR)
            viewBinding.viewTime.setBackgroundPaintColor(ColorUtils.getColor(R.color.green_color_92richer))
            when (activityType) {
                ActivityType.SLEEP -> {
                    viewBinding.llSleep.setBackgroundResource(R.drawable.bg_pet_health_item_night)
                    viewBinding.ivSleep.setImageResource(R.drawable.ic_pet_health_item_bg_sleep_night)
                    viewBinding.tvSleep.setTextColor(INACTIVE_COLOR)
                }

                ActivityType.ACTIVE -> {
                    viewBinding.llActive.setBackgroundResource(R.drawable.bg_pet_health_item_night)
                    viewBinding.ivActive.setImageResource(R.drawable.ic_pet_health_steps_night)
                    viewBinding.tvActive.setTextColor(INACTIVE_COLOR)
                }

                ActivityType.CALM -> {
                    viewBinding.llCalm.setBackgroundResource(R.drawable.bg_pet_health_item_night)
                    viewBinding.ivCalm.setImageResource(R.drawable.ic_pet_health_calm_night)
                    viewBinding.tvCalm.setTextColor(INACTIVE_COLOR)
                }
            }
        }
        updateProgress()
    }

    /**
     * Produces unpadded "year-month-day" text from the picker's Calendar, in the same shape as the
     * fallback in loadDayData.
     */
    private fun formatDate(calendar: com.haibin.calendarview.Calendar): String = "${calendar.year}-${calendar.month}-${calendar.day}"

    /**
     * The id is taken from the device first, then from the pet profile's carId, then from
     * AppStore.accountCarId. Each step is used only when the previous one is null or empty.
     */
    private fun resolveDeviceId(): String = device?.deviceId.orEmpty().ifEmpty {
        petInfo?.carId.orEmpty()
    }.ifEmpty {
        AppStore.accountCarId
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.llSleep.id -> setActivityType(ActivityType.SLEEP)
            viewBinding.llActive.id -> setActivityType(ActivityType.ACTIVE)
            viewBinding.llCalm.id -> setActivityType(ActivityType.CALM)
            viewBinding.tvGoal.id -> {
                // Shared devices get an informational dialog instead of the goal editor.
                if (device?.isOtherShareDevice() == true) {
                    AppHelper.showMessageDialog(
                        mActivity,
                        StringUtils.getString(R.string.warm_prompt_title),
                        StringUtils.getString(R.string.well),
                        "",
                        StringUtils.getString(R.string.warm_prompt_content),
                    )
                    return
                }
                // This check reads carType, which applyPetInfo may have overwritten with the
                // profile's type. 32 opens the dog goal screen, anything else the cat one.
                val name = (if (device?.carType == 32) PetTargetDogFragment::class.java else PetTargetCatFragment::class.java).name
                val bundle = Bundle().apply {
                    putString("parameter_key0", GsonUtils.toJson(device))
                }
                // Launching through containerLauncher means a RESULT_OK from the goal screen
                // reloads the day's data.
                ContainerActivity.start(mActivity, name, bundle, launcher = containerLauncher)
            }

            // The device action runs only inside ensureServiceActive's callback. -47 and -48 are
            // passed through to handleDeviceFunction unchanged.
            viewBinding.clActive.id -> DeviceActionUtils.ensureServiceActive(mActivity, device) {
                DeviceActionUtils.handleDeviceFunction(-47, device)
            }

            viewBinding.clSleep.id -> DeviceActionUtils.ensureServiceActive(mActivity, device) {
                DeviceActionUtils.handleDeviceFunction(-48, device)
            }
        }
    }

    override fun onDestroyView() {
        // The lambda is dropped so the retry button cannot call back into a fragment whose view is
        // gone, and the spinner is hidden before the view is torn down.
        retryAction = null
        hideProgress()
        super.onDestroyView()
    }
}
