package com.valrevan.gps.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * What the Mine tests share: the platform's stand-in, an account logged in on it (as the login
 * screen leaves it), the Mine pages opened in the container as the app opens them, and waiting
 * for the screens' answers.
 */
class MineFixture {
    val server: TrackerServer = TrackerServer.start(0)

    init {
        // The utility library's own manifest provider binds it to the app at start; Robolectric runs no such
        // provider, and keeps the library's static app across tests, so it is bound to this test's app here.
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Registers (unless it has been) and logs in an account with this password; returns its account on the stand-in. */
    fun logIn(email: String, password: String = "secret1", register: Boolean = true): Platform.Account = runBlocking {
        val md5 = EncryptUtils.encryptMD5ToString(password)
        if (register) NetworkApi.register(mapOf("email" to email, "newPassword" to md5)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to email, "password" to md5)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        server.platform.accounts.getValue(user.userId)
    }

    /** A tracker that reported to the platform, bound by the logged-in account. */
    fun bindTracker(imei: String = "860000000000001") = runBlocking {
        val connection = URL("http://127.0.0.1:${server.port()}/device/report").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"imei":"$imei","machineType":96,"machineName":"Car $imei","lat":22.5,"lon":114.0}""".toByteArray()) }
        check(connection.inputStream.bufferedReader().readText().contains("\"ret\":1"))
        NetworkApi.bindDevice(imei, null).getOrThrow()
    }

    /** A page of the Mine area opened in the container from a plain screen, as the app opens it. */
    fun open(fragment: Class<out Fragment>): FragmentActivity {
        val host = show(FragmentActivity::class.java)
        ContainerActivity.start(host, fragment.name)
        return started(host)
    }

    fun stop() {
        // The library keeps the activities it saw; the next test's app start recreates them unless they end here.
        shown.forEach { runCatching { it.pause().stop().destroy() } }
        shown.clear()
        server.stop()
    }

    companion object {
        private val shown = ArrayList<ActivityController<*>>()

        /** An activity created and shown; it ends when the test stops. */
        fun <T : Activity> show(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()

        /** Runs the main looper until the condition holds (answers come from the stand-in over HTTP). */
        fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (condition()) return
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }

        /** The intent of the last start (from the given screen, or the app), not yet created. */
        fun nextStart(from: Activity? = null): Intent? =
            from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

        /** The activity that the last start asked for, created and shown. */
        fun <T : Activity> started(from: Activity? = null): T {
            val intent = nextStart(from) ?: error("nothing was started")
            @Suppress("UNCHECKED_CAST")
            return show(Class.forName(intent.component!!.className) as Class<T>, intent)
        }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The shown text view with this text under root, after laying root out again. */
        fun text(root: View, text: String): TextView? {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        }

        /** The text of the last toast: the app's toasts put it in a view of their own. */
        fun toastText(): String? =
            ShadowToast.getLatestToast()?.view?.let { views(it) }?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()

        /** Taps the button with this text on the dialog shown last. */
        fun tapInDialog(label: String) {
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            text(ShadowDialog.getLatestDialog().window!!.decorView, label)!!.performClick()
        }

        /** Taps the row showing this text in a list. */
        fun tapRow(list: View, label: String) {
            val shown = text(list, label) ?: error("no row $label")
            generateSequence(shown as View) { it.parent as? View }.first { (it.parent as? View) is androidx.recyclerview.widget.RecyclerView }.performClick()
        }

        fun allFragments(fragments: List<Fragment>): List<Fragment> =
            fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

        inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
            allFragments(activity.supportFragmentManager.fragments).firstNotNullOfOrNull { it as? T }

        inline fun <reified T : Fragment> await(activity: FragmentActivity): T {
            waitFor { fragment<T>(activity) != null }
            return fragment<T>(activity)!!
        }
    }
}
