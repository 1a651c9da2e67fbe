/*
 * Lets the user pick a cat's daily activity goal on a SeekBar from 50 to 320 in steps of 5, then
 * saves it through AppViewModel. onCreate reads the device and a starting goal from the arguments.
 * onViewCreated then builds the views, requests health data and attaches observers. A healthResult
 * value moves the bar to the stored goal, and every bar change passes through onProgressChanged,
 * which rounds the value and updates the number and the low, mid or high hint. The save button
 * sends the bar value, and a successful petUpdateResult closes the host activity with RESULT_OK.
 */
package com.valrevan.gps.module.pet.health

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.FragmentTargetCatBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.loadDeviceImage

/**
 * 健康管理-猫咪每日活动量目标设置
 */
class PetTargetCatFragment : BaseFragment<FragmentTargetCatBinding>(), SeekBar.OnSeekBarChangeListener {

    private var device: Device? = null
    /**
     * Starting goal shown before health data arrives. It is 160 unless the arguments carry
     * parameter_key1.
     */
    private var initialTarget: Int = 160
    /**
     * Raw progress from the previous onProgressChanged call. It is compared with the current bar
     * value to tell an upward drag from a downward one.
     */
    private var lastProgress: Int = 0
    private val viewModel: AppViewModel by viewModels()

    /**
     * 根据进度加载提示文字和图标
     *
     * @param progress 进度
     */
    private fun applyTarget(progress: Int) {
        // Ranges are checked in order. The last one matches any value above 229, and values
        // below 50 fall back to targets[0].
        val targets = listOf(
            Triple(50..119, R.string.pet_target_low, R.drawable.icon_target_1),
            Triple(120..229, R.string.pet_target_mid, R.drawable.icon_target_2),
            Triple(230..Int.MAX_VALUE, R.string.pet_target_high, R.drawable.icon_target_3)
        )
        
        // Example: 160 matches only 120..229, so the mid text and icon_target_2 are shown.
        val target = targets.firstOrNull { progress in it.first } ?: targets[0]
        viewBinding.tvHint.text = StringUtils.getString(target.second)
        setHintIcon(target.third)
    }

    /** 读取 Fragment 参数 */
    private fun readArguments() {
        arguments?.apply {
            // This runs from onCreate, so device and initialTarget are set before setupViews reads
            // them.
            device = GsonUtils.fromJson(getString("parameter_key0"), Device::class.java)
            initialTarget = getInt("parameter_key1", 160)
        }
    }

    /** 绑定 ViewModel 观察者 */
    private fun observeViewModel() {
        viewModel.petUpdateResult.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result.isSuccess) {
                // The analytics event is sent only when sceneType equals 22. The toast and finish
                // happen on every success.
                if (device?.sceneType == 22) {
                    AnalyticsEvents.sendSensorsEvent("PetDeviceTwo_DevicePage_ActivityGoalEdit_Save_Success", "Success")
                }
                ToastUtils.showShort(R.string.settings_saved)
                // RESULT_OK tells the calling activity that the goal was saved before this screen
                // closes.
                mActivity.setResult(Activity.RESULT_OK)
                mActivity.finish()
            } else {
                // On failure the screen stays open, and nothing is shown if the exception has no
                // message.
                result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
            }
        }

        viewModel.healthResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                val data = result.getOrNull()
                // When there is no data or no activeTarget, 210 is used.
                val target = data?.activeTarget ?: 210
                // The listener is already attached here, so this assignment also runs
                // onProgressChanged and its rounding.
                viewBinding.seekBar.progress = target
                refreshValueText(target)
                applyTarget(target)
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
            }
        }
    }

    /** 初始化视图内容 */
    private fun setupViews() {
        // SeekBar.min exists only from API 26. On older devices the lower bound of 50 is applied in onProgressChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewBinding.seekBar.min = 50
        }
        viewBinding.seekBar.max = 320
        // The listener is not attached yet, so no rounding happens here. The two direct calls
        // below fill the text and hint instead.
        viewBinding.seekBar.progress = initialTarget
        refreshValueText(initialTarget)
        applyTarget(initialTarget)

        SpanUtils.with(viewBinding.tvText1)
            .append(getString(R.string.pet_target_desc1))
            .append(getString(R.string.pet_target_desc2))
            .setForegroundColor(ColorUtils.getColor(R.color.color_theme))
            .appendLine()
            .append(getString(R.string.pet_target_desc3))
            .create()

        viewBinding.seekBar.setOnSeekBarChangeListener(this)
        viewBinding.btnAdd.setOnClickListener { onAddClicked(it) }

        // 加载参考数据
        viewModel.loadHealthData()

        // Without a device the header image is left unchanged; all other setup has already run.
        val device = this.device ?: return
        viewBinding.ivHeader.loadDeviceImage(device)
    }

    /** 保存按钮点击事件 */
    private fun onAddClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The petUpdateResult observer hides this indicator on both success and failure.
        showProgress()
        // Sends the current bar value as a decimal string, such as "165".
        viewModel.setCarTarget(viewBinding.seekBar.progress.toString())
    }

    /** 设置提示文字前的图标 */
    fun setHintIcon(@DrawableRes resId: Int) {
        val drawable = ResourceUtils.getDrawable(resId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Start-relative placement puts the icon before the text in both left-to-right and
        // right-to-left layouts.
        viewBinding.tvHint.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /** 刷新目标值显示文字 */
    fun refreshValueText(progress: Int) {
        // Builds two lines: the number at 32sp, then the goal unit at 14sp in a second colour.
        SpanUtils.with(viewBinding.tvValue)
            .append(progress.toString())
            .setForegroundColor(ColorUtils.getColor(R.color.color_font_3))
            .setFontSize(32, true)
            .appendLine()
            .append(" ${StringUtils.getString(R.string.unit_goal)}")
            .setForegroundColor(ColorUtils.getColor(R.color.color_font_b))
            .setFontSize(14, true)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first, so the SeekBar listener exists before healthResult values arrive.
        setupViews()
        observeViewModel()
    }

    /** SeekBar 进度改变回调 */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        refreshValueText(progress)
        // 按拖动方向将进度取整到 5 的倍数
        var step: Int = if (viewBinding.seekBar.progress > lastProgress) {
            // Example: a move up to 163 gives ceil(32.6) = 33, so the bar becomes 165. A move down
            // to 163 gives floor = 32, so the bar becomes 160.
            Math.ceil(progress / 5.0).toInt()
        } else {
            Math.floor(progress / 5.0).toInt()
        }
        // Writing the bar re-enters this callback with a multiple of 5, which maps to itself, so
        // the changes stop there. Example: a downward move to 47 floors to 45 and is then raised
        // to 50.
        viewBinding.seekBar.progress = maxOf(5 * step, 50)
        lastProgress = progress
        // The hint follows the rounded bar value, not the unrounded progress.
        applyTarget(viewBinding.seekBar.progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
