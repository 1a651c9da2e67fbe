/*
 * Shows an alarm list whose only command-backed entry is type 21, and keeps that entry's switch in
 * step with the device through alarmViewModel. A refresh queries the last command, and replies
 * reach onCommandResult, which sets the switch from their "on" value. A tap sends the opposite
 * state through a command dialog.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.booleanToInt
import com.valrevan.gps.util.isFlagOne

open class AlarmCommandFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * Rebuilt on each call. An onState of 1 gives "BATALM,ON,0#", and any other value, including
     * the default 0 or null, gives "BATALM,OFF#".
     */
    private fun almCommands(onState: Int? = 0): Map<Int, String> {
        return mutableMapOf(
            21 to when (onState) {
               1 -> "BATALM,%s#".format("ON,0")
               else -> "BATALM,%s#".format("OFF")
            }
        )
    }

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    override fun refreshData() {
        super.refreshData()
        // 去查询报警是否打开
        queryLastCommand()
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val onState = commandResult.paramKv?.get("on")
        // Replies with no "on" entry, or a null one, leave the switch unchanged.
        if (commandResult.paramKv?.containsKey("on") == true && onState != null) {
            // 改变开关状态
            updateAlarmSwitch(commandResult.alarmType, onState.isFlagOne())
        }
    }

    /**
     * With an alarmType, only that type is queried, with the type passed to sendCommand.
     * Without one, every entry is queried with its key. Only the text before the first comma is
     * sent, e.g. ["BATALM"]. An unknown type sends nothing.
     */
    fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            // The default onState builds the OFF string, but only the prefix before the first
            // comma is sent, so the state does not affect the query.
            almCommands()[alarmType]?.let { command ->
                alarmViewModel.sendCommand(JSON.toJSONString(mutableListOf(command.split(",")[0])), alarmType)
            }
            return
        }
        almCommands().forEach { sn ->
            alarmViewModel.sendCommand(JSON.toJSONString(mutableListOf(sn.value.split(",")[0])), sn.key)
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        // The target is the opposite of the current state, so an open item yields 0 and the OFF
        // command. Item types other than 21 open no dialog.
        val onState = booleanToInt(!item.isOpen)
        almCommands(onState)[item.type]?.let {
            // 弹出命令窗口
            showCommandDialog(it, JSON.toJSONString(mutableMapOf(
                "on" to onState,
            ))) { resultStateCode ->
                // 4发送成功
                if (resultStateCode == 4) {
                    // Any other result code leaves the switch as it was.
                    updateAlarmSwitch(item.type, onState == 1)
                }
            }
        }
    }

}
