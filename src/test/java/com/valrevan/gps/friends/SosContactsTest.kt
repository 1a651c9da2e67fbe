/*
 * These Robolectric tests drive the emergency-contact and daily check-in screens through their
 * views and then check what the fake platform in PhoneFixture holds. Each test logs an account in,
 * opens a fragment inside ContainerActivity through open, and uses addContact to fill the contact
 * form. The stored contacts are then read from fixture.platform.contacts, and the account's
 * check-in fields from the returned account. The @After method stops the fixture after every test.
 */
package com.valrevan.gps.friends

import android.Manifest
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.valrevan.gps.tap
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.module.home.AlwaysPermissionDialog
import com.valrevan.gps.module.home.CheckInFragment
import com.valrevan.gps.module.home.ContactCreateDialog
import com.valrevan.gps.module.home.EmergencyContactFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.relayout
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The emergency (SOS) contacts (107) and the daily check-in with its contact (108). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SosContactsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own
     * PhoneFixture and starts with no contacts stored.
     */
    private val fixture = PhoneFixture()

    @After
    fun stop() = fixture.stop()

    /**
     * A plain FragmentActivity is shown first to act as the host that ContainerActivity.start
     * needs. The fragment travels as its class name with an empty bundle, and started(host)
     * returns the ContainerActivity that this launch opened.
     */
    private fun open(fragment: Class<*>): ContainerActivity {
        val host = show(FragmentActivity::class.java)
        ContainerActivity.start(host, fragment.name, bundleOf())
        return started(host)
    }

    /** The contact form, opened from the list's empty view, filled in and confirmed. */
    private fun addContact(screen: ContainerActivity, name: String, phone: String): ContactCreateDialog {
        val list = screen.findViewById<RecyclerView>(R.id.view_recycler)
        // The list starts empty, so its empty view is the way into the form. Each poll lays the
        // root out again before it checks isShown, so the empty layout can count as shown.
        waitFor { relayout(list.rootView); (list.adapter as BaseQuickAdapter<*, *>).emptyLayout?.isShown == true }
        // The tap goes to the empty layout's first child rather than to the layout itself.
        tap((list.adapter as BaseQuickAdapter<*, *>).emptyLayout!!.getChildAt(0))
        val form = awaitDialog<ContactCreateDialog>(screen)
        form.requireView().findViewById<EditText>(R.id.edt_name).setText(name)
        form.requireView().findViewById<EditText>(R.id.edt_phone).setText(phone)
        // The form is returned so a caller can check that it stays added after a refused save.
        tap(form.requireView().findViewById<View>(R.id.tv_confirm))
        return form
    }

    @Test
    fun emergencyContactsAreAddedAndSaved() {
        val ann = fixture.logInAccount("ann@example.com")
        val screen = open(EmergencyContactFragment::class.java)

        addContact(screen, "Mum", "13800000001")
        // Done is only tapped once it is enabled, which the test waits for after the contact is
        // added.
        waitFor { screen.findViewById<View>(R.id.btn_done).isEnabled }
        tap(screen.findViewById<View>(R.id.btn_done))

        waitFor { screen.isFinishing }
        val saved = fixture.platform.contacts.values.single()
        // single() also checks that exactly one contact was saved. Contacts from this screen carry
        // businessType 3, while the check-in screen's contact below carries 4.
        assertEquals(listOf("Mum", "13800000001", 3, ann.userId), listOf(saved.name, saved.contactInformation, saved.businessType, saved.ownerId))
    }

    @Test
    fun aShortPhoneNumberIsRefused() {
        fixture.logIn("ann@example.com")
        val screen = open(EmergencyContactFragment::class.java)

        // This number has 7 digits against the 11 of the accepted ones, so the save is refused: a
        // toast appears, the form stays added and nothing is stored.
        val form = addContact(screen, "Mum", "1380000")

        waitFor { toast() == StringUtils.getString(R.string.incorrect_phone_number) }
        assertEquals(listOf(R.string.contact_name, R.string.contact_phone).map { StringUtils.getString(it) },
            listOf(R.id.edt_name, R.id.edt_phone).map { form.requireView().findViewById<EditText>(it).hint.toString() })
        assertTrue(form.isAdded)
        assertTrue(fixture.platform.contacts.isEmpty())
    }

    @Test
    fun theAlwaysOnLocationDialogAsksForLocationInTheBackground() {
        fixture.logIn("ann@example.com")
        // Location while the app is in use is allowed already.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = open(EmergencyContactFragment::class.java)
        val note = screen.findViewById<TextView>(R.id.tv_note)
        (note.text as Spanned).getSpans(0, note.text.length, ClickableSpan::class.java).single().onClick(note)
        val dialog = awaitDialog<AlwaysPermissionDialog>(screen)

        tap(dialog.requireView().findViewById(R.id.btn_setting))

        // Fine and coarse location are already granted, so the request lists only background
        // location, and the dialog stays open afterwards.
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), shadowOf(screen).lastRequestedPermission?.requestedPermissions?.toList())
        assertTrue(dialog.isAdded)
    }

    @Test
    fun theDailyCheckInKeepsItsMessageAndContactAndCountsTheDay() {
        val ann = fixture.logInAccount("ann@example.com")
        val screen = open(CheckInFragment::class.java)
        val card = screen.findViewById<View>(R.id.view_click)
        // The card's tag is 0 before the check-in; the test later waits for it to become 2.
        waitFor { card.tag == 0 }
        // Another of its messages, sent under the name the platform reads.
        tap(screen.findViewById<View>(R.id.tv_switch))
        val message = screen.findViewById<EditText>(R.id.edt_message).text.toString()
        // The message shown in the field after the switch must be the one the platform stored as
        // the account's signMessage.
        waitFor { ann.signMessage == message }

        addContact(screen, "Dad", "13800000002")
        // The card takes a tap once the contact is saved and listed (the save's loading dialog gone).
        waitFor { text(screen.findViewById(R.id.view_recycler), "Dad") != null }
        tap(card)

        waitFor { card.tag == 2 }
        // Opening the page sent its still empty message field too, which the platform takes without an error.
        assertNull(toast())
        // Checking in once records exactly one day, and the page shows sign_complete formatted
        // with 1.
        assertEquals(1, ann.signDays.size)
        assertNotNull(text(screen.window.decorView, StringUtils.format(StringUtils.getString(R.string.sign_complete), 1)))
        val contact = fixture.platform.contacts.values.single()
        assertEquals(listOf("Dad", 4), listOf(contact.name, contact.businessType))

        // The bar's Tips shows its word; a tap hides the tips, the next shows them again.
        val tips = screen.findViewById<View>(R.id.view_navigation).findViewById<android.widget.TextView>(R.id.tv_subTitle)
        assertTrue(tips.isShown && tips.text.toString() == screen.getString(R.string.tips))
        tap(tips)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_tips).visibility)
        tap(tips)
        // After the second tap the bar's Tips is selected and tv_tips is shown again.
        assertTrue(tips.isSelected && screen.findViewById<View>(R.id.tv_tips).isShown)
    }
}
