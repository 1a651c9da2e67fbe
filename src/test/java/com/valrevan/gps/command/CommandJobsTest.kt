/*
 * Drives the remote-command screens end to end under Robolectric: each test binds a tracker
 * through CommandFixture, opens a screen with DeviceActionUtils.handleDeviceFunction, works its
 * views, and then checks both what the screen shows and the command string the tracker recorded in
 * fixture.received. JUnit builds a new instance for each test method, so every test gets its own
 * fixture, with an empty received list, which tearDown stops afterwards. A tracker has to be bound
 * before handleDeviceFunction is called, because that call is given fixture.device. Most checks go
 * through waitFor rather than asserting at once, since replies and screen updates arrive after the
 * tap that caused them.
 */
package com.valrevan.gps.command

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.constant.CommandParamName
import com.valrevan.gps.tap
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.controller
import com.valrevan.gps.fragment
import com.valrevan.gps.relayout
import com.valrevan.gps.row
import com.valrevan.gps.settle
import com.valrevan.gps.started
import com.valrevan.gps.tapRow
import com.valrevan.gps.text
import com.valrevan.gps.textContaining
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.base.list.base.ListItem
import com.valrevan.gps.bean.CommandRecord
import com.valrevan.gps.command.CommandFixture.Companion.string
import com.valrevan.gps.module.alarm.CommandWaitDialog
import com.valrevan.gps.module.command.CommandListActivity
import com.valrevan.gps.module.command.CommandListFragment
import com.valrevan.gps.module.command.CommandPromptDialog
import com.valrevan.gps.module.command.CommandRecordFragment
import com.valrevan.gps.module.command.ContactEditDialog
import com.valrevan.gps.module.command.IconCommandActivity
import com.valrevan.gps.module.command.PhoneBookFragment
import com.valrevan.gps.module.command.PhonebookGuideDialog
import com.valrevan.gps.module.command.UploadIntervalCommandDialog
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.await
import com.valrevan.gps.module.command.WorkModeFragment
import com.valrevan.gps.module.command.WorkModeProvider
import com.valrevan.gps.module.command.DeviceCommandBuilder
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.module.command.dialog.CommandDialog
import com.valrevan.gps.module.command.dialog.CommandPreviewDialog
import com.valrevan.gps.module.command.dialog.CommandStatusDialog
import com.valrevan.gps.module.command.dialog.LedCommandDialog
import com.valrevan.gps.module.command.dialog.SosAlarmDialog
import com.valrevan.gps.module.command.dialog.SosCommandDialog2
import com.valrevan.gps.module.command.dialog.TtsDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.more.MoreActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.widget.CommandPromptView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 45 to 53: each opened as its user opens it (the device function, then the command tile),
 * done through the screen's views, with the command reaching the tracker through the stand-in and
 * the tracker's answer coming back on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class CommandJobsTest {
    /**
     * The fixture's init logs the account in, so every test starts logged in and only has to bind
     * a tracker.
     */
    private val fixture = CommandFixture()

    /**
     * Runs after every test, whether it passed or failed, and stops that test's fixture so nothing
     * it started carries over into the next test.
     */
    @After
    fun tearDown() = fixture.stop()

    /** funcType −2 opens the command list, whose page the device's model picks. */
    private fun openCommandList(machineType: Int): CommandListActivity {
        // Binding comes first: it sets fixture.device, which the next line hands to
        // handleDeviceFunction, and it makes the tracker answer every command with the default
        // reply "OK".
        fixture.bindAnsweringTracker(machineType)
        DeviceActionUtils.handleDeviceFunction(-2, fixture.device)
        // started() returns the CommandListActivity that the call launched; its type argument is
        // inferred from the function's return type.
        return started()
    }

    /** funcType −10 opens the work-mode page, ready once the tracker's last mode (and a paid row's time) has come back:
     *  each answer binds the rows again, and a tap before then can land on a row that goes. */
    private fun openWorkModes(machineType: Int): WorkModeActivity {
        fixture.bindAnsweringTracker(machineType)
        DeviceActionUtils.handleDeviceFunction(-10, fixture.device)
        val activity = started<WorkModeActivity>()
        // The provider is scoped to the page's WorkModeFragment, which await returns once the
        // activity holds it, so the test reads the mode and time results that the fragment's model
        // receives.
        val model = ViewModelProvider(await<WorkModeFragment>(activity))[WorkModeProvider::class.java]
        // 4: the paid row's type, whose time the page asks for
        val paid = DeviceCommandBuilder.getIntervalCommands(machineType)?.get(4) != null
        // When the model's interval commands have no entry at key 4, paid is false and only the
        // mode result is awaited; otherwise the paid row's time has to have come back as well.
        waitFor { model.commandResult.value != null && (!paid || model.pointTimeResult.value != null) }
        return activity
    }

    /** The prompt shows its success pane with the app's success text. */
    private fun succeeded(prompt: CommandPromptView) = prompt.viewBinding.viewSuccess.root.isShown &&
        prompt.viewBinding.viewSuccess.tvSuccessTips.text.toString() == string(R.string.execution_succeed)

    @Test
    fun `45 the model's command page lists its tiles with the last values`() {
        runBlocking {
            // bindAnsweringTracker runs while the map is being built, so the tracker is bound and
            // fixture.device is set before the command goes out; getOrThrow makes a failed send
            // fail the test right here.
            NetworkApi.sendCommand(mapOf("carId" to fixture.bindAnsweringTracker(182).deviceId, "controlType" to 0,
                "paramName" to "LBSON,1#", "paramKv" to """{"on":1}""")).getOrThrow()
        }
        DeviceActionUtils.handleDeviceFunction(-2, fixture.device)
        val activity = started<CommandListActivity>()
        val root = activity.window.decorView
        // Checks that the list activity put a CommandListFragment on screen for model 182.
        assertTrue(activity.supportFragmentManager.fragments.any { it is CommandListFragment })
        // Both texts appear only after the page has loaded the model's tiles and the last value
        // sent above, so they are awaited before anything else on the page is checked.
        waitFor { text(root, string(R.string.center_number)) != null && text(root, string(R.string.open)) != null }
        assertTrue(text(root, string(R.string.restart)) != null)
        // A group's rows are parted by a line, not a word.
        assertTrue(views(root).any { it.id == R.id.id_7f0a0b2c && it.isShown && it.height > 0 })
        assertEquals(null, text(root, string(R.string.command_divider)))
    }

    @Test
    fun `46 a simple command shows the tracker's reply`() {
        val activity = openCommandList(205)
        tapRow(activity.window.decorView, string(R.string.restart))
        val dialog = awaitDialog<CommandStatusDialog>(activity)
        // "OK" is the default reply given by bindAnsweringTracker, so seeing it in the dialog
        // shows the answer made its way from the tracker to the screen.
        waitFor { dialog.viewBinding.tvSuccessTips.text.toString() == "OK" }
        // single() also fails if more than one command arrived, so the tap has to send RESET#
        // exactly once.
        assertEquals("RESET#", fixture.received.single().first)
    }

    @Test
    fun `46 the status and version queries each tell what they do`() {
        val activity = openCommandList(182)
        tapRow(activity.window.decorView, string(R.string.query_status))
        val status = awaitDialog<CommandStatusDialog>(activity)
        assertEquals(string(R.string.query_status_desc), status.viewBinding.tvDescribeTips.text.toString())
        status.dismissAllowingStateLoss()
        // The first dialog must be gone before the next tap; otherwise awaitDialog could find it
        // again in place of the version dialog.
        waitFor { fragment<CommandStatusDialog>(activity) == null }
        tapRow(activity.window.decorView, string(R.string.query_version))
        assertEquals(string(R.string.query_version_desc), awaitDialog<CommandStatusDialog>(activity).viewBinding.tvDescribeTips.text.toString())
    }

    @Test
    fun `47 SOS numbers are sent to the device and pre-fill the dialog again`() {
        val activity = openCommandList(204)
        tapRow(activity.window.decorView, string(R.string.sos_number_management))
        val first = awaitDialog<SosCommandDialog2>(activity)
        // Only the dialog's own form shows: its three number fields, none of the layout's other form.
        assertEquals(3, views(first.viewBinding.root).count { it is EditText && it.isShown })
        // Only the first of the three fields is filled, which is why the command below has empty
        // slots, ",,", before its terminator.
        first.viewBinding.viewSos.edtSos1.setText("13800000000")
        tap(first.viewBinding.viewSos.btnSend)
        waitFor { succeeded(first.viewBinding.viewPrompt) }
        assertEquals("SOS,A,13800000000,,#", fixture.received.single().first)
        first.dismissAllowingStateLoss()
        // The dialog is dismissed and awaited gone, so the tap that follows opens a new instance
        // and the number cannot be a leftover in the old one's field.
        waitFor { fragment<SosCommandDialog2>(activity) == null }
        tapRow(activity.window.decorView, string(R.string.sos_number_management))
        val again = awaitDialog<SosCommandDialog2>(activity)
        // The new dialog's field is filled after the dialog opens, so the stored number is awaited
        // instead of being asserted at once.
        waitFor { again.viewBinding.viewSos.edtSos1.text.toString() == "13800000000" }
    }

    @Test
    fun `48 the phone book saves its contacts to the device`() {
        // The command list is opened to bind the tracker and select the device; it is finished at
        // the end of the test.
        val host = openCommandList(182)
        DeviceActionUtils.handleDeviceFunction(-24, fixture.device)
        val activity = started<ContainerActivity>()
        // single() asserts that the container holds exactly one PhoneBookFragment.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PhoneBookFragment>().single()
        // Rows are awaited so the list, footer included, is laid out before any child is reached
        // by position.
        waitFor { page.viewBinding.viewRecycler.childCount > 0 }
        // The guide the page opens on its first visit is closed with its "Know", once the contacts' query has answered.
        tap(awaitDialog<PhonebookGuideDialog>(activity).viewBinding.btnKnow)
        val list = page.viewBinding.viewRecycler
        // the add footer: the adapter wraps the footer view, which takes the tap, in a row layout of its own
        tap((list.getChildAt(list.childCount - 1) as android.view.ViewGroup).getChildAt(0))
        awaitDialog<ContactEditDialog>(activity).viewBinding.apply {
            edtName.setText("Mom")
            edtNumber.setText("13800000000")
            // Confirming adds the contact to the page's list, but nothing has reached the tracker
            // yet; the save below sends it.
            tap(tvConfirm)
        }
        tap(page.viewBinding.btnSave)
        // Waiting for both the command and the wait dialog to close means the save has finished
        // before the assertion runs.
        waitFor { fixture.received.isNotEmpty() && fragment<CommandWaitDialog>(activity) == null }
        // The number goes before the name in the command, and each is exactly what was typed into
        // the contact form.
        assertEquals("sosNum,1,13800000000,Mom#", fixture.received.single().first)
        host.finish()
    }

    @Test
    fun `49 a work mode chosen on the work-mode page is applied`() {
        val activity = openWorkModes(182)
        // The row's title is looked up by its resource number and awaited before the tap, because
        // the rows are bound again as each answer arrives.
        waitFor { text(activity.window.decorView, string(2131888471)) != null }
        tapRow(activity.window.decorView, string(2131888471))
        waitFor { fixture.received.isNotEmpty() && fragment<CommandWaitDialog>(activity) == null }
        assertEquals("nmset,0,300", fixture.received.single().first)
    }

    @Test
    fun `49 a model with timed modes opens its work-mode page, each timed row with its monitoring time, again on the mode carried out`() {
        val activity = openWorkModes(378)
        // monitoring_time is a format string; its slot is filled with "1hour" on the timed row
        // once the paid row's time has come back.
        waitFor { text(activity.window.decorView, string(R.string.monitoring_time).format("1hour")) != null }
        // The tap lands on the row's checkView, as a user ticking the mode would, and not on the
        // row's body.
        tap(row(activity.window.decorView, string(2131888471)).findViewById(R.id.checkView))
        waitFor { fixture.received.isNotEmpty() && fragment<CommandWaitDialog>(activity) == null }
        // 3600 is the row's one hour in seconds: 1 × 60 × 60.
        assertEquals("MODE,5,3600,1,0,1,1#", fixture.received.single().first)
        activity.finish()
        // The first page is finished and the page is opened again, so any ticked row has to come
        // from what the device reports, not from the state of the first page.
        DeviceActionUtils.handleDeviceFunction(-10, fixture.device)
        val again = started<WorkModeActivity>(activity)
        var ticked = emptyList<String>()
        waitFor {
            // relayout runs on every pass before the ticked boxes are collected, and the loop
            // stops once exactly one box is ticked.
            relayout(again.window.decorView)
            // row(it) finds the row that holds each checked box, and the row's title is what gets
            // compared.
            ticked = views(again.window.decorView).filter { it is CheckBox && it.isChecked }.map { row(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
            ticked.size == 1
        }
        // The single ticked row is the mode that was sent above.
        assertEquals(listOf(string(2131888471)), ticked)
    }

    /** The upload interval, tile 3 of a paid R16L's More page: its manual pane alone at first, then the answer alone. */
    @Test
    fun `49 the upload interval opens on its manual pane and shows the tracker's answer alone`() {
        // Model 133 is bound unpaid, then serviceStatus is set to 1 on the only tracker the
        // platform holds, and the device is read again so the selected device carries that status.
        val unpaid = fixture.bindAnsweringTracker(133)
        fixture.platform.trackers.values.single().serviceStatus = 1
        val device = fixture.select(runBlocking { NetworkApi.getOne(unpaid.deviceId, unpaid.sceneType) }.getOrThrow())
        // MoreActivity is started with the device that was read again, not with the one
        // bindAnsweringTracker returned.
        MoreActivity.start(device, null, 0)
        val more = started<MoreActivity>()
        // The tile is found by the title it shows.
        tapRow(more.window.decorView, "上传间隔")
        awaitDialog<UploadIntervalCommandDialog>(more).viewBinding.apply {
            assertEquals(listOf(true, false, false), listOf(viewManual, viewSmart, viewPrompt).map { it.isShown })
            assertEquals(string(R.string.time_interval), viewManual.viewBinding.tvTitle.text.toString())
            // Choosing 60 s and sending it should produce the 60 in MODE,1,60,… that the last
            // assertion checks.
            tap(viewManual.viewBinding.radio60S)
            tap(viewManual.viewBinding.btnAction)
            val prompt = viewPrompt.viewBinding
            waitFor { prompt.viewSuccess.isShown }
            assertEquals(listOf(false, false, false), listOf(prompt.viewLoading, prompt.viewFail, viewManual).map { it.isShown })
        }
        // single() confirms that the send went out once and that opening the dialog sent nothing.
        assertEquals("MODE,1,60,1,1,1#", fixture.received.single().first)
    }

    @Test
    fun `49 a tracker that reports every 10 s is offered the 10 s upload interval, not the 5 s one`() {
        val tracker = fixture.bindAnsweringTracker(133)
        fixture.platform.trackers.values.single().serviceStatus = 1
        // Both report times lie a minute after now and 10 000 ms apart, so the gap between the two
        // points is 10 s.
        val at = System.currentTimeMillis() + 60_000
        listOf(at, at + 10_000).forEach { fixture.deviceSide("POST", "report", """{"imei":"${tracker.imei}","lat":22.5,"lon":114.0,"time":$it}""") }
        MoreActivity.start(fixture.select(runBlocking { NetworkApi.getOne(tracker.deviceId, tracker.sceneType) }.getOrThrow()), null, 0)
        val more = started<MoreActivity>()
        tapRow(more.window.decorView, "上传间隔")
        awaitDialog<UploadIntervalCommandDialog>(more).viewBinding.viewManual.viewBinding.apply {
            // The radio buttons are read only after the loading view hides, because their enabled
            // state is set from what the dialog loads.
            waitFor { !viewLoading.isShown }
            // With a 10 s gap between reports the 10 s choice is enabled and the 5 s choice is
            // not.
            assertEquals(listOf(true, false), listOf(radio10S.isEnabled, radio5S.isEnabled))
        }
    }

    @Test
    fun `50 arming the device sends the model's arm command, and the armed device is offered Disarm`() {
        val activity = openCommandList(371)
        tapRow(activity.window.decorView, string(R.string.anti_theft))
        // The arm dialog for model 371 opens from the anti-theft tile.
        val dialog = awaitDialog<CommandDialog>(activity)
        // The arm preview tells what arming does, with no unfilled slot.
        waitFor { textContaining(dialog.viewBinding.viewCommand, string(R.string.afterArm)) != null }
        // The dollar sign is escaped so that Kotlin does not read $s as a string template.
        assertEquals(null, textContaining(dialog.viewBinding.viewCommand, "%1\$s"))
        tap(dialog.viewBinding.viewCommand.findViewById<View>(R.id.btnPreviewSend))
        // The success confirm button shows only after the tracker has answered.
        waitFor { dialog.viewBinding.viewCommand.findViewById<View>(R.id.btnSuccessConfirm).isShown }
        assertEquals("DEFENSE,10#", fixture.received.single().first)
        dialog.dismissAllowingStateLoss()
        waitFor { fragment<CommandDialog>(activity) == null }
        // The device read again, as the detail page selects it
        fixture.select(runBlocking { NetworkApi.getOne(fixture.device.deviceId, fixture.device.sceneType) }.getOrThrow())
        tapRow(activity.window.decorView, string(R.string.anti_theft))
        val again = awaitDialog<CommandDialog>(activity)
        // The disarm text shows once the device that was read again carries its armed state.
        waitFor { text(again.viewBinding.viewCommand, string(R.string.disarm2)) != null }
        assertEquals(null, textContaining(again.viewBinding.viewCommand, "%1\$s")) // its preview, too
    }

    @Test
    fun `50 the fuel cut switched to in its preview is the command sent`() {
        val activity = openCommandList(182)
        tapRow(activity.window.decorView, string(R.string.gasoline_control))
        val dialog = awaitDialog<CommandPreviewDialog>(activity)
        // The switch in the preview flips which fuel command will go out, and the close-oil text
        // confirms the flip before the send.
        tap(dialog.viewBinding.viewPreview.findViewById<View>(R.id.btnPreviewSwitch))
        waitFor { text(dialog.viewBinding.viewPreview, string(R.string.ckyj_close_oil)) != null }
        tap(dialog.viewBinding.viewPreview.findViewById<View>(R.id.btnPreviewSend))
        waitFor { fixture.received.isNotEmpty() }
        // The command sent is the switched one, RELAY,0#, and single() shows nothing was sent by
        // the switch itself.
        assertEquals("RELAY,0#", fixture.received.single().first)
    }

    @Test
    fun `51 switching Wi-Fi positioning on, then off by its radio choice, shows the switch's new state`() {
        val activity = openCommandList(182)
        tapRow(activity.window.decorView, string(R.string.wifi_positioning))
        val dialog = awaitDialog<LedCommandDialog>(activity)
        // the LED view's action button (an id known only by number)
        tap(dialog.viewBinding.viewLed.findViewById<View>(2131362030))
        // The open label shows on the page once the tracker has answered the switch-on.
        waitFor { text(activity.window.decorView, string(R.string.open)) != null }
        // The pair checks both the paramName and the JSON paramKv that the fixture recorded.
        assertEquals("<SPBY*P:BYGPS*W2:1>" to """{"on":1}""", fixture.received.single())
        dialog.dismissAllowingStateLoss()
        waitFor { fragment<LedCommandDialog>(activity) == null }
        tapRow(activity.window.decorView, string(R.string.wifi_positioning))
        val off = awaitDialog<LedCommandDialog>(activity)
        // radio_close chooses off before the same action button is tapped again.
        tap(off.viewBinding.viewLed.findViewById<View>(R.id.radio_close))
        tap(off.viewBinding.viewLed.findViewById<View>(2131362030))
        // The test waits for the second command and for the open label to leave the page.
        waitFor { fixture.received.size == 2 && text(activity.window.decorView, string(R.string.open)) == null }
        assertEquals("<SPBY*P:BYGPS*W2:0>" to """{"on":0}""", fixture.received.last())
    }

    @Test
    fun `51 a switch command the tracker leaves unanswered ends in a timeout`() {
        // Bound with bindTracker and not bindAnsweringTracker, so nothing answers the command.
        fixture.device = fixture.bindTracker("860000000000017", 194)
        // Function type −41 opens the IconCommandActivity that the next line waits for.
        DeviceActionUtils.handleDeviceFunction(-41, fixture.device)
        val activity = started<IconCommandActivity>()
        tap(activity.viewBinding.btnConfirm)
        // the stand-in answers "not yet" (1) to every poll while the tracker stays silent
        waitFor(40) { text(activity.window.decorView, string(R.string.toast_send_command_timeout)) != null }
        // After the timeout the confirm button is enabled again.
        assertTrue(activity.viewBinding.btnConfirm.isEnabled)
    }

    @Test
    fun `52 a TTS text is spoken by the device`() {
        val activity = openCommandList(204)
        tapRow(activity.window.decorView, string(R.string.tts_voice))
        val dialog = awaitDialog<TtsDialog>(activity)
        // No pane of the prompt shows before the command is sent
        dialog.viewBinding.viewPrompt.viewBinding.apply {
            assertTrue(listOf(viewFail.root, viewRequest.root, viewSuccess.root).all { it.visibility == View.GONE })
        }
        dialog.viewBinding.viewTts.edtTts.setText("hello")
        tap(dialog.viewBinding.viewTts.btnSend)
        waitFor { succeeded(dialog.viewBinding.viewPrompt) }
        // The typed text is the last field of the command, unchanged.
        assertEquals("txtAudioMsg,1,hello", fixture.received.single().first)
    }

    @Test
    fun `52 the SOS alarm's mode sent to the device is the one its dialog opens on again`() {
        val activity = openCommandList(204)
        tapRow(activity.window.decorView, string(R.string.sos_alarm))
        val first = awaitDialog<SosAlarmDialog>(activity)
        // radio3 is the choice that the command below carries as mode 2.
        tap(first.viewBinding.viewSos.radio3)
        tap(first.viewBinding.viewSos.btnSend)
        waitFor { succeeded(first.viewBinding.viewPrompt) }
        assertEquals("SOSALARM,ON,2#", fixture.received.single().first)
        first.dismissAllowingStateLoss()
        waitFor { fragment<SosAlarmDialog>(activity) == null }
        settle(1) // the page reads the device's last SOS alarm command again
        tapRow(activity.window.decorView, string(R.string.sos_alarm))
        // The new dialog opens with radio3 checked, so the choice was read back from the device's
        // last command.
        assertTrue(awaitDialog<SosAlarmDialog>(activity).viewBinding.viewSos.radio3.isChecked)
    }

    @Test
    fun `53 the command history lists the commands sent`() {
        val activity = openCommandList(205)
        tapRow(activity.window.decorView, string(R.string.restart))
        waitFor { fixture.received.isNotEmpty() }
        // The history fragment is built directly and never attached; loadData is called straight
        // on it.
        val history = CommandRecordFragment()
        history.loadData(false, true)
        waitFor { history.refreshLiveData.value != null }
        @Suppress("UNCHECKED_CAST")
        val record = (history.refreshLiveData.value!!.single() as ListItem<CommandRecord>).value
        assertEquals(0, record.orderType)
        assertEquals(10, record.state)
        // the command, the device's reply, and when each was made
        assertEquals("RESET#" to "OK", record.paramName to record.paramValue)
        // responseTime is nullable, so !! fails the test if no reply time was stored; the reply
        // time also may not be earlier than the creation time.
        assertTrue(record.createTime > 0 && record.responseTime!! >= record.createTime)
    }

    // The interval commands of a model's work modes, as its tracker takes them.

    @Test
    fun `49 a model-204 tracker's power-saving mode goes out with the terminator its other modes have`() {
        val activity = openWorkModes(204)
        waitFor { text(activity.window.decorView, string(2131888471)) != null }
        tapRow(activity.window.decorView, string(2131888471))
        waitFor { fixture.received.isNotEmpty() && fragment<CommandWaitDialog>(activity) == null }
        // FREQ,300,180# ends with a #, as the model's other commands do.
        assertEquals("FREQ,300,180#", fixture.received.single().first)
    }

    // The R16L work-mode page's power mode row, and the TTS dialog re-created with its screen.

    @Test
    fun `49 the R16L's power mode row opens its dialog, which sends the power mode`() {
        fixture.bindAnsweringTracker(133)
        DeviceActionUtils.handleDeviceFunction(-10, fixture.device)
        // This page is not awaited the way openWorkModes awaits it; the power-mode row is tapped
        // as soon as the page starts.
        val activity = started<WorkModeActivity>()
        tap(activity.findViewById(R.id.viewPowerMode))
        awaitDialog<CommandPromptDialog>(activity)
        // Uses any, not single, so the test passes once a power-mode command arrives, whatever
        // else the page sent.
        waitFor { fixture.received.any { it.first == CommandParamName.R16L_POWER_MODE } }
    }

    @Test
    fun `52 a TTS dialog re-created with its screen, as on a rotation, still speaks the text typed`() {
        val activity = openCommandList(204)
        tapRow(activity.window.decorView, string(R.string.tts_voice))
        awaitDialog<TtsDialog>(activity)
        val screen = controller(activity)
        // Robolectric's controller destroys and rebuilds the activity as a configuration change
        // does, and the dialog is then looked up on the new activity from screen.get().
        screen.recreate()
        val dialog = awaitDialog<TtsDialog>(screen.get() as CommandListActivity)
        dialog.viewBinding.viewTts.edtTts.setText("hello")
        tap(dialog.viewBinding.viewTts.btnSend)
        waitFor { succeeded(dialog.viewBinding.viewPrompt) }
        assertEquals("txtAudioMsg,1,hello", fixture.received.single().first)
    }
}
