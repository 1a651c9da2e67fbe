/*
 * Reacts to the sleep switch. Turning it on hides the disabling overlay and enables Confirm.
 * Turning it off reverses both and immediately sends "jyms,0" through the fragment, so disabling
 * needs no Confirm press.
 */
package com.valrevan.gps.module.command

import androidx.core.view.isVisible
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.databinding.FragmentSleepBinding

class SleepSwitchListener(
    private val binding: FragmentSleepBinding,
    private val fragment: SleepTimeFragment2
) : SwitchView.OnStateChangedListener {

    override fun toggleToOn(view: SwitchView?) {
        view?.toggleSwitch(true)
        binding.viewSwitchEnable.isVisible = false
        binding.btnConfirm.isEnabled = true
    }

    override fun toggleToOff(view: SwitchView?) {
        view?.toggleSwitch(false)
        binding.viewSwitchEnable.isVisible = true
        binding.btnConfirm.isEnabled = false
        val command = "jyms,%s".format(0)
        fragment.sendCommand(command)
    }
}
