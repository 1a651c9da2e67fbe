/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): what the device pages
 * ask about one tracker. Its mileage from the positions it reported, sharing it into a circle, its
 * vehicle profile, the SIM-card change check with the banner set through the device-side entry, and, for a circle member's phone, the low-battery
 * reminder and the reminder to turn positioning back on. Everything is read from Platform.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Sent;
import com.valrevan.gps.standin.Platform.Tracker;

import java.util.Calendar;

final class DeviceApi {
    private DeviceApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        // Today's and the whole distance a tracker travelled, in metres.
        server.on("GET", "device/monitor/getMileage.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("deviceId"));
            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            double total = 0, today = 0;
            Position last = null;
            for (Position at : tracker.track) {
                if (last != null) {
                    double km = CircleApi.distanceKm(last, at);
                    total += km;
                    if (last.time >= midnight.getTimeInMillis()) today += km;
                }
                last = at;
            }
            return obj("todayMileages", Math.round(today * 1000), "totalMileages", Math.round(total * 1000), "mileage", new JsonArray());
        });
        // type 1 shares the owner's tracker into one of the owner's circles, 0 takes it out again.
        server.on("POST", "device-share/share.do", c -> {
            Tracker tracker = CircleApi.owned(p, c, c.need("deviceId"));
            Circle circle = CircleApi.mine(p, c, c.need("circleId"));
            if (c.optInt("type", 1) == 1) {
                if (!tracker.sharedCircles.contains(circle.circleId)) tracker.sharedCircles.add(circle.circleId);
                if (!circle.deviceIds.contains(tracker.deviceId)) circle.deviceIds.add(tracker.deviceId);
            } else if (tracker.sharedCircles.remove(circle.circleId)) {
                circle.deviceIds.remove(tracker.deviceId);
                circle.topIds.remove(tracker.deviceId);
            }
            return null;
        });
        // Whether the account has a bound tracker whose card can be changed.
        server.on("GET", "device/change-card/check-bind", c -> {
            Account account = c.account();
            boolean bound = false;
            for (Tracker t : p.trackers.values()) bound |= account.userId.equals(t.ownerId);
            JsonObject answer = p.changeCardBanner != null ? p.changeCardBanner.deepCopy() : new JsonObject();
            answer.addProperty("isBound", bound ? 1 : 0);
            return answer;
        });
        // The platform's side sets the banner (imageUrl, clickUrl) that the check offers.
        server.device("POST", "change-card", c -> {
            p.changeCardBanner = c.object().deepCopy();
            return null;
        });
        server.on("GET", "signal-lamp/get-car-info.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            JsonObject info = tracker.carInfo != null ? tracker.carInfo.deepCopy() : new JsonObject();
            info.addProperty("carId", Long.parseLong(tracker.deviceId));
            info.addProperty("sceneType", tracker.sceneType);
            return info;
        });
        server.on("POST", "signal-lamp/save-car-info.do", c -> {
            JsonObject info = c.object();
            Tracker tracker = CircleApi.owned(p, c, info.get("carId").getAsString());
            if (!info.has("id")) info.addProperty("id", Long.parseLong(p.nextId()));
            tracker.carInfo = info;
            return "ok";
        });
        server.on("POST", "toClient/car/updateCarInfo.do", c -> {
            Tracker tracker = CircleApi.owned(p, c, c.need("carId"));
            tracker.nickName = c.opt("machineName", tracker.nickName);
            tracker.carNO = c.opt("carNO", tracker.carNO);
            tracker.simNO = c.opt("simNO", tracker.simNO);
            tracker.carType = c.optInt("carType", tracker.carType);
            return null;
        });
        // The low-battery reminder (type 110) for a friend's phone.
        server.on("GET", "toClient/message/friend-alarm-switch.do", c -> {
            int type = c.optInt("type", 110);
            String friendId = c.need("userId");
            return obj("type", type, "isOpen", p.friendAlarms.contains(c.account().userId + " " + friendId + " " + type));
        });
        server.on("POST", "toClient/message/friend-alarm-switch.do", c -> {
            String friendId = c.need("friendId");
            if (!sharesCircle(p, c.account(), friendId)) throw new Refusal(50140, "Not in your circles");
            String key = c.account().userId + " " + friendId + " " + c.optInt("alarmType", 110);
            if (c.optBool("isOpen", false)) p.friendAlarms.add(key);
            else p.friendAlarms.remove(key);
            return null;
        });
        // Reminds a friend in one of the caller's circles to turn positioning back on (the friend's page asks
        // through change-position-mode.do, the home's member card through notify-pos-permission.do).
        TrackerServer.Endpoint remind = c -> {
            String friendId = c.need("friendUserId");
            Account friend = p.accounts.get(friendId);
            if (friend == null || !sharesCircle(p, c.account(), friendId)) throw new Refusal(50140, "Not in your circles");
            Sent sent = new Sent();
            sent.to = friend.phone != null ? friend.phone : friend.email;
            sent.text = CircleApi.name(c.account()) + " asks you to turn positioning back on";
            p.outbox.add(sent);
            return null;
        };
        server.on("POST", "v2/device/monitor/change-position-mode.do", remind);
        server.on("POST", "v2/device/monitor/notify-pos-permission.do", remind);
    }

    private static boolean sharesCircle(Platform p, Account account, String userId) {
        for (Circle circle : p.circlesOf(account)) if (circle.members.containsKey(userId)) return true;
        return false;
    }
}
