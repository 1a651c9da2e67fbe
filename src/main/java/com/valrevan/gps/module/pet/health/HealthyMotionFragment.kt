/*
 * Drives a pet activity page that shows a header, progress toward a goal, a bar chart of
 * active-time distribution, the average active time, calories, a comparison view and a calendar
 * that marks days with activity. When the view is created it asks the view model for the pet
 * profile. An incomplete profile opens a setup activity, while a complete one goes through
 * applyPetInfo, which sets dataLoaded and requests mileage, activity data for endDate and health
 * data. LiveData observers receive the results, hide the progress indicator and fill the views.
 * Picking a date in the calendar view or the dialog rewrites endDate and reloads only the activity
 * data.
 */
package com.valrevan.gps.module.pet.health

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.haibin.calendarview.Calendar
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.databinding.FragmentHealthyMotionBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.loadDeviceImage

/**
 * Argument keys: the first holds the device as JSON, and the same key is reused when handing the
 * device to the goal-setting fragment; the second holds an int source type.
 */
private const val ARG_PARAMETER_KEY0 = "parameter_key0"
private const val ARG_SOURCE_TYPE = "parameter_key1"

class HealthyMotionFragment : BaseFragment<FragmentHealthyMotionBinding>() {

    /**
     * Parsed from the arguments, so it stays null when no arguments were given; applyPetInfo
     * overwrites its carType with the profile type.
     */
    private var device: Device? = null
    private var petInfo: PetInfo? = null
    /**
     * Last date picked in the calendar view, used as the dialog's initial selection; it is also
     * stored when the selection is null.
     */
    private var selectedCalendar: Calendar? = null
    /**
     * True only once a complete profile has been applied, and reset to false while setup is
     * running, so onResume never reloads data for an unfinished profile.
     */
    private var dataLoaded = false
    private val viewModel: AppViewModel by viewModels()
    /**
     * End date for activity queries; it starts as today and is replaced by formatDate whenever a
     * date is picked.
     */
    private var endDate = DateUtils.getCurrentDateString()
    /**
     * Stays -1 until the arguments are read; Bundle.getInt returns 0 when the key is absent.
     */
    private var sourceType: Int = -1

