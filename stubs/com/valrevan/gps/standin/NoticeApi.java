/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): notices and the
 * message home. A friend request (one account asking to see another's location, by phone number)
 * leaves a notice with both; the invited account reads, answers (accept: it joins the inviter's
 * home circle, so each sees the other) or deletes it. The message home gives, per category, the
 * latest of what the account holds (its alarms, its notices) and whether any is unread.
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
import com.valrevan.gps.standin.Platform.Notice;
import com.valrevan.gps.standin.Platform.Tracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class NoticeApi {
    static final int CATEGORY_MEMBER = 3, CATEGORY_ALARM = 5;

    private NoticeApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("GET", "friend/invite.do", c -> {
            Account inviter = c.account();
            Account invited = p.byLogin(c.need("phone"));
            if (invited == null) throw new Refusal(50150, "No account uses this phone number");
            if (invited == inviter) throw new Refusal(50151, "You cannot invite yourself");
            Notice request = notice(p, invited.userId, 5, inviter);
            request.msgType = "3";
            request.content = CircleApi.name(inviter) + " asks to see your location";
            Notice sent = notice(p, inviter.userId, 3, inviter);
            sent.msgType = "4";
            sent.bizId = request.id;
            sent.readed = 1;
            sent.content = "Waiting for " + CircleApi.name(invited) + " to accept";
            return null;
        });
        server.on("GET", "friend/friendState.do", c -> {
            Account invited = p.byLogin(c.need("phone"));
            if (invited == null) return obj("addingState", 0);
            for (Circle circle : p.circlesOf(c.account())) if (circle.members.containsKey(invited.userId)) return obj("addingState", 2);
            return obj("addingState", 1);
        });
        server.on("GET", "friend/confirmInvitation.do", c -> {
            Account invited = c.account();
            Notice request = mine(p, c, c.need("id"));
            if (request.itemType != 5 || !request.initiatorId.equals(c.need("inviteUserId"))) throw new Refusal(50152, "No such friend request");
            if (request.prohibitMsgStatus != 0 && request.prohibitMsgStatus != 3) throw new Refusal(50153, "The request was already answered");
            homeCircle(p, p.accounts.get(request.initiatorId)).members.putIfAbsent(invited.userId, 1);
            request.prohibitMsgStatus = 3;
            request.inviteStatus = 3;
            request.readed = 1;
            for (Notice n : p.notices) if (request.id.equals(n.bizId)) n.inviteStatus = 3;
            return json(p, request);
        });
        server.on("GET", "toClient/message/list.do", c -> {
            // Without a category it is the older notice list (NoticeFragment), whose rows are the kinds 0 to 4; a
            // friend request to answer (kind 5) is listed under its category only.
            String category = c.opt("category");
            List<Notice> mine = new ArrayList<>();
            for (Notice n : p.notices) {
                if (n.userId.equals(c.account().userId) && (category == null ? n.itemType <= 4 : category.equals(String.valueOf(n.category)))) mine.add(0, n);
            }
            int size = c.optInt("pageSize", 20);
            int from = (c.optInt("pageIndex", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, mine.size()); i++) page.add(json(p, mine.get(i)));
            return page;
        });
        // A member's reminder box: reminders come from scenes made on the platform's web page, which is not here, so
        // a member of the caller's circle has none.
        server.on("GET", "box/message/list", c -> {
            Circle circle = p.circles.get(c.need("circleId"));
            if (circle == null || !circle.members.containsKey(c.account().userId) || !circle.members.containsKey(c.need("toClientUserId"))) {
                throw new Refusal(50161, "No such member");
            }
            return new JsonArray();
        });
        server.on("POST", "toClient/message/mark-read", c -> {
            // "ids", or "list" from the list's open-and-read; a type answers a friend request: 1 refused, 2 blocked.
            JsonArray ids = c.list("ids").size() > 0 ? c.list("ids") : c.list("list");
            for (JsonElement id : ids) {
                Notice n = mine(p, c, id.getAsString());
                n.readed = 1;
                int type = c.optInt("type", 0);
                if (type != 0 && n.itemType == 5 && n.prohibitMsgStatus == 0) {
                    n.prohibitMsgStatus = type;
                    for (Notice sent : p.notices) if (n.id.equals(sent.bizId)) sent.inviteStatus = 1;
                }
            }
            return null;
        });
        server.on("POST", "toClient/message/delete-msg", c -> {
            for (JsonElement id : c.list("ids")) p.notices.remove(mine(p, c, id.getAsString()));
            return "ok";
        });
        server.on("POST", "toClient/message/v2/mark-read-all.do", c -> {
            // friendId carries the category whose notices are all read; none reads every one.
            String category = c.opt("friendId");
            for (Notice n : p.notices) {
                if (n.userId.equals(c.account().userId) && (category == null || category.equals(String.valueOf(n.category)))) n.readed = 1;
            }
            return "ok";
        });
        server.on("GET", "toClient/message/home", c -> {
            Account account = c.account();
            JsonArray cards = new JsonArray();
            Alarm latest = null;
            boolean unread = false;
            for (Alarm alarm : p.alarms) {
                if (!alarm.userId.equals(account.userId)) continue;
                latest = alarm;
                unread |= !alarm.read;
            }
            JsonObject alarms = obj("category", CATEGORY_ALARM, "hasUnread", unread);
            if (latest != null) {
                Tracker tracker = p.trackerById(latest.deviceId);
                String name = tracker == null ? latest.deviceId : tracker.nickName != null ? tracker.nickName : tracker.machineName;
                alarms.addProperty("latestTime", latest.time);
                alarms.addProperty("latestSummary", name + ": " + (latest.remark != null ? latest.remark : "alarm " + latest.alarmType));
            }
            cards.add(alarms);
            Set<Integer> categories = new HashSet<>();
            for (int i = p.notices.size() - 1; i >= 0; i--) {
                Notice n = p.notices.get(i);
                if (!n.userId.equals(account.userId) || !categories.add(n.category)) continue;
                boolean anyUnread = false;
                for (Notice other : p.notices) anyUnread |= other.userId.equals(account.userId) && other.category == n.category && other.readed == 0;
                cards.add(obj("category", n.category, "hasUnread", anyUnread, "latestTime", n.time, "latestSummary", n.content));
            }
            return cards;
        });
    }

    /** Whether the account holds an unread notice (the message status's friendsMsg). */
    static boolean anyUnread(Platform p, Account account) {
        for (Notice n : p.notices) if (n.userId.equals(account.userId) && n.readed == 0) return true;
        return false;
    }

    /** The circle an account's friends join: its home circle, made on first need. */
    static Circle homeCircle(Platform p, Account account) {
        Circle circle = account.homeCircleId != null ? p.circles.get(account.homeCircleId) : null;
        if (circle == null) {
            circle = CircleApi.create(p, account, CircleApi.name(account), null);
            account.homeCircleId = circle.circleId;
        }
        return circle;
    }

    private static Notice notice(Platform p, String userId, int itemType, Account initiator) {
        Notice n = new Notice();
        n.id = p.nextId();
        n.userId = userId;
        n.itemType = itemType;
        n.category = CATEGORY_MEMBER;
        n.initiatorId = initiator.userId;
        n.title = CircleApi.name(initiator);
        n.time = System.currentTimeMillis();
        p.notices.add(n);
        return n;
    }

    private static Notice mine(Platform p, Call c, String id) {
        for (Notice n : p.notices) if (n.id.equals(id) && n.userId.equals(c.account().userId)) return n;
        throw new Refusal(50160, "No such message");
    }

    private static JsonObject json(Platform p, Notice n) {
        Account initiator = p.accounts.get(n.initiatorId);
        String time = MessageApi.format(n.time);
        return obj("id", n.id, "msgType", n.msgType, "itemType", n.itemType, "title", n.title, "content", n.content,
                "createTime", time, "updateTime", time, "readed", n.readed, "initiatorId", n.initiatorId,
                "initiatorPhone", initiator == null ? null : initiator.phone, "inviterName", n.title,
                "inviteStatus", n.inviteStatus, "prohibitMsgStatus", n.prohibitMsgStatus, "bizId", n.bizId);
    }
}
