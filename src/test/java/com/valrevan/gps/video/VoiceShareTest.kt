package com.valrevan.gps.video

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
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
import com.valrevan.gps.video.Bench.Companion.idle
import com.valrevan.gps.video.Bench.Companion.tapLatestDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Job 117: a recording shared as its downloaded file (parked: see the README). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class VoiceShareTest {
    private lateinit var bench: Bench
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        screens.forEach { it.pause().stop().destroy() }
        bench.stop()
    }

    private fun <T : Activity> show(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** More page, the voice entry, the free-trial answer (none here) and its dialog: the recordings page. */
    private fun openVoicePage(machineType: Int): VoiceActivity {
        bench = Bench(machineType)
        val more = show(MoreActivity::class.java, Intent().putExtra("parameter_key0", GsonUtils.toJson(bench.device)))
        val grid = Bench.all(more.window.decorView, RecyclerView::class.java).first { it.adapter != null }
        val funcs = grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val voice = (0 until funcs.itemCount).first { (funcs.getItem(it) as FuncBean).funcType == 1 }
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(voice)!!.itemView.performClick()
        idle()
        tapLatestDialog(R.id.tvConfirm)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(VoiceActivity::class.java.name, next.component?.className)
        val page = show(VoiceActivity::class.java, next)
        idle()
        return page
    }

    private fun clip(quality: Int = 0) = bench.tracker("voice", """{"imei":"${bench.imei}","voiceQuality":$quality,"duration":30,"audio":"SUQz"}""")

    private fun VoiceRecordFragment.rows() = viewBinding.viewRecycler.getViewData().filterIsInstance<RecordViewData>()

    @Test
    fun aRecordingIsSharedAsItsDownloadedFile() {
        val page = openVoicePage(96)
        clip()
        val list = page.supportFragmentManager.fragments.filterIsInstance<VoiceRecordFragment>().single()
        list.reload()
        idle()
        list.viewBinding.ivEdit.performClick()
        list.rows()[0].value.isChecked = true
        list.viewBinding.btnShare.performClick()
        idle(1000)

        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.valrevan.gps.fileProvider/voices/"))
    }

}
