/*
 * Supplies five command rows to CommandListFragment2 and opens a dialog for the tapped row
 * according to its funcType, passing each IconCommandDialog a title, a description, an image and
 * the command text. Only the location-priority row (funcType 25) shows a live value. onPageResumed
 * asks the view model for the last command stored under locTypeKey, and onCommandResult updates
 * row 25 only when a result carries that same searchValue. Sending a new priority from
 * LocTypeCommandDialog calls onPageResumed again, so the row is queried once more.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LocTypeCommandDialog

class G612CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    // 定位方式查询的 searchValue
    private val locTypeKey = JSON.toJSONString(listOf("nmdw"))

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    /**
     * Rows are title, initial display value and funcType. The 25 here must match the funcType used
     * in onCommandResult, and its starting text equals what priorityLabel returns for anything but
     * "0".
     */
    override fun getCommands(): List<Command> = arrayListOf(
        Command("立即定位", "", 5),
        Command("定位方式", "优先GPS", 25),
        Command("重启", "", 3),
        Command("查询震动报警状态", "", 26),
        Command("查询参数", "", 7)
    )

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            5 ->
                IconCommandDialog.newInstance("立即定位", "1：远程控制设备并立即上传最新定位数据。", R.drawable.img_ey_locate, "C")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            3 ->
                IconCommandDialog.newInstance("重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.img_ey_reset, "RESET")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            4 ->
                IconCommandDialog.newInstance("恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", R.drawable.img_ey_factory, "FACTORY")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            26 ->
                IconCommandDialog.newInstance("查询震动报警状态", "1：查询当前设置的查询震动报警状态。", R.drawable.img_ey_version, "SENALM?")
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            7 ->
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.img_ey_query_param,
                    "SR"
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            // A row without a value starts the dialog at "1", and the two commands come out as
            // "nmdw,1" and "nmdw,0".
            25 ->
                LocTypeCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format("nmdw,%s", "1"),
                    String.format("nmdw,%s", "0")
                ) { _ -> onPageResumed() }.showNow(requireActivity().supportFragmentManager, "LocTypeCommandDialog")
        }
    }

    override fun onCommandResult(commandResult: CommandResult) {
        // Results without paramKv are ignored.
        val item = commandResult.paramKv ?: return
        if (commandResult.searchValue == locTypeKey) {
            // The raw type is stored with its label, so type "0" records ("0", 优先WIFI) on row 25.
            updateHistory(item.get("type"), priorityLabel(item.get("type")), 25)
        }
    }

    override fun onPageResumed() {
        viewModel.queryLastCommand(locTypeKey)
    }

    // "0" 为优先WIFI，其余（含空）为优先GPS
    fun priorityLabel(priority: String?): String =
        if (!priority.isNullOrEmpty() && priority == "0") "优先WIFI" else "优先GPS"
}
