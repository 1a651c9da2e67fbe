/*
 * Lists permission items as rows and shows each one either as done or as a request button.
 * initView runs on every onResume and restyles all rows from the current grants through
 * updateItemState, so changes made in system settings or on other screens show up on return. Each
 * row tap requests a permission under its own request code, and onGranted maps each code back to
 * its row. Any row styled as granted sets RESULT_OK for the caller, which starts this screen with
 * request code 10.
 */
package com.valrevan.gps.module.splash

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.apkfuns.logutils.LogUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPermissionManageBinding
import com.valrevan.gps.listener.PermissionCallback
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.BatteryUtils
import com.valrevan.gps.util.BatteryUtils as BatteryUtils2
import com.valrevan.gps.util.LocaleHelper
import com.valrevan.gps.util.findActivity
import com.stripe.android.payments.R

class PermissionManageActivity : BaseActivity<ActivityPermissionManageBinding>(),
    PermissionCallback {
    /**
     * Read once from the parameter_key0 extra. When it is true, initView hides six optional
     * sections on every resume.
     */
    private var isRequiredPermission = false

    companion object {
        fun start(context: Context, required: Boolean = false) {
            val intent = Intent(context, PermissionManageActivity::class.java)
            intent.putExtra("parameter_key0", required)
            // Because this is a safe call, nothing is started when findActivity returns null for
            // the given context.
            findActivity(context)?.startActivityForResult(intent, 10)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    private fun initIntent() {
        isRequiredPermission = intent.getBooleanExtra("parameter_key0", false)
    }

    private fun initListener() {
        viewBinding.apply {
            tvBack.setOnClickListener { finish() }
            // Requests fine and coarse location under code 1. Any background step happens later,
            // in onGranted.
            tvSet1.setOnClickListener {
                requestEasyPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    1,
                    StringUtils.getString(com.valrevan.gps.R.string.localized_ui_376),
                    "",
                    this@PermissionManageActivity
                )
            }
            tvSet2.setOnClickListener {
                // If optimizations are already ignored, the row is only restyled as done.
                // Otherwise the system request is shown, and initView re-reads the row on the next
                // resume.
                if (!BatteryUtils2.isIgnoringBatteryOptimizations(this@PermissionManageActivity)) {
                    BatteryUtils2.requestIgnoreBatteryOptimizations(this@PermissionManageActivity)
                } else {
                    updateItemState(true, tvSet2)
                }
            }
            tvSet4.setOnClickListener {
                // Activity recognition is a runtime permission only from Android Q, so on older
                // versions this tap does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestEasyPermissions(
                        arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                        9,
                        StringUtils.getString(com.valrevan.gps.R.string.localized_ui_377),
                        "",
                        this@PermissionManageActivity
                    )
                }
            }
            tvSet5.setOnClickListener {
                // The auto-start row has no grant callback. Its state comes from
                // AppHelper.isBootPermissionGranted when this screen resumes.
                BootPermissionActivity.start(this@PermissionManageActivity)
            }
            btnSetting.setOnClickListener {
                BatteryUtils2.openSettings(this@PermissionManageActivity)
            }
            tvSet6.setOnClickListener {
                requestEasyPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    3,
                    StringUtils.getString(com.valrevan.gps.R.string.micro_tips),
                    "",
                    this@PermissionManageActivity
                )
            }
            tvSet7.setOnClickListener {
                requestEasyPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    5,
                    StringUtils.getString(com.valrevan.gps.R.string.camera2_tips),
                    "",
                    this@PermissionManageActivity
                )
            }
            tvSet8.setOnClickListener {
                requestEasyPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    11,
                    StringUtils.getString(com.valrevan.gps.R.string.file_tips),
                    "",
                    this@PermissionManageActivity
                )
            }
            tvSet9.setOnClickListener {
                requestEasyPermissions(
                    arrayOf(Manifest.permission.CALL_PHONE),
                    6,
                    StringUtils.getString(com.valrevan.gps.R.string.telephone_tips),
                    "",
                    this@PermissionManageActivity
                )
            }
        }
    }

    /**
     * Request codes map to rows as follows: 1 and 7 to tvSet1, 3 to tvSet6, 5 to tvSet7, 6 to
     * tvSet9, 9 to tvSet4 and 11 to tvSet8. A new row needs a code the others do not use and its
     * own branch here.
     */
    override fun onGranted(requestCode: Int, perms: MutableList<String>?) {
        when (requestCode) {
            1 -> {
                // On a Chinese locale with Android Q or later, the location row shows done only
                // after background location is granted under code 7. Otherwise, foreground
                // location alone marks it done.
                if (LocaleHelper.isChinese() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestPermissions(
                        arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                        7
                    )
                } else {
                    updateItemState(true, viewBinding.tvSet1)
                }
            }
            7 -> {
                updateItemState(true, viewBinding.tvSet1)
            }
            3 -> {
                updateItemState(true, viewBinding.tvSet6)
            }
            6 -> {
                updateItemState(true, viewBinding.tvSet9)
            }
            5 -> {
                updateItemState(true, viewBinding.tvSet7)
            }
            9 -> {
                updateItemState(true, viewBinding.tvSet4)
            }
            11 -> {
                updateItemState(true, viewBinding.tvSet8)
            }
        }
    }

    /**
     * A denial changes nothing, and the row keeps its request style until a later resume finds the
     * permission granted.
     */
    override fun onDenied(requestCode: Int, perms: MutableList<String>?) {

    }

    private fun initView() {
        viewBinding.apply {
            // 后台定位权限状态
            updateItemState(AppHelper.hasBackgroundLocation(), tvSet1)
            // 忽略后台耗电
            updateItemState(AppHelper.isBatteryOptimizationIgnored(), tvSet2)
            // 运动健康
            updateItemState(AppHelper.hasActivityRecognition(), tvSet4)
            // 自启动权限状态
            updateItemState(AppHelper.isBootPermissionGranted(), tvSet5)
            // 麦克风
            updateItemState(AppHelper.hasPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)), tvSet6)
            // 照相机
            updateItemState(AppHelper.hasPermissions(arrayOf(Manifest.permission.CAMERA)), tvSet7)
            // 文件
            updateItemState(AppHelper.hasPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)), tvSet8)
            // 电话
            updateItemState(AppHelper.hasPermissions(arrayOf(Manifest.permission.CALL_PHONE)), tvSet9)
            // Sections are only ever hidden here, never shown again, because the flag is set only
            // in onCreate.
            if (isRequiredPermission) {
                viewNotice.visibility = View.GONE
                viewSport.visibility = View.GONE
                viewMicro.visibility = View.GONE
                viewCamera.visibility = View.GONE
                viewFile.visibility = View.GONE
                viewCall.visibility = View.GONE
            }
            // When enabled, tvSet3 is styled like a granted row but without setResult, so it never
            // affects the caller's result. When not enabled, a tap opens the setting through
            // BatteryUtils.openSetting.
            if (BatteryUtils.isEnabled(this@PermissionManageActivity)) {
                viewBinding.tvSet3.background = null
                viewBinding.tvSet3.text = StringUtils.getString(R.string.done)
                viewBinding.tvSet3.setTextColor(ColorUtils.getColor(2131099886))
                viewBinding.tvSet3.isClickable = false
            } else {
                viewBinding.tvSet3.setOnClickListener {
                    BatteryUtils.openSetting(this@PermissionManageActivity)
                }
            }
        }
    }

    /**
     * A granted row loses its background, shows the done text and stops taking taps. An ungranted
     * row gets the request background, text and colour back and becomes tappable again. Granting
     * also sets RESULT_OK, and nothing here sets any other result, so one granted row is enough
     * for the caller to receive RESULT_OK. That includes a row that was already granted when the
     * screen opened.
     */
    fun updateItemState(hasPermission: Boolean, tvSet: TextView) {
        if (hasPermission) {
            tvSet.background = null
            tvSet.text = StringUtils.getString(R.string.done)
            tvSet.setTextColor(ColorUtils.getColor(2131099886))
            tvSet.isClickable = false
            setResult(Activity.RESULT_OK)
        } else {
            tvSet.setBackgroundResource(2131233087)
            tvSet.text = StringUtils.getString(2131887066)
            tvSet.setTextColor(ColorUtils.getColor(2131100107))
            tvSet.isClickable = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("resultCode:$resultCode data:$data")
        when (requestCode) {
            8 -> {
                // For request code 8, the battery-optimization row is re-read one second later on
                // the root view rather than at once.
                viewBinding.root.postDelayed({
                    refreshOverlayState(this)
                }, 1000)
            }
        }
    }

    private fun refreshOverlayState(activity: PermissionManageActivity) {
        // The state is read from the given activity, but it is tvSet2 of this screen's binding
        // that gets styled.
        updateItemState(BatteryUtils2.isIgnoringBatteryOptimizations(activity), viewBinding.tvSet2)
    }
}
