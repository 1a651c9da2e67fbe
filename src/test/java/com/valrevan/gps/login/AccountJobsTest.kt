/*
 * Drives each account job through the real screens under Robolectric. Each test sets the app
 * language, prepares accounts on the platform through the shared LoginFixture, then opens a
 * screen, fills its fields and taps its buttons. It then waits for the next activity start, toast
 * or sent code, and checks what the platform and AccountManager hold afterwards. Order inside a
 * test matters: a code can only be awaited after the tap that asks for it, and a started screen
 * must be shown before its views are read.
 */
package com.valrevan.gps.login

import android.app.Activity
import com.valrevan.gps.tap
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.applyLanguage
import com.valrevan.gps.assertWords
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.relayout
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.module.home.BindPhoneDialog
import com.valrevan.gps.module.login.BindPhoneActivity
import com.valrevan.gps.module.login.ClientActivity
import com.valrevan.gps.module.login.CodeActivity
import com.valrevan.gps.module.login.ForgetPswActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.mine.AuthorizeFragment
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.widget.AccountNewView
import com.valrevan.gps.widget.CodeNewView
import com.valrevan.gps.widget.PasswordNewView
import com.valrevan.gps.widget.SecurityCodeView
import com.valrevan.gps.widget.code.VerificationCodeView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale
import android.Manifest
import com.valrevan.gps.widget.zxing.ScanActivity

