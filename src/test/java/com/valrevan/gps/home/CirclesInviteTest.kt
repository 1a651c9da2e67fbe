package com.valrevan.gps.home

import android.view.View
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.home.HomeFixture.Companion.awaitDialog
import com.valrevan.gps.home.HomeFixture.Companion.started
import com.valrevan.gps.home.HomeFixture.Companion.text
import com.valrevan.gps.home.HomeFixture.Companion.waitFor
import com.valrevan.gps.module.home.GroupInviteDialog
import com.valrevan.gps.module.home.GroupInviteDialog2
import com.valrevan.gps.module.home.GroupManageDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.widget.HomeTopView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** Jobs 17, 19, 20 and 21: the circles of the home's top bar, their settings, inviting and joining. */
/** Job 20, parked: see the README */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CirclesInviteTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    private fun createCircle(name: String, identityTypeId: String? = null): String = runBlocking {
        NetworkApi.circleCreate(mapOf("circleName" to name, "identityTypeId" to identityTypeId)).getOrThrow().circleId!!
    }

    /** The circle list opened from the circle name in the top bar, once it lists the named circle. */
    private fun openCircles(main: MainActivity, name: String): Pair<GroupManageDialog, View> {
        main.findViewById<View>(R.id.tvGroup).performClick()
        val dialog = awaitDialog<GroupManageDialog>(main)
        var row: View? = null
        waitFor { row = text(dialog.requireView(), name)?.let { row(it) }; row != null }
        return dialog to row!!
    }

    private fun row(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    @Test
    fun `20 inviting to a circle shows the circle's invite code`() {
        // Outside Chinese the invite is by code, not WeChat, and only the platform's plain users (a tracker's
        // account) may invite; others get a login prompt.
        LanguageUtils.applyLanguage(Locale.ENGLISH, false)
        fixture.logInAsTracker("860000000000009")
        val family = createCircle("Family", "1")
        val (main, home) = fixture.openHome()
        openCircles(main, "Family").second.performClick()
        waitFor { home.currentGroup?.circleId == family }
        HomeTopView.InviteMemberAction(main.findViewById(R.id.view_top)).invoke()
        // The action shows the dialog on the library's top activity.
        val top = com.blankj.utilcode.util.a.f() as MainActivity
        val invite = awaitDialog<GroupInviteDialog2>(top)
        invite.requireView().findViewById<View>(R.id.btn_invite).performClick()
        val page = started<ContainerActivity>(top)
        var code: String? = null
        waitFor { code = fixture.platform.circles[family]!!.inviteCode; code != null && text(page.window.decorView, code!!) != null }
    }
}
