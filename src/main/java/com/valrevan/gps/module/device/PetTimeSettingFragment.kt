/*
 * Lets the user pick how long to look for a pet and stores it under look_pet_time_duration. Each
 * row calls select, which saves the minutes and then calls showChecked, so the stored value and
 * the check marks always match.
 */
package com.valrevan.gps.module.device

import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentPetTimeSettingBinding
import com.valrevan.gps.persistence.PreferenceStore

/**
 * 寻宠时长：5、15、30 或 60 分钟，选中即保存；寻宠页回到前台时读取。
 */
class PetTimeSettingFragment : BaseFragment<FragmentPetTimeSettingBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            cl5min.setOnClickListener { select(5) }
            cl15min.setOnClickListener { select(15) }
            cl30min.setOnClickListener { select(30) }
            cl60min.setOnClickListener { select(60) }
        }
        // Shows 5 when nothing is stored; a stored value other than the four choices leaves every
        // check hidden.
        showChecked(PreferenceStore.getInt("look_pet_time_duration", 5))
    }

    private fun select(minutes: Int) {
        PreferenceStore.putInt("look_pet_time_duration", minutes)
        showChecked(minutes)
    }

    private fun showChecked(minutes: Int) {
        viewBinding.apply {
            // INVISIBLE rather than GONE keeps each row's layout the same whether it is checked or
            // not.
            iv5minCheck.visibility = if (minutes == 5) View.VISIBLE else View.INVISIBLE
            iv15minCheck.visibility = if (minutes == 15) View.VISIBLE else View.INVISIBLE
            iv30minCheck.visibility = if (minutes == 30) View.VISIBLE else View.INVISIBLE
            iv60minCheck.visibility = if (minutes == 60) View.VISIBLE else View.INVISIBLE
        }
    }
}
