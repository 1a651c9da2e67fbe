/*
 * Shows the alarm switch list and turns each switch tap into either a direct update or a command
 * sent through AlarmViewModel. Switching on types 1, 8 and 10 first opens a popup that asks for a
 * threshold. Switching on types 21, 22 and 23 first opens a popup that asks for a reminder mode.
 * Switching any of these off, and every other type in either direction, skips the popup. The
 * `mode` field is shared by all command popups, so the last reminder mode chosen carries over
 * between them.
 */
package com.valrevan.gps.module.alarm

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.list.CommandSpinnerAdapter
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.databinding.ActivityBaseRecyclerBinding
import com.valrevan.gps.databinding.DialogOverSpeedSettingBinding
import com.valrevan.gps.databinding.DialogPlatformSettingBinding
import com.valrevan.gps.item.AlarmSettingViewData
import com.valrevan.gps.util.PopupWindowUtil

class AlarmActivity : BaseActivity<ActivityBaseRecyclerBinding>(ActivityBaseRecyclerBinding::inflate) {

    override fun getPageName(): String = "login"

    /**
     * Activity-scoped view model that feeds the recycler and receives both switch updates and
     * commands.
     */
    private val viewModel by viewModels<AlarmViewModel>()
    /**
     * Reassigned on every showAlarmPop call; its button listeners only run after the assignment
     * and show have happened.
     */
    private lateinit var popAlarm: QMUIFullScreenPopup
    private lateinit var popPlatform: QMUIFullScreenPopup

    /**
     * The index `mode` holds points into this list, and that index is what gets passed to
     * sendCommand.
     */
    private val modeList = arrayListOf("平台", "平台+短信", )
    /**
     * Selected reminder-mode index, 0 by default; it stays set between popups and is also sent
     * when a command alarm is switched off.
     */
    private var mode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Starts loading the switch states; the recycler below is bound to the same view model.
        viewModel.queryAlarmSwitchInfo()
        viewBinding.apply {
            viewNavigation.setTitle("报警设置")
            // Pull-to-refresh and load-more are disabled, so the list changes only through the
            // view model.
            viewRecycler.init(XRecyclerView.Config()
                .setViewModel(viewModel)
                .setPullRefreshEnable(false)
                .setPullUploadMoreEnable(false)
                .setOnItemClickListener(object : XRecyclerView.OnItemClickListener {
                    override fun onItemClick(
                        parent: RecyclerView,
                        view: View,
                        viewData: ListItem<*>,
                        position: Int,
                        id: Long,
                    ) {
                    }
                })
                .setOnItemChildViewClickListener(object : XRecyclerView.OnItemChildViewClickListener {
                    override fun onItemChildViewClick(
                        parent: RecyclerView, view: View, viewData: ListItem<*>,
                        position: Int, id: Long, extra: Any?,
                    ) {
                        // Only the switch view of an AlarmSettingViewData row acts; it requests
                        // the negation of the current isOpen, and a null value becomes an empty
                        // string.
                        if (viewData is AlarmSettingViewData) {
                            when (view.id) {
                                R.id.switch_item_alarm_click -> {
                                    switchStatus(viewData.value.type, !viewData.value.isOpen,
                                        viewData.value.value.orEmpty(), viewData.value.name)
                                }
                            }
                        }
                    }
                })
            )
        }
    }

    /**
     * Example: a tap on type 1 while it is off gives check = true and opens the threshold popup
     * titled with "限速(km/h)". A tap on type 1 while it is on skips the popup and updates the
     * switch with the stored value.
     */
    private fun switchStatus(type: Int, check: Boolean, value: String, title: String) {
        when (type) {
            1, 10, 8 -> {
                // 开启前需输入阈值
                if (check) {
                    val unit = when (type) {
                        1 -> {
                            "限速(km/h)"
                        }
                        8 -> {
                            "速度(km/h)"
                        }
                        else -> {
                            "限时(h)"
                        }
                    }
                    // The popup submits the text typed into it, not the `value` passed in here.
                    showAlarmPop(type, check, value, "${title}设置", unit)
                } else {
                    updateAlarmSwitch(type, check, value)
                }
            }
            21, 22, 23 -> {
                // 开启前需选择提醒方式，以指令下发
                if (check) {
                    showCommandPop(type, check, value, "${title}设置", null)
                } else {
                    // Switching off still sends the current `mode` index.
                    sendCommand(type, check)
                }
            }
            else -> {
                updateAlarmSwitch(type, check, value)
            }
        }
    }

    private fun showAlarmPop(type: Int, check: Boolean, value: String, title: String, unit: String) {
        val binding = DialogOverSpeedSettingBinding.inflate(layoutInflater)
        binding.tvTitle.text = title
        binding.tvContentTitle.text = unit

        binding.tvCancel.setOnClickListener { popAlarm.dismiss() }
        binding.tvSubmit.setOnClickListener {
            val editValue = binding.etOverSpeed.text.toString()
            // Only an empty entry is rejected; any other text is passed on unchanged as the value
            // string.
            if (editValue.isEmpty()) {
                ToastUtils.showLong("输入不能为空")
                return@setOnClickListener
            }
            popAlarm.dismiss()
            updateAlarmSwitch(type, check, editValue)
        }
        // A new popup and binding are built on each call, so the input field starts empty every
        // time.
        popAlarm = QMUIPopups.fullScreenPopup(this)
            .addView(binding.root, ConstraintLayout.LayoutParams(-1, -1))
        popAlarm.show(viewBinding.root)
    }

    private fun updateAlarmSwitch(type: Int, isOpen: Boolean, value: String) {
        viewModel.updateAlarmSwitch(this, type, isOpen, value)
    }

    private fun showCommandPop(type: Int, check: Boolean, value: String, title: String, unit: String?) {
        val binding = DialogPlatformSettingBinding.inflate(layoutInflater)
        binding.tvTitle.text = title

        binding.tvCancel.setOnClickListener { popPlatform.dismiss() }
        binding.tvSubmit.setOnClickListener {
            popPlatform.dismiss()
            sendCommand(type, check)
        }
        // Shows the mode chosen last, or the first entry if none has been chosen yet.
        binding.tvRemindWay.text = modeList[mode]
        binding.tvRemindWay.setOnClickListener {
            val adapter =
                CommandSpinnerAdapter(this, modeList).apply { selectedPosition = mode }
            PopupWindowUtil.createSensitivityListPop(this, binding.tvRemindWay,
                88, adapter) { position ->
                binding.tvRemindWay.text = modeList[position]
                adapter.selectedPosition = position
                // `mode` changes as soon as an entry is picked, even if the popup is then
                // cancelled.
                mode = position
            }
        }
        popPlatform = QMUIPopups.fullScreenPopup(this)
            .addView(binding.root, ConstraintLayout.LayoutParams(-1, -1))
        popPlatform.show(viewBinding.root)
    }

    /**
     * The mode index is passed whatever the type, including when switching off.
     */
    private fun sendCommand(type: Int, check: Boolean) {
        viewModel.sendCommand(this, type, check, mode)
    }

}
