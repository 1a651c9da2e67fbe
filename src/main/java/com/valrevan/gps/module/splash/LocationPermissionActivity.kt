/*
 * Screen that guides the user to set location access, showing a highlighted hint and a
 * phone-specific settings picture. Its one button first asks for location permission, then for
 * background location, and turns into a close button once onResume finds background access
 * granted.
 */
package com.valrevan.gps.module.splash

import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SpanUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPermissionLocationBinding

class LocationPermissionActivity :
    BaseActivity<ActivityPermissionLocationBinding>(ActivityPermissionLocationBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    private fun initView(){
        viewBinding.apply {
            // SpanUtils applies each setForegroundColor to the segment appended just before it, so
            // the plain phrases turn gray while the bracketed setting names keep the default
            // colour.
            SpanUtils.with(tvExplain)
                .append("请到")
                .setForegroundColor(ColorUtils.getColor(R.color.color_A1A1A1))
                .append(" [权限] - [位置信息]")
                .append(" 中选择")
                .setForegroundColor(ColorUtils.getColor(R.color.color_A1A1A1))
                .append(" [在这儿]")
                .append("，关闭")
                .setForegroundColor(ColorUtils.getColor(R.color.color_A1A1A1))
                .append(" [始终允许]")
                .create()
            // Huawei, vivo and OPPO get their own picture; every other ROM falls back to the
            // xiaomi one.
            bgLocation.setImageResource(
                when {
                    RomUtils.isHuawei() -> R.drawable.bg_permission_location_setting_huawei
                    RomUtils.isVivo() -> R.drawable.bg_permission_location_setting_vivo
                    RomUtils.isOppo() -> R.drawable.bg_permission_location_setting_oppo
                    else -> R.drawable.bg_permission_location_setting_xiaomi
                }
            )
        }

    }

    private fun initListener() {
        viewBinding.btn4.setOnClickListener {
            // The text is set only in onResume, so a click after background access shows up just
            // closes the screen.
            if (viewBinding.btn4.text == "设置完成") {
                finish()
                return@setOnClickListener
            }
            // Without basic location access the background request is not made; hasPermissions
            // continues the chain once code 1 comes back.
            if (hasLocationPermission()) {
                requiresBackgroundLocationPermission()
            } else {
                requiresLocationPermission()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume so returning from system settings updates the button.
        if (hasBackgroundLocationPermission()) {
            viewBinding.btn4.text = "设置完成"
        }
    }

    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        if (permission == 1) {
            requiresBackgroundLocationPermission()
        }
    }

}
