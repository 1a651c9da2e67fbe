/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the Mine tab's own
 * endpoints. Feedback an account sends is kept and read back by its id; the feedback form's scene
 * list comes from the server's dictionary; an account's dealer (a test or the platform's side sets
 * Account.dealer) is listed as its parent user; an invitation link names the inviting account.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

final class MineApi {
    /** The dictionary's entries by code: each a list of code, value and name. */
    static final Map<String, String[][]> DICTIONARY = new LinkedHashMap<>();

    static {
        DICTIONARY.put("FEEDBACK_FUNCTION_SCENE", new String[][]{
                {"location", "1", "Location"}, {"track", "2", "Track replay"}, {"fence", "3", "Fences"},
                {"alarm", "4", "Alarms"}, {"account", "5", "Account"}, {"other", "6", "Other"}});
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
        server.on("POST", "toClient/user/share-invitation-register.do",
                c -> obj("url", server.baseUrl() + "register?inviter=" + c.account().userId));
    }

    private static String utcNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
