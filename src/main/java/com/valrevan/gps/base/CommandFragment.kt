/*
 * Shows a bottom-anchored dialog that sends a device command or parameter query and then polls
 * until the outcome arrives or a 10-second timeout ends. setCommand or queryParam shows progress
 * and asks the shared AppViewModel to act. A returned serial number starts a CountDownTimer that
 * polls controlDevice on each tick. Each polling reply updates resultCode and can end the wait
 * through onCommandFinish. Subclasses hook in through onCommandTick, onCommandFinish,
 * onCommandSucceeded and onCommandResult. The isIdle and resultCode fields are shared between the
 * timer, the observers and onDestroyView.
 */
package com.valrevan.gps.base

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.persistence.AppStore
import org.json.JSONArray
import org.json.JSONObject

open class CommandFragment<T : ViewBinding> : BaseDialogFragment<T>() {

    val viewModel by viewModels<AppViewModel>()

    /**
     * While true, polling replies are ignored, so late replies after a finish, timeout or view
     * teardown change nothing.
     */
    private var isIdle: Boolean = true

    private var countDownTimer: CountDownTimer? = null
    /**
     * Counts 500 ms ticks; it is reset to 0 on finish so the next countdown starts its display
     * from 10 again.
     */
    private var tickCount = 0
    private var resultCode = -1 // -1 未收到最终结果, 1 成功, 10 离线指令下载 , 其他为失败
    private var timeoutMillis: Long = (10 * 1000).toLong() // 查询超时时间
    private var tickIntervalMillis: Long = 500 // tick 间隔

    override fun onViewReady() {
        // Docks the dialog window to the bottom at full width and applies the bottom-sheet
        // animation.
        dialog?.window?.let { w ->
            val layoutParams = w.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            w.attributes = layoutParams
            w.setWindowAnimations(R.style.BottomSheetDialogStyle)
        }
    }

    /**
     * 为字符串包上方括号
     */
    fun wrapAsJsonArray(orderContent: String): String {
        // For example, abc becomes ["abc"], with JSON escaping applied to the element.
        return JSONArray(listOf(orderContent)).toString()
    }

    /**
     * 为字符串添加 Key， 输出一个 JsonObject
     */
    fun toJsonObject(key: String, value: Any): String {
        // For example, key "on" with value 1 gives {"on":1}.
        return JSONObject(mapOf(key to value)).toString()
    }

    /**
     * 查询参数, 默认展示dialog
     * @param paramName String
     */
    fun queryParam(paramName: String) {
        showProgress(StringUtils.getString(R.string.querying), true)
        viewModel.loadParam(paramName)
    }

    /**
     * 发送参数指令
     * @param paramName String paramName 为 参数名
     * @param paramKv String?
     */
    fun setCommand(paramName: String, paramKv: String? = null) {
        showProgress(StringUtils.getString(R.string.querying), true)
        // Always targets the current AppStore.accountCarId with 0 as the second argument; the
        // serial number reply is handled in observeViewModel.
        viewModel.sendCommand(AppStore.accountCarId, 0, paramName, paramKv)
    }

    /**
     * Asks for the last instruction of the current device that matches searchValue (a JSON array
     * of command formats); the reply arrives in onCommandResult.
     */
    fun queryLastCommand(searchValue: String) {
        viewModel.queryLastCommand(AppStore.accountCarId, searchValue, null)
    }

    open fun onCommandSucceeded() {}

    open fun onCommandResult(commandResult: CommandResult) {}

