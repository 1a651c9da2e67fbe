/*
 * Drives the account and security screens under Robolectric against the fixture's platform. It
 * covers changing or first setting a password, opening real-name verification, deleting the
 * account with a code the platform sends, switching the language and hiding the location from a
 * friend. Each test logs in through MineFixture, opens a page in the container activity, taps rows
 * and buttons with the shared helpers and waits for the asynchronous result. It then checks the
 * platform's own records, such as the account's password hash, the outbox or the accounts map, not
 * just the screen. The fixture is stopped after every test.
 */
package com.valrevan.gps.mine

import android.text.method.PasswordTransformationMethod
import com.valrevan.gps.tap
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.assertWords
import com.valrevan.gps.await
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.databinding.DialogHideLocationBinding
import com.valrevan.gps.module.home.HideLocationDialog
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.databinding.FragmentHideLocationBinding
import com.valrevan.gps.module.mine.HideLocationFragment
import com.valrevan.gps.module.mine.LanguageFragment
import com.valrevan.gps.module.mine.LogoutDialog
import com.valrevan.gps.module.mine.LogoutFragment
import com.valrevan.gps.module.mine.PswActivity
import com.valrevan.gps.module.mine.SecurityFragment
import com.valrevan.gps.module.mine.SettingPswActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.nextStart
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.module.mine.AuthorizeFragment
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.tapInDialog
import com.valrevan.gps.tapRow
import com.valrevan.gps.text
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Account and security: the password (87), third-party accounts (88), deleting the account (89); the language (90). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AccountJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own fixture, which the After
     * method stops.
     */
    private val fixture = MineFixture()

    @After
    fun stop() = fixture.stop()

    /** The security page's row that opens the password page, tapped; the page it starts. */
    private fun <T : android.app.Activity> passwordPage(): T {
        val security = fixture.open(SecurityFragment::class.java)
        // tapRow picks the row in the security list by the text passed, here the name as it
        // appears in the test build.
        tapRow(await<SecurityFragment>(security).requireView().findViewById<RecyclerView>(R.id.view_recycler), "string_7f12096c")
        // The type parameter is the activity the caller expects to start: PswActivity while a
        // password exists, SettingPswActivity once the flag says none, as the two tests show.
        return started(security)
    }

    /** A password field's label and hint, which show the typed password as dots. */
    private fun labelAndHint(field: android.view.View): List<String> {
        // single() fails the test unless the field holds exactly one EditText.
        val edit = views(field).filterIsInstance<EditText>().single()
        assertTrue(edit.transformationMethod is PasswordTransformationMethod)
        // EditText is itself a TextView, so the label must be the last TextView in the order views
        // returns for this to pick it.
        return listOf(views(field).filterIsInstance<TextView>().last().text.toString(), edit.hint.toString())
    }

    /**
     * Ids resolve against the app's current resources, so the expected strings follow the locale
     * in force.
     */
    private fun strings(vararg ids: Int) = ids.map { RuntimeEnvironment.getApplication().getString(it) }

    @Test
    fun `87 the password is changed on the platform`() {
        // account is the platform's record for the login, and later asserts read the password hash
        // from it rather than from the screen.
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val page = passwordPage<PswActivity>()
        val form = page.viewBinding
        // Old, new and confirm fields in that order, each giving its label and then its hint: six
        // strings in all.
        assertEquals(strings(R.string.old_psw, R.string.input_old_psw, R.string.new_psw, R.string.input_new_psw, R.string.confirm_psw, R.string.input_confirm_psw),
            listOf(form.viewOldPsw, form.viewNewPsw, form.viewConfirmPsw).flatMap(::labelAndHint))
        assertWords(form.root, R.id.btn_psw to R.string.confirm)
        form.viewOldPsw.edtText = "secret1"
        form.viewNewPsw.edtText = "newSecret2"
        form.viewConfirmPsw.edtText = "newSecret2"
        tap(form.btnPsw)
        // The page finishing is the sign that the platform accepted the change; the hash is
        // checked only after it.
        waitFor { page.isFinishing }
        // The platform keeps the MD5 hex of the password, so the expected value is the library's
        // hash of the new one.
        assertEquals(EncryptUtils.encryptMD5ToString("newSecret2"), account.passwordMd5)
    }

    @Test
    fun `87 an account without a password sets one`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        // Clearing both the platform's hash and the app's flag makes the security row open
        // SettingPswActivity instead.
        account.passwordMd5 = null
        AccountManager.updatePasswordFlag("0")
        val page = passwordPage<SettingPswActivity>()
        val form = page.viewBinding
        // This page uses only two fields, so four strings; viewOldPsw here carries the new
        // password.
        assertEquals(strings(R.string.new_psw, R.string.input_new_psw, R.string.confirm_psw, R.string.input_confirm_psw),
            listOf(form.viewOldPsw, form.viewConfirmPsw).flatMap(::labelAndHint))
        form.viewOldPsw.edtText = "newSecret2"
        form.viewConfirmPsw.edtText = "newSecret2"
        tap(form.btnPsw)
        waitFor { page.isFinishing }
        assertEquals(EncryptUtils.encryptMD5ToString("newSecret2"), account.passwordMd5)
        // The app's own flag must flip once the platform accepts the password.
        assertTrue(AccountManager.isPasswordSet)
    }

    @Test
    fun `88 the real-name item opens the verification page`() {
        fixture.logIn("ann@example.com")
        val page = fixture.open(AuthorizeFragment::class.java)
        // Here the row is matched by its localized title, resolved through the page.
        tapRow(await<AuthorizeFragment>(page).requireView().findViewById<RecyclerView>(R.id.view_recycler), page.getString(R.string.real_name))
        val web = nextStart()!!
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // Only a fragment of the URL is checked, not the whole address.
        assertTrue(web.getStringExtra("url")!!.contains("real-name-cert"))
    }

    @Test
    fun `89 the account is deleted with the code sent to it`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val security = fixture.open(SecurityFragment::class.java)
        tap(security.findViewById<android.view.View>(R.id.include_delete))
        val page = started<ContainerActivity>(security)
        tap(await<LogoutFragment>(page).requireView().findViewById<android.view.View>(R.id.btn_logout))
        val dialog = await<LogoutDialog>(page)
        assertWords(dialog.requireView(), R.id.tv_title to R.string.dialog_logout_title, R.id.tv_captcha to R.string.tx_get_phone_captcha,
            R.id.tv_cancel to R.string.cancel, R.id.tv_confirm to R.string.confirm)
        tap(dialog.requireView().findViewById<TextView>(R.id.tv_captcha))
        // Tapping the captcha text asks the platform to send a code; the wait lasts until a
        // message addressed to this login shows up in the outbox.
        waitFor { fixture.server.platform.outbox.any { it.to == "ann@example.com" } }
        // The last message's text is typed as the code, so the test expects the message body to be
        // the bare code.
        dialog.requireView().findViewById<EditText>(R.id.edt_captcha).setText(fixture.server.platform.outbox.last().text)
        tap(dialog.requireView().findViewById<TextView>(R.id.tv_confirm))
        // A successful deletion ends on the login screen, and after that the account must be gone
        // from the platform's map.
        waitFor { nextStart()?.component?.className == LoginActivity::class.java.name }
        assertFalse(fixture.server.platform.accounts.containsKey(account.userId))
    }

    @Test
    fun `90 a new language is applied and the login opens again`() {
        fixture.logIn("ann@example.com")
        val page = fixture.open(LanguageFragment::class.java)
        // Tapping English only shows a confirmation; the language is applied after it is accepted
        // below.
        tapRow(await<LanguageFragment>(page).requireView().findViewById<RecyclerView>(R.id.view_recycler), "English")
        try {
            tapInDialog(page.getString(R.string.still_want_to_switch))
            assertEquals(Locale.ENGLISH, LanguageUtils.getAppliedLanguage())
            assertEquals(LoginActivity::class.java.name, nextStart()!!.component!!.className)
            // Unlike logging out, this switch must clear the saved user list: assertNull passes
            // only when the stored value is empty.
            assertNull(PreferenceStore.getString("user_list").takeIf { it.isNotEmpty() })
        } finally {
            // The library keeps the applied language beyond the test's app.
            LanguageUtils.applySystemLanguage()
        }
    }

    @Test
    fun `91 the location is hidden from a chosen friend until it is turned off`() {
        val bob = fixture.account(fixture.logIn("bob@example.com"))
        bob.nickName = "Bob"
        val ann = fixture.account(fixture.logIn("ann@example.com"))
        // Puts the first account into the second one's home circle on the platform, so the hide
        // page has a friend to list.
        fixture.server.platform.circles.getValue(ann.homeCircleId).members[bob.userId] = 1
        val page = fixture.open(HideLocationFragment::class.java)
        val screen = FragmentHideLocationBinding.bind(await<HideLocationFragment>(page).requireView())
        // The friend list loads asynchronously, so the test waits for the name before checking the
        // page.
        waitFor { text(screen.includeUnHide.viewFriends, "Bob") != null }
        assertWords(screen.root, R.id.tvSelect to R.string.select_all)
        // The time rows show their times; "Permanent" is the list's last choice alone.
        assertEquals(1, views(screen.includeUnHide.viewTimes).count { it is TextView && it.isShown && it.text.toString() == page.getString(R.string.permanent) })
        tapRow(screen.includeUnHide.viewFriends, "Bob")
        tap(screen.includeUnHide.btnHide)
        // Once the friend is hidden, the page switches from the un-hide section to the hide
        // section.
        waitFor { screen.includeHide.root.isShown }

        // A fresh page must load the hidden state from the platform; the first page's memory plays
        // no part.
        val again = FragmentHideLocationBinding.bind(await<HideLocationFragment>(fixture.open(HideLocationFragment::class.java)).requireView())
        waitFor { again.includeHide.root.isShown && text(again.includeHide.viewFriends, "Bob") != null }
        assertFalse(again.includeHide.tvEmpty.isShown)
        tap(again.includeHide.btnClose)
        // Turning hiding off asks for confirmation, and only then does the friend move back to the
        // un-hidden list.
        tapInDialog(page.getString(R.string.confirm))
        waitFor { again.includeUnHide.root.isShown && text(again.includeUnHide.viewFriends, "Bob") != null }
    }

    @Test
    fun `91 the stealth sheet shows the time choice alone once its state is in`() {
        fixture.logIn("ann@example.com")
        val host = show(FragmentActivity::class.java)
        // The friend card opens it for a tracker shared to the account, which the stand-in never lists.
        HideLocationDialog.newInstance(null).showNow(host.supportFragmentManager, "HideLocationDialog")
        val sheet = DialogHideLocationBinding.bind(awaitDialog<HideLocationDialog>(host).requireView())
        waitFor { sheet.includeLocation1.root.isShown }
        // Once loaded, the second section and the loading text are both hidden, which leaves the
        // time choice alone.
        assertEquals(listOf(false, false), listOf(sheet.includeLocation2.root, sheet.tvLoading).map { it.isShown })
    }
}
