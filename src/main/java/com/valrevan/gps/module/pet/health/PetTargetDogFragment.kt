/*
 * Lets the user pick a dog's daily activity goal on a SeekBar from 30 to 380 in steps of 5, then
 * saves it through AppViewModel. onCreate reads the device and a starting goal from the arguments.
 * onViewCreated sets the bar range and the description, requests health data and attaches
 * observers. The bar position, number and hint are first set when healthResult arrives. Every
 * later change goes through onProgressChanged, which rounds the value and picks the low, mid or
 * high hint. Saving sends the bar value, and a successful petUpdateResult closes the host activity
 * with RESULT_OK.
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
import com.valrevan.gps.databinding.FragmentTargetDogBinding
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.loadDeviceImage

/**
 * 健康管理-狗狗每日活动量目标设置
 */
class PetTargetDogFragment : BaseFragment<FragmentTargetDogBinding>(), SeekBar.OnSeekBarChangeListener {

    private var device: Device? = null
    private var initialTarget: Int = 160
    /**
     * Raw progress from the previous callback. It is compared with the current bar value to find
     * the drag direction.
     */
    private var lastProgress: Int = 0
    private val viewModel: AppViewModel by viewModels()

    /** 根据进度应用提示文字和图标 */
    private fun applyTarget(progress: Int) {
        // Ranges are checked in order. The last one matches any value above 299, and values
        // below 30 fall back to targets[0].
        val targets = listOf(
            Triple(30..179, R.string.pet_target_low, R.drawable.icon_target_1),
            Triple(180..299, R.string.pet_target_mid, R.drawable.icon_target_2),
            Triple(300..Int.MAX_VALUE, R.string.pet_target_high, R.drawable.icon_target_3)
        )
        
        // Example: 250 matches only 180..299, so the mid text and icon_target_2 are shown.
        val target = targets.firstOrNull { progress in it.first } ?: targets[0]
        viewBinding.tvHint.text = StringUtils.getString(target.second)
        setHintIcon(target.third)
    }

    private fun readArguments() {
        arguments?.apply {
            // This runs from onCreate, before setupViews reads device.
            device = GsonUtils.fromJson(getString("parameter_key0"), Device::class.java)
            initialTarget = getInt("parameter_key1", 160)
        }
    }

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
                mActivity.setResult(Activity.RESULT_OK)
                // The caller receives RESULT_OK only after a successful save.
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
                // The listener is attached by now, so this assignment also runs onProgressChanged
                // and its rounding.
                viewBinding.seekBar.progress = target
                refreshValueText(target)
                applyTarget(target)
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showLong(it) }
            }
        }
    }

    private fun setupViews() {
        // SeekBar.min exists only from API 26. On older devices the lower bound of 30 is applied in onProgressChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewBinding.seekBar.min = 30
        }
        // setupViews does not set the bar position or the value text; the first healthResult fills
        // them.
        viewBinding.seekBar.max = 380

        SpanUtils.with(viewBinding.tvText1)
            .append(getString(R.string.pet_target_dog_desc1))
            .append(getString(R.string.pet_target_dog_desc2))
            .setForegroundColor(ColorUtils.getColor(R.color.color_theme))
            .appendLine()
            .append(getString(R.string.pet_target_desc3))
            .create()

        viewBinding.seekBar.setOnSeekBarChangeListener(this)
        viewBinding.btnAdd.setOnClickListener { onAddClicked(it) }

        // 加载参考数据
        viewModel.loadHealthData()

        // Without a device the header image is left unchanged.
        val device = this.device ?: return
        viewBinding.ivHeader.loadDeviceImage(device)
    }

    private fun onAddClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The petUpdateResult observer hides this indicator on both success and failure.
        showProgress()
        // Sends the current bar value as a decimal string, such as "180".
        viewModel.setCarTarget(viewBinding.seekBar.progress.toString())
    }

    private fun setHintIcon(@DrawableRes resId: Int) {
        val drawable = ResourceUtils.getDrawable(resId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // The icon goes on the left side regardless of layout direction.
        viewBinding.tvHint.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    private fun refreshValueText(progress: Int) {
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
        // setupViews attaches the SeekBar listener before healthResult is observed.
        setupViews()
        observeViewModel()
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        refreshValueText(progress)
        // 按拖动方向将进度取整到 5 的倍数
        var step: Int = if (viewBinding.seekBar.progress > lastProgress) {
            // Example: a move up to 182 gives ceil(36.4) = 37, so the bar becomes 185. A move down
            // to 182 gives 36, so the bar becomes 180.
            Math.ceil(progress / 5.0).toInt()
        } else {
            Math.floor(progress / 5.0).toInt()
        }
        // The re-entered callback receives a multiple of 5, which maps to itself, so the changes
        // stop. Example: a downward move to 28 floors to 25 and is raised to 30.
        viewBinding.seekBar.progress = maxOf(5 * step, 30)
        lastProgress = progress
        // The hint follows the rounded bar value, not the unrounded progress.
        applyTarget(viewBinding.seekBar.progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
