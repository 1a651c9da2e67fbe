/*
 * A Robolectric test opens Ann's own phone detail page inside ContainerActivity and shows
 * ShareLocationDialog on the detail fragment's child manager. It then follows a share from its
 * start to its end. The dialog swaps between two includes: includeLocation1 holds the duration
 * choice, and includeLocation2 holds the countdown and the end button. The test checks which one
 * shows at each step, and reads the share's fields from Ann's platform account, which the dialog's
 * calls set.
 */
package com.valrevan.gps.friends

import android.view.View
import com.valrevan.gps.tap
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.confirm
import com.valrevan.gps.fragment
import com.valrevan.gps.module.detail.PhoneDetailFragment
import com.valrevan.gps.module.home.ShareLocationDialog
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sharing my live location for a time (104), from my phone's detail page, and ending the share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ShareLocationTest {
    /**
     * A fresh fixture for each test instance.
     */
    private val fixture = PhoneFixture()

    /**
     * Stops the fixture after each test.
     */
    @After
    fun stop() = fixture.stop()


    @Test
    fun myLocationIsSharedForHalfAnHourAndTheShareEnds() {
        val ann = fixture.logInAccount("ann@example.com")
        val host = show(FragmentActivity::class.java)
        // The extras carry Ann's home circle id, her user id and a third value of 1.
        ContainerActivity.start(host, PhoneDetailFragment::class.java.name, bundleOf("parameter_key0" to ann.homeCircleId, "parameter_key1" to ann.userId, "parameter_key2" to 1))
        val page = started<ContainerActivity>(host)
        waitFor { fragment<PhoneDetailFragment>(page)?.isResumed == true }
        val detail = fragment<PhoneDetailFragment>(page)!!
        // showNow attaches the dialog at once, on the detail fragment's child manager.
        ShareLocationDialog().showNow(detail.childFragmentManager, "ShareLocationDialog")
        waitFor { fragment<ShareLocationDialog>(page)?.view != null }
        val dialog = fragment<ShareLocationDialog>(page)!!.requireView()
        val choose = dialog.findViewById<View>(R.id.includeLocation1)
        waitFor { choose.visibility == View.VISIBLE }
        // Loaded with no share under way: the duration choice alone, without the countdown part or the loading word.
        assertEquals(listOf(true, false, false), listOf(R.id.includeLocation1, R.id.includeLocation2, R.id.tvLoading).map { dialog.findViewById<View>(it).isShown })

        tap(choose.findViewById<View>(R.id.btnShare))
        // Accepts the confirmation the share asks for.
        confirm()

        waitFor { ann.shareId != null }
        // 1800 s is half an hour, the duration sent when the choice is left untouched.
        assertEquals(1800L, ann.shareDuration)
        val countdown = dialog.findViewById<View>(R.id.includeLocation2).findViewById<TextView>(R.id.tvCountDown)
        // The countdown starts at 00:30 and may tick into 00:29 before the check, so both prefixes
        // are accepted.
        waitFor { countdown.text.startsWith("00:2") || countdown.text.startsWith("00:30") }

        tap(dialog.findViewById<View>(R.id.includeLocation2).findViewById<View>(R.id.btnEnd))
        // Ending also asks for confirmation; once confirmed, the dialog closes and shareUntil is
        // no later than now.
        confirm()
        waitFor { fragment<ShareLocationDialog>(page) == null }
        assertTrue(ann.shareUntil <= System.currentTimeMillis())
    }
}
