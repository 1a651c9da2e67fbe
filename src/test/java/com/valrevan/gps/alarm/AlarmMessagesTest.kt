/*
 * Drives the alarm message screens under Robolectric against the fixture's server: each test logs
 * in through AlarmFixture, binds a tracker, raises alarms from the device side, then opens a page
 * in a ContainerActivity and taps its views. Assertions read both the screen (adapter data, shown
 * views) and the server's platform records, so each step polls with waitFor until the round trip
 * has landed. The page's dialogs are found by tag in the fragment's child fragment manager, where
 * its fragment shows them. The default locale is captured per instance and restored after each
 * test, because several tests switch the app's language.
 */
package com.valrevan.gps.alarm

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapFrame
import com.baidu.mapapi.map.Marker
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.gson.Gson
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.tapInDialog
import com.valrevan.gps.applyLanguage
import com.valrevan.gps.bean.AlarmMsgData
import com.valrevan.gps.controller
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.msg.AlarmMsgAdapter
import com.valrevan.gps.module.msg.AlarmMsgFragment
import com.valrevan.gps.module.msg.AlarmSettingAdapter
import com.valrevan.gps.module.msg.MapDetailActivity
import com.valrevan.gps.module.msg.MsgFragment
import com.valrevan.gps.module.msg.MsgSettingActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.relayout
import com.valrevan.gps.settle
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.text
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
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
import java.util.Locale

