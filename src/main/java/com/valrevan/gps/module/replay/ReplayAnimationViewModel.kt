/*
 * Builds the two-entry list of replay drawing modes for a recycler screen and marks the entry that
 * matches the stored GlobalValue.replay_mode. It then hands the list to the base class's postData
 * from a viewModelScope coroutine.
 */
package com.valrevan.gps.module.replay

import androidx.lifecycle.viewModelScope
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.bean.Command
import com.valrevan.gps.item.ReplayAnimationViewData
import com.valrevan.gps.persistence.GlobalValue
import kotlinx.coroutines.launch

class ReplayAnimationViewModel : BaseRecyclerViewModel() {
    override fun loadData(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
        viewModelScope.launch {
            val list = arrayListOf<ReplayAnimationViewData>()
            // Each Command is wrapped one-to-one, so rows keep getCommand's order: the mode-0
            // entry first, then mode 1.
            getCommand().forEach {
                list.add(ReplayAnimationViewData(it))
            }
            postData(isLoadMore, list)
        }
    }

    private fun getCommand(): MutableList<Command> {
        val list = mutableListOf<Command>()
        // The last argument is true only when replay_mode equals this entry's code, so a stored
        // value other than 0 or 1 flags neither entry.
        list.add(
            Command(
                "轨迹模式",
                "回放时 轨迹将一次性全部描绘展示",
                0,
                "",
                GlobalValue.replay_mode == 0
            )
        )
        list.add(
            Command(
                "追踪模式",
                "回放时 轨迹将跟随设备的移动进行描绘",
                1,
                "",
                GlobalValue.replay_mode == 1
            )
        )
        return list
    }

    override fun getPageName(): String {
        return "home"
    }

}
