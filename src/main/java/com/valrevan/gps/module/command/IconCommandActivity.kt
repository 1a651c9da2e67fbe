/*
 * Shows a page for sending one command to a device and reporting how it ended. launch puts the
 * type, order and device id into extras, and initView reads them and fills the preview when
 * pageParams has that type. Tapping confirm sends the order through the view model. The
 * serial-number reply either fails at once or starts a countdown that polls controlDevice until a
 * final resCode arrives or the window ends. showCommandOutcome ends each attempt, and the ready
 * flag and resultCode are the state shared between the observers and the timer.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityCommandBaseBinding
import com.valrevan.gps.databinding.ViewCommandPageLoadingBinding
import com.valrevan.gps.databinding.ViewCommandPagePreviewBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.AppHelper

/**
 * description: 图标控制的页面，仅需要下发一个指令
 */
class IconCommandActivity : BaseActivity<ActivityCommandBaseBinding>() {

    /**
     * Scoped to this activity; its LiveData values, observed in initObserve, drive every change of
     * the page after the preview.
     */
    val viewModel: AppViewModel by viewModels()

    /**
     * 指令发送结果的超时时间
     */
    private val timeoutMillis = 10 * 1000L

    /**
     * With the 10 s window the timer ticks about every 500 ms, so controlDevice is called roughly
     * twenty times per command.
     */
    private val intervalMillis = 500L

    /**
     * True while no command is being tracked; instructionResult values are dropped while it is
     * true, so replies arriving before startCountdown or after an outcome is shown change nothing.
     */
    private var ready = true

    /**
     * Command string sent on confirm; a null value is sent as an empty string.
     */
    private var order: String? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Set from each resCode that arrives; unless it holds a final code (2, 3, 4, 10, 11), the
     * timer's onFinish reports a timeout.
     */
    private var resultCode: Int = -1

    /**
     * Key into pageParams from the launch extras; -1 when the extra is absent, which matches no
     * entry.
     */
    private var commandType: Int = -1

    /**
     * initView overwrites this with the launch extra, which is null when that extra is missing.
     */
    private var deviceId: String? = AppStore.accountCarId

    /**
     * Preview content per command type: keys 0 to 2 hold name, hint and button text, key 3 a
     * drawable id; initView casts them to exactly those types, so new entries must keep this
     * shape.
     */
    private val pageParams =
        mapOf(
            3 to mapOf(
                "parameter_key0" to StringUtils.getString(R.string.command_wy05_name),
                "parameter_key1" to StringUtils.getString(R.string.command_wy05_hint),
                "parameter_key2" to StringUtils.getString(R.string.command_wy05_action),
                "parameter_key3" to R.drawable.ic_real_wy_o5_rt
            )
        )

    /**
     * initView must run first so the extras are read and the preview is built before observers or
     * the click listener can replace the container.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        bindListeners()
    }

    /**
     * Cancelling first stops pending ticks from polling and onFinish from touching views after the
     * activity is gone.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun initObserve() {
        // Reply to sendCommand, carrying the serial number used for polling; the progress dialog
        // is hidden on success and failure alike.
        viewModel.commandSerNoLiveData.observe(this) {
            hideProgress()
            it.onFailure {
                it.message?.let { message ->
                    AppHelper.showIconToast(this, message, R.drawable.icon_toast_fail)
                }
            }
            it.onSuccess {
                it.let {
                    val message = StringUtils.getString(R.string.please_wait)
                    // The loading view disables confirm until showCommandOutcome enables it again.
                    showLoadingView(0, message)
                    // A blank serial number cannot be polled, so the attempt is reported as failed
                    // at once.
                    if (TextUtils.isEmpty(it.serNO)) {
                        val message = StringUtils.getString(R.string.fail)
                        showCommandOutcome(3, tips = message)
                    } else {
                        startCountdown(it.controlType, it.serNO)
                    }
                }
            }
        }

        viewModel.instructionResult.observe(this) {
            if (ready) return@observe
            it.onFailure {
                it.message?.let { message ->
                    showCommandOutcome(3, tips = message)
                }
            }

            it.onSuccess {
                resultCode = it.resCode
                // Codes not listed here, such as an intermediate status, show nothing and let
                // polling go on; resultCode still records them, so onFinish will report a timeout.
                when (it.resCode) {
                    2 -> {
                        val message = StringUtils.getString(R.string.toast_send_command_timeout)
                        showCommandOutcome(3, tips = message)
                    }
                    3, 11 -> {
                        val message = StringUtils.getString(R.string.execution_failed)
                        showCommandOutcome(3, tips = message)
                    }
                    4 -> {
                        val message = StringUtils.getString(R.string.offline_hint)
                        showCommandOutcome(3, tips = message)
                    }
                    10 -> {
                        val message = StringUtils.getString(R.string.execution_succeed)
                        showCommandOutcome(
                            4,
                            tips = message,
                            reply = true
                        )
                    }
                }
            }
        }

        viewModel.commandResult.observe(this) {
            it.onFailure { it.message }
            it.onSuccess { it }
        }
    }

    private fun initView() {
        commandType = intent.getIntExtra("parameter_key0", -1)

        order = intent.getStringExtra("parameter_key1")

        deviceId = intent.getStringExtra("parameter_key2")

        val binding = viewBinding

        // Unknown command types skip this block, leaving the container and button text as they
        // were.
        pageParams[commandType]?.run {
            val params = this
            val contentView = ViewCommandPagePreviewBinding.inflate(LayoutInflater.from(this@IconCommandActivity))
            binding.viewContainer.addView(contentView.root)
            contentView.ivIcon.setImageResource(params["parameter_key3"] as Int)
            contentView.tvName.text = params["parameter_key0"] as CharSequence?
            contentView.tvMessage.text = params["parameter_key1"] as CharSequence?
            binding.btnConfirm.text = params["parameter_key2"] as CharSequence?
            binding.viewNavigation.setTitle((params["parameter_key0"] ?: "") as String)
        }
    }

    private fun bindListeners() {
        viewBinding.btnConfirm.setOnClickListener {
            // When AppHelper.isOperable returns false the tap sends nothing.
            if (!AppHelper.isOperable(true)) return@setOnClickListener
            sendCommand(order ?: "")
        }
    }

    /**
     * ready and resultCode are reset so codes from an earlier attempt cannot end or excuse this
     * one, and any running timer is cancelled so two never poll at once.
     */
    private fun startCountdown(controlType: Int, serNo: String) {
        ready = false
        resultCode = -1
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeoutMillis, intervalMillis) {
            override fun onFinish() {
                ready = true
                // Only reports a timeout when no final result code was received during the window.
                if (resultCode !in arrayOf(2, 3, 4, 10, 11)) {
                    val message = StringUtils.getString(R.string.toast_send_command_timeout)
                    showCommandOutcome(3, tips = message)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // poll the device for the command result
                viewModel.controlDevice(controlType, serNo)
            }
        }
        countDownTimer?.start()
    }

