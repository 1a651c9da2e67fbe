/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the home popups.
 * The platform's own campaigns (activity announcements, red packets, rewards) come in through the
 * device-side entry, POST /device/popup, with the fields the app's ActivityPopupBean reads (type,
 * title, clickUrl, imgUrl, startTime, endTime, ...) and userId when it is for one account only.
 * index/popup answers an account its campaigns, and the device password warning (type 10) while an
 * account that logged in as a tracker keeps the IMEI's initial password. A red packet (a popup's
 * redGrepVO: id, redAmount, teamNum, clickUrl) is grabbed once by each account (red/grab.do).
 * Each popup is answered once a login (the home shows every answer it gets, on each refresh), until the
 * account marks it read (common/popup/mark-read.do: its popupId, or without one every popup of the type
 * given); then it is not answered to that account again.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class PopupApi {
    private PopupApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.device("POST", "popup", c -> {
            JsonObject popup = c.object().deepCopy();
            popup.addProperty("popupId", p.nextId());
            p.popups.add(popup);
            return obj("popupId", popup.get("popupId").getAsString());
        });
        Set<String> read = new HashSet<>();
        Set<String> answered = new HashSet<>();
        server.on("GET", "index/popup", c -> {
            Account account = c.account();
            List<JsonObject> due = new ArrayList<>();
            for (JsonObject popup : p.popups) {
                if (!popup.has("userId") || popup.get("userId").getAsString().equals(account.userId)) due.add(popup);
            }
            if (account.imei != null && account.passwordMd5 == null) due.add(obj("popupId", "password-" + account.userId, "type", 10));
            JsonArray popups = new JsonArray();
            for (JsonObject popup : due) {
                String id = popup.get("popupId").getAsString();
                if (read.contains(account.userId + " " + id)) continue;
                // The home shows each answer anew on every refresh: a popup is answered once a login, but the
                // notification reminder (type 25), which the home passes over for the messages tab, until it is read.
                boolean reminder = popup.has("type") && popup.get("type").getAsInt() == 25;
                if (reminder || answered.add(c.token + " " + id)) popups.add(popup);
            }
            return popups;
        });
        server.on("POST", "common/popup/mark-read.do", c -> {
            Account account = c.account();
            String popupId = c.opt("popupId");
            String type = popupId == null ? c.need("type") : null;
            for (JsonObject popup : p.popups) {
                String id = popup.get("popupId").getAsString();
                if (id.equals(popupId) || type != null && popup.has("type") && type.equals(popup.get("type").getAsString())) {
                    read.add(account.userId + " " + id);
                }
            }
            return null;
        });
        Set<String> grabbed = new HashSet<>();
        server.on("POST", "red/grab.do", c -> {
            Account account = c.account();
            String id = c.need("id");
            for (JsonObject popup : p.popups) {
                JsonObject red = popup.has("redGrepVO") ? popup.getAsJsonObject("redGrepVO") : null;
                if (red == null || !red.has("id") || !id.equals(red.get("id").getAsString())) continue;
                if (!grabbed.add(account.userId + " " + id)) throw new Refusal(50601, "This red packet has been grabbed");
                String amount = red.has("redAmount") ? red.get("redAmount").getAsString() : "0";
                return obj("amount", amount, "allAmount", amount, "h5Url", red.has("clickUrl") ? red.get("clickUrl").getAsString() : null,
                        "isShowAllTeamSuccess", 0);
            }
            throw new Refusal(50600, "No such red packet");
        });
    }
}
