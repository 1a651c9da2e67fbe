/*
 * Shows a see-through, non-cancelable dialog that sends a remote recording command to the current
 * device and then waits for the device's answer. On view creation, playVoiceTips builds and sends
 * the command, and observeViewModel subscribes to two result streams. A successful send yields a
 * serial number that starts startCountdown, which polls the device every 500 ms for 12 s. Each
 * poll result goes to instructionResult, where codes 4 and 10 end the wait early. stateIsFinish
 * and timer are shared by all these paths so that only one wait runs and late results are ignored.
 */
package com.valrevan.gps.module.record

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.exception.NetworkException
import com.valrevan.gps.databinding.DialogRecordCommandBinding
import com.valrevan.gps.listener.OnIndexSelectedListener
import com.valrevan.gps.listener.OnValueListener
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.widget.VoiceTipsDialog

/**
 * 轨迹记录远程录音
 */
class RecordCommandDialog2(
    private val voiceState: Int = 0,
    private val voiceQuality: Int = 0,
    private var switchVoice: Boolean = false,
    var listener: OnIndexSelectedListener? = null
) : BaseDialogFragment<DialogRecordCommandBinding>() {

    private var timer: CountDownTimer? = null
    private var countdownTimes = 0
    /**
     * Obtained through viewModels(), so it is scoped to this dialog and shares its lifetime.
     */
    val viewModel: RecordVoiceListFragment by viewModels()

    /** 监听回调serNO时间 */
    private val timeout: Long = 12000

    /** 轮询时间间隔*/
    private val countInterval: Long = 500

    /**
     * True whenever no countdown is running. It starts true, so poll results that arrive before a
     * serial number is received are ignored.
     */
    private var stateIsFinish = true

    /**
     * Last result code seen while polling. It stays -1 until a result arrives, and onFinish shows
     * the tips dialog unless it is 1.
     */
    private var resCode = -1

    override fun onViewReady() {
        // 去除黑色背景
        dialog?.run {
            // With no dim, no outside-touch cancel and no back cancel, the dialog closes only
            // through the dismiss calls in this class.
            window?.setDimAmount(0f)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    /**
     * Any running timer is cancelled first so that only one poll loop exists. With 12000 ms and a
     * 500 ms interval, controlDevice runs about 24 times before onFinish.
     */
    fun startCountdown(status: Int, serNO: String) {
        stateIsFinish = false
        timer?.cancel()
        timer = object : CountDownTimer(timeout, countInterval) {
            override fun onFinish() {
                //超时处理
                stateIsFinish = true
                dismissAllowingStateLoss()
                // A timeout without a code of 1 is treated as not recorded, so the tips dialog is
                // shown.
                if (resCode != 1) {
                    VoiceTipsDialog.create(requireActivity()).show()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                countdownTimes++
                val times = countdownTimes

                // Each tick repeats the query with the same status and serNO. Answers arrive
                // asynchronously through instructionResult.
                viewModel.controlDevice(status, serNO)
            }
        }.also { it.start() }
    }

    /**
     * Cancelling here stops ticks from calling the view model after the view is gone. Setting the
     * flag makes any later emission a no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stateIsFinish = true
        timer?.cancel()
    }

    private fun playVoiceTips() {
        if (switchVoice) {
            val command = voiceQuality
            //获取对应质量的远程录音命令
            val times =
                PreferenceStore.getInt(
                    "preference_setting_voice_time",
                    30
                )
            // If no command can be built for this quality and state, the dialog is dismissed
            // instead of waiting.
            run {
                viewModel.getVoiceCommand(
                    command,
                    voiceState,
                    isListening = true,
                    times
                ) ?: dismissAllowingStateLoss()
            }
            viewModel.getVoiceCommand(command, voiceState, isListening = true, times)?.let {
                viewModel.sendVoiceCommand(
                    it,
                    if (voiceState == 3) 0 else 1,
                    quality = voiceQuality,
                    times = times
                )
            }
            return
        }

        // 远程录音，延时录音
        when (voiceState) {
            // These states use the passed quality with isListening false and a fixed mode of 2,
            // with no duration. Any other state falls through to the stored state and duration.
            1, 2, 3, 6, 7, 8 -> {
                // 远程录音，档位，录音结束
                viewModel.getVoiceCommand(voiceQuality, voiceState, false)?.let {
                    viewModel.sendVoiceCommand(
                        it,
                        2,
                        quality = voiceQuality
                    )
                } ?: dismissAllowingStateLoss()
            }

            else -> {
                val state =
                    PreferenceStore.getInt(
                        "preference_setting_voice_state",
                        1
                    )
                var times =
                    PreferenceStore.getInt(
                        "preference_setting_voice_time",
                        30
                    )

                try {
                    val intervalOptions =
                        DeviceCommandBuilder.getDurationOptions(AppStore.pageSize)
                    // For example, a stored time of 30 that no option lists is replaced by the
                    // first value of the first option. If the lookup throws, the stored time is
                    // kept.
                    val filterList =
                        intervalOptions.filter { it.values.contains(times) }
                    // Fall back to the first option when the saved time is not offered
                    if (filterList.isEmpty() && intervalOptions.isNotEmpty()) {
                        times = intervalOptions[0].values.first()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 录音默认按录音结束发送
                viewModel.getVoiceCommand(voiceQuality, state, true, times)?.let {
                    viewModel.sendVoiceCommand(
                        it,
                        if (state == 3) 0 else 1,
                        quality = voiceQuality,
                        times = times
                    )
                } ?: dismissAllowingStateLoss()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            instructionResult.observe(viewLifecycleOwner) {
                // Emissions outside an active countdown, including a value replayed on
                // subscription, are dropped.
                if (stateIsFinish) return@observe
                if (it.isFailure) {
                    stateIsFinish = true
                    timer?.cancel()
                    dismissAllowingStateLoss()
                    it.exceptionOrNull()?.message?.let { msg ->
                        ToastUtils.showShort(msg)
                    }
                } else if (it.isSuccess) {
                    it.getOrNull()?.let { result ->
                        resCode = result.resCode
                        // Only codes 4 and 10 stop polling early. Other codes are stored and
                        // polling continues until the timeout decides.
                        when (result.resCode) {
                            4 -> {
                                // 未开启录音提示
                                stateIsFinish = true
                                timer?.cancel()
                                VoiceTipsDialog.create(requireContext()).show()
                                dismissAllowingStateLoss()
                            }
                            10 -> {
                                stateIsFinish = true
                                timer?.cancel()
                                // Code 10 reports index 0 to the caller before closing.
                                listener?.onSelected(0)
                                dismissAllowingStateLoss()
                            }
                            else -> {}
                        }
                    }
                }
            }

            commandSerNoLiveData.observe(viewLifecycleOwner) {
                // Every failure closes the dialog. Only NetworkException gets a message, either
                // the -4013 balance dialog or a toast, and other exception types close silently.
                if (it.isFailure) {
                    // -4013指令异常，余额不足
                    it.exceptionOrNull()?.let { exception ->
                        if (exception is NetworkException) {
                            if (exception.code == -4013) {
                                DeviceActionUtils.showMessageDialog(
                                    mActivity,
                                    StringUtils.getString(R.string.record_command_dialog_title1),
                                    StringUtils.getString(R.string.activate_now),
                                    StringUtils.getString(R.string.record_command_dialog_button),
                                    confirmListener = OnValueListener<Any> {
                                        // The device id is passed as it is, so it may be null when
                                        // no device is selected.
                                        ExtraServiceActivity.startActivity(AppStore.currentDevice?.deviceId)
                                    })
                            } else {
                                exception.message?.let { message ->
                                    ToastUtils.showShort(message)
                                }
                            }
                        }
                    }
                    dismissAllowingStateLoss()
                } else {
                    // Polling always uses status 3 with the returned serial number.
                    it.getOrNull()?.let { serNo: CommandSerNO ->
                        startCountdown(3, serNo.serNO)
                    }

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The command is sent before the observers are registered. LiveData still hands its latest
        // value to an observer once it becomes active.
        playVoiceTips()
        observeViewModel()
    }
}
