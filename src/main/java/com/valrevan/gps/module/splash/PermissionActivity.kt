/*
 * Shows a location-permission screen whose icon reflects the current role and whether location is
 * granted, then hands off to MainActivity. The companion start() reads a stored flag to decide
 * whether this screen appears at all, and initView() clears that flag on every create and resume,
 * so the screen is shown only until it has been displayed once. Permission results arrive through
 * the BaseActivity callbacks overridden here, keyed by request codes 1 and 4.
 */
package com.valrevan.gps.module.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.constant.IconResources
import com.valrevan.gps.databinding.ActivityPermissionBinding
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupClickListeners()
    }

    /**
     * Re-runs initView so the icon matches the permission state whenever the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        initView()
    }

    fun setupClickListeners() {
        viewBinding.btnRequest.setOnClickListener { onRequestClick(it) }
        viewBinding.tvJump.setOnClickListener { onJumpClick(it) }
    }

    private fun onRequestClick(view: View) {
        requiresLocationPermission()
    }

    private fun onJumpClick(view: View) {
        finish()
        MainActivity.start(this)
    }

    /**
     * A denial under request code 1 or 4 skips ahead to MainActivity; other codes get only the
     * base handling.
     */
    override fun deniedPermissions(requestCode: Int, permissions: MutableList<String>) {
        super.deniedPermissions(requestCode, permissions)
        if (requestCode == 1 || requestCode == 4) {
            finish()
            MainActivity.start(this)
        }

    }

    /**
     * Code 1 swaps the icon, chains a background-location request and notifies AppUtils, while
     * code 4 closes this screen and opens MainActivity.
     */
    override fun hasPermissions(requestCode: Int) {
        super.hasPermissions(requestCode)
        when(requestCode) {
            1 -> {
                viewBinding.ivIcon.setImageResource(2131232041)
                requiresBackgroundLocationPermission()
                AppUtils.onLocationPermissionReady()
            }
            4 -> {
                finish()
                MainActivity.start(this)
            }
        }
    }

    fun initView() {
        // Writing false here means later calls to start() bypass this screen.
        PreferenceStore.putBoolean("preference_permission_setting", false)
        if (hasLocationPermission()) {
            // If the role has no entry in the map, the current icon is left unchanged.
            IconResources.locationIconMap()[AppUtils.currentRole()]?.let {
                viewBinding.ivIcon.setImageResource(it)
            }
        } else {
            IconResources.plainIconMap()[AppUtils.currentRole()]?.let {
                viewBinding.ivIcon.setImageResource(it)
            }
        }
    }

    companion object {
        fun start(context: Context, target: String? = null) {
            // The default of true means that with no stored value this screen is shown; target is
            // forwarded only on the MainActivity branch.
            if (PreferenceStore.getBoolean("preference_permission_setting", true)) {
                context.startActivity(Intent(context, PermissionActivity::class.java))
            } else {
                MainActivity.start(context, null, target)
            }
        }
    }
}
