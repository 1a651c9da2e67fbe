/*
 * A ConstraintLayout panel of map controls (layer, locate, refresh, share, help) for one device,
 * which inflates its own binding and shows buttons by scene type. For car scenes, a refresh tap
 * saves the current point time, slides the loading strip and opens a command wait dialog. A result
 * code of 4 starts a 2-second poll of circle details, while a separate 30-second timer toasts at
 * its tenth tick and reports failure at the end. refreshIfPointTimeChanged ends the wait once it
 * receives a point time different from the saved one. The state field is 1 when idle and becomes 2
 * once the first slide ends; callers should call setCallbacks before refresh depends on the view
 * model.
 */
package com.valrevan.gps.widget

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.MapBaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.GroupResp
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.databinding.ViewPanelDetailBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.detail.DeviceDetailFragment
import com.valrevan.gps.module.home.DeviceActiveDialog
import com.valrevan.gps.module.home.MapSettingDialog
import com.valrevan.gps.module.home.ShareLocationDialog
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.booleanToVisibility
import com.valrevan.gps.util.findActivity
import kotlinx.coroutines.launch

/**
 * JvmOverloads produces the one-, two- and three-argument view constructors, so the panel can be
 * inflated from XML; MapSettingCallback lets the MapSettingDialog opened from the layer button
 * report toggles back here.
 */
class DetailPanelView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, MapSettingDialog.MapSettingCallback {

    // --- 视图绑定与对象 ---
    private val binding: ViewPanelDetailBinding = ViewPanelDetailBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setCallbacks runs; until then, circle polling and the Bluetooth position
     * task are skipped.
     */
    private var viewModel: AppViewModel? = null
    /**
     * Built on first use and kept, because isDestroyOnDismiss(false) lets the same popup be shown
     * again.
     */
    private var refreshPopup: RefreshPopup? = null
    
    // --- 状态管理 ---
    private var state: Int = 1 // 1: 空闲, 2: 正在刷新
    /**
     * Invoked on a refresh tap only when the scene is neither a car scene nor an unbind scene.
     */
    private var clickListener: (() -> Unit)? = null

    // --- 数据管理 ---
    private var device: Device? = null
    /**
     * Read by the polling timer for its circleId.
     */
    private var group: GroupResp? = null
    /**
     * Point time saved at the refresh tap; null means no refresh is waiting for a new fix.
     */
    private var lastPointTime: Long? = null

    // --- 计时器与动画 ---
    private var refreshTimer: CountDownTimer? = null
    /**
     * Overall 30-second timeout for one refresh, ticking once per second.
     */
    private var loadingTimer: CountDownTimer? = null
    /**
     * Shared by both slide directions, so each entry point checks isRunning to avoid starting a
     * second animation on the same strip.
     */
    private var loadingAnimator: Animator? = null
    /**
     * Counts loadingTimer ticks; reset whenever the timers stop.
     */
    private var tickCount = 0

    /**
     * Property initializers run first, so binding already exists when listeners are attached.
     */
    init {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.btnLayer.setOnClickListener(this)
        binding.btnLocation.setOnClickListener(this)
        binding.btnRefresh.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnCs.setOnClickListener(this)
    }

    // --- Public API: 视图更新与配置 ---

    /**
     * 更新设备和设备组信息
     * @param device 最新设备信息
     * @param group 最新设备组信息
     */
    fun updateDevice(device: Device?, group: GroupResp?) {
        // Both ids null counts as the same entity, so a null device passed while none is held
        // returns early and leaves the buttons as they were.
        val isSameEntity = this.device?.deviceId == device?.deviceId && this.group?.circleId == group?.circleId
        // Fields are updated before the early return, so later clicks always see the latest device
        // and group.
        this.device = device
        this.group = group
        if (isSameEntity) return

        // A new entity drops any saved point time, so a fix from the previous device cannot end a
        // refresh.
        lastPointTime = null
        with(binding) {
            val sceneType = device?.sceneType
            when (sceneType) {
                // These scene types show only the refresh button.
                16, 22, 12 -> {
                    btnRefresh.visibility = View.VISIBLE
                    btnCs.visibility = View.GONE
                    btnShare.visibility = View.GONE
                    if (SceneTypes.isCarScene(device?.sceneType)) {
                        device?.carStatusVo?.let { refreshIfPointTimeChanged(it.pointTime) }
                    }
                }
                // These scene types show refresh plus the help-center button.
                18, 21, 20, 19 -> {
                    btnRefresh.visibility = View.VISIBLE
                    btnCs.visibility = View.VISIBLE
                    btnShare.visibility = View.GONE
                }
                else -> {
                    btnRefresh.visibility = View.GONE
                    btnCs.visibility = View.GONE
                    // Share appears only for listType 0 in a Chinese locale; e.g. listType 1 hides
                    // it in every locale.
                    val shouldShowShare = device?.listType == 0 && LocaleHelper.isChinese()
                    btnShare.visibility = shouldShowShare.booleanToVisibility()
                }
            }
        }
    }

