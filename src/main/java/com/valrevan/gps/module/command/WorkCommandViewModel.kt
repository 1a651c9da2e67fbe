/*
 * Builds the list of commands offered for a device type and posts it as view data. initCommandList
 * runs on viewModelScope and asks getCommand for the fixed list for machineType. It wraps each
 * Command in a BaseCommandViewData, keeping the same order, and posts the result with
 * postData(false, ...). loadPage is left empty, so the list comes only from initCommandList.
 */
package com.valrevan.gps.module.command

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Command
import com.valrevan.gps.item.BaseCommandViewData
import kotlinx.coroutines.launch

class WorkCommandViewModel : BaseApiViewModel() {

    override fun loadPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
    }

    fun initCommandList(machineType: Int) {
        viewModelScope.launch {
            val items: MutableList<BaseCommandViewData> = mutableListOf()
            val commandList = getCommand(machineType)
            commandList.forEach {
                items.add(BaseCommandViewData(it))
            }
            // A machine type with no branch still posts, with an empty list.
            postData(false, items)
        }
    }

    /**
     * 根据设备类型返回对应的命令列表
     */
    private fun getCommand(machineType: Int): MutableList<Command> {
        // A new list is built on every call, so callers may change it freely. Types that share a
        // branch, such as 140 and 141, get identical lists, and a type matching no branch gets
        // this list back empty.
        val commands: MutableList<Command> = mutableListOf()
        when (machineType) {
            101 -> {
                // Each Command takes a label, a second text that is either empty or a preset value
                // such as 开启 or 中, and a number. The number matches the one the dialogs report on
                // finish, for example 20 for 声控灵敏度 and 24 for WIFI定位. The order of adds here is
                // the order posted.
                commands.add(Command("重启", "", 3))
                commands.add(Command("油电控制", "", 12))
                commands.add(Command("查询状态", "", 8))
            }

            133 -> {
                commands.add(Command("中心号码", "", 11))
                commands.add(Command("SOS号码管理", "", 2))
                commands.add(Command("油电控制", "", 12))
                commands.add(Command("WIFI定位", "开启", 24))
                commands.add(Command("LBS定位", "开启", 17))
                commands.add(Command("震动灵敏度", "", 19))
                commands.add(Command("重启", "", 3))
                commands.add(Command("立即定位", "", 5))
                commands.add(Command("查询参数配置", "", 7))
                commands.add(Command("查询状态", "", 8))
                commands.add(Command("查询版本号", "", 10))
            }

            140, 141 -> {
                commands.add(Command("立即定位", "", 5))
                commands.add(Command("重启", "", 3))
                commands.add(Command("SOS号码管理", "", 2))
                commands.add(Command("LBS定位", "开启", 17))
                commands.add(Command("LED灯", "开启", 18))
                commands.add(Command("震动灵敏度", "1级", 19))
                commands.add(Command("声控灵敏度", "中", 20))
                commands.add(Command("查询ICCID", "", 21))
            }

            96, 97, 98, 143, 144, 145, 147, 148 -> {
                commands.add(Command("立即定位", "", 5))
                commands.add(Command("SOS号码管理", "", 2))
                commands.add(Command("重启", "", 3))
                commands.add(Command("恢复出厂", "", 4))
                commands.add(Command("查询经纬度", "", 6))
                commands.add(Command("查询参数配置", "", 7))
                commands.add(Command("查询状态", "", 8))
                commands.add(Command("查询GPRS参数", "", 9))
                commands.add(Command("查询版本号", "", 10))
            }

            168, 169, 170, 171, 172 -> {
                commands.add(Command("SOS号码管理", "", 2))
                commands.add(Command("重启", "", 3))
                commands.add(Command("立即定位", "", 5))
            }
        }
        return commands
    }

}
