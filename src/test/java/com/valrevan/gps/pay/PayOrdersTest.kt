package com.valrevan.gps.pay

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.core.pay.DefaultPayHandler
import com.valrevan.gps.listener.OnDataListener
import com.valrevan.gps.module.home.AddFriendCapacityDialog
import com.valrevan.gps.module.home.ExperienceEndDialog
import com.valrevan.gps.module.home.ExperienceFreeDialog
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.pay.AutoRenewalManageActivity
import com.valrevan.gps.module.pay.CommentDialog
import com.valrevan.gps.module.pay.ExtraListActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.FriendListActivity
import com.valrevan.gps.module.pay.OrderDetailActivity
import com.valrevan.gps.module.pay.PaySuccessActivity
import com.valrevan.gps.module.pay.PaypalActivity
import com.valrevan.gps.module.pay.PaypalSuccessActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.pay.PayFixture.Companion.startedName
import com.valrevan.gps.pay.PayFixture.Companion.text
import com.valrevan.gps.pay.PayFixture.Companion.toasted
import com.valrevan.gps.pay.PayFixture.Companion.waitFor
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.util.ActivityManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 78, parked: see the README */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PayOrdersTest {
    private val fixture = PayFixture()

    @After
    fun tearDown() {
        DefaultPayHandler.instance = null
        fixture.stop()
    }

    /** Buys the device's platform service, choosing PayPal among the ways the platform offers. */
    private fun buyWithPayPal(): String {
        fixture.logIn("buyer@example.com")
        val device = fixture.bindTracker()
        val page = fixture.openPackages(device).requireView()
        page.findViewById<CheckBox>(R.id.cb_agree).performClick()
        val paypal = page.findViewById<View>(R.id.layout_paypal_pay)
        waitFor { text(page, StatusText.getPaymentName(5)) != null }
        text(page, StatusText.getPaymentName(5))!!.performClick()
        waitFor { paypal.visibility == View.VISIBLE }
        paypal.performClick()
        waitFor { fixture.server.platform.orders.isNotEmpty() }
        return fixture.server.platform.orders.values.single().busTradeNo
    }

    @Test
    fun `78 my orders lists the unpaid order and pays it again through its channel`() {
        fixture.logIn("buyer@example.com")
        fixture.order(5)
        fixture.payFromOrderList()
        waitFor { startedName() == PaypalActivity::class.java.name }
    }
}
