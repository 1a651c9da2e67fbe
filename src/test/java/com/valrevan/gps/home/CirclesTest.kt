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
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CirclesTest {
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
    fun `17 picking another circle in the list shows it on the home`() {
        fixture.logIn("ann@example.com")
        val work = createCircle("Work")
        val (main, home) = fixture.openHome()
        val (_, row) = openCircles(main, "Work")
        row.performClick()
        waitFor { home.currentGroup?.circleId == work }
        assertTrue(text(main.findViewById(R.id.view_top), "Work") != null)
    }

    @Test
    fun `19 renaming a circle in its settings stores the new name`() {
        fixture.logIn("ann@example.com")
        val work = createCircle("Work")
        val (main, _) = fixture.openHome()
        val (_, row) = openCircles(main, "Work")
        row.findViewById<View>(R.id.tv_setting).performClick()
        val settings = started<ContainerActivity>(main)
        waitFor { settings.findViewById<EditText>(R.id.edt_name).text.toString() == "Work" }
        settings.findViewById<EditText>(R.id.edt_name).setText("Office")
        settings.findViewById<View>(R.id.btn_save).performClick()
        waitFor { fixture.platform.circles[work]!!.circleName == "Office" }
    }

}
