/*
 * Tests for the fence and location-reminder screens, each starting from FenceFixture's
 * logInWithTracker, which sets the device and group that reminders and saveFence need. Fences are
 * saved straight through the position client, and the screens are driven with tap, row and show.
 * Results are polled on the platform's fence store and on the views until they match. Alarms are
 * posted from the device side and read back through NetworkApi before the alarm dialogs are shown.
 * Because a test may switch the language, the default locale is captured per instance and restored
 * before the fixture stops.
 */
package com.valrevan.gps.fence

import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import android.widget.CheckBox
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.applyLanguage
import com.valrevan.gps.confirm
import com.valrevan.gps.tap
import com.valrevan.gps.row
import com.valrevan.gps.module.fence.FenceActivity
import com.valrevan.gps.module.fence.FenceManagerActivity
import com.valrevan.gps.module.fence.FenceNewActivity
import com.valrevan.gps.module.home.DialogFenceAlarm
import com.valrevan.gps.module.home.LocationRemindActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.nextStart
import com.valrevan.gps.relayout
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.text
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Circle
import kotlinx.coroutines.runBlocking
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Fences and location reminders (jobs 59 to 63), against the platform's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FenceJobsTest {
    /**
     * Its device and group are lateinit, so every test calls logInWithTracker before reminders or
     * saveFence.
     */
    private val fixture = FenceFixture()

    /**
     * The locale is captured when the instance is built, before any test calls applyLanguage.
     */
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        Locale.setDefault(locale)
        fixture.stop()
    }

    @Test
    fun aCirclesRemindersListItsPlacesAndASwitchTurnsOneOff() {
        fixture.logInWithTracker()
        // A circle fence (type 0): a 300 radius around a single lon,lat point, with entry alarms
        // on; saveFence adds the circle id.
        val id = fixture.saveFence(mapOf("name" to "Gym", "type" to 0, "radius" to 300, "points" to "114.0,22.5", "sceneType" to 0, "inSwitch" to true))

        val screen = fixture.reminders()
        val root = screen.window.decorView
        // The list shows the add-home-fence entry next to the saved fence.
        row(root, StringUtils.getString(R.string.add_home_fence))
        tap(row(root, "Gym").findViewById<android.view.View>(R.id.btnEnable))
        // The platform's enable flag turning 0 shows the switch turned the fence off.
        waitFor { fixture.fence(id)!!.enable == 0 }

        // Once the answer is back the row shows the fence as off, so the switch turns it on again.
        waitFor { shadowOf(row(root, "Gym").findViewById<android.widget.ImageView>(R.id.btnEnable).drawable).createdFromResId == R.drawable.ic_btn_fence_disable }
        tap(row(root, "Gym").findViewById<android.view.View>(R.id.btnEnable))
        waitFor { fixture.fence(id)!!.enable == 1 }
    }

    @Test
    fun aDeletedReminderLeavesTheCircleAndTheList() {
        fixture.logInWithTracker()
        val id = fixture.saveFence(mapOf("name" to "Gym", "type" to 0, "radius" to 300, "points" to "114.0,22.5", "sceneType" to 0, "inSwitch" to true))
        val screen = fixture.reminders()

        tap(row(screen.window.decorView, "Gym").findViewById<android.view.View>(R.id.btnDelete))
        // This answers the delete confirmation dialog.
        confirm()

        waitFor { fixture.fence(id) == null }
        // The row goes once the list reloads after the platform has dropped the fence.
        waitFor { text(screen.window.decorView, "Gym") == null }
    }

    @Test
    fun aCustomFenceAddedFromTheFirstVisitPromptIsListedOnReturn() {
        fixture.logInWithTracker()
        // Function 4 is opened directly, not through reminders(), because reminders() closes the
        // first-visit prompt with back and this test needs that prompt.
        DeviceActionUtils.handleDeviceFunction(4, fixture.device, fixture.group)
        val list = started<LocationRemindActivity>()
        // The first visit's prompt: its button opens the editor for a custom fence.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_add))
        // The intent the list started is reused to show the editor and later to match the result
        // sent back.
        val request = nextStart(list)!!
        val editor = show(FenceNewActivity::class.java, request)
        waitFor { editor.findViewById<TextView>(R.id.tv_save).hasOnClickListeners() }
        // A null centre or a longitude of 0.0 counts as not yet placed.
        waitFor { (editor.centerPoint?.lon ?: 0.0) != 0.0 }
        editor.findViewById<EditText>(R.id.etName).setText("Pool")
        editor.findViewById<CheckBox>(R.id.inSwitch).isChecked = true
        tap(editor.findViewById<android.view.View>(R.id.tv_save))
        waitFor { editor.isFinishing }

        // The editor's answer comes back to the list, which shows the new fence.
        shadowOf(list).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        row(list.window.decorView, "Pool")
    }

    @Test
    fun aFenceWithoutANameOrWithBothAlarmsOffIsNotSent() {
        fixture.logInWithTracker()
        // Opened with no intent, so nothing is handed back to a list.
        val editor = show(FenceNewActivity::class.java)
        waitFor { editor.findViewById<TextView>(R.id.tv_save).hasOnClickListeners() }

        // This first save has an alarm on but no name; the second has a name but both alarms off,
        // since outSwitch was never checked.
        editor.findViewById<CheckBox>(R.id.inSwitch).isChecked = true
        tap(editor.findViewById<android.view.View>(R.id.tv_save))
        editor.findViewById<EditText>(R.id.etName).setText("Park")
        editor.findViewById<CheckBox>(R.id.inSwitch).isChecked = false
        tap(editor.findViewById<android.view.View>(R.id.tv_save))

        waitFor { true }
        // Neither save reached the platform, and the editor is still open.
        assertTrue(fixture.server.platform.fences.isEmpty())
        assertFalse(editor.isFinishing)
        // Its back arrow leaves it.
        tap(editor.findViewById<android.view.View>(R.id.iv_back))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theFenceManagerBindsAndUnbindsAFenceForTheDevice() {
        fixture.logInWithTracker()
        // This fence has no sceneType field, unlike the reminder tests' fences.
        val id = fixture.saveFence(mapOf("name" to "Depot", "type" to 0, "radius" to 500, "points" to "114.0,22.5", "inSwitch" to true))
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), FenceManagerActivity::class.java)
            .putExtra("device", fixture.device)
        val screen = show(FenceManagerActivity::class.java, intent)

        // Each tap on the count text toggles the relation: the first adds the device id to
        // relateDeviceIds and the second empties the list.
        tap(row(screen.window.decorView, "Depot").findViewById<TextView>(R.id.tv_track_num))
        waitFor { fixture.fence(id)!!.fields.getAsJsonArray("relateDeviceIds").toString().contains(fixture.device.deviceId) }
        // The row's label switches between the bound and unbound strings after each answer.
        waitFor { row(screen.window.decorView, "Depot").findViewById<TextView>(R.id.tv_track_num).text.toString() == "已关联" }

        tap(row(screen.window.decorView, "Depot").findViewById<TextView>(R.id.tv_track_num))
        waitFor { fixture.fence(id)!!.fields.getAsJsonArray("relateDeviceIds").size() == 0 }
        waitFor { row(screen.window.decorView, "Depot").findViewById<TextView>(R.id.tv_track_num).text.toString() == "未关联" }

        // The bar's batch button shows the bar's Cancel in batch mode only; a tap on Cancel leaves it.
        val cancel = screen.findViewById<TextView>(R.id.tv_subTitle)
        val batch = screen.findViewById<android.view.View>(R.id.iv_rightIcon1)
        assertTrue(batch.isShown && !cancel.isShown)
        tap(batch)
        assertTrue(screen.batchMode && cancel.isShown && cancel.text.toString() == screen.getString(R.string.cancel))
        // The bottom bar's Cancel and Delete show with batch mode, and its Cancel leaves it too.
        val bottom = listOf(R.id.bt_cancel, R.id.bt_delete).map { screen.findViewById<android.view.View>(it) }
        assertTrue(bottom.all { it.isShown })
        tap(cancel)
        assertFalse(screen.batchMode || cancel.isShown || bottom.any { it.isShown })
        // Batch mode is entered again so the bottom bar's Cancel can be checked as a second way
        // out.
        tap(batch)
        tap(bottom[0])
        assertFalse(screen.batchMode || cancel.isShown || bottom.any { it.isShown })
    }

    /** The legacy fence screen (job 61, started by nothing): its polygon takes one vertex a map tap. */
    @Test
    fun eachTapOnThePolygonFencesMapAddsOneVertex() {
        fixture.logInWithTracker()
        // The device chosen in the device list, which leaves its status for the fence screens.
        com.valrevan.gps.persistence.AppStore.deviceStatus = fixture.device.carStatusVo
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), FenceActivity::class.java)
            .putExtra("device", fixture.device)
        // The device goes in as the extra named "device", next to the status stored in AppStore.
        val screen = show(FenceActivity::class.java, intent)
        // The circle's controls keep their room below its Baidu map: its plus steps the radius up.
        val circle = screen.circleFragment!!
        // The view tree is laid out again on each poll until the circle fragment's map is set.
        waitFor { relayout(screen.window.decorView); circle.baiduMap != null }
        val radius = circle.zoomSeekBar.progress
        tap(circle.requireView().findViewById<android.view.View>(R.id.btn_add_scale_size))
        // One tap on the plus raises the seek bar's progress by exactly one.
        assertEquals(radius + 1, circle.zoomSeekBar.progress)
        tap(screen.findViewById<android.view.View>(R.id.fence_TypeLv))
        // The type row opens a switch view, and its polygon entry swaps in the polygon fragment.
        tap(screen.fenceTypeSwitchView.findViewById<android.view.View>(R.id.tv_polygon))
        val poly = screen.polyFragment!!
        waitFor { relayout(screen.window.decorView); poly.baiduMap != null }
        // The last child of the common layout is taken as the map view that receives the touches.
        val map = poly.requireView().findViewById<android.view.ViewGroup>(R.id.fence_common_layout).let { it.getChildAt(it.childCount - 1) }
        // Three taps along y=200 at x=100, 300 and 500, each a down and an up 50 ms apart, give
        // three vertices.
        listOf(100f, 300f, 500f).forEach { x ->
            val time = android.os.SystemClock.uptimeMillis()
            map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 200f, 0))
            map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 200f, 0))
        }
        assertEquals(3, poly.points.size)
        // Its Restart, below its Baidu map, clears them.
        tap(poly.requireView().findViewById<android.view.View>(R.id.fence_restart))
        assertEquals(0, poly.points.size)
        // Its find-car and my-position buttons lie below the map too; my position shows it is locating.
        tap(poly.positionCarView)
        tap(poly.positionItselfView)
        assertTrue(poly.positionItselfView.findViewById<android.view.View>(R.id.iv_position_itself).isSelected)
    }

    @Test
    fun aFenceAlarmShowsTheFenceItCrossed() {
        // US English makes the second dialog use the Google map, and stop restores the original
        // locale.
        applyLanguage(Locale.US)
        fixture.logInWithTracker()
        // The area's outline is the fixture's one square ring of five [lon, lat] points, lat 22.4
        // to 22.8.
        fixture.area("440300", "Shenzhen", 2)
        val id = fixture.saveFence(mapOf("name" to "Home city", "type" to 2, "adcode" to "440300", "areaName" to "Shenzhen",
            "points" to "113.8,22.4;114.2,22.4;114.2,22.8", "relateDeviceIds" to listOf(fixture.device.deviceId), "outSwitch" to true))
        // The alarm's position at lat 22.9 lies north of that square.
        fixture.deviceSide("POST", "alarm", """{"imei":"${fixture.device.imei}","alarmType":27,"carFenceId":"$id","lat":22.9,"lon":114.0}""")
        // Only one alarm exists so far, so the first one on the first page of 20 is that one.
        val alarm = runBlocking { NetworkApi.getAlarmList(mapOf("pageNO" to 1, "rowCount" to 20)).getOrThrow() }.first()

        val host = fixture.reminders()
        val dialog = DialogFenceAlarm.newInstance(Gson().toJson(alarm))
        // The app's showNow commits the dialog asynchronously, so its view comes on the main looper's next turn.
        dialog.showNow(host.supportFragmentManager, "DialogAlarmNotice")
        waitFor { dialog.view != null }

        assertTrue(views(dialog.requireView()).any { it is TextView && it.text.contains("Home city") })
        // The area's outline comes from the platform's file for its adcode.
        val outline = DialogFenceAlarm::class.java.getDeclaredField("fencePoints").apply { isAccessible = true }.get(dialog) as List<*>
        waitFor { outline.size == 1 && (outline[0] as List<*>).size == 5 }

        // A circle fence's alarm, on the Google map outside Chinese: its circle is drawn once the map is ready.
        val gym = fixture.saveFence(mapOf("name" to "Gym", "type" to 0, "radius" to 300, "points" to "114.0,22.5",
            "relateDeviceIds" to listOf(fixture.device.deviceId), "inSwitch" to true))
        // This alarm sits on the Gym's centre, the point 114.0,22.5 saved above.
        fixture.deviceSide("POST", "alarm", """{"imei":"${fixture.device.imei}","alarmType":26,"carFenceId":"$gym","lat":22.5,"lon":114.0}""")
        // There are now two alarms, so the right one is picked by its fence's name.
        val entered = runBlocking { NetworkApi.getAlarmList(mapOf("pageNO" to 1, "rowCount" to 20)).getOrThrow() }.first { it.fence?.name == "Gym" }
        val second = DialogFenceAlarm.newInstance(Gson().toJson(entered))
        second.showNow(host.supportFragmentManager, "DialogAlarmNotice")
        waitFor { second.view != null }
        var map: GoogleMap? = null
        // The callback hands over the map, and the wait below polls until it has arrived.
        views(second.requireView()).filterIsInstance<MapView>().single().getMapAsync { map = it }
        // The map's private overlays list is read by reflection to find the drawn Circle.
        val overlays = GoogleMap::class.java.getDeclaredField("overlays").apply { isAccessible = true }
        waitFor { map != null && (overlays.get(map) as List<*>).any { it is Circle } }
        // The camera moved once the map was ready too: on the alarm in the fence, close up.
        assertEquals(22.5, map!!.cameraPosition.target.latitude, 1e-3)
        assertEquals(114.0, map!!.cameraPosition.target.longitude, 1e-3)
        // A zoom of exactly 17 is the close-up on the alarm's point.
        assertEquals(17f, map!!.cameraPosition.zoom, 0f)
    }

    @Test
    fun theScenePageOpensForTheCircle() {
        fixture.logInWithTracker()
        val screen = fixture.reminders()

        // Function -25 starts a page whose url extra holds the scene list address.
        DeviceActionUtils.handleDeviceFunction(-25, fixture.device, fixture.group)

        val url = nextStart(screen)!!.getStringExtra("url")!!
        // The expected url is the base address without its api/client/ part, followed by the scene
        // path and the circle id; the url is the assertion's message.
        assertTrue(url, url.startsWith(fixture.server.baseUrl().replace("api/client/", "") + "here/#/scene/list?circleId=" + fixture.group.circleId))
    }
}
