/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the Mine tab's own
 * endpoints. The header's member cards are the account's trackers; feedback an account sends is
 * kept and read back by its id; the feedback form's scene list comes from the server's dictionary; an account's dealer (a test or the platform's side sets
 * Account.dealer) is listed as its parent user; an invitation link names the inviting account; an
 * account hides its location from chosen fellow circle members for a time or for good.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class MineApi {
    /** The dictionary's entries by code: each a list of code, value and name. */
    static final Map<String, String[][]> DICTIONARY = new LinkedHashMap<>();

    static {
        DICTIONARY.put("FEEDBACK_FUNCTION_SCENE", new String[][]{
                {"location", "1", "Location"}, {"track", "2", "Track replay"}, {"fence", "3", "Fences"},
                {"alarm", "4", "Alarms"}, {"account", "5", "Account"}, {"other", "6", "Other"}});
        DICTIONARY.put("APP_MARKET_RATING_BAD_OPTION", new String[][]{
                {"slow", "1", "Slow"}, {"inaccurate", "2", "Inaccurate location"}, {"crash", "3", "Crashes"}});
    }

    private MineApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("POST", "feedback", c -> {
            Account account = c.account();
            JsonObject feedback = obj("feedbackId", p.nextId(), "userId", account.userId,
                    "feedbackType", c.optInt("feedbackType", 1), "functionScene", c.opt("functionScene"),
                    "content", c.need("content"), "contact", c.opt("contact"), "feedbackTime", utcNow());
            feedback.add("attachments", c.list("attachments"));
            p.feedback.add(feedback);
            return obj("id", feedback.get("feedbackId").getAsString());
        });
        server.on("GET", "feedback/reply-detail", c -> {
            String id = c.need("feedbackId");
            for (JsonObject feedback : p.feedback) {
                if (!feedback.get("feedbackId").getAsString().equals(id)) continue;
                if (!feedback.get("userId").getAsString().equals(c.account().userId)) break;
                JsonObject entry = obj("content", feedback.get("content"), "feedbackTime", feedback.get("feedbackTime"),
                        "contact", feedback.get("contact"), "attachments", new JsonArray());
                JsonArray list = new JsonArray();
                list.add(entry);
                return obj("feedbackList", list);
            }
            throw new Refusal(50600, "No such feedback");
        });
        server.on("GET", "dictionary/get-by-code2", c -> {
            String[][] entries = DICTIONARY.get(c.need("code"));
            if (entries == null) throw new Refusal(50601, "No such dictionary code");
            JsonArray children = new JsonArray();
            for (String[] e : entries) children.add(obj("code", e[0], "value", e[1], "name", e[2]));
            return obj("childrenList", children);
        });
        server.on("GET", "toClient/user/getParentUserInfo.do", c -> {
            JsonArray dealers = new JsonArray();
            if (c.account().dealer != null) dealers.add(c.account().dealer);
            return dealers;
        });
        server.on("GET", "toClient/user/member-ship-card.do", c -> {
            // The Mine header's cards: one a tracker the account owns, paid or not.
            JsonArray cards = new JsonArray();
            for (Platform.Tracker t : p.trackers.values()) {
                if (t.deviceId == null || !c.account().userId.equals(t.ownerId)) continue;
                cards.add(obj("deviceId", t.deviceId, "imei", t.imei, "machineName", t.machineName, "sceneType", t.sceneType,
                        "packTypeName", "Scene " + t.sceneType, "isBuy", t.serviceStatus == 1 ? 1 : 0));
            }
            return cards;
        });
        // Hiding one's location from friends (fellow members of one's circles): whom from, and until when (0: for good).
        Map<String, JsonObject> hides = new HashMap<>();
        server.on("POST", "hide/start", c -> {
            long seconds = Long.parseLong(c.need("duration"));
            JsonArray objects = new JsonArray();
            for (JsonElement id : c.list("friendIds")) {
                Account friend = p.accounts.get(id.getAsString());
                if (friend != null) objects.add(friend(friend));
            }
            if (objects.size() == 0) throw new Refusal(50610, "Choose whom to hide from");
            long until = seconds <= 0 ? 0 : System.currentTimeMillis() + seconds * 1000;
            hides.put(c.account().userId, obj("until", until, "objects", objects));
            return obj("hideStatus", "1", "hideEndTime", seconds, "hideObjects", objects);
        });
        server.on("POST", "hide/close", c -> {
            hides.remove(c.account().userId);
            return null;
        });
        server.on("GET", "hide/getHideMsg", c -> {
            Account account = c.account();
            JsonObject hide = hides.get(account.userId);
            long until = hide == null ? 0 : hide.get("until").getAsLong();
            if (hide != null && until != 0 && until <= System.currentTimeMillis()) {
                hides.remove(account.userId);
                hide = null;
            }
            if (hide != null) {
                long left = until == 0 ? -1 : (until - System.currentTimeMillis()) / 1000;
                return obj("hideStatus", "1", "hideEndTime", left, "hideObjects", hide.get("objects"));
            }
            String name = c.opt("name", "");
            JsonArray friends = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (Platform.Circle circle : p.circlesOf(account)) {
                for (String id : circle.members.keySet()) {
                    Account friend = p.accounts.get(id);
                    if (friend == null || friend == account || !seen.add(id)) continue;
                    JsonObject entry = friend(friend);
                    if (entry.get("userName").getAsString().contains(name)) friends.add(entry);
                }
            }
            return obj("hideStatus", "0", "hideEndTime", 0, "hideObjects", friends);
        });
        server.on("POST", "toClient/user/share-invitation-register.do",
                c -> obj("url", server.baseUrl() + "register?inviter=" + c.account().userId));
    }

    private static JsonObject friend(Account a) {
        return obj("userId", a.userId, "userName", a.nickName != null ? a.nickName : a.phone != null ? a.phone : a.email);
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