    /**
     * commandType here is an outcome code, not the page's type: 4 shows the success view, 3 the
     * failure view, and any other value only resets the state.
     */
    fun showCommandOutcome(
        commandType: Int, result: String? = null, tips: String, reply: Boolean = false
    ) {
        // Setting ready drops later poll results, and cancelling the timer keeps onFinish from
        // adding a timeout message on top of this outcome.
        ready = true
        countDownTimer?.cancel()
        viewBinding.btnConfirm.isEnabled = true
        when (commandType) {
            4 -> {
                showSuccessView(result, tips)
            }
            3 -> {
                showFailureView(result, tips)
            }
        }
    }

    fun showSuccessView(result: String?, message: String?) {
        val binding = viewBinding

        // Each result view replaces the loading or preview view in the container.
        binding.viewContainer.removeAllViews()

        val contentView = ViewCommandPageLoadingBinding.inflate(LayoutInflater.from(this))
        binding.viewContainer.addView(contentView.root)

        contentView.ivIcon.setImageResource(R.drawable.ic_command_result_success)

        contentView.tvName.text = message

        contentView.tvName.setTextColor(ColorUtils.getColor(R.color.color_70C2A6))
    }

    fun showFailureView(result: String?, message: String?) {
        val binding = viewBinding

        val contentView = ViewCommandPageLoadingBinding.inflate(LayoutInflater.from(this))
        binding.viewContainer.removeAllViews()
        binding.viewContainer.addView(contentView.root)

        contentView.ivIcon.setImageResource(R.drawable.ic_command_result_failure)

        contentView.tvName.text = message

        contentView.tvName.setTextColor(ColorUtils.getColor(R.color.color_red_ED4352))
    }

    /**
     * Glide animates the loading drawable; the view stays until an outcome view replaces it, and
     * confirm is disabled so only one command runs at a time.
     */
    fun showLoadingView(millis: Int, title: String) {
        val binding = viewBinding

        binding.btnConfirm.isEnabled = false

        val contentView = ViewCommandPageLoadingBinding.inflate(LayoutInflater.from(this))
        binding.viewContainer.removeAllViews()
        binding.viewContainer.addView(contentView.root)

        Glide.with(this).load(R.drawable.ic_loading).into(contentView.ivIcon)

        contentView.tvName.text = title
    }

    /**
     * A missing deviceId is sent as an empty string; the progress dialog shown here is hidden by
     * the commandSerNoLiveData observer.
     */
    fun sendCommand(paramName: String, paramKv: String? = null) {
        showProgress(getString(R.string.operation_data_submission))
        viewModel.sendCommand(deviceId ?: "", 0, paramName, paramKv)
    }

    companion object Launcher {
        /**
         * The extra keys must match the ones initView reads, and commandType must be a pageParams
         * key for the preview to appear.
         */
        fun launch(commandType: Int, order: String, deviceId: String) {
            val parameters = Bundle()
            parameters.putInt("parameter_key0", commandType)
            parameters.putString("parameter_key1", order)
            parameters.putString("parameter_key2", deviceId)
            ActivityUtils.startActivity(parameters, IconCommandActivity::class.java)
        }
    }

}
