package com.valrevan.gps.pay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.PayDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.OrderActivity
import com.valrevan.gps.module.pay.PackagePurchaseFragment
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.standin.TrackerServer
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.util.DeviceActionUtils
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** What the payment tests share: the platform's stand-in, an account logged in on it, a bound tracker, and waiting for screens. */
class PayFixture {
    val server: TrackerServer = TrackerServer.start(0)
    private val shown = ArrayList<ActivityController<*>>()

    init {
        Utils.init(RuntimeEnvironment.getApplication())
        NetworkApi.setBaseUrl(server.baseUrl())
    }

    /** Registers and logs in an account, as the login screen leaves it; returns its user id. */
    fun logIn(email: String): String = runBlocking {
        // The app's start applies its language (LanguageUtils.applyLanguage), checks it on the main looper and then
        // recreates the open screens: let it finish before a screen opens, as it does on a device.
        waitFor { !languagePending() }
        val password = EncryptUtils.encryptMD5ToString("secret1")
        NetworkApi.register(mapOf("email" to email, "newPassword" to password)).getOrThrow()
        val user = NetworkApi.login(mapOf("name" to email, "password" to password)).getOrThrow()
        AccountManager.saveLoginUser(user, "user_list")
        user.userId
    }

    /** A tracker that reported to the platform, bound by the account and selected as the home map does. */
    fun bindTracker(imei: String = "860000000000001"): Device = runBlocking {
        deviceSide("POST", "report", """{"imei":"$imei","machineType":96,"sceneType":2,"machineName":"Car $imei","lat":22.5,"lon":114.0}""")
        val bound = NetworkApi.bindDevice(imei, null).getOrThrow()
        NetworkApi.getOne(bound.deviceId, bound.sceneType).getOrThrow().also {
            AppStore.accountCarId = it.deviceId
            AppStore.currentDevice = it
        }
    }

    /** A call on the stand-in's device-side entry (a tracker's report, a campaign the platform starts). */
    fun deviceSide(method: String, path: String, json: String): String {
        val connection = URL("http://127.0.0.1:${server.port()}/device/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }

    /** An activity created and shown; it ends when the test stops. */
    fun <T : Activity> show(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent).also { shown.add(it) }.setup().get()

    /** The package page for the device, opened from its detail page's value-added function (funcType -5). */
    fun openPackages(device: Device): PackagePurchaseFragment {
        val group = runBlocking { NetworkApi.getAll().getOrThrow().first { g -> g.deviceAndStatusVOS.any { it.deviceId == device.deviceId } } }
        DeviceActionUtils.handleDeviceFunction(-7, device, group)
        started<DetailActivity>()
        DeviceActionUtils.handleDeviceFunction(-5, device, group)
        val shop = started<ExtraServiceActivity>()
        waitFor { shop.supportFragmentManager.fragments.any { it is PackagePurchaseFragment && it.view != null } }
        return shop.supportFragmentManager.fragments.filterIsInstance<PackagePurchaseFragment>().first()
    }

    /** An order the account placed for the device's platform service, paid with payType. */
    fun order(payType: Int): String = runBlocking {
        val device = bindTracker()
        val pack = server.platform.packages.first { it.type == "3" }
        NetworkApi.generatePayOrders(mapOf("packId" to pack.packId, "amount" to pack.price, "payType" to payType,
            "deviceId" to device.deviceId, "imei" to device.imei, "sceneType" to 2)).getOrThrow().busTradeNo
    }

    /** The order list's first order, paid from its price button through the pay dialog. */
    fun payFromOrderList(): OrderActivity {
        val orders = show(OrderActivity::class.java)
        var name: TextView? = null
        waitFor { name = text(orders.window.decorView, "Platform service, 1 year"); name != null }
        // The order's own row: a tab still loading shows its empty view, which holds a view of the same id.
        generateSequence<View>(name) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.llPrice).performClick()
        waitFor { ShadowDialog.getShownDialogs().any { it is PayDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is PayDialog }
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        return orders
    }

    /** The user leaves a shown activity and comes back to it. */
    fun reenter(activity: Activity) {
        shown.first { it.get() === activity }.pause().resume()
    }

    /** The activity that the last start asked for (from the app when no activity is given), created and shown. */
    fun <T : Activity> started(from: Activity? = null): T {
        val intent = (if (from != null) shadowOf(from).nextStartedActivity
        else shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) ?: error("nothing was started")
        @Suppress("UNCHECKED_CAST")
        return show(Class.forName(intent.component!!.className) as Class<T>, intent)
    }

    fun stop() {
        shown.forEach { runCatching { it.pause().stop().destroy() } }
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

        /** Whether LanguageUtils still has a check of the applied language queued on the main looper (its last one
         *  recreates the open screens, or relaunches the app when the language didn't take). */
        fun languagePending(): Boolean {
            val queue = Looper.getMainLooper().queue
            val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
            synchronized(queue) {
                var message = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue) as Message?
                while (message != null) {
                    if (message.callback?.javaClass?.name?.startsWith(LanguageUtils::class.java.name) == true) return true
                    message = next.get(message) as Message?
                }
            }
            return false
        }

        /** Runs the main looper for a while, for what must not happen (the network answers in that time). */
        fun settle(seconds: Long = 2) = runCatching { waitFor(seconds) { false } }

        /** The name of the activity the app was last asked to start, without creating it. */
        fun startedName(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

        /** Whether a toast showed this text (the app's toasts show it in a custom view). */
        fun toasted(text: String): Boolean = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            .any { t -> t.view?.let { views(it) }.orEmpty().any { it is TextView && it.text.toString() == text } }

        fun views(root: View): List<View> =
            listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        /** The shown text view with this text under root, after laying root out again. */
        fun text(root: View, text: String): TextView? {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            return views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().contains(text) }
        }
    }
}
