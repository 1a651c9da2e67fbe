/*
 * Builds the S18L device's command list and opens a dialog for whichever entry is tapped,
 * dispatching on funcType. Each dialog takes command strings built from the format fields below
 * and sends them on its own. When the page resumes, and again after the LBS or vibration dialog
 * reports back, the last sent LBS and vibration commands are queried from the view model. Replies
 * come back through onCommandResult and overwrite the values shown on entries 17 and 19.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LbsCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog
import com.valrevan.gps.util.trimAtPercent
import com.valrevan.gps.util.toJsonArray
import com.valrevan.gps.util.statusText

/**
 * S18L 指令列表
 *
 * 功能：立即定位、LBS定位、震动灵敏度、查询状态、查询版本号
 */
class S18LCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    //LBS定位
    private val lbsCommandFormat = "LBSON,%s#"

    //震动灵敏度
    private val vibCommandFormat = "VIB,10,3,%s#"

    override fun getRecyclerView(): RecyclerView? {
        return viewBinding.viewRecycler
    }

    override fun getCommands(): List<Command> {
        val list = mutableListOf<Command>()

        // Each entry's funcType selects its branch in onCommandClick. The values of entries 17 and
        // 19 are only initial display text until updateHistory replaces them with queried results.
        list.add(Command(title = "立即定位", value = "", funcType = 5))
        list.add(Command(title = "LBS定位", value = "开启", funcType = 17))
        list.add(Command(title = "震动灵敏度", value = "45", funcType = 19))
        list.add(Command(title = "查询状态", value = "", funcType = 8))
        list.add(Command(title = "查询版本号", value = "", funcType = 10))
        return list
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            2 -> {
                SosCommandDialog.create(
                    orderAdd = "SOS,A,%s#",
                    orderDel = "SOS,D,%s#",
                ).showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    title = "立即定位",
                    message = "1：远程控制设备并立即上传最新定位数据。",
                    size = R.drawable.icon_command_location,
                    orderValue = "LJDW#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // A null value falls back to "1". Filling the format gives orderOn "LBSON,1#" and
            // orderOff "LBSON,0#".
            17 -> {
                (item.value ?: "1").let { state ->
                    LbsCommandDialog.create(
                        on = state,
                        orderOn = String.format(lbsCommandFormat, 1),
                        orderOff = String.format(lbsCommandFormat, 0)
                    ) {
                        // Re-queries both last commands so the list shows the state the dialog
                        // just set.
                        onPageResumed()
                    }.showNow(requireActivity().supportFragmentManager, "LbsCommandDialog")
                }
            }

            8 -> {
                IconCommandDialog.newInstance(
                    title = "查询状态",
                    message = "1：查询当前设备状态，包括GPRS接通情况、外电源是否接通以及电压值、GSM信号强度、GPS状态等。",
                    size = R.drawable.icon_command_state,
                    orderValue = "STATUS#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            10 -> {
                IconCommandDialog.newInstance(
                    title = "查询版本号",
                    message = "1：查询当前设备的程序版本。",
                    size = R.drawable.icon_command_param,
                    orderValue = "PARAM#"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            // A null value falls back to "38", and the level is bounded to 28..50. The format is
            // passed with its %s slot still unfilled.
            19 -> {
                (item.value ?: "38").let { state ->
                    EditShockCommandDialog.newInstance(
                        level = state,
                        min = 28,
                        max = 50,
                        orderValue = vibCommandFormat
                    ) {
                        onPageResumed()
                    }.showNow(
                        requireActivity().supportFragmentManager, "EditShockCommandDialog"
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Replies are matched by comparing searchValue with the same key that onPageResumed queried,
     * so both sides must build that key the same way. The LBS entry gets the raw "on" value
     * together with its statusText. A missing "level" shows as "38".
     */
    override fun onCommandResult(commandResult: CommandResult) {
        commandResult.paramKv?.let { kv ->
            if (commandResult.searchValue == lbsCommandFormat.trimAtPercent().toJsonArray()) { //查询LBS定位
                updateHistory(kv["on"], kv["on"].statusText(), 17)
            } else if (commandResult.searchValue == vibCommandFormat.trimAtPercent().toJsonArray()) { //查询震动灵敏度
                updateHistory(kv["level"], kv["level"] ?: "38", 19)
            }
        }
    }

    /**
     * Both queries are asynchronous. Their results arrive separately through onCommandResult.
     */
    override fun onPageResumed() {
        viewModel.queryLastCommand(lbsCommandFormat.trimAtPercent().toJsonArray())
        viewModel.queryLastCommand(vibCommandFormat.trimAtPercent().toJsonArray())
    }
}
