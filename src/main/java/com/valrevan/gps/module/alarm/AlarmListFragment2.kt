/*
 * Alarm list fragment that keeps the base alarm behaviour and supplies only the layout's recycler
 * view as its list.
 */
package com.valrevan.gps.module.alarm

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.BaseAlarmFragment
import com.valrevan.gps.databinding.FragmentAlarmListBinding

class AlarmListFragment2 : BaseAlarmFragment<FragmentAlarmListBinding>() {

    override fun getRecyclerView(): RecyclerView {
        return viewBinding.viewRecycler
    }
}
