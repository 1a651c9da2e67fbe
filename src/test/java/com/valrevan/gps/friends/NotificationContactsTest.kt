/*
 * Robolectric tests cover a tracker's notification contact pages: the e-mail page, opened by
 * DeviceActionUtils.handleDeviceFunction(-33, …), and the SMS contacts page, opened by -34 inside
 * ContainerActivity. Each test binds a tracker through the fixture, puts members in Ann's home
 * circle on the platform, and opens the page through the same function dispatch. It then checks
 * both the rows and the platform records: contacts, and the tracker's notifiedMembers. addEmail
 * holds the add-dialog steps. openSmsContacts holds the SMS page's opening, including putting off
 * the reminder dialog the page opens with.
 */
package com.valrevan.gps.friends

import android.view.View
import com.valrevan.gps.tap
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.module.device.EmailNotificationsActivity
import com.valrevan.gps.module.home.AddOrUpdateEmailDialog
import com.valrevan.gps.started
import com.valrevan.gps.assertWords
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.valrevan.gps.relayout
import com.valrevan.gps.row
import com.valrevan.gps.views
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.valrevan.gps.await
import com.valrevan.gps.show
import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.module.device.NotificationsSmsFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.startedName
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.confirm
import com.valrevan.gps.tapInDialog
import org.robolectric.shadows.ShadowDialog

