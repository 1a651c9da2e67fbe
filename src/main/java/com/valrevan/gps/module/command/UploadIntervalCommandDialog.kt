/*
 * A dialog for setting the location upload interval. On creation it registers itself as the
 * callback for the manual, smart and prompt views and shows loading on the manual view. It then
 * queries the point duration and fills the manual view with minPointTime. The manual view's action
 * builds a MODE command from the chosen seconds plus a JSON payload for setCommand. The tick and
 * finish callbacks replace both input views with the prompt.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogWorkModeCommandBinding
import com.valrevan.gps.util.CommandJsonUtil
import com.valrevan.gps.util.TextUtil
import com.valrevan.gps.widget.WorkSmartView

class UploadIntervalCommandDialog : BaseCommandDialog<DialogWorkModeCommandBinding>(DialogWorkModeCommandBinding::inflate),
    OnCommandCallBack {

    /**
     * The %s slot takes the seconds value, so second = 30 gives "MODE,1,30,1,1,1#".
     */
    private val REAL_TIME_TRACKING = "MODE,1,%s,1,1,1#"
    private var commandTitle: String = "上传间隔"
    var commandStatus: Int = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        viewModel.queryPointDuration()
        viewModel.pointTimeResult.observe(viewLifecycleOwner) {
            // Loading is hidden on success and on failure alike, so the spinner from initView
            // always clears. Only a successful, non-null result sets the interval.
            viewBinding.viewManual.hideLoading()
            if (it.isSuccess) {
                it.getOrNull()?.apply {
                    viewBinding.viewManual.setIntervalDuration(this.minPointTime.toString())
                }
            }
        }
    }

    private fun initView() {
        with(viewBinding) {
            //设置点击监听和显示的提示view
            viewManual.setOnCallBack(this@UploadIntervalCommandDialog)
            viewSmart.setOnCallBack(this@UploadIntervalCommandDialog)
            viewPrompt.setOnCallBack(this@UploadIntervalCommandDialog)
            viewManual.showLoading()
        }
    }

    override fun onCommandTick(millis: Int) {
        super.onCommandTick(millis)
        showCommandView(2, millis)
    }

    override fun onCommandFinish(commandType: Int, result: String?, message: String, reply: Boolean) {
        super.onCommandFinish(commandType, result, message, reply)
        showCommandView(commandType, result = result, message = message)
    }

    override fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onSwitchClick(view: View, mode: Int?) {
        with(viewBinding) {
            // Switching from the smart view shows the manual view, and switching from any other
            // view shows the smart view. The prompt is hidden in both cases.
            if (view is WorkSmartView) {
                viewSmart.visibility = View.GONE
                viewManual.visibility = View.VISIBLE
                viewPrompt.visibility = View.GONE
            } else {
                viewSmart.visibility = View.VISIBLE
                viewManual.visibility = View.GONE
                viewPrompt.visibility = View.GONE
            }
        }
    }

    override fun onCopyClick(view: View, command: String) {
        TextUtil.copyText(requireContext(), command)
    }

    override fun onBtnActionClick(view: View) {
        dismiss()
    }

    override fun onRetryClick(view: View) {
        //ignore
    }

    override fun onBtnActionClick(view: View, second: Int, hour: Int?, min: Int?, auto: Boolean) {
        when (view) {
            // Only clicks from views that are not WorkSmartView send a command, so a click from
            // the smart view does nothing.
            !is WorkSmartView -> {
                val command = String.format(REAL_TIME_TRACKING, second)
                // Keys are added to CommandJsonUtil and then read back as one string, so both
                // addKeyValue calls must run before getJsonString.
                CommandJsonUtil.addKeyValue("Sel_type", 1)
                CommandJsonUtil.addKeyValue("fastSelectTime", second)
                setCommand(command, CommandJsonUtil.getJsonString())
            }
        }
    }

    override fun onBtnActionClick(view: View, smart: Boolean) {
        //ignore
    }

    // status 2: loading, 3: failed, 4: success
    private fun showCommandView(commandStatus: Int = 2, millis: Int? = null, result: String? = null, message: String? = null) {
        // Both input views are hidden for every status before the prompt shows loading (2),
        // failure (3) or success (4).
        this.commandStatus = commandStatus
        with(viewBinding) {
            viewManual.visibility = View.GONE
            viewSmart.visibility = View.GONE
            when (commandStatus) {
                2 -> {
                    viewPrompt.showLoading(millis, commandTitle)
                }
                3 -> {
                    viewPrompt.showFail(result, message, commandTitle)
                }
                4 -> {
                    viewPrompt.showSuccess(result, message, commandTitle)
                }
            }
        }
    }

}
