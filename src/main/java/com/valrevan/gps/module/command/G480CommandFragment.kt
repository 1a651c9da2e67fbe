/*
 * Shows a two-entry command list for one device model and, on a tap, opens a confirmation dialog
 * holding the raw device command for that entry. The list and the click handler are linked only by
 * the integer funcType.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog

class G480CommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    /**
     * The third argument is the funcType that onCommandClick switches on, so changing a number
     * here changes which dialog opens.
     */
    override fun getCommands(): List<Command> {
        val list: MutableList<Command> = ArrayList()
        list.add(Command("重启", "", 3))
        list.add(Command("立即定位", "", 5))
        return list
    }

    override fun onCommandClick(item: Command) {
        when (item.funcType) {
            2 -> {
                val sosNumCommandDialog = SosCommandDialog.create("SOS,A,%s#", "SOS,D,%s#")
                sosNumCommandDialog.showNow(requireActivity().supportFragmentManager, "SosNumCommandDialog")
            }
            // funcType 3 sends RESET# and funcType 5 sends LJDW#; showNow adds the dialog
            // synchronously before this method returns.
            3 -> {
                val iconCommandDialog =
                    IconCommandDialog.newInstance("重启此设备", "1：远程控制设备关机并重新启动。", R.drawable.ic_restart, "RESET#")
                iconCommandDialog.showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
            5 -> {
                val iconCommandDialog =
                    IconCommandDialog.newInstance("立即定位", "1：远程控制设备并立即上传最新定位数据。", R.drawable.ic_lsdw, "LJDW#")
                iconCommandDialog.showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
            }
        }
    }

    /**
     * Supplies the binding's RecyclerView to the base class.
     */
    override fun getRecyclerView(): RecyclerView? = viewBinding.viewRecycler

}
