/*
 * Pages through one or two recording lists in a ViewPager. The common list is always present, and
 * a second list is added only when DeviceCommandBuilder returns GQ commands for AppStore.pageSize.
 * The radio buttons and the pager stay in step through showTab, which marks the tab of the
 * selected page. The setting button opens VoiceSettingFragment in a ContainerActivity through
 * settingLauncher, and a RESULT_OK from there makes each recording fragment that the fragment
 * manager holds reload.
 */
package com.valrevan.gps.module.record

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityVoiceBinding
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.persistence.AppStore

/**
 * The remote recordings of the current device: the common recordings, and the high-definition
 * ones for a device that takes the GQ commands, one page each. The setting opens the recording
 * settings; when a recording comes back from the recycle bin there, the pages load again.
 */
class VoiceActivity : BaseActivity<ActivityVoiceBinding>() {

    /**
     * The pages are created once in onCreate, and the adapter hands them out by index.
     */
    private val pages = mutableListOf<Fragment>()

    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both fragment types are matched by class; any other fragment is left alone.
                supportFragmentManager.fragments.forEach {
                    when (it) {
                        is VoiceRecordFragment -> it.reload()
                        is VoiceRecordFragment2 -> it.reload()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pages.add(VoiceRecordFragment())
        // The second page exists only when the GQ commands are non-null.
        if (DeviceCommandBuilder.getGqCommands(AppStore.pageSize) != null) pages.add(VoiceRecordFragment2())
        with(viewBinding) {
            // With only one page the tab row is hidden, since there is nothing to switch to.
            viewGroup.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
            // With this behavior only the page on screen reaches the resumed state; the other page
            // stops at started.
            viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int) = pages[position]
            }
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = showTab(position)
            })
            radioCommonVoice.setOnClickListener { viewPager.currentItem = 0 }
            // This tab can only be tapped when the row shows, that is, when a second page exists.
            radioHighVoice.setOnClickListener { viewPager.currentItem = 1 }
            ivBack.setOnClickListener { finish() }
            tvSetting.setOnClickListener {
                ContainerActivity.start(
                    this@VoiceActivity, VoiceSettingFragment::class.java.name, launcher = settingLauncher
                )
            }
            // ViewPager does not call onPageSelected for its first page, so the first tab is
            // marked here by hand.
            showTab(0)
        }
    }

    private fun showTab(position: Int) {
        with(viewBinding) {
            radioCommonVoice.isSelected = position == 0
            radioHighVoice.isSelected = position == 1
            // INVISIBLE rather than GONE keeps the underline's space, so the tabs do not shift
            // when switching.
            radioCommonVoiceLine.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
            radioHighVoiceLine.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        }
    }

    /** Where the recording guide points first: the way to the recording settings. */
    fun getGuideAnchor(): View = viewBinding.tvSetting
}
