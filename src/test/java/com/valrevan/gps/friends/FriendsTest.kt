/*
 * Robolectric tests drive the friends list and the add-friend screen, and check both the views and
 * the platform records that taps change. Each test logs accounts in through PhoneFixture, with the
 * acting user last, then shows a screen. Tests wait on view or platform state because answers
 * arrive asynchronously. pressAdd is the shared entry: it seeds Bob's number and Ann's slot count,
 * then waits until the list has read the count into GlobalValue before tapping add. That way the
 * branch that follows, the bind screen or the capacity dialog, depends on a settled count.
 */
package com.valrevan.gps.friends

import android.view.View
import com.valrevan.gps.tap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.fragment
import com.valrevan.gps.module.device.BindFriendActivity
import com.valrevan.gps.module.home.AddFriendCapacityDialog
import com.valrevan.gps.module.pay.FriendListActivity
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.relayout
import com.valrevan.gps.text
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.toast
import com.valrevan.gps.toasted
import com.valrevan.gps.waitFor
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
import org.robolectric.shadows.ShadowDialog

/** Adding a friend by phone number or a WeChat invite from the friends list (101), within the friend slots the account bought; releasing one (103). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FriendsTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own fixture.
     */
    private val fixture = PhoneFixture()

    /**
     * Runs after each test, including failed ones, so no session or platform state leaks into the
     * next test.
     */
    @After
    fun stop() = fixture.stop()

    /** Ann's friends list, once it has read her friend slots, with its add button pressed. */
    private fun pressAdd(slots: Int): FriendListActivity {
        // Bob is registered first with a phone number, so the number typed on the bind screen
        // resolves to his account; Ann logs in after him and becomes the acting user.
        fixture.logInAccount("bob@example.com").phone = "13800000002"
        fixture.logInAccount("ann@example.com").friendSlots = slots
        // Resetting to -1 keeps the wait below from passing on a leftover value; with slots = 0, a
        // stale 0 would otherwise satisfy it at once.
        GlobalValue.totalRelatedCount = -1
        val list = show(FriendListActivity::class.java)
        waitFor { GlobalValue.totalRelatedCount == slots }
        val add = list.findViewById<View>(R.id.iv_rightIcon1)
        assertTrue(add.isShown) // the bar's add icon shows
        // With a free slot this opens BindFriendActivity; with none it opens
        // AddFriendCapacityDialog, as the tests below check.
        tap(add)
        return list
    }

    @Test
    fun aFriendIsInvitedByPhoneNumber() {
        val list = pressAdd(slots = 1)
        // Reads the activity the list started, so the test fails if the add button opened nothing.
        val screen = started<BindFriendActivity>(list)

        val invite = screen.findViewById<TextView>(R.id.tvInvite)
        // The invite panel stays hidden until a number has been looked up.
        assertFalse(invite.isShown)
        assertEquals(screen.getString(R.string.input_phone), screen.findViewById<EditText>(R.id.edtDevice).hint.toString())
        screen.findViewById<EditText>(R.id.edtDevice).setText("13800000002")
        // The test waits for the invite view's tag to become 1 before it checks the panel.
        waitFor { invite.tag == 1 }
        // The number's panel shows once the platform has answered for it.
        assertTrue(invite.isShown)
        assertEquals("13800000002", screen.findViewById<TextView>(R.id.tvPhone).text.toString())
        tap(invite)

        // The invite is checked on the platform side: Bob gets a notice of item type 5 whose
        // initiator is Ann.
        val bob = fixture.platform.byLogin("13800000002")
        waitFor { fixture.platform.notices.any { it.userId == bob.userId && it.itemType == 5 } }
        assertEquals(fixture.platform.byLogin("ann@example.com").userId, fixture.platform.notices.single { it.userId == bob.userId }.initiatorId)
    }

    @Test
    fun aWeChatInviteSharesThePlatformsLinkToWeChat() {
        val screen = started<BindFriendActivity>(pressAdd(slots = 1))

        tap(screen.findViewById<View>(R.id.btnWechat))

        // WeChat isn't installed here: the share of the link ends in the app's message.
        val notInstalled = screen.getString(R.string.tip_install_wx)
        // Either check passes, so the wait does not depend on whether the message is still the
        // latest toast when it is polled.
        waitFor { toasted(notInstalled) || toast() == notInstalled }
    }

    @Test
    fun withNoSlotLeftTheUserIsOfferedMore() {
        val list = pressAdd(slots = 0)

        waitFor { fragment<AddFriendCapacityDialog>(list) != null }
        // Neither the list nor the application context started an activity, so the bind screen was
        // not opened by either route.
        assertNull(shadowOf(list).nextStartedActivity)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aFriendIsReleasedFromTheList() {
        val bob = fixture.logInAccount("bob@example.com")
        val carl = fixture.logInAccount("carl@example.com")
        val ann = fixture.logInAccount("ann@example.com")
        // Only Bob's phone reports a position; Carl's never does, which is what gives the two rows
        // different status text.
        fixture.phoneAt("bob@example.com", 22.5, 114.0)
        val home = fixture.platform.circles.getValue(ann.homeCircleId)
        home.members[bob.userId] = 1
        home.members[carl.userId] = 1
        val list = show(FriendListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.view_recycler)
        // relayout forces the RecyclerView to lay out under Robolectric, so childCount follows the
        // adapter once the friends arrive.
        waitFor { relayout(rows); rows.childCount == 2 }
        // Each row: the friend, then how it moves: Bob's phone stands where it reported, Carl's has reported nowhere.
        val names = (0..1).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        // names[0] is the failure message, so a mismatch shows the row's actual text.
        assertTrue(names[0], names[0].startsWith("bob@example.com  " + StatusText.statusLabels[2]))
        assertEquals("carl@example.com  ", names[1])
        // A friend row shows none of a device row's views.
        assertTrue(listOf(R.id.tv_add, R.id.tv_machineName, R.id.tv_imei).none { rows.getChildAt(0).findViewById<View>(it).isShown })

        // The !! fails the test at once if the first row has no unbind text.
        tap(text(rows.getChildAt(0), list.getString(R.string.unbind))!!)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))

        // Bob is first removed from Ann's home circle on the platform; only then does the reloaded
        // list drop to one row.
        waitFor { !home.members.containsKey(bob.userId) }
        waitFor { relayout(rows); rows.childCount == 1 }
    }
}
