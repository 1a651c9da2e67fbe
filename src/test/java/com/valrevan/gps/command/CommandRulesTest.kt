/*
 * Checks the rules beneath the command jobs one at a time: RestartCommandFragment's tile building
 * and reply parsing are called directly on a fragment that is never attached, while the refusal,
 * offline and bad-number cases each build their own CommandFixture. Those cases stop their
 * fixtures in finally blocks, so a failed wait still stops them. There is no shared fixture field
 * here, which lets the two parsing tests run without logging in or binding a tracker.
 */
package com.valrevan.gps.command

import android.util.Pair
import android.widget.TextView
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.started
import com.valrevan.gps.tapRow
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.bean.Command
import com.valrevan.gps.command.CommandFixture.Companion.string
import com.valrevan.gps.module.command.CommandListActivity
import com.valrevan.gps.module.command.RestartCommandFragment
import com.valrevan.gps.module.command.dialog.CenterCommandDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.util.DeviceActionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The rules the command jobs rest on: how a list page orders its tiles and reads a device's reply,
 * how a command ends when the tracker refuses it or is offline, and a value a dialog refuses.
 */
@RunWith(RobolectricTestRunner::class)
class CommandRulesTest {

    @Test
    fun `the remote switch becomes power on and off tiles after restart, the rest keep their order`() {
        val page = RestartCommandFragment()
        val built = page.buildCommandList(listOf(Command("a", "", 7), Command("switch", "v", 40), Command("r", "", 3), Command("b", "", 3)))
        // Four commands with funcTypes 7, 40, 3, 3 become 3, 13, 14, 7: the 40 switch turns into
        // 13 and 14 placed after the 3 tile, and only one of the two funcType-3 commands remains.
        assertEquals(listOf(3, 13, 14, 7), built.map { it.funcType })
        // Both new tiles take the switch's value v.
        assertTrue(built.filter { it.funcType == 13 || it.funcType == 14 }.all { it.value == "v" })
    }

    @Test
    fun `a device's parameter reply gives its key and value pairs, a short or empty one none`() {
        val page = RestartCommandFragment()
        // The count 2 gives two keys, a and b, followed by their values; the # after the first
        // value is dropped, leaving "1".
        assertEquals(listOf(Pair("a", "1"), Pair("b", "2")), page.parseCommandParams("H,2,a,b,1#,2"))
        // Two keys but only one value: the reply is too short for its count and gives no pairs.
        assertEquals(emptyList<Pair<String, String>>(), page.parseCommandParams("H,2,a,b,1"))
        // A count of 0 gives no pairs at all.
        assertEquals(emptyList<Pair<String, String>>(), page.parseCommandParams("H,0,a,1"))
    }

    /** Restart on the model-205 page, with the tracker set up by the caller; the dialog it shows. */
    private fun restart(fixture: CommandFixture): CommandStatusDialog {
        DeviceActionUtils.handleDeviceFunction(-2, fixture.device)
        val activity = started<CommandListActivity>()
        tapRow(activity.window.decorView, string(R.string.restart))
        return awaitDialog<CommandStatusDialog>(activity)
    }

    @Test
    fun `a command the tracker refuses ends as failed, one for an offline tracker as not delivered`() {
        val refusing = CommandFixture()
        try {
            // An empty reply with ok set to false is passed to keepAnswering, so the tracker
            // answers the restart as refused.
            refusing.bindAnsweringTracker(205, reply = "", ok = false)
            val dialog = restart(refusing)
            waitFor { dialog.viewBinding.tvDescribeContent.text.toString() == string(R.string.execution_failed) }
        } finally {
            refusing.stop()
        }
        val offline = CommandFixture()
        try {
            offline.bindAnsweringTracker(205)
            // Going offline before the restart means the command is held undelivered, which is why
            // received stays empty.
            offline.goOffline()
            val dialog = restart(offline)
            waitFor { dialog.viewBinding.tvDescribeContent.text.toString() == string(R.string.issued_the_command_desc2) }
            assertTrue(offline.received.isEmpty())
        } finally {
            offline.stop()
        }
    }

    @Test
    fun `a centre number of the wrong length is refused with its message and not sent`() {
        val fixture = CommandFixture()
        try {
            fixture.bindAnsweringTracker(182)
            DeviceActionUtils.handleDeviceFunction(-2, fixture.device)
            val activity = started<CommandListActivity>()
            tapRow(activity.window.decorView, string(R.string.center_number))
            val dialog = awaitDialog<CenterCommandDialog>(activity)
            // Three digits is the wrong length for a centre number, so the dialog should refuse
            // it.
            dialog.viewBinding.viewSos.edtNumber.setText("123")
            tap(dialog.viewBinding.viewSos.btnSend)
            // the app's toasts put their text in a view of their own, not in the toast's text
            val toastText = { ShadowToast.getLatestToast()?.view?.let { views(it) }?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString() }
            // The toast shows up after the tap is handled, so its text is awaited before it is
            // compared.
            waitFor { toastText() != null }
            assertEquals(string(R.string.number_format_incorrect), toastText())
            assertTrue(fixture.received.isEmpty())
        } finally {
            fixture.stop()
        }
    }
}
