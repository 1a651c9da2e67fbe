/*
 * Lists the battery and sensor alarm switches for one device and keeps them matched to it through
 * command strings. buildCommands maps each alarm type to a command whose text depends on the
 * wanted state. refreshData queries every type by sending only the text before the first comma,
 * tagged with the type key. onCommandResult then sets the matching switch from each reply's "on"
 * value. A click builds the command for the opposite state, shows it in a command dialog, and
 * changes the switch only when that dialog reports 4.
 */
package com.valrevan.gps.module.alarm

import com.valrevan.gps.util.booleanToInt
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.util.isFlagOne
import com.valrevan.gps.util.toInt

open class BatteryAlarmFragment2 : BaseAlarmFragment<FragmentAlarmListBinding>() {

    /**
     * With the default onState of 0, or with null, every entry gets its off form; only exactly 1
     * gives the on form. For example, type 14 is "SENALM,1,6" for 1 and "SENALM,0" otherwise.
     * Queries keep only the text before the first comma, so the suffix matters only for clicks.
     */
    private fun buildCommands(onState: Int? = 0): Map<Int, String> {
        return mapOf(
            21 to if (onState == 1) "BATALM,%s".format("1") else "BATALM,%s".format("0"),
            14 to if (onState == 1) "SENALM,%s".format("1,6") else "SENALM,%s".format("0"),
        )
    }

    override fun getRecyclerView(): RecyclerView? =
        viewBinding.viewRecycler

    override fun refreshData() {
        super.refreshData()
        queryLastCommand()
    }

    /**
     * Given a type, only that command is queried, tagged with that type. Otherwise every command is
     * queried and tagged with its key.
     */
    fun queryLastCommand(alarmType: Int? = null) {
        if (alarmType != null) {
            buildCommands()[alarmType]?.let {
                // For example, "BATALM,0" splits to "BATALM" and is sent as the one-element JSON
                // array ["BATALM"]. A type not in the map matches no key and sends nothing.
                alarmViewModel.sendCommand(JSON.toJSONString(mutableListOf(it.split(",")[0])), alarmType)
            }
        } else {
            buildCommands().forEach {
                val hexParam = it.value.split(",")[0]
                alarmViewModel.sendCommand(JSON.toJSONString(mutableListOf(hexParam)), it.key)
            }
        }
    }

    /**
     * A reply with no paramKv, no "on" entry or a null "on" value leaves the switches untouched.
     * The switch is picked by the reply's alarmType, which is the key the query was tagged with.
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv
        if (paramKv != null && paramKv.containsKey("on")) {
            val on = paramKv["on"]
            if (on != null) {
                updateAlarmSwitch(commandResult.alarmType, on.isFlagOne())
            }
        }
    }

    override fun onAlarmItemClick(item: AlarmSetting) {
        super.onAlarmItemClick(item)
        // The wanted state is the reverse of the item's current one. The same value picks the
        // command text and is sent as {"on": on}.
        val on = (!item.isOpen).booleanToInt()
        // A type missing from the map ignores the click after the base handling.
        buildCommands(on)[item.type]?.let {
            showCommandDialog(
                paramName = it,
                paramKv = JSON.toJSONString(mapOf("on" to on))
            ) {
                // 指令结果为 4 时才更新警报开关
                if (it == 4) {
                    updateAlarmSwitch(item.type, on == 1)
                }
            }
        }
    }

}
