package com.valrevan.gps.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.row
import java.util.Locale
import android.widget.EditText
import com.valrevan.gps.MyApplication
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.R
import com.valrevan.gps.base.AppViewModel
import com.valrevan.gps.tap
import com.valrevan.gps.applyLanguage
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.confirm
import com.valrevan.gps.module.detail.GroupTypeDialog
import com.valrevan.gps.module.device.FaceInviteActivity
import com.valrevan.gps.module.home.InviteDialog
import com.valrevan.gps.toast
import com.valrevan.gps.deliverStart
import com.valrevan.gps.module.home.GroupInviteDialog
import com.valrevan.gps.module.home.GroupInviteDialog2
import com.valrevan.gps.module.home.GroupManageDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.started
import com.valrevan.gps.tapInDialog
import com.valrevan.gps.assertWords
import com.valrevan.gps.text
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.valrevan.gps.await
import com.valrevan.gps.module.login.CreateGroupFragment
import com.valrevan.gps.tapRow
import com.valrevan.gps.toasted
import com.valrevan.gps.util.DeviceActionUtils

/** Jobs 17, 19, 20 and 21: the circles of the home's top bar, their settings, inviting and joining. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CirclesTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    private fun createCircle(name: String, identityTypeId: String? = null): String = runBlocking {
        NetworkApi.circleCreate(mapOf("circleName" to name, "identityTypeId" to identityTypeId)).getOrThrow().circleId!!
    }

    /** A person's account logged in, in the app's first language: outside Chinese only the platform's plain users open
     *  the circle list from the top bar's circle name (HomeTopView), and an earlier test's language may remain. */
    private fun logInPerson(email: String): String {
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        return fixture.logIn(email)
    }

    /** The circle list opened from the circle name in the top bar, once it lists the named circle as the platform
     *  answered (the list first shows the home's copy; a tap while the answer rebinds the rows is lost). */
    private fun openCircles(main: MainActivity, name: String): Pair<GroupManageDialog, View> {
        tap(main.findViewById<View>(R.id.tvGroup))
        val dialog = awaitDialog<GroupManageDialog>(main)
        val answer = ViewModelProvider(dialog)[AppViewModel::class.java].groupList2
        var row: View? = null
        waitFor { row = text(dialog.requireView(), name)?.takeIf { answer.value != null }?.let { row(it) }; row != null }
        return dialog to row!!
    }

    @Test
    fun `17 picking another circle in the list shows it on the home`() {
        logInPerson("ann@example.com")
        val work = createCircle("Work")
        val (main, home) = fixture.openHome()
        val (dialog, row) = openCircles(main, "Work")
        // The rows read their circles, with no other design's words; no guide bubble shows under the list, nor the
        // circle manager's settings icon, which this list does not listen on.
        val words = listOf(R.string.device, R.string.group, R.string.view, R.string.name, R.string.user, R.string.member_count, R.string.device_count)
        assertTrue(words.none { text(dialog.requireView(), main.getString(it)) != null })
        assertTrue(listOf(R.id.view_anchor, R.id.iv_setting).none { dialog.requireView().findViewById<View>(it).isShown })
        tap(row)
        waitFor { home.currentGroup?.circleId == work }
        assertTrue(text(main.findViewById(R.id.view_top), "Work") != null)
    }

    /** A circle's settings page, opened from its row in the circle list, once it shows the circle. */
    private fun openSettings(main: MainActivity, name: String): ContainerActivity {
        tap(openCircles(main, name).second.findViewById<View>(R.id.tv_setting))
        val settings = started<ContainerActivity>(main)
        waitFor { settings.findViewById<EditText>(R.id.edt_name).text.toString() == name }
        return settings
    }

    @Test
    fun `19 renaming a circle in its settings stores the new name`() {
        val ann = logInPerson("ann@example.com")
        val work = createCircle("Work", "1")
        fixture.platform.circles[work]!!.identities[ann] = "12"
        val (main, _) = fixture.openHome()
        val settings = openSettings(main, "Work")
        assertWords(settings.window.decorView, R.id.tv_title to R.string.edit_group, R.id.tv_name to R.string.group_name,
            R.id.tv_type to R.string.group_type, R.id.btn_save to R.string.save)
        // Its member rows read each member's role.
        waitFor { text(settings.window.decorView, "ann@example.com")?.let { row(it).findViewById<TextView>(R.id.tvRole).text.toString() } == "Mother" }
        settings.findViewById<EditText>(R.id.edt_name).setText("Office")
        tap(settings.findViewById<View>(R.id.btn_save))
        waitFor { fixture.platform.circles[work]!!.circleName == "Office" }
    }

    @Test
    fun `19 a tracker is taken out of a circle through its row in the settings`() {
        logInPerson("ann@example.com")
        val work = createCircle("Work")
        fixture.report("860000000000019")
        runBlocking { NetworkApi.bindDevice("860000000000019", work).getOrThrow() }
        val (main, _) = fixture.openHome()
        val (_, row) = openCircles(main, "Work")
        tap(row.findViewById<View>(R.id.tv_setting))
        val settings = started<ContainerActivity>(main)
        tap(row(settings.window.decorView, "860000000000019").findViewById<View>(R.id.btnTracking))
        confirm()
        waitFor { fixture.platform.circles[work]!!.deviceIds.isEmpty() }
    }

    @Test
    fun `19 the creator deletes a circle from its settings`() {
        logInPerson("ann@example.com")
        val work = createCircle("Work")
        val (main, _) = fixture.openHome()
        val settings = openSettings(main, "Work")
        tap(settings.findViewById<View>(R.id.btn_quit))
        tapInDialog(StringUtils.getString(R.string.confirm))
        waitFor { settings.isFinishing }
        assertFalse(fixture.platform.circles.containsKey(work))
        assertEquals(StringUtils.getString(R.string.delete_group_success), toast())
    }

    @Test
    fun `19 a type chosen in a circle's settings shows there, and its invite row invites`() {
        logInPerson("ann@example.com")
        val work = createCircle("Work")
        val (main, _) = fixture.openHome()
        val settings = openSettings(main, "Work")
        val page = settings.window.decorView
        // The devices' card ends with it, a row without the device rows' buttons.
        assertEquals(null, row(page, "Add device").findViewById<View>(R.id.btnTracking))
        val type = settings.findViewById<TextView>(R.id.edt_type)
        assertEquals(StringUtils.getString(R.string.group_type_1), type.text.toString())
        tap(type)
        val dialog = awaitDialog<GroupTypeDialog>(settings)
        tap(row(dialog.requireView(), "Family"))
        tap(dialog.requireView().findViewById<View>(R.id.btn_confirm))
        waitFor { fixture.platform.circles[work]!!.identityTypeId == "1" }
        waitFor { type.text.toString() == "Family" }
        tap(row(page, "Invite member"))
        // It offers no WeChat invite, which it never handles.
        assertFalse(awaitDialog<InviteDialog>(settings).requireView().findViewById<View>(R.id.btnWechat).isShown)
    }

    @Test
    fun `19 a type without identities, chosen after another type's identity, is stored`() {
        logInPerson("ann@example.com")
        val work = createCircle("Work")
        // Family offers its Father identity in the type dialog.
        fixture.platform.identityTypes.first { it.get("typeId").asString == "1" }
            .add("children", com.google.gson.JsonParser.parseString("""[{"name":"Father","type":"1","typeId":"11"}]"""))
        val (main, _) = fixture.openHome()
        val settings = openSettings(main, "Work")
        val type = settings.findViewById<TextView>(R.id.edt_type)
        tap(type)
        val dialog = awaitDialog<GroupTypeDialog>(settings)
        tap(row(dialog.requireView(), "Family"))
        waitFor { text(dialog.requireView(), "Father") != null }
        tap(text(dialog.requireView(), "Father")!!)
        tap(row(dialog.requireView(), "Friends"))
        tap(dialog.requireView().findViewById<View>(R.id.btn_confirm))
        waitFor { type.text.toString() == "Friends" }
        assertEquals("2", fixture.platform.circles[work]!!.identityTypeId)
    }

    /** The invite dialog of a typed circle, as the top bar's invite opens it for a tracker's account (only the
     *  platform's plain users may invite; others get a login prompt); the dialog shows on the library's top activity. */
    private fun openInvite(): Triple<MainActivity, GroupInviteDialog2, String> {
        fixture.logInAsTracker("860000000000009")
        val family = createCircle("Family", "1")
        val (main, home) = fixture.openHome(warned = true)
        tap(openCircles(main, "Family").second)
        waitFor { home.currentGroup?.circleId == family }
        tap(main.findViewById<View>(R.id.ivAdd))
        tapInDialog(main.getString(R.string.add_new_member))
        // The invite dialog shows on the library's top activity.
        val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as MainActivity
        return Triple(top, awaitDialog(top), family)
    }

    @Test
    fun `20 inviting to a circle shows the circle's invite code`() {
        applyLanguage(Locale.ENGLISH) // outside Chinese the invite is by code, not WeChat
        val (top, invite, family) = openInvite()
        assertFalse(invite.requireView().findViewById<View>(R.id.btnWechat).isShown) // no WeChat invite, which it never handles
        tap(invite.requireView().findViewById<View>(R.id.btn_invite))
        val page = started<ContainerActivity>(top)
        var code: String? = null
        waitFor { code = fixture.platform.circles[family]!!.inviteCode; code != null && text(page.window.decorView, code!!) != null }
        // and how many days it stays valid
        assertTrue(text(page.window.decorView, StringUtils.getString(R.string.validity_before, 7)) != null)
    }

    @Test
    fun `20 the face-to-face invite shows the circle's QR code`() {
        val (top, invite, family) = openInvite()
        tap(invite.requireView().findViewById<View>(R.id.btn_face))
        val face = started<FaceInviteActivity>(top)
        val qr = face.findViewById<ImageView>(R.id.iv_code)
        waitFor { qr.drawable is BitmapDrawable }
        assertTrue(fixture.platform.circles[family]!!.inviteCode != null) // the page's link carries it
        // Save keeps the invite card as a picture; Share sends it.
        tap(face.findViewById(R.id.tv_save))
        assertEquals(StringUtils.getString(R.string.save_success), toast())
        tap(text(face.window.decorView, StringUtils.getString(R.string.share))!!)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(face).nextStartedActivity.action)
    }

    @Test
    fun `21 joining by an invite code opens the home on the joined circle`() {
        applyLanguage(Locale.ENGLISH) // outside Chinese the join is by code, not by scanning
        fixture.logIn("ann@example.com")
        val family = createCircle("Family", "1")
        val code = runBlocking { NetworkApi.generateCode(mapOf("circleId" to family)).getOrThrow().code }
        // A tracker's account joins: outside Chinese only the platform's plain users open the circle list.
        val bob = fixture.logInAsTracker("860000000000021")
        val (main, home) = fixture.openHome(warned = true)
        tap(main.findViewById<View>(R.id.tvGroup))
        tap(awaitDialog<GroupManageDialog>(main).requireView().findViewById<View>(R.id.btn_join))
        tap(awaitDialog<GroupInviteDialog>(main).requireView().findViewById<View>(R.id.btn_invite))
        val entry = started<ContainerActivity>(main)
        entry.findViewById<EditText>(R.id.edt_code).setText(code)
        tap(entry.findViewById<View>(R.id.btn_invite))
        val join = started<ContainerActivity>(entry)
        waitFor { text(join.window.decorView, "ann@example.com") != null }
        assertEquals(null, text(join.window.decorView, StringUtils.getString(R.string.group_name))) // a label nothing fills
        tap(join.findViewById<View>(R.id.btn_join))
        waitFor { fixture.platform.circles[family]!!.members.containsKey(bob) }
        deliverStart(main)
        waitFor { home.currentGroup?.circleId == family }
    }

    @Test
    fun `a wrong invite code is refused and joins nothing`() {
        applyLanguage(Locale.ENGLISH)
        fixture.logInAsTracker("860000000000022")
        val (main, _) = fixture.openHome(warned = true)
        tap(main.findViewById<View>(R.id.tvGroup))
        tap(awaitDialog<GroupManageDialog>(main).requireView().findViewById<View>(R.id.btn_join))
        tap(awaitDialog<GroupInviteDialog>(main).requireView().findViewById<View>(R.id.btn_invite))
        val entry = started<ContainerActivity>(main)
        entry.findViewById<EditText>(R.id.edt_code).setText("000000")
        tap(entry.findViewById<View>(R.id.btn_invite))
        waitFor { ShadowToast.getLatestToast() != null } // the refusal is shown
        // No join page opens.
        val starts = generateSequence { shadowOf(entry).nextStartedActivity }.toList()
        assertTrue(starts.none { it.component?.className == ContainerActivity::class.java.name })
        assertEquals(1, fixture.platform.circles.values.count { it.members.size > 0 })
    }

    @Test
    fun `18 creating a Family circle with a role from the circle list`() {
        val ann = logInPerson("ann@example.com")
        val (main, _) = fixture.openHome()
        tap(main.findViewById<View>(R.id.tvGroup))
        tap(awaitDialog<GroupManageDialog>(main).requireView().findViewById<View>(R.id.btn_create))
        val page = started<ContainerActivity>(main)
        val form = await<CreateGroupFragment>(page).requireView()
        val done = form.findViewById<View>(R.id.btn_done)
        assertFalse(done.isEnabled) // until a type and a role are chosen

        waitFor { text(form, "Family") != null }
        tapRow(form, "Family")
        // The Family roles, two to a row; a role is chosen by its box, here after the name is typed.
        waitFor { text(form, "Father") != null }
        form.findViewById<EditText>(R.id.edtOther).setText("Our family")
        tap(text(form, "Father")!!.parent as View)
        assertTrue(text(form, "Our family") != null) // the form shown again keeps the name
        assertTrue(done.isEnabled)
        tap(done)

        waitFor { fixture.platform.circles.values.any { it.circleName == "Our family" } }
        // The page confirms the new circle as it closes.
        waitFor { toasted(StringUtils.getString(R.string.group_created_finish)) }
        val circle = fixture.platform.circles.values.single { it.circleName == "Our family" }
        assertEquals("1", circle.identityTypeId)
        assertEquals("11", circle.identities[ann]) // the creator is the circle's Father
        // The circle list reads its type, and the creator's own card that role.
        val row = openCircles(main, "Our family").second
        assertEquals("Family", row.findViewById<TextView>(R.id.role_name).text.toString())
        val group = runBlocking { NetworkApi.getAll().getOrThrow() }.first { it.circleId == circle.circleId }
        DeviceActionUtils.handleDeviceFunction(-9, group.phoneAndStatusVOS!!.first { it.deviceId == ann }, group)
        val card = started<ContainerActivity>(main)
        waitFor { text(card.window.decorView, "Father") != null }
    }

    @Test
    fun `18 a role with age ranges leaves the new circle's form undone until one is picked, though a hobby is`() {
        logInPerson("ann@example.com")
        val family = fixture.platform.identityTypes.first { it.get("typeId").asString == "1" }
        family.add("children", com.google.gson.JsonParser.parseString("""[{"name":"Hiking","type":"1","typeId":"h1"}]"""))
        family.getAsJsonArray("identityDetailList")[0].asJsonObject.add("identityDetailAttributeDto",
            com.google.gson.JsonParser.parseString("""[{"ageRangeId":"a1","ageRangeDesc":"30-40"}]"""))
        val (main, _) = fixture.openHome()
        tap(main.findViewById<View>(R.id.tvGroup))
        tap(awaitDialog<GroupManageDialog>(main).requireView().findViewById<View>(R.id.btn_create))
        val form = await<CreateGroupFragment>(started<ContainerActivity>(main)).requireView()
        val done = form.findViewById<View>(R.id.btn_done)
        waitFor { text(form, "Family") != null }
        tapRow(form, "Family")
        waitFor { text(form, "Father") != null }
        form.findViewById<EditText>(R.id.edtOther).setText("Our family")
        tap(text(form, "Father")!!.parent as View)
        tap(text(form, "Hiking")!!.parent as View)
        assertFalse(done.isEnabled) // Father's age range is still to be picked
        tap(text(form, "30-40")!!)
        assertTrue(done.isEnabled)
    }
}
