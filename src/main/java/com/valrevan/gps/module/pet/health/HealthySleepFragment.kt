/*
 * Shows a pet's sleep figures for one device: duration totals, a timeline, an optional quality
 * score and a year of calendar dates that have sleep data. onCreate reads the device from the
 * arguments, and onViewCreated draws the header, wires listeners and observers, then requests pet
 * info. A complete pet result goes to setPetInfo, which records the pet, redraws the layout and
 * asks the view model for today's detail plus the marked dates. An incomplete result opens the
 * setup screen, whose result comes back through petSetupLauncher. Calendar taps and the calendar
 * dialog request other days, and every result is drawn by the LiveData observers.
 */
package com.valrevan.gps.module.pet.health

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.SleepBean
import com.valrevan.gps.databinding.FragmentHealthySleepBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.loadDeviceImage
import java.util.HashMap

/**
 * 宠物睡眠健康页面
 *
 * 主要功能：
 * - 显示宠物的睡眠统计、时间线与睡眠质量信息
 * - 透过日历查看特定日期的睡眠数据
 * - 宠物信息不完整时先跳转到补全页面
 */
class HealthySleepFragment :
    BaseFragment<FragmentHealthySleepBinding>() {

    /** 日历上当前选中的日期，打开日历弹窗时回显。 */
    private var selectedCalendar: Calendar? = null
    /** 最近一次加载时查询睡眠明细的日期。 */
    private var endDate: String? = null

    /** 宿主传入的设备。 */
    private var device: Device? = null
    /** 當前裝置對應的寵物資訊。 */
    private var petInfo: PetInfo? = null

    /** 取得當前裝置（取不到則用帳號預設裝置）的 ID。 */
    private val deviceId: String
        get() = device?.deviceId.orEmpty().ifEmpty { AppStore.getAccountCarId() }

    /** 當前裝置的 carType，petInfo 沒有則用 device。 */
    private val resolvedCarType: Int
        get() = petInfo?.type?.toInt() ?: device?.carType ?: 31

    /**
     * viewModels() scopes this AppViewModel to the fragment, so each request made below is
     * answered through the observers registered in observeViewModel.
     */
    private val viewModel: AppViewModel by viewModels()

    /**
     * 接收补全页回传结果的启动器。
     *
     * 成功时以回传的宠物资料刷新页面，否则关闭宿主页面。
     */
    private val petSetupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val updatedPet = PetHealthSetupActivity.SetupIntentHelper.parsePetInfo(result.data)
            // setPetInfo takes a nullable pet; with null, petInfo is cleared and resolvedCarType
            // falls back to device.carType and then 31.
            setPetInfo(updatedPet)
        } else {
            // Any result other than RESULT_OK, including backing out of setup, finishes the host
            // activity, so the page does not stay open without completed pet info.
            mActivity.finish()
        }
    }

    /**
     * 解析宿主所传入的裝置資訊（Device）。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从宿主参数读取设备
        arguments?.let {
            // If the key is absent, fromJson gets null and device stays null, so deviceId uses the
            // account id and resolvedCarType uses the pet type or 31.
            device = GsonUtils.fromJson(it.getString("parameter_key0"), Device::class.java)
        }
    }

    /** 初始化 view：宠物名牌、事件监听、ViewModel 订阅，最后拉取宠物资料。 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        bindListeners()
        observeViewModel()
        // This runs after observeViewModel so petInfoResult already has an observer; the progress
        // it shows is hidden by the failure path, the incomplete-info path or, after setPetInfo,
        // the sleep-data observers.
        requestPetInfo()
    }

    /** 渲染设备头像与名字，并按类型切换背景与睡眠区块的显示。 */
    private fun initView() = with(viewBinding) {
        device?.let { loadDeviceImage(ivHeader, it) }
        tvName.text = device?.nickName

        // initView runs once with the device type when the view is created and again from
        // setPetInfo once the pet type is known. Type 32 shows the sleep title and quality block,
        // and any other value hides them and uses the second background.
        if (resolvedCarType == 32) {
            llBackGroup.setBackgroundResource(R.drawable.healthy_bg_sleep)
            tvSleepTitle.visibility = View.VISIBLE
            rlSleep.visibility = View.VISIBLE
            tvInfo3.text = getString(R.string.healthy_sleep_info_32)
        } else {
            tvSleepTitle.visibility = View.GONE
            rlSleep.visibility = View.GONE
            llBackGroup.setBackgroundResource(R.drawable.healthy_bg_sleep2)
        }
    }

    /** 挂好日历弹窗、说明弹窗与日历选取的事件监听。 */
    private fun bindListeners() = with(viewBinding) {
        // Opens the calendar dialog preset to the last selected day; a non-null result scrolls the
        // inline calendar to that day and loads its detail.
        viewNavigation.setonViewCallBack { _, _ ->
            SleepCalendarDialog.newInstance(selectedCalendar) { result ->
                // Closed with no date shown in it: nothing to load.
                if (result == null) return@newInstance
                showProgress()
                viewBinding.viewMotionCalender.scrollToDate(result)
                viewModel.getPetSleepDetail(
                    deviceId,
                    formatDate(result)
                )
            }.showNow(childFragmentManager, "SleepCalendarDialog")
        }

        ivHelp.setOnClickListener {
            SleepHelpDialog2.newInstance(device?.carType)
                .showNow(childFragmentManager, "SleepHelp2Dialog")
        }
        ivHelp1.setOnClickListener {
            SleepHelpDialog().showNow(childFragmentManager, "SleepHelp1Dialog")
        }

        // Every selection, including a null one, goes through handleCalendarSelection.
        viewMotionCalender.setCalendarSelect { calendar, _ ->
            handleCalendarSelection(calendar)
        }
    }

    /** 订阅 AppViewModel 中宠物信息、睡眠明细、日历标记等 LiveData。 */
    private fun observeViewModel() {
        // A complete pet goes to setPetInfo, an incomplete one opens setup instead of loading
        // sleep data, and a failure only shows the error message.
        viewModel.petInfoResult.observe(viewLifecycleOwner) { result ->
            result
                .onSuccess { pet ->
                    if (isInfoIncomplete(pet)) {
                        hideProgress()
                        // The setup screen's answer returns through petSetupLauncher, which either
                        // applies the returned pet or finishes the activity.
                        petSetupLauncher.launch(
                            PetHealthSetupActivity.SetupIntentHelper.createIntent(
                                mActivity,
                                deviceId,
                            ),
                        )
                        return@observe
                    }
                    setPetInfo(pet)
                }
                .onFailure {
                    hideProgress()
                    ToastUtils.showLong(it.message.orEmpty())
                }
        }
        // Every detail response hides progress first, whether it succeeded or not; a successful
        // but null payload leaves the previous figures on screen.
        viewModel.sleepLiveData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.onSuccess { sleepData ->
                sleepData ?: return@onSuccess
                with(viewBinding) {

                    // An error day adds a red icon to the right of the percentage and makes it
                    // open HealthyErrorDialog; otherwise both the icon and the click listener are
                    // cleared so a previous error day does not carry over.
                    if (sleepData.isError) {
                        val rightArrow = ResourceUtils.getDrawable(R.mipmap.icon_error_red)
                        rightArrow.setBounds(
                            0,
                            0,
                            rightArrow.minimumWidth,
                            rightArrow.minimumHeight
                        )
                        tvSleepPercent.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            rightArrow,
                            null
                        )
                        tvSleepPercent.setOnClickListener {
                            HealthyErrorDialog().showNow(
                                childFragmentManager,
                                "HealthyErrorDialog"
                            )
                        }
                    } else {
                        tvSleepPercent.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                        tvSleepPercent.setOnClickListener(null)
                    }

                    // 夜間睡眠時間
                    showDurationSpan(
                        tvNightSleepTime,
                        ColorUtils.getColor(R.color.colorPrimary),
                        sleepData.nightSleepTime,
                    )
                    // 白天休息時間
                    showDurationSpan(
                        tvDaySleepTime,
                        ColorUtils.getColor(R.color.c33CDDA),
                        sleepData.daySleepTime,
                    )
                    // 寧靜時間
                    showDurationSpan(
                        tvCalmness,
                        ColorUtils.getColor(R.color.cEBEDF0),
                        sleepData.calmness,
                    )
                    // 總睡眠時間
                    showDurationSpan(
                        tvTotalSleepTime,
                        ColorUtils.getColor(R.color.colorPrimary),
                        sleepData.totalTime,
                    )

                    // This reads resolvedCarType, so quality is drawn from the pet type even
                    // when no device was passed in.
                    if (resolvedCarType == 32) {
                        // The quality block is filled only for type 32, matching initView, which
                        // shows rlSleep only for that type.
                        showSleepQuality(sleepData)
                    }


                    // 睡眠時間線
                    timeLineView.setList(sleepData.sleepTimes)
                }

            }.onFailure { error -> error.message?.let { ToastUtils.showLong(it) } }
        }

        viewModel.sleepDatesLive.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.onSuccess { dates ->
                if (dates != null) {
                    // Marks are keyed by each scheme calendar's toString; two entries that print
                    // the same keep the last one, and a null list leaves the current marks
                    // unchanged.
                    val schemeDateMap: MutableMap<String, Calendar> = HashMap()
                    for (calendarInfo in dates) {
                        val scheme: Calendar = calendarInfo.schemeCalendar
                        schemeDateMap[scheme.toString()] = scheme
                    }
                    viewBinding.viewMotionCalender.setSchemeDate(schemeDateMap)
                }

            }
        }

        // A second observer on the same LiveData handles failures only; both observers run for
        // each emission and each hides the progress.
        viewModel.sleepDatesLive.observe(viewLifecycleOwner) { result ->
            hideProgress()
            result.onFailure {
                it.message?.let { ToastUtils.showLong(it) }
            }
        }
    }

    /** 拉取当前设备的宠物信息。 */
    private fun requestPetInfo() {
        showProgress()
        // The answer arrives through petInfoResult in observeViewModel.
        viewModel.loadPetInfo(deviceId)
    }

    /**
     * 设定宠物资料，同步设备类型后刷新画面并加载睡眠数据。
     *
     * @param pet 新的宠物资料，可为 null
     */
    private fun setPetInfo(pet: PetInfo?) {
        // petInfo is stored before initView so resolvedCarType already reflects the new pet type.
        petInfo = pet
        // Keeps device.carType in line with the pet type, because the help dialog reads the
        // device rather than petInfo.
        pet?.type?.let { type -> device?.let { it.carType = type } }
        initView()
        loadSleepData()
    }

    /**
     * 读取今天的睡眠明细，以及过去 365 天至今的睡眠日期。
     */
    private fun loadSleepData() {
        // endDate is set to today before the detail request, so it records the date of the latest
        // full load.
        val now = DateUtils.getCurrentDateString()
        endDate = now
        // One progress indicator covers both requests below; the first observer to fire hides it.
        showProgress()
        viewModel.getPetSleepDetail(deviceId, endDate)
        val beginTime = DateUtils.getDateStringDaysBefore(365)
        // Calendar marks cover the range from 365 days back to today.
        viewModel.querySleepDates(deviceId, beginTime, DateUtils.getCurrentDateString())
    }

    /**
     * 记录日历选中的日期，并查询该日的睡眠明细。
     */
    private fun handleCalendarSelection(calendar: Calendar?) {
        selectedCalendar = calendar
        // A null selection still clears selectedCalendar, so the calendar dialog then opens with
        // no preset date, but no request is made.
        val value = calendar ?: return
        showProgress()
        viewModel.getPetSleepDetail(deviceId, formatDate(value))

    }

    /** 把日历日期格式化为「年-月-日」字符串。 */
    private fun formatDate(calendar: Calendar): String {
        // Month and day are joined without zero padding, so month 3 and day 5 give the year
        // followed by "-3-5".
        return "${calendar.year}-${calendar.month}-${calendar.day}"
    }

    /** 把以分钟计的时长按「时 / 分」格式套上 Span 后写入 textView。 */
    fun showDurationSpan(textView: TextView, color: Int, duration: Long) {
        // Durations arrive in minutes, while the DateUtils helpers take seconds. For example, 90
        // minutes becomes 5400 seconds.
        val seconds = duration * 60
        // Both strings come from DateUtils using the seconds value computed above.
        val hour = DateUtils.formatTotalHours(seconds)
        val minute = DateUtils.formatRemainderMinutes(seconds)
        // Only the two numbers get the color and the 20 sp size; the unit strings keep the
        // TextView's own style.
        SpanUtils.with(textView)
            .append(hour)
            .setForegroundColor(color)
            .setFontSize(20, true)
            .append(" " + getString(R.string.unit_hour) + " ")
            .append(minute)
            .setForegroundColor(color)
            .setFontSize(20, true)
            .append(" " + getString(R.string.unit_minute))
            .create()
    }

    /**
     * 显示睡眠质量百分比，并按 sleepLevel 显示对应的等级区块与箭头；
     * sleepLevel 为空时全部隐藏。
     */
    fun showSleepQuality(sleepData: SleepBean) {
        // StringUtils.isEmpty is true for both null and "", and both show "-"; a value such as 85
        // shows as "85%".
        if (StringUtils.isEmpty(sleepData.sleepQuality)) {
            viewBinding.tvSleepPercent.text = "-"
        } else {
            viewBinding.tvSleepPercent.text = "${sleepData.sleepQuality}%"
        }
        // Level 1 shows view3 and ivArrow3, level 2 shows view2 and ivArrow2, and levels 0 and 3
        // share view1 and ivArrow1. Any other non-null level matches no branch and leaves the
        // previous day's visibility as it was.
        when (sleepData.sleepLevel) {
            1 -> {
                viewBinding.view3.visibility = View.VISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.VISIBLE
                viewBinding.ivArrow1.visibility = View.INVISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
            }
            2 -> {
                viewBinding.view2.visibility = View.VISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
                viewBinding.ivArrow2.visibility = View.VISIBLE
                viewBinding.ivArrow1.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
            }
            0, 3 -> {
                viewBinding.view1.visibility = View.VISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
                viewBinding.ivArrow1.visibility = View.VISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
            }
            null -> {
                viewBinding.ivArrow1.visibility = View.INVISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
            }
        }
    }
}
