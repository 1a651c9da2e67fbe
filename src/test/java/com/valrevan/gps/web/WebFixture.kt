package com.valrevan.gps.web

import com.blankj.utilcode.util.LanguageUtils
import com.valrevan.gps.AppFixture
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.started

/** What the web, popup and background tests add: the main screen opened, and the language reset when they end. */
class WebFixture : AppFixture() {
    /** The main screen on its home tab, as the app opens it after a login. */
    fun home(): MainActivity {
        MainActivity.start("home")
        return started()
    }

    override fun stop() {
        super.stop()
        // The library keeps a chosen language across tests: the next one starts as a fresh install does.
        LanguageUtils.applySystemLanguage()
    }
}
