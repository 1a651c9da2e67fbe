/*
 * Robolectric tests of the dialogs the home screen raises. Each test logs in through a WebFixture,
 * then has the fixture push a popup from the device side or logs in as a tracker. It then waits
 * with awaitDialog for the dialog on the screen that home() opens. The checks go through the
 * dialog's own buttons and end on what those buttons produce: the activity started for a campaign,
 * the amount on the grab dialog, or the password hash the fake platform stores for the account.
 * JUnit makes a fresh instance, and so a fresh fixture, for each test, and tearDown stops it
 * afterwards.
 */
package com.valrevan.gps.web

import android.text.method.PasswordTransformationMethod
import com.valrevan.gps.tap
import android.view.View
import android.widget.EditText
import com.valrevan.gps.views
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.module.home.ActivityPopupDialog
import com.valrevan.gps.module.home.DevicePasswordDialog
import com.valrevan.gps.module.home.RedPackageDialog
import com.valrevan.gps.module.home.RedPackageGrabDialog
import com.valrevan.gps.textContaining
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.widget.PasswordNewView
import com.valrevan.gps.assertWords
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 129 and 130: the popups the home shows from the platform's queue, done through their buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PopupJobsTest {
    private val fixture = WebFixture()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = fixture.stop()

    private fun home() = fixture.home()

    /**
     * single() fails the test at once if the view holds no EditText or more than one.
     */
    private fun field(view: View) = views(view).filterIsInstance<EditText>().single()

    @Test
    fun `129 a campaign popup shows on the home and its button opens the campaign page`() {
        fixture.logIn("home@example.com")
        val now = System.currentTimeMillis()
        // The window runs from now to 86,400,000 ms (one day) later, so the popup's start and end
        // surround the time of the test.
        fixture.deviceSide("POST", "popup", """{"type":5,"clickUrl":"https://h5.example/campaign","startTime":$now,"endTime":${now + 86_400_000}}""")
        val popup = awaitDialog<ActivityPopupDialog>(home())
        assertWords(popup.requireView(), R.id.tv_title to R.string.dialog_activity_starts_title)
        tap(popup.requireView().findViewById<View>(R.id.btn_action))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // Only the start is compared, so the url extra may carry more after the click address.
        assertTrue(page.getStringExtra("url")!!.startsWith("https://h5.example/campaign"))
    }

    @Test
    fun `129 a red packet popup is grabbed once and shows the amount`() {
        fixture.logIn("home@example.com")
        fixture.deviceSide("POST", "popup", """{"type":15,"redGrepVO":{"id":"r1","redAmount":"8.88","teamNum":"3","clickUrl":"https://h5.example/red"}}""")
        val home = home()
        tap(awaitDialog<RedPackageDialog>(home).requireView().findViewById<View>(R.id.iv_open))
        val grabbed = awaitDialog<RedPackageGrabDialog>(home)
        // The amount looked for is the redAmount of the pushed popup.
        assertTrue(textContaining(grabbed.requireView(), "8.88") != null)
    }

    @Test
    fun `130 a tracker's user on the initial password is asked to set a new one, and a wrong repeat is refused`() {
        val userId = fixture.logInAsTracker("860000000123456")
        val warning = awaitDialog<DevicePasswordDialog>(home())
        val root = warning.requireView()
        val newPsw = root.findViewById<PasswordNewView>(R.id.viewNewPsw)
        val confirm = root.findViewById<PasswordNewView>(R.id.viewConfirmPsw)
        // The account is read straight from the fake platform; its passwordMd5 stays null until a
        // new password is stored.
        val account = fixture.server.platform.accounts.getValue(userId)
        // Both fields ask for what they hold, and show it as dots.
        assertEquals(listOf(R.string.input_new_psw, R.string.input_confirm_psw).map { app.getString(it) }, listOf(newPsw, confirm).map { field(it).hint.toString() })
        assertTrue(listOf(newPsw, confirm).all { field(it).transformationMethod is PasswordTransformationMethod })
        // The repeat differs: nothing is sent.
        newPsw.edtText = "Lock_2024"
        confirm.edtText = "Lock_2025"
        tap(root.findViewById<View>(R.id.btnSetting))
        // The condition is already true; the account is only read after this call.
        waitFor(1) { true }
        assertEquals(null, account.passwordMd5)
        newPsw.edtText = "Lock_2024"
        confirm.edtText = "Lock_2024"
        tap(root.findViewById<View>(R.id.btnSetting))
        // Passes once a hash is stored and the dialog is no longer added to its activity.
        waitFor { account.passwordMd5 != null && !warning.isAdded }
    }
}
