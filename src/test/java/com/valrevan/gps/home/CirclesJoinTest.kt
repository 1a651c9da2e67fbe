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
/** Job 21, parked: see the README */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CirclesJoinTest {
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
    fun `21 joining by an invite code opens the home on the joined circle`() {
        LanguageUtils.applyLanguage(Locale.ENGLISH, false) // outside Chinese the join is by code, not by scanning
        HomeFixture.drainStarts()
        fixture.logIn("ann@example.com")
        val family = createCircle("Family", "1")
        val code = runBlocking { NetworkApi.generateCode(mapOf("circleId" to family)).getOrThrow().code }
        val bob = fixture.logIn("bob@example.com")
        val (main, home) = fixture.openHome()
        main.findViewById<View>(R.id.tvGroup).performClick()
        awaitDialog<GroupManageDialog>(main).requireView().findViewById<View>(R.id.btn_join).performClick()
        awaitDialog<GroupInviteDialog>(main).requireView().findViewById<View>(R.id.btn_invite).performClick()
        val entry = started<ContainerActivity>(main)
        entry.findViewById<EditText>(R.id.edt_code).setText(code)
        entry.findViewById<View>(R.id.btn_invite).performClick()
        val join = started<ContainerActivity>(entry)
        waitFor { text(join.window.decorView, "ann@example.com") != null }
        join.findViewById<View>(R.id.btn_join).performClick()
        waitFor { fixture.platform.circles[family]!!.members.containsKey(bob) }
        HomeFixture.deliverStart(main)
        waitFor { home.currentGroup?.circleId == family }
    }
}
