package com.valrevan.gps.module.command

import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FragmentUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityWorkModeBinding
import com.valrevan.gps.persistence.AppStore

/**
 * 工作模式: the work-mode page of the current device, picked by AppStore.pageSize as the command
 * list is: R16L (133) and the GX10 models (140, 141) have pages of their own, the others list their
 * modes.
 */
class WorkModeActivity : BaseActivity<ActivityWorkModeBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.viewNavigation.setTitle(StringUtils.getString(R.string.work_mode))
        val fragment = when (AppStore.pageSize) {
            133 -> WorkModeR16lFragment()
            140, 141 -> WorkModeGx10Fragment()
            else -> WorkModeFragment()
        }
        FragmentUtils.add(supportFragmentManager, fragment, R.id.fragment_container)
    }
}
