package com.valrevan.gps.stats

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.valrevan.gps.MyApplication
import org.robolectric.shadows.ShadowDialog
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.module.device.TrackingHintDialog
import com.valrevan.gps.module.device.PetTrackActivity
import com.valrevan.gps.R
import com.valrevan.gps.applyLanguage
import com.valrevan.gps.assertWords
import com.valrevan.gps.bean.TripRecord
import com.valrevan.gps.module.replay.DateActivity
import com.valrevan.gps.module.replay.LocationModeDialog
import com.valrevan.gps.module.replay.PhoneTripRecordActivity
import com.valrevan.gps.module.replay.ReplayAnimationActivity
import com.valrevan.gps.module.replay.ReplayDetailActivity
import com.valrevan.gps.module.replay.ReplaySettingActivity
import com.valrevan.gps.module.replay.TrackHistoryActivity
import com.valrevan.gps.module.replay.TripRecordActivity
import com.valrevan.gps.module.replay.TripRecordAdapter
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.nextStart
import com.valrevan.gps.confirm
import com.valrevan.gps.row
import com.valrevan.gps.relayout
import com.valrevan.gps.tap
import com.valrevan.gps.bean.ExtrasBean
import android.widget.HorizontalScrollView
import com.valrevan.gps.textContaining
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.show
import com.valrevan.gps.text
import com.valrevan.gps.idleFor
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Date
import java.util.Locale

