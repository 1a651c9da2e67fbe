/*
 * Checks the refusals the account jobs rely on. Each test drives a screen into a bad input or a
 * wrong code and waits for the app's toast. It then checks that the platform and AccountManager
 * did not change, or that the screen stayed open. Wrong codes are built to differ from the real
 * one whatever it is, and LoginFixture supplies the screens, the sent codes and the picture-code
 * answers.
 */
package com.valrevan.gps.login

import android.content.Intent
import android.os.Looper
import com.valrevan.gps.tap
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.blankj.utilcode.util.EncryptUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.applyLanguage
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.nextStart
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.waitFor
import com.valrevan.gps.module.login.ClientActivity
import com.valrevan.gps.module.login.CodeActivity
import com.valrevan.gps.module.login.EmailVerifyFragment
import com.valrevan.gps.module.login.ForgetPswActivity
import com.valrevan.gps.module.login.PrivacyPolicyDialog
import com.valrevan.gps.module.login.SecurityCodeDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.widget.AccountNewView
import com.valrevan.gps.widget.CodeNewView
import com.valrevan.gps.widget.PasswordNewView
import com.valrevan.gps.widget.SecurityCodeView
import com.valrevan.gps.widget.code.VerificationCodeView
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
import java.time.Duration
import java.util.Locale

