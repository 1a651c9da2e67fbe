package com.valrevan.gps.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.AppFixture
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.show
import com.valrevan.gps.started

/** What the Mine tests add: the Mine pages opened in the container as the app opens them. */
class MineFixture : AppFixture() {
    /** A page of the Mine area opened in the container from a plain screen, as the app opens it. */
    fun open(fragment: Class<out Fragment>): FragmentActivity {
        val host = show(FragmentActivity::class.java)
        ContainerActivity.start(host, fragment.name)
        return started(host)
    }
}
