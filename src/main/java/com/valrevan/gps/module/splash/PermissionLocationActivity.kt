/*
 * Asks for location permission before the main screen is entered. The extras read in onCreate go
 * unchanged to MainActivity.start on every exit path: already granted, granted, denied, or skipped
 * with tvJump. A granted code 1 on Android Q or later leads to the background request under code
 * 7, and onGranted ends both steps in MainActivity. onResume re-reads the fine-location grant to
 * switch the icon and button labels.
 */
package com.valrevan.gps.module.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPermissionLocationBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore

class PermissionLocationActivity : BaseActivity<ActivityPermissionLocationBinding>(),
    PermissionCallback {
    /**
     * Both values come only from the launching intent and are passed through to
     * MainActivity.start. extraValue stays null when parameter_key1 is absent.
     */
    private var extraValue: String? = null
    private var fromSettings = false

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        refreshPermissionState()
    }

    /**
     * 读取上一页传入的参数
     */
    private fun initIntent() {
        extraValue = intent.getStringExtra("parameter_key1")
        fromSettings = intent.getBooleanExtra("parameter_key0", false)
    }

    /**
     * 绑定按钮监听器：请求权限 + 跳过
     * 重置 preference_permission_setting 标记
     */
    private fun initListener() {
        // This runs once per onCreate, so preference_permission_setting is cleared whenever this
        // screen is created, before any button is pressed.
        PreferenceStore.AppPreferences.putBoolean("preference_permission_setting", false)
        viewBinding.btnRequest.setOnClickListener {
            requestLocationPermission()
        }
        viewBinding.tvJump.setOnClickListener {
            // Skipping goes to the same destination, with the same arguments, as a completed
            // grant.
            MainActivity.start(fromSettings = fromSettings, parameter1 = extraValue)
        }
    }

    /**
     * Android Q 分两步申请定位权限：
     * 1. 先申请前台定位（ACCESS_FINE_LOCATION），onGranted → 2. 再申请后台定位（ACCESS_BACKGROUND_LOCATION）
     * 已全部授权则直接进入主页
     */
    fun requestLocationPermission() {
        // Only fine location is checked here. Coarse location is requested together with it, but
        // its grant is never tested.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // With foreground location already granted, a tap on Q or later either moves on or
                // asks only for background location. Below Q there is no separate background
                // permission, so foreground location is enough.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    MainActivity.start(fromSettings = fromSettings, parameter1 = extraValue)
                } else {
                    // 定位-始终允许
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 7)
                }
            } else {
                MainActivity.start(fromSettings = fromSettings, parameter1 = extraValue)
            }
        } else {
            // 定位-使用期间
            requestEasyPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                1,
                StringUtils.getString(2131888322),
                "",
                this
            )
        }
    }

    private fun refreshPermissionState() {
        // Called from onResume and after code 1 is granted, so the icon and button text follow the
        // current fine-location grant only.
        val hasPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        viewBinding.apply {
            if (hasPermission) {
                ivIcon.setText(2131886432)
                btnRequest.setText(2131887066)
            } else {
                ivIcon.setText(2131886433)
                btnRequest.setText(2131887063)
            }
        }
    }

    override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
        when (requestCode) {
            1 -> {
                // The labels are refreshed first, so the screen already shows the granted state
                // while the background prompt is open.
                refreshPermissionState()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), 7)
                } else {
                    MainActivity.start(
                        fromSettings = fromSettings,
                        parameter1 = extraValue
                    )
                }
            }
            // 后台定位授权结果
            7 -> {
                MainActivity.start(fromSettings = fromSettings, parameter1 = extraValue)
            }
        }
    }

    override fun onDenied(requestCode: Int, perms: MutableList<String>?) {
        // Any denial, under either request code, still continues to the main screen, so refusing
        // does not stop the user here.
        MainActivity.start(fromSettings = fromSettings, parameter1 = extraValue)
    }
}
