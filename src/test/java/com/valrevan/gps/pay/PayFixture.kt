package com.valrevan.gps.pay

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.valrevan.gps.AppFixture
import com.valrevan.gps.R
import com.valrevan.gps.base.LoadingDialog
import com.valrevan.gps.base.PayDialog
import com.valrevan.gps.base.list.FragmentListPagerAdapter
import com.valrevan.gps.bean.Device
import com.valrevan.gps.controller
import com.valrevan.gps.module.detail.DetailActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.OrderActivity
import com.valrevan.gps.module.pay.PackagePurchaseFragment
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.row
import com.valrevan.gps.standin.Platform
import com.valrevan.gps.show
import com.valrevan.gps.started
import com.valrevan.gps.tap
import com.valrevan.gps.textContaining
import com.valrevan.gps.util.DeviceActionUtils
import com.valrevan.gps.views
import com.valrevan.gps.waitFor
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat

/** What the payment tests add: the package page, orders placed and paid from the order list. */
class PayFixture : AppFixture() {
    /** The package page for the device, opened from its detail page's value-added function (funcType -5). */
    fun openPackages(device: Device): PackagePurchaseFragment {
        val group = group(device)
        DeviceActionUtils.handleDeviceFunction(-7, device, group)
        started<DetailActivity>()
        DeviceActionUtils.handleDeviceFunction(-5, device, group)
        val shop = started<ExtraServiceActivity>()
        // The packages load under the loading dialog, which the answer takes away.
        waitFor { ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing } }
        // Its first visit shows the membership guide over it, which its close takes away.
        views(shop.window.decorView).firstOrNull { it.id == R.id.tv_close }?.let { tap(it) }
        waitFor { shop.supportFragmentManager.fragments.any { it is PackagePurchaseFragment && it.view != null } }
        return shop.supportFragmentManager.fragments.filterIsInstance<PackagePurchaseFragment>().first()
    }

    /** An order the account placed for the device's platform service, paid with payType. */
    fun order(payType: Int): String = runBlocking {
        val device = bindTracker()
        val pack = server.platform.packages.first { it.type == "3" }
        NetworkApi.generatePayOrders(mapOf("packId" to pack.packId, "amount" to pack.price, "payType" to payType,
            "deviceId" to device.deviceId, "imei" to device.imei, "sceneType" to 2)).getOrThrow().busTradeNo
    }

    /** The order list's first order, paid from its price button through the pay dialog. */
    fun payFromOrderList(): OrderActivity {
        val orders = show(OrderActivity::class.java)
        // The page shown ("All"); the pager's next page, loaded beside it, lies off screen to its right.
        val pager = orders.viewBinding.viewPager
        val shown = (pager.adapter as FragmentListPagerAdapter).getItem(pager.currentItem)
        var name: TextView? = null
        waitFor { name = textContaining(shown.requireView(), "Platform service, 1 year"); name != null }
        // The order's own row: a tab still loading shows its empty view, which holds a view of the same id.
        tap(row(name!!).findViewById<View>(R.id.llPrice))
        waitFor { ShadowDialog.getShownDialogs().any { it is PayDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is PayDialog }
        tap(dialog.findViewById<View>(R.id.tv_confirm))
        return orders
    }

    /** A subscription of the device's platform service renewing next on the day given, as only a paid renewing order
     *  makes one (the stand-in makes none). */
    fun subscribe(userId: String, device: Device, id: String, next: String, deductionFailed: Int = 0) {
        server.platform.subscriptions[id] = Platform.Subscription().also {
            it.subscriptionId = id
            it.subscribeId = "C$id"
            it.userId = userId
            it.deviceId = device.deviceId
            it.packId = server.platform.packages.first { pack -> pack.type == "3" }.packId
            it.deductionFailed = deductionFailed
            it.nextTime = SimpleDateFormat("yyyy-MM-dd").parse(next)!!.time
        }
    }

    /** The user leaves a shown activity and comes back to it. */
    fun reenter(activity: Activity) {
        controller(activity).pause().resume()
    }
}
