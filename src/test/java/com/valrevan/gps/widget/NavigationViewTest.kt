/*
 * Robolectric test that puts a NavigationView in a bare FragmentActivity and taps its right icon
 * and then its back button. The icon's tap must reach the callback with that same view, and back
 * must finish the activity.
 */
package com.valrevan.gps.widget

import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.tap
import android.app.Application
import android.view.View
import com.valrevan.gps.R
import com.valrevan.gps.listener.OnItemViewListener
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationViewTest {

    @Test
    fun actionGoesToTheCallbackAndBackClosesTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navigation = NavigationView(activity)
        activity.setContentView(navigation)
        var reported: View? = null
        navigation.setonViewCallBack(OnItemViewListener<Any?> { _, view -> reported = view })

        // The right icon shows once a page gives it its art, as the pages with an action do.
        navigation.setRightIcon1(R.drawable.ic_item_add)
        tap(navigation.getRightIcon1View())
        assertSame(navigation.getRightIcon1View(), reported)

        tap(navigation.findViewById<View>(R.id.iv_back))
        // Checked through isFinishing, since finish() only marks the activity and it is not
        // destroyed within this test.
        assertTrue(activity.isFinishing)
    }
}
