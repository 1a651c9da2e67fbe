/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): emergency help. An
 * account raises a help request (nowHelp) from where its phone last was, to its friends (the
 * members of its circles, FriendApi.friends) and its emergency (SOS) contacts (businessType 3,
 * FenceApi); it ends it with overHelp. A friend reads where the one in need is (location), and the
 * platform notes when the friend looked at it (view) and set out to it (navigate).
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Contact;
import com.valrevan.gps.standin.Platform.Help;

final class HelpApi {
    private HelpApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        // The friends who would be told and the SOS contacts; for each friend, whether it looked at
        // and set out to the account's help under way.
        server.on("GET", "help/v3/list.do", c -> {
            Account account = c.account();
            Help current = current(p, account);
            JsonArray friends = new JsonArray();
            for (String id : FriendApi.friends(p, account)) {
                Account friend = p.accounts.get(id);
                Long navigated = current == null ? null : current.navigated.get(id);
                friends.add(obj("userId", id, "imageURL", friend.imageURL, "linkPhone", friend.phone == null ? "" : friend.phone,
                        "cronyTime", String.valueOf(friend.registerTime), "nickName", CircleApi.name(friend),
                        "navigationTime", navigated == null ? null : String.valueOf(navigated),
                        "viewStatus", current != null && current.viewed.containsKey(id) ? 1 : 0, "navigationStatus", navigated != null ? 1 : 0));
            }
            JsonArray contacts = new JsonArray();
            int index = 0;
            for (Contact contact : p.contacts.values()) {
                if (contact.ownerId.equals(account.userId) && contact.deviceId == null && contact.businessType == 3) {
                    contacts.add(obj("id", contact.id, "name", contact.name, "contactInformation", contact.contactInformation, "index", index++));
                }
            }
            // The platform sells no SMS notices to contacts here: none are left.
            return obj("inboundFriends", friends, "emergencyContacts", contacts, "contractNoticeCount", 0);
        });
        server.on("POST", "help/v3/nowHelp.do", c -> {
            Account account = c.account();
            Help help = current(p, account);
            if (help == null) {
                help = new Help();
                help.helpId = p.nextId();
                help.userId = account.userId;
                help.time = System.currentTimeMillis();
                p.helps.put(help.helpId, help);
            }
            help.address = c.opt("address", "");
            return obj("helpId", help.helpId);
        });
        server.on("POST", "help/v3/overHelp.do", c -> {
            Help help = p.helps.get(c.need("helpId"));
            if (help == null || !help.userId.equals(c.account().userId) || help.endTime != 0) throw new Refusal(50190, "No such help request");
            help.endTime = System.currentTimeMillis();
            return null;
        });
        // Where the one in need is, for a friend: imei names the one in need (its userId); windowStatus 2 once it ended.
        server.on("GET", "help/v3/location.do", c -> {
            Help help = seen(p, c);
            if (!help.userId.equals(c.need("imei"))) throw new Refusal(50190, "No such help request");
            return where(p, help);
        });
        server.on("PUT", "help/v3/view.do", c -> {
            seen(p, c).viewed.put(c.account().userId, System.currentTimeMillis());
            return obj();
        });
        server.on("PUT", "help/v3/navigate.do", c -> {
            seen(p, c).navigated.put(c.account().userId, System.currentTimeMillis());
            return null;
        });
    }

    /** Where the one in need of this help is, and whether it still runs (windowStatus 2 once it ended). */
    static JsonObject where(Platform p, Help help) {
        Account helper = p.accounts.get(help.userId);
        Platform.Position at = helper.position;
        double lat = at == null ? 0 : at.lat, lon = at == null ? 0 : at.lon;
        return obj("helper", CircleApi.name(helper), "latc", lat, "lonc", lon, "lat", lat, "lon", lon, "helpId", help.helpId,
                "imei", help.userId, "duration", (System.currentTimeMillis() - help.time) / 1000, "windowStatus", help.endTime != 0 ? 2 : 1,
                "avatar", helper.imageURL == null ? "" : helper.imageURL, "circleId", null, "circleName", null);
    }

    /** A friend's help under way that the account has not set out to yet; null when none. */
    static Help ofFriend(Platform p, Account account) {
        for (String id : FriendApi.friends(p, account)) {
            Help help = current(p, p.accounts.get(id));
            if (help != null && !help.navigated.containsKey(account.userId)) return help;
        }
        return null;
    }

    /** The account's help under way; null when none. */
    static Help current(Platform p, Account account) {
        for (Help help : p.helps.values()) if (help.userId.equals(account.userId) && help.endTime == 0) return help;
        return null;
    }

    /** The help request helpId names, asked for by a friend of the one in need. */
    private static Help seen(Platform p, Call c) {
        Help help = p.helps.get(c.need("helpId"));
        if (help == null || !FriendApi.friends(p, c.account()).contains(help.userId)) throw new Refusal(50190, "No such help request");
        return help;
    }
}
