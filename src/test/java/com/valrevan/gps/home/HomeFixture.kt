package com.valrevan.gps.home

import com.valrevan.gps.AppFixture
import com.valrevan.gps.module.home.HomeFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.started
import com.valrevan.gps.waitFor

/** What the home tests add to the shared fixture: the home tab opened as the start opens it. */
class HomeFixture : AppFixture() {
    /** The main screen opened on its home tab, once the home shows a circle. */
    fun openHome(): Pair<MainActivity, HomeFragment> {
        MainActivity.start("home")
        val main = started<MainActivity>()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        waitFor { home.currentGroup != null }
        return main to home
    }
}
