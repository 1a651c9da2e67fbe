package com.valrevan.gps.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.DeviceViewModel
import com.valrevan.gps.bean.GroupBottomEntity
import com.valrevan.gps.controller
import com.valrevan.gps.row
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.widget.BottomFunView
import com.valrevan.gps.widget.BottomGroupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 24: pinning a tracker to the top of its circle from the function panel's pin switch (funcType -35). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PinDeviceTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `24 the pinned tracker is stored on top and leads the circle's list after a refresh`() {
        fixture.logIn("ann@example.com")
        // Pets' trackers (scene 22), whose functions begin with the pin.
        fixture.bind("860000000000241", sceneType = 22)
        val second = fixture.bind("860000000000242", sceneType = 22)
        val (main, tab) = fixture.openHome()
        waitFor { tab.currentGroup?.deviceAndStatusVOS?.size == 3 }
        val circle = fixture.platform.circles[tab.currentGroup!!.circleId]!!
        assertEquals(second.deviceId, tab.currentGroup!!.deviceAndStatusVOS!![1].deviceId)
        // No screen binds the function panel to a view model (BottomFunView.bindViewModel has no caller);
        // a detail page would, with the selected device and its circle.
        val panel = BottomFunView(main)
        panel.updateDevice(tab.currentGroup!!.deviceAndStatusVOS!![1], tab.currentGroup)
        panel.bindViewModel(ViewModelProvider(main)[DeviceViewModel::class.java], main)
        main.addContentView(panel, ViewGroup.LayoutParams(1080, 2000))
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        panel.layout(0, 0, 1080, 2000)
        val pin = views(panel).filterIsInstance<TextView>().first { it.text.toString() == main.getString(R.string.string_7f120ac4) }
        row(pin).findViewById<View>(R.id.view_click).performClick()
        waitFor { circle.topIds == listOf(second.deviceId) }
        // Back on the home (it refreshes on resume), the pinned tracker leads the list.
        controller(main).pause().resume()
        val list = tab.requireView().findViewById<BottomGroupView>(R.id.bottom_sheet).groupAdapter!!
        waitFor { (list.data.firstOrNull() as? GroupBottomEntity.HorizontalGroupItem)?.groups?.firstOrNull()?.deviceId == second.deviceId }
    }
}
