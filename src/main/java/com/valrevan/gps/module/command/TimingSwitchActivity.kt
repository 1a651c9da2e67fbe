package com.valrevan.gps.module.command

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityTimingSwitchBinding
import com.valrevan.gps.eventbus.XEventBus
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.command.dialog.TimingOnCommandDialog

/**
 * 定时开关机: shows the device's timed power switch from its last TSWITCH instruction, turns it on
 * for a start and end time (TimingOnCommandDialog) or off ("TSWITCH,OFF#").
 */
class TimingSwitchActivity : BaseActivity<ActivityTimingSwitchBinding>() {

    val viewModel: AppViewModel by viewModels()

    /**
     * The JSON array ["TSWITCH"], the same key the command pages query the row's state with.
     */
    private val timingKey = JSON.toJSONString(listOf("TSWITCH"))

    private var startTime = "00:00"
    private var endTime = "06:00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.timing_switch))
        viewBinding.viewOn.setOnClickListener {
            TimingOnCommandDialog(startTime, endTime).showNow(supportFragmentManager, "TimingOnCommandDialog")
        }
        viewBinding.viewOff.setOnClickListener {
            CommandWaitDialog("TSWITCH,OFF#", JSON.toJSONString(mapOf("on" to 0)), { if (it == 4) queryState() })
                .showNow(supportFragmentManager, "AlarmCommandDialog")
        }
        viewModel.commandResult.observe(this) { result ->
            val kv = result.getOrNull()?.takeIf { it.searchValue == timingKey }?.paramKv ?: return@observe
            kv["startTime"]?.let { startTime = it }
            kv["endTime"]?.let { endTime = it }
            showState(kv["on"] == "1")
        }
        // A timed switch the dialog turned on is read back, so the page shows what the device took.
        XEventBus.observe(this, "command_notify_event") { queryState() }
        showState(false)
        queryState()
    }

    private fun queryState() {
        viewModel.queryLastCommand(timingKey)
    }

    private fun showState(on: Boolean) {
        viewBinding.apply {
            cbOn.isChecked = on
            cbOff.isChecked = !on
            tvOnTime.visibility = if (on) View.VISIBLE else View.GONE
            tvOnTime.text = "$startTime-$endTime"
        }
    }
}
