/*
 * Lays out a five-button bottom bar whose click routing and labels switch on a mode set through
 * setBottomMenu. BottomView is the click listener for all five buttons and routes each by view id,
 * except tvRecord, whose taps are passed on to mClickListener. bottomMenu starts at -1, so the
 * non-1 branches apply until setBottomMenu(1) is called. tvRecord's visibility comes from the role
 * config for GlobalValue.user, both at construction and whenever a non-1 mode is set.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.constant.RoleConfig
import com.valrevan.gps.databinding.ViewBottomBinding
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.module.device.FriendInviteActivity
import com.valrevan.gps.module.replay.PhoneTripRecordActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.ContextUtils
import com.valrevan.gps.util.NavigationHelper

class BottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),
    View.OnClickListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ViewBottomBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only the value 1 is distinguished; any other value, including the initial -1, gives the
     * default layout and routing.
     */
    private var bottomMenu = -1
    /**
     * Receives only taps on tvRecord; if it is unset, those taps do nothing.
     */
    var mClickListener: OnClickListener? = null

    init {
        binding.tvNavigation.setOnClickListener(this)
        binding.tvMore.setOnClickListener(this)
        binding.tvDetail.setOnClickListener(this)
        binding.tvReplay.setOnClickListener(this)
        binding.tvRecord.setOnClickListener(this)
        binding.tvRecord.visibility =
            ContextUtils.toVisibility(RoleConfig.recordEnabled(GlobalValue.user))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvNavigation.id -> {
                if (AppUtils.isValid(GlobalValue.user)) {
                    // If no activity is found from the context, no dialog is shown.
                    ContextUtils.findActivity(context)?.let {
                        NavigationDialog().showNow(it.supportFragmentManager, "NavigationDialog")
                    }
                } else {
                    NavigationHelper.navigate(ContextUtils.findActivity(context), -1)
                }
            }

            binding.tvMore.id -> NavigationHelper.navigate(ContextUtils.findActivity(context), -9)

            // Mode 1 opens FriendInviteActivity with a title extra; any other mode opens
            // DetailActivity.
            binding.tvDetail.id -> if (bottomMenu == 1) {
                context.startActivity(Intent(context, FriendInviteActivity::class.java).apply {
                    putExtra("title", "详情")
                })
            } else {
                ActivityUtils.startActivity(DetailActivity::class.java)
            }

            // In mode 1 this is the trip button relabelled by setBottomMenu, and an invalid user
            // is sent to NavigationHelper with -6 instead of the trip record screen; other modes
            // navigate with 2.
            binding.tvReplay.id -> if (bottomMenu == 1) {
                if (AppUtils.isValid(GlobalValue.user)) {
                    ActivityUtils.startActivity(PhoneTripRecordActivity::class.java)
                } else {
                    NavigationHelper.navigate(ContextUtils.findActivity(context), -6)
                }
            } else {
                NavigationHelper.navigate(ContextUtils.findActivity(context), 2)
            }

            binding.tvRecord.id -> {
                // Passes the same view on, so the listener can tell which button was tapped.
                mClickListener?.onClick(v)
            }
        }
    }

    /**
     * 底部菜单UI刷新
     */
    fun setBottomMenu(bottomMenu: Int) {
        // Stored first so the next onClick uses the new mode.
        this.bottomMenu = bottomMenu
        if (bottomMenu == 1) {
            binding.tvRecord.visibility = View.GONE
            binding.tvMore.visibility = View.GONE
            binding.tvReplay.text = "行程"
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_business_trip) // Resource Drawable
            drawable?.apply {
                // setCompoundDrawables draws with the bounds as given, which start at zero size,
                // so the bounds are set to the drawable's minimum size first.
                setBounds(0, 0, minimumWidth, minimumHeight)
                binding.tvReplay.setCompoundDrawables(this, null, null, null)
            }
        } else {
            binding.tvRecord.visibility = View.VISIBLE
            binding.tvMore.visibility = View.VISIBLE
            // Overrides the VISIBLE set just above, so the role config has the last word on
            // tvRecord's visibility.
            binding.tvRecord.visibility =
                ContextUtils.toVisibility(RoleConfig.recordEnabled(GlobalValue.user))
            binding.tvReplay.text = "回放"
            val drawable = ContextCompat.getDrawable(context, R.drawable.bg_map_replay) // Resource Drawable
            drawable?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                binding.tvReplay.setCompoundDrawables(this, null, null, null)
            }
        }
    }
}