    /**
     * 设置回调接口
     */
    fun setCallbacks(viewModel: AppViewModel, clickListener: () -> Unit) {
        this.viewModel = viewModel
        this.clickListener = clickListener
    }

    /**
     * 开始刷新计时
     */
    fun startTickTimer() {
        // State becomes 2 only after the slide animation ends, so this blocks repeat taps once
        // loading is fully shown.
        if (state != 1) return
        
        showLoading()
        loadingTimer?.cancel()
        tickCount = 0
        
        // 30000 ms at 1000 ms intervals gives roughly 30 ticks; the tenth lands about 10 seconds
        // in.
        loadingTimer = object : CountDownTimer(TIME_MILLIS, TIME_INTERNAL) {
            override fun onTick(millisUntilFinished: Long) {
                tickCount++
                // 第 10 次计时仍未结束时提示
                if (tickCount == 10) {
                    AppHelper.showToast(StringUtils.getString(R.string.device_data_not_frequent))
                }
            }

            // On timeout, circle polling stops too, then the failure path runs.
            override fun onFinish() {
                refreshTimer?.cancel()
                dismissPanel()
            }
        }
        loadingTimer?.start()
    }

    /**
     * 展示刷新弹窗
     */
    fun showRefreshPopup(v: View?) {
        // The anchor view is set only on creation; later calls reuse the popup at its first
        // anchor.
        if (refreshPopup == null) {
            refreshPopup = XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .atView(v)
                .asCustom(RefreshPopup(context))
                .show() as RefreshPopup
        } else {
            refreshPopup?.show()
        }
    }

    // --- 动画与状态反馈 ---

    /**
     * 展示加载动画
     */
    fun showLoading() {
        // Calling this mid-animation does nothing, so neither the strip nor the command dialog
        // restarts.
        if (loadingAnimator?.isRunning == true) return

        binding.llLoad.visibility = View.VISIBLE
        binding.ivOk.visibility = View.INVISIBLE
        binding.tvInfo.text = StringUtils.getString(R.string.device_updating)

        // The measured width is both the container width and the slide distance; e.g. a 200 px
        // strip animates translationX from 0 to -200.
        val width = SizeUtils.getMeasuredWidth(binding.llLoad)
        setParentWith(width)
        
        loadingAnimator = ObjectAnimator.ofFloat(binding.llLoad, "translationX", 0f, -width.toFloat())
        loadingAnimator?.duration = DURATION
        loadingAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                binding.viewLoading.visibility = View.VISIBLE
                // Marks the refresh as in progress only after the animation completes.
                state = 2
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        
        loadingAnimator?.start()
        // Each time loading is shown, the alarm command dialog is opened.
        showAlarmCommandDialog()
    }

    /**
     * 下发设备指令并展示指令等待弹窗
     */
    fun showAlarmCommandDialog() {
        // A null machineType is looked up as 0; if the map has no entry at key 6, no dialog opens
        // and only loadingTimer can end the wait.
        val commandMap = DeviceCommandBuilder.getSwitchCommands(device?.machineType ?: 0)
        val alarmCommand = commandMap?.get(6)
        alarmCommand?.let { command ->
            context.findActivity()?.supportFragmentManager?.let {
                // Code 4 starts polling for the new position; any other code ends the refresh at
                // once through dismissPanel(true).
                CommandWaitDialog(command, null, { code ->
                    if (4 == code) startRefreshTimer() else dismissPanel(true)
                }).setIsShowSuccess().showNow(it, "AlarmCommandDialog")
            }
        }
    }

