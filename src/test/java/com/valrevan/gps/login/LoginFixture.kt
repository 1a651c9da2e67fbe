package com.valrevan.gps.login

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.AppFixture
import com.valrevan.gps.R
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.nextStart
import com.valrevan.gps.show
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.toast
import com.valrevan.gps.toasted
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * What the account tests share beyond AppFixture: the login screen with its agreement ticked, the codes the
 * platform sent and the picture codes it drew, and waiting for starts and toasts; each test leaves the app's
 * language as a fresh install has it.
 */
class LoginFixture : AppFixture() {
    /** An account registered and logged in on this phone by an SMS code, as the code screen leaves it. */
    fun logInByPhone(phone: String): Platform.Account = runBlocking {
        NetworkApi.sendSmsMsg(mapOf("phone" to phone, "function" to 1)).getOrThrow()
        val code = lastCode(phone)
        AccountManager.saveLoginUser(NetworkApi.registerAndLogin(mapOf("phone" to phone, "verificationCode" to code)).getOrThrow(), "phone_user_list")
        platform.byLogin(phone)
    }

    /** The login screen with its agreement ticked; returns it and the page it shows. */
    fun loginScreen(): Pair<LoginActivity, View> {
        val login = show(LoginActivity::class.java, Intent())
        login.requireViewById<CheckBox>(R.id.cb_agree).isChecked = true
        return login to page(login, R.id.fragment_container)
    }

    /** The view of the fragment that the activity shows in this container. */
    fun page(activity: FragmentActivity, container: Int): View =
        activity.supportFragmentManager.findFragmentById(container)!!.requireView()

    /** The page of the fragment that a ContainerActivity shows. */
    fun page(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.single { it.view != null }.requireView()

    /** Waits until the screen of this class is asked for; returns its intent. */
    fun awaitStart(type: Class<*>): Intent {
        var intent: Intent? = null
        waitFor { nextStart()?.takeIf { it.component?.className == type.name }?.also { intent = it } != null }
        return intent!!
    }

    /** The last code the platform sent to a phone number or mailbox, once it was sent. */
    fun awaitCode(to: String): String {
        waitFor { platform.outbox.any { it.to == to } }
        return lastCode(to)
    }

    /** The answer to the picture code that the screen shows, once it shows one. */
    fun captchaAnswer(screen: View, image: Int = R.id.iv_code): String {
        waitFor { screen.findViewById<ImageView>(image).drawable != null }
        return platform.captchas.values.last()
    }

    /** Waits for a toast that shows this text (answers may come in any order, so every toast shown counts). */
    fun awaitToast(text: String) = waitFor { toasted(text) || toast() == text }

    /** Waits for a toast with this string resource's text. */
    fun awaitToast(res: Int) = awaitToast(RuntimeEnvironment.getApplication().getString(res))

    override fun stop() {
        super.stop()
        // The library keeps the chosen language across tests: the next one starts as a fresh install does.
        LanguageUtils.applySystemLanguage()
    }
}
