package com.valrevan.gps.stats

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.module.statistic.fragment.PersonalStatisticFragment
import com.valrevan.gps.module.statistic.StatisticPagerPhoneActivity
import com.valrevan.gps.module.statistic.StatisticPagerActivity
import com.valrevan.gps.module.more.MoreActivity
import com.valrevan.gps.tapRow
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.module.home.GroupManageDialog
import com.valrevan.gps.tapInDialog
import com.valrevan.gps.started
import android.view.Gravity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.home.DialogFriendDetail
import com.valrevan.gps.R
import com.valrevan.gps.module.detail.WorkAndRestActivity
import com.github.iielse.switchbutton.SwitchView
import com.valrevan.gps.module.home.ReportFragment
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.statistic.MileageChartFullScreenActivity
import com.valrevan.gps.module.statistic.StatisticHistoryActivity
import com.valrevan.gps.module.statistic.fragment.DataOverviewFragment
import com.valrevan.gps.module.statistic.fragment.MileageStatisticFragment
import com.valrevan.gps.module.statistic.fragment.StayStatisticFragment
import com.valrevan.gps.module.statistic.fragment.StayingDetailFragment
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.nextStart
import com.valrevan.gps.show
import com.valrevan.gps.idleFor
import com.valrevan.gps.waitFor
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.text
import com.valrevan.gps.tap
import com.valrevan.gps.relayout
import com.valrevan.gps.views
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.valrevan.gps.assertWords
import com.valrevan.gps.module.statistic.TemperatureChartFullScreenActivity
import com.valrevan.gps.bean.statistics.CarTemperature
import com.valrevan.gps.persistence.GlobalValue
import org.robolectric.shadows.ShadowDialog
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.statistics.RefuelDayData
import com.valrevan.gps.module.statistic.OilStatisticsChartFullScreenActivity
import com.valrevan.gps.module.statistic.VoltageAnalysisFullScreenActivity
import java.util.TimeZone

