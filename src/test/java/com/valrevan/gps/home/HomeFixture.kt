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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the home tests add to the shared fixture: the home tab opened as the start opens it. */
class HomeFixture : AppFixture() {
    /** The main screen opened on its home tab, once the home shows a circle; the guide that a first home lays over
     *  the page is skipped as a user does, unless asked to keep it. */
    fun openHome(skipGuide: Boolean = true): Pair<MainActivity, HomeFragment> {
        MainActivity.start("home")
        val main = started<MainActivity>()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        waitFor { home.currentGroup != null }
        main.findViewById<View>(R.id.home_guide).takeIf { skipGuide && it.isShown }?.let { tap(it.findViewById(R.id.tv_skip)) }
        return main to home
    }

    /** The legacy vehicle home (MainFragment) in its container, started from the app's context as a push starts its page. */
    fun openLegacyHome(): ContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        ContainerActivity.start(app, MainFragment::class.java.name, jpush = true)
        val intent: Intent = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ContainerActivity::class.java.name }
        return show(ContainerActivity::class.java, intent)
    }
}