    private fun observeViewModel() {
        viewModel.commandSerNoLiveData.observe(viewLifecycleOwner) {
            // Progress is hidden on every reply; a countdown starts only when a non-empty serial
            // number comes back.
            hideProgress2()
            it.onSuccess { cmd: CommandSerNO ->
                if (cmd.serNO.isNotEmpty()) {
                    startCountdown(cmd.controlType, cmd.serNO)
                }
            }
            it.onFailure { throwable: Throwable ->
                throwable.message?.let { it1 -> ToastUtils.showShort(it1) }
            }
        }

        viewModel.instructionResult.observe(viewLifecycleOwner) {

            // Drops polling results that arrive while no countdown is active.
            if (isIdle) return@observe

            it.onSuccess { ins: InstructionResult? ->
                ins?.let { instructionResult ->
                    resultCode = instructionResult.resCode
                    when (instructionResult.resCode) {
                        // Codes 2, 3, 4 and 11 all end the wait as commandType 3, which does not
                        // trigger onCommandSucceeded.
                        2 -> {
                            val msg =
                                StringUtils.getString(R.string.issued_the_command_desc2)
                            onCommandFinish(3, null, msg)
                        }

                        3 -> {
                            onCommandFinish(
                                3,
                                null,
                                StringUtils.getString(R.string.execution_failed)
                            )
                        }

                        4 -> {
                            onCommandFinish(
                                3,
                                null,
                                StringUtils.getString(R.string.issued_the_command_desc2)
                            )
                        }

                        // Code 10 is the only reply that finishes as commandType 4, passes the
                        // returned paramValue and sets reply to true, so onCommandSucceeded runs.
                        10 -> {
                            onCommandFinish(
                                4,
                                instructionResult.paramValue,
                                StringUtils.getString(R.string.execution_succeed),
                                true
                            )
                        }

                        11 -> {
                            onCommandFinish(
                                3,
                                null,
                                StringUtils.getString(R.string.execution_failed)
                            )
                        }

                        else -> {}
                    }
                }
            }
            it.onFailure { throwable: Throwable ->
                throwable.message?.let { msg ->
                    onCommandFinish(3, null, msg)
                }
            }
        }

        viewModel.commandResult.observe(viewLifecycleOwner) {
            it.onSuccess { result ->
                result?.let { commandResult ->
                    onCommandResult(commandResult)
                }
            }
            it.onFailure { throwable: Throwable ->
                throwable.message?.let {
                }
            }
        }
    }

    private fun startCountdown(controlType: Int, serNo: String) {

        // Marks polling active before the first tick so replies are accepted, and cancels any
        // earlier timer so only one poll loop runs.
        isIdle = false

        countDownTimer?.cancel()
        resultCode = -1

        // With 10000 ms and a 500 ms interval there are about 20 ticks; ticks 2, 4 … 20 report 10,
        // 9 … 1.
        countDownTimer = object : CountDownTimer(timeoutMillis, tickIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                tickCount++
                if (tickCount % 2 == 0) {
                    onCommandTick((11 - tickCount / 2))
                }
                // 轮询指令执行结果
                viewModel.controlDevice(controlType, serNo)
            }

            override fun onFinish() {
                tickCount = 0
                isIdle = true
                // No result within the timeout is reported as a failure.
                if (resultCode == -1) {
                    val msg = StringUtils.getString(R.string.issued_the_command_desc2)
                    onCommandFinish(3, null, msg)
                } else {
                    // Code 1 is reported as success only at timeout; any other stored code ends
                    // with no callback.
                    when (resultCode) {
                        1 -> {
                            val msg =
                                StringUtils.getString(R.string.issued_the_command_desc6)
                            onCommandFinish(4, null, msg)
                        }

                        else -> {}
                    }
                }
            }
        }.start()
    }

    open fun onCommandTick(millis: Int) {
        Log.d("onTick", "onCommandTick==${millis}")
    }

    open fun onCommandFinish(
        commandType: Int,
        result: String? = null,
        tips: String,
        reply: Boolean = false
    ) {
        // Stops the timer and marks the fragment idle so later polling replies are ignored;
        // subclasses overriding this need to call super to keep that.
        isIdle = true
        countDownTimer?.cancel()
        tickCount = 0
        if (commandType == 4) {
            onCommandSucceeded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        isIdle = true

        countDownTimer?.cancel()

        // If the last stored code was 1 or 10, closing the view broadcasts command_notify_event
        // and calls onCommandSucceeded.
        when (resultCode) {
            1, 10 -> {
                XEventBus.post("command_notify_event")
                onCommandSucceeded()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because they use viewLifecycleOwner, which exists only
        // once the view has been created.
        observeViewModel()
    }
}
