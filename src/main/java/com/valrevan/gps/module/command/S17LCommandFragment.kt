/*
 * Lists four commands for this device model: locate now, factory reset, restart and parameter
 * query. Each tap opens an IconCommandDialog that gets one of the keyword fields below as its
 * command. There is no editing dialog, no result handling and no re-query on resume.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog

class S17LCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * The same four keywords as the S17LA fragment, passed unchanged as the dialog's last
     * argument, with no trailing #.
     */
    private val wakeKey = "wake"
    private val factoryKey = "FACTORY"
    private val resetKey = "RESET"
    private val paramKey = "SR"

    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

    override fun getCommands(): List<Command> {
        return ArrayList<Command>().apply {
            add(Command("立即定位", "", 5))
            add(Command("恢复出厂", "", 4))
            add(Command("重启", "", 3))
            add(Command("查询参数", "", 7))
        }
    }

    /**
     * A funcType with no branch here is ignored, so each row in getCommands needs a matching case.
     */
    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            3 -> {
                IconCommandDialog.newInstance("重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.ic_qichegongyi_shuaxin, resetKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            4 -> {
                IconCommandDialog.newInstance("恢复出厂", "1：恢复除域名/APN/锁定域名之外所有指令参数", R.drawable.ic_qichegongyi_huifuchuchang, factoryKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }

            5 -> {
                IconCommandDialog.newInstance("立即定位", "1：远程控制设备并立即上传最新定位数据。", R.drawable.ic_qichegongyi_lijidingwei, wakeKey)
                    .showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }


            7 -> {
                //指令参数
                IconCommandDialog.newInstance(
                    "查询参数配置",
                    "1：查询当前设备设置的参数包括设备IMEI、上传间隔、SOS号码、中心号码、时区、GPRS开关、IP域名和端号等。",
                    R.drawable.ic_qichegongyi_shezhicanshu,
                    paramKey,
                ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }

    }
}