    /**
     * 展示刷新结果并收起加载动画
     */
    fun showLoadingResult(isSuccess: Boolean = true, isDelay: Boolean = true) {
        // A result arriving while an animation runs is dropped, and state is not reset.
        if (loadingAnimator?.isRunning == true) return

        // On failure the strip keeps its updating text and the OK icon stays hidden.
        if (isSuccess) {
            binding.tvInfo.text = StringUtils.getString(R.string.device_updated)
            binding.viewLoading.visibility = View.INVISIBLE
            binding.ivOk.visibility = View.VISIBLE
        }

        val width = SizeUtils.getMeasuredWidth(binding.llLoad)
        setParentWith(width)
        // The strip is snapped to the offset where loading left it before animating back to 0.
        binding.llLoad.translationX = -width.toFloat()

        loadingAnimator = ObjectAnimator.ofFloat(binding.llLoad, "translationX", - width.toFloat(), 0f)
        loadingAnimator?.duration = DURATION
        loadingAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Returning to 1 lets startTickTimer accept the next refresh.
                state = 1
                binding.llLoad.visibility = View.GONE
                binding.viewLoading.visibility = View.INVISIBLE
                binding.ivOk.visibility = View.INVISIBLE
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        
        if (isDelay) {
            // A 500 ms delay keeps the success text visible before the animation; failure paths
            // pass isDelay false and start immediately.
            binding.llLoad.postDelayed({ startLoadingAnimation() }, 500)
        } else {
            loadingAnimator?.start()
        }
    }

    // --- 事件监听 ---

    /**
     * 处理点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_location -> {
                context.findActivity()?.supportFragmentManager?.let { fm ->
                    val fragment = FragmentUtils.getTopShow(fm)
                    // Centers the topmost shown map fragment on the device's last car position.
                    if (fragment is MapBaseFragment<*>) fragment.centerOn(device?.carStatusVo?.latLng)
                    device?.let { AnalyticsEvents.newInstance.trackTargetDetailMapControlClick(it, "locate_self") }
                }
            }
            R.id.btn_layer -> {
                context.findActivity()?.supportFragmentManager?.let { fm ->
                    MapSettingDialog.newInstance(true, this).showNow(fm, "MapSettingDialog")
                }
            }
            R.id.btn_refresh -> {
                if (SceneTypes.isCarScene(device?.sceneType)) {
                    // A car device without an activation time gets the activation dialog, and no
                    // refresh starts.
                    if (TextUtils.isEmpty(device?.activeTime)) {
                        context.findActivity()?.supportFragmentManager?.let {
                            DeviceActiveDialog().showNow(it, "DeviceActiveDialog")
                        }
                        return
                    }
                    // Baseline that refreshIfPointTimeChanged compares incoming point times
                    // against.
                    lastPointTime = device?.carStatusVo?.pointTime
                    device?.let { AnalyticsEvents.newInstance.trackTargetDetailMapControlClick(it, "refresh_location") }
                    startTickTimer()
                } else if (SceneTypes.isUnbindScene(device?.sceneType)) {
                    showRefreshPopup(v)
                    // Launched in the view model's scope, so the request outlives this click
                    // handler.
                    viewModel?.run { viewModelScope.launch { getBluetoothPositionTask(device?.deviceId ?: "") } }
                } else {
                    clickListener?.invoke()
                }
            }
            R.id.btn_share -> {
                // Permission is requested through the top fragment only when it is a
                // MapBaseFragment; the click event is tracked either way.
                context.findActivity()?.supportFragmentManager?.let { fm ->
                    val permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION, 
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    val rationale = StringUtils.getString(R.string.permissions_location_desc)
                    val btnLabel = StringUtils.getString(R.string.location_permission_to_share)
                    
                    (FragmentUtils.getTopShow(fm) as? MapBaseFragment<*>)?.requestPermissionsWithRationale(
                        permissions, REQUEST_CODE, rationale, btnLabel,
                        ShareLocationPermissionListener(fm)
                    )
                    AnalyticsEvents.newInstance.trackClickEvent("ShareLocationIcon_Click")
                }
            }
            R.id.btn_cs -> {
                WebActivity.startActivity(com.valrevan.gps.util.AppHelper.appendLangVersion(ConstantUrl.helpCenterUrl), true)
                device?.let { AnalyticsEvents.newInstance.trackTargetDetailMapControlClick(it, "help_center") }
            }
        }
    }

    // --- 跨组件交互 回调 ---

    override fun onTrafficToggled(isOpen: Boolean) {
        // Traffic is applied to every MapBaseFragment in the manager, not just the visible one.
        context.findActivity()?.supportFragmentManager?.let { fm ->
            FragmentUtils.getFragments(fm).forEach { f -> if (f is MapBaseFragment<*>) f.setTrafficEnabled(isOpen) }
        }
    }

    override fun onStreetViewToggled(isOpen: Boolean) {
        device?.let { AnalyticsEvents.newInstance.trackTargetDetailMapControlClick(it, "map_mode") }
        context.findActivity()?.supportFragmentManager?.let { fm ->
            FragmentUtils.getFragments(fm).forEach { f -> if (f is DeviceDetailFragment) f.setStreetOpen(isOpen) }
        }
    }

    override fun onMapTypeSelected(type: Int) {
        device?.let { AnalyticsEvents.newInstance.trackTargetDetailMapControlClick(it, "map_mode") }
        context.findActivity()?.supportFragmentManager?.let { fm ->
            FragmentUtils.getFragments(fm).forEach { f -> if (f is MapBaseFragment<*>) f.setMapLayer(type) }
        }
    }

    // --- 核心业务与脏数据检测 ---

    /**
     * 定位时间变化时结束刷新并展示结果
     */
    fun refreshIfPointTimeChanged(pointTime: Long) {
        // Null means no refresh is pending; an equal time means no new fix yet, so the wait
        // continues.
        if (lastPointTime != null && lastPointTime != pointTime) {
            stopTimers()
            showLoadingResult()
        }
    }

