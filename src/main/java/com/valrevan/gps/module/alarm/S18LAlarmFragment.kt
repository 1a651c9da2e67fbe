/*
 * Handles the same three alarms with the same types, but each order field is a format template
 * "PREFIX,%s#". onAlarmItemToggle fills the template with ViewUtils.toSwitchValue(!item.isOpen)
 * and shows it through showCommandDialog in both directions. The send helpers and
 * requestAlarmSettings send ViewUtils.formatOrder(ViewUtils.encodeOrder(template)) rather than the
 * filled order. onCommandResult rebuilds that same expression to tell which alarm a result
 * answers.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

class S18LAlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    // 电量监控（报警）
    val batOrder = "BATALM,%s#"

    // 震动报警（震动传感器）
    val shockOrder = "SENALM,%s#"

    // 拆卸报警
    val disassembleOrder = "REMALM,%s#"

    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        // !item.isOpen is the target state: an open item yields the switch value and flag for off,
        // and a closed one yields them for on.
        when (item.type) {
            21 -> {
                // For type 21, the "%s" in "BATALM,%s#" is replaced by the switch value, and the
                // same template applies for -3 and 14 with their own prefixes.
                val order = String.format(batOrder, ViewUtils.toSwitchValue(!item.isOpen))
                showCommandDialog(order, ViewUtils.toMessage(ViewUtils.toFlag(!item.isOpen).toString(), "on")) {
                    sendBatOrder(it)
                }
            }
            -3 -> {
                val order =
                    String.format(disassembleOrder, ViewUtils.toSwitchValue(!item.isOpen))
                showCommandDialog(order, ViewUtils.toMessage(ViewUtils.toFlag(!item.isOpen).toString(), "on")) {
                    sendDisassembleOrder(it)
                }
            }
            14 -> {
                val order = String.format(shockOrder, ViewUtils.toSwitchValue(!item.isOpen))
                showCommandDialog(order, ViewUtils.toMessage(ViewUtils.toFlag(!item.isOpen).toString(), "on")) {
                    sendShockOrder(it)
                }
            }
        }
    }

    /**
     * Results without an "on" entry, or with a null paramKv, are ignored.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val param = commandResult.paramKv
        if (param != null && param.containsKey("on")) {
            val switchValue = param["on"] ?: return
            when (commandResult.searchValue) {
                // The key is recomputed from the template on every comparison, so a result matches
                // only if encodeOrder and formatOrder yield the same string as when the query was
                // sent.
                ViewUtils.formatOrder(ViewUtils.encodeOrder(batOrder)) -> setAlarmOpen(21, ViewUtils.isOn(switchValue))
                ViewUtils.formatOrder(ViewUtils.encodeOrder(shockOrder)) -> setAlarmOpen(14, ViewUtils.isOn(switchValue))
                ViewUtils.formatOrder(ViewUtils.encodeOrder(disassembleOrder)) -> setAlarmOpen(-3, ViewUtils.isOn(switchValue))
            }
        }
    }

    private fun sendBatOrder(i: Int) {
        alarmViewModel.sendCommand(ViewUtils.formatOrder(ViewUtils.encodeOrder(batOrder)))
    }

    private fun sendShockOrder(i: Int) {
        alarmViewModel.sendCommand(ViewUtils.formatOrder(ViewUtils.encodeOrder(shockOrder)))
    }

    private fun sendDisassembleOrder(i: Int) {
        alarmViewModel.sendCommand(ViewUtils.formatOrder(ViewUtils.encodeOrder(disassembleOrder)))
    }

    /**
     * Queries all three alarms after the base request, using the encoded template keys that
     * onCommandResult compares against.
     */
    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.sendCommand(ViewUtils.formatOrder(ViewUtils.encodeOrder(batOrder)))
        alarmViewModel.sendCommand(ViewUtils.formatOrder(ViewUtils.encodeOrder(shockOrder)))
        alarmViewModel.sendCommand(ViewUtils.formatOrder(ViewUtils.encodeOrder(disassembleOrder)))
    }
}