    /**
     * 宠物信息设置 Activity 结果处理
     */
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK == result.resultCode) {
                // Re-applies the profile already held, not the returned intent, so returning from
                // goal editing reloads every data set for the same pet.
                applyPetInfo(petInfo)
            }
        }

    /**
     * 宠物信息初始设置 Activity 结果处理
     */
    private val setupLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK == result.resultCode) {
                val killed = PetHealthSetupActivity.SetupIntentHelper.parsePetInfo(result.data)
                applyPetInfo(killed)
            } else {
                // Closes the host activity when setup is cancelled, since the page needs a
                // complete profile.
                mActivity.finish()
            }
        }

    /**
     * Falls back to AppStore.accountCarId when there is no device or its id is empty, so a device
     * with deviceId "" is queried under the account id.
     */
    private fun deviceIdOrDefault(): String {
        return (device?.deviceId ?: "").ifEmpty { AppStore.accountCarId }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            device = GsonUtils.fromJson(it.getString(ARG_PARAMETER_KEY0), Device::class.java)
            sourceType = it.getInt(ARG_SOURCE_TYPE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the profile is known, so the header uses the device's carType or the default
        // from getCarTypeOrDefault.
        refreshHeader()
        initListeners()
        observeViewModel()
        // Starts the load chain; the observers registered just above handle the result.
        fetchMotionStatus()
    }

    override fun onResume() {
        super.onResume()
        // 仅在已加载有效档案后刷新
        if (dataLoaded) {
            // Only health data is refreshed on resume; on the first resume dataLoaded is still
            // false, so it does not repeat the load that applyPetInfo makes.
            viewModel.loadHealthData(deviceIdOrDefault())
        }
    }

    /**
     * 加载最新动物档案
     */
    private fun fetchMotionStatus() {
        // The petInfoResult observer hides this indicator on failure or an incomplete profile;
        // otherwise it stays until the activity results arrive.
        showProgress()
        viewModel.loadPetInfo(deviceIdOrDefault())
    }

    /**
     * 应用宠物数据
     */
    private fun applyPetInfo(petInfo: PetInfo?) {
        var petInfoData = petInfo
        this.petInfo = petInfoData

        // Copies the profile type into the device so the settings click, which reads
        // device.carType, opens the matching editor; a null type leaves carType unchanged.
        petInfoData?.type?.also { device?.carType = it }

        dataLoaded = true
        refreshHeader()
        showProgress()
        requestData()

        viewModel.loadHealthData(deviceIdOrDefault())
    }

    private fun requestData() {
        // Mileage always covers the 365 days up to today, while activity data follows endDate,
        // which may be a date the user picked.
        val beforeYear = DateUtils.getDateStringDaysBefore(365)
        val today = DateUtils.getCurrentDateString()
        viewModel.queryMileage(deviceIdOrDefault(), beforeYear, today)
        viewModel.loadCarActivityData(deviceIdOrDefault(), endDate)
    }

    /**
     * Precedence is profile type, then device carType, then 31; with both null, 31 falls into the
     * non-32 branch and gets the cat gradient.
     */
    private fun getCarTypeOrDefault(): Int = petInfo?.type ?: device?.carType
    ?: 31

    private fun refreshHeader() {
        with(viewBinding) {
            device?.also {
                ivHeader.loadDeviceImage(it)
            }
            tvName.text = device?.nickName
            llBackGroup.setBackgroundResource(if (getCarTypeOrDefault() == 32) R.drawable.bg_dog_gradient else R.drawable.bg_cat_gradient)

            // 共享宠物的不支持看设置
            tvSetting.isVisible = !(device?.isOtherShareDevice == true && sourceType != 2)
        }
        // Runs on every header refresh and re-applies the same fixed chart options.
        initChart()
    }

    fun initChart() {
        viewBinding.barChart.apply {
            setNoDataText(getString(R.string.chart_no_data_text))
            description.isEnabled = false
            legend.isEnabled = false
            setBackgroundColor(Color.TRANSPARENT)
            xAxis.setDrawGridLines(false)
            isDragYEnabled = false // 禁止上下拖拽
            isDragXEnabled = false // 禁止左右拖拽
            isScaleXEnabled = false // 禁止横向缩放
            isScaleYEnabled = false // 禁止纵向缩放
        }
    }

    private fun initListeners() {
        with(viewBinding) {
            // Opens the date dialog preset to the last selection made in the calendar view.
            viewNavigation.setonViewCallBack { _, _ ->
                val dilog = MotionCalendarDialog.newInstance(selectedCalendar) { calendar ->
                    // Closed with no date shown in it: nothing to load.
                    if (calendar == null) return@newInstance
                    showProgress()
                    viewMotionCalender.scrollToDate(calendar)
                    // Keeping the picked date in endDate makes later applyPetInfo reloads query
                    // that same date.
                    endDate = formatDate(calendar)
                    viewModel.loadCarActivityData(deviceIdOrDefault(), endDate)
                }
                // showNow commits the dialog synchronously under this tag in the child fragment
                // manager.
                dilog.showNow(childFragmentManager, "MotionCalendarDialog")
            }
            ivHelp.setOnClickListener {
                HealthyHintDialog().showNow(childFragmentManager, "HealthyHintDialog")
            }
            tvInfo.setOnClickListener {
                HealthyErrorDialog().showNow(childFragmentManager, "HealthyErrorDialog")
            }
            // 设置修改
            tvSetting.setOnClickListener {
                // Chooses the dog editor only for carType 32 and any other value gets the cat
                // editor; the result comes back through settingLauncher.
                ContainerActivity.start(
                    mActivity, if (device?.carType == 32) {
                        PetTargetDogFragment::class.java.name
                    } else {
                        PetTargetCatFragment::class.java.name
                    }, Bundle().apply {
                        // Passes the device under the same key this fragment reads in onCreate.
                        putString(ARG_PARAMETER_KEY0, GsonUtils.toJson(device))
                    }, launcher = settingLauncher
                )
                AnalyticsEvents.trackClick("PetDeviceTwo_DevicePage_ActivityGoalEdit_Click")
            }
            viewMotionCalender.setCalendarSelect { calendar, _ ->
                selectedCalendar = calendar
                // A null selection is still stored above, so the dialog next opens with no preset
                // date.
                if (calendar == null) return@setCalendarSelect
                showProgress()
                endDate = formatDate(calendar)
                viewModel.loadCarActivityData(deviceIdOrDefault(), endDate)
            }
        }
    }

    private fun formatDate(calendar: Calendar): String {
        // Month and day are not zero-padded, so month 3 and day 5 end the string with "-3-5".
        return "${calendar.year}-${calendar.month}-${calendar.day}"
    }

    private fun observeViewModel() {
        viewModel.petInfoResult.observe(viewLifecycleOwner) { result ->
            // 失败则隐藏进度条
            if (result.isFailure) {
                hideProgress()
            } else {
                val petInfoData = result.getOrNull()
                // Clears dataLoaded before launching setup so onResume skips reloading until
                // setupLauncher applies a complete profile.
                if (isInfoIncomplete(petInfoData)) {
                    dataLoaded = false
                    hideProgress()
                    setupLauncher.launch(
                        PetHealthSetupActivity.SetupIntentHelper.createIntent(
                            mActivity,
                            deviceIdOrDefault()
                        )
                    )
                } else {
                    applyPetInfo(petInfoData)
                }
            }
        }
        viewModel.activeResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            // A failed result only hides the indicator, and the views keep their previous values.
            result.getOrNull()?.also {
                // 活跃时间 / 目标时间
                SpanUtils.with(viewBinding.tvInfo)
                    .append("${it.activeTime}/${it.targetTime}")
                    .append(" ${StringUtils.getString(R.string.minute_short)}")
                    .create()
                // 设置警告
                if (it.getIsError()) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.ic_error).apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }
                    // Puts the error icon at the end of tvInfo and re-binds the tap that opens the
                    // error dialog.
                    viewBinding.tvInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, drawable, null
                    )
                    viewBinding.tvInfo.setOnClickListener {
                        HealthyErrorDialog().showNow(childFragmentManager, "HealthyErrorDialog")
                    }
                } else {
                    // Also removes the tap listener set in initListeners, so after a non-error
                    // result tapping tvInfo does nothing.
                    viewBinding.tvInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    viewBinding.tvInfo.setOnClickListener(null)
                }
                // 进度
                viewBinding.circleView.setProgress(it.progress)

                // 柱状图
                it.activeTimeDistribution?.also { active ->
                    if (active.isNotEmpty()) {
                        // Bars start at x = 1: element 0 with value 40 becomes BarEntry(1f, 40f).
                        val entries = active.mapIndexed { index, i ->
                            BarEntry(index + 1f, i.toFloat())
                        }
                        val dataSet = BarDataSet(entries, "bar").apply {
                            setDrawValues(false) // 不在柱状图上显示值
                        }
                        val barData = BarData(dataSet)
                        barData.barWidth = 0.6f // 设置柱子宽度
                        viewBinding.barChart.data = barData
                        viewBinding.barChart.xAxis.isEnabled = false
                        viewBinding.barChart.axisRight.xOffset = 1000f
                        viewBinding.barChart.axisLeft.isEnabled = false
                        viewBinding.barChart.axisRight.isEnabled = false
                        dataSet.color = ColorUtils.getColor(R.color.color_2DB39D)

                        // 动画
                        viewBinding.barChart.animateY(500) // y轴动画，持续 500 毫秒
                    } else {
                        // An empty list and a null distribution both clear the chart, which makes
                        // it show the no-data text.
                        viewBinding.barChart.data = null
                        viewBinding.barChart.invalidate()
                    }
                } ?: run {
                    viewBinding.barChart.data = null
                    viewBinding.barChart.invalidate()
                }
                // 平均活跃时间
                if (!StringUtils.isEmpty(it.avgActiveTime)) {
                    SpanUtils.with(viewBinding.tvAvgActiveTime)
                        .append(it.avgActiveTime)
                        .append(" ${StringUtils.getString(R.string.minute)}")
                        .setForegroundColor(ColorUtils.getColor(R.color._66000000))
                        .setFontSize(12, true)
                        .create()
                } else {
                    // A dash stands in when the average is empty.
                    viewBinding.tvAvgActiveTime.setText("-")
                }

                // 热量消耗
                if (!StringUtils.isEmpty(it.calorie)) {
                    SpanUtils.with(viewBinding.tvCalorie)
                        .append(it.calorie)
                        .append(" ${StringUtils.getString(R.string.calorie_unit)}")
                        .setForegroundColor(ColorUtils.getColor(R.color._66000000))
                        .setFontSize(12, true)
                        .create()
                } else {
                    viewBinding.tvCalorie.setText("-")
                }
                viewBinding.compareView.setData(it)
            }
        }

        viewModel.activeTimes.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                result.getOrNull()?.also { activeTimes ->
                    val map = HashMap<String, Calendar>()
                    for (i in activeTimes) {
                        val scheme = i.getSchemeCalendar()
                        map[scheme.toString()] = scheme
                    }
                    // Replaces the calendar's marked days with this result; a failed result leaves
                    // the existing marks.
                    viewBinding.viewMotionCalender.setSchemeDate(map)
                }
            }
        }
    }

}
