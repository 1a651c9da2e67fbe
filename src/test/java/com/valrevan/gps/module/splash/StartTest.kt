/*
 * Robolectric tests that walk the app's start flow. They cover the splash's privacy agreement
 * dialog and its links, the agreement being stored and the guide opening, and the dialog still
 * appearing when the splash returns from the background. They also check that the guide's last
 * page routes by whether an account token is stored, and that the permissions page works. Delayed
 * work only runs when a test idles the main looper. `nextStartedActivity` hands back recorded
 * starts one at a time, oldest first, so each read consumes one intent.
 */
package com.valrevan.gps.module.splash

import android.content.Intent
import com.valrevan.gps.tap
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.module.login.GuideActivity
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The start: splash, privacy agreement, guide, then login or main. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StartTest {

    @Test
    fun aFreshInstallAsksForTheAgreementAndAgreeingOpensTheGuide() {
        // `setup()` drives the activity through create, start and resume. The dialog only shows
        // once the paused main looper is idled for a second, which runs the callbacks posted
        // within that time.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // A missing fragment makes this cast throw, so the test fails there if the dialog was
        // never added under that tag.
        val dialog = splash.supportFragmentManager.findFragmentByTag("DialogPrivacyAuthor") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        // The agreement's links (the service agreement and the privacy policy, each twice) open in the app's web page.
        val content = dialog.requireView().requireViewById<TextView>(R.id.tv_privacy_content)
        // Collects every ClickableSpan over the whole text. Four are expected, and the one at
        // index 1 must start the web page with the privacy URL.
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        assertEquals(4, links.size)
        links[1].onClick(content)
        // Reading `nextStartedActivity` consumes the web page's intent, so the read at the end of
        // the test sees only the start that follows agreeing.
        val web = shadowOf(splash).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals(ConstantUrl.privacyUrl, web.getStringExtra("url"))
        assertEquals("Refuse", dialog.requireView().requireViewById<TextView>(R.id.tv_privacy_refuse).text.toString())

        // The click's work is posted, so the looper is idled before checking the stored flag and
        // the next start.
        tap(dialog.requireView().requireViewById<View>(R.id.tv_privacy_confirm))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(PreferenceStore.getBoolean("user_agree"))
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aSplashSentToTheBackgroundWithinASecondAsksForTheAgreementOnItsReturn() {
        // The splash is paused and stopped at once, so the one-second wait passes while it is in
        // the background.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Bringing it back and waiting another second must still end with the dialog shown.
        splash.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val dialog = splash.get().supportFragmentManager.findFragmentByTag("DialogPrivacyAuthor") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun theGuidesLastPageOpensLoginWithoutAToken() {
        // No token is stored here, so the guide routes to login.
        assertEquals(LoginActivity::class.java.name, lastGuidePage().component?.className)
    }

    @Test
    fun theGuidesLastPageOpensMainWithAToken() {
        // A stored `account_token` is enough to make the guide route to the main screen instead.
        PreferenceStore.putString("account_token", "a-token")

        assertEquals(MainActivity::class.java.name, lastGuidePage().component?.className)
    }

    @Test
    fun thePermissionsPageNamesEachPermissionAndItsBackButtonCloses() {
        // A bare FragmentActivity stands as the caller. `start` launches the page for a result, so
        // its intent is read from `nextStartedActivityForResult` and used to build the page
        // itself.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PermissionManageActivity.start(host)
        val page = Robolectric.buildActivity(PermissionManageActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        assertEquals("Camera", page.requireViewById<TextView>(R.id.tv_name7).text.toString())
        tap(page.requireViewById<View>(R.id.tv_back))
        // Tapping back leaves the page finishing.
        assertTrue(page.isFinishing)
    }

    /** Swipes to the guide's last page, taps its button and returns the screen it starts. */
    private fun lastGuidePage(): Intent {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.requireViewById<ViewPager>(R.id.view_pager)
        // Jumps straight to the last index without smooth scrolling; with 3 pages that is item 2.
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        // Idling lets the pager lay out the page it moved to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The pager keeps neighbouring pages as children too, and each may hold a `bt_go`.
        // `single` picks the one visible button and throws if there are none or several.
        val button = (0 until pager.childCount)
            .mapNotNull { pager.getChildAt(it).findViewById<View>(R.id.bt_go) }
            .single { it.visibility == View.VISIBLE }
        tap(button)
        // The guide finishes itself once it has started the next screen, whose intent is returned.
        assertTrue(guide.isFinishing)
        return shadowOf(guide).nextStartedActivity
    }
}
