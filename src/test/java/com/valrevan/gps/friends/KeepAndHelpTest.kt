/*
 * Robolectric tests cover choosing which friends keep a slot and the emergency help flow from both
 * sides: the requester's EmergencyHelpActivity and a friend's PollHelpDialog. Each test seeds
 * accounts, circle membership and contacts directly on the fixture's platform, logs the acting
 * user in, opens a screen, and waits on views or on the platform's help records. friends() builds
 * the Ann–Bob pair that most help tests need. broadcastToBob goes further: it raises Ann's help
 * through NetworkApi as Ann, switches to Bob, fetches the help's location as Bob, and feeds it to
 * WebSocketManager as an EMERGENCY_BROADCAST message, so the popup is reached without a live
 * socket.
 */
package com.valrevan.gps.friends

import android.Manifest
import com.valrevan.gps.tap
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.fragment
import com.valrevan.gps.module.home.ChooseFriendActivity
import com.valrevan.gps.module.home.ContactUsDialog
import com.valrevan.gps.module.home.EmergencyHelpActivity
import com.valrevan.gps.module.home.HelpEmergencyFragment
import com.valrevan.gps.module.home.EmergencyContactFragment
import com.valrevan.gps.module.home.SosContactFragment
import com.valrevan.gps.module.home.PollHelpDialog
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.base.NavigationDialog
import com.valrevan.gps.module.pay.FriendListActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.nextStart
import com.valrevan.gps.relayout
import com.valrevan.gps.row
import com.valrevan.gps.show
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.started
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.toasted
import com.valrevan.gps.util.WebSocketManager
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Choosing which friends keep a slot (102); raising an emergency help request (105) and answering a friend's, from the socket or the home's popup (106). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class KeepAndHelpTest {
    /**
     * Each test instance builds its own fixture, so platform records start empty in every test.
     */
    private val fixture = PhoneFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun theChosenFriendStaysAndTheOthersLapse() {
        val bob = fixture.logInAccount("bob@example.com")
        val carl = fixture.logInAccount("carl@example.com")
        // Ann gets a single slot and logs in last, so the choose screen runs as her with room for
        // one friend.
        val ann = fixture.logInAccount("ann@example.com").also { it.friendSlots = 1 }
        val home = fixture.platform.circles.getValue(ann.homeCircleId)
        home.members[bob.userId] = 1
        home.members[carl.userId] = 1
        val screen = show(ChooseFriendActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.view_recycler)
        waitFor { relayout(rows); rows.childCount == 2 }

        // The first tap keeps Bob; the second, past the single slot, is refused with the toast
        // asserted below.
        tap(rows.getChildAt(0))
        tap(rows.getChildAt(1))
        assertEquals("好友选择已达上限", toast())
        // Finishing asks for confirmation in a dialog; only the confirm tap sends the choice.
        tap(screen.findViewById<View>(R.id.btn_finish))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))

        // Carl is dropped from the circle, while Ann, a member of her own home circle, and Bob
        // remain.
        waitFor { home.members.keys == setOf(ann.userId, bob.userId) }
    }

    /** Ann and Bob are friends: Bob is in Ann's home circle. */
    private fun friends(): Pair<Platform.Account, Platform.Account> {
        val bob = fixture.logInAccount("bob@example.com")
        val ann = fixture.logInAccount("ann@example.com")
        // The membership value 1 is the one the tests use for every added member.
        fixture.platform.circles.getValue(ann.homeCircleId).members[bob.userId] = 1
        return ann to bob
    }

    @Test
    fun anEmergencyIsRaisedAndEnded() {
        val (ann, _) = friends()
        // Both location permissions are granted before the page starts, so it runs with location
        // access under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        EmergencyHelpActivity.start()
        val screen = started<EmergencyHelpActivity>()
        // The opening time lets the test prove the help was sent by the button rather than by the
        // countdown running out.
        val opened = SystemClock.uptimeMillis()
        val help = screen.findViewById<View>(R.id.btn_help)
        waitFor { help.isShown }
        // Ann has no contact: the contacts tab, chosen on the tab bar, leads to the contacts page by its Set now.
        tap(text(screen.findViewById(R.id.view_indicator), screen.getString(R.string.home_call_for_help_emergency_contact))!!)
        var setNow: View? = null
        // setNow is a var so the polling lambda can hand the found view out; the fragment and its
        // Set now text appear only after loading.
        waitFor { setNow = text(fragment<SosContactFragment>(screen)!!.requireView(), screen.getString(R.string.set_now)); setNow != null }
        tap(setNow!!)
        // The next started activity carries the contacts fragment's class name under
        // parameter_key0.
        assertEquals(EmergencyContactFragment::class.java.name, nextStart(screen)?.getStringExtra("parameter_key0"))

        tap(help)
        waitFor { fixture.platform.helps.values.any { it.userId == ann.userId } }
        assertTrue("sent by the button, before the 10 s countdown", SystemClock.uptimeMillis() - opened < 10_000)
        // single() also asserts that exactly one help record exists.
        val request = fixture.platform.helps.values.single()
        // Under way, the countdown gives way to the rescue icon.
        val countDown = screen.findViewById<TextView>(R.id.tv_count_down)
        // Once under way, the countdown text is empty and a left-hand drawable is set.
        waitFor { countDown.text.isEmpty() && countDown.compoundDrawables[0] != null }

        // Going back asks whether to end the help; confirming gives the platform record a nonzero
        // endTime.
        screen.onBackPressed()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        waitFor { request.endTime != 0L }
    }

    @Test
    fun withNoFriendOrContactNoHelpIsSent() {
        // Ann has no friend and no contact here.
        fixture.logIn("ann@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        EmergencyHelpActivity.start()
        val screen = started<EmergencyHelpActivity>()
        val sos = screen.findViewById<View>(R.id.group_help)
        // With nothing to alert, the page hides group_help, and the test waits for that before
        // tapping.
        waitFor { sos.visibility == View.INVISIBLE }

        tap(screen.findViewById<View>(R.id.btn_help))
        // Idling 12 s outlasts the 10 s countdown, so an automatic send would have reached the
        // platform by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertTrue(fixture.platform.helps.isEmpty())
        // The bar's back arrow closes the page.
        tap(screen.findViewById<View>(R.id.view_navigation).findViewById(R.id.iv_back))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withAContactButNoFriendTheFriendsTabOffersAnInvite() {
        val ann = fixture.logInAccount("ann@example.com")
        // Mum is a contact owned by Ann, and her contactInformation is the number the call icon
        // must dial.
        fixture.platform.contacts["c1"] = Platform.Contact().apply { id = "c1"; ownerId = ann.userId; name = "Mum"; contactInformation = "13800000001"; businessType = 3 }
        // CALL_PHONE is granted as well, for the call icon tapped below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE)
        EmergencyHelpActivity.start()
        val screen = started<EmergencyHelpActivity>()
        waitFor { screen.findViewById<View>(R.id.btn_help).isShown }
        // With no friend, the page offers to invite one; the user goes back to it.
        tap(awaitDialog<ContactUsDialog>(screen).requireView().findViewById(R.id.tv_back))
        // The contacts tab's call icon calls Mum.
        tap(row(fragment<SosContactFragment>(screen)!!.requireView(), "Mum").findViewById(R.id.iv_call))
        // The call intent's data is a tel URI built from the contact's number.
        assertEquals("tel://13800000001", nextStart(screen)?.dataString)
        tap(text(screen.findViewById(R.id.view_indicator), screen.getString(R.string.home_call_for_help_emergency_tips))!!)

        // The friends tab's empty list, in Chinese: its invite button and its word; no contract notice or tip beside.
        val friends = fragment<HelpEmergencyFragment>(screen)!!.requireView()
        waitFor { text(friends, screen.getString(R.string.no_data)) != null }
        assertEquals(listOf(false, false), listOf(R.id.tv_contract_count, R.id.tv_tips).map { screen.findViewById<View>(it).isShown })
        // WeChat isn't installed here: the invite ends in the app's message.
        tap(text(friends, screen.getString(R.string.invite_by_wechat))!!)
        waitFor { toasted(screen.getString(R.string.tip_install_wx)) }
    }

    /** Ann raised a help request; Bob, logged in, gets the platform's broadcast of it as the socket brings it. */
    private fun broadcastToBob(): Pair<FriendListActivity, Platform.Help> {
        val (ann, _) = friends()
        // Ann's phone reports a position before the help is raised.
        fixture.phoneAt("ann@example.com", 22.54, 114.05)
        // runBlocking runs the suspend NetworkApi calls. Ann logs in again without registering,
        // since friends() already registered her, so nowHelp is raised as her.
        val helpId = runBlocking {
            fixture.logIn("ann@example.com", register = false)
            NetworkApi.nowHelp(mapOf("address" to "Main St")).getOrThrow().helpId
        }
        fixture.logIn("bob@example.com", register = false)
        // The location is fetched as Bob, the receiver.
        val where = runBlocking { NetworkApi.location(ann.userId, helpId).getOrThrow() }
        val home = show(FriendListActivity::class.java)
        // The payload is JSON held as a string inside the outer message's JSON, and it is handed
        // straight to a new WebSocketManager's processMessage.
        WebSocketManager().processMessage(Gson().toJson(mapOf("type" to "EMERGENCY_BROADCAST", "data" to Gson().toJson(where))))
        // Returns the platform's own help record, so tests can read or change it directly.
        return home to fixture.platform.helps.getValue(helpId)
    }

    @Test
    fun aFriendLooksAtTheEmergency() {
        val (home, request) = broadcastToBob()
        val dialog = awaitDialog<PollHelpDialog>(home)
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvName).text.contains("ann@example.com"))

        tap(dialog.requireView().findViewById<View>(R.id.btnLook))
        // Tapping look records Bob under the help's viewed map.
        waitFor { request.viewed.containsKey(fixture.platform.byLogin("bob@example.com").userId) }
        waitFor { fragment<PollHelpDialog>(home) == null }
    }

    @Test
    fun aFriendsEmergencyPopsUpAtHomeAndTheFriendSetsOutToIt() {
        val (ann, bob) = friends()
        val request = runBlocking {
            // Only the help is raised here, with no broadcast injected, so the popup must come
            // from the home page itself.
            fixture.logIn("ann@example.com", register = false)
            fixture.platform.helps.getValue(NetworkApi.nowHelp(mapOf("address" to "Main St")).getOrThrow().helpId)
        }
        fixture.logIn("bob@example.com", register = false)
        MainActivity.start("home")
        val home = started<MainActivity>()

        val dialog = awaitDialog<PollHelpDialog>(home)
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvName).text.contains(ann.email!!))
        tap(dialog.requireView().findViewById<View>(R.id.btnNavi))
        val navigation = awaitDialog<NavigationDialog>(dialog.requireActivity()).requireView()
        // Whichever map button is shown is tapped; first fails the test if neither is visible.
        tap(listOf(R.id.btn_map_baidu, R.id.btn_map_google).map { navigation.findViewById<View>(it) }.first { it.isShown })

        waitFor { request.navigated.containsKey(bob.userId) }
    }

    @Test
    fun theEmergencyWindowClosesWhenTheHelpEnds() {
        val (home, request) = broadcastToBob()
        awaitDialog<PollHelpDialog>(home)

        // Ending the help directly on the platform must make Bob's popup close and show the
        // expired toast.
        request.endTime = System.currentTimeMillis()
        waitFor { fragment<PollHelpDialog>(home) == null }
        assertEquals(home.getString(R.string.tips_invitation_expired), toast())
    }
}
