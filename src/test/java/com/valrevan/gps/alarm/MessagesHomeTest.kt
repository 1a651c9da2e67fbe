/*
 * Covers the message home and the notice pages it leads to, each test logging in through
 * AlarmFixture and checking the screen against the server's platform records. noticesAfterARequest
 * builds the friend-request case shared by three tests: Ann and Bob exist, Bob invites Ann while
 * logged in, then Ann logs in again and her friend notices open in a ContainerActivity. The order
 * of the logIn calls decides whose session the following requests and pages use, so each step
 * relies on the one before it.
 */
package com.valrevan.gps.alarm

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.msg.AlarmMsgFragment
import com.valrevan.gps.module.msg.FriendNoticeAdapter
import com.valrevan.gps.module.msg.FriendNoticeFragment
import com.valrevan.gps.module.msg.MessageHomeAdapter
import com.valrevan.gps.module.msg.MessageHomeFragment
import com.valrevan.gps.module.msg.NoticeFragment
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.relayout
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.settle
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.toasted
import com.valrevan.gps.views
import android.widget.TextView
import com.valrevan.gps.module.detail.ReminderListFragment
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The message home's cards (98), friend and system notices and a member's reminders (99), a friend's location request (100). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MessagesHomeTest {
    private val fixture = AlarmFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun theHomeShowsTheLatestAlarmAndItsCardOpensTheAlarms() {
        fixture.logIn("ann@example.com")
        fixture.bindTracker()
        fixture.raiseAlarm(4, remark = "SOS pressed")

        // Opens the main screen on its "msg" tab, whose fragment is then found under that tag.
        MainActivity.start("msg")
        val main = started<MainActivity>()
        val home = main.supportFragmentManager.findFragmentByTag("msg") as MessageHomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        var card: View? = null
        // The card's text joins the device label, the IMEI and the alarm's remark.
        waitFor { relayout(list); card = text(list, "Car 860000000000001: SOS pressed"); card != null }
        // The category-5 card for this alarm counts as unread.
        assertTrue((list.adapter as MessageHomeAdapter).data.first { it.category == 5 }.isUnread)

        // Ann has no tracker of her own: the equity of her phone is asked for, not refused.
        settle(1)
        // The home asks for the phone's equity; this toast would mean the request was sent without
        // a deviceId.
        assertFalse(toasted("Missing parameter: deviceId"))

        // Walks up from the text view to the ancestor that is a direct child of the list, which is
        // the row to tap.
        tap(generateSequence(card) { it.parent as? View }.first { it.parent === list })
        // The start may be recorded on the application's shadow or on the activity's, so both are
        // checked.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        // The container is started with the alarm fragment's class name as its page.
        assertEquals(AlarmMsgFragment::class.java.canonicalName, next.getStringExtra("parameter_key0"))
    }

    /** Ann's notices of friends (category 3), opened as the home's card opens them, after Bob asked to see her location. */
    private fun noticesAfterARequest(): Pair<FragmentActivity, FriendNoticeAdapter> {
        // Ann is registered first so that Bob's invite has an account to reach.
        fixture.logIn("ann@example.com")
        fixture.logIn("bob@example.com")
        // Sent while Bob is logged in, so the invite comes from him.
        runBlocking { NetworkApi.friendInvite("ann@example.com").getOrThrow() }
        // register = false logs Ann in again without creating her account a second time.
        fixture.logIn("ann@example.com", register = false)
        val host = show(FragmentActivity::class.java)
        ContainerActivity.start(host, FriendNoticeFragment::class.java.canonicalName!!,
            bundleOf("parameter_key0" to "Members", "parameter_key2" to true, "parameter_key3" to 3, "parameter_key4" to "message_home"))
        val screen = started<ContainerActivity>(host)
        val adapter = screen.findViewById<RecyclerView>(R.id.view_recycler).adapter as FriendNoticeAdapter
        // The single notice is Bob's request.
        waitFor { adapter.data.size == 1 }
        return screen to adapter
    }

    /** The notice list (NoticeFragment), which nothing opens, in the page host as the other notice pages open, after
     *  Bob asked to see Ann's location: Bob's shows the request he sent in its friend row; Ann's holds none of the
     *  friend notices' own kind (the request she answers there), so it shows its empty prompt. */
    @Test
    fun theNoticeListShowsTheKindsOfNoticeItReads() {
        fixture.logIn("ann@example.com")
        fixture.logIn("bob@example.com")
        runBlocking { NetworkApi.friendInvite("ann@example.com").getOrThrow() }
        val host = show(FragmentActivity::class.java)
        // Each call opens a fresh notice page for whichever user is logged in at that moment.
        fun open(): RecyclerView {
            ContainerActivity.start(host, NoticeFragment::class.java.canonicalName!!)
            return started<ContainerActivity>(host).findViewById(R.id.view_recycler)
        }
        val bobs = open()
        // Bob's page shows his own login name in the friend row of the request he sent.
        waitFor { relayout(bobs); text(bobs, "bob@example.com") != null }

        fixture.logIn("ann@example.com", register = false)
        val anns = open()
        // Gives Ann's page time to load, so the empty prompt is checked after loading rather than
        // before it.
        settle(1)
        relayout(anns)
        assertTrue(text(anns, StringUtils.getString(R.string.no_data)) != null)
    }

    @Test
    fun noticesAreMarkedReadAndDeleted() {
        val (screen, adapter) = noticesAfterARequest()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<FriendNoticeFragment>().single()
        // The edit bar shows in edit mode only.
        assertFalse(screen.findViewById<View>(R.id.btn_message_del).isShown)
        // Opens the clean choice and taps one of its buttons; the dialog is found in the
        // fragment's child fragment manager.
        fun clean(button: Int) {
            tap(screen.findViewById<View>(R.id.iv_clean))
            var dialog: View? = null
            waitFor { dialog = (fragment.childFragmentManager.findFragmentByTag("DialogMsgClean") as? DialogFragment)?.view; dialog != null }
            tap(dialog!!.findViewById<View>(button))
        }

        // The confirm button marks every notice read.
        clean(R.id.btn_confirm)
        // Every type-5 notice is read on the server, and the adapter's row shows it read.
        waitFor { fixture.server.platform.notices.filter { it.itemType == 5 }.all { it.readed == 1 } && adapter.data.single().readed == 1 }

        // btn_sure puts the list into edit mode, where a tap ticks a row.
        clean(R.id.btn_sure)
        val list = screen.findViewById<RecyclerView>(R.id.view_recycler)
        waitFor { relayout(list); adapter.isEditMode() && list.childCount == 1 }
        tap(list.getChildAt(0))
        tap(screen.findViewById<View>(R.id.btn_message_del))
        // The ticked notice is deleted on the server.
        waitFor { fixture.server.platform.notices.none { it.itemType == 5 } }
        // The emptied list shows no stray button.
        waitFor { adapter.data.isEmpty() }
        relayout(list)
        // No visible text view stays in the emptied list.
        assertTrue(views(list).none { it is TextView && it.isShown })
    }

    @Test
    fun acceptingAFriendsRequestPutsThemInOneCircle() {
        val (screen, adapter) = noticesAfterARequest()
        val list = screen.findViewById<RecyclerView>(R.id.view_recycler)
        waitFor { relayout(list); list.childCount == 1 }

        // Ann accepts Bob's request from the row.
        tap(list.getChildAt(0).findViewById<View>(R.id.btn_Agree))

        val p = fixture.server.platform
        val bob = p.byLogin("bob@example.com")
        val ann = p.byLogin("ann@example.com")
        // The row is updated to inviteStatus 3.
        waitFor { adapter.data.single().inviteStatus == 3 }
        // Ann now belongs to Bob's home circle.
        assertTrue(p.circles.getValue(bob.homeCircleId).members.containsKey(ann.userId))
        assertEquals(3, p.notices.single { it.itemType == 5 }.prohibitMsgStatus)
    }

    @Test
    fun refusingAFriendsRequestUpdatesItsRow() {
        val (screen, adapter) = noticesAfterARequest()
        val list = screen.findViewById<RecyclerView>(R.id.view_recycler)
        waitFor { relayout(list); list.childCount == 1 }

        // Ann refuses Bob's request from the row.
        tap(list.getChildAt(0).findViewById<View>(R.id.btn_Refuse))

        waitFor { adapter.data.single().prohibitMsgStatus == 1 }
        // The server's notice records the same status as the row.
        assertEquals(1, fixture.server.platform.notices.single { it.itemType == 5 }.prohibitMsgStatus)
    }

    @Test
    fun aMembersReminderListOpensFromItsTool() {
        fixture.logIn("ann@example.com")
        // Ann's first circle supplies the member and circle the tool is opened for.
        val circle = runBlocking { NetworkApi.getAll() }.getOrThrow().first()
        show(FragmentActivity::class.java)

        // Function -28 opens the member's reminder list.
        DeviceActionUtils.handleDeviceFunction(-28, circle.phoneAndStatusVOS!!.first(), circle)

        val screen = started<ContainerActivity>()
        assertTrue(screen.supportFragmentManager.fragments.any { it is ReminderListFragment })
        // The platform holds no reminder for her: the list is empty, with no error shown.
        settle(1)
        // An empty list must not raise an error toast.
        assertNull(toast())
    }
}
