package com.valrevan.gps.home

import android.view.View
import android.widget.TextView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.bean.GroupBottomEntity
import com.valrevan.gps.controller
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.row
import com.valrevan.gps.started
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.widget.BottomDetailView
import com.valrevan.gps.widget.BottomGroupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 24: pinning a tracker to the top of its circle from the pin switch (funcType -35) of its detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PinDeviceTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `24 the pinned tracker is stored on top and leads the circle's list after a refresh`() {
        fixture.logIn("ann@example.com")
        // Pets' trackers (scene 22), whose functions begin with the pin; paid, so that the list opens their pages.
        fixture.bind("860000000000241", sceneType = 22)
        val second = fixture.bind("860000000000242", sceneType = 22)
        fixture.platform.trackers.values.forEach { it.serviceStatus = 1 }
        val (main, tab) = fixture.openHome()
        waitFor { tab.currentGroup?.deviceAndStatusVOS?.size == 3 }
        val circle = fixture.platform.circles[tab.currentGroup!!.circleId]!!
        assertEquals(second.deviceId, tab.currentGroup!!.deviceAndStatusVOS!![1].deviceId)
        // In the list view, a tap on the tracker's row opens its detail page.
        val list = tab.requireView().findViewById<BottomGroupView>(R.id.bottom_sheet)
        tap(list.findViewById<View>(R.id.iv_group_more))
        tap(row(list, "Car 860000000000242"))
        val detail = started<ContainerActivity>(main)
        val pinName = main.getString(R.string.string_7f120ac4)
        var pin: TextView? = null
        waitFor {
            val card = views(detail.window.decorView).filterIsInstance<BottomDetailView>()
                .firstOrNull { page -> views(page).any { it is TextView && it.text.toString() == "Car 860000000000242" } }
            pin = card?.let { views(it).filterIsInstance<TextView>().firstOrNull { t -> t.text.toString() == pinName } }
            pin != null
        }
        tap(generateSequence(pin!!.parent as View) { it.parent as? View }.first { it.findViewById<View>(R.id.view_click) != null }
            .findViewById<View>(R.id.view_click))
        waitFor { circle.topIds == listOf(second.deviceId) }
        // Back on the home (it refreshes on resume), the pinned tracker leads the list.
        controller(main).pause().resume()
        tap(list.findViewById<View>(R.id.iv_group_more))
        val adapter = list.groupAdapter!!
        waitFor { (adapter.data.firstOrNull() as? GroupBottomEntity.HorizontalGroupItem)?.groups?.firstOrNull()?.deviceId == second.deviceId }
    }
}