    /**
     * 结束刷新并弹出提示
     */
    fun dismissPanel(fastHide: Boolean = false) {
        // Used after a failed command, when polling never started; the slide back waits until the
        // dialog is confirmed.
        if (fastHide) {
            loadingTimer?.cancel()
            tickCount = 0
            DeviceActionUtils.showMessageDialog(
                context, StringUtils.getString(R.string.device_refrsh_hint), StringUtils.getString(R.string.confirm), null, null, false, null
            ) { showLoadingResult(false, false) }
        } else {
            // Timeout path: the slide starts at once and the dialog's confirm does nothing
            // further.
            showLoadingResult(false, false)
            DeviceActionUtils.showMessageDialog(
                context, StringUtils.getString(R.string.device_refrsh_hint), 
                StringUtils.getString(R.string.well), null, null, false, null
            ) { }
        }
    }

    /**
     * 停止计时器
     */
    fun stopTimers() {
        // Cancels both timers so neither a poll nor the timeout fires after a result.
        refreshTimer?.cancel()
        loadingTimer?.cancel()
        tickCount = 0
    }

    /**
     * Timers and the animation are stopped before detaching so their callbacks do not act on a
     * detached panel.
     */
    override fun onDetachedFromWindow() {
        stopTimers()
        loadingAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * 关闭刷新弹窗
     */
    fun dismissRefreshPopup() {
        refreshPopup?.dismiss()
    }

    private fun startLoadingAnimation() {
        loadingAnimator?.start()
    }

    private fun startRefreshTimer() {
        refreshTimer?.cancel()
        // Polls every 2000 ms for 30 seconds, about 15 circle queries, using the current group's
        // circleId.
        refreshTimer = object : CountDownTimer(TIME_MILLIS, 2000) {
            override fun onTick(millisUntilFinished: Long) { viewModel?.queryCircleDetail2(group?.circleId) }
            override fun onFinish() {}
        }.start()
    }

    private fun setParentWith(width: Int) {
        // Sizes the loading container to the strip's measured width.
        binding.clLoad.layoutParams.width = width
    }

    /**
     * 定位权限申请回调，授权后展示共享位置弹窗
     */
    class ShareLocationPermissionListener(
        private val fragmentManager: FragmentManager
    ) : PermissionCallback {
        /**
         * Denial is ignored, so no share dialog appears.
         */
        override fun onDenied(requestCode: Int, perms: MutableList<String>?) {}
        override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
            // Shown on the fragment manager captured when the share button was tapped.
            ShareLocationDialog().showNow(fragmentManager, "ShareLocationDialog")
        }
    }

    companion object {
        /**
         * Duration shared by the loading timeout and the circle polling timer.
         */
        private const val TIME_MILLIS = 30 * 1000L
        private const val TIME_INTERNAL = 1000L
        private const val DURATION = 1000L
        private const val REQUEST_CODE = 1
    }
}
