/*
 * Checks the guard rules behind the Mine screens: each one decides whether a request reaches the
 * platform at all. A wrong or invalid password leaves the platform's stored hash unchanged and the
 * page open, and a wrong deletion code keeps the account. A switch between two languages other
 * than Chinese applies with no dialog, and a complaint chosen after a bad rating is put in front
 * of the feedback text. Hiding with no friend chosen is refused with a toast. Results are read
 * from toasts, view state and the fixture's platform records.
 */
package com.valrevan.gps.mine

import android.view.View
import com.valrevan.gps.tap
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.await
import com.valrevan.gps.databinding.FragmentFeedbackChildBinding
import com.valrevan.gps.databinding.FragmentHideLocationBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.mine.BadScoreDialog
import com.valrevan.gps.module.mine.FeedbackFragment
import com.valrevan.gps.module.mine.HideLocationFragment
import com.valrevan.gps.module.mine.LanguageFragment
import com.valrevan.gps.module.mine.LogoutDialog
import com.valrevan.gps.module.mine.LogoutFragment
import com.valrevan.gps.module.mine.PswActivity
import com.valrevan.gps.module.mine.SettingPswActivity
import com.valrevan.gps.nextStart
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.tapRow
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The rules the Mine jobs rest on: the password's checks, the code that deletes an account, the language switch, feedback from a bad rating, hiding from nobody. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MineRulesTest {
    private val fixture = MineFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `a wrong old password is refused with the platform's message`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        // Opened directly rather than through the security page, since only the form's rules are
        // under test.
        val page = show(PswActivity::class.java)
        page.viewBinding.viewOldPsw.edtText = "wrong1"
        page.viewBinding.viewNewPsw.edtText = "newSecret2"
        page.viewBinding.viewConfirmPsw.edtText = "newSecret2"
        tap(page.viewBinding.btnPsw)
        // This message comes back from the platform, so the test waits for it rather than
        // expecting it at once.
        waitFor { toast() == "The old password is wrong" }
        assertFalse(page.isFinishing)
        // The stored hash is still that of the old password.
        assertEquals(EncryptUtils.encryptMD5ToString("secret1"), account.passwordMd5)
    }

    @Test
    fun `a new password that breaks the app's rule, repeats the old one or is confirmed differently is not sent`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val form = show(PswActivity::class.java).viewBinding
        // Each call refills all three fields and expects the toast at once, with no wait, so these
        // checks run on the phone before any request.
        fun submit(new: String, confirm: String, message: Int) {
            form.viewOldPsw.edtText = "secret1"
            form.viewNewPsw.edtText = new
            form.viewConfirmPsw.edtText = confirm
            tap(form.btnPsw)
            assertEquals(form.root.context.getString(message), toast())
        }
        // Three characters are too short. The next case, which contains a space, gets the same
        // message, so the rule covers allowed characters as well as the 6 to 20 length.
        submit("abc", "abc", R.string.the_password_requires_6_to_20_characters)
        submit("new pass1", "new pass1", R.string.the_password_requires_6_to_20_characters)
        // A new password equal to the old one is refused with its own message.
        submit("secret1", "secret1", R.string.cannot_initial)
        submit("newSecret2", "newSecret3", R.string.psw_inconsistent)
        // After a mismatched confirmation, the confirm field is emptied.
        assertEquals("", form.viewConfirmPsw.edtText)
        assertEquals(EncryptUtils.encryptMD5ToString("secret1"), account.passwordMd5)
    }

    @Test
    fun `a password set right after a login goes on to the main screen, an invalid one is refused`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        account.passwordMd5 = null
        // Started as the page shown right after a login; with this start it goes on to
        // MainActivity once a password is set.
        SettingPswActivity.start(true, account.homeCircleId, 1)
        val page = started<SettingPswActivity>()
        page.viewBinding.viewOldPsw.edtText = "abc"
        page.viewBinding.viewConfirmPsw.edtText = "abc"
        tap(page.viewBinding.btnPsw)
        // On this page an invalid password is flagged by selecting the message view, not by a
        // toast, and nothing reaches the platform.
        assertTrue(page.viewBinding.tvMessage.isSelected)
        assertNull(account.passwordMd5)
        page.viewBinding.viewOldPsw.edtText = "newSecret2"
        page.viewBinding.viewConfirmPsw.edtText = "newSecret2"
        tap(page.viewBinding.btnPsw)
        waitFor { page.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStart()!!.component!!.className)
        assertEquals(EncryptUtils.encryptMD5ToString("newSecret2"), account.passwordMd5)
    }

    @Test
    fun `a wrong code does not delete the account`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val page = fixture.open(LogoutFragment::class.java)
        tap(await<LogoutFragment>(page).requireView().findViewById<View>(R.id.btn_logout))
        val dialog = await<LogoutDialog>(page)
        // A code the platform never sent.
        dialog.requireView().findViewById<EditText>(R.id.edt_captcha).setText("000000")
        tap(dialog.requireView().findViewById<TextView>(R.id.tv_confirm))
        val refusal = "Wrong or expired verification code"
        // The toast may show up in either helper, so both are checked.
        waitFor { toast() == refusal || ShadowToast.getTextOfLatestToast() == refusal }
        assertTrue(fixture.server.platform.accounts.containsKey(account.userId))
        assertFalse(page.isFinishing)
    }

    @Test
    fun `a switch between two languages other than Simplified Chinese is applied at once`() {
        fixture.logIn("ann@example.com")
        // Starting from English makes this a switch between two languages other than Chinese; the
        // finally block restores the system language, as in the account test.
        LanguageUtils.applyLanguage(Locale.ENGLISH)
        try {
            val page = fixture.open(LanguageFragment::class.java)
            tapRow(await<LanguageFragment>(page).requireView(), "Deutsch")
            assertEquals(Locale.GERMAN, LanguageUtils.getAppliedLanguage())
            // Passes when there is no dialog at all or when the latest one is closed, so no
            // confirmation may stay open.
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        } finally {
            LanguageUtils.applySystemLanguage()
        }
    }

    @Test
    fun `feedback from a bad rating carries the chosen complaints`() {
        fixture.logIn("ann@example.com")
        val host = show(FragmentActivity::class.java)
        BadScoreDialog.newInstance().showNow(host.supportFragmentManager, "DialogScoreBad")
        val bad = await<BadScoreDialog>(host)
        // The list of complaints loads asynchronously.
        waitFor { text(bad.requireView(), "Crashes") != null }
        tapRow(bad.requireView(), "Crashes")
        // The second button leads to the full feedback form instead of sending the complaint on
        // its own.
        tap(bad.requireView().findViewById<View>(R.id.btn_button_2))
        val page = started<ContainerActivity>(host)
        val form = FragmentFeedbackChildBinding.bind(await<FeedbackFragment>(page).requireView())
        assertFalse(form.tvSelectedModule.isShown) // a suggestion names no module
        form.etFeedbackContent.setText("Twice-today")
        tap(form.btnSubmit)
        waitFor { fixture.server.platform.feedback.isNotEmpty() }
        val sent = fixture.server.platform.feedback.single()
        // The chosen complaints come first, joined to the typed text with " | ".
        assertEquals("Crashes | Twice-today", sent.get("content").asString)
        // The feedback type sent on this path is 2.
        assertEquals(2, sent.get("feedbackType").asInt)
    }

    @Test
    fun `hiding from nobody is refused`() {
        fixture.logIn("ann@example.com")
        val page = fixture.open(HideLocationFragment::class.java)
        val screen = FragmentHideLocationBinding.bind(await<HideLocationFragment>(page).requireView())
        // The empty text shows when there is no friend to list, yet the hide button can still be
        // tapped.
        waitFor { screen.includeUnHide.tvEmpty.isShown }
        tap(screen.includeUnHide.btnHide)
        waitFor { toast() == page.getString(R.string.select_share_user) }
        // The page stays on its un-hidden side.
        assertFalse(screen.includeHide.root.isShown)
    }
}
