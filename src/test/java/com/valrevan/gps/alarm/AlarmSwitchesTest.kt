/*
 * Exercises a tracker's alarm switches on three screens: the list opened through
 * DeviceActionUtils.handleDeviceFunction, AlarmActivity, and the pet alarm page. Each test taps a
 * switch, waits until the server's alarmSwitches record for the device shows it open, then checks
 * that the screen still shows the switch on after loading again. The last test calls
 * AlarmViewModel.buildAlarmSettings directly to pin which alarm types the list offers for a given
 * DeviceStatus, with no screen involved.
 */
package com.valrevan.gps.alarm

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.module.alarm.AlarmActivity
import com.valrevan.gps.module.alarm.AlarmListActivity
import com.valrevan.gps.module.alarm.AlarmViewModel
import com.valrevan.gps.module.pet.PetAlarmSettingActivity
import com.valrevan.gps.row
import com.valrevan.gps.settle
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.text
import com.valrevan.gps.views
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A device's alarm switches (jobs 54 and 55) and the per-model list they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AlarmSwitchesTest {
    private val fixture = AlarmFixture()

    @After
    fun stop() = fixture.stop()

    /** The row of the list under root whose title is the given text. */

    @Test
    fun switchingAnAlarmOnSavesItForTheDeviceAndShowsItOn() {
        fixture.logIn("ann@example.com")
        // The bound device supplies the deviceId under which the server saves the switches.
        val device = fixture.bindTracker()

        // Function 6 starts AlarmListActivity for the device, which started() below picks up.
        DeviceActionUtils.handleDeviceFunction(6, device)
        val screen = started<AlarmListActivity>()
        val acc = StringUtils.getString(R.string.acc_ignition_alert)
        // row finds the list row by its localized title, so the check does not depend on row
        // order.
        val accRow = row(screen.window.decorView, acc)
        assertEquals(1, views(accRow).count { it is SwitchCompat && it.isShown })
        // The title keeps its room beside the switch's tap area.
        assertTrue(accRow.findViewById<View>(R.id.tvSwichTitle).width > 0)
        // The tap goes to btnAlarm, the row's tap area over the switch, not to the switch itself.
        tap(accRow.findViewById<View>(R.id.btnAlarm))

        // The ACC switch is saved as type 3 for this device.
        waitFor { fixture.server.platform.alarmSwitches[device.deviceId]?.get(3)?.isOpen == true }
        // Opened again, the list shows the saved switch on.
        DeviceActionUtils.handleDeviceFunction(6, device)
        // Started from the first screen, so this is a fresh list that loads the saved state.
        val again = started<AlarmListActivity>(screen)
        waitFor { row(again.window.decorView, acc).findViewById<SwitchCompat>(R.id.switchAlarm).isChecked }

        // Over speed asks for its limit in a popup over the page, and saves it with the switch on.
        tap(row(again.window.decorView, StringUtils.getString(R.string.over_speed_alarm)).findViewById<View>(R.id.btnAlarm))
        // The speed limit popup is taken as the application's latest popup window.
        val limit = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        limit.findViewById<EditText>(R.id.et_over_speed).setText("80")
        tap(limit.findViewById(R.id.tv_submit))
        // Type 1 must be saved open and carry the entered limit, "80".
        waitFor { fixture.server.platform.alarmSwitches[device.deviceId]?.get(1)?.let { it.isOpen && it.value == "80" } == true }
    }

    @Test
    fun theReminderSettingsSaveASwitchAndReloadIt() {
        fixture.logIn("ann@example.com")
        val device = fixture.bindTracker()

        val screen = show(AlarmActivity::class.java)
        // The row is found by its literal Chinese title, as this page shows it.
        val accRow = row(screen.window.decorView, "ACC打火告警")
        // One switch a row, and a description with no unfilled format slot.
        assertEquals(1, views(accRow).count { it is SwitchCompat && it.isShown })
        // A visible "%" would be a format placeholder left unfilled.
        assertFalse(views(accRow).any { it is TextView && it.isShown && "%" in it.text })
        // No word that nothing fills or acts on.
        val unfilled = listOf(R.string.push, R.string.alarm_notification, R.string.sms).map { StringUtils.getString(it) }
        assertFalse(views(accRow).any { it is TextView && it.isShown && it.text.toString() in unfilled })
        // As on the list, the tap goes to the row's click area above the switch.
        tap(accRow.findViewById<View>(R.id.switch_item_alarm_click))

        waitFor { fixture.server.platform.alarmSwitches[device.deviceId]?.get(3)?.isOpen == true }
        // After saving, the page reloads, and the re-found row's switch shows on.
        waitFor { row(screen.window.decorView, "ACC打火告警").findViewById<SwitchCompat>(R.id.switch_item_alarm).isChecked }
    }

    @Test
    fun aPetsAlarmSwitchIsSavedOnAndStaysOnAfterTheReload() {
        fixture.logIn("ann@example.com")
        val device = fixture.bindTracker()

        // Function -45 opens PetAlarmSettingActivity for the device.
        DeviceActionUtils.handleDeviceFunction(-45, device)
        val screen = started<PetAlarmSettingActivity>()
        tap(screen.viewBinding.scItem1)

        // The pet switch is saved as type 21.
        waitFor { fixture.server.platform.alarmSwitches[device.deviceId]?.get(21)?.isOpen == true }
        // Gives the page's reload time to finish, so the check below sees the state after reload.
        settle(1)
        assertTrue(screen.viewBinding.scItem1.isOpened)
    }

    @Test
    fun theListFollowsTheDevicesAccAndModel() {
        val viewModel = AlarmViewModel()
        // With no device status the list holds the base types, in this exact order.
        val base = viewModel.buildAlarmSettings(null).map { it.type }
        assertEquals(listOf(0, 1, 3, 4, 10, 20, 9, 8), base)

        // An accStatus of -1 removes every ACC-related type from the list.
        val noAcc = viewModel.buildAlarmSettings(DeviceStatus().apply { accStatus = -1; machineType = 96 }).map { it.type }
        assertFalse(noAcc.any { it in listOf(3, 4, 10, 20) })

        // Model 188 has no overspeed alarm and a low-voltage one instead.
        val model188 = viewModel.buildAlarmSettings(DeviceStatus().apply { machineType = 188 }).map { it.type }
        assertFalse(1 in model188)
        assertTrue(21 in model188)
    }
}
