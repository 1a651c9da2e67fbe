package com.valrevan.gps.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.module.fence.FenceNewActivity
import com.valrevan.gps.module.home.FunDragActivity
import com.valrevan.gps.module.home.LocationSearchActivity
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.relayout
import com.valrevan.gps.row
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.text
import com.valrevan.gps.textContaining
import com.valrevan.gps.toast
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.widget.BottomGroupView
import com.valrevan.gps.widget.DeviceSwitchView
import com.valrevan.gps.widget.FunctionView
import com.valrevan.gps.widget.NavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 25, 26 and 28: reminding a friend about positioning, searching a place, reordering the home functions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class HomeToolsTest {
    private val fixture = HomeFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun `25 a friend whose phone has no positioning is reminded from the home's member card`() {
        val ann = fixture.logIn("ann@example.com")
        val code = runBlocking { NetworkApi.generateCode(mapOf("circleId" to fixture.platform.accounts[ann]!!.homeCircleId)).getOrThrow().code }
        fixture.logIn("bob@example.com")
        runBlocking { NetworkApi.joinByCode(mapOf("code" to code)).getOrThrow() }
        // Bob's phone uploads its place without location permission (posPermission 0).
        check(PosClient.getPosUrl().uploadPosition(mapOf("lat" to 22.6, "lon" to 114.1, "posPermission" to 0)).execute().body()!!.ret == 1)
        fixture.logIn("ann@example.com")
        val (main, _) = fixture.openHome()
        val panel = main.findViewById<BottomGroupView>(R.id.bottom_sheet)
        tap(panel.layoutSwitchAnchor) // one row a member
        var card: View? = null
        waitFor { card = text(panel, "bob@example.com")?.let { row(it) }; card != null }
        tap(card!!.findViewById<View>(R.id.tv_other_click))
        waitFor { fixture.platform.outbox.any { it.to == "bob@example.com" && it.text.contains("positioning") } }
        waitFor { toast() == StringUtils.getString(R.string.funcParkOpenSuccess) }
    }

    @Test
    fun `26 a place search from the fence editor asks the map's place search, which finds none here`() {
        fixture.logIn("ann@example.com")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.5; longitude = 114.0; time = System.currentTimeMillis() })
        val editor = show(FenceNewActivity::class.java, Intent(app, FenceNewActivity::class.java))
        tap(editor.findViewById<View>(R.id.tv_search))
        val search = started<LocationSearchActivity>(editor)
        val input = search.findViewById<EditText>(R.id.edt_input)
        input.setText("Park")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // The search runs near the phone's fix. The map SDK's place search is a stand-in with no places (Baidu's
        // service can't be had): it answers that nothing was found, the list shows its empty prompt, and going back
        // leaves the editor as it was.
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { text(list, StringUtils.getString(R.string.no_data)) != null }
        assertTrue((list.adapter as LocationSearchActivity.PoiAdapter).data.isEmpty())
        search.onBackPressed()
        shadowOf(editor).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("", editor.findViewById<EditText>(R.id.etName).text.toString())
    }

    /** The function editor opened from the "edit" of the legacy vehicle home's functions, once the home shows its tracker. */
    private fun openFunctionEditor(): Pair<ContainerActivity, FunDragActivity> {
        fixture.logIn("ann@example.com")
        runBlocking { NetworkApi.updateUserFlag().getOrThrow() }
        fixture.bind("860000000000281", sceneType = 12) // a car: its menu's functions
        fixture.bind("860000000000282", sceneType = 12) // another car, with an order of its own
        val home = fixture.openLegacyHome()
        waitFor { textContaining(home.window.decorView, "Car 860000000000281") != null }
        fixture.closeServicePrompt()
        tap(edit(home))
        return home to started(home)
    }

    private fun edit(home: ContainerActivity): View = views(home.window.decorView).filterIsInstance<FunctionView>().single().highLightView

    /** The names the legacy home's function strip shows, in order. */
    private fun strip(home: ContainerActivity): List<String> {
        relayout(home.window.decorView)
        val strip = views(home.window.decorView).filterIsInstance<FunctionView>().single()
        return views(strip).filter { it.id == R.id.tv_function_name && it.isShown }.map { (it as TextView).text.toString() }
    }

    @Test
    fun `28 functions dragged into a new order are saved in that order, which the home shows`() {
        val (home, drag) = openFunctionEditor()
        val list = drag.findViewById<RecyclerView>(R.id.view_recycler_del)
        val before = drag.dragAdapter.data.map { it.funcType }
        val names = drag.dragAdapter.data.map { it.name }
        assertEquals(names, strip(home))
        text(drag.window.decorView, drag.dragAdapter.data[0].name)!! // laid out, the first row shown
        // A long-press drag of the first row onto the second, as ItemTouchHelper drives the callback the adapter registers.
        val callback = drag.dragAdapter.draggableModule.itemTouchHelperCallback
        val from = list.findViewHolderForAdapterPosition(0)!!
        val to = list.findViewHolderForAdapterPosition(1)!!
        callback.onSelectedChanged(from, ItemTouchHelper.ACTION_STATE_DRAG)
        assertTrue(callback.onMove(list, from, to))
        callback.onMoved(list, from, 0, to, 1, 0, 0)
        callback.clearView(list, from)
        tap(drag.findViewById<NavigationView>(R.id.view_navigation).getRightIcon1View())
        assertTrue(drag.isFinishing)
        // The home's strip shows the saved order.
        waitFor { strip(home) == listOf(names[1], names[0]) + names.drop(2) }
        // Opened again, the list comes in the saved order.
        tap(edit(home))
        val again = started<FunDragActivity>(home)
        assertEquals(listOf(before[1], before[0]) + before.drop(2), again.dragAdapter.data.map { it.funcType })
        // The other car, picked on the home's device switch, keeps its own order: none saved yet.
        val switch = views(home.window.decorView).filterIsInstance<DeviceSwitchView>().single()
        tap(switch.getChildAt(0))
        tap(text(switch, "Car 860000000000282")!!)
        waitFor { strip(home) == names }
    }

    @Test
    fun `the last function shown can't be removed`() {
        val (_, drag) = openFunctionEditor()
        val list = drag.findViewById<RecyclerView>(R.id.view_recycler_del)
        val count = drag.dragAdapter.data.size
        repeat(count) {
            text(drag.window.decorView, drag.dragAdapter.data[0].name)!!
            tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_del))
        }
        assertEquals(1, drag.dragAdapter.data.size)
        assertEquals(count - 1, drag.normalAdapter.data.size)
        // A removed function comes back through its add.
        relayout(drag.window.decorView)
        tap(drag.findViewById<RecyclerView>(R.id.view_recycler_add).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_add))
        assertEquals(2, drag.dragAdapter.data.size)
    }
}
