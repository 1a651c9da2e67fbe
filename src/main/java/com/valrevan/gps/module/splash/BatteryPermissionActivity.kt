/*
 * Guides the user to let the app run in the background under battery management. It shows up to
 * three brand-specific text-and-image steps picked by DeviceUtils.brand(). The button finishes the
 * screen once hasBatteryPermission() is true and otherwise calls requestBatterySetting(). initView
 * rebuilds the steps and the button label in every onResume, and again one second after a
 * request-code-100 result with no data, so the label follows the permission state after the user
 * returns.
 */
package com.valrevan.gps.module.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPermissionBatteryBinding
import com.valrevan.gps.util.DeviceUtils

class BatteryPermissionActivity : BaseActivity<ActivityPermissionBatteryBinding>() {
    // Setting steps shown for each phone brand
    var brandSteps: Map<String, List<BootBean>> = mapOf(
        "oppo" to listOf(
            BootBean("在「在这儿」的应用详情中，点击进入 「耗电管理」", R.drawable.help_hms_1),
            BootBean("打开应用启动权限「开关」", R.drawable.help_hms_2)
        ),
        "vivo" to listOf(
            BootBean("在「系统设置」中找到「电池」", R.drawable.vivo_step_1),
            BootBean("在电池管理中点击「后台耗电管理」", R.drawable.vivo_step_2),
            BootBean("选择「在这儿」-「允许后台高耗电」", R.drawable.vivo_step_3)
        ),
        "xiaomi" to listOf(
            BootBean("点击选择「无限制」", R.drawable.miui_bt_step1),
        ),
        "other" to listOf(
            BootBean("在「在这儿」的应用详情中，点击进入 「耗电管理」", R.drawable.help_hms_1),
            BootBean("打开应用启动权限「开关」", R.drawable.help_hms_2)
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupListeners()
    }

    data class BootBean(val name: String, val resID: Int)

    /**
     * Only sets views to visible and never hides them, so steps not shown keep the layout's own
     * visibility.
     */
    fun showStep(view: TextView, text: String, imageView: ImageView, resId: Int) {
        view.text = text
        imageView.setImageResource(resId)
        view.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
    }

    override fun hasPermissions(code: Int) {
        super.hasPermissions(code)
        LogUtils.d("permission:$code")
        // Only code 9 switches the label to the done state here.
        if (code == 9) {
            viewBinding.btn4.text = "已完成"
        }
    }

    fun initView() {
        LogUtils.d("batteryPermission:${hasBatteryPermission()}")
        // Only indices 0 to 2 have views, so a fourth step in a list would be ignored.
        brandSteps[DeviceUtils.brand()]?.forEachIndexed { index, step ->
            when (index) {
                0 -> showStep(viewBinding.tvExplain1, step.name, viewBinding.ivIcon1, step.resID)
                1 -> showStep(viewBinding.tvExplain2, step.name, viewBinding.ivIcon2, step.resID)
                2 -> showStep(viewBinding.tvExplain3, step.name, viewBinding.ivIcon3, step.resID)
            }
        }
        viewBinding.btn4.text = if (hasBatteryPermission()) "已完成" else "去设置"
    }


    override fun onResume() {
        super.onResume()

        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("resultCode:$resultCode data:$data")
        // Schedules one more check on the root view's queue 1000 ms later, in addition to the
        // immediate one from onResume.
        if (requestCode == 100 && data == null) {
            viewBinding.root.postDelayed({
                initView()
            }, 1000)
        }
    }

    /**
     * Permission state is read at click time, so the same button either closes the screen or opens
     * settings.
     */
    fun setupListeners() {
        viewBinding.btn4.setOnClickListener {
            if (hasBatteryPermission()) {
                finish()
            } else {
                requestBatterySetting()
            }
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, BatteryPermissionActivity::class.java
                )
            )
        }

    }

}
