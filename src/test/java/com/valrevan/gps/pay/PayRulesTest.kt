/*
 * Exercises payment flows under Robolectric by driving real pages with taps. Each test logs an
 * account into its PayFixture, orders or opens a page, and waits for asynchronous answers. It then
 * checks the fixture's platform records, a toast, or the name of the next started activity. Within
 * a test, the login must come before any order or page. The fixture is stopped after every test.
 */
package com.valrevan.gps.pay

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.module.pay.AutoRenewalAgreementDialog
import com.valrevan.gps.module.pay.AutoRenewalDetailActivity
import com.valrevan.gps.module.pay.CommentDialog
import com.valrevan.gps.module.pay.OrderActivity
import com.valrevan.gps.module.pay.PaySuccessActivity
import com.valrevan.gps.module.pay.PaypalSuccessActivity
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.settle
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.startedName
import com.valrevan.gps.tap
import com.valrevan.gps.toasted
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PayRulesTest {
    /**
     * JUnit builds a new instance of the class for each test method, so every test gets its own
     * fixture, which tearDown stops.
     */
    private val fixture = PayFixture()

    @After
    fun tearDown() = fixture.stop()

    @Test
    fun aRenewingPackageIsOrderedOnlyOnceItsAgreementIsAcceptedAndWeChatAbsentLeavesItUnpaid() {
        fixture.logIn("buyer@example.com")
        // The tracker that bindTracker returns is the device whose packages page is opened; the
        // page is a fragment, so its views and dialogs are reached through requireView and
        // childFragmentManager.
        val page = fixture.openPackages(fixture.bindTracker())
        // With the agree box still unticked, paying opens the agreement dialog instead of placing
        // an order.
        tap(page.requireView().findViewById<View>(R.id.btn_pay))
        waitFor { page.childFragmentManager.findFragmentByTag("DialogAutoRenewalAgreement") != null }
        // No order exists yet, so nothing is ordered before the agreement is accepted.
        assertTrue(fixture.server.platform.orders.isEmpty())
        val agreement = page.childFragmentManager.findFragmentByTag("DialogAutoRenewalAgreement") as AutoRenewalAgreementDialog
        tap(agreement.requireView().findViewById<View>(R.id.btn_agree))
        // Agreeing both places the order and ticks the page's agree box, as the next line checks.
        waitFor { fixture.server.platform.orders.isNotEmpty() }
        assertTrue(page.requireView().findViewById<CheckBox>(R.id.cb_agree).isChecked)
        // WeChat is not installed: the payment ends unpaid, with no result page.
        settle()
        assertNull(startedName())
    }

    @Test
    fun aCancelledCardPaymentFromTheOrderListSaysSoAndKeepsTheList() {
        fixture.logIn("buyer@example.com")
        // The order placed here is the one that payFromOrderList goes on to pay from the order
        // list.
        fixture.order(3)
        val orders = fixture.payFromOrderList()
        waitFor { toasted(StringUtils.getString(R.string.payment_canceled)) }
        // The list activity is not finishing, so the cancellation leaves it open.
        assertFalse(orders.isFinishing)
    }

    @Test
    fun theResultPageAsksForARatingOnlyOnce() {
        fixture.logIn("buyer@example.com")
        val tradeNo = fixture.order(1)
        // Each call opens a new result page for the same trade number, passed under
        // "parameter_key0".
        fun result() = show(PaySuccessActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity::class.java).putExtra("parameter_key0", tradeNo))
        val first = result()
        waitFor { first.supportFragmentManager.findFragmentByTag("DialogComment") is CommentDialog }
        val second = result()
        settle()
        // The second page, once its pending work has run, shows no comment dialog, so the rating
        // prompt is kept across page instances.
        assertNull(second.supportFragmentManager.findFragmentByTag("DialogComment"))
    }

    @Test
    fun aSubscriptionThePlatformDoesNotHoldCannotBeManaged() {
        fixture.logIn("buyer@example.com")
        // The platform holds no subscription "S1", so the detail page opens and answers with a
        // toast.
        AutoRenewalDetailActivity.start("S1")
        started<AutoRenewalDetailActivity>()
        waitFor { toasted("No such subscription") }
    }

    @Test
    fun theWebCheckoutsReturnPageShowsTheOrderStillWaitingAndOpensTheOrders() {
        fixture.logIn("buyer@example.com")
        val tradeNo = fixture.order(5)
        // As the web page's return address opens it.
        val back = show(PaypalSuccessActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PaypalSuccessActivity::class.java).putExtra("parameter_key0", tradeNo))
        // The wait lasts until the page has loaded the order and shows its package name.
        waitFor { back.findViewById<TextView>(R.id.tv_name).text.contains("Platform service, 1 year") }
        assertEquals("2", runBlocking { NetworkApi.queryOrderInfo(tradeNo) }.getOrThrow().orderStatus) // still waiting for payment
        tap(back.findViewById<View>(R.id.btn_order))
        // Tapping the order button starts the order list.
        assertEquals(OrderActivity::class.java.name, startedName())
    }
}
