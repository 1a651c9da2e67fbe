package com.valrevan.gps.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Locale

/**
 * What the account tests share: the platform's stand-in, the app's language (which picks the login
 * page), the login screen with its agreement ticked, the codes the platform sent, and waiting for
 * screens and toasts.
 */
class LoginFixture {
    val server: TrackerServer = TrackerServer.start(0)
    val platform: Platform get() = server.platform
    private val shown = ArrayList<ActivityController<*>>()

    init {
        // Robolectric runs no library start-up provider: the utility library is bound to this test's app here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** English shows the e-mail and password page; Simplified Chinese the phone and code page. */
    fun language(locale: Locale) = LanguageUtils.applyLanguage(locale)

    /** An account on the platform with this e-mail or phone and password "secret1" (no login on this phone). */
    fun account(email: String): Platform.Account = runBlocking {
        NetworkApi.register(mapOf("email" to email, "newPassword" to EncryptUtils.encryptMD5ToString("secret1"))).getOrThrow()
        platform.byLogin(email)
    }

    /** An account logged in on this phone, as the login screen leaves it. */
    fun logIn(email: String): Platform.Account = runBlocking {
        account(email)
        val user = NetworkApi.login(mapOf("name" to email, "password" to EncryptUtils.encryptMD5ToString("secret1"))).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        platform.byLogin(email)
    }

    /** An account registered and logged in on this phone by an SMS code, as the code screen leaves it. */
    fun logInByPhone(phone: String): Platform.Account = runBlocking {
        NetworkApi.sendSmsMsg(mapOf("phone" to phone, "function" to 1)).getOrThrow()
        val code = platform.outbox.last { it.to == phone }.text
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

    fun <T : Activity> show(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()

    /** The activity that the last start asked for, created and shown. */
    fun <T : Activity> started(): T {
        val intent = startedIntent() ?: error("nothing was started")
        @Suppress("UNCHECKED_CAST")
        return show(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    fun startedIntent(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Waits until the screen of this class is asked for; returns its intent. */
    fun awaitStart(type: Class<*>): Intent {
        var intent: Intent? = null
        waitFor { startedIntent()?.takeIf { it.component?.className == type.name }?.also { intent = it } != null }
        return intent!!
    }

    /** The last code the platform sent to a phone number or mailbox, once it was sent. */
    fun lastCode(to: String): String {
        waitFor { platform.outbox.any { it.to == to } }
        return platform.outbox.last { it.to == to }.text
    }

    /** The answer to the picture code that the screen shows, once it shows one. */
    fun captchaAnswer(screen: View, image: Int = R.id.iv_code): String {
        waitFor { screen.findViewById<ImageView>(image).drawable != null }
        return platform.captchas.values.last()
    }

    /** A tracker's report through the stand-in's device-side entry: the platform knows its IMEI from then on. */
    fun report(imei: String) {
        val connection = URL("http://127.0.0.1:${server.port()}/device/report").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"imei":"$imei","machineType":96,"sceneType":2,"lat":22.5,"lon":114.0}""".toByteArray()) }
        connection.inputStream.close()
    }

    /** The dialog fragment of this type once the activity or one of its fragments shows it. */
    inline fun <reified T : DialogFragment> awaitDialog(activity: FragmentActivity): T {
        waitFor { fragments(activity.supportFragmentManager.fragments).any { it is T } }
        return fragments(activity.supportFragmentManager.fragments).first { it is T } as T
    }

    /** Waits for a toast that shows this text (answers may come in any order, so every toast shown counts). */
    fun awaitToast(text: String) = waitFor { toastTexts().contains(text) }

    /** Waits for a toast with this string resource's text. */
    fun awaitToast(res: Int) = awaitToast(RuntimeEnvironment.getApplication().getString(res))

    private fun toastTexts(): List<String> = listOfNotNull(ShadowToast.getTextOfLatestToast()) +
            shadowOf(RuntimeEnvironment.getApplication()).shownToasts.flatMap { toast ->
                (toast.view?.let { views(it) } ?: emptyList()).filterIsInstance<TextView>().map { it.text.toString() }
            }

    fun stop() {
        shown.forEach { it.pause().stop().destroy() }
        shown.clear()
        // The library keeps the chosen language across tests: the next one starts as a fresh install does.
        LanguageUtils.applySystemLanguage()
        server.stop()
    }

    companion object {
        /** Runs the main looper until the condition holds. */
        fun waitFor(seconds: Long = 15, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** Lays root out on a phone-sized screen, so that lists make their rows. */
        fun layOut(root: View) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }

        fun fragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
    }
}
