package com.valrevan.gps.video

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.assertWords
import com.valrevan.gps.bean.VideoResp
import com.valrevan.gps.bean.Device
import com.valrevan.gps.module.video.CalendarDialog
import com.valrevan.gps.module.video.VideoMonitorActivity
import com.valrevan.gps.module.video.VideoMonitorMultiActivity
import com.valrevan.gps.module.video.VideoMonitorRtmpActivity
import com.valrevan.gps.module.video.VideoPlayBackActivity
import com.valrevan.gps.module.video.VideoPlayBackMultiActivity
import com.valrevan.gps.show
import com.valrevan.gps.util.AppHelper
import com.valrevan.gps.idleFor
import com.valrevan.gps.relayout
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** Jobs 114-115: a DVR tracker's live video and playback (single, multi-channel, a model 385's), opened as the device's bottom panel opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VideoPlayTest {
    private val bench = Bench(96)

    @After
    fun stop() = bench.stop()

    /** As the device's bottom panel opens a video screen: the device in the intent. */
    private fun <T : android.app.Activity> open(screen: Class<T>, device: Device = bench.device): T =
        show(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("device", device))

    /** A model-385 DVR bound beside the bench's tracker: the bottom panel opens its video in the screens for that model. */
    private val dvr385: Device by lazy { bench.bind("861000000385001", 385) }

    @Test
    fun liveVideoPlaysTheStreamThePlatformGivesForTheTracker() {
        val page = open(VideoMonitorActivity::class.java)
        idleFor(1500)

        assertWords(page.findViewById(R.id.titleView), R.id.tv_title to R.string.video_monitor)
        assertEquals("rtmp://127.0.0.1:1935/live/${bench.imei}_1", page.viewModel.rtmpUrl.value)
        assertEquals("0", page.viewModel.statusCode.value)
        // Nothing streams on this machine: the player's stand-in ends in its error state.
        assertEquals(7, page.videoPlayer.currentState)
        // The status panel shows the error's design alone (its tip, not the status image and text), under the one title.
        val info = page.videoInfoView
        assertEquals(listOf(true, false, false), listOf(info.tipText, info.statusImage, info.statusText).map { it.isShown })
        assertEquals(1, views(page.window.decorView).count { it.id == R.id.tv_title && it.isShown })

        // The tool panel closes; the player's full-screen button opens its full window.
        tap(page.findViewById(R.id.iv_close))
        assertEquals(View.GONE, page.toolPanel.visibility)
        // The bar's location button shows it again.
        tap(page.bottomBar.locationBtn)
        assertEquals(View.VISIBLE, page.toolPanel.visibility)
        tap(page.videoPlayer.fullscreenButton)
        assertTrue(page.videoPlayer.fullWindowPlayer != null)
    }

    @Test
    fun anOfflineTrackersVideoIsNotPulled() {
        bench.deviceSide("POST", "report", """{"imei":"${bench.imei}","online":0}""")
        val page = open(VideoMonitorActivity::class.java)
        idleFor(1500)

        assertEquals(null, page.viewModel.rtmpUrl.value)
        assertEquals(2, page.viewModel.playState.value)
    }

    @Test
    fun playbackListsTheDaysFilesAndPullsTheChosenOne() {
        val page = open(VideoPlayBackActivity::class.java)
        idleFor()
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
        bench.trackerAnswers("""[{"beginTime":"$day 10:00:00","endTime":"$day 10:05:00","fileSize":2048,"logicChannelId":1}]""")
        idleFor(1500)

        val files: List<VideoResp.Video> = page.playBackViewModel.videoList.value!!
        assertEquals("$day 10:00:00", files.single().beginTime)
        assertEquals(5, page.playBackViewModel.playState.value)

        // The timeline (in microseconds) stops at 10:01, inside the file.
        page.playBackView.setValue(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("$day 10:01:00")!!.time * 1000)
        tap(page.playBackView)
        idleFor(1500)
        assertTrue(page.playBackViewModel.rtmpUrl.value!!.startsWith("rtmp://127.0.0.1:1935/vod/${bench.imei}_1_"))

        // The previous day's arrow; the date opens the strip of days, and a day picked there (three days back) closes it.
        tap(page.dateView.findViewById(R.id.left))
        assertEquals(SimpleDateFormat("MM.dd").format(Date(System.currentTimeMillis() - 86_400_000)), page.dateView.dateText.text.toString())
        tap(page.dateView.dateText)
        // The strip slides to today (laid out here as a frame would lay it out); a user waits for it to stop.
        val strip = page.dateView.recyclerView
        waitFor { relayout(page.window.decorView); !strip.layoutManager!!.isSmoothScrolling && strip.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        val picked = Date(System.currentTimeMillis() - 3 * 86_400_000L)
        tap((0 until strip.childCount).map { strip.getChildAt(it) }.first { it.findViewById<TextView>(R.id.date).text.toString() == SimpleDateFormat("d").format(picked) })
        assertEquals(View.GONE, page.dateView.bottomLayout.visibility)
        assertEquals(SimpleDateFormat("MM.dd").format(picked), page.dateView.dateText.text.toString())

        // The player's full-screen button opens its full window.
        tap(page.videoPlayer.fullscreenButton)
        assertTrue(page.videoPlayer.fullWindowPlayer != null)
    }

    @Test
    fun a385DvrsLiveVideoPullsEachChannelIntoItsPlayer() {
        bench.server.platform.cameraChannels[385] = 4
        val page = open(VideoMonitorRtmpActivity::class.java, dvr385)
        // Each player asks for its own stream, so the answers may come in any order.
        waitFor { page.players.all { it.rtmpUrl != null } }
        assertWords(page.navigationView, R.id.tv_title to R.string.video_monitor)

        assertEquals("rtmp://127.0.0.1:1935/live/861000000385001_1", page.playerTopLeft.rtmpUrl)
        assertEquals("CH1", page.playerTopLeft.machineChannel.channelName)
        assertEquals(page.topRow, page.playerTopLeft.parent)
        // The two rows share the video's height.
        assertTrue(page.topRow.height > 0)
        assertEquals(page.topRow.height.toFloat(), page.bottomRow.height.toFloat(), 1f)
        // The location bar's Close hides it.
        tap(page.findViewById(R.id.close_toolbar))
        assertEquals(View.GONE, page.toolbarLayout.visibility)
        // The bottom bar's location button shows it again.
        tap(page.bottomBar.locationBtn)
        assertEquals(View.VISIBLE, page.toolbarLayout.visibility)

        // The bar's "Channel" offers the channels; confirming keeps the choice.
        tap(page.navigationView.findViewById(R.id.tv_subTitle))
        assertTrue(page.channelPopup.isShowing)
        tap(page.channelPopup.contentView.findViewById(R.id.tv_confirm))
        assertFalse(page.channelPopup.isShowing)
        assertEquals(listOf("CH1", "CH2", "CH3", "CH4"), AppHelper.getMachineChannels(dvr385, 1).map { it.channelName })
    }

    @Test
    fun aDvrWithEightChannelsOpensItsLiveVideoAndOffersThemAll() {
        bench.server.platform.cameraChannels[385] = 8
        val page = open(VideoMonitorRtmpActivity::class.java, dvr385)
        waitFor { page.allChannels?.size == 8 }

        // The four players take channels 1 to 4; the bar's "Channel" lists all eight.
        assertEquals(listOf("CH1", "CH2", "CH3", "CH4"), page.players.map { it.machineChannel.channelName })
        tap(page.navigationView.findViewById(R.id.tv_subTitle))
        val rows = views(page.channelPopup.contentView.findViewById(R.id.flex_channel)).filterIsInstance<TextView>()
        assertEquals((1..8).map { "CH$it" }, rows.map { it.text.toString() })
    }

    @Test
    fun theMultiChannelLiveVideoOpensWithAPlayerForEachChannel() {
        // Its players stream over WebRTC, whose native library doesn't load on this host: the check ends before the
        // channels arrive and a player starts its session.
        val page = open(VideoMonitorMultiActivity::class.java, dvr385)

        assertEquals(4, page.players.size)
        page.players.forEach { assertEquals(View.GONE, it.infoView.visibility) }
        assertEquals(View.GONE, page.infoView.visibility)
    }

    @Test
    fun a385DvrsPlaybackListsTheDaysFilesOfItsChannels() {
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
        bench.keepAnswering(dvr385.imei) { """[{"beginTime":"$day 10:00:00","endTime":"$day 10:05:00","fileSize":2048,"logicChannelId":1}]""" }
        val page = open(VideoPlayBackMultiActivity::class.java, dvr385)
        // The day's files and the channels come in separate answers; a channel's player plays once it has both.
        waitFor { page.videoList?.isNotEmpty() == true && page.player1.machineChannel != null }
        assertWords(page.navigationView, R.id.tv_title to R.string.video_playback)

        assertEquals("$day 10:00:00", page.videoList.single().beginTime)
        // The timeline stands at the file's start, 10:00; a tap there pulls channel 1 from today 10:00.
        tap(page.playBackView)
        waitFor { page.player1.rtmpUrl?.contains("/vod/") == true }
        assertEquals("rtmp://127.0.0.1:1935/vod/${dvr385.imei}_1_${day.replace("-", "")}100000", page.player1.rtmpUrl)
        // The calendar icon opens the calendar of days.
        tap(page.findViewById<View>(R.id.dateSelectView).findViewById(R.id.imageView))
        assertTrue((ShadowDialog.getLatestDialog() as CalendarDialog).calendarView.isShown)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_7f0a088f))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("CH1", page.player1.machineChannel.channelName)
        // Its "Channel" lists each channel by its name alone.
        tap(page.navigationView.findViewById(R.id.tv_subTitle))
        val rows = views(page.channelPopup.contentView.findViewById(R.id.flex_channel)).filterIsInstance<TextView>()
        assertEquals(page.channelList.map { it.channelName }, rows.filter { it.isShown }.map { it.text.toString() })
    }

    /** A 385's playback whose channel ends (its player completes) while the screen is not in full screen: back closes it. */
    @Test
    fun aPlaybackChannelThatEndsLetsBackCloseTheScreen() {
        val page = open(VideoPlayBackMultiActivity::class.java, dvr385)
        waitFor { page.player1.machineChannel != null }
        page.player1.videoPlayer.onCompletion()
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
