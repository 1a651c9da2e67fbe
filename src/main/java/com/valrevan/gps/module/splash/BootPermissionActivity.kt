/*
 * Shows a guide screen for the auto-start setting. btn4 opens the system auto-start page and
 * records that it was visited, and each onResume shows btn5 only after that visit. btn5 stores the
 * preference_permission_boot flag and closes the screen.
 */
package com.valrevan.gps.module.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPermissionBootBinding
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.BatteryUtils
import com.valrevan.gps.util.booleanToVisibility

class BootPermissionActivity : BaseActivity<ActivityPermissionBootBinding>() {
    // 记录是否已点击 btn4 跳转过设置页，用于控制 btn5 的显示
    private var settingsOpened = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BootPermissionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Visibility is recomputed on every resume, so coming back from the page opened by btn4
        // reveals btn5.
        initView()
    }

    private fun initView() {
        // 只有用户已跳转过设置页后，才展示 btn5
        viewBinding.btn5.visibility = settingsOpened.booleanToVisibility()
    }

    private fun initListener() {
        viewBinding.btn4.setOnClickListener {
            BatteryUtils.openAutoStartSetting(this)
            // The flag is set right after launching settings, so it is already true when this
            // activity resumes again.
            settingsOpened = true
        }
        viewBinding.btn5.setOnClickListener {
            // 持久化"用户已处理过自启动权限引导"
            PreferenceStore.AppPreferences.putBoolean("preference_permission_boot", true)
            finish()
        }
    }
}
