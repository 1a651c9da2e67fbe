package com.valrevan.gps.widget

import androidx.fragment.app.FragmentActivity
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

        navigation.getRightIcon1View().performClick()
        assertSame(navigation.getRightIcon1View(), reported)

        navigation.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
