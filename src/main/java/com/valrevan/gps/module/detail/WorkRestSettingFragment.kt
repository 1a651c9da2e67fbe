/*
 * Shows a switch and a time range for a sleep schedule, and lets the user turn the schedule on or
 * off. The setting is fetched from AppViewModel on every resume, and its result sets the switch,
 * the visibility of the time row and the displayed range. Flipping the switch updates the UI at
 * once, sends updateStatus with 1 or 0 and logs two analytics events. Tapping the time row opens
 * SleepTimeFragment inside ContainerActivity, and the fetch on the next resume shows any change
 * made there.
 */
package com.valrevan.gps.module.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.databinding.FragmentWorkRestSettingBinding
import com.valrevan.gps.module.command.SleepTimeFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.util.AnalyticsEvents
import com.valrevan.gps.util.AppHelper
import com.umeng.analytics.MobclickAgent
import java.util.Locale

class WorkRestSettingFragment : BaseFragment<FragmentWorkRestSettingBinding>() {

    private val viewModel: AppViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.sleepTimeLive.observe(viewLifecycleOwner, { result ->
            hideProgress()
            if (result.isSuccess) {
                result.getOrNull()?.let { data ->
                    if (data.status != 1) {
                        viewBinding.swSetting.toggleSwitch(false)
                        viewBinding.clTime.visibility = View.GONE
                    } else {
                        viewBinding.swSetting.toggleSwitch(true)
                        viewBinding.clTime.visibility = View.VISIBLE
                    }
                    // The range is filled in even while it is hidden; for example, a start of
                    // 22:00 and an end of 07:00 show as 22:00-07:00.
                    viewBinding.tvTime.text = String.format(Locale.US, "%s-%s", data.sleepStart, data.sleepEnd)
                }
            } else {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        })
        viewModel.petUpdateResult.observe(viewLifecycleOwner, { result ->
            hideProgress()
            // A failed update is only toasted; the switch and the time row keep the state already
            // set by the listener.
            if (!result.isSuccess) {
                result.exceptionOrNull()?.message?.let { AppHelper.showToast(it) }
            }
        })
    }

    private fun bindListeners() {
        viewBinding.swSetting.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOff(view: SwitchView?) {
                // The switch and the time row change before the request answers, and the progress
                // indicator covers the wait.
                view?.toggleSwitch(false)
                viewBinding.clTime.visibility = View.GONE
                showProgress()
                viewModel.updateStatus(0)
                MobclickAgent.onEvent(mActivity, "Schedule_Settings_Detection_Off_Click")
                AnalyticsEvents.sendSensorsEvent("Schedule_Detection_Off", "Off")
            }

            override fun toggleToOn(view: SwitchView?) {
                view?.toggleSwitch(true)
                viewBinding.clTime.visibility = View.VISIBLE
                showProgress()
                viewModel.updateStatus(1)
                MobclickAgent.onEvent(mActivity, "Schedule_Settings_Detection_On_Click")
                AnalyticsEvents.sendSensorsEvent("Schedule_Detection_On", "On")
            }
        })
        viewBinding.clTime.setOnClickListener { onTimeClick(it) }
    }

    private fun onTimeClick(view: View) {
        // The range is passed as the text currently on screen, so it holds whatever tvTime showed
        // when the row was tapped.
        ContainerActivity.start(
            mActivity,
            SleepTimeFragment::class.java.name,
            Bundle().apply { putString("parameter_key0", viewBinding.tvTime.text.toString()) }
        )
    }

    override fun onResume() {
        super.onResume()
        // Fetching here, rather than once in onViewCreated, reloads the setting each time the user
        // returns from the time screen.
        viewModel.fetchRoutineSetting()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
    }
}