/** Jobs 64-68: a car's trips, a member's day, a replay on the map, the replay settings, and a pet's live track. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TripsTest {
    private val bench = StatsBench()

    @After
    fun stop() = bench.stop()

    /** Builds the screen the last tap started. */
    private fun <T : Activity> next(screen: Class<T>): T {
        val intent: Intent = nextStart()!!
        assertEquals(screen.name, intent.component?.className)
        return show(screen, intent).also { idleFor(1500) }
    }

    /** The first Google map under root (the page's main map, Google's outside Chinese). */
    private fun googleMap(root: View): GoogleMap {
        var map: GoogleMap? = null
        views(root).filterIsInstance<MapView>().first().getMapAsync { map = it }
        waitFor { map != null }
        return map!!
    }

    /** What is drawn on the first Google map under root: markers (each made from its view drawn as an icon), lines. */
    private fun googleOverlays(root: View): List<*> =
        GoogleMap::class.java.getDeclaredField("overlays").apply { isAccessible = true }.get(googleMap(root)) as List<*>

    private fun googleMarkers(page: Activity): List<Marker> = googleOverlays(page.window.decorView).filterIsInstance<Marker>()

    /** The day strip's title of this day, once a finger has swiped the strip to its end (the newest days). */
    private fun dayTitle(strip: View, day: Date): TextView {
        relayout(strip.rootView)
        views(strip).filterIsInstance<HorizontalScrollView>().single().scrollTo(Int.MAX_VALUE, 0)
        return views(strip).filterIsInstance<TextView>().first { it.text == AppHelper.formatDayLabel(day) }
    }

    @Test
    fun aCarsTripsOpenFromItsTrackHistoryAndOneIsReplayedOnTheMap() {
        // As a user outside China: in English, on the Google map.
        applyLanguage(Locale.ENGLISH)
        // The home screen is on top when the device's history function is tapped.
        show(FragmentActivity::class.java)
        DeviceActionUtils.handleDeviceFunction(2, bench.device)
        val history = next(TrackHistoryActivity::class.java)
        // The car and its direction mark, on a map that takes the page's room; a phone's day list stays hidden.
        assertEquals(2, googleMarkers(history).size)
        assertTrue(history.viewBinding.viewMap.height > 0)
        for (word in listOf(R.string.try_again, R.string.loaded_fail, R.string.more_date)) assertNull(text(history.window.decorView, history.getString(word)))

        tap(history.viewBinding.tvTripRecord)
        val trips = next(TripRecordActivity::class.java)
        val list = trips.viewBinding.rvTripRecord
        val adapter = list.adapter as TripRecordAdapter
        // Two drives yesterday, newest first: back to A from 11:30, out to B from 10:20.
        assertEquals(2, adapter.itemCount)
        assertEquals(6950.0, adapter.data[0].mileage, 30.0)
        assertEquals(130, adapter.data[0].maxSpeed)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(views(list.getChildAt(0)).filterIsInstance<TextView>().any { it.text.startsWith("6.9") })

        tap(list.getChildAt(0))
        val replay = next(ReplayDetailActivity::class.java)
        // The drive's start and end, the car and its direction mark; the camera fitted to the drive (22.5 to 22.5625 N).
        assertEquals(4, googleMarkers(replay).size)
        val camera = googleMap(replay.viewBinding.viewMap).cameraPosition
        assertTrue(camera.zoom > 10)
        assertEquals(22.53, camera.target.latitude, 0.02)
        // The satellite and back controls show, and the speed label names the standard speed.
        assertTrue(replay.viewBinding.btnSatellite.height > 0 && replay.viewBinding.ivBack.height > 0)
        // The zoom-in button takes a finger's tap: the camera comes a level closer.
        tap(replay.findViewById(R.id.id_7f0a04c1))
        assertTrue(googleMap(replay.viewBinding.viewMap).cameraPosition.zoom > camera.zoom)
        val seek = views(replay.viewBinding.viewBottom).filterIsInstance<SeekBar>().single()
        // The drive back: 11:30 and five points to 11:50.
        assertEquals(5, seek.max)
        // The speed popup's fastest option becomes the label.
        val speedMode = views(replay.viewBinding.viewBottom).first { it.id == R.id.tv_speed_mode } as TextView
        assertEquals(replay.getString(R.string.standard_speed), speedMode.text.toString())
        tap(speedMode)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_speed4))
        assertEquals(replay.getString(R.string.fastest), speedMode.text.toString())
        tap(views(replay.viewBinding.viewBottom).first { it.id == R.id.iv_play })
        idleFor(2500)
        assertTrue(seek.progress >= 2)
    }

    @Test
    fun aMembersDayListsItsDrivesAndStaysForThePickedDay() {
        // The account's own phone, as the circle's member card: it drove yesterday too.
        for ((minute, lat) in listOf(0 to 22.5, 20 to 22.5, 30 to 22.51, 40 to 22.52, 50 to 22.52, 59 to 22.52)) {
            bench.deviceSide("POST", "phone", """{"login":"sam@example.com","lat":$lat,"lon":114.0,"time":${bench.yesterday(9, minute)}}""")
        }
        val me = runBlocking { NetworkApi.getAll() }.getOrThrow().first().phoneAndStatusVOS!!.first()
        // In English, on the Google map: the member's track history, then its trip record.
        applyLanguage(Locale.ENGLISH)
        show(FragmentActivity::class.java)
        DeviceActionUtils.handleDeviceFunction(2, me)
        val history = next(TrackHistoryActivity::class.java)
        assertEquals(2, googleMarkers(history).size) // the member's mark and its direction mark
        // The page's own day list: yesterday shows the drive (its time, length and speed, duration and small map with
        // the drive drawn) and the stays (their length; no address without the service).
        val yesterday = Date(bench.yesterday(12, 0))
        tap(dayTitle(history.viewBinding.viewPhoneIndicator, yesterday))
        idleFor(1500)
        val rows = history.viewBinding.rvPhoneTripRecord
        // The strip takes its own height, so the day's list below it gets the page's room.
        relayout(history.window.decorView)
        assertTrue(rows.height > 0)
        val driveRow = row(text(rows, AppHelper.formatDuration(20 * 60))!!)
        assertNotNull(text(driveRow, "09:40"))
        assertNotNull(textContaining(driveRow, "2.2"))
        assertTrue(googleOverlays(driveRow).any { it is Polyline })
        // The small map takes the row's room and fits its camera to the drive (22.50 to 22.52 N).
        assertEquals(22.51, googleMap(driveRow).cameraPosition.target.latitude, 0.005)
        // Job 66: the drive's "More detail" replays it on the member's bar, whose speed label and Play work (a phone's
        // replay offers no fastest speed).
        tap(text(rows, history.getString(R.string.more_detail))!!)
        val bar = next(ReplayDetailActivity::class.java).viewBinding.viewBottom
        val speedMode = bar.findViewById<TextView>(R.id.tvSpeedMode)
        tap(speedMode)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_speed2))
        assertEquals(history.getString(R.string.fast_forward), speedMode.text.toString())
        tap(bar.findViewById(R.id.ivPlay))
        idleFor(2500)
        val seek = bar.findViewById<SeekBar>(R.id.sbReplay)
        assertTrue(seek.max > 0 && seek.progress == seek.max)
        assertNotNull(textContaining(rows, history.getString(R.string.string_7f120b2d)))
        assertNotNull(text(rows, history.getString(R.string.to_pay_not_address)))
        // A phone's page has no trip-record button; its day page opens from the message list's page link (type 17).
        AppHelper.handlePushClick(history, ExtrasBean(type = "25", nativePageVO = """{"clickEvent":"5","deviceId":"${me.deviceId}"}"""), false)
        val day = next(PhoneTripRecordActivity::class.java)

        tap(dayTitle(day.viewBinding.viewIndicator, yesterday))
        // There too: the page's bar lies on the page, and the day's list gets the room under the strip.
        assertTrue(day.viewBinding.viewNavigation.bottom <= day.window.decorView.height)
        assertTrue(day.viewBinding.rvTripRecord.height > 0)
        idleFor(1500)
        val routes = day.routeAdapter.data.map { it.itemType }
        // Newest first: the stay at the end (9:40-9:59), the drive (9:20-9:40), the stay before it.
        assertEquals(listOf(3, 2, 3), routes.filter { it == 2 || it == 3 })
        val drive: TripRecord.Route = day.routeAdapter.data.first { it.itemType == 2 }
        assertEquals(20 * 60L, drive.duration)
    }

    @Test
    fun aCustomRangeOutsideTheFreeDaysIsRefused() {
        show(FragmentActivity::class.java)
        DateActivity.start("2020-01-01 00:00:00", "2020-01-02 23:59:59", 3)
        val picker = next(DateActivity::class.java)
        picker.pickDay("2020-01-01")
        picker.pickDay("2020-01-09")
        picker.confirm()
        idleFor()
        assertEquals(false, picker.isFinishing)
        // The app's toasts show their text in a custom view.
        val toast = ShadowToast.getLatestToast()
        assertNotNull(toast)
        assertTrue(views(toast.view!!).filterIsInstance<TextView>().any { it.text == picker.getString(R.string.str_query_day_limit, 3) })
    }

    @Test
    fun theReplayAnimationSettingIsSavedAndShown() {
        val settings = show(ReplaySettingActivity::class.java)
        tap(settings.findViewById(R.id.rl_replay_animation))
        val intent = shadowOf(settings).nextStartedActivityForResult.intent
        val animation = show(ReplayAnimationActivity::class.java, intent)
        tap(animation.viewBinding.viewRealTime)

        assertEquals(1, PreferenceStore.getInt("setting_animation_mode", 0))
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, shadowOf(animation).resultIntent)
        assertEquals(settings.getString(R.string.skip_animation), settings.viewBinding.tvReplayAnimation.text)
        // The bar's back arrow leaves through the page's back, which hands the change back to the replay.
        tap(settings.findViewById(R.id.iv_back))
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
    }

    @Test
    fun theLocationModesPickedAreSavedAndShown() {
        val settings = show(ReplaySettingActivity::class.java)
        tap(settings.findViewById(R.id.rl_location_type))
        val dialog = awaitDialog<LocationModeDialog>(settings).requireView()
        mapOf("Gps" to false, "Wifi" to false, "Satellite" to true).forEach { (word, on) ->
            (text(dialog, word) as CheckBox).let { if (it.isChecked != on) tap(it) }
        }
        tap(text(dialog, "Confirm")!!)

        assertEquals("[1]", PreferenceStore.getString("setting_location_mode"))
        assertEquals("Satellite", settings.viewBinding.tvLocationType.text.toString())
    }

    @Test
    fun aPetsLiveTrackSwitchesItToTrackingAndFollowsItsNextFix() {
        val petImei = "861000000077341"
        bench.deviceSide("POST", "report", """{"imei":"$petImei","machineType":341,"sceneType":22,"machineName":"Rex","lat":22.5,"lon":114.0}""")
        val pet = runBlocking { NetworkApi.bindDevice(petImei, null) }.getOrThrow()
        // As the home map leaves them: the pet selected, and the phone's own position.
        AppStore.accountCarId = pet.deviceId
        AppStore.lastLatLng = LatLng(22.5, 114.0)
        show(FragmentActivity::class.java)
        DeviceActionUtils.handleDeviceFunction(-12, pet)
        val track = next(PetTrackActivity::class.java)

        tap(track.viewBinding.btStart)
        val hint = ShadowDialog.getLatestDialog() as TrackingHintDialog
        assertWords(hint.window!!.decorView, R.id.tvTitle to R.string.start_tracking, R.id.tvContent to R.string.dialog_track_hint_content,
            R.id.cbIn to R.string.dialog_track_hint_no_more_show, R.id.tvCancel to R.string.cancel, R.id.tvConfirm to R.string.confirm)
        tap(hint.findViewById(R.id.tvConfirm))
        idleFor()
        // Tracking mode, five-minute fixes for the default five minutes.
        assertTrue(bench.server.platform.commands.values.any { it.paramName == "MODE,2,5,1,0,1,1,5#" })
        bench.answerWaitingCommands(petImei)
        idleFor(1500)
        assertEquals(track.getString(R.string.end_share), track.viewBinding.btStart.text.toString())

        // The pet runs 0.01 degrees north (1.11 km from the phone); the next poll follows it.
        bench.deviceSide("POST", "report", """{"imei":"$petImei","lat":22.51,"lon":114.0}""")
        idleFor(11000)
        assertEquals(track.getString(R.string.tv_machine_distance, "1.11"), track.viewBinding.tvDistance.text.toString())
        // The countdown, address, name, speed and status lie on the page; the back arrow leaves it.
        relayout(track.window.decorView)
        with(track.viewBinding) { for (v in listOf(tvTime, tvAddress, tvName, tvSpeed, tvStatus)) assertTrue(v.isShown && IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height <= 4000) }
        tap(track.viewBinding.ivBack)
        confirm() // the prompt that tracking ends as the page closes
        assertTrue(track.isFinishing)
    }
}
