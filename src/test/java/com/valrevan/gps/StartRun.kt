package com.valrevan.gps

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.valrevan.gps.module.splash.SplashActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.standin.TrackerServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The README's start command: starts MyApplication, then the launcher SplashActivity, against the
 * platform's stand-in server, and follows the screens as a new user would (agrees to the privacy
 * policy, swipes through the guide, taps its last button), printing each screen that shows: its
 * class and its visible texts. Run with `mvn -B -q test -Dtest=StartRun` (see the README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StartRun {

    @Test
    fun run() {
        val server = TrackerServer.start(0)
        try {
            NetworkApi.setBaseUrl(server.baseUrl())
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            show(activity)
            idle(3000)
            while (true) {
                // The language the app applies at its start can recreate the first screen: follow the one that shows.
                activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: activity
                val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<DialogFragment>()?.firstOrNull { it.dialog?.isShowing == true }
                if (dialog != null) {
                    show(dialog.javaClass.name, dialog.dialog!!.window!!.decorView)
                    // A new user agrees.
                    click(dialog.dialog!!.window!!.decorView, R.id.tv_privacy_confirm, R.id.btn_agree) ?: return
                    idle(1000)
                }
                val pager = activity.findViewById<ViewPager?>(R.id.view_pager)
                if (pager?.adapter != null) {
                    // Swipes through the guide, one page a screen, and taps the last page's button where it lies
                    // (each page is moved to at once: the host draws no frames, which a smooth scroll runs on).
                    for (page in 1 until pager.adapter!!.count) {
                        pager.setCurrentItem(page, false)
                        idle(1000)
                        show(activity.javaClass.name + " page " + (page + 1), pager)
                    }
                    click(pager, R.id.bt_go) ?: return
                    idle(1000)
                }
                val next: Intent = shadowOf(activity).nextStartedActivity ?: return
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                idle(1000)
                show(activity)
            }
        } finally {
            server.stop()
        }
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun show(activity: Activity) = show(activity.javaClass.name, activity.window.decorView)

    private fun show(name: String, root: View) {
        println("== $name")
        texts(root).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** Taps the first shown view with one of the ids; null when none shows. */
    private fun click(root: View, vararg ids: Int): Unit? {
        val target = ids.asSequence().flatMap { id -> all(root).filter { it.id == id && it.isShown } }.firstOrNull()
        return target?.let { tap(it) }
    }

    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }
}
