package com.valrevan.gps.pet

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.JsonParser
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pet.PetInformationEditActivity
import androidx.fragment.app.DialogFragment
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.fragment
import com.valrevan.gps.module.pet.health.EmotionCalendarDialog
import com.valrevan.gps.module.pet.health.HealthyHintDialog
import com.valrevan.gps.module.pet.health.MotionCalendarDialog
import com.valrevan.gps.module.pet.health.PetHealthSetupActivity
import com.valrevan.gps.module.pet.health.SleepCalendarDialog
import com.valrevan.gps.module.pet.health.SleepHelpDialog2
import com.valrevan.gps.started
import com.valrevan.gps.tap
import com.valrevan.gps.util.DateUtils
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
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 121 to 123: a pet tracker's health pages (overview and goal, activity, sleep), opened by their
 * device function types behind the device-equity check, drawn from what the tracker reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PetHealthJobsTest {
    private val fixture = PetFixture()
    private val imei = "860000000000022"

    @After
    fun tearDown() = fixture.stop()

    private fun tracker() = fixture.server.platform.trackers.getValue(imei)

    /** A bound dog tracker with a complete profile (its paid service set by the test when [paid]), opened from the pet's page. */
    private fun petTracker(paid: Boolean = true, complete: Boolean = true): Device {
        fixture.logIn("owner@example.com")
        val device = fixture.bindPetTracker(imei)
        val profile = if (complete) ""","type":32,"weight":"12","birth":"2020-01-01"""" else ""
        tracker().petInfo = JsonParser.parseString("""{"id":"7","carId":"${device.deviceId}"$profile}""").asJsonObject
        if (paid) tracker().serviceStatus = 1
        DeviceActionUtils.handleDeviceFunction(-36, device, fixture.group(device))
        started<PetInformationEditActivity>()
        return device
    }

    /** The tracker reports a sample of today (local hours, sent in UTC as it does). */
    private fun report(kind: String, from: String, to: String, daytime: Int = 0) {
        val today = DateUtils.getCurrentDateString()
        val start = DateUtils.convertLocalToUtcDateTime("$today $from:00")
        val end = DateUtils.convertLocalToUtcDateTime("$today $to:00")
        fixture.deviceSide("POST", "pet-health", """{"imei":"$imei","kind":"$kind","start":"$start","end":"$end","daytime":$daytime}""")
    }

    private fun open(funcType: Int, device: Device): ContainerActivity {
        DeviceActionUtils.handleDeviceFunction(funcType, device, fixture.group(device))
        lateinit var page: ContainerActivity
        waitFor { runCatching { page = started() }.isSuccess }
        return page
    }

    private fun shown(page: ContainerActivity, id: Int, text: String) =
        waitFor { page.findViewById<TextView>(id).text.toString().startsWith(text) }

    /** Taps the control, which opens the dialog, then the dialog's back arrow, which closes it. */
    private inline fun <reified T : DialogFragment> openAndBack(page: ContainerActivity, control: View, back: Int = R.id.iv_back) {
        tap(control)
        tap(awaitDialog<T>(page).requireView().findViewById(back))
        waitFor { fragment<T>(page) == null }
    }

    /** The calendar word on the page's bar, last on the page. */
    private fun calendar(page: ContainerActivity): View = page.findViewById<View>(R.id.viewNavigation).findViewById(R.id.tv_subTitle)

    @Test
    fun `121 the overview shows today's activity and a goal set there is saved`() {
        val device = petTracker()
        report("active", "09:00", "09:40", daytime = 1)
        val page = open(-49, device)
        shown(page, R.id.tvActiveNumber, "40/0 ")
        // A working page shows no load error nor its retry.
        assertFalse(page.findViewById<View>(R.id.btnHealthRetry).isShown || page.findViewById<View>(R.id.tvLoadError).isShown)
        tap(page.findViewById(R.id.tvGoal))
        val goal = started<ContainerActivity>(page)
        // The goal page first shows the stored target, which would reset a bar moved before it comes.
        waitFor { goal.findViewById<TextView>(R.id.tv_value).text.isNotEmpty() }
        goal.findViewById<SeekBar>(R.id.seekBar).progress = 200
        tap(goal.findViewById(R.id.btn_add))
        waitFor { goal.isFinishing }
        assertEquals(200, tracker().activeTarget)
        // The overview's calendar and back arrow.
        openAndBack<EmotionCalendarDialog>(page, page.findViewById(R.id.tv_sub_title), R.id.ivBack)
        tap(page.findViewById(R.id.iv_back))
        assertTrue(page.isFinishing)
    }

    @Test
    fun `121 unpaid health pages offer the paid service`() {
        val device = petTracker(paid = false)
        DeviceActionUtils.handleDeviceFunction(-49, device, fixture.group(device))
        waitFor { ShadowDialog.getShownDialogs().any { it is MessageDialog && it.isShowing } }
        tap(ShadowDialog.getShownDialogs().first { it is MessageDialog }.findViewById(R.id.tvConfirm))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExtraServiceActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun `122 the activity page shows today's active minutes against the goal`() {
        val device = petTracker()
        tracker().activeTarget = 120
        report("active", "09:00", "09:25")
        report("active", "18:00", "18:15")
        val page = open(-47, device)
        shown(page, R.id.tvInfo, "40/120")
        // Below the ring: the help and, last on the page, the calendar.
        openAndBack<HealthyHintDialog>(page, page.findViewById(R.id.ivHelp))
        openAndBack<MotionCalendarDialog>(page, calendar(page))
    }

    @Test
    fun `122 the statistics tab shows the best day's and the longest activity`() {
        val device = petTracker()
        report("active", "09:00", "09:25")
        report("active", "18:00", "18:15")
        val page = open(-49, device)
        shown(page, R.id.tv_best_record, "40 ")
        shown(page, R.id.tv_longest_record, "25 ")
        assertEquals(DateUtils.getCurrentDateString(), page.findViewById<TextView>(R.id.tv_best_day).text.toString())
    }

    @Test
    fun `123 the sleep page shows the night's and the nap's sleep`() {
        val device = petTracker()
        report("sleep", "00:30", "07:30")
        report("sleep", "13:00", "14:30", daytime = 1)
        val page = open(-48, device)
        // 7 h at night and 1 h 30 at noon.
        shown(page, R.id.tvNightSleepTime, "7 ")
        shown(page, R.id.tvDaySleepTime, "1 ")
        shown(page, R.id.tvTotalSleepTime, "8 ")
        assertEquals("8 ${page.getString(R.string.unit_hour)} 30 ${page.getString(R.string.unit_minute)}", page.findViewById<TextView>(R.id.tvTotalSleepTime).text.toString())
        // Below the sleep ring: the help and, last on the page, the calendar.
        openAndBack<SleepHelpDialog2>(page, page.findViewById(R.id.iv_help))
        openAndBack<SleepCalendarDialog>(page, calendar(page))
    }

    @Test
    fun `123 an incomplete pet profile is sent to the health setup first`() {
        val device = petTracker(complete = false)
        val page = open(-48, device)
        waitFor { shadowOf(page).nextStartedActivity?.component?.className == PetHealthSetupActivity::class.java.name }
        // Not known as a dog: no sleep-quality block.
        assertFalse(page.findViewById<View>(R.id.tvInfo3).isShown || page.findViewById<View>(R.id.tvSleepPercent).isShown)
    }
}
