/*
 * Shows the replay settings screen: two switches and three rows that summarise values stored in
 * PreferenceStore, with each row opening an editor. initView reads the stored values into the
 * views before setListener attaches the change listeners, so filling in the switches does not
 * count as a change. Every editing path sets settingsChanged: the switches, the location and stay
 * logo dialogs, and the animation screen result. On back, the activity returns RESULT_OK only if
 * that flag is set.
 */
package com.valrevan.gps.module.replay

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.constant.SceneTypes
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ActivityReplaySettingBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.booleanToVisibility

class ReplaySettingActivity : BaseActivity<ActivityReplaySettingBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setListener()
    }

    private fun initView() {
        // The stay logo row is hidden when SceneTypes reports the current device's machine type as
        // having no stay logo. With no current device, a null type is passed.
        viewBinding.rlStayLogo.visibility =
            (!SceneTypes.isWithoutStayLogo(AppStore.currentDevice?.machineType)).booleanToVisibility()
        viewBinding.run {
            switchFilter.isChecked =
                PreferenceStore.getBoolean("setting_drift_filtering", true)
            switchThumbnail.isChecked =
                PreferenceStore.getBoolean("setting_track_thumbnail", true)

            // Stored location mode codes are shown by their descriptions; unknown codes are skipped
            tvLocationType.text = JSON.parseObject(
                PreferenceStore.getString("setting_location_mode", JSON.toJSONString(TextManger.getLocationModeDes().values)),
                MutableList::class.java
            ).mapNotNull { o ->
                TextManger.getLocationModeDes().entries.firstOrNull { it.value == o }?.key
            }.joinToString(",")

            // The default of 3 * 60 = 180 matches the default that StayLogoDialog uses. A stored
            // value that is not among the durationOptions values falls back to the no_limit text
            // formatted with 3.
            val stayLogo = PreferenceStore.getInt("setting_stay_logo", 3 * 60)
            tvStayLogo.text =
                TextManger.durationOptions.entries.firstOrNull { it.value == stayLogo }?.key
                    ?: StringUtils.getString(R.string.no_limit, 3)

            // Only mode 1 shows the skip text; 0 and any other stored value show the adaptive
            // text.
            val animMode = PreferenceStore.getInt("setting_animation_mode", 0)
            tvReplayAnimation.text = StringUtils.getString(
                if (animMode == 1) R.string.skip_animation else R.string.self_adaption
            )
        }
    }

    private fun setListener() {
        viewBinding.run {
            rlLocationType.setOnClickListener(this@ReplaySettingActivity)
            rlStayLogo.setOnClickListener(this@ReplaySettingActivity)
            rlReplayAnimation.setOnClickListener(this@ReplaySettingActivity)
            // The navigation back callback goes through onBackPressed, so the result flag is
            // applied the same way as for the system back.
            viewNavigation.setonViewCallBack { _, _ -> onBackPressed() }

            switchFilter.setOnCheckedChangeListener { _, isChecked ->
                PreferenceStore.putBoolean("setting_drift_filtering", isChecked)
                settingsChanged = true
            }
            switchThumbnail.setOnCheckedChangeListener { _, isChecked ->
                PreferenceStore.putBoolean("setting_track_thumbnail", isChecked)
                settingsChanged = true
            }
        }
    }

    override fun onClick(view: View?) {
        view?.id.let {
            when (it) {
                R.id.rl_location_type -> {//定位方式
                    // The dialog saves its own preference, so here only the summary is refreshed
                    // from the display strings it passes back.
                    val dialog = LocationModeDialog.newInstance { list ->
                        viewBinding.tvLocationType.text = list.joinToString(",")
                        settingsChanged = true
                    }
                    dialog.showNow(supportFragmentManager, "DialogLocationMode")
                }
                R.id.rl_stay_logo -> {//驻车图标
                    val dialog = StayLogoDialog.newInstance { value ->
                        viewBinding.tvStayLogo.text = value
                        settingsChanged = true
                    }
                    dialog.showNow(supportFragmentManager, "DialogStayLogo")
                }
                R.id.rl_replay_animation -> {//回放动画
                    // Request code 100 is matched in onActivityResult, which reads the new summary
                    // text from the parameter_key0 extra.
                    startActivityForResult(
                        Intent(this, ReplayAnimationActivity::class.java),
                        100
                    )
                }
            }
        }
    }

    private var settingsChanged = false

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a missing extra leaves both the summary and the flag unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val value = data?.getStringExtra("parameter_key0")
            value?.let {
                viewBinding.tvReplayAnimation.text = it
                settingsChanged = true
            }
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is set only after a change, so the caller can tell whether to reload.
        // Otherwise the default result stays in place.
        if (settingsChanged) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    companion object
}
