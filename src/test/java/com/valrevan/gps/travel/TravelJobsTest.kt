/*
 * Drives the group-trip screens under Robolectric against the fixture's in-memory platform,
 * checking both what the screens start and what the platform then holds. Each test logs an account
 * in and stores it in ann, usually plans trips directly through NetworkApi with plan, then opens
 * the circle's list with openList. Both plan and openList read ann, so it must be set first. row
 * finds a list row by its title text, and place builds the PoiInfo that a point picker hands back
 * to the form.
 */
package com.valrevan.gps.travel

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapFrame
import com.baidu.mapapi.search.core.PoiInfo
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.bean.ActivityPopupBean
import com.valrevan.gps.bean.NativePageVO
import com.valrevan.gps.bean.TravelCreateRequest
import com.valrevan.gps.bean.TravelPointRequest
import com.valrevan.gps.confirm
import com.valrevan.gps.fragment
import com.valrevan.gps.friends.PhoneFixture
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.travel.CreateTravelActivityFragment
import com.valrevan.gps.module.travel.TravelDescriptionDialog
import com.valrevan.gps.module.travel.TravelDetailFragment
import com.valrevan.gps.module.travel.TravelMemberListFragment
import com.valrevan.gps.module.travel.TravelResultFragment
import com.valrevan.gps.module.travel.WaypointArrivalsDialog
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.relayout
import com.valrevan.gps.show
import com.valrevan.gps.tap
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.started
import com.valrevan.gps.tap
import com.valrevan.gps.text
import com.valrevan.gps.toast
import com.valrevan.gps.util.AppHelper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Group trips (jobs 110 to 113): the circle's trip list opened from its popup, a trip planned on
 * the form, followed on the map while under way and summed up at its end, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class TravelJobsTest {
    /**
     * A new fixture comes with each test, since JUnit creates a fresh TravelJobsTest for every
     * test method; its platform's trips and circles maps are what the assertions read.
     */
    private val fixture = PhoneFixture()
    /**
     * Each test sets this before calling openList or plan; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ann: Platform.Account

    @After
    fun stop() = fixture.stop()

    /** Ann's home circle's trip list, opened as the trip popup's picture opens it. */
    private fun openList(): FragmentActivity {
        val host = show(FragmentActivity::class.java)
        // Only the page object's circleId ties the list to Ann's home circle; the popup's timing
        // fields are all zero.
        val popup = ActivityPopupBean(second = 0, type = 27, startTime = 0, endTime = 0, expireDay = 0, nativePageVO = NativePageVO().apply { circleId = ann.homeCircleId })
        AppHelper.openTravelActivity(popup, host)
        // started returns the ContainerActivity that openTravelActivity launched, which hosts the
        // list the tests drive.
        return started<ContainerActivity>()
    }

    /** A trip of Ann's home circle from 22.50,114.00 by 22.55,114.05 to 22.60,114.10, planned as the form sends it. */
    private fun plan(name: String): String = runBlocking {
        // Indexes 0, 1 and 2 order the start, waypoint and end, and each point takes longitude
        // before latitude, so Gate is latitude 22.50, longitude 114.00.
        val points = mutableListOf(TravelPointRequest(0, "Gate", null, 114.00, 22.50),
            TravelPointRequest(1, "Bridge", null, 114.05, 22.55), TravelPointRequest(2, "Peak", null, 114.10, 22.60))
        // getOrThrow fails the test on an error result, and !! fails it on a reply without
        // activityId; the returned id is the key into the platform's trips map.
        NetworkApi.createTravelActivity(TravelCreateRequest(ann.homeCircleId.toLong(), name, 1_900_000_000_000, 1, points)).getOrThrow().activityId!!
    }

    /**
     * Retries until some view in the list shows title, then climbs from that text view to the
     * ancestor whose parent is the RecyclerView, so buttons looked up on the result belong to that
     * one row.
     */
    private fun row(screen: Activity, title: String): View {
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        var row: View? = null
        // relayout is needed on each pass because newly loaded items become child views only after
        // a layout; first throws if the ancestor chain never reaches the list.
        waitFor { relayout(list); row = text(list, title)?.let { t -> generateSequence(t as View) { it.parent as? View }.first { it.parent === list } }; row != null }
        return row!!
    }


    /**
     * Writes a Parcel in the order createFromParcel reads it: the name, a null string, then the
     * position. setDataPosition(0) rewinds the Parcel before it is read, and recycle releases it
     * once the PoiInfo exists.
     */
    private fun place(name: String, lat: Double, lon: Double): PoiInfo {
        val parcel = Parcel.obtain()
        parcel.writeString(name)
        parcel.writeString(null)
        parcel.writeParcelable(com.baidu.mapapi.model.LatLng(lat, lon), 0)
        parcel.setDataPosition(0)
        return PoiInfo.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun theListShowsTheCirclesTripsAndStartsOne() {
        ann = fixture.logInAccount("ann@example.com")
        // Two trips are planned so that after one is deleted, a row is still left for the edit and
        // start steps.
        val id = plan("Hike")
        val old = plan("Old")
        val screen = openList()
        // The help icon opens the trips' description, whose close icon closes it.
        tap(screen.findViewById(R.id.iv_rightIcon1))
        tap(awaitDialog<TravelDescriptionDialog>(screen).requireView().findViewById(R.id.id_7f0a03dc))
        waitFor { fragment<TravelDescriptionDialog>(screen) == null }
        // A row's delete, confirmed, takes its trip off the platform; another's edit opens its form.
        tap(row(screen, "Old").findViewById(R.id.btn_delete))
        confirm()
        // The delete is checked on the platform's side: the test waits until the trips map no
        // longer holds that key.
        waitFor { old !in fixture.platform.trips }
        tap(row(screen, "Hike").findViewById(R.id.btn_edit))
        // parameter_key0 carries the class name of the fragment that the ContainerActivity hosts,
        // which is how the screens here are told apart.
        assertEquals(CreateTravelActivityFragment::class.java.name, started<ContainerActivity>(screen).intent.getStringExtra("parameter_key0"))

        // Once confirmed, the start moves the trip to status 1 on the platform and opens the
        // trip's detail.
        tap(row(screen, "Hike").findViewById(R.id.btn_start))
        confirm()

        waitFor { fixture.platform.trips.getValue(id).status == 1 }
        val detail = started<ContainerActivity>(screen)
        assertEquals(TravelDetailFragment::class.java.name, detail.intent.getStringExtra("parameter_key0"))
        // The header's back arrow closes the detail.
        tap(detail.findViewById(R.id.btnBack))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aTripIsPlannedWithItsWaypointsOnTheForm() {
        ann = fixture.logInAccount("ann@example.com")
        val list = openList()
        // The empty layout must be showing, since nothing is planned, before the create button is
        // tapped.
        waitFor { list.findViewById<View>(R.id.layout_empty).isShown }
        tap(list.findViewById(R.id.btn_create_activity))
        val form = started<ContainerActivity>(list)
        form.findViewById<EditText>(R.id.edt_activity_name).setText("Lake walk")
        tap(form.findViewById(R.id.layout_start_date))
        // The month passed to updateDate counts from zero, so 4 means May; the positive button
        // hands the date to the form.
        tap((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 4, 1) }.getButton(DialogInterface.BUTTON_POSITIVE))
        tap(form.findViewById(R.id.layout_start_time))
        // 9 and 30 give a 24-hour time of 09:30.
        tap((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) }.getButton(DialogInterface.BUTTON_POSITIVE))
        // Each pick button starts a picker for a result, and the test answers it with a PoiInfo
        // under the data extra, in the start, waypoint, end order that the saved points must keep.
        for ((button, poi) in listOf(R.id.layout_start_point to place("Gate", 22.50, 114.00),
            R.id.btn_add_waypoint to place("Bridge", 22.55, 114.05), R.id.layout_end_point to place("Peak", 22.60, 114.10))) {
            tap(form.findViewById(button))
            // nextStartedActivityForResult takes the request off Robolectric's queue, so each pass
            // answers its own button's request.
            val pick = shadowOf(form).nextStartedActivityForResult
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", poi))
        }
        tap(form.findViewById(R.id.btn_save))

        // The form finishing marks a successful save; single then fails if the save made no trip
        // or made more than one.
        waitFor { form.isFinishing }
        val trip = fixture.platform.trips.values.single()
        assertEquals("Lake walk", trip.name)
        // Each stored point is a JSON object, so its name is read with get and asString.
        assertEquals(listOf("Gate", "Bridge", "Peak"), trip.points.map { it.get("name").asString })
        assertEquals(ann.homeCircleId, trip.circleId)
    }

    @Test
    fun aTripWithoutItsStartTimeIsNotSaved() {
        ann = fixture.logInAccount("ann@example.com")
        val list = openList()
        waitFor { list.findViewById<View>(R.id.layout_empty).isShown }
        tap(list.findViewById(R.id.btn_create_activity))
        val form = started<ContainerActivity>(list)
        // Each empty field's hint must match its string, so a blank form tells the user what each
        // field expects.
        assertEquals(listOf(R.string.travel_create_name_empty, R.string.choose_start_date, R.string.choose_start_time, R.string.travel_point_start, R.string.travel_point_end).map { form.getString(it) },
            listOf(R.id.edt_activity_name, R.id.tv_start_date, R.id.tv_start_time, R.id.tv_start_name, R.id.tv_end_name).map { form.findViewById<TextView>(it).hint.toString() })
        form.findViewById<EditText>(R.id.edt_activity_name).setText("Lake walk")

        // Save is pressed with only the name filled in: no date, time or points.
        tap(form.findViewById(R.id.btn_save))

        // The date is empty as well, yet the toast asks for the start time; the form stays open
        // and no trip reaches the platform.
        waitFor { toast() == form.getString(R.string.travel_create_time_empty) }
        assertTrue(!form.isFinishing && fixture.platform.trips.isEmpty())
    }

    @Test
    fun aLiveTripShowsItsMembersAndWhoReachedAWaypoint() {
        val bob = fixture.logInAccount("bob@example.com")
        ann = fixture.logInAccount("ann@example.com")
        // Puts Bob into Ann's home circle on the platform, so the trip's members include him.
        fixture.platform.circles.getValue(ann.homeCircleId).members[bob.userId] = 1
        val id = plan("Ride")
        // The trip is started through the API, so the detail opens on a trip that is already under
        // way.
        runBlocking { NetworkApi.startTravelActivity(com.valrevan.gps.bean.TravelActivityIdRequest(id.toLong())).getOrThrow() }
        // Bob's first report, 22.5501,114.0501, lies beside the Bridge waypoint at 22.55,114.05,
        // so the arrivals dialog lists him; his second report and Ann's report lie away from every
        // waypoint.
        fixture.phoneAt("bob@example.com", 22.5501, 114.0501)
        fixture.phoneAt("bob@example.com", 22.58, 114.08)
        fixture.phoneAt("ann@example.com", 22.52, 114.02)
        val list = openList()

        tap(row(list, "Ride"))
        val detail = started<ContainerActivity>(list)
        // The detail's view must hold exactly one MapFrame, or single fails.
        val map = fragment<TravelDetailFragment>(detail)!!.requireView().let { views(it).filterIsInstance<MapFrame>().single() }
        // The map shows the waypoint once it has fitted the route that the detail's answer brings.
        waitFor {
            relayout(detail.window.decorView)
            map.map.projection.toScreenLocation(com.baidu.mapapi.model.LatLng(22.55, 114.05))
                .let { it.x in 0 until map.width && it.y in 0 until map.height }
        }
        // The screen point is taken only after the wait above, because the map's fit to the route
        // moves it.
        val at = map.map.projection.toScreenLocation(com.baidu.mapapi.model.LatLng(22.55, 114.05))
        // The page swallows a tap within a second of the last one (from 0); the test's clock starts near 0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms later at the same spot make one tap on the waypoint.
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
        val arrivals = awaitDialog<WaypointArrivalsDialog>(detail)
        assertNotNull(text(arrivals.requireView(), "bob@example.com"))
        tap(arrivals.requireView().findViewById(R.id.btn_close))

        tap(detail.findViewById(R.id.btn_member_list))
        val members = started<ContainerActivity>(detail)
        // Waits for the member list's fragment and for Bob's row, both of which appear after the
        // screen starts.
        waitFor { fragment<TravelMemberListFragment>(members)?.view?.let { text(it, "bob@example.com") } != null }
        // Both phones report where they are: no row tells of a location permission turned off.
        assertNull(text(fragment<TravelMemberListFragment>(members)!!.requireView(), members.getString(R.string.travel_member_location_permission_disabled)))
    }

    @Test
    fun endingATripShowsItsResult() {
        ann = fixture.logInAccount("ann@example.com")
        val id = plan("Run")
        runBlocking { NetworkApi.startTravelActivity(com.valrevan.gps.bean.TravelActivityIdRequest(id.toLong())).getOrThrow() }
        // Two reports from the Gate, 0.01 degrees of latitude apart, give the trip a track before
        // it ends.
        fixture.phoneAt("ann@example.com", 22.50, 114.00)
        fixture.phoneAt("ann@example.com", 22.51, 114.00)
        val list = openList()
        tap(row(list, "Run"))
        val detail = started<ContainerActivity>(list)
        val button = detail.findViewById<View>(R.id.btn_start_stop)
        waitFor { button.isShown }
        val time = SystemClock.uptimeMillis()
        // A down event at 1,1 inside the button, with no up event, is enough to bring up the
        // confirm dialog.
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        confirm()

        // Status 2 is what the platform holds once the trip has ended, after status 1 while it was
        // under way.
        waitFor { fixture.platform.trips.getValue(id).status == 2 }
        val result = started<ContainerActivity>(detail)
        val page = fragment<TravelResultFragment>(result)!!.requireView()
        waitFor { text(page, "Run") != null }
        assertNotNull(text(page, "1111"))
    }
}
