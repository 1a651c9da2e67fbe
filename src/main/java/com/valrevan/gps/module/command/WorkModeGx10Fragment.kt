/*
 * Lets the user pick a device work mode and shows which mode is current. initData asks the view
 * model for the last command, using a key built from "SZCS". The answer arrives through
 * lastCommandData, and setWorkMode then checks the one box whose constant matches the returned
 * orderValue. Tapping a mode row opens a WorkModeDialog with that mode's CommandParamName constant
 * and title. When the dialog posts "work_mode_event", the fragment runs the query again so the
 * checkboxes follow the newly applied mode.
 */
package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.databinding.FragmentWorkModeBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.util.ClickGuard

class WorkModeGx10Fragment : BaseFragment<FragmentWorkModeBinding>(FragmentWorkModeBinding::inflate),
    View.OnClickListener {
    private val viewModel by viewModels<WorkCommandViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query starts before initObserve attaches the observer. A value already set on the
        // LiveData is still delivered to the new observer, so the result is not lost.
        initData()
        initView()
        initListener()
        initObserve()
    }

    override fun getPageName(): String {
        return "home"
    }

    private fun initObserve() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed and
        // never touch a released binding.
        viewModel.lastCommandData.observe(viewLifecycleOwner, Observer { result ->
            result.onSuccess {
                // A successful result carrying null data leaves the checkboxes as they were.
                val data = result.getOrNull()
                if (data != null) {
                    setWorkMode(data.orderValue)
                }
            }.onFailure {
                // A failed query changes nothing on screen, and the checkboxes keep their previous
                // state.
                it.message
            }
        })
        XEventBus.observe(
            this,
            "work_mode_event"
        ) {
            // Runs the same query as on view creation, so the result again flows through
            // lastCommandData to setWorkMode.
            initData()
        }
    }


    private fun initData() {
        // Nothing is returned here; the outcome is delivered only through lastCommandData.
        viewModel.queryLastCommand("SZCS".toJsonArray())
    }


    private fun initListener() {
        viewBinding.viewPowerMode.setOnClickListener(this)
        viewBinding.viewNormalMode.setOnClickListener(this)
        viewBinding.viewCapabilityMode.setOnClickListener(this)
    }

    private fun initView() {
        viewBinding.viewCloseMode.visibility = View.GONE //关闭模式

        // In SpanUtils, setBold and setForegroundColor style the text appended just before them.
        // Only the interval and the key trade-off phrases are bold and color_333333.
        SpanUtils.with(viewBinding.tvPowerModeTips)
            .append("省电模式，设备每隔").append("60s").setBold()
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("上报一次定位数据，数据")
            .append("上传频率偏低").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("，可查询轨迹数据也较少，轨迹会呈点状分布，")
            .append("续航时间较长").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("。")
            .create()
        SpanUtils.with(viewBinding.tvNormalModeTips)
            .append("正常模式，设备每隔").append("30s").setBold()
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("上报一次定位数据，并且开启拐点补传，数据")
            .append("上传频率适中").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("，续航时间稍长。").create()
        SpanUtils.with(viewBinding.tvCapabilityModeTips)
            .append("性能模式，设备每隔").append("10秒").setBold()
            .setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("上报一次定位数据，并且开启拐点补传，数据")
            .append("上传频率较高").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("，耗电量增加。可查询轨迹数据较多，")
            .append("轨迹流畅且连贯").setBold().setForegroundColor(ColorUtils.getColor(R.color.color_333333))
            .append("。")
            .create()
    }

    /**
     * Each branch returns early when ClickGuard.isFastDoubleClick() is true, so a rapid second tap
     * does not open a second dialog. All three dialogs share the tag "WorkModeDialog".
     */
    override fun onClick(v: View?) {
        when(v?.id){
            viewBinding.viewPowerMode.id -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                // The constant passed here is the same one setWorkMode compares orderValue
                // against. A successful command therefore makes this row's checkbox the checked
                // one after the re-query.
                WorkModeDialog(CommandParamName.GX10_POWER_MODE, "省电模式").showNow(childFragmentManager, "WorkModeDialog")
            }
            viewBinding.viewNormalMode.id -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                WorkModeDialog(CommandParamName.GX10_NORMAL_MODE, "正常模式").showNow(childFragmentManager, "WorkModeDialog")
            }
            viewBinding.viewCapabilityMode.id -> {
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                WorkModeDialog(CommandParamName.GX10_CAPABILITY_MODE, "性能模式").showNow(childFragmentManager, "WorkModeDialog")
            }
        }
    }

    private fun setWorkMode(orderValue : String?) {
        // All three boxes are cleared first, so at most one ends up checked. A null, empty or
        // unrecognised orderValue leaves all three unchecked.
        viewBinding.cbPowerMode.isChecked = false
        viewBinding.cbNormalMode.isChecked = false
        viewBinding.cbCapabilityMode.isChecked = false
        if (!orderValue.isNullOrEmpty()){
            // Exact string equality is used. For example, an orderValue equal to GX10_NORMAL_MODE
            // checks only cbNormalMode.
            when(orderValue){
                CommandParamName.GX10_POWER_MODE -> {
                    viewBinding.cbPowerMode.isChecked = true
                }
                CommandParamName.GX10_NORMAL_MODE -> {
                    viewBinding.cbNormalMode.isChecked = true
                }
                CommandParamName.GX10_CAPABILITY_MODE -> {
                    viewBinding.cbCapabilityMode.isChecked = true
                }

            }
        }
    }


}
