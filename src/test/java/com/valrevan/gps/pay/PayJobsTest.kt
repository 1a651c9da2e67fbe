/*
 * Robolectric tests of the payment screens against the fixture's server, whose `platform` keeps
 * the packages, orders and subscriptions. Each test logs in and drives real activities with the
 * shared helpers (`tap`, `waitFor`, `started`, `show`). It then checks both what the screens show
 * and what the server recorded. Robolectric only records activity starts, so a started page such
 * as PaypalActivity or PaySuccessActivity is built by hand with the extras it needs. `tearDown`
 * clears the static pay handler replaced in one test and stops the fixture.
 */
package com.valrevan.gps.pay

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.assertWords
import com.valrevan.gps.awaitDialog
import com.valrevan.gps.base.PayDialog
import com.valrevan.gps.R
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.constant.StatusText
import com.valrevan.gps.core.pay.DefaultPayHandler
import com.valrevan.gps.listener.OnDataListener
import com.valrevan.gps.module.home.AddFriendCapacityDialog
import com.valrevan.gps.module.home.DeviceActiveDialog
import com.valrevan.gps.module.home.ExperienceEndDialog
import com.valrevan.gps.module.home.ExperienceFreeDialog
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.pay.AutoRenewalDetailActivity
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
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.controller
import com.valrevan.gps.fragment
import com.valrevan.gps.settle
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.startedName
import com.valrevan.gps.tap
import com.valrevan.gps.tapInDialog
import com.valrevan.gps.text
import com.valrevan.gps.textContaining
import com.valrevan.gps.toasted
import com.valrevan.gps.util.ActivityManager
import com.valrevan.gps.views
import com.valrevan.gps.widget.ExtraServiceView
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.valrevan.gps.await
import com.valrevan.gps.module.main.ContainerActivity
import com.valrevan.gps.module.pay.FriendServiceFragment
import com.valrevan.gps.row
import com.valrevan.gps.relayout

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PayJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own fixture and server.
     */
    private val fixture = PayFixture()

    @After
    fun tearDown() {
        // `DefaultPayHandler.instance` is static, so the override from the paid-order test is
        // reset before another test can see it.
        DefaultPayHandler.instance = null
        fixture.stop()
    }

    /** Buys the device's platform service, choosing PayPal among the ways the platform offers; the order's number and the page. */
    private fun buyWithPayPal(): Pair<String, View> {
        // `logIn` returns the account's user id; the subscription test passes it on as the
        // subscription's owner.
        fixture.logIn("buyer@example.com")
        val device = fixture.bindTracker()
        // `openPackages` goes through the device's detail page to ExtraServiceActivity and waits
        // for the package fragment's view.
        val page = fixture.openPackages(device).requireView()
        // The package's notes, with no unfilled slot.
        waitFor { textContaining(page, StringUtils.getString(R.string.vip_info_tips1)) != null }
        // The escaped dollar makes this the literal "%1$s", a format slot left unformatted.
        assertEquals(null, textContaining(page, "%1\$s"))
        // The agreement box is ticked before choosing a way to pay.
        tap(page.findViewById<CheckBox>(R.id.cb_agree))
        val paypal = page.findViewById<View>(R.id.layout_paypal_pay)
        // Payment name 5 is PayPal's; the order it creates carries payType 5.
        waitFor { textContaining(page, StatusText.getPaymentName(5)) != null }
        tap(textContaining(page, StatusText.getPaymentName(5))!!)
        // The PayPal pay button only turns visible once PayPal is chosen.
        waitFor { paypal.visibility == View.VISIBLE }
        tap(paypal)
        waitFor { fixture.server.platform.orders.isNotEmpty() }
        // `single` fails unless exactly one order was placed, and its trade number is returned
        // with the page.
        return fixture.server.platform.orders.values.single().busTradeNo to page
    }

    @Test
    fun `75 buying a package creates an unpaid order and hands it to the payment page`() {
        val (tradeNo, page) = buyWithPayPal()
        val order = fixture.server.platform.orders.getValue(tradeNo)
        assertEquals("Platform service, 1 year", order.packageName)
        assertEquals(5, order.payType)
        // `startedName` is compared until the PayPal page has been started with the new order.
        waitFor { startedName() == PaypalActivity::class.java.name }
        // The service renews each year: its auto-renewal note gives the price of a term.
        assertTrue(textContaining(page, StringUtils.getString(R.string.MBFrj, "99/year")) != null)
    }

    @Test
    fun `76 a PayPal checkout that comes back cancelled shows so and leaves the order unpaid`() {
        val tradeNo = buyWithPayPal().first
        waitFor { startedName() == PaypalActivity::class.java.name }
        // The checkout is built by hand with the trade number in both extras, since the recorded
        // start was never launched.
        val checkout = show(PaypalActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PaypalActivity::class.java)
            .putExtra("parameter_key0", tradeNo).putExtra("parameter_key1", tradeNo))
        // With no payment coming back, the checkout finishes and toasts that the payment was
        // cancelled.
        waitFor { checkout.isFinishing && toasted(StringUtils.getString(R.string.payment_canceled)) }
        assertNotEquals(PaypalSuccessActivity::class.java.name, startedName())
        // The server still reports status "2" for the order, so cancelling changed nothing there.
        assertEquals("2", runBlocking { NetworkApi.queryOrderInfo(tradeNo) }.getOrThrow().orderStatus) // waiting for payment
    }

    @Test
    fun `77 a paid order shows its result page, which asks once for a rating`() {
        fixture.logIn("buyer@example.com")
        // payType 1 is the channel the override below answers for.
        val tradeNo = fixture.order(1)
        // The test's own WeChat channel reports the payment done (the stand-in's never does).
        DefaultPayHandler.instance = object : DefaultPayHandler() {
            // `onData(true)` is called at once, inside the call, so the pay dialog's confirm
            // reports success with no outside app.
            override fun startPay(orderInfo: PayResponse, listener: OnDataListener<*>?) {
                // The listener is typed with a star projection, so it is cast to `Any?` to be
                // handed a value.
                @Suppress("UNCHECKED_CAST")
                (listener as OnDataListener<Any?>).onData(true)
            }
        }
        // `payFromOrderList` taps the order's price and confirms the pay dialog, which calls this
        // handler.
        fixture.payFromOrderList()
        waitFor { startedName() == PaySuccessActivity::class.java.name }
        val result = show(PaySuccessActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity::class.java)
            .putExtra("parameter_key0", tradeNo))
        // The rating dialog shows on its own once the result page is up.
        waitFor { result.supportFragmentManager.findFragmentByTag("DialogComment") is CommentDialog }
        assertWords((result.supportFragmentManager.findFragmentByTag("DialogComment") as CommentDialog).requireView(),
            R.id.tv_content to R.string.dialog_comment_content, R.id.tv_cancel to R.string.cancel, R.id.tv_confirm to R.string.confirm)
        waitFor { textContaining(result.window.decorView, "Platform service, 1 year") != null }
        // 99 is the package's price, as in the "99/year" note of test 75.
        assertTrue(textContaining(result.window.decorView, "99") != null)
    }

    @Test
    fun `78 my orders lists the unpaid order and pays it again through its channel`() {
        fixture.logIn("buyer@example.com")
        // Placed with payType 5, so paying it again from the list starts the PayPal page.
        fixture.order(5)
        val orders = fixture.payFromOrderList()
        waitFor { startedName() == PaypalActivity::class.java.name }
        // The unpaid row gives its price on its pay button and its state by its countdown, not in the paid rows' places.
        val unpaid = row(orders.window.decorView, "Platform service, 1 year")
        // `isShown` is false for both the paid rows' price and status views in this row.
        assertEquals(listOf(false, false), listOf(R.id.tvPrice, R.id.tvStatus).map { unpaid.findViewById<View>(it).isShown })
        // The pay dialog named its way out beside the payment.
        assertWords(ShadowDialog.getShownDialogs().last { it is PayDialog }.window!!.decorView,
            R.id.tv_cancel to R.string.cancel, R.id.tv_confirm to R.string.payment)
    }

    @Test
    fun `79 auto-renewal management lists no subscription while nothing is paid`() {
        fixture.logIn("buyer@example.com")
        // `requireActivity` gives the ExtraServiceActivity hosting the package page, whose manage
        // icon opens the list.
        val shop = fixture.openPackages(fixture.bindTracker()).requireActivity()
        tap(shop.findViewById<View>(R.id.iv_manage))
        val manage = started<AutoRenewalManageActivity>()
        val list = manage.findViewById<RecyclerView>(R.id.viewRecycler)
        waitFor { views(list).any { it.id == R.id.iv_empty && it.isShown } }
        // The adapter holds no data, not just an empty view over hidden rows.
        assertEquals(0, (list.adapter as AutoRenewalManageActivity.ManageAdapter).data.size)
    }

    @Test
    fun `79 auto-renewal management lists the account's subscriptions, renews one whose deduction failed and cancels one`() {
        val buyer = fixture.logIn("buyer@example.com")
        val device = fixture.bindTracker()
        // Two subscriptions for the same device; only S1 has a failed deduction.
        fixture.subscribe(buyer, device, "S1", "2027-01-01", deductionFailed = 1)
        fixture.subscribe(buyer, device, "S2", "2027-02-01")
        tap(fixture.openPackages(device).requireActivity().findViewById<View>(R.id.iv_manage))
        val manage = started<AutoRenewalManageActivity>()
        val list = manage.findViewById<RecyclerView>(R.id.viewRecycler)
        // A row is found by its next renewal day, formatted into the subscription-time text.
        val failed = row(list, StringUtils.getString(R.string.auto_renewal_subscription_time, "2027-01-01"))
        // Each of the three views is read in order and compared to the expected words.
        assertEquals(listOf("Platform service, 1 year", StringUtils.getString(R.string.auto_renewal_is_valid), "The last deduction failed"),
            listOf(R.id.tvServiceProvider, R.id.tvAvailability, R.id.tvActionRenew).map { failed.findViewById<TextView>(it).text.toString() })
        // Its page offers to try the deduction again, which stays pending (renewing): nothing is paid here.
        tap(failed)
        val retry = started<AutoRenewalDetailActivity>().findViewById<View>(R.id.btnRetry)
        waitFor { retry.isShown }
        tap(retry)
        // Confirms the retry in the dialog by its button text.
        tapInDialog(StringUtils.getString(R.string.localized_ui_315))
        // The server marks S1 with `bizStatus` 1, which the list shows as renewing.
        waitFor { fixture.server.platform.subscriptions.getValue("S1").bizStatus == 1 }
        waitFor { toasted(StringUtils.getString(R.string.auto_renewal_subscribe_success)) }
        // The list only shows the new state after `reenter` pauses and resumes the page.
        fixture.reenter(manage)
        waitFor { text(list, StringUtils.getString(R.string.renewing)) != null }
        // The other is cancelled from its page, and lists as invalid from the day it would have renewed.
        tap(row(list, StringUtils.getString(R.string.auto_renewal_subscription_time, "2027-02-01")))
        val detail = started<AutoRenewalDetailActivity>()
        // Cancelling needs the loaded subscription, so the period text must be filled first.
        waitFor { detail.findViewById<TextView>(R.id.tvPeriod).text.isNotEmpty() } // cancelling names the loaded subscription
        tap(detail.findViewById<View>(R.id.btnCancel))
        tapInDialog(StringUtils.getString(R.string.AutoDeviceCancel_saveNow))
        waitFor { detail.isFinishing && toasted(StringUtils.getString(R.string.auto_renew_pay_has_been_cancelled)) }
        fixture.reenter(manage)
        // Once cancelled, the row is found by the expire-time text with the same day, in place of
        // its subscription time.
        val cancelled = row(list, StringUtils.getString(R.string.auto_renewal_expire_time, "2027-02-01"))
        assertEquals(StringUtils.getString(R.string.auto_renewal_is_invalid), cancelled.findViewById<TextView>(R.id.tvAvailability).text.toString())
        // A cancelled row hides its delete icon.
        assertEquals(false, cancelled.findViewById<View>(R.id.ivDelete).isShown)
    }

    @Test
    fun `80 with no friend slot left the friend list offers more slots, and an unpaid Alipay order adds none`() {
        fixture.logIn("buyer@example.com")
        val friends = show(FriendListActivity::class.java)
        // The right icon opens the capacity dialog when no friend slot is left.
        tap(friends.findViewById<View>(R.id.iv_rightIcon1))
        waitFor { friends.supportFragmentManager.findFragmentByTag("AddFriendCapacityDialog") != null }
        val dialog = friends.supportFragmentManager.findFragmentByTag("AddFriendCapacityDialog") as AddFriendCapacityDialog
        waitFor { textContaining(dialog.requireView(), "Friend slots, 5 more") != null }
        // Once the payment ways are in (WeChat checked), Alipay is chosen
        waitFor { dialog.requireView().findViewById<RadioGroup>(R.id.group_pay).checkedRadioButtonId != -1 }
        tap(dialog.requireView().findViewById<View>(R.id.radio_ali))
        tap(dialog.requireView().findViewById<View>(R.id.bt_pay))
        waitFor { fixture.server.platform.orders.values.any { it.packageName == "Friend slots, 5 more" } }
        // The single order placed carries payType 0 for the Alipay choice.
        assertEquals(0, fixture.server.platform.orders.values.single().payType)
        // Back from the payment app, the order is looked up: unpaid, it opens the order, not the friend binding.
        waitFor { fixture.reenter(friends); startedName() == OrderDetailActivity::class.java.name }
        // No friend slot was added, since the order stayed unpaid.
        assertEquals(0, GlobalValue.totalRelatedCount)
    }

    @Test
    fun `81 the friend service page shows the slots left and no friends yet`() {
        fixture.logIn("buyer@example.com")
        val friends = show(FriendListActivity::class.java)
        // The empty view shows because the account has no friends yet.
        waitFor { friends.findViewById<View>(R.id.no_data).isShown }
        waitFor { friends.findViewById<TextView>(R.id.tv_info).text.contains("还可关联0人") }
    }

    @Test
    fun `82 the quota page shows the track days and upload interval the platform holds, and recharges that tracker`() {
        fixture.logIn("buyer@example.com")
        fixture.bindTracker()
        // A second tracker is bound, so the recharge can be checked to open this one's packages
        // and not the first's.
        val device = fixture.bind("860000000000002")
        ActivityManager.startExtraListActivity(device)
        val quotas = started<ExtraListActivity>()
        // The expected text is built from the server's own count of track days, then joined by a
        // newline to the 30-second interval line.
        val days = runBlocking { NetworkApi.queryPosDurationPackageInfo(device.deviceId, device.sceneType) }.getOrThrow().trackUsedDay
        val quota = StringUtils.getString(R.string.cm_query_tracks_days, days.toString()) + "\n" + StringUtils.getString(R.string.second_format, "30")
        waitFor { textContaining(quotas.window.decorView, quota) != null }
        assertWords(quotas.window.decorView, R.id.view_navigation to R.string.extra_service)
        // Both voice blocks must show their own service names.
        listOf(R.id.view_common_voice_service to R.string.common_voice, R.id.view_high_voice_service to R.string.high_voice).forEach { (id, name) ->
            assertEquals(quotas.getString(name), quotas.findViewById<ExtraServiceView>(id).getViewBinding().tvServiceName.text.toString())
        }
        // The track block shows its days and interval, not the voice blocks' balance, share and bar.
        val track = quotas.findViewById<ExtraServiceView>(R.id.view_track_service).getViewBinding()
        // Balance, share and progress bar must all be hidden in the track block.
        assertEquals(listOf(false, false, false), listOf(track.progressVoice, track.tvServiceBalance, track.tvServiceThumb).map { it.isShown })
        // Its Recharge opens the packages of this tracker, not of the first one.
        tap(track.tvServiceRecharge)
        val shop = started<ExtraServiceActivity>()
        // The banner's card on screen names it (the others lie beside it, off screen).
        var card: TextView? = null
        // The banner is laid out again on every poll. A card counts as on screen when its x in the
        // window lies in 0 until the root width; with width 480, a card at x 480 is the next one,
        // off screen.
        waitFor {
            relayout(shop.window.decorView)
            card = views(shop.viewBinding.bannerView).filterIsInstance<TextView>()
                .firstOrNull { v -> v.id == R.id.tv_name && v.isShown && IntArray(2).also { v.getLocationInWindow(it) }[0] in 0 until v.rootView.width }
            card != null
        }
        assertEquals(device.machineName, card!!.text.toString())
    }

    @Test
    fun `83 the home's popups offer the free trial, then its end prompt leads to the packages`() {
        fixture.logIn("buyer@example.com")
        // Three popups are set up on the server side in order: the free trial lasting 3600
        // seconds, its end, then type -2.
        fixture.deviceSide("POST", "popup", """{"type":1,"second":3600}""")
        fixture.deviceSide("POST", "popup", """{"type":2}""")
        fixture.deviceSide("POST", "popup", """{"type":-2}""")
        MainActivity.start("home")
        val main = started<MainActivity>()
        // The free trial dialog comes first; its button leads on to the end prompt.
        waitFor { main.supportFragmentManager.findFragmentByTag("ExperienceFreeDialog") != null }
        val free = main.supportFragmentManager.findFragmentByTag("ExperienceFreeDialog") as ExperienceFreeDialog
        tap(free.requireView().findViewById<View>(R.id.btn_experience))
        waitFor { main.supportFragmentManager.findFragmentByTag("ExperienceEndDialog") != null }
        val end = main.supportFragmentManager.findFragmentByTag("ExperienceEndDialog") as ExperienceEndDialog
        tap(end.requireView().findViewById<View>(R.id.btBuy))
        // Buying from the end prompt starts the package page.
        waitFor { startedName() == ExtraServiceActivity::class.java.name }
        // Then the activation prompt, which only its one button closes.
        val active = awaitDialog<DeviceActiveDialog>(main)
        assertWords(active.requireView(), R.id.tv_message to R.string.device_no_active_tips, R.id.tv_confirm to R.string.confirm)
        tap(active.requireView().findViewById<View>(R.id.tv_confirm))
        waitFor { !active.isAdded }
        // Each was answered once: the home's next refresh shows none of them again.
        controller(main).pause().resume()
        settle(2)
        assertEquals(null, fragment<ExperienceFreeDialog>(main))
    }

    @Test
    fun `81 the friend service page lists the friend slot packages, the first one chosen`() {
        fixture.logIn("buyer@example.com")
        val host = show(FragmentActivity::class.java)
        // No screen opens it yet: it is shown as ContainerActivity shows a page, with the friend slots' kind (12).
        ContainerActivity.start(host, FriendServiceFragment::class.java.name, bundleOf("parameter_key0" to "12"))
        val page = started<ContainerActivity>(host)

        // `await` waits until the fragment is attached to the container page with a view.
        val view = await<FriendServiceFragment>(page).requireView()
        val card = row(view.findViewById<RecyclerView>(R.id.viewRecycler), "Friend slots, 5 more")
        // 30 is expected somewhere in the friend slot package's card.
        assertTrue(textContaining(card, "30") != null)
        assertWords(view, R.id.viewNavigation to R.string.friend_service)
        // Outside the cards the page shows none of a card's parts: its Price and Service words, its old price, its discount.
        val own = views(view) - views(view.findViewById(R.id.viewRecycler)).toSet()
        assertTrue(own.none { it.isShown && it.id in listOf(R.id.tvPrice, R.id.tv4, R.id.view1, R.id.tvDiscount) })
        // Paid with Alipay, which ends unpaid here: the page closes and a dialog over the one beneath tells so.
        waitFor { view.findViewById<RadioGroup>(R.id.groupPay).checkedRadioButtonId != -1 }
        tap(view.findViewById<View>(R.id.radioAli))
        tap(view.findViewById<View>(R.id.btnPay))
        waitFor { page.isFinishing && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(textContaining(ShadowDialog.getLatestDialog().window!!.decorView, StringUtils.getString(R.string.payment_failed)) != null)
        assertNotEquals(PaySuccessActivity::class.java.name, startedName())
        // `single` also confirms that exactly one order was placed by the page.
        val tradeNo = fixture.server.platform.orders.values.single().busTradeNo
        assertEquals("2", runBlocking { NetworkApi.queryOrderInfo(tradeNo) }.getOrThrow().orderStatus) // waiting for payment
    }

    @Test
    fun `81 the friend service page with no package on offer says so`() {
        fixture.logIn("buyer@example.com")
        val host = show(FragmentActivity::class.java)
        // A kind the platform offers no package of.
        ContainerActivity.start(host, FriendServiceFragment::class.java.name, bundleOf("parameter_key0" to "9"))
        val view = await<FriendServiceFragment>(started<ContainerActivity>(host)).requireView()
        waitFor { text(view, StringUtils.getString(R.string.pack_empty)) != null }
        // The package description stays hidden when the list is empty.
        assertFalse(view.findViewById<View>(R.id.tvPackDesc).isShown)
    }
}
