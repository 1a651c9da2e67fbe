package com.valrevan.gps.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.await
import com.valrevan.gps.confirm
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.util.AccountManager
import com.valrevan.gps.databinding.DialogSexualBinding
import com.valrevan.gps.databinding.FragmentModifyInfoBinding
import com.valrevan.gps.databinding.FragmentUserInfoBinding
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.mine.AboutActivity
import com.valrevan.gps.module.mine.GenderPickerDialog
import com.valrevan.gps.module.mine.MineFragment
import com.valrevan.gps.module.mine.ModifyInfoFragment
import com.valrevan.gps.module.mine.SecurityFragment
import com.valrevan.gps.module.mine.SettingFragment
import com.valrevan.gps.module.mine.UserInfoFragment
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.nextStart
import com.valrevan.gps.started
import com.valrevan.gps.tapRow
import com.valrevan.gps.text
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Mine tab's header (84), the profile it edits (85) and the settings menu behind its gear, logging out too (86). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ProfileJobsTest {
    private val fixture = MineFixture()

    @After
    fun stop() = fixture.stop()

    /** The main screen, opened on its Mine tab. */
    private fun mineTab(): MainActivity {
        MainActivity.start("mine")
        val main = started<MainActivity>()
        assertTrue(main.supportFragmentManager.findFragmentByTag("mine") is MineFragment)
        return main
    }

    @Test
    fun `84 the header shows the profile and the trackers' service cards the platform holds`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        fixture.bind()
        account.nickName = "Ann Lee"
        val main = mineTab()
        waitFor { text(main.window.decorView, "Ann Lee") != null }
        waitFor { text(main.window.decorView, "Scene 2 (Car 860000000000001)") != null }
        assertNotNull(text(main.window.decorView, main.getString(R.string.zk_get_extra_service)))
    }

    @Test
    fun `85 a new nickname and gender are saved on the platform and shown when the profile reopens`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val main = mineTab()
        main.findViewById<View>(R.id.tv_name).performClick()
        val profile = started<ContainerActivity>(main)
        val rows = FragmentUserInfoBinding.bind(await<UserInfoFragment>(profile).requireView())
        rows.viewNickName.performClick()
        val edit = started<ContainerActivity>(profile)
        val form = FragmentModifyInfoBinding.bind(await<ModifyInfoFragment>(edit).requireView())
        form.edtNick.setText("Ann Lee")
        form.tvSave.performClick()
        waitFor { edit.isFinishing }
        assertEquals("Ann Lee", account.nickName)
        rows.viewSex.performClick()
        DialogSexualBinding.bind(await<GenderPickerDialog>(profile).requireView()).apply { wheelView.currentItem = 1 }.btnSave.performClick()
        waitFor { account.gender == "2" }
        val again = FragmentUserInfoBinding.bind(await<UserInfoFragment>(fixture.open(UserInfoFragment::class.java)).requireView())
        assertEquals("Ann Lee", again.viewNickName.rightText)
        assertEquals(profile.getString(R.string.settings_female), again.viewSex.rightText)
    }

    @Test
    fun `86 the settings menu opens the profile, security, policy and about pages`() {
        fixture.logIn("ann@example.com")
        val main = mineTab()
        main.findViewById<View>(R.id.iv_setting).performClick()
        val settings = started<ContainerActivity>(main)
        val list = await<SettingFragment>(settings).requireView().findViewById<RecyclerView>(R.id.view_recycler)
        tapRow(list, "string_7f1208c4")
        assertEquals(UserInfoFragment::class.java.name, nextStart(settings)!!.getStringExtra("parameter_key0"))
        tapRow(list, "Account and security")
        assertEquals(SecurityFragment::class.java.name, nextStart(settings)!!.getStringExtra("parameter_key0"))
        tapRow(list, "string_7f1208c5")
        assertEquals(WebActivity::class.java.name, nextStart()!!.component!!.className)
        tapRow(list, "About us")
        assertEquals(AboutActivity::class.java.name, nextStart(settings)!!.component!!.className)
    }

    @Test
    fun `86 logging out ends the session on the platform and on the phone`() {
        fixture.logIn("ann@example.com")
        val token = AccountManager.accountToken
        val main = mineTab()
        main.findViewById<View>(R.id.iv_setting).performClick()
        val settings = started<ContainerActivity>(main)
        await<SettingFragment>(settings).requireView().findViewById<View>(R.id.btn_login_out).performClick()
        confirm()

        started<LoginActivity>()
        waitFor { AccountManager.accountToken.isEmpty() }
        assertFalse(fixture.platform.tokens.containsKey(token))
    }
}
