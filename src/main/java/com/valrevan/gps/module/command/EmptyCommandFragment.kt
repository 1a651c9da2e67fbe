/*
 * Uses the shared command-list base with no entries, so the recycler view shows nothing to click.
 */
package com.valrevan.gps.module.command

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.bean.Command
import com.valrevan.gps.databinding.FragmentAlarmListBinding

class EmptyCommandFragment : CommandListFragment2<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }

    override fun getCommands(): List<Command> {
        // 空界面
        return mutableListOf()
    }
}
