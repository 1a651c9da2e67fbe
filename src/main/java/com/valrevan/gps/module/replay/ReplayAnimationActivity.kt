/*
 * onCreate reads the saved mode once to tick one of the two boxes. A tap on either row or on its
 * checkbox goes through choose, which saves the mode, ticks the boxes again, returns the label and
 * closes the screen.
 */
package com.valrevan.gps.module.replay

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityReplayAnimationBinding
import com.valrevan.gps.persistence.PreferenceStore

/**
 * Chooses how a replay plays: adaptive animation (0) or skipping the animation (1). The choice is
 * saved under "setting_animation_mode" and handed back to ReplaySettingActivity as its label.
 */
class ReplayAnimationActivity : BaseActivity<ActivityReplayAnimationBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any stored value other than 1 is shown as the adaptive mode.
        val mode = PreferenceStore.getInt("setting_animation_mode", 0)
        with(viewBinding) {
            tvNormalName.text = StringUtils.getString(R.string.self_adaption)
            tvRealTimeName.text = StringUtils.getString(R.string.skip_animation)
            cbNormal.isChecked = mode != 1
            cbRealTime.isChecked = mode == 1
            viewNormal.setOnClickListener { choose(0) }
            cbNormal.setOnClickListener { choose(0) }
            viewRealTime.setOnClickListener { choose(1) }
            cbRealTime.setOnClickListener { choose(1) }
        }
    }

    private fun choose(mode: Int) {
        PreferenceStore.putInt("setting_animation_mode", mode)
        viewBinding.cbNormal.isChecked = mode != 1
        viewBinding.cbRealTime.isChecked = mode == 1
        val label = StringUtils.getString(if (mode == 1) R.string.skip_animation else R.string.self_adaption)
        // The caller gets the display text under parameter_key0, not the numeric mode.
        setResult(RESULT_OK, Intent().putExtra("parameter_key0", label))
        finish()
    }
}