/** Alarm messages: browsing, filtering, reading and deleting them (56), a detail (57), their notification settings (58). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AlarmMessagesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own fixture, stopped in
     * stop().
     */
    private val fixture = AlarmFixture()

    /**
     * Read when the instance is built, before the test body changes the default locale, so stop()
     * can put it back.
     */
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        // Locale.setDefault is global to the JVM; without this reset a Chinese or English default
        // set by one test would carry into the next test run in the same process.
        Locale.setDefault(locale)
        fixture.stop()
    }

    /** The alarm message page, opened as the message home opens it (from its screen). */
    private fun alarmPage(): FragmentActivity {
        // A bare FragmentActivity serves only as the host that ContainerActivity.start is called
        // from.
        val host = show(FragmentActivity::class.java)
        // The fragment is named by its canonical class name; "parameter_key4" set to
        // "message_home" passes the same extra the message home passes when it opens this page.
        ContainerActivity.start(host, AlarmMsgFragment::class.java.canonicalName!!,
            bundleOf("parameter_key0" to "Alarms", "parameter_key4" to "message_home"))
        // The ContainerActivity the host started, which holds the AlarmMsgFragment.
        return started<ContainerActivity>(host)
    }

    /**
     * single() fails the test at once if the container holds no AlarmMsgFragment or more than one.
     */
    private fun fragment(screen: FragmentActivity) = screen.supportFragmentManager.fragments.filterIsInstance<AlarmMsgFragment>().single()

    /**
     * Returns the view of the dialog fragment that the alarm fragment has shown under the given
     * tag.
     */
    private fun dialog(screen: FragmentActivity, tag: String): View {
        var view: View? = null
        // The fragment is added after the tap, so this polls; the lambda stores the view in the
        // captured variable and its last expression is the condition, which makes the !! below
        // rely on waitFor returning only once the view was found.
        waitFor { view = (fragment(screen).childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view; view != null }
        return view!!
    }

    @Test
    fun alarmsAreListedFilteredReadAndDeleted() {
        // The search bar with its filter is offered in Chinese (outside it a customer's page has none); the class's
        // earlier test may have left the app in English.
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        // Two alarms of different types, so the filter below has one to drop.
        fixture.logIn("ann@example.com")
        fixture.bindTracker()
        fixture.raiseAlarm(3)
        fixture.raiseAlarm(4)
        val screen = alarmPage()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as AlarmMsgAdapter
        // Both alarms must reach the adapter before anything is tapped.
        waitFor { adapter.data.size == 2 }
        // The delete bar shows in the clean mode only.
        assertFalse(screen.findViewById<View>(R.id.btn_message_del).isShown)

        // Only SOS alarms; the filter's back arrow closes it first, unapplied.
        tap(screen.findViewById<View>(R.id.iv_filter))
        // The first opening is closed by its back arrow, which must leave the filter unapplied.
        tap(dialog(screen, "filterDialog").findViewById(R.id.iv_back))
        // Waits until the dismissed dialog is removed; otherwise the next lookup by the same tag
        // could return the closing instance.
        waitFor { fragment(screen).childFragmentManager.findFragmentByTag("filterDialog") == null }
        tap(screen.findViewById<View>(R.id.iv_filter))
        // The dialog from the second opening, the one whose choice is applied.
        val filter = dialog(screen, "filterDialog")
        // The date cells, empty until a range is picked, say which bound they hold.
        assertEquals(listOf(R.string.start_time, R.string.end_time).map { StringUtils.getString(it) },
            listOf(R.id.tv_time_chose_start, R.id.tv_time_chose_end).map { filter.findViewById<TextView>(it).hint.toString() })
        // Each opens its date picker (closed again here).
        for ((cell, title) in listOf(R.id.ll_start to R.string.start_time, R.id.ll_end to R.string.end_time)) {
            // Tapping the cell opens a date picker, which shows as a platform dialog rather than a
            // fragment.
            tap(filter.findViewById(cell))
            // The picker counts as open only once the latest dialog is showing and carries the
            // cell's title (start or end time).
            waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && text(it.window!!.decorView, StringUtils.getString(title)) != null } == true }
            // The cancel label is read from the Stripe payments resources, and closes the picker
            // without setting a date.
            tapInDialog(StringUtils.getString(com.stripe.android.payments.R.string.cancel))
        }
        // text returns the view carrying the SOS label, and the !! fails the test if the filter
        // offers no such choice.
        tap(text(filter, StringUtils.getString(R.string.sos_alarm))!!)
        tap(filter.findViewById<View>(R.id.btn_sure))
        // Applying the SOS filter leaves one of the two alarms.
        waitFor { adapter.data.size == 1 }
        // The one left is the type-4 alarm; the type-3 alarm is filtered out.
        assertEquals(4, adapter.data.single().alarmType)

        // Tapping it reads it.
        waitFor { relayout(list); list.childCount == 1 }
        // No page acts on a row's own Delete (the page's clean mode deletes), so it is not shown.
        assertTrue(text(list.getChildAt(0), StringUtils.getString(R.string.delete)) == null)
        tap(list.getChildAt(0))
        // Reading is checked on both ends: the server's record for the type-4 alarm is marked read
        // and the adapter's row has readStatus 1.
        waitFor { fixture.server.platform.alarms.single { it.alarmType == 4 }.read && adapter.data.single().readStatus == 1 }

        // Clean, delete, tick it, delete.
        tap(screen.findViewById<View>(R.id.iv_clean))
        // Clean all puts the list into edit mode, where rows are ticked rather than opened.
        tap(dialog(screen, "DialogMsgClean").findViewById<View>(R.id.btnCleanAll))
        waitFor { adapter.isEditMode() }
        // In edit mode this tap ticks the row instead of opening it.
        tap(list.getChildAt(0))
        tap(screen.findViewById<View>(R.id.btn_message_del))
        // The delete must reach the server and remove the type-4 alarm.
        waitFor { fixture.server.platform.alarms.none { it.alarmType == 4 } }
        // Only the type-3 alarm remains, so nothing beyond the ticked row was deleted.
        assertEquals(listOf(3), fixture.server.platform.alarms.map { it.alarmType })
    }

    @Test
    fun theMessageFilterResetShowsTheWeekItWillSend() {
        // This test opens MsgFragment rather than AlarmMsgFragment, and binds no tracker and
        // raises no alarm, because only the filter's dates are checked.
        fixture.logIn("ann@example.com")
        // The account type as the main page stores it from the user; type 9 gets the message page's search bar.
        PreferenceStore.putInt("account_user_type", 9)
        val host = show(FragmentActivity::class.java)
        ContainerActivity.start(host, MsgFragment::class.java.canonicalName!!, bundleOf("parameter_key0" to "Alarms"))
        val screen = started<ContainerActivity>(host)
        tap(screen.findViewById<View>(R.id.iv_filter))
        var filter: View? = null
        // The dialog belongs to MsgFragment's child fragment manager; the fragment is looked up
        // inside the wait, since it may not be attached when polling starts.
        waitFor {
            val page = screen.supportFragmentManager.fragments.filterIsInstance<MsgFragment>().single()
            filter = (page.childFragmentManager.findFragmentByTag("filterDialog") as? DialogFragment)?.view; filter != null
        }
        // The start cell, which the today and reset choices both write.
        val start = filter!!.findViewById<TextView>(R.id.tv_time_chose_start)
        tap(text(filter!!, StringUtils.getString(R.string.today))!!)
        // Today sets the start to DateUtils.getBeforeDayAllTime(0).
        assertEquals(DateUtils.getBeforeDayAllTime(0), start.text.toString())
        // Reset goes back to the last seven days, and the start cell says so.
        tap(filter!!.findViewById<View>(R.id.btn_reset))
        // Six days back plus today makes the seven-day window: with today as day 0, the start is
        // day 6.
        assertEquals(DateUtils.getBeforeDayAllTime(6), start.text.toString())
    }

    @Test
    fun deletingWithNothingTickedSendsNothing() {
        // One alarm only, so a delete that went out would show as a count of zero.
        fixture.logIn("ann@example.com")
        fixture.bindTracker()
        fixture.raiseAlarm(3)
        val screen = alarmPage()
        val adapter = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as AlarmMsgAdapter
        waitFor { adapter.data.size == 1 }

        tap(screen.findViewById<View>(R.id.iv_clean))
        // Clean all enters edit mode; no row is ticked before delete is tapped.
        tap(dialog(screen, "DialogMsgClean").findViewById<View>(R.id.btnCleanAll))
        tap(screen.findViewById<View>(R.id.btn_message_del))
        // The condition holds at once, so this only gives a delete, had one been sent, the chance
        // to reach the server before the count is read.
        waitFor(1) { true }

        // The alarm is still on the server, and the page stays in edit mode instead of leaving it.
        assertEquals(1, fixture.server.platform.alarms.size)
        assertTrue(adapter.isEditMode())
    }

    @Test
    fun theAlarmPageReCreatedWithItsCleanChoiceOpenStillMarksAllRead() {
        fixture.logIn("ann@example.com")
        fixture.bindTracker()
        fixture.raiseAlarm(3)
        val page = alarmPage()
        waitFor { (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as AlarmMsgAdapter).data.size == 1 }
        tap(page.findViewById<View>(R.id.iv_clean))
        // Waits until the clean choice is actually showing, so the recreation below happens with
        // it open.
        dialog(page, "DialogMsgClean")
        // Re-created as on a rotation.
        val screen = controller(page).recreate().get() as FragmentActivity
        // The adapter of the recreated list, which loads the alarm again.
        val adapter = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as AlarmMsgAdapter
        waitFor { adapter.data.size == 1 }
        tap(screen.findViewById<View>(R.id.iv_clean))
        // The clean choice is opened again on the new page, where clean read must still mark the
        // alarm read.
        tap(dialog(screen, "DialogMsgClean").findViewById<View>(R.id.btnCleanRead))
        // Passes only when the server's alarm is read and the new adapter's row shows readStatus
        // 1.
        waitFor { fixture.server.platform.alarms.single().read && adapter.data.single().readStatus == 1 }
    }

    @Test
    fun anAlarmsMapDetailOffersThePackageUntilItIsPaid() {
        // A Chinese default locale makes the detail page use the Baidu map, which the reflection
        // below depends on.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        fixture.logIn("ann@example.com")
        fixture.bindTracker()
        fixture.raiseAlarm(4)
        // The alarm as the app's own API returns it, serialised with Gson into "parameter_key0",
        // so the detail page gets the same JSON shape it gets when opened from a list.
        val alarm = runBlocking { NetworkApi.getAlarmList(mapOf("pageNum" to 1, "pageSize" to 20)) }.getOrThrow().single()
        val intent = Intent(RuntimeEnvironment.getApplication(), MapDetailActivity::class.java).putExtra("parameter_key0", Gson().toJson(alarm))
        // The controller is kept so the page can be paused and resumed once the package has been
        // paid.
        val controller = controller(show(MapDetailActivity::class.java, intent))
        // The alarm's place on the map: its point, and the card over it once the address lookup answers.
        val map = views(controller.get().window.decorView).filterIsInstance<MapFrame>().single().map
        // BaiduMap's private overlays field is read by reflection to count what the page has
        // drawn.
        val overlays = BaiduMap::class.java.getDeclaredField("overlays").apply { isAccessible = true }
        // Two markers: the alarm's point and the card that appears once the address lookup
        // answers.
        waitFor { (overlays.get(map) as List<*>).filterIsInstance<Marker>().size == 2 }
        val banner = controller.get().findViewById<View>(R.id.viewBanner)
        val buy = controller.get().findViewById<View>(R.id.tv_buy)
        // The package banner shows while the tracker's service is unpaid.
        waitFor { banner.visibility == View.VISIBLE }
        assertTrue(buy.isShown)

        // Marks the tracker's service paid on the server.
        fixture.server.platform.trackers.values.single().serviceStatus = 1
        // Pause and resume make the page ask for the service status again.
        controller.pause().resume()
        // With the service paid the banner goes, and with it the buy button.
        waitFor { banner.visibility == View.GONE }
        assertFalse(buy.isShown)
    }

    @Test
    fun anAlarmRowOpensItsMapDetailWhichOffersNoPackageOutsideChinese() {
        // Switches the app to US English, so the detail page uses the Google map and no package is
        // offered.
        applyLanguage(Locale.US)
        fixture.logIn("ann@example.com")
        fixture.bindTracker()
        fixture.raiseAlarm(4)
        val host = show(FragmentActivity::class.java)
        // Opened from MsgFragment, whose row opens the map detail.
        ContainerActivity.start(host, MsgFragment::class.java.canonicalName!!, bundleOf("parameter_key0" to "Alarms"))
        val screen = started<ContainerActivity>(host)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        var body: View? = null
        // The row's body is bound only after a layout pass, so the list is laid out again on each
        // poll.
        waitFor { relayout(list); body = list.findViewById(R.id.layout_main); body != null }
        // The row's own delete stays hidden on this page.
        assertFalse(list.findViewById<View>(R.id.tv_del).isShown)
        // The navigation bar carries the message title.
        assertTrue(text(screen.findViewById(R.id.view_navigation), StringUtils.getString(R.string.message)) != null)
        tap(body!!)

        // The tap must have started MapDetailActivity from this screen.
        val detail = started<MapDetailActivity>(screen)
        // Outside Chinese the map is Google's: it shows the alarm's point, and its card once the address lookup answers.
        var map: GoogleMap? = null
        // The GoogleMap arrives through the async callback, so map stays null until the callback
        // runs.
        views(detail.window.decorView).filterIsInstance<MapView>().single().getMapAsync { map = it }
        // GoogleMap's private overlays field is read by reflection to count its markers.
        val overlays = GoogleMap::class.java.getDeclaredField("overlays").apply { isAccessible = true }
        // Two markers, as on the Baidu map: the point and the address card.
        waitFor { map != null && (overlays.get(map) as List<*>).filterIsInstance<com.google.android.gms.maps.model.Marker>().size == 2 }
        // Settles once more so that a banner set to show after the markers would already be
        // showing.
        settle(1)
        assertFalse(detail.findViewById<View>(R.id.viewBanner).isShown)
    }

    @Test
    fun alarmNotificationsAreSwitchedPerKindAndForSharedDevices() {
        val userId = fixture.logIn("ann@example.com")
        // The server's account for this user, where the mute and shared-device settings land.
        val account = fixture.server.platform.accounts.getValue(userId)
        val page = alarmPage()
        // The settings icon on the alarm page opens MsgSettingActivity.
        tap(page.findViewById<View>(R.id.iv_setting))
        val screen = started<MsgSettingActivity>(page)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Polled until all eleven rows are bound, which needs a fresh layout on each try.
        waitFor { relayout(list); list.childCount == 11 }

        // The SOS row's switch; a changed row is shown by a newly bound view, so it is looked up again each time.
        fun sos() = run { relayout(list); list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.sc_alarm) }
        tap(sos())
        // The tap mutes alarm type 4 on the server, and the re-bound switch shows off.
        waitFor { 4 in account.mutedAlarmTypes && !sos().isChecked }

        val shared = screen.findViewById<SwitchCompat>(R.id.switch_shared)
        // The shared-device switch starts on once the page has loaded the account's setting.
        waitFor { shared.isChecked }
        tap(shared)
        // Turning it off clears the account's shared-device alarm setting on the server.
        waitFor { !account.sharedDeviceAlarms }
        assertFalse(shared.isChecked)
    }

    @Test
    fun twoAlarmSwitchesTurnedOffTogetherBothShowOff() {
        val userId = fixture.logIn("ann@example.com")
        val account = fixture.server.platform.accounts.getValue(userId)
        val page = alarmPage()
        tap(page.findViewById<View>(R.id.iv_setting))
        val screen = started<MsgSettingActivity>(page)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { relayout(list); list.childCount == 11 }
        // Same lookup as sos() in the previous test, for any position.
        fun switchAt(position: Int) = run { relayout(list); list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<SwitchCompat>(R.id.sc_alarm) }
        // The types of the rows at positions 1 and 2, read from the adapter so the check does not
        // fix their values.
        val types = (list.adapter as AlarmSettingAdapter).items.let { listOf(it[1].type, it[2].type) }

        // The second switch is tapped before the first one's answer is in (the stand-in answers once both are sent).
        synchronized(fixture.server.platform) {
            tap(switchAt(1))
            tap(switchAt(2))
        }
        // Both types must end up muted and both switches must show off, so the second request's
        // answer must not undo the first.
        waitFor { account.mutedAlarmTypes.containsAll(types) && !switchAt(1).isChecked && !switchAt(2).isChecked }
    }
}
