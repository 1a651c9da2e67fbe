/*
 * Tests for the fence editor's two kinds of save, each logging in through FenceFixture first. The
 * circle test opens the editor from the reminders list and waits for it to centre on the phone. It
 * then sets a name, a radius and an alarm, saves, checks the fields the platform stored, and hands
 * an OK result back to the list. The area tests register areas on the platform, pick them through
 * AreaListActivity, and check the adcode, the joined area name and the outline's point count. The
 * fixture is stopped after each test.
 */
package com.valrevan.gps.fence

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.tap
import com.valrevan.gps.assertWords
import com.valrevan.gps.row
import com.valrevan.gps.module.fence.AreaListActivity
import com.valrevan.gps.module.fence.FenceNewActivity
import com.valrevan.gps.nextStart
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fence editor's saves (job 60): a circle around the phone, and an administrative area. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FenceSaveTest {
    private val fixture = FenceFixture()

    @After
    fun stop() = fixture.stop()

    @Test
    fun aCircleFenceWithTheGivenRadiusIsSavedAroundThePhoneAndListedAgain() {
        // The phone is placed at 22.5,114.0, while the fixture binds the tracker at 22.6,114.1, so
        // the saved centre shows the fence is around the phone.
        fixture.logInWithTracker(lat = 22.5, lon = 114.0)
        val list = fixture.reminders()
        // The remind button starts the editor, and the request is reused below to send the result
        // back.
        tap(list.findViewById<android.view.View>(R.id.btn_remind))
        val request = nextStart(list)!!
        val editor = show(FenceNewActivity::class.java, request)
        waitFor { editor.findViewById<TextView>(R.id.tv_save).hasOnClickListeners() }
        // The type row and the save button show the expected strings.
        assertWords(editor.window.decorView, R.id.tv_fence_type to R.string.string_7f120a3d, R.id.tv_save to R.string.save)
        // The editor centres on the phone once the circle's members have loaded.
        waitFor { (editor.centerPoint?.lon ?: 0.0) != 0.0 }

        editor.findViewById<EditText>(R.id.etName).setText("School run")
        // Four plus taps bring the radius to the 1000 asserted below.
        repeat(4) { tap(editor.findViewById<android.view.View>(R.id.iv_plus)) }
        editor.findViewById<CheckBox>(R.id.inSwitch).isChecked = true
        tap(editor.findViewById<android.view.View>(R.id.tv_save))

        waitFor { fixture.server.platform.fences.values.any { it.fields.get("name").asString == "School run" } }
        val saved = fixture.server.platform.fences.values.first { it.fields.get("name").asString == "School run" }.fields
        assertEquals(1000, saved.get("radius").asInt)
        // Points are stored as "lon,lat", longitude first.
        val (lon, lat) = saved.get("points").asString.split(",").map { it.toDouble() }
        assertEquals(114.0, lon, 1e-6)
        assertEquals(22.5, lat, 1e-6)
        assertEquals(fixture.group.circleId, saved.get("circleId").asString)
        assertTrue(saved.getAsJsonArray("relateDeviceIds").toString().contains(fixture.device.deviceId))
        waitFor { editor.isFinishing }

        // An OK result with no data is enough for the list to show the new fence.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, null)
        row(list.window.decorView, "School run")
    }

    @Test
    fun anAreaFenceIsSavedWithTheOutlineOfThePickedArea() {
        fixture.logInWithTracker()
        fixture.area("440000", "Guangdong", 1)
        // A province and one of its cities; the city is the deepest pick and so sets the adcode.
        fixture.area("440300", "Shenzhen", 2, parent = "440000", initial = "S")
        val editor = show(FenceNewActivity::class.java)
        waitFor { editor.findViewById<TextView>(R.id.tv_save).hasOnClickListeners() }

        tap(editor.findViewById<android.view.View>(R.id.tv_fence_type))
        // The app's showNow commits the type dialog asynchronously.
        waitFor { editor.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog != null } }
        // The first DialogFragment among the editor's fragments is the type dialog.
        val types = editor.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        assertWords(types.requireView(), R.id.tv_info to R.string.dialog_fence_type_circle, R.id.tv_area to R.string.dialog_fence_type_area,
            R.id.tv_cancel to R.string.cancel)
        // The area choice starts the area picker.
        tap(types.dialog!!.findViewById<android.view.View>(R.id.tv_area))
        // The picker's back arrow closes it; the editor's area row opens it again.
        val closed = started<AreaListActivity>(editor)
        tap(closed.findViewById<android.view.View>(R.id.iv_back))
        assertTrue(closed.isFinishing)
        tap(editor.findViewById<android.view.View>(R.id.rl_address))
        val picker = started<AreaListActivity>(editor)
        tap(row(picker.window.decorView, "Guangdong"))
        tap(row(picker.window.decorView, "Shenzhen"))
        // The picker's second-level label shows the city before the choice is confirmed.
        waitFor { picker.findViewById<TextView>(R.id.tv_second_area).text.toString() == "Shenzhen" }
        tap(picker.findViewById<android.view.View>(R.id.btOk))

        // The picked area's outline fills areaPolygons, and the adcode is the city's.
        waitFor { editor.areaPolygons.isNotEmpty() }
        assertEquals("440300", editor.adcode)
        editor.findViewById<EditText>(R.id.etName).setText("Home city")
        editor.findViewById<CheckBox>(R.id.outSwitch).isChecked = true
        tap(editor.findViewById<android.view.View>(R.id.tv_save))

        waitFor { fixture.server.platform.fences.values.any { it.fields.get("name").asString == "Home city" } }
        val saved = fixture.server.platform.fences.values.first().fields
        assertEquals(2, saved.get("type").asInt)
        assertEquals("440300", saved.get("adcode").asString)
        // The area name joins the province and the city with a hyphen.
        assertEquals("Guangdong-Shenzhen", saved.get("areaName").asString)
        // The outline is saved as the square ring's 5 points joined by semicolons.
        assertEquals(5, saved.get("points").asString.split(";").size)
    }

    @Test
    fun anotherCityPickedAfterADistrictIsSavedWithoutThatDistrict() {
        fixture.logInWithTracker()
        fixture.area("440000", "Guangdong", 1)
        fixture.area("440100", "Guangzhou", 2, parent = "440000", initial = "G")
        fixture.area("440106", "Tianhe", 3, parent = "440100", initial = "T")
        fixture.area("440300", "Shenzhen", 2, parent = "440000", initial = "S")
        fixture.area("440305", "Nanshan", 3, parent = "440300", initial = "N")
        val editor = show(FenceNewActivity::class.java)
        waitFor { editor.findViewById<TextView>(R.id.tv_save).hasOnClickListeners() }
        tap(editor.findViewById<android.view.View>(R.id.tv_fence_type))
        waitFor { editor.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog != null } }
        val types = editor.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        tap(types.dialog!!.findViewById<android.view.View>(R.id.tv_area))
        val picker = started<AreaListActivity>(editor)
        tap(row(picker.window.decorView, "Guangdong"))
        tap(row(picker.window.decorView, "Guangzhou"))
        tap(row(picker.window.decorView, "Tianhe"))
        waitFor { picker.findViewById<TextView>(R.id.tv_thirdly_area).text.toString() == "Tianhe" }
        // Another city drops the district picked in the first one.
        tap(picker.findViewById<android.view.View>(R.id.ll_second_area))
        tap(row(picker.window.decorView, "Shenzhen"))
        // Nanshan being listed shows the district list reloaded for Shenzhen, but no district is
        // chosen.
        row(picker.window.decorView, "Nanshan")
        tap(picker.findViewById<android.view.View>(R.id.btOk))

        waitFor { editor.areaPolygons.isNotEmpty() }
        assertEquals("440300", editor.adcode)
        editor.findViewById<EditText>(R.id.etName).setText("Home city")
        editor.findViewById<CheckBox>(R.id.outSwitch).isChecked = true
        tap(editor.findViewById<android.view.View>(R.id.tv_save))

        waitFor { fixture.server.platform.fences.values.any { it.fields.get("name").asString == "Home city" } }
        // The saved name stops at the city: no district is left over from Guangzhou.
        assertEquals("Guangdong-Shenzhen", fixture.server.platform.fences.values.first().fields.get("areaName").asString)
    }

}
