/*
 * Lets the user switch three device alarms, keyed by list item types 21, 14 and -3, and writes the
 * device's reported state back into the alarm list. onAlarmItemToggle chooses a dialog from the
 * item's current isOpen and builds a "PREFIX,flag#" text order for it. The dialog callbacks and
 * requestAlarmSettings send the JSON list strings batOrder, shockOrder and disassembleOrder
 * through alarmViewModel. onCommandResult matches a result's searchValue against those same
 * strings and calls setAlarmOpen for the matching type, so the type numbers in both methods must
 * stay in step.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

class S16LAlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    // 电量监控（报警）
    val batOrder =
        com.alibaba.fastjson.JSON.toJSONString(mutableListOf<String>().apply { add("BATALM,") })

    // 震动报警（震动传感器）
    val shockOrder =
        com.alibaba.fastjson.JSON.toJSONString(mutableListOf<String>().apply { add("SENALM,") })

    // 拆卸报警
    val disassembleOrder =
        com.alibaba.fastjson.JSON.toJSONString(mutableListOf<String>().apply { add("REMALM,") })

    /**
     * isOpen false means the alarm is off, so that branch builds the turn-on order from
     * ViewUtils.toFlag(true), and an open item gets the turn-off order from toFlag(false).
     */
    override fun onAlarmItemToggle(item: AlarmSetting) {
        super.onAlarmItemToggle(item)
        if (!item.isOpen) {
            when (item.type) {
                21 -> {
                    val value = item.name
                    // %s takes the string form of whatever toFlag returns, so the order is
                    // "BATALM,", then that flag, then "#"; the -3 and 14 branches differ only in
                    // the prefixes "REMALM," and "SENALM,".
                    val order = String.format("BATALM,%s#", ViewUtils.toFlag(true))
                    // Turning on goes through showPlatformDialog, which also receives the item
                    // name; the Int handed to the callback is passed on to the send helper.
                    showPlatformDialog(
                        value,
                        order,
                        ViewUtils.toMessage(ViewUtils.toFlag(true).toString(), "on")
                    ) {
                        sendBatOrderOpen(it)
                    }
                }
                -3 -> {
                    val value = item.name
                    val order = String.format("REMALM,%s#", ViewUtils.toFlag(true))
                    showPlatformDialog(
                        value,
                        order,
                        ViewUtils.toMessage(ViewUtils.toFlag(true).toString(), "on")
                    ) {
                        sendDisassembleOrderOpen(it)
                    }
                }
                14 -> {
                    val value = item.name
                    val order = String.format("SENALM,%s#", ViewUtils.toFlag(true))
                    showPlatformDialog(
                        value,
                        order,
                        ViewUtils.toMessage(ViewUtils.toFlag(true).toString(), "on")
                    ) {
                        sendShockOrderOpen(it)
                    }
                }
            }
        } else {
            // Turning off uses showCommandDialog without the item name; its message is still built
            // under the "on" key that onCommandResult reads.
            when (item.type) {
                21 -> {
                    val order = String.format("BATALM,%s#", ViewUtils.toFlag(false))
                    showCommandDialog(
                        order,
                        ViewUtils.toMessage(ViewUtils.toFlag(false).toString(), "on")
                    ) {
                        sendBatOrderClose(it)
                    }
                }
                -3 -> {
                    val order = String.format("REMALM,%s#", ViewUtils.toFlag(false))
                    showCommandDialog(
                        order,
                        ViewUtils.toMessage(ViewUtils.toFlag(false).toString(), "on")
                    ) {
                        sendDisassembleOrderClose(it)
                    }
                }
                14 -> {
                    val order = String.format("SENALM,%s#", ViewUtils.toFlag(false))
                    showCommandDialog(
                        order,
                        ViewUtils.toMessage(ViewUtils.toFlag(false).toString(), "on")
                    ) {
                        sendShockOrderClose(it)
                    }
                }
            }
        }
    }

    /**
     * Only results whose paramKv holds an "on" entry are handled; a null map or a missing key does
     * nothing, and a key mapped to null returns early through the elvis operator.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val param = commandResult.paramKv
        if (param != null && param.containsKey("on")) {
            val switchValue = param["on"] ?: return
            // searchValue is compared by string equality with the exact JSON strings this class
            // sends, so editing a field changes both what is queried and what is matched; a value
            // matching none of them leaves every item unchanged.
            when (commandResult.searchValue) {
                batOrder -> setAlarmOpen(21, ViewUtils.isOn(switchValue))
                shockOrder -> setAlarmOpen(14, ViewUtils.isOn(switchValue))
                disassembleOrder -> setAlarmOpen(-3, ViewUtils.isOn(switchValue))
            }
        }
    }

    /**
     * Sends batOrder, the same string onCommandResult matches for type 21; the shock and removal
     * helpers below pair with types 14 and -3 in the same way.
     */
    private fun sendBatOrderOpen(i: Int) {
        alarmViewModel.sendCommand(batOrder)
    }

    private fun sendShockOrderOpen(i: Int) {
        alarmViewModel.sendCommand(shockOrder)
    }

    private fun sendDisassembleOrderOpen(i: Int) {
        alarmViewModel.sendCommand(disassembleOrder)
    }

    /**
     * The close helpers send the same strings as the open helpers, so a result after either
     * direction is routed to its item by that one key.
     */
    private fun sendBatOrderClose(i: Int) {
        alarmViewModel.sendCommand(batOrder)
    }

    private fun sendShockOrderClose(i: Int) {
        alarmViewModel.sendCommand(shockOrder)
    }

    private fun sendDisassembleOrderClose(i: Int) {
        alarmViewModel.sendCommand(disassembleOrder)
    }

    /**
     * After the base request, one query per alarm is sent in the order battery, shock, removal,
     * and each answer comes back through onCommandResult to set its item.
     */
    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        alarmViewModel.sendCommand(batOrder)
        alarmViewModel.sendCommand(shockOrder)
        alarmViewModel.sendCommand(disassembleOrder)
    }
}