/** The e-mail addresses a tracker's alarms are sent to (109), opened as its function −33. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class NotificationContactsTest {
    /**
     * A new fixture for every test, so contacts and trackers never carry over.
     */
    private val fixture = PhoneFixture()

    /**
     * Stops the fixture after each test, whatever its outcome.
     */
    @After
    fun stop() = fixture.stop()

    /**
     * Fills and confirms the add dialog but does not wait; callers wait on the list or on a toast
     * for the outcome.
     */
    private fun addEmail(screen: EmailNotificationsActivity, name: String, email: String) {
        tap(screen.findViewById<View>(R.id.btn_add_email))
        val form = awaitDialog<AddOrUpdateEmailDialog>(screen).requireView()
        form.findViewById<EditText>(R.id.edt_name).setText(name)
        form.findViewById<EditText>(R.id.edt_email).setText(email)
        tap(form.findViewById<View>(R.id.tv_confirm))
    }

    @Test
    fun anAddressIsAddedToTheTrackersNotificationsAndListed() {
        fixture.logIn("ann@example.com")
        val device = fixture.bind()
        // The page is opened by function type through the dispatcher, then read back as the
        // started activity.
        DeviceActionUtils.handleDeviceFunction(-33, device)
        val screen = started<EmailNotificationsActivity>()

        addEmail(screen, "Office", "office@example.com")

        val list = screen.findViewById<RecyclerView>(R.id.rv_other_emails)
        // The row appears only after the platform has answered, so the test waits for its text.
        waitFor { text(list, "office@example.com") != null }
        // An added address has no check box: only a circle member's row is checked to get the alarms.
        assertFalse(row(text(list, "office@example.com")!!).findViewById<View>(R.id.cb_choose).isShown)
        assertWords(screen.findViewById(R.id.nav_title), R.id.tv_title to R.string.email)
        // single() also asserts that exactly one contact was saved, and it must carry the bound
        // tracker's id.
        val saved = fixture.platform.contacts.values.single()
        assertEquals(listOf("Office", "office@example.com", device.deviceId), listOf(saved.name, saved.contactInformation, saved.deviceId))

        // The same address under another name is refused with text_email_exists, and no second
        // contact is stored.
        addEmail(screen, "Again", "office@example.com")
        waitFor { toast() == StringUtils.getString(R.string.text_email_exists) }
        assertEquals(1, fixture.platform.contacts.size)

        // The bar's Help explains the page, linking the car's alarm push and the e-mail events.
        tap(screen.findViewById<View>(R.id.tv_subTitle))
        // The cast fails the test unless the help message is spanned text.
        val help = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text as Spanned
        // The clickable spans must cover exactly these two strings, in this order.
        assertEquals(listOf(R.string.car_alert_push, R.string.email_event).map { StringUtils.getString(it) },
            help.getSpans(0, help.length, ClickableSpan::class.java).map { help.substring(help.getSpanStart(it), help.getSpanEnd(it)) })
        // Confirming closes the help dialog.
        confirm()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aCircleMembersAddressIsListedAndCheckedToGetTheAlarms() {
        val bob = fixture.logInAccount("bob@example.com").also { it.nickName = "Bob"; it.phone = "13800000002" }
        // Carl's e-mail is cleared, so his row has no address to show.
        val carl = fixture.logInAccount("carl@example.com").also { it.nickName = "Carl"; it.phone = "13800000003"; it.email = null }
        val ann = fixture.logInAccount("ann@example.com")
        // A scene-14 tracker, whose functions list the e-mail page.
        val device = fixture.bind(sceneType = 14)
        // Both join Ann's home circle, so they are listed in the group e-mail list.
        fixture.platform.circles.getValue(ann.homeCircleId).members.putAll(mapOf(bob.userId to 1, carl.userId to 1))
        DeviceActionUtils.handleDeviceFunction(-33, device)
        val screen = started<EmailNotificationsActivity>()

        // Bob's row is found by his address, and its user field shows his nickname.
        val row = row(screen.findViewById<RecyclerView>(R.id.rv_group_emails), "bob@example.com")
        assertEquals("Bob", row.findViewById<TextView>(R.id.tv_user).text.toString())
        // Carl, a phone account, has no e-mail: his row shows none, and no box to get the alarms.
        val carls = row(screen.findViewById<RecyclerView>(R.id.rv_group_emails), "Carl")
        // A member with no e-mail shows the blank_text placeholder, and his check box is hidden.
        assertEquals(listOf(StringUtils.getString(R.string.blank_text), false), listOf(carls.findViewById<TextView>(R.id.tv_email).text.toString(), carls.findViewById<View>(R.id.cb_choose).isShown))
        tap(row.findViewById<View>(R.id.cb_choose))
        // Ticking Bob's box makes him, and only him, a notified member of the tracker.
        waitFor { fixture.platform.trackerById(device.deviceId).notifiedMembers == setOf(bob.userId) }
    }

    /** A bound tracker's SMS contacts page (funcType -34, which a scene-17 machine-405 tracker lists), opened from the device page that lists the function; the members join its circle. */
    private fun openSmsContacts(vararg members: Platform.Account): Pair<Device, ContainerActivity> {
        val ann = fixture.logInAccount("ann@example.com")
        val device = fixture.bind(machineType = 405, sceneType = 17)
        members.forEach { fixture.platform.circles.getValue(ann.homeCircleId).members[it.userId] = 1 }
        // An activity is put on screen before the dispatch, which is given no context here.
        show(FragmentActivity::class.java)
        DeviceActionUtils.handleDeviceFunction(-34, device)
        val page = started<ContainerActivity>()
        // Without background location and battery freedom the page reminds of them; the user puts it off.
        tapInDialog(StringUtils.getString(R.string.not_now))
        return device to page
    }

    @Test
    fun aNumberAddedOnTheSmsContactsPageIsListedUnderItsSection() {
        val bob = fixture.logInAccount("bob@example.com").apply { nickName = "Bob"; phone = "13800000002" }
        val (device, page) = openSmsContacts(bob)
        // await waits until the fragment is attached before its list is read.
        val list = await<NotificationsSmsFragment>(page).requireView().findViewById<RecyclerView>(R.id.view_recycler)
        // A member with an e-mail and a phone is listed at his number.
        assertEquals("13800000002", row(list, "Bob").findViewById<TextView>(R.id.viewContent).text.toString())
        // The add button is itself a list item, so it exists only after the list is laid out;
        // views flattens the list's view tree.
        waitFor { relayout(list); views(list).any { it.id == R.id.btn_add } }
        tap(views(list).first { it.id == R.id.btn_add })
        val form = awaitDialog<AddOrUpdateEmailDialog>(page).requireView()
        // The SMS page reuses AddOrUpdateEmailDialog, with the e-mail title and hints.
        assertWords(form, R.id.tv_title to R.string.add_email_address)
        assertEquals(listOf(R.string.enter_email_name, R.string.enter_email).map { StringUtils.getString(it) },
            listOf(R.id.edt_name, R.id.edt_email).map { form.findViewById<EditText>(it).hint.toString() })
        form.findViewById<EditText>(R.id.edt_name).setText("Mom")
        // A phone number is entered into the dialog's e-mail field.
        form.findViewById<EditText>(R.id.edt_email).setText("13800000000")
        tap(form.findViewById<View>(R.id.tv_confirm))

        waitFor { text(list, "13800000000") != null }
        // The saved contact is tied to the bound tracker.
        assertEquals(device.deviceId, fixture.platform.contacts.values.single().deviceId)
        // An added number has no check box: only a member's row is ticked to get the alarms.
        assertTrue(row(text(list, "13800000000")!!).findViewById<View>(R.id.viewCheckBox)?.isShown != true)
        assertTrue(text(list, StringUtils.getString(R.string.upload_info)) != null)
    }

    @Test
    fun theSmsContactsPageLinksItsTemplateHelpToTheTemplates() {
        val page = openSmsContacts().second
        // The bar's subtitle opens the template help dialog.
        tap(await<NotificationsSmsFragment>(page).requireView().findViewById<View>(R.id.tv_subTitle))

        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val help = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage)
        val view = StringUtils.getString(R.string.view)
        // single() also asserts that the help text has exactly one clickable span.
        val link = (help.text as Spanned).getSpans(0, help.text.length, ClickableSpan::class.java).single()
        assertEquals(view, help.text.substring((help.text as Spanned).getSpanStart(link), (help.text as Spanned).getSpanEnd(link)))
        // Calling the span's onClick, as a tap would, must start WebActivity.
        link.onClick(help)
        assertEquals(WebActivity::class.java.name, startedName())
    }
}
