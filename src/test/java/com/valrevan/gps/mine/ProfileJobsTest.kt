/*
 * Exercises the Mine tab's header, the profile editor and the settings menu against the fixture's
 * platform. Pages are reached as a user reaches them: MainActivity starts on its mine tab, taps on
 * the header's name or gear start ContainerActivity pages, and started and nextStart follow each
 * launched intent. Results are checked on both sides, in the platform account's fields such as
 * nickName, gender and imageURL, and in what the screens show after reopening. The avatar test
 * builds a bitmap and passes it through the album and crop activities by hand. It runs with native
 * graphics so that real pixels survive encoding and decoding.
 */
package com.valrevan.gps.mine

import android.app.Activity
import com.valrevan.gps.tap
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedDrawable
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.assertWords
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
import com.valrevan.gps.module.mine.BirthdayDialog
import com.valrevan.gps.module.mine.GenderPickerDialog
import com.valrevan.gps.module.mine.MineFragment
import com.valrevan.gps.module.mine.ModifyInfoFragment
import com.valrevan.gps.module.mine.SecurityFragment
import com.valrevan.gps.module.mine.SettingFragment
import com.valrevan.gps.module.mine.UserInfoFragment
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.nextStart
import com.valrevan.gps.started
import com.valrevan.gps.tapRow
import com.valrevan.gps.text
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.widget.MineHeaderView
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The Mine tab's header (84), the profile it edits (85) and the settings menu behind its gear, logging out too (86). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ProfileJobsTest {
    private val fixture = MineFixture()

    @After
    fun stop() = fixture.stop()

    /** The main screen, opened on its Mine tab. */
    private fun mineTab(): MainActivity {
        // The "mine" argument both selects the tab and is the tag the fragment is looked up by
        // below.
        MainActivity.start("mine")
        val main = started<MainActivity>()
        assertTrue(main.supportFragmentManager.findFragmentByTag("mine") is MineFragment)
        return main
    }

    @Test
    fun `84 the header shows the profile and the trackers' service cards the platform holds`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        // Called before the tab opens, so the header has a tracker's service card to show.
        fixture.bind()
        // Changed on the platform record after login; the wait below shows that the header loads
        // the name from there.
        account.nickName = "Ann Lee"
        val main = mineTab()
        waitFor { text(main.window.decorView, "Ann Lee") != null }
        waitFor { text(main.window.decorView, "Scene 2 (Car 860000000000001)") != null }
        assertNotNull(text(main.window.decorView, main.getString(R.string.zk_get_extra_service)))
        // An e-mail account has no unbind number to show.
        assertEquals(View.GONE, views(main.window.decorView).filterIsInstance<MineHeaderView>().single().findViewById<View>(R.id.tv_phone).visibility)
        // The header's robot opens the customer-service page.
        tap(main.findViewById<View>(R.id.iv_robot))
        assertEquals(ConstantUrl.robotUrl, nextStart()!!.getStringExtra("url"))
    }

    @Test
    fun `85 a new nickname and gender are saved on the platform and shown when the profile reopens`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val main = mineTab()
        // Tapping the name opens the profile page in a container.
        tap(main.findViewById<View>(R.id.tv_name))
        val profile = started<ContainerActivity>(main)
        val rows = FragmentUserInfoBinding.bind(await<UserInfoFragment>(profile).requireView())
        // The labels of the four rows, each taken as the last TextView in its row.
        assertEquals(listOf(R.string.avatar, R.string.nickname, R.string.sex, R.string.birthday).map { profile.getString(it) },
            listOf(rows.viewHeader, rows.viewNickName, rows.viewSex, rows.viewDate).map { views(it).filterIsInstance<TextView>().last().text.toString() })
        tap(rows.viewDate)
        val birthday = await<BirthdayDialog>(profile).requireView()
        assertWords(birthday, R.id.tv_title to R.string.birthday)
        // The birthday dialog is only checked for its title, then closed without changes.
        tap(birthday.findViewById<View>(R.id.iv_close))
        tap(rows.viewNickName)
        val edit = started<ContainerActivity>(profile)
        val form = FragmentModifyInfoBinding.bind(await<ModifyInfoFragment>(edit).requireView())
        form.edtNick.setText("Ann Lee")
        tap(form.tvSave)
        waitFor { edit.isFinishing }
        assertEquals("Ann Lee", account.nickName)
        tap(rows.viewSex)
        // Wheel index 1 is picked; the platform then stores gender "2", and the reopened profile
        // shows the female label.
        tap(DialogSexualBinding.bind(await<GenderPickerDialog>(profile).requireView()).apply { wheelView.currentItem = 1 }.btnSave)
        waitFor { account.gender == "2" }
        // A fresh page, so the values shown come from the platform and not from the page that
        // edited them.
        val again = FragmentUserInfoBinding.bind(await<UserInfoFragment>(fixture.open(UserInfoFragment::class.java)).requireView())
        assertEquals("Ann Lee", again.viewNickName.rightText)
        assertEquals(profile.getString(R.string.settings_female), again.viewSex.rightText)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `85 a picked photo, cropped square around its centre, becomes the avatar on the platform and in the Mine header`() {
        val account = fixture.account(fixture.logIn("ann@example.com"))
        val main = mineTab()
        tap(main.findViewById<View>(R.id.tv_name))
        val profile = started<ContainerActivity>(main)
        tap(FragmentUserInfoBinding.bind(await<UserInfoFragment>(profile).requireView()).viewHeader)
        // The photo is 300 x 200: green in the middle, red at both sides; the square crop is the green 200 x 200.
        val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        // Columns 50 to 249 are green: a centred 200-wide square in a 300-wide image starts at
        // (300 - 200) / 2 = 50.
        for (x in 0 until 300) for (y in 0 until 200) photo.setPixel(x, y, if (x in 50 until 250) Color.GREEN else Color.RED)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picker popup's first row opens the album, which answers with the photo.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv1))
        // Robolectric does not deliver results between activities, so the album's answer, the
        // file's URI, is handed over by hand.
        shadowOf(profile).receiveResult(nextStart(profile)!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val crop = started<UCropActivity>(profile)
        // Confirms the crop with its default frame; the crop's result is then passed back to the
        // profile by hand.
        tap(text(crop.window.decorView, crop.getString(android.R.string.ok))!!)
        shadowOf(profile).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The profile sets RESULT_OK once the upload is through.
        waitFor { shadowOf(profile).resultCode == Activity.RESULT_OK }
        // The platform keys uploaded images by the URL it stored as the account's avatar.
        val uploaded = fixture.platform.images.getValue(account.imageURL)
        // Both edge columns must be green at 200 x 200: a crop starting at the left edge would
        // give red at column 0.
        assertTrue(green(BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)))
        // Back on the Mine tab, the header shows the picture the platform serves at the new avatar's URL.
        profile.onBackPressed()
        // The profile's result is handed to the Mine tab so that it reloads the avatar.
        shadowOf(main).receiveResult(profile.intent, shadowOf(profile).resultCode, shadowOf(profile).resultIntent)
        val header = main.findViewById<RoundedImageView>(R.id.iv_userHeader)
        waitFor { green((header.drawable as? RoundedDrawable)?.sourceBitmap) }
    }

    /** The green square of the photo in the avatar tests: 200 x 200, green from its left edge to its right. */
    private fun green(image: Bitmap?) = image != null && image.width == 200 && image.height == 200 &&
        listOf(0, 199).all { Color.green(image.getPixel(it, 100)) > 200 && Color.red(image.getPixel(it, 100)) < 60 }

    @Test
    fun `86 the settings menu opens the profile, security, policy and about pages`() {
        fixture.logIn("ann@example.com")
        val main = mineTab()
        tap(main.findViewById<View>(R.id.iv_setting))
        val settings = started<ContainerActivity>(main)
        val list = await<SettingFragment>(settings).requireView().findViewById<RecyclerView>(R.id.view_recycler)
        // Rows are matched by their shown text; the fragment a container page opens travels in the
        // parameter_key0 extra.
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
        // The token is kept so the test can check later that the platform dropped it.
        val token = AccountManager.accountToken
        val main = mineTab()
        tap(main.findViewById<View>(R.id.iv_setting))
        val settings = started<ContainerActivity>(main)
        tap(await<SettingFragment>(settings).requireView().findViewById<View>(R.id.btn_login_out))
        confirm()

        started<LoginActivity>()
        // Clearing the token happens asynchronously, so the test waits for it.
        waitFor { AccountManager.accountToken.isEmpty() }
        assertFalse(fixture.platform.tokens.containsKey(token))
        // Only the login's own values go: the saved accounts stay for the next login.
        assertEquals(listOf("ann@example.com"), AccountManager.getUserList("user_list").map { it.userName })
    }
}
