package com.valrevan.gps.home

import android.content.Intent
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.AppFixture
import com.valrevan.gps.module.home.MainFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.waitFor
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.views
import com.valrevan.gps.text
import com.valrevan.gps.module.home.DevicePasswordDialog
import com.valrevan.gps.widget.zxing.pop.PopupAlwaysPermission
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the home tests add to the shared fixture: the home tab opened as the start opens it. */
class HomeFixture : AppFixture() {
    /** The main screen opened on its home tab, once the home shows a circle; the guide that a first home lays over
     *  the page is skipped as a user does, unless asked to keep it, and the reminder to allow location that the home
     *  then shows (the phone gave the app none) is closed by its cross. A tracker's account on the IMEI's initial
     *  password (warned) is first warned over the guide to set a new one: the user cancels the warning. */
    fun openHome(skipGuide: Boolean = true, warned: Boolean = false): Pair<MainActivity, HomeFragment> {
        MainActivity.start("home")
        val main = started<MainActivity>()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        waitFor { home.currentGroup != null }
        if (warned) tap(awaitDialog<DevicePasswordDialog>(main).requireView().findViewById(R.id.ivCancel))
        main.findViewById<View>(R.id.home_guide).takeIf { skipGuide && it.isShown }?.let { tap(it.findViewById(R.id.tv_skip)) }
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }
            .firstOrNull { it is PopupAlwaysPermission }?.let { tap(it.findViewById(R.id.iv_cancel)) }
        return main to home
    }

    /** The legacy vehicle home (MainFragment) in its container, started from the app's context as a push starts its page. */
    fun openLegacyHome(): ContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        ContainerActivity.start(app, MainFragment::class.java.name, jpush = true)
        val intent: Intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ContainerActivity::class.java.name }
        return show(ContainerActivity::class.java, intent)
    }

    /** An unpaid tracker's service is not open: the home prompts so as it first shows it, and the user closes the prompt. */
    fun closeServicePrompt() {
        val notOpen = RuntimeEnvironment.getApplication().getString(R.string.txt_service_not_open)
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && text(it.window!!.decorView, notOpen) != null } == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel))
    }
}
