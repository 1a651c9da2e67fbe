/*
 * Exercises circle and member flows on the home through HomeFixture: annAndBob builds Ann's home
 * circle with Bob joined by its invite code, then the tests open the home, reach a member's card,
 * friend detail, identity picker or device list, act through taps and dialogs, and poll the
 * fixture's platform until circles, roles, identities, friend names or device ids change. card
 * waits for the home's loaded circle to list a member's entry, which DeviceActionUtils and
 * DialogFriendDetail then take as input. Logins switch the acting account, so the order of logIn
 * calls decides who makes each request.
 */
package com.valrevan.gps.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.assertWords
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.confirm
import com.valrevan.gps.fragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.MemberInfoBean
import com.valrevan.gps.module.detail.FriendRoleDialog
import com.valrevan.gps.module.device.FriendEditDialog
import com.valrevan.gps.module.device.FriendInviteActivity
import com.valrevan.gps.module.home.DeviceListActivity
import com.valrevan.gps.module.home.DialogFriendDetail
import com.valrevan.gps.module.home.GroupManageDialog
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.row
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.text
import com.valrevan.gps.util.DeviceActionUtils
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 18, 22, 23 and 24: creating a circle with an identity type, a member's card, quick actions on a friend, moving a device into a circle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MembersTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    /** Ann's home circle with Bob joined to it by its invite code; returns the circle, Ann's and Bob's ids, with Ann logged in. */
    private fun annAndBob(): Triple<String, String, String> {
        // Each logIn switches the account the next NetworkApi calls act for: Ann makes the code,
        // Bob joins with it, and the closing logIn leaves Ann's session in place for the tests.
        val ann = fixture.logIn("ann@example.com")
        // single requires Ann to own exactly one circle at this point, her home circle.
        val circle = fixture.platform.circles.values.single().circleId
        val code = runBlocking { NetworkApi.generateCode(mapOf("circleId" to circle)).getOrThrow().code }
        val bob = fixture.logIn("bob@example.com")
        runBlocking { NetworkApi.joinByCode(mapOf("code" to code)).getOrThrow() }
        fixture.logIn("ann@example.com")
        return Triple(circle, ann, bob)
    }

    /** The card of the given account on the home's current circle. */
    private fun card(home: HomeFragment, userId: String): Device {
        var card: Device? = null
        // The home loads its circle asynchronously, so the lookup is retried until an entry with
        // both the user id and sceneType 1 appears; the same user's entries with other scene types
        // are passed over.
        waitFor { card = home.currentGroup?.deviceAndStatusVOS?.firstOrNull { it.userId == userId && it.sceneType == 1 }; card != null }
        return card!!
    }

    @Test
    fun `18 a circle created with an identity type is stored with it and shown on the home`() {
        fixture.logIn("ann@example.com")
        val (main, home) = fixture.openHome()
        tap(main.findViewById<View>(R.id.tvGroup))
        tap(awaitDialog<GroupManageDialog>(main).requireView().findViewById<View>(R.id.btn_create))
        val page = started<ContainerActivity>(main)
        var type: TextView? = null
        // The type tiles load after the page opens, hence the wait for the Friends tile.
        waitFor { type = text(page.window.decorView, "Friends"); type != null }
        // Each type tile shows its identity's name alone.
        assertEquals(null, text(page.window.decorView, page.getString(R.string.name)))
        tap(row(type!!))
        var name: EditText? = null
        // The name field is looked up again on each poll until it appears after the tile is
        // chosen.
        waitFor { name = views(page.window.decorView).filterIsInstance<EditText>().firstOrNull { it.id == R.id.edtOther }; name != null }
        name!!.setText("Hiking")
        // The test waits for Done to become enabled after the name is entered before tapping it.
        waitFor { page.findViewById<View>(R.id.btn_done).isEnabled }
        tap(page.findViewById<View>(R.id.btn_done))
        waitFor { fixture.platform.circles.values.any { it.circleName == "Hiking" } }
        val circle = fixture.platform.circles.values.single { it.circleName == "Hiking" }
        // Choosing the Friends tile is stored as identity type "2" on the new circle.
        assertEquals("2", circle.identityTypeId)
        // The home then switches its current circle to the one just created.
        waitFor { home.currentGroup?.circleId == circle.circleId }
    }

    @Test
    fun `22 the circle's creator makes a member an admin on the member's card`() {
        val (circle, _, bob) = annAndBob()
        val (main, home) = fixture.openHome()
        // Function code -22 with Bob's entry and the current circle opens the member's card, which
        // starts as a ContainerActivity.
        DeviceActionUtils.handleDeviceFunction(-22, card(home, bob), home.currentGroup)
        val page = started<ContainerActivity>(main)
        val role = page.findViewById<TextView>(R.id.tv_role_value)
        // Role values as this test reads them: 1 names Bob's role before the change and 2, stored
        // below, the admin role; the field must also be enabled for Ann as creator.
        waitFor { role.text.toString() == MemberInfoBean.getRoleName(1) && role.isEnabled }
        tap(role)
        val dialog = awaitDialog<FriendRoleDialog>(page)
        tap(dialog.requireView().findViewById<View>(R.id.rb_admin))
        tap(dialog.requireView().findViewById<View>(R.id.btn_confirm))
        waitFor { fixture.platform.circles[circle]!!.members[bob] == 2 }
        waitFor { role.text.toString() == MemberInfoBean.getRoleName(2) }
        tap(page.findViewById(R.id.iv_back)) // the card's back arrow closes it
        assertTrue(page.isFinishing)
    }

    @Test
    fun `22 a member's identity picked on the member's card is stored for the member`() {
        val (circle, _, bob) = annAndBob()
        runBlocking { NetworkApi.circleEdit(mapOf("circleId" to circle, "identityTypeId" to "1")).getOrThrow() } // Family
        val (main, home) = fixture.openHome()
        DeviceActionUtils.handleDeviceFunction(-22, card(home, bob), home.currentGroup)
        val page = started<ContainerActivity>(main)
        val identity = page.findViewById<TextView>(R.id.tv_identity_value)
        waitFor { identity.isEnabled }
        tap(identity)
        val picker = started<ContainerActivity>(page)
        var mother: TextView? = null
        waitFor { mother = text(picker.window.decorView, "Mother"); mother != null }
        // Only the list's rows show identities, no copies of a row's parts.
        assertTrue(listOf(R.string.identity_1, R.string.identity_2).none { text(picker.window.decorView, picker.getString(it)) != null })
        // The tap goes to the row holding the label, not to the label itself.
        tap(mother!!.parent as View)
        tap(picker.findViewById<View>(R.id.btn_confirm))
        // Mother is stored for Bob as identity "12" under the Family type set above.
        waitFor { fixture.platform.circles[circle]!!.identities[bob] == "12" }
    }

    @Test
    fun `the creator's own role is locked on the creator's card`() {
        val ann = fixture.logIn("ann@example.com")
        val (main, home) = fixture.openHome()
        DeviceActionUtils.handleDeviceFunction(-22, card(home, ann), home.currentGroup)
        val page = started<ContainerActivity>(main)
        val role = page.findViewById<TextView>(R.id.tv_role_value)
        // Role 0 is what the creator's own card shows, and the field stays disabled, which is the
        // lock the test name describes.
        waitFor { role.text.toString() == MemberInfoBean.getRoleName(0) }
        assertFalse(role.isEnabled)
    }

    @Test
    fun `23 renaming a friend from the friend's detail stores the name for this account`() {
        val (_, ann, bob) = annAndBob()
        val (main, home) = fixture.openHome()
        // No screen opens this dialog; the home's member marker would, with the member's card.
        DialogFriendDetail.newInstance(card(home, bob)).showNow(main.supportFragmentManager, "DialogFriendDetail")
        val detail = awaitDialog<DialogFriendDetail>(main)
        // The detail's item labels, navigation and fence, are checked before renaming.
        assertWords(detail.requireView(), R.id.tv_item4 to R.string.navigation, R.id.tv_item5 to R.string.fence)
        tap(detail.requireView().findViewById<View>(R.id.tv_name))
        val edit = awaitDialog<FriendEditDialog>(main)
        edit.requireView().findViewById<EditText>(R.id.edt_name).setText("Bobby")
        tap(edit.requireView().findViewById<View>(R.id.bt_ok))
        // The new name is kept under Ann's account, keyed by Bob's id.
        waitFor { fixture.platform.accounts[ann]!!.friendNames[bob] == "Bobby" }
        // The open detail updates its name field without being reopened.
        waitFor { detail.requireView().findViewById<TextView>(R.id.tv_name).text.toString() == "Bobby" }
    }

    @Test
    fun `23 renaming a friend from the friend's page shows the new name there`() {
        val (_, ann, bob) = annAndBob()
        // select makes Bob's entry, found across all circles from getAll, the fixture's selected
        // device; first throws if no entry has Bob's id.
        fixture.select(runBlocking { NetworkApi.getAll().getOrThrow() }.flatMap { it.deviceAndStatusVOS }.first { it.userId == bob })
        // The legacy home's detail button opens the selected friend's page so.
        val page = show(FriendInviteActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FriendInviteActivity::class.java).putExtra("title", "详情"))
        tap(page.findViewById<View>(R.id.tv_subTitle))
        val edit = awaitDialog<FriendEditDialog>(page)
        edit.requireView().findViewById<EditText>(R.id.edt_name).setText("Bobby")
        tap(edit.requireView().findViewById<View>(R.id.bt_ok))
        waitFor { fixture.platform.accounts[ann]!!.friendNames[bob] == "Bobby" }
        waitFor { page.findViewById<TextView>(R.id.tv_name).text.toString() == "Bobby" }
    }

    @Test
    fun `23 unbinding a friend from the friend's detail releases the friend, with the home open`() {
        val (circle, _, bob) = annAndBob()
        val (main, home) = fixture.openHome()
        DialogFriendDetail.newInstance(card(home, bob)).showNow(main.supportFragmentManager, "DialogFriendDetail")
        tap(awaitDialog<DialogFriendDetail>(main).requireView().findViewById<View>(R.id.iv_unbind))
        // confirm answers the confirmation the unbind tap raises.
        confirm()
        waitFor { !fixture.platform.circles[circle]!!.members.containsKey(bob) }
        waitFor { fragment<DialogFriendDetail>(main) == null } // it closes; the home hears the bind-change event
        // The home activity itself stays open after the unbind.
        assertFalse(main.isFinishing)
    }

    @Test
    fun `24 adding a tracker to a circle from the device list puts it in that circle`() {
        fixture.logIn("ann@example.com")
        // bind places the tracker in Ann's single circle, the one whose list is opened next.
        val device = fixture.bind("860000000000002")
        // In the pick list of the circle that holds it, the tracker reads Added, and a tap on that asks nothing.
        DeviceListActivity.start(fixture.platform.circles.values.single().circleId)
        val homeList = started<DeviceListActivity>()
        val added = row(homeList.window.decorView, "Car 860000000000002").findViewById<TextView>(R.id.tv_add)
        // The Added label comes from a library's string resource, so the expected text is read
        // through that R class.
        assertEquals(homeList.getString(com.stripe.android.ui.core.R.string.added), added.text.toString())
        tap(added)
        // No MessageDialog showing proves the tap on Added asked nothing.
        assertTrue(ShadowDialog.getShownDialogs().none { it is MessageDialog && it.isShowing })
        // A second circle, Work, gives a list where the tracker is not yet in the circle.
        val work = runBlocking { NetworkApi.circleCreate(mapOf("circleName" to "Work")).getOrThrow().circleId!! }
        DeviceListActivity.start(work) // as the add-device page's navigation button opens it
        val list = started<DeviceListActivity>()
        var name: TextView? = null
        waitFor { name = text(list.window.decorView, "Car 860000000000002"); name != null }
        // Picking for a circle, the rows offer no package purchase; the header names the list.
        assertEquals(null, text(list.window.decorView, list.getString(R.string.purchase_package)))
        assertTrue(text(list.window.decorView, list.getString(R.string.devices)) != null)
        tap(row(name!!).findViewById<View>(R.id.tv_add))
        // For a circle that doesn't hold the tracker, the add tap asks for confirmation in a
        // MessageDialog, and its confirm button carries out the move.
        waitFor { ShadowDialog.getShownDialogs().any { it is MessageDialog && it.isShowing } }
        tap(ShadowDialog.getShownDialogs().last { it is MessageDialog }.findViewById<View>(R.id.tvConfirm))
        // Success is read from the platform: the Work circle's device ids now contain the tracker.
        waitFor { fixture.platform.circles[work]!!.deviceIds.contains(device.deviceId) }
    }
}
