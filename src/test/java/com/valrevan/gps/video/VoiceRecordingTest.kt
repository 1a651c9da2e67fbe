package com.valrevan.gps.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.assertWords
import com.valrevan.gps.bean.FuncBean
import com.valrevan.gps.item.RecordViewData
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.more.MoreActivity
import com.valrevan.gps.module.record.RecordCommandDialog2
import com.valrevan.gps.module.record.TipsRecordDialog
import com.valrevan.gps.module.record.VoiceActivity
import com.valrevan.gps.module.record.VoiceRecordFragment
import com.valrevan.gps.module.record.VoiceRecordFragment2
import com.valrevan.gps.module.record.VoiceRecycleListActivity
import com.valrevan.gps.module.record.VoiceSettingFragment
import com.valrevan.gps.relayout
import com.valrevan.gps.row
import com.valrevan.gps.show
import com.valrevan.gps.idleFor
import com.valrevan.gps.text
import com.valrevan.gps.video.Bench.Companion.tapLatestDialog
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import com.valrevan.gps.tap
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 117-119: the remote recordings of a tracker, reached from the device's More page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VoiceRecordingTest {
    private lateinit var bench: Bench

    @After
    fun stop() = bench.stop()

    /** FileProvider keeps the files folder of the first test that shared; each test's app has a folder of its own. */
    @Before
    fun forgetSharedFolder() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** More page, the voice entry, the free-trial answer (none here) and its dialog: the recordings page. */
    private fun openVoicePage(machineType: Int): VoiceActivity {
        bench = Bench(machineType)
        val more = show(MoreActivity::class.java, Intent().putExtra("parameter_key0", GsonUtils.toJson(bench.device)))
        val grid = views(more.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter != null }
        val funcs = grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val voice = (0 until funcs.itemCount).first { (funcs.getItem(it) as FuncBean).funcType == 1 }
        tap(row(text(more.window.decorView, (funcs.getItem(voice) as FuncBean).name)!!))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvConfirm) != null }
        tapLatestDialog(R.id.tvConfirm)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VoiceActivity::class.java.name, next.component?.className)
        val page = show(VoiceActivity::class.java, next)
        idleFor()
        return page
    }

    private fun clip(quality: Int = 0) = bench.deviceSide("POST", "voice", """{"imei":"${bench.imei}","voiceQuality":$quality,"duration":30,"audio":"SUQz"}""")

    /** The list page shows its recording tips each time it opens (voiceState is 0 until the tracker's state comes);
     *  the user agrees, as closing them leaves the page. */
    private fun agreeToTips(page: VoiceActivity) = tap((page.supportFragmentManager.fragments.filterIsInstance<VoiceRecordFragment>()
        .single().childFragmentManager.findFragmentByTag("RecordTipsDialog") as TipsRecordDialog).viewBinding.tvAgree)

    private fun VoiceRecordFragment.rows() = viewBinding.viewRecycler.getViewData().filterIsInstance<RecordViewData>()

    /** The list's row at this position, as laid out now. */
    private fun VoiceRecordFragment.rowView(i: Int): View {
        relayout(viewBinding.viewRecycler.rootView)
        return views(viewBinding.viewRecycler).filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun theRecordingsAreListedPlayedAndDeleted() {
        val page = openVoicePage(96)
        clip()
        clip()
        val list = page.supportFragmentManager.fragments.filterIsInstance<VoiceRecordFragment>().single()
        // The first visit explains the recording; agreeing closes the tips.
        tap((list.childFragmentManager.findFragmentByTag("RecordTipsDialog") as TipsRecordDialog).viewBinding.tvAgree)
        list.reload()
        idleFor()
        assertEquals(2, list.rows().size)
        // This model has no HD recordings: the one page shows no tabs.
        assertFalse(page.viewBinding.radioCommonVoice.isShown)

        // A tapped row plays its recording.
        tap(list.rowView(0).findViewById(R.id.tv_date))
        assertTrue(list.rows()[0].value.isPlaying)

        // In edit mode a tapped row is marked (its box checked) for the bottom's delete.
        tap(list.viewBinding.ivEdit)
        tap(list.rowView(1).findViewById(R.id.tv_date))
        assertTrue(list.rowView(1).findViewById<CheckBox>(R.id.check_box).isChecked)
        tap(list.viewBinding.btnDel)
        waitFor { list.rows().size == 1 }
        assertEquals(1, bench.server.platform.recordings.values.count { it.deleted })

        // A row's more button offers its delete, once the list has laid out its new row.
        waitFor { list.rowView(0).findViewById<View>(R.id.iv_more).let { it.isShown && it.height > 0 } }
        tap(list.rowView(0).findViewById(R.id.iv_more))
        tap(text(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, page.getString(R.string.delete))!!)
        waitFor { list.rows().isEmpty() }
        assertEquals(2, bench.server.platform.recordings.values.count { it.deleted })
        tap(page.viewBinding.ivBack)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aRecordingIsSharedAsItsDownloadedFile() {
        val page = openVoicePage(96)
        agreeToTips(page)
        clip()
        val list = page.supportFragmentManager.fragments.filterIsInstance<VoiceRecordFragment>().single()
        list.reload()
        idleFor()
        tap(list.viewBinding.ivEdit)
        tap(list.rowView(0).findViewById(R.id.tv_date))
        tap(list.viewBinding.btnShare)
        idleFor(1000)

        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.valrevan.gps.fileProvider/voices/"))
    }

    @Test
    fun twoRecordingsSharedOfWhichThePlatformConvertsOneShareThatOne() {
        val page = openVoicePage(96)
        agreeToTips(page)
        clip()
        clip()
        val list = page.supportFragmentManager.fragments.filterIsInstance<VoiceRecordFragment>().single()
        list.reload()
        idleFor()
        tap(list.viewBinding.ivEdit)
        tap(list.rowView(0).findViewById(R.id.tv_date))
        tap(list.rowView(1).findViewById(R.id.tv_date))
        // The platform no longer holds the second clip, so it answers that one without a converted url.
        bench.server.platform.recordings.remove(list.rows()[1].value.voiceId)
        tap(list.viewBinding.btnShare)
        idleFor(1000)

        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    /** Starts a high-definition recording from the status button of the HD page. */
    private fun startHdRecording(page: VoiceActivity): VoiceRecordFragment2 {
        agreeToTips(page)
        tap(page.viewBinding.radioHighVoice)
        // The pager slides to the HD page as the clock moves; this host draws no frames, so the test takes each step of
        // the slide that a frame's draw would take.
        val pager = page.viewBinding.viewPager
        waitFor { pager.computeScroll(); pager.width > 0 && pager.scrollX == pager.width }
        val hd = page.supportFragmentManager.fragments.filterIsInstance<VoiceRecordFragment2>().single()
        tap(hd.viewBinding.ivVoiceStatus)
        // The app's showNow commits the tips asynchronously.
        idleFor()
        tap((hd.childFragmentManager.findFragmentByTag("RecordTipsDialog") as TipsRecordDialog).viewBinding.tvAgree)
        idleFor()
        return hd
    }

    @Test
    fun withoutAVoicePackageTheRecordingIsRefusedAndOffered() {
        val hd = startHdRecording(openVoicePage(143))

        assertTrue(bench.server.platform.commands.isEmpty())
        assertTrue((hd.childFragmentManager.findFragmentByTag("RecordCommandDialog") as DialogFragment?)?.isAdded != true)
        tapLatestDialog(R.id.tvConfirm)
        assertEquals("com.valrevan.gps.module.pay.ExtraServiceActivity", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun aPaidRecordingStartsAndItsClipArrives() {
        val page = openVoicePage(143)
        // Paid here, by the test alone: the platform never pays it.
        bench.tracker.voicePackage = true
        val hd = startHdRecording(page)
        val command = bench.server.platform.commands.values.single()
        assertEquals("GQSKLY,ON#", command.paramName)
        assertWords((hd.childFragmentManager.findFragmentByTag("RecordCommandDialog") as RecordCommandDialog2).requireView(),
            R.id.tv_loading to R.string.loading_body)

        bench.trackerAnswers()
        bench.deviceSide("POST", "voice-state", """{"imei":"${bench.imei}","voiceQuality":1,"state":1}""")
        idleFor(1500)
        assertFalse((hd.childFragmentManager.findFragmentByTag("RecordCommandDialog") as DialogFragment?)?.isAdded == true)
        assertTrue(hd.viewBinding.ivVoiceStatus.isSelected)

        clip(quality = 1)
        hd.reload()
        idleFor()
        assertEquals(1, hd.viewBinding.viewRecycler.getViewDataSize())
    }

    @Test
    fun aRecordingTheTrackerRefusesEndsInTheVoiceTips() {
        val page = openVoicePage(143)
        bench.tracker.voicePackage = true
        val hd = startHdRecording(page)
        // A command still waiting polls as sent (1), which ends quietly; a refused one shows the tips at the timeout.
        Regex("\"serNO\":\"(\\w+)\"").findAll(bench.deviceSide("GET", "commands?imei=${bench.imei}")).forEach {
            bench.deviceSide("POST", "reply", """{"serNO":"${it.groupValues[1]}","reply":"","ok":false}""")
        }
        idleFor(13000)

        assertFalse((hd.childFragmentManager.findFragmentByTag("RecordCommandDialog") as DialogFragment?)?.isAdded == true)
        val tips = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.valrevan.gps.widget.VoiceTipsDialog
        assertWords(tips.window!!.decorView, R.id.tvTitle to R.string.dialog_voice_tips_title, R.id.tvContent to R.string.dialog_voice_tips_content,
            R.id.tvCancel to R.string.cancel, R.id.tvConfirm to R.string.confirm)
    }

    @Test
    fun aPackTimeChangedOnTheTrackerCanBeChangedBack() {
        val page = openVoicePage(96)
        agreeToTips(page)
        tap(page.viewBinding.tvSetting)
        val settings = show(ContainerActivity::class.java, shadowOf(page).nextStartedActivity)
        val time = settings.supportFragmentManager.fragments.filterIsInstance<VoiceSettingFragment>().single().viewBinding.viewVoicePackageTime
        tap(time.tvTime)
        tap(time.tv30s)
        tapLatestDialog(R.id.tvConfirm)
        waitFor { bench.server.platform.commands.isNotEmpty() }
        bench.trackerAnswers()
        waitFor { time.view30s.isSelected }
        // Back to 15 s: the change is asked for again, as for 30 s.
        tap(time.tv15s)
        val ask = settings.getString(R.string.change_time_clear_package_tip, settings.getString(R.string.recorded_2g_minute_pack_description), 15)
        assertTrue(text(ShadowDialog.getLatestDialog().window!!.decorView, ask)?.isShown == true)
    }

    @Test
    fun aDeletedRecordingComesBackFromTheRecycleBin() {
        val page = openVoicePage(96)
        agreeToTips(page)
        val voiceId = Regex("\"voiceId\":\"?(\\w+)").find(clip())!!.groupValues[1]
        bench.server.platform.recordings[voiceId]!!.deleted = true
        tap(page.viewBinding.tvSetting)
        val settings = show(ContainerActivity::class.java, shadowOf(page).nextStartedActivity)
        val setting = settings.supportFragmentManager.fragments.filterIsInstance<VoiceSettingFragment>().single()
        tap(setting.viewBinding.viewVoicePackageRecycle.clRecycle)
        val bin = show(VoiceRecycleListActivity::class.java, shadowOf(settings).nextStartedActivity)
        idleFor()
        tap(bin.viewBinding.viewRecycler.getChildAt(0))
        tapLatestDialog(R.id.tvConfirm)
        idleFor()

        assertFalse(bench.server.platform.recordings[voiceId]!!.deleted)
        assertEquals(Activity.RESULT_OK, shadowOf(bin).resultCode)
    }
}
