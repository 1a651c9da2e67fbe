/*
 * Walks the service pages of the Mine area against the fixture's platform. It covers sending
 * feedback with its module and the push that reopens its thread, the rating popups, the invitation
 * bridge from a web page, About and the update popup, the dealer page and the community QR page.
 * Most tests open a page, tap through dialogs awaited by type, and then check either what the
 * platform recorded, such as its feedback list, or the intent that started next. An ACTION_VIEW
 * intent is what the store links produce. Popups from the home screen are queued on the platform
 * with deviceSide before MainActivity starts, and the test then waits for the dialog.
 */
package com.valrevan.gps.mine

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.assertWords
import com.valrevan.gps.allFragments
import com.valrevan.gps.await
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.controller
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.settle
import com.valrevan.gps.tap
import kotlinx.coroutines.runBlocking
import com.valrevan.gps.bean.ExtrasBean
import com.valrevan.gps.databinding.ActivityProviderBinding
import com.valrevan.gps.databinding.FragmentFeedbackChildBinding
import com.valrevan.gps.fragment
import com.valrevan.gps.module.home.UpdateVersionDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.mine.AboutActivity
import com.valrevan.gps.module.mine.BadScoreDialog
import com.valrevan.gps.module.mine.ExperienceDialog
import com.valrevan.gps.module.mine.FeedbackDetailFragment
import com.valrevan.gps.module.mine.FeedbackFragment
import com.valrevan.gps.module.mine.FeedbackSuccessDialog
import com.valrevan.gps.module.mine.JoinCommunityFragment
import com.valrevan.gps.module.mine.ModuleSelectDialog
import com.valrevan.gps.module.mine.OfficialCommunityFragment
import com.valrevan.gps.module.mine.ProviderActivity
import com.valrevan.gps.module.mine.RecommendDialog
import com.valrevan.gps.module.mine.ScoreDialog
import com.valrevan.gps.module.web.AndroidInterface
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.nextStart
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.tapInDialog
import com.valrevan.gps.tapRow
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.WebSocketManager
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Feedback and replies (92), rating (93), inviting friends (94), About and updates (95), the dealer (96), the community (97). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ServiceJobsTest {
    private val fixture = MineFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `92 feedback is sent with its module, and its thread opens from the push`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val page = fixture.open(FeedbackFragment::class.java)
        val form = FragmentFeedbackChildBinding.bind(await<FeedbackFragment>(page).requireView())
        assertWords(form.root, R.id.tv_desc_title to R.string.question_desc)
        // The counter shows the typed length against a limit of 200, starting from zero.
        assertEquals("0/200", form.tvWordCount.text.toString())
        assertFalse(form.btnSubmit.isEnabled) // an empty form can't be sent
        assertEquals(listOf(R.string.input, R.string.select_module).map { page.getString(it) }, listOf(form.etFeedbackContent.hint, form.tvSelectedModule.hint).map { it.toString() })
        tap(form.tvSelectedModule)
        val modules = await<ModuleSelectDialog>(page)
        waitFor { text(modules.requireView(), "Track replay") != null }
        tapRow(modules.requireView(), "Track replay")
        form.etFeedbackContent.setText("Stops-at-noon")
        // "Stops-at-noon" has 13 characters, hence 13/200.
        assertEquals("13/200", form.tvWordCount.text.toString())
        tap(form.btnSubmit)
        waitFor { page.isFinishing }
        val sent = fixture.server.platform.feedback.single()
        assertEquals("Stops-at-noon", sent.get("content").asString)
        // The "Track replay" module picked above is sent as functionScene "2".
        assertEquals("2", sent.get("functionScene").asString)
        // The success dialog appears on the screen started once the form finished.
        await<FeedbackSuccessDialog>(started(page))

        // A push of type "37" carrying the feedback's id must open that feedback's thread in a new
        // container.
        AppHelper.handlePushClick(RuntimeEnvironment.getApplication(), ExtrasBean(type = "37", feedbackId = sent.get("feedbackId").asString), true)
        val thread = started<ContainerActivity>()
        val detail = await<FeedbackDetailFragment>(thread)
        waitFor { text(detail.requireView(), "Stops-at-noon") != null }
    }

    @Test
    fun `93 the rating popup leads to the store, or to feedback on what is wrong`() {
        fixture.logIn("ann@example.com")
        val host = show(FragmentActivity::class.java)
        // Called directly, and the dialog shows on the plain host opened above.
        WebSocketManager.showExperienceDialog()
        val ask = await<ExperienceDialog>(host).requireView()
        assertWords(ask, R.id.tvText1 to R.string.dialog_experience_title, R.id.btnButton1 to R.string.dialog_experience_later,
            R.id.btnButton2 to R.string.dialog_experience_like)
        tap(ask.findViewById<View>(R.id.btnButton2))
        tap(await<ScoreDialog>(host).requireView().findViewById<View>(R.id.btnButton2))
        // Liking the app and then taking the score dialog's second button starts a view intent for
        // the store.
        assertEquals(Intent.ACTION_VIEW, nextStart(host)!!.action)

        WebSocketManager.showExperienceDialog()
        // The second showing is looked up again, and the test waits until it is attached and has a
        // view before tapping.
        waitFor { fragment<ExperienceDialog>(host)?.isAdded == true && fragment<ExperienceDialog>(host)?.view != null }
        tap(fragment<ExperienceDialog>(host)!!.requireView().findViewById<View>(R.id.btnButton1))
        val bad = await<BadScoreDialog>(host)
        assertWords(bad.requireView(), R.id.tv_text_1 to R.string.please_tell_us_whats_wrong, R.id.btn_button_1 to R.string.submit,
            R.id.btn_button_2 to R.string.feedback)
        waitFor { text(bad.requireView(), "Slow") != null }
        // Submit stays disabled until a complaint is chosen.
        assertFalse(bad.requireView().findViewById<View>(R.id.btn_button_1).isEnabled)
        tapRow(bad.requireView(), "Slow")
        assertTrue(bad.requireView().findViewById<View>(R.id.btn_button_1).isEnabled)
        tap(bad.requireView().findViewById<View>(R.id.btn_button_1))
        waitFor { fixture.server.platform.feedback.isNotEmpty() }
        // With no text typed, the content is the complaint alone.
        assertEquals("Slow", fixture.server.platform.feedback.single().get("content").asString)

        // As the home's popup (type 26): shown once however often the home refreshes, and not again once answered.
        fixture.deviceSide("POST", "popup", """{"type":26}""")
        MainActivity.start("home")
        val main = started<MainActivity>()
        val rating = awaitDialog<ExperienceDialog>(main)
        // Pausing and resuming the home makes it refresh, yet the count must stay at one rating
        // dialog.
        controller(main).pause().resume()
        settle(2)
        assertEquals(1, allFragments(main.supportFragmentManager.fragments).count { it is ExperienceDialog })
        tap(rating.requireView().findViewById<View>(R.id.btnButton2))
        fixture.logIn("ann@example.com")
        // The popup API, called directly, must return nothing once the rating has been answered.
        waitFor { runBlocking { NetworkApi.getActivityPopup() }.getOrThrow().isEmpty() }
    }

    @Test
    fun `94 the invitation from the web page asks the platform for a share link`() {
        fixture.logIn("ann@example.com")
        show(FragmentActivity::class.java)
        WebActivity.startActivity("https://h5.example/invite")
        val page = started<WebActivity>()
        // The object the page registered as "nativeBridge" is taken from the shadow WebView and
        // called as the page's script would call it.
        val bridge = shadowOf(views(page.window.decorView).filterIsInstance<WebView>().first()).getJavascriptInterface("nativeBridge") as AndroidInterface
        // A message of type "15" must open the recommend dialog.
        bridge.postMessage("""{"type":"15"}""")
        val dialog = await<RecommendDialog>(page)
        assertWords(dialog.requireView(), R.id.tv_title to R.string.dialog_recommend_title, R.id.tv_msg to R.string.dialog_recommend_msg,
            R.id.btn_share to R.string.dialog_recommend_share)
        tap(dialog.requireView().findViewById<View>(R.id.btn_share))
        // Sharing first asks the user to agree.
        tapInDialog(page.getString(R.string.agree))
        // The link came back and went to WeChat, which this phone lacks.
        waitFor { !dialog.isAdded }
        // The link reached the share step, which answers with the tip_install_wx message since the
        // app it needs is missing.
        assertEquals(page.getString(R.string.tip_install_wx), toast())
    }

    @Test
    fun `95 About shows the version and opens the store, as the update popup does`() {
        fixture.logIn("ann@example.com")
        val about = show(AboutActivity::class.java)
        // The version line is the app's name followed directly by "v".
        assertNotNull(views(about.window.decorView).filterIsInstance<android.widget.TextView>().firstOrNull { it.text.startsWith(about.getString(R.string.app_name) + "v") })
        tap(about.findViewById<View>(R.id.tv_update))
        assertEquals(Intent.ACTION_VIEW, nextStart(about)!!.action)

        // The platform's update popup, among the home's popups.
        fixture.deviceSide("POST", "popup", """{"type":3,"updateAppVersionVO":{"newVersion":"2.0.0","title":"New version",
            "content":"Faster maps","buttonText":"Update now","needUpdateFlag":2}}""")
        // Popup type 3 carries the update's details; its button text is what the test taps below.
        MainActivity.start("home")
        val main = started<MainActivity>()
        val update = await<UpdateVersionDialog>(main)
        waitFor { text(update.requireView(), "Faster maps") != null }
        tap(text(update.requireView(), "Update now")!!)
        assertEquals(Intent.ACTION_VIEW, nextStart(main)!!.action)
    }

    @Test
    fun `96 the dealer's contact is shown`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        // The dealer is set on the platform record before the page opens, so the page has to load
        // it.
        account.dealer = JsonObject().apply {
            addProperty("name", "North Trackers"); addProperty("linkMan", "Bo"); addProperty("linkPhone", "555-0101")
            addProperty("address", "1 Main St"); addProperty("email", "bo@north.example")
        }
        val page = show(ProviderActivity::class.java)
        // The content view's first child is the activity's own layout, which the binding wraps.
        val info = ActivityProviderBinding.bind(page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        waitFor { info.tvProviderName.text == "North Trackers" }
        assertEquals("555-0101", info.tvPhone.text.toString())
        assertEquals("1 Main St", info.tvAddress.text.toString())
    }

    @Test
    fun `97 the community page leads to the group's QR page`() {
        fixture.logIn("ann@example.com")
        val page = fixture.open(OfficialCommunityFragment::class.java)
        tapRow(await<OfficialCommunityFragment>(page).requireView(), page.getString(R.string.official_wechat))
        val join = started<ContainerActivity>(page)
        val qr = await<JoinCommunityFragment>(join).requireView()
        assertWords(qr, R.id.tv_title to R.string.join_exclusive_group, R.id.tv_footer to R.string.fragment_join_community_footer,
            R.id.btn_save_and_go to R.string.fragment_join_community_save_and_go)
        // Saving keeps the QR code and then asks for an app the phone lacks, so a toast is
        // expected.
        tap(qr.findViewById<View>(R.id.btn_save_and_go))
        // The group's QR code is kept in the gallery, and WeChat, which this phone lacks, is asked for.
        val lacking = join.getString(R.string.wechat_not_installed)
        // The toast may show up in either helper, so both are checked.
        waitFor { toast() == lacking || ShadowToast.getTextOfLatestToast() == lacking }
    }
}
