/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the packages on sale
 * and what a tracker has left of its paid quotas. The packages are the platform's catalogue
 * (Platform.packages: one of each kind unless a test sets its own), bought through ServiceApi's
 * orders, which stay unpaid. The stand-in charges no fee on top of a price. The quotas are read
 * from the tracker's stored service state, recordings and track. As nothing is ever paid, the
 * platform makes no auto-renewing subscription (Platform.subscriptions, which a test may fill); one
 * held is listed, shown on its tracker's plan, cancelled, and its deduction retried, which takes no payment. No free
 * experience period is granted either.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Pack;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Recording;
import com.valrevan.gps.standin.Platform.Subscription;
import com.valrevan.gps.standin.Platform.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PackageApi {
    private PackageApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        // Kinds as the app opens them: 3 the platform service, 5 voice, 6 HD voice, 7 track, 12 friend slots.
        // The platform service renews each year; the others are bought once.
        add(p, "3", "Platform service, 1 year", "99", "year");
        add(p, "5", "Voice, 100 minutes", "19", null);
        add(p, "6", "HD voice, 100 minutes", "29", null);
        add(p, "7", "Track, 30 days", "9", null);
        add(p, "12", "Friend slots, 5 more", "30", null);
        // 0 Alipay, 1 WeChat, 5 a payment page.
        p.payments.add(0);
        p.payments.add(1);
        p.payments.add(5);
        server.on("GET", "packageList/v3/get-package-list.do", c -> {
            // One scene a scene type, each with the trackers of that type the caller sees.
            JsonArray scenes = new JsonArray();
            for (Tracker t : visible(p, c.account())) {
                JsonObject scene = null;
                for (int i = 0; i < scenes.size(); i++) {
                    if (scenes.get(i).getAsJsonObject().get("sceneType").getAsInt() == t.sceneType) scene = scenes.get(i).getAsJsonObject();
                }
                if (scene == null) {
                    scene = obj("sceneType", t.sceneType, "sceneName", "Scene " + t.sceneType, "devicePackageList", new JsonArray());
                    scenes.add(scene);
                }
                JsonArray packs = new JsonArray();
                for (Pack pack : p.packages) if ("3".equals(pack.type)) packs.add(pack(pack));
                scene.getAsJsonArray("devicePackageList").add(obj("deviceId", t.deviceId, "imei", t.imei,
                        "machineName", t.machineName, "sceneType", t.sceneType, "carType", t.carType,
                        "isBuy", paid(t) ? 1 : 0, "natureList", array(obj("packageList", packs))));
            }
            return obj("isShowDiscount", 0, "sceneList", scenes);
        });
        server.on("POST", "packageList/getPackageListV2.do", c -> {
            String type = c.opt("type", "");
            JsonArray list = new JsonArray();
            for (Pack pack : p.packages) if (pack.type.equals(type)) list.add(pack(pack));
            return list;
        });
        server.on("POST", "packageList/abroad/calculateFees", c -> {
            String amount = c.need("amount");
            return obj("actualPrice", amount, "actualPayPrice", amount, "commission", "0", "payment", c.optInt("payType", 0));
        });
        server.on("GET", "toClient/charge/get-payment", c -> obj("payment", p.payments));
        server.on("GET", "toClient/package/getVoiceBalanceV2.do", c -> {
            Tracker t = CircleApi.visible(p, c, c.need("carId"));
            // Minutes recorded in each quality; with no paid voice package there is nothing left.
            double[] used = new double[2];
            for (Recording r : p.recordings.values()) {
                if (r.deviceId.equals(t.deviceId)) used[r.voiceQuality == 1 ? 1 : 0] += r.duration / 60.0;
            }
            String until = t.voicePackage ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.paidUntil)) : "";
            return obj("unlimited", t.voicePackage ? 1 : 0, "hdUnlimited", t.voicePackage ? 1 : 0,
                    "voiceBalance", 0, "voiceTotalTime", used[0], "voiceUsedTime", used[0],
                    "hdVoiceBalance", 0, "hdVoiceTotalTime", used[1], "hdVoiceUsedTime", used[1],
                    "unlimitedExpireTime", until, "hdUnlimitedExpireTime", until, "voiceShowType", 1);
        });
        server.on("GET", "toClient/package/getPosDurationPackageInfo.do", c ->
                obj("trackUsedDay", StatisticsApi.trackDays("14", paid(CircleApi.visible(p, c, c.need("carId"))))));
        server.on("GET", "toClient/instruction/getPointDuration.do", c -> {
            // The shortest time in seconds between two of the tracker's stored positions; 30 with fewer than two.
            List<Position> track = CircleApi.visible(p, c, c.need("carId")).track;
            long shortest = Long.MAX_VALUE;
            for (int i = 1; i < track.size(); i++) shortest = Math.min(shortest, Math.abs(track.get(i).time - track.get(i - 1).time) / 1000);
            return obj("minPointTime", shortest == Long.MAX_VALUE ? 30 : shortest);
        });
        // A subscription starts only with a paid renewing order, and no order is ever paid here.
        server.on("GET", "autoSubscribe/manage-list", c -> {
            JsonArray list = new JsonArray();
            for (Subscription s : p.subscriptions.values()) {
                if (s.userId.equals(c.account().userId)) list.add(subscription(p, s));
            }
            return list;
        });
        server.on("GET", "autoSubscribe/manage-detail", c -> subscription(p, mine(p, c, c.need("subscriptionId"), null, false)));
        server.on("POST", "autoSubscribe/cancel", c -> {
            mine(p, c, null, c.need("subscribeId"), true).cancelled = true;
            return obj();
        });
        // The deduction is tried again and stays pending: no payment is taken here.
        server.on("POST", "autoSubscribe/retryDeduct", c -> {
            mine(p, c, c.need("subscriptionId"), null, true).bizStatus = 1;
            return obj();
        });
        // A tracker's plan (SubscribePlanData): its platform service while paid (1 in service, 2 not bought, 3 lapsed),
        // and the caller's live subscription of it, which renews that service.
        server.on("GET", "autoSubscribe/tracker-detail.do", c -> {
            Tracker t = CircleApi.visible(p, c, c.need("carId"));
            Subscription s = null;
            for (Subscription x : p.subscriptions.values()) {
                if (x.deviceId.equals(t.deviceId) && x.userId.equals(c.account().userId) && !x.cancelled) s = x;
            }
            boolean lapsed = t.paidUntil > 0 && t.paidUntil < System.currentTimeMillis();
            Pack pack = s != null ? byId(p, s.packId) : null;
            for (Pack each : p.packages) if (pack == null && t.serviceStatus == 1 && "3".equals(each.type)) pack = each;
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return obj("imei", t.imei, "machineType", t.machineType, "packageName", pack == null ? null : pack.packName,
                    "subscriptionStatus", lapsed ? 3 : t.serviceStatus == 1 ? 1 : 2,
                    "expireTime", t.paidUntil > 0 ? time.format(new Date(t.paidUntil)) : null,
                    "autoSubscriptionStatus", s != null ? 1 : 0, "subscribeId", s == null ? null : s.subscribeId,
                    "payType", s == null ? null : s.payType, "nextSubscriptionTime", s == null ? null : time.format(new Date(s.nextTime)));
        });
        server.on("POST", "autoSubscribe/changePlan", c -> {
            throw new Refusal(50530, "No such subscription");
        });
        // A free experience period is a trial: the stand-in grants none.
        server.on("POST", "freeExperience/start", c -> {
            throw new Refusal(50531, "No free experience is offered");
        });
    }

    private static void add(Platform p, String type, String name, String price, String term) {
        Pack pack = new Pack();
        pack.packId = "P" + p.nextId();
        pack.type = type;
        pack.packName = name;
        pack.packContent = name;
        pack.price = price;
        pack.term = term;
        pack.renewType = term != null ? 1 : 0;
        p.packages.add(pack);
    }

    /** The package with the given id, or null. */
    static Pack byId(Platform p, String packId) {
        for (Pack pack : p.packages) if (pack.packId.equals(packId)) return pack;
        return null;
    }

    /** A package as the app reads it (PackageBean); a renewing one with its price per term (priceUnit), as its renewal note shows. */
    private static JsonObject pack(Pack pack) {
        return obj("packId", pack.packId, "packName", pack.packName, "packContent", pack.packContent, "agentConfigId", "A" + pack.packId,
                "actualPrice", pack.price, "salePrice", pack.price, "renewType", pack.renewType,
                "priceUnit", pack.term != null ? pack.price + "/" + pack.term : null);
    }

    /** The caller's subscription of that subscriptionId (else of that subscribeId); one still renewing when live. */
    private static Subscription mine(Platform p, Call c, String subscriptionId, String subscribeId, boolean live) {
        for (Subscription s : p.subscriptions.values()) {
            if (s.userId.equals(c.account().userId)
                    && (subscriptionId != null ? subscriptionId.equals(s.subscriptionId) : s.subscribeId.equals(subscribeId))) {
                if (live && s.cancelled) throw new Refusal(50532, "The subscription is cancelled");
                return s;
            }
        }
        throw new Refusal(50530, "No such subscription");
    }

    /** A subscription as the app reads it, in its list (AutoSubscribeManageBean) and detail (AutoSubscribeDetailBean). */
    private static JsonObject subscription(Platform p, Subscription s) {
        Tracker t = p.trackerById(s.deviceId);
        Pack pack = byId(p, s.packId);
        JsonArray description = new JsonArray();
        description.add(pack.packContent);
        String next = new SimpleDateFormat("yyyy-MM-dd").format(new Date(s.nextTime));
        // A tracker's platform service (category 1); a cancelled one is invalid (status 1) and expires when it would have renewed.
        return obj("subscriptionId", s.subscriptionId, "subscribeId", s.subscribeId, "payType", s.payType,
                "deviceName", t.nickName != null ? t.nickName : t.machineName, "imei", t.imei, "machineType", t.machineType,
                "machineCategory", 1, "packName", pack.packName, "renewType", "year".equals(pack.term) ? 4 : 1,
                "renewPrice", pack.price, "serviceDescription", description,
                "subscriptionStatus", s.cancelled ? 1 : 0, "nextSubscriptionTime", s.cancelled ? "" : next,
                "expireTime", s.cancelled ? next : "", "deductionFailed", s.deductionFailed,
                "deductionFailedText", s.deductionFailed == 1 ? "The last deduction failed" : null, "bizStatus", s.bizStatus);
    }

    private static boolean paid(Tracker t) {
        return t.serviceStatus == 1 && (t.paidUntil == 0 || t.paidUntil > System.currentTimeMillis());
    }

    private static List<Tracker> visible(Platform p, Account account) {
        List<Tracker> list = new ArrayList<>();
        for (Tracker t : p.trackers.values()) {
            boolean seen = account.userId.equals(t.ownerId);
            for (Circle circle : p.circlesOf(account)) seen |= circle.deviceIds.contains(t.deviceId);
            if (seen && t.deviceId != null) list.add(t);
        }
        return list;
    }

    private static JsonArray array(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }
}
