/*
 * Shows three work modes for a device, each with a styled description, and marks the mode the
 * device last received. The fragment asks the view model for the last command of a fixed query,
 * and the observer turns the returned orderValue into checkbox states. Tapping a mode opens a
 * prompt dialog for that mode's command, and the dialog's callback runs the same query again so
 * the checkboxes follow. A "work_mode_event" message on the event bus also runs the query again.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.FragmentWorkModeR16lBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.util.ClickGuard

class WorkModeR16lFragment : BaseFragment<FragmentWorkModeR16lBinding>(FragmentWorkModeR16lBinding::inflate), View.OnClickListener {

    private val viewModel by viewModels<WorkCommandViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Bound to viewLifecycleOwner, so results only reach live views. A success with a null
        // value leaves the checkboxes as they were. A failure changes nothing on screen.
        viewModel.lastCommandData.observe(viewLifecycleOwner) { apiResult ->
            if (apiResult.isFailure) {
                apiResult.exceptionOrNull()?.message
            } else {
                apiResult.getOrNull()?.let {
                    setWorkMode(it.orderValue.orEmpty())
                }
            }
        }

        // Another part of the app can post this event to refresh the shown mode without recreating
        // the fragment.
        XEventBus.observe(this, "work_mode_event") {
            initData()
        }
    }

    private fun initData() {
        // The same query payload is used here and in every dialog callback, so the refresh after a
        // command reads the same data as the first load.
        viewModel.queryLastCommand("<SPBY*P:BYGPS*C:".toJsonArray())
    }

    private fun initListener() {
        viewBinding.apply {
            // One listener, this fragment, serves all three mode rows. onClick tells them apart by
            // view id.
            viewPowerMode.setOnClickListener(this@WorkModeR16lFragment)
            viewNormalMode.setOnClickListener(this@WorkModeR16lFragment)
            viewCapabilityMode.setOnClickListener(this@WorkModeR16lFragment)
        }
    }

    private fun initView() {
        viewBinding.apply {
            tvPowerModeTips.let {
                // In each tip, SpanUtils makes the emphasized parts bold and dark. These are the
                // report interval (3, 180 or 60 seconds) and the trade-off phrases. create()
                // writes the built text into the TextView.
                SpanUtils.with(it)
                    .append("秒定模式：设备每隔").append("3秒").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("上报一次定位数据，数据").append("上传频率较高").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("，耗电量增加。可查询轨迹数据较多，").append("轨迹流畅且连贯").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("。").create()
            }

            tvNormalModeTips.let {
                SpanUtils.with(it)
                    .append("正常模式，设备每隔").append("180秒").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("上报一次定位数据，数据").append("上传频率较低").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("，可查询轨迹数据较少，轨迹会呈点状分布，").append("续航时间较长").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("。").create()
            }

            tvCapabilityModeTips.let {
                SpanUtils.with(it)
                    .append("性能模式，设备每隔").append("60秒").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("上报一次定位数据，数据").append("上传频率适中").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
                    .append("，续航时间稍长。").create()
            }
        }
    }

    override fun getPageName() = "home"

    override fun onClick(v: View?) {
        viewBinding.apply {
            val id = v?.id
            // A null view gives a null id, which matches no branch, so nothing happens.
            when (id) {
                viewPowerMode.id -> {
                    // Each branch checks ClickGuard first. When it reports a fast double click,
                    // the handler returns before any dialog is created.
                    if (ClickGuard.isFastDoubleClick()) {
                        return
                    }
                    // Each dialog gets the command name for its mode plus a label. Its lambda runs
                    // the query again so the checkboxes can reflect the new mode.
                    val dialog = CommandPromptDialog.newInstance(
                        CommandParamName.R16L_POWER_MODE,
                        "秒定模式"
                    ) {
                        viewModel.queryLastCommand("<SPBY*P:BYGPS*C:".toJsonArray())
                    }
                    // showNow adds the dialog right away under a fixed tag in the child fragment
                    // manager.
                    dialog.showNow(childFragmentManager, "CommandPromptDialog")
                }
                viewNormalMode.id -> {
                    if (ClickGuard.isFastDoubleClick()) {
                        return
                    }
                    val dialog = CommandPromptDialog.newInstance(
                        CommandParamName.R16L_NORMAL_MODE,
                        "正常模式"
                    ) {
                        viewModel.queryLastCommand("<SPBY*P:BYGPS*C:".toJsonArray())
                    }
                    dialog.showNow(childFragmentManager, "CommandPromptDialog")
                }
                viewCapabilityMode.id -> {
                    if (ClickGuard.isFastDoubleClick()) {
                        return
                    }
                    val dialog = CommandPromptDialog.newInstance(
                        CommandParamName.R16L_CAPABILITY_MODE,
                        "性能模式"
                    ) {
                        viewModel.queryLastCommand("<SPBY*P:BYGPS*C:".toJsonArray())
                    }
                    dialog.showNow(childFragmentManager, "CommandPromptDialog")
                }
            }
        }
    }

    /**
     * Both checkboxes are cleared first, so at most one ends up checked. An empty value and any
     * unknown value both select capability mode. For example, "" checks cbCapabilityMode, and the
     * power-mode value leaves neither box checked.
     */
    private fun setWorkMode(orderValue: String) {
        viewBinding.apply {
            cbNormalMode.isChecked = false
            cbCapabilityMode.isChecked = false
            when (orderValue) {
                "" -> cbCapabilityMode.isChecked = true
                // Power mode leaves both boxes unchecked
                CommandParamName.R16L_POWER_MODE -> {}
                // Only the normal-mode command checks cbNormalMode.
                CommandParamName.R16L_NORMAL_MODE -> cbNormalMode.isChecked = true
                else -> cbCapabilityMode.isChecked = true
            }
        }
    }
}