/** The rules the account jobs rest on: the checks the screens make and the platform's refusals, each ending in the app's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AccountRulesTest {
    /**
     * Each test gets its own fixture, because JUnit makes a new instance for every test method.
     */
    private val f = LoginFixture()

    @After
    fun tearDown() = f.stop()

    /**
     * Fills the account and password fields and taps login; the page must be the English one that
     * has these fields.
     */
    private fun passwordLogin(page: View, account: String, password: String) {
        page.requireViewById<AccountNewView>(R.id.edt_account).edtText = account
        page.requireViewById<PasswordNewView>(R.id.edt_psw).edtText = password
        tap(page.requireViewById<View>(R.id.btn_login))
    }

    /**
     * An empty account or password leaves the login button disabled. A wrong password gets the
     * platform's message, opens no screen and stores no token.
     */
    @Test
    fun emptyFieldsDisableTheLoginAndAWrongPasswordEndsInTheAppsMessageNotLoggedIn() {
        applyLanguage(Locale.ENGLISH)
        f.register("ann@example.com")
        val (_, page) = f.loginScreen()

        // With a field empty the login button is disabled: a tap on it sends nothing.
        passwordLogin(page, "", "secret1")
        // Checked after each attempt: the disabled button ignored the tap, so nothing was sent.
        assertFalse(page.requireViewById<View>(R.id.btn_login).isEnabled)
        passwordLogin(page, "ann@example.com", "")
        assertFalse(page.requireViewById<View>(R.id.btn_login).isEnabled)
        // secret2 differs from the registered secret1, so the platform refuses it.
        passwordLogin(page, "ann@example.com", "secret2")
        f.awaitToast("Wrong account or password")

        // nextStart returns null because no activity start was asked for, so MainActivity did not
        // open.
        assertNull(nextStart())
        assertEquals("", AccountManager.accountToken)
    }

    /**
     * After a successful login, the next login screen comes up with both the account and the
     * password filled in.
     */
    @Test
    fun theAccountLoggedInIsFilledInOnTheNextVisit() {
        applyLanguage(Locale.ENGLISH)
        f.register("ann@example.com")
        passwordLogin(f.loginScreen().second, "ann@example.com", "secret1")
        f.awaitStart(MainActivity::class.java)

        // A second LoginActivity reads what the first login saved.
        val next = f.loginScreen().second

        assertEquals("ann@example.com", next.requireViewById<AccountNewView>(R.id.edt_account).edtText)
        assertEquals("secret1", next.requireViewById<PasswordNewView>(R.id.edt_psw).edtText)
    }

    /**
     * With the agreement unticked, a login first asks for consent in PrivacyPolicyDialog. Agreeing
     * ticks the box and lets the login go on to MainActivity.
     */
    @Test
    fun anUntickedAgreementIsAskedForAndAgreeingGoesOnWithTheLogin() {
        applyLanguage(Locale.ENGLISH)
        f.register("ann@example.com")
        val (login, page) = f.loginScreen()
        // loginScreen ticked the agreement, so it is unticked again to reach the dialog.
        login.requireViewById<CheckBox>(R.id.cb_agree).isChecked = false

        passwordLogin(page, "ann@example.com", "secret1")
        tap(awaitDialog<PrivacyPolicyDialog>(login).requireView().requireViewById<View>(R.id.btn_agree))

        f.awaitStart(MainActivity::class.java)
        assertTrue(login.requireViewById<CheckBox>(R.id.cb_agree).isChecked)
    }

    @Test
    fun aWrongPictureCodeSendsNoSmsAndDrawsANewOne() {
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        val (_, page) = f.loginScreen()
        val answer = f.captchaAnswer(page)

        page.requireViewById<AccountNewView>(R.id.edt_phone).edtText = "13800000007"
        // The typed code always differs from the answer: 1111 when the answer is 0000, and 0000
        // otherwise.
        page.requireViewById<SecurityCodeView>(R.id.edt_code).edtText = if (answer == "0000") "1111" else "0000"
        tap(page.requireViewById<View>(R.id.btn_login))

        f.awaitToast("Wrong picture code, please try again")
        // The redrawn picture code shows up as an entry in the platform's captchas.
        waitFor { f.platform.captchas.isNotEmpty() }
        // An empty outbox means no SMS was sent.
        assertTrue(f.platform.outbox.isEmpty())
        assertNull(nextStart())
    }

    /**
     * A wrong SMS code creates no account. Once the 60-second countdown has passed, a new code is
     * asked for through the picture-code dialog, and that code logs in.
     */
    @Test
    fun aWrongSmsCodeIsRefusedAndACodeSentAgainThroughThePictureCodeLogsIn() {
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        val (_, page) = f.loginScreen()
        page.requireViewById<AccountNewView>(R.id.edt_phone).edtText = "13800000008"
        page.requireViewById<SecurityCodeView>(R.id.edt_code).edtText = f.captchaAnswer(page)
        tap(page.requireViewById<View>(R.id.btn_login))
        val code = show(CodeActivity::class.java, f.awaitStart(CodeActivity::class.java))
        val first = f.awaitCode("13800000008")

        // The same trick with six digits: 111111 when the real code is 000000, and 000000
        // otherwise.
        code.requireViewById<VerificationCodeView>(R.id.edtAccount).setText(if (first == "000000") "111111" else "000000")
        f.awaitToast("Wrong or expired verification code")
        // byLogin gives null, so the phone still has no account.
        assertNull(f.platform.byLogin("13800000008"))

        // A new code can be asked for once the first one's countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        tap(code.requireViewById<View>(R.id.tvCaptcha))
        // The resend asks for a picture code in SecurityCodeDialog, whose image view is ivCode,
        // not the page's iv_code.
        val dialog = awaitDialog<SecurityCodeDialog>(code).requireView()
        dialog.requireViewById<EditText>(R.id.edtCode).setText(f.captchaAnswer(dialog, R.id.ivCode))
        tap(dialog.requireViewById<View>(R.id.tvConfirm))
        // The new code's arrival empties the code field.
        val field = code.requireViewById<VerificationCodeView>(R.id.edtAccount)
        // Two outbox messages mean the second code was sent. Waiting for the field to empty as
        // well keeps the code typed next from being cleared.
        waitFor { f.platform.outbox.size == 2 && field.text.isNullOrEmpty() }
        field.setText(f.awaitCode("13800000008"))

        f.awaitStart(MainActivity::class.java)
        // The token the app stored now maps on the platform to the new phone account.
        assertEquals(f.platform.byLogin("13800000008").userId, f.platform.tokens[AccountManager.accountToken])
    }

    @Test
    fun registrationChecksTheEmailAndPasswordsBeforeAsking() {
        applyLanguage(Locale.ENGLISH)
        val (_, login) = f.loginScreen()
        tap(login.requireViewById<View>(R.id.tv_login_onekey))
        val register = f.page(started<ContainerActivity>())
        fun tryRegister(email: String, psw: String, confirm: String, message: Int) {
            register.requireViewById<AccountNewView>(R.id.edt_account).edtText = email
            register.requireViewById<PasswordNewView>(R.id.edt_psw).edtText = psw
            register.requireViewById<PasswordNewView>(R.id.edt_psw_confirm).edtText = confirm
            tap(register.requireViewById<View>(R.id.btn_login))
            f.awaitToast(message)
        }

        tryRegister("eve.example.com", "secret12", "secret12", R.string.login_email_error)
        tryRegister("eve@example.com", "secret12", "secret13", R.string.reg_no_password)
        // abc12 has 5 characters, one short of the 6 to 20 the message asks for.
        tryRegister("eve@example.com", "abc12", "abc12", R.string.the_password_requires_6_to_20_characters)

        // No try created an account on the platform.
        assertTrue(f.platform.accounts.isEmpty())
    }

    @Test
    fun aWrongEmailCodeLeavesTheEmailUnverified() {
        applyLanguage(Locale.ENGLISH)
        val account = f.account(f.logIn("eve@example.com"))
        val verify = f.page(show(ContainerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.PARAMETER_FIRST, EmailVerifyFragment::class.java.name)))

        verify.requireViewById<EditText>(R.id.edt_email).setText("eve@example.com")
        tap(verify.requireViewById<View>(R.id.tv_captcha))
        val sent = f.awaitCode("eve@example.com")
        verify.requireViewById<EditText>(R.id.edt_captcha).setText(if (sent == "000000") "111111" else "000000")
        tap(verify.requireViewById<View>(R.id.btn_verify))

        f.awaitToast("Wrong or expired verification code")
        assertFalse(account.emailVerified)
        assertNull(nextStart())
    }

    @Test
    fun aResetWithAMismatchOrAWrongCodeKeepsTheOldPassword() {
        applyLanguage(Locale.ENGLISH)
        val account = f.account(f.register("fay@example.com").userId)
        // The page is shown from an empty Intent, not through the login page's link.
        val forget = show(ForgetPswActivity::class.java, Intent())
        forget.requireViewById<AccountNewView>(R.id.view_phone).edtText = "fay@example.com"
        tap(forget.requireViewById<View>(R.id.tvCaptcha))
        val sent = f.awaitCode("fay@example.com")
        forget.requireViewById<PasswordNewView>(R.id.view_new_password).edtText = "newpass1"

        // The real code is entered first, so only the password mismatch can cause this refusal.
        forget.requireViewById<CodeNewView>(R.id.view_captcha).setEdtText(sent)
        forget.requireViewById<PasswordNewView>(R.id.view_confirm_password).edtText = "newpass2"
        tap(forget.requireViewById<View>(R.id.btn_psw))
        f.awaitToast(R.string.reg_no_password)
        // Now the passwords match, and only the code is wrong.
        forget.requireViewById<CodeNewView>(R.id.view_captcha).setEdtText(if (sent == "000000") "111111" else "000000")
        forget.requireViewById<PasswordNewView>(R.id.view_confirm_password).edtText = "newpass1"
        tap(forget.requireViewById<View>(R.id.btn_psw))
        f.awaitToast("Wrong or expired verification code")

        assertFalse(forget.isFinishing)
        assertEquals(EncryptUtils.encryptMD5ToString("secret1"), account.passwordMd5)
        // The bar's back arrow closes the page.
        tap(forget.requireViewById<View>(R.id.iv_back))
        assertTrue(forget.isFinishing)
    }

    @Test
    fun anAddressThatIsNoHttpUrlEndingInASlashIsRefused() {
        // The address saved before the test, to check that both refusals left it untouched.
        val before = PreferenceStore.getString("key_client")
        val client = show(ClientActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ClientActivity::class.java))

        tap(client.requireViewById<View>(R.id.radio_custom))
        client.requireViewById<EditText>(R.id.edt_client).setText("ftp://127.0.0.1/api/")
        tap(client.requireViewById<View>(R.id.tv_subTitle))
        f.awaitToast(R.string.valid_url)
        // The same server address with its final slash removed.
        client.requireViewById<EditText>(R.id.edt_client).setText(f.server.baseUrl().removeSuffix("/"))
        tap(client.requireViewById<View>(R.id.tv_subTitle))

        assertFalse(client.isFinishing)
        assertEquals(before, PreferenceStore.getString("key_client"))
    }
}