/** Jobs 69-74: a car's statistics and its full-screen chart, a member's statistics, the circle's reports and their settings, the daily routine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StatisticsTest {
    private val bench = StatsBench()
    private val circleId: String get() = runBlocking { NetworkApi.getAll() }.getOrThrow().first().circleId!!

    @After
    fun stop() = bench.stop()

    private fun <T : Activity> next(screen: Class<T>): T {
        val intent: Intent = nextStart()!!
        assertEquals(screen.name, intent.component?.className)
        return show(screen, intent).also { idleFor(1500) }
    }

    /** Lets the screen draw its frames for a while, as a phone does: a pager's smooth scroll to a picked tab goes on in them. */
    private fun frames(page: Activity, millis: Long = 1500) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat((millis / 50).toInt()) { idleFor(50); page.window.decorView.draw(canvas) }
    }

    @Test
    fun aCarsMileageIsTheSumOfItsDrivesAndShowsFullScreen() {
        bench.deviceSide("POST", "alarm", """{"imei":"${bench.imei}","alarmType":1,"remark":"","lat":22.5,"lon":114.0,"address":"A"}""")
        show(FragmentActivity::class.java)
        DeviceActionUtils.handleDeviceFunction(5, bench.device)
        val stats = next(StatisticHistoryActivity::class.java)
        // The overview's week: yesterday's two drives, and today's alarm.
        val overview = stats.supportFragmentManager.fragments.filterIsInstance<DataOverviewFragment>().single().requireView()
        val driven = overview.findViewById<TextView>(R.id.tv_driving_car_mileage)
        waitFor { driven.text.isNotEmpty() } // today's, first
        tap(text(overview, "This week")!!)
        waitFor { driven.text.startsWith("13.9") }
        waitFor { overview.findViewById<TextView>(R.id.tv_alarm_count).text.startsWith("1") }
        tap(text(stats.window.decorView, stats.getString(R.string.distance_stats))!!)
        frames(stats)

        val mileage = stats.supportFragmentManager.fragments.filterIsInstance<MileageStatisticFragment>().single()
        // Two drives of five steps of 0.0125 degrees (1.39 km each).
        assertEquals("13.90", mileage.requireView().findViewById<TextView>(R.id.tv_total_mileage_number).text.toString())
        tap(mileage.requireView().findViewById(R.id.fl_chart_zoom))
        val chart = next(MileageChartFullScreenActivity::class.java)
        val bars = chart.viewBinding.bcMileageStatistics.data.dataSets[0]
        // The full-screen chart draws the days' bars from the same statistics.
        org.junit.Assert.assertTrue(bars.entryCount > 0)
        // The circle's name opens the circle picker.
        tap(stats.viewBinding.viewGroup)
        awaitDialog<GroupManageDialog>(stats)
    }

    /** Job 69 from the car's More page (tile 5): the statistics pages, whose drawer, opened by its switch, picks one.
     *  On a screen the size that tap lays windows out on: the drawer slides to where the screen's width puts it. */
    @Test
    @Config(qualifiers = "w1080dp-h4000dp")
    fun theCarsStatisticsFromItsMorePageArePickedInTheirDrawer() {
        bench.platform.trackers.values.single().serviceStatus = 1
        // The car with its service paid, as the home map selects it again: the More page's tiles check the selected car.
        val car = bench.select(runBlocking { NetworkApi.getOne(bench.device.deviceId, bench.device.sceneType) }.getOrThrow())
        MoreActivity.start(car, null, 0)
        val more = started<MoreActivity>()
        tapRow(more.window.decorView, "数据统计")
        val stats = started<StatisticPagerActivity>(more)
        tap(stats.viewBinding.ivSwitch)
        frames(stats)
        assertTrue(stats.viewBinding.drawerLayoutStatistic.isDrawerOpen(Gravity.END))
        // The drawer's row as the window lays it out (text() would lay the list out again as a window of its own).
        tap(views(stats.viewBinding.include.rvTitle).filterIsInstance<TextView>().first { it.text.toString() == stats.getString(R.string.report_trip_details) })
        assertEquals(2, stats.viewBinding.viewPager.currentItem)
    }

    @Test
    fun theCircleReportsTellWhenTheCarSetOffAndStopped() {
        val home = show(FragmentActivity::class.java)
        ContainerActivity.start(home, ReportFragment::class.java.name, Bundle().apply {
            putString("parameter_key0", circleId)
        })
        val host = next(ContainerActivity::class.java)
        val texts = views(host.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.any { it.contains("Car set off") })
        // A stop report is for members only: a free account sees when the car stopped (10:40-11:30,
        // 11:50-12:30) under the members' teaser, not the report's own text.
        assertTrue(texts.contains(host.getString(R.string.home_msg_time_arrive_range, "11:50", "12:30")))
        assertTrue(texts.contains(host.getString(R.string.enter_the_area_and_leave_the_area)))
        assertFalse(texts.any { it.contains("Car stopped") })

        // The reports' settings popup shows itself the first time, with its guide; the user closes it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val guide = ShadowDialog.getLatestDialog()
        tap(guide.findViewById(R.id.tvClose))
        waitFor { !guide.isShowing }
        // Job 72: a set-off report opens its detail, whose map takes room and whose back arrow closes it.
        tap(views(host.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.contains("Car set off") })
        val detail = next(ContainerActivity::class.java)
        relayout(detail.window.decorView)
        assertTrue(detail.findViewById<View>(R.id.view_map).height > 0)
        tap(detail.findViewById(R.id.ib_back))
        assertTrue(detail.isFinishing)
        // An avatar picks its own reports, "All" the circle's again; the circle's name opens the circle picker.
        val all = host.findViewById<View>(R.id.include_all)
        tap(host.findViewById<RecyclerView>(R.id.recycler_group).getChildAt(0))
        assertFalse(all.isSelected)
        tap(all)
        assertTrue(all.isSelected)
        tap(host.findViewById(R.id.view_group))
        awaitDialog<GroupManageDialog>(host)
    }

    @Test
    fun aReportSettingSwitchedOffIsKeptByThePlatform() {
        val circle = circleId
        val home = show(FragmentActivity::class.java)
        ContainerActivity.start(home, ReportFragment::class.java.name, Bundle().apply { putString("parameter_key0", circle) })
        next(ContainerActivity::class.java)
        // The reports' settings popup shows itself the first time; its second option opens the settings.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertWords(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvOptionDefault to R.string.report_setting_popup_option_default,
            R.id.tvOptionReal to R.string.report_setting_popup_option_real, R.id.tvGuide1 to R.string.report_setting_popup_guide1,
            R.id.tvGuide2 to R.string.report_setting_popup_guide2)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOptionReal))
        val host = next(ContainerActivity::class.java)
        val list = views(host.window.decorView).filterIsInstance<RecyclerView>().first()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        tap(list.getChildAt(0).findViewById(R.id.rbOpen))
        idleFor(1000)

        val saved = runBlocking { NetworkApi.getSettings(circle, 2, 0) }.getOrThrow()
        assertFalse(saved.settings!!.single().isEnable)
    }

    @Test
    fun dailyRoutineDetectionSwitchedOnIsKeptByThePlatform() {
        val me = runBlocking { NetworkApi.getAll() }.getOrThrow().first().phoneAndStatusVOS!!.first()
        show(FragmentActivity::class.java)
        DeviceActionUtils.handleDeviceFunction(-29, me)
        val routine = next(WorkAndRestActivity::class.java)
        // Without full location permission the page first asks for it; the user refuses.
        tapInDialog(routine.getString(R.string.refuse))
        // The routine is off: the page offers to open it (its settings), in place of the settings entry.
        tap(routine.viewBinding.tvGoToOpen)
        val host = next(ContainerActivity::class.java)
        tap(views(host.window.decorView).filterIsInstance<SwitchView>().single())
        idleFor(1000)

        assertEquals(1, runBlocking { NetworkApi.getRoutineSetting() }.getOrThrow().status)
    }

    @Test
    fun aPhoneMembersStatisticsOpenFromTheMemberCardBehindTheMembersPaywall() {
        val me = runBlocking { NetworkApi.getAll() }.getOrThrow().first().phoneAndStatusVOS!!.first()
        // The account type as the main page stores it from the user; type 1 gets the members' statistics.
        PreferenceStore.putInt("account_user_type", 1)
        val home = show(FragmentActivity::class.java)
        val card = DialogFriendDetail.newInstance(me)
        card.showNow(home.supportFragmentManager, "DialogFriendDetail")
        idleFor()
        tap(card.viewBinding.tvItem6)
        val stats = next(StatisticPagerPhoneActivity::class.java)

        // A free account sees the overview's sample figures under the offer, and buying opens the members' package.
        val overview = stats.supportFragmentManager.fragments.filterIsInstance<PersonalStatisticFragment>().single()
        assertTrue(overview.binding.llNotBuy.root.isShown)
        assertTrue(overview.binding.tvStopCount.text.startsWith("5"))
        tap(overview.binding.llNotBuy.btBuy)
        val offer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExtraServiceActivity::class.java.name, offer.component?.className)
        assertEquals("DATA_STATISTICS_MEMBER", offer.getStringExtra("parameter_key3"))
        // The stay page, picked on the tab strip: its sample stays, and no "No data" above them (nor a row's label
        // standing alone below them).
        tap(text(stats.window.decorView, stats.getString(R.string.stay_statistic_title))!!)
        val stay = stats.supportFragmentManager.fragments.filterIsInstance<StayStatisticFragment>().single().requireView()
        assertTrue(stay.findViewById<View>(R.id.rvStaying).isShown)
        assertEquals(listOf(null, null), listOf(R.string.no_data, R.string.stay_address).map { text(stay, stats.getString(it)) })
    }

    /** Job 71: the temperature chart, which no screen opens yet, started on its own: with no readings it shows no data
     *  and no legend, and its back button closes it. */
    @Test
    fun theTemperatureChartWithNoReadingsShowsNoDataAndGoesBack() {
        val chart = show(TemperatureChartFullScreenActivity::class.java)

        assertEquals(null, chart.findViewById<LineChart>(R.id.lineChart).data)
        assertFalse(chart.findViewById<View>(R.id.ll_temp_legend_zero).isShown)
        tap(chart.findViewById(R.id.back_layout))
        assertTrue(chart.isFinishing)
    }

    /** Job 69: a new end time picked on the car's stays lists each stay once. */
    @Test
    fun aNewEndTimeOnTheStaysListsEachStayOnce() {
        show(FragmentActivity::class.java)
        DeviceActionUtils.handleDeviceFunction(5, bench.device)
        val stats = next(StatisticHistoryActivity::class.java)
        tap(text(stats.window.decorView, stats.getString(R.string.stop_stats))!!)
        frames(stats)
        val stays = stats.supportFragmentManager.fragments.filterIsInstance<StayingDetailFragment>().single().requireView()
        val list = stays.findViewById<RecyclerView>(R.id.rvStaying).adapter!!
        val count = list.itemCount
        assertTrue(count > 0)
        tap(stays.findViewById(R.id.tv_end_time))
        tapInDialog(stats.getString(R.string.complete))
        idleFor(1500)
        assertEquals(count, list.itemCount)
    }

    /** Job 71 with one sensor's readings, left in GlobalValue as the chart's opener would leave them: that sensor's
     *  legend alone shows. */
    @Test
    fun theTemperatureChartShowsTheLegendsOfTheSensorsInUseOnly() {
        GlobalValue.temperatureList = arrayListOf(CarTemperature("2024-05-01 08:00:00", 1, 21.5))
        try {
            val chart = show(TemperatureChartFullScreenActivity::class.java)
            val legends = listOf(R.id.ll_temp_legend_zero, R.id.ll_temp_legend_one, R.id.ll_temp_legend_two, R.id.ll_temp_legend_three)
            assertEquals(listOf(true, false, false, false), legends.map { chart.findViewById<View>(it).isShown })
        } finally {
            GlobalValue.temperatureList = arrayListOf()
        }
    }

    /** Job 71 with a freezer's readings, colder than -20: the chart's axis reaches down to them. */
    @Test
    fun theTemperatureChartReachesDownToReadingsBelowMinusTwenty() {
        GlobalValue.temperatureList = arrayListOf(CarTemperature("2024-05-01 08:00:00", 1, -30.0))
        try {
            val chart = show(TemperatureChartFullScreenActivity::class.java)
            assertTrue(chart.findViewById<LineChart>(R.id.lineChart).axisLeft.axisMinimum <= -30f)
        } finally {
            GlobalValue.temperatureList = arrayListOf()
        }
    }

    /** The voltage and fuel charts' full screens, given the records in local time as their pages leave them in
     *  GlobalValue, label them with those times (on a phone away from UTC). */
    @Test
    fun theVoltageAndFuelFullScreenChartsLabelTheTimesTheirPagesShow() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        GlobalValue.voltageList = arrayListOf(History("2024-05-01 08:00:00"))
        GlobalValue.refuelList = listOf(RefuelDayData("2024-05-01 08:00:00", 40f))
        try {
            val volts = show(VoltageAnalysisFullScreenActivity::class.java)
            assertEquals("2024-05-01 08:00:00", volts.viewBinding.lineChart.xAxis.valueFormatter.getFormattedValue(0f))
            val fuel = show(OilStatisticsChartFullScreenActivity::class.java)
            assertEquals("05-01\n08:00:00", fuel.viewBinding.lcOilStatistics.xAxis.valueFormatter.getFormattedValue(0f))
        } finally {
            GlobalValue.voltageList = arrayListOf()
            GlobalValue.refuelList = arrayListOf()
            TimeZone.setDefault(zone)
        }
    }
}
