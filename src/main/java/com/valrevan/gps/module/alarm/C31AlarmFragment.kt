/*
 * Runs the same toggle, confirm and last-reply flow as C2AlarmFragment, but almCommands holds only
 * low battery (21) and light sensing (-4). Toggling an item sends its command through
 * showCommandDialog and marks it only on callback code 4. Loading the settings queries the last
 * BATALM and LIGALM replies, and onCommandResult applies their "on" value to the matching switch.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.ViewUtils

open class C31AlarmFragment : BaseAlarmFragment<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    override fun onCommandResult(commandResult: CommandResult) {
        val kv = commandResult.paramKv
        // A reply lacking "on", or holding null there, changes nothing.
        if (kv != null && kv.containsKey("on")) {
            kv["on"]?.let {
                setAlarmOpen(commandResult.alarmType, ViewUtils.parseBoolean(it))
            }
        }
    }

    override fun onAlarmItemToggle(alarmSetting: AlarmSetting) {
        super.onAlarmItemToggle(alarmSetting)
        //根据状态构建新的指令
        val params = ViewUtils.booleanToInt(!alarmSetting.isOpen)
        val cmds = almCommands(params)
        // Any type other than 21 or -4 has no command here, so toggling it sends nothing.
        cmds[alarmSetting.type]?.let {
            showCommandDialog(it, JSON.toJSONString(mapOf("on" to params))) { code ->
                if (code == 4) {
                    setAlarmOpen(alarmSetting.type, params == 1)
                }
            }
        }
    }

    override fun requestAlarmSettings() {
        super.requestAlarmSettings()
        queryLastCommand()
    }

    /**
     * 获取支持的告警指令
     */
    fun almCommands(open: Int? = 0): Map<Int, String> {
        // Example: open 1 gives "LIGALM,ON,0#" for -4; any other value, including null, gives
        // "LIGALM,OFF#".
        return mapOf(
                //低电报警：设备电量低于20%时触发该报警
                21 to String.format("BATALM,%s#", if (open == 1) "ON,0" else "OFF"),
                //光感报警：设备被拆除时，会触发光感报警
                -4 to String.format("LIGALM,%s#", if (open == 1) "ON,0" else "OFF"),
        )
    }

    fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            almCommands()[alarmType]?.let {
                alarmViewModel.queryAlarmLastCommand(JSON.toJSONString(mutableListOf(it.split(",")[0])), alarmType)
            }
        } else {
            // Sends two queries, ["BATALM"] tagged 21 and ["LIGALM"] tagged -4.
            almCommands().forEach { (k, v) ->
                alarmViewModel.queryAlarmLastCommand(JSON.toJSONString(mutableListOf(v.split(",")[0])), k)
            }
        }
    }
}
