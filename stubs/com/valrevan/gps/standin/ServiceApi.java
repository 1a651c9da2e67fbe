/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the paid services.
 * It is a billing stand-in, so it answers unpaid: an order is created and kept, but no payment is
 * ever taken (pay hands it to a payment channel's stand-in, and the order stays waiting for payment). A device's equity is read from
 * its stored service state, which the platform never sets to paid (a test may, in its own code).
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Order;
import com.valrevan.gps.standin.Platform.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ServiceApi {
    /** Order status "2": waiting for payment, as the app's order tabs read it ("1" is paid). */
    static final String UNPAID = "2";

    private ServiceApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("GET", "toClient/package/device-equity.do", c -> {
            // An account with no tracker of its own asks with an empty deviceId: its own phone.
            String id = c.opt("deviceId", c.account().userId);
            // A circle member's phone (the caller's own included) has no paid service here.
            if (p.trackerById(id) == null && StatisticsApi.isMember(p, c, id)) {
                return obj("isBuy", 0, "packExpTime", 0, "packExpired", false, "param", StatisticsApi.trackDays(c.opt("funcId"), false));
            }
            Tracker tracker = CircleApi.visible(p, c, id);
            long now = System.currentTimeMillis();
            boolean expired = tracker.paidUntil > 0 && tracker.paidUntil < now;
            boolean paid = tracker.serviceStatus == 1 && !expired;
            return obj("isBuy", paid ? 1 : 0, "packExpTime", tracker.paidUntil, "packExpired", expired,
                    "param", StatisticsApi.trackDays(c.opt("funcId"), paid));
        });
        server.on("POST", "toClient/charge/v2/generatePayOrders.do", c -> {
            Order order = new Order();
            order.busTradeNo = "T" + p.nextId();
            order.userId = c.account().userId;
            order.deviceId = c.opt("deviceId");
            order.imei = c.opt("imei");
            order.packId = c.need("packId");
            Platform.Pack pack = PackageApi.byId(p, order.packId);
            order.packageName = pack == null ? null : pack.packName;
            order.amount = c.opt("amount");
            order.payType = c.optInt("payType", 0);
            order.sceneType = c.optInt("sceneType", 0);
            order.createTime = System.currentTimeMillis();
            p.orders.put(order.busTradeNo, order);
            return obj("busTradeNo", order.busTradeNo);
        });
        // Paying hands the order to its payment channel (platform 0 Alipay/WeChat by pay type, 4 Stripe's sheet,
        // 5 PayPal's checkout); the channels' stand-ins take no payment, so the order stays unpaid.
        server.on("POST", "toClient/charge/pay.do", c -> {
            Order order = mine(p, c, c.need("busTradeNo"));
            int payType = c.optInt("payType", order.payType);
            String orderStr = "out_trade_no=" + order.busTradeNo + "&total_amount=" + order.amount;
            return obj("busTradeNo", order.busTradeNo, "outTradeNo", order.busTradeNo, "orderStr", orderStr,
                    "qrUrl", payType == 3 ? order.busTradeNo + "_secret" : "", "platform", payType == 5 ? 5 : payType == 3 ? 4 : 0);
        });
        // The result page asks each account once to rate the app (comment 1), never again.
        server.on("POST", "common/store-comment", c -> obj("comment", p.ratingAsked.add(c.account().userId) ? 1 : 0));
        // Leaving the payment page (PayPal's return) takes no payment: the order stays unpaid.
        server.on("POST", "toClient/charge/finishPay", c -> order(mine(p, c, c.need("busTradeNo"))));
        server.on("POST", "toClient/charge/checkPay", c -> obj("isPay", false, "busTradeNo", mine(p, c, c.need("busTradeNo")).busTradeNo));
        server.on("GET", "toClient/order/getOrderInfo.do", c -> order(mine(p, c, c.need("busTradeNo"))));
        server.on("GET", "toClient/order/getOrderInfoList.do", c -> {
            List<Order> list = new ArrayList<>();
            for (Order order : p.orders.values()) {
                if (order.userId.equals(c.account().userId) && (c.opt("orderStatus") == null || UNPAID.equals(c.opt("orderStatus")))) {
                    list.add(0, order);
                }
            }
            int size = c.optInt("pageSize", 20);
            int from = (c.optInt("pageIndex", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) page.add(order(list.get(i)));
            return page;
        });
    }

    private static Order mine(Platform p, Call c, String busTradeNo) {
        Order order = p.orders.get(busTradeNo);
        if (order == null || !order.userId.equals(c.account().userId)) throw new Refusal(50510, "No such order");
        return order;
    }

    private static JsonObject order(Order order) {
        JsonObject json = obj("outTradeNo", order.busTradeNo, "busTradeNo", order.busTradeNo, "orderStatus", UNPAID,
                "payType", order.payType, "orderCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.createTime)));
        if (order.amount != null) json.addProperty("actualPayPrice", order.amount);
        if (order.amount != null) json.addProperty("amount", order.amount);
        // No fee is charged and, as nothing is ever paid, nothing is refunded.
        json.addProperty("charge", "0");
        json.addProperty("refundStatus", 0);
        if (order.packageName != null) json.addProperty("packageName", order.packageName);
        return json;
    }
}
