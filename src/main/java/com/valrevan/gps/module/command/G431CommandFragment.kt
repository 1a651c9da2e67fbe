/*
 * Builds the remote-command menu for one device series and routes each tapped row, by its funcType
 * code, to a dialog that carries the command key for that action. In the shown code, location
 * priority is the only row updated from device results. onPageResumed, and the location-type
 * dialog's callback, both ask the view model for the last command matching locTypeQueryKey.
 * onCommandResult then turns the returned "type" value into that row's label.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LocTypeCommandDialog
import com.valrevan.gps.util.toJsonArray

/**
 * (G431系列)远程指令
 */
class G431CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * Each of these keys is passed as the last argument of IconCommandDialog.newInstance in
     * exactly one onCommandClick branch: reset for 3, locate for 5, factory for 4, param for 7 and
     * the shock query for 26.
     */
    private val resetKey = "RESET"
    private val locateKey = "C"
    private val factoryKey = "FACTORY"
    private val paramKey = "SR"
    private val shockAlarmKey = "SENALM?"

    /**
     * 特殊类型， nmdw,%s 其中 %s 填 1 或者 0
     *  0：优先使用 WIFI 定位
     *   1: 优先使用 GPS 定位
     */
    private val formatTemplate = "nmdw,%s"

    /**
     * Built once and used both as the query argument and as the value compared with searchValue,
     * so results only match if both uses come from this same field.
     */
    private val locTypeQueryKey = "nmdw"
        .toJsonArray()

    /**
     * Each funcType here must have a branch in onCommandClick, or tapping the row does nothing.
     * The location row starts as "优先GPS" until a result replaces it under funcType 25.
     */
    override fun getCommands(): MutableList<Command> {
        return mutableListOf<Command>().apply {
            add(Command(title = "立即定位", value = "", funcType = 5))
            add(Command(title = "定位方式", value = "优先GPS", funcType = 25))
            add(Command(title = "恢复出厂", value = "", funcType = 4))
            add(Command(title = "重启", value = "", funcType = 3))
            add(Command(title = "查询震动报警状态", value = "", funcType = 26))
            add(Command(title = "查询参数", value = "", funcType = 7))
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return (viewBinding as FragmentAlarmListBinding).viewRecycler
    }

    override fun onPageResumed() {
        viewModel.queryLastCommand(locTypeQueryKey)
    }

    /**
     * Results without paramKv are dropped. For a location-type result the raw type goes in with a
     * label: "0" gives "优先WIFI", while "1", null or any other value gives "优先GPS".
     */
    override fun onCommandResult(commandResult: CommandResult) {
        val paramKv = commandResult.paramKv ?: return
        if (commandResult.searchValue == locTypeQueryKey) {
            val value = paramKv["type"]
            updateHistory(value, getPriorityLabel(paramKv["type"]), 25)
        }
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            4 -> {
                IconCommandDialog.newInstance(
                    "恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", R.drawable.ic_query_version, factoryKey
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance(
                    "立即定位", "1：远程控制设备并立即上传最新定位数据。", R.drawable.ic_latitude_longitude, locateKey
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            26 -> {
                IconCommandDialog.newInstance(
                    "查询震动报警状态", "1：查询当前设置的查询震动报警状态。", R.drawable.ic_shock, shockAlarmKey
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            // The dialog gets the row's current value, defaulting to "1", and two finished
            // commands from formatTemplate: "nmdw,1" for GPS first and "nmdw,0" for WiFi first.
            // Its callback re-queries locTypeQueryKey, whose result comes back through
            // onCommandResult.
            25 -> {
                LocTypeCommandDialog.newInstance(
                    item.value ?: "1",
                    String.format(formatTemplate, "1"),
                    String.format(formatTemplate, "0"),
                ) {
                    viewModel.queryLastCommand(locTypeQueryKey)
                }.showNow(requireActivity().supportFragmentManager, "LocTypeCommandDialog")
            }

            7 -> {
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.ic_param,
                    paramKey
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            3 -> {
                IconCommandDialog.newInstance(
                    "重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.ic_reset, resetKey
                )
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    private fun getPriorityLabel(value: String?): String {
        return when (value) {
            "0" -> "优先WIFI"
            else -> "优先GPS"
        }
    }
}
