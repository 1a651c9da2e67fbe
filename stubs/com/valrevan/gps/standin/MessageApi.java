/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): what the home and
 * message screens ask on the way in. Alarms a tracker raised (through DeviceSide) for each account
 * that sees it, with reading, deleting and counting; the message status, the daily check-in, and the queues
 * the platform fills from its own campaigns (activity settings), which hold nothing the stand-in
 * was given and so answer empty, and a friend's emergency (help requests) while one runs.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Alarm;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MessageApi {
    private MessageApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("POST", "alarm-msg/list", c -> {
            Account account = c.account();
            Set<Integer> types = new HashSet<>();
            for (JsonElement type : c.list("alarmTypeArray")) types.add(type.getAsInt());
            List<Alarm> mine = new ArrayList<>();
            for (Alarm alarm : p.alarms) {
                if (!alarm.userId.equals(account.userId)) continue;
                if (c.opt("id") != null && !alarm.id.equals(c.opt("id"))) continue;
                Tracker tracker = p.trackerById(alarm.deviceId);
                if (c.opt("searchValue") != null && (tracker == null || !(tracker.nickName + " " + tracker.machineName).contains(c.opt("searchValue")))) continue;
                if (!types.isEmpty() && !types.contains(alarm.alarmType)) continue;
                if (c.opt("deviceId") != null && !alarm.deviceId.equals(c.opt("deviceId"))) continue;
                String time = format(alarm.time);
                if (c.opt("startTime") != null && time.compareTo(c.opt("startTime")) < 0) continue;
                if (c.opt("endTime") != null && time.compareTo(c.opt("endTime")) > 0) continue;
                mine.add(0, alarm);
            }
            int size = c.optInt("pageSize", c.optInt("rowCount", 20));
            int from = (c.optInt("pageNum", c.optInt("pageNO", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, mine.size()); i++) page.add(alarm(p, mine.get(i)));
            return page;
        });
        // How many alarms a tracker raised to the caller over the range (UTC), and of how many types.
        server.on("POST", "toClient/message/getAlarmAndTypeCount.do", c -> {
            long from = StatisticsApi.time(c.opt("startTime"), 0), to = StatisticsApi.time(c.opt("endTime"), Long.MAX_VALUE);
            int total = 0;
            Set<Integer> types = new HashSet<>();
            for (Alarm alarm : p.alarms) {
                if (!alarm.userId.equals(c.account().userId) || !alarm.deviceId.equals(c.need("carId")) || alarm.time < from || alarm.time > to) continue;
                total++;
                types.add(alarm.alarmType);
            }
            return obj("totalCount", total, "alarmTypeCount", types.size());
        });
        server.on("PUT", "alarm-msg/read", c -> {
            mine(p, c, c.need("id")).read = true;
            return null;
        });
        server.on("PUT", "alarm-msg/all-read", c -> {
            int count = 0;
            for (Alarm alarm : p.alarms) {
                if (alarm.userId.equals(c.account().userId) && !alarm.read) {
                    alarm.read = true;
                    count++;
                }
            }
            return obj("result", count);
        });
        server.on("DELETE", "alarm-msg", c -> {
            for (JsonElement id : c.list("ids")) p.alarms.remove(mine(p, c, id.getAsString()));
            return null;
        });
        server.on("GET", "toClient/message/findMsgStatus.do", c -> {
            Account account = c.account();
            // The platform's daily and weekly reports are not produced here, so none is unread.
            boolean unreadAlarm = false;
            for (Alarm alarm : p.alarms) unreadAlarm |= alarm.userId.equals(account.userId) && !alarm.read;
            return obj("reportMsg", false, "todaySignStatus", account.signDays.contains(today()),
                    "alarmMsg", unreadAlarm, "friendsMsg", NoticeApi.anyUnread(p, account));
        });
        server.on("POST", "keep-alive/sign.do", c -> {
            Account account = c.account();
            if (!account.signDays.contains(today())) account.signDays.add(today());
            account.lastSign = System.currentTimeMillis();
            return live(p, account);
        });
        server.on("GET", "keep-alive/index.do", c -> live(p, c.account()));
        server.on("POST", "keep-alive/refresh-message.do", c -> {
            // The check-in page sends its field as it is, empty before its message has loaded: that keeps the message.
            String message = c.opt("currentMessage");
            if (message != null && !message.isEmpty()) c.account().signMessage = message;
            return null;
        });
        server.on("GET", "phone/position/getPhoneAvailableFunc.do", c -> {
            Account account = c.account();
            Set<String> friends = new HashSet<>();
            for (Circle circle : p.circlesOf(account)) friends.addAll(circle.members.keySet());
            friends.remove(account.userId);
            // Friend slots are bought (Account.friendSlots); the friends beyond them are not enabled.
            return obj("relatedCount", friends.size(), "totalRelatedCount", account.friendSlots,
                    "enableFriendCount", Math.min(friends.size(), account.friendSlots));
        });
        server.on("GET", "activity/config.do", c -> {
            c.account();
            return new JsonArray();
        });
        // A friend's help under way (HelpApi) that the account has not set out to; else the status without a helpId.
        server.on("GET", "help/v3/polling.do", c -> {
            Platform.Help help = HelpApi.ofFriend(p, c.account());
            return help == null ? new JsonObject() : HelpApi.where(p, help);
        });
        // The account's help under way (HelpApi), if any.
        server.on("GET", "help/v3/helpStatus.do", c -> {
            Platform.Help help = HelpApi.current(p, c.account());
            return help == null ? new JsonObject() : obj("helpId", help.helpId);
        });
    }

    /** What a tracker raised: an alarm for its owner and every member of a circle it is in. */
    static void raise(Platform p, Tracker tracker, Call c) {
        Set<String> viewers = new HashSet<>();
        if (tracker.ownerId != null) viewers.add(tracker.ownerId);
        for (Circle circle : p.circles.values()) if (circle.deviceIds.contains(tracker.deviceId)) viewers.addAll(circle.members.keySet());
        for (String userId : viewers) {
            Alarm alarm = new Alarm();
            alarm.id = p.nextId();
            alarm.userId = userId;
            alarm.deviceId = tracker.deviceId;
            alarm.alarmType = c.optInt("alarmType", 0);
            alarm.remark = c.opt("remark");
            alarm.address = c.opt("address");
            alarm.fenceId = c.opt("carFenceId");
            alarm.speed = c.optInt("speed", 0);
            alarm.time = System.currentTimeMillis();
            alarm.lat = tracker.position != null ? tracker.position.lat : 0;
            alarm.lon = tracker.position != null ? tracker.position.lon : 0;
            if (c.opt("lat") != null) {
                alarm.lat = Double.parseDouble(c.need("lat"));
                alarm.lon = Double.parseDouble(c.need("lon"));
            }
            p.alarms.add(alarm);
        }
    }

    private static Alarm mine(Platform p, Call c, String id) {
        for (Alarm alarm : p.alarms) if (alarm.id.equals(id) && alarm.userId.equals(c.account().userId)) return alarm;
        throw new Refusal(50160, "No such message");
    }

    private static JsonObject alarm(Platform p, Alarm alarm) {
        Tracker tracker = p.trackerById(alarm.deviceId);
        JsonObject json = obj("id", alarm.id, "userId", alarm.userId, "deviceId", alarm.deviceId, "readStatus", alarm.read ? 1 : 0,
                "alarmType", alarm.alarmType, "alarmTime", format(alarm.time), "pointTime", format(alarm.time),
                "lat", alarm.lat, "lon", alarm.lon, "latc", alarm.lat, "lonc", alarm.lon, "speed", String.valueOf(alarm.speed));
        if (alarm.remark != null) json.addProperty("remark", alarm.remark);
        if (alarm.address != null) json.addProperty("address", alarm.address);
        if (alarm.fenceId != null && p.fences.containsKey(alarm.fenceId)) json.add("fence", FenceApi.fence(p.fences.get(alarm.fenceId)));
        if (tracker != null) {
            json.addProperty("machineName", tracker.nickName != null ? tracker.nickName : tracker.machineName);
            json.addProperty("machineType", tracker.machineType);
            json.addProperty("sceneType", tracker.sceneType);
        }
        return json;
    }

    /**
     * The check-in card: the run of consecutive days up to today (or yesterday), the state (2 signed
     * today, 1 signed yesterday, 0 neither), the last check-in, the message and the first contact
     * (business type 4) the platform tells when the account stops checking in.
     */
    private static JsonObject live(Platform p, Account account) {
        long day = 86_400_000L;
        long now = System.currentTimeMillis();
        boolean signed = account.signDays.contains(today());
        int run = 0;
        for (long at = signed ? now : now - day; account.signDays.contains(new SimpleDateFormat("yyyy-MM-dd").format(new Date(at))); at -= day) run++;
        JsonObject live = obj("keepDays", run, "signStatus", signed ? 2 : run > 0 ? 1 : 0, "lastSignTimestamp", account.lastSign,
                "message", account.signMessage);
        for (Platform.Contact contact : p.contacts.values()) {
            if (contact.ownerId.equals(account.userId) && contact.businessType == 4 && !live.has("contact")) {
                live.add("contact", obj("id", contact.id, "name", contact.name, "contactInformation", contact.contactInformation));
            }
        }
        return live;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