/** Jobs 6-14: logging in, registering, the password, third-party sign-in and the server switch, through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AccountJobsTest {
    /**
     * Each test gets its own LoginFixture, because JUnit builds a new test instance for every test
     * method; the platform, the server and all waits are reached through it.
     */
    private val f = LoginFixture()

    /**
     * Runs after every test, pass or fail, so the fixture's stop resets the language before the
     * next test starts.
     */
    @After
    fun tearDown() = f.stop()

    /**
     * The user id that the platform maps the app's current token to, or null when it knows no such
     * token; a login test passes when this equals the account it logged in.
     */
    private val loggedInUser get() = f.platform.tokens[AccountManager.accountToken]

    /** The hints of the fields in these compound views (or the fields themselves) under root. */
    private fun hints(root: View, vararg ids: Int) = ids.map { views(root.findViewById(it)).filterIsInstance<EditText>().single().hint.toString() }

    /**
     * The texts of these string resources in the order of the ids, so the list can be compared
     * directly with what hints returns for the matching fields.
     */
    private fun strings(root: View, vararg ids: Int) = ids.map { root.context.getString(it) }

    /**
     * Two accounts take part: bea's login only puts an entry in the saved-accounts list, and ann's
     * is the one typed in. The test checks the page's words, the arrow that opens the saved list,
     * the eye that unmasks the password, and that a correct login opens MainActivity with ann
     * logged in and listed first.
     */
    @Test
    fun job06_logInWithEmailAndPasswordOpensMain() {
        // The language decides which login page the test gets: in English it has the account and
        // password fields, while the Chinese tests use the phone and picture-code fields.
        applyLanguage(Locale.ENGLISH)
        f.logIn("bea@example.com") // an account saved by an earlier login on this phone
        // ann is registered on the platform, and f.account returns her account record, whose
        // userId the login must end on.
        val account = f.account(f.register("ann@example.com").userId)
        // Only the page is needed here, so the activity half of the pair is dropped.
        val (_, page) = f.loginScreen()
        assertWords(page, R.id.tv_forget_psw to R.string.forget_psw_question, R.id.cb_save to R.string.save_psw)
        // The saved accounts' list starts closed; the first tap on the account field's arrow opens it.
        assertFalse(page.requireViewById<View>(R.id.view_user_cache).isShown)
        // The arrow is looked up inside the compound account view, so the tap reaches the same
        // child a user would touch.
        tap(page.requireViewById<View>(R.id.edt_account).requireViewById<View>(R.id.iv_arrow))
        assertTrue(page.requireViewById<View>(R.id.view_user_cache).isShown)
        // Both fields are compound views; hints finds the single EditText in each and reads its
        // hint, in the order of the ids.
        assertEquals(strings(page, R.string.account_edit_hint, R.string.password), hints(page, R.id.edt_account, R.id.edt_psw))
        // The password shows as dots until the eye is tapped; the fields' empty side labels are hidden.
        val psw = views(page.findViewById(R.id.edt_psw)).filterIsInstance<EditText>().single()
        // Before the eye is tapped, the inner EditText masks its text with the password
        // transformation.
        assertTrue(psw.transformationMethod is PasswordTransformationMethod)
        // Tapping the eye replaces the transformation, so the same EditText now shows plain text.
        tap(page.findViewById<View>(R.id.edt_psw).requireViewById<View>(R.id.iv_eye))
        assertFalse(psw.transformationMethod is PasswordTransformationMethod)
        // Every view with the id tv_ic must be GONE: the set collapses all their visibilities, so
        // one VISIBLE or INVISIBLE label would make it differ from {GONE}.
        assertEquals(setOf(View.GONE), views(page).filter { it.id == R.id.tv_ic }.map { it.visibility }.toSet())

        // Setting edtText fills the inner field directly; secret1 is the password the fixture's
        // register gives, as the other successful logins show.
        page.requireViewById<AccountNewView>(R.id.edt_account).edtText = "ann@example.com"
        page.requireViewById<PasswordNewView>(R.id.edt_psw).edtText = "secret1"
        tap(page.requireViewById<View>(R.id.btn_login))

        // Waits until MainActivity is asked for, so the checks below run only after the login
        // answer has been handled.
        f.awaitStart(MainActivity::class.java)
        assertEquals(account.userId, loggedInUser)
        // ann must come first even though bea was saved earlier, so the user_list history puts the
        // latest login on top.
        assertEquals("ann@example.com", AccountManager.getUserList("user_list").first().userName)
    }

    /**
     * In Chinese the login page asks for a phone and a picture code. Passing the picture code
     * sends an SMS, and the code screen takes that code. The phone had no account before, and it
     * ends up logged in on a new one.
     */
    @Test
    fun job07_logInWithAnSmsCodeAfterThePictureCodeRegistersThePhone() {
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        // This earlier phone login is there only to give the saved list an entry for the arrow to
        // open.
        f.logInByPhone("13800000070") // a phone saved by an earlier login
        val (_, page) = f.loginScreen()
        assertEquals(strings(page, R.string.input_phone, R.string.input_captcha), hints(page, R.id.edt_phone, R.id.edt_code))
        assertFalse(page.requireViewById<View>(R.id.view_user_cache).isShown)
        tap(page.requireViewById<View>(R.id.edt_phone).requireViewById<View>(R.id.iv_arrow))
        assertTrue(page.requireViewById<View>(R.id.view_user_cache).isShown)

        page.requireViewById<AccountNewView>(R.id.edt_phone).edtText = "13800000007"
        // captchaAnswer waits until the picture is drawn, then returns the answer of the newest
        // captcha the platform made.
        page.requireViewById<SecurityCodeView>(R.id.edt_code).edtText = f.captchaAnswer(page)
        tap(page.requireViewById<View>(R.id.btn_login))

        // awaitStart only returns the intent; show builds CodeActivity from it so its views can be
        // used.
        val codePage = show(CodeActivity::class.java, f.awaitStart(CodeActivity::class.java))
        val code = codePage.requireViewById<VerificationCodeView>(R.id.edtAccount)
        assertEquals(page.context.getString(R.string.input_vertification_code), code.hint.toString())
        // Filling in the whole code submits it; no button is tapped before MainActivity is
        // awaited.
        code.setText(f.awaitCode("13800000007"))

        f.awaitStart(MainActivity::class.java)
        // byLogin now finds an account for this phone, so the SMS login also registered it.
        assertEquals(f.platform.byLogin("13800000007").userId, loggedInUser)
        tap(codePage.requireViewById<View>(R.id.iv_back)) // the code page's back arrow closes it
        assertTrue(codePage.isFinishing)
    }

    /**
     * The one-click login fails here; the test checks only that it ends in the app's own
     * token-failure toast and that no token is stored.
     */
    @Test
    fun job08_oneClickCarrierLoginEndsWithTheAppsMessage() {
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        val (_, page) = f.loginScreen()

        tap(page.requireViewById<View>(R.id.tv_login_onekey))

        f.awaitToast(R.string.str_login_token_fail)
        assertEquals("", AccountManager.accountToken)
    }

    /**
     * The test moves from the code page back to the password page and checks that, in Chinese,
     * that page also offers one-key login under its label, and that it fails the same way.
     */
    @Test
    fun job08_thePasswordPageFromTheCodePageOffersOneKeyLoginInChinese() {
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        val (login, page) = f.loginScreen()
        page.requireViewById<AccountNewView>(R.id.edt_phone).edtText = "13800000006"
        page.requireViewById<SecurityCodeView>(R.id.edt_code).edtText = f.captchaAnswer(page)
        tap(page.requireViewById<View>(R.id.btn_login))
        // tv_psw_login on the code page switches the login activity back to its password page; the
        // code activity is shown only to reach that link.
        tap(show(CodeActivity::class.java, f.awaitStart(CodeActivity::class.java)).requireViewById<View>(R.id.tv_psw_login))
        // The fragment swap does not happen at once, so the test waits until the container holds a
        // page with the save checkbox, which marks the password page.
        waitFor { f.page(login, R.id.fragment_container).findViewById<View>(R.id.cb_save) != null }

        // The page is looked up again because the container now holds a different fragment from
        // the one loginScreen returned.
        val oneKey = f.page(login, R.id.fragment_container).requireViewById<TextView>(R.id.tv_login_onekey)
        assertEquals(login.getString(R.string.one_key_login), oneKey.text.toString())
        tap(oneKey)
        f.awaitToast(R.string.str_login_token_fail)
    }

    /**
     * In English, tv_login_onekey leads to the register page in ContainerActivity. Its third-party
     * button starts Google sign-in for a result. An OK result with an empty intent must end in the
     * app's Google failure toast, with nobody logged in.
     */
    @Test
    fun job09_googleSignInFromTheRegisterPageEndsWithTheAppsMessage() {
        applyLanguage(Locale.ENGLISH)
        val (_, page) = f.loginScreen()
        tap(page.requireViewById<View>(R.id.tv_login_onekey))
        val register = started<ContainerActivity>()

        tap(f.page(register).requireViewById<View>(R.id.iv_login_third))
        // Robolectric records the startActivityForResult call instead of running the sign-in, so
        // the intent is read from the shadow.
        val signIn = shadowOf(register).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.action)
        // RESULT_OK with an empty Intent hands the register page a result that carries no account
        // data.
        shadowOf(register).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())

        f.awaitToast(R.string.google_sign_failed)
        assertEquals("", AccountManager.accountToken)
    }

    /**
     * A logged-in user opens AuthorizeFragment in ContainerActivity. Tapping its second row only
     * shows the tip to install WeChat, and the account stays unbound.
     */
    @Test
    fun job10_bindingWeChatFromAuthorizeEndsWithTheAppsMessage() {
        applyLanguage(Locale.SIMPLIFIED_CHINESE)
        f.logIn("wei@example.com")
        // PARAMETER_FIRST names the fragment class that ContainerActivity shows.
        val authorize = show(ContainerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.PARAMETER_FIRST, AuthorizeFragment::class.java.name))
        val list = f.page(authorize).findViewById<RecyclerView>(R.id.view_recycler)
        // A RecyclerView adds its row views only during layout, so the list is laid out before
        // getChildAt reads a row.
        relayout(list)

        tap(list.getChildAt(1))

        f.awaitToast(R.string.tip_install_wx)
        assertFalse(AccountManager.isWechatAuthorized)
    }

    /**
     * The English register page takes an email and the password twice. After signing up, the
     * verify page opens with the email filled in, and the emailed code verifies it. MainActivity
     * then opens and the platform marks the email verified.
     */
    @Test
    fun job11_registerWithEmailThenVerifyItOpensMain() {
        applyLanguage(Locale.ENGLISH)
        val (_, login) = f.loginScreen()
        tap(login.requireViewById<View>(R.id.tv_login_onekey))
        val register = f.page(started<ContainerActivity>())
        assertWords(register, R.id.btn_login to R.string.sign_up)
        assertEquals(strings(register, R.string.input_email, R.string.reg_hint0, R.string.set_psw_again_hint1),
            hints(register, R.id.edt_account, R.id.edt_psw, R.id.edt_psw_confirm))

        register.requireViewById<AccountNewView>(R.id.edt_account).edtText = "eve@example.com"
        register.requireViewById<PasswordNewView>(R.id.edt_psw).edtText = "secret12"
        register.requireViewById<PasswordNewView>(R.id.edt_psw_confirm).edtText = "secret12"
        tap(register.requireViewById<View>(R.id.btn_login))
        // The verify page is a new ContainerActivity, shown from the intent that the sign-up asked
        // for.
        val verify = f.page(show(ContainerActivity::class.java, f.awaitStart(ContainerActivity::class.java)))
        assertEquals("eve@example.com", verify.requireViewById<EditText>(R.id.edt_email).text.toString())
        // awaitCode waits for a message to this address in the platform's outbox, and this tap is
        // what asks for it.
        tap(verify.requireViewById<View>(R.id.tv_captcha))
        verify.requireViewById<EditText>(R.id.edt_captcha).setText(f.awaitCode("eve@example.com"))
        tap(verify.requireViewById<View>(R.id.btn_verify))

        f.awaitStart(MainActivity::class.java)
        assertTrue(f.platform.byLogin("eve@example.com").emailVerified)
    }

    /**
     * A phone-only account opens Authorize, and the first row leads to a page that binds an email
     * with an emailed code and a password. That page closes once the bind succeeds, and both the
     * platform's account and AccountManager then hold the new email.
     */
    @Test
    fun job11_aPhoneAccountBindsAnEmailFromAuthorize() {
        applyLanguage(Locale.ENGLISH)
        val account = f.logInByPhone("13800000011")
        val authorize = show(ContainerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(ContainerActivity.PARAMETER_FIRST, AuthorizeFragment::class.java.name))
        val list = f.page(authorize).findViewById<RecyclerView>(R.id.view_recycler)
        relayout(list)
        tap(list.getChildAt(0))
        val bindHost = started<ContainerActivity>()
        val bind = f.page(bindHost)

        bind.requireViewById<EditText>(R.id.edt_email).setText("pia@example.com")
        tap(bind.requireViewById<View>(R.id.tv_captcha))
        bind.requireViewById<EditText>(R.id.edt_captcha).setText(f.awaitCode("pia@example.com"))
        bind.requireViewById<EditText>(R.id.edt_psw).setText("secret12")
        tap(bind.requireViewById<View>(R.id.btn_verify))

        // The host finishing is the sign that the bind answer arrived; the checks below read its
        // result.
        waitFor { bindHost.isFinishing }
        assertEquals("pia@example.com", account.email)
        // The platform keeps the MD5 hex of the password, so the expected value is computed with
        // the same EncryptUtils call.
        assertEquals(EncryptUtils.encryptMD5ToString("secret12"), account.passwordMd5)
        assertEquals("pia@example.com", AccountManager.email)
    }

    /**
     * The forgotten-password page resets fay's password with an emailed code. In English it has no
     * picture code, so only its four fields and the confirm button are checked.
     */
    @Test
    fun job12_resetAForgottenPasswordWithAnEmailedCode() {
        applyLanguage(Locale.ENGLISH)
        val account = f.account(f.register("fay@example.com").userId)
        val (_, login) = f.loginScreen()
        tap(login.requireViewById<View>(R.id.tv_forget_psw))
        val forget = started<ForgetPswActivity>()
        val screen = forget.window.decorView
        assertWords(screen, R.id.btn_psw to R.string.confirm)
        assertEquals(strings(screen, R.string.account_edit_hint, R.string.input_vertification_code, R.string.input_new_psw,
            R.string.input_confirm_psw), hints(screen, R.id.view_phone, R.id.view_captcha, R.id.view_new_password, R.id.view_confirm_password))
        // No picture code is fetched in English, so its row is hidden; no field shows an empty label line.
        assertTrue(views(screen).none { it.isShown && it.id in listOf(R.id.view_code, R.id.tvIc, R.id.tv_ic) })

        forget.requireViewById<AccountNewView>(R.id.view_phone).edtText = "fay@example.com"
        tap(forget.requireViewById<View>(R.id.tvCaptcha))
        // CodeNewView takes its text through setEdtText, not through an edtText property like the
        // account and password views.
        forget.requireViewById<CodeNewView>(R.id.view_captcha).setEdtText(f.awaitCode("fay@example.com"))
        forget.requireViewById<PasswordNewView>(R.id.view_new_password).edtText = "newpass1"
        forget.requireViewById<PasswordNewView>(R.id.view_confirm_password).edtText = "newpass1"
        tap(forget.requireViewById<View>(R.id.btn_psw))

        // The page finishes only after a successful reset; the account's stored MD5 must then be
        // that of the new password.
        waitFor { forget.isFinishing }
        assertEquals(EncryptUtils.encryptMD5ToString("newpass1"), account.passwordMd5)
    }

    /**
     * f.report puts a tracker with this IMEI on the platform. Logging in with the IMEI as account
     * and its last six digits, 000013, as password brings up BindPhoneDialog. The dialog needs a
     * picture code and then an SMS code, and afterwards the tracker's account holds the phone and
     * is the one logged in.
     */
    @Test
    fun job13_aTrackerLoginBindsAPhoneInTheDialogThenOpensMain() {
        applyLanguage(Locale.ENGLISH)
        f.report("860000000000013")
        val (login, page) = f.loginScreen()
        page.requireViewById<AccountNewView>(R.id.edt_account).edtText = "860000000000013"
        page.requireViewById<PasswordNewView>(R.id.edt_psw).edtText = "000013"
        tap(page.requireViewById<View>(R.id.btn_login))

        // awaitDialog waits until the dialog is attached to the login activity; requireView gives
        // its content.
        val bind = awaitDialog<BindPhoneDialog>(login).requireView()
        bind.requireViewById<EditText>(R.id.tv_link_phone).setText("13800000013")
        bind.requireViewById<EditText>(R.id.edt_code).setText(f.captchaAnswer(bind))
        // The picture code is filled in first, and the SMS code is asked for only after it.
        tap(bind.requireViewById<View>(R.id.tv_captcha))
        bind.requireViewById<EditText>(R.id.edt_captcha).setText(f.awaitCode("13800000013"))
        tap(bind.requireViewById<View>(R.id.btn_bind))

        f.awaitStart(MainActivity::class.java)
        // single throws when no account, or more than one, has this IMEI.
        val device = f.platform.accounts.values.single { it.imei == "860000000000013" }
        assertEquals("13800000013", device.phone)
        assertEquals(device.userId, loggedInUser)
    }

    /**
     * BindPhoneActivity is started with a value under parameter_key0 for an account that is
     * already logged in. Binding a phone there sets the phone on the same account, stores a
     * different token and opens MainActivity.
     */
    @Test
    fun job13_theBindPhoneScreenBindsThePhoneThenStoresTheNewTokenAndOpensMain() {
        val account = f.account(f.logIn("wei@example.com"))
        // The token from before the bind is kept, so the test can check that a new one replaced
        // it.
        val before = AccountManager.accountToken
        val bind = show(BindPhoneActivity::class.java, Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity::class.java)
            .putExtra("parameter_key0", "wechat-union-13"))
        bind.requireViewById<EditText>(R.id.edt_phone).setText("13800000113")
        // The picture code sits in the activity's window, so its decor view is searched for the
        // image.
        bind.requireViewById<EditText>(R.id.edt_content).setText(f.captchaAnswer(bind.window.decorView))
        tap(bind.requireViewById<View>(R.id.tv_captcha))
        bind.requireViewById<EditText>(R.id.edt_captcha).setText(f.awaitCode("13800000113"))
        tap(bind.requireViewById<View>(R.id.btn_confirm))

        f.awaitStart(MainActivity::class.java)
        assertEquals("13800000113", account.phone)
        assertNotEquals(before, AccountManager.accountToken)
        assertEquals(account.userId, loggedInUser)
    }

    /**
     * ClientActivity chooses the server address: a preset radio fills the field, the custom radio
     * takes a typed address, and the bar's Save stores it. In the last step the app is pointed at
     * the fixture's server, and a NetworkApi login must reach sam's account there.
     */
    @Test
    fun job14_switchingTheServerPointsTheAppAtTheNewAddress() {
        // sam is registered first, so the final login has an account to find on the newly chosen
        // server.
        f.register("sam@example.com")
        // Started as the login fragments' hidden entry starts it.
        var client = show(ClientActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ClientActivity::class.java))
        // The address the debug preset writes into the field.
        val debug = "http://test-internal.api-host.example/api/client/"
        // The stand-in's address is no preset: the custom radio is the one checked; a preset puts in its own address.
        assertEquals(R.id.radio_custom, client.requireViewById<RadioGroup>(R.id.view_group).checkedRadioButtonId)
        tap(client.requireViewById<View>(R.id.radio_debug))
        assertFalse(client.requireViewById<RadioButton>(R.id.radio_custom).isChecked)
        assertEquals(debug, client.requireViewById<EditText>(R.id.edt_client).text.toString())
        // The bar's Save shows its word, and a tap on it saves the address.
        val save = client.requireViewById<android.widget.TextView>(R.id.tv_subTitle)
        assertTrue(save.isShown && save.text.toString() == client.getString(R.string.save))
        tap(save)
        // serviceUrl reads back the saved address as soon as Save has been tapped.
        assertEquals(debug, ConstantUrl.serviceUrl)

        // Opened again on the preset, the custom radio starts empty for a new address.
        client = show(ClientActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ClientActivity::class.java))
        assertEquals(R.id.radio_debug, client.requireViewById<RadioGroup>(R.id.view_group).checkedRadioButtonId)
        tap(client.requireViewById<View>(R.id.radio_custom))
        assertEquals("", client.requireViewById<EditText>(R.id.edt_client).text.toString())
        // The fixture server's base URL is typed as the custom address, so the later NetworkApi
        // call goes to it.
        client.requireViewById<EditText>(R.id.edt_client).setText(f.server.baseUrl())
        tap(client.requireViewById<View>(R.id.tv_subTitle))

        // Saving a valid custom address closes the screen.
        assertTrue(client.isFinishing)
        // key_client holds the saved address, and it must equal the typed URL exactly.
        assertEquals(f.server.baseUrl(), PreferenceStore.getString("key_client"))
        // runBlocking waits for the suspending login; the password is sent as its MD5 hex, the
        // form the platform stores.
        val user = runBlocking { NetworkApi.login(mapOf("name" to "sam@example.com", "password" to EncryptUtils.encryptMD5ToString("secret1"))) }
        // getOrThrow fails the test with the call's own error if the login found no account.
        assertEquals(f.platform.byLogin("sam@example.com").userId, user.getOrThrow().userId)
    }

    /**
     * With the camera permission granted, the scan icon in the account field starts ScanActivity
     * from the login activity, and the scanner's back arrow closes it.
     */
    @Test
    fun job06_theAccountFieldsScanOpensTheScannerWhichItsBackCloses() {
        applyLanguage(Locale.ENGLISH)
        // The camera permission is granted before the tap, so the test does not depend on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (login, page) = f.loginScreen()

        tap(page.requireViewById<AccountNewView>(R.id.edt_account).requireViewById<View>(R.id.iv_scan))
        val scan = started<ScanActivity>(login)

        assertTrue(scan.scanView.isShown)
        tap(scan.requireViewById<View>(R.id.iv_back))
        assertTrue(scan.isFinishing)
    }
}
