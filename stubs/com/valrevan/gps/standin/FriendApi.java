/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): friends. Two
 * accounts are friends while one is in a circle the other created (a friend request accepted in
 * NoticeApi, or an inviter's code entered, puts the invited account in the inviter's home circle).
 * Releasing a friend ends that: each leaves the circles the other created. An account also shares
 * its live location for a time through a link (position-share), until the time is up or it closes
 * the share. When it has more friends than friend slots, it chooses the friends that stay
 * (retainFriends); the others are released.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Circle;

import java.util.LinkedHashSet;
import java.util.Set;

final class FriendApi {
    private FriendApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        // An invitation code is the inviting account's id (MineApi's invitation link names it): the account that
        // enters it joins the inviter's home circle, as an accepted friend request does (NoticeApi).
        server.on("POST", "friend/invite-friend", c -> {
            Account account = c.account();
            String code = c.opt("invitationCode") != null ? c.opt("invitationCode") : c.need("code");
            Account inviter = p.accounts.get(code);
            if (inviter == null || inviter == account) throw new Refusal(50135, "The invitation code is invalid");
            NoticeApi.homeCircle(p, inviter).members.putIfAbsent(account.userId, 1);
            return null;
        });
        // The link a WeChat invitation shares: it names the inviting account, as MineApi's invitation link does.
        server.on("GET", "friend/inviteByWeChar.do", c -> {
            Account account = c.account();
            return obj("url", server.baseUrl() + "register?inviter=" + account.userId,
                    "title", CircleApi.name(account) + " invites you", "msg", "See each other's location");
        });
        server.on("GET", "friend/release.do", c -> {
            Account account = c.account();
            Account friend = p.accounts.get(c.need("targetUserId"));
            if (friend == null || !release(p, account, friend.userId)) throw new Refusal(50180, "This account is not your friend");
            return null;
        });
        // The name the account gives a friend; it shows on the friend's member card to this account only.
        server.on("GET", "friend/updateNickName.do", c -> {
            Account account = c.account();
            String id = c.need("targetUserId");
            if (!friends(p, account).contains(id)) throw new Refusal(50180, "This account is not your friend");
            account.friendNames.put(id, c.need("newName"));
            return null;
        });
        // The friends that compete for the account's friend slots (as getPhoneAvailableFunc counts them), by name or phone.
        server.on("GET", "friend/listFailureFriends.do", c -> {
            Account account = c.account();
            String search = c.opt("search", "");
            JsonArray list = new JsonArray();
            for (String id : friends(p, account)) {
                Account friend = p.accounts.get(id);
                String name = CircleApi.name(friend);
                if (!name.contains(search) && (friend.phone == null || !friend.phone.contains(search))) continue;
                list.add(obj("userId", id, "nickName", name, "linkPhone", friend.phone, "imageURL", friend.imageURL));
            }
            return list;
        });
        // The friends chosen (no more than the slots) stay; every other one is released.
        server.on("POST", "friend/retainFriends.do", c -> {
            Account account = c.account();
            Set<String> keep = new LinkedHashSet<>();
            for (JsonElement id : c.list("userIdList")) keep.add(id.getAsString());
            Set<String> friends = friends(p, account);
            if (!friends.containsAll(keep)) throw new Refusal(50180, "This account is not your friend");
            if (keep.size() > account.friendSlots) throw new Refusal(50182, "More friends than friend slots");
            for (String id : friends) if (!keep.contains(id)) release(p, account, id);
            return null;
        });
        server.on("POST", "position-share", c -> {
            Account account = c.account();
            long duration = Long.parseLong(c.need("duration"));
            if (duration <= 0) throw new Refusal(40002, "Bad parameter: duration");
            account.shareId = p.nextId();
            account.shareDuration = duration;
            account.shareUntil = System.currentTimeMillis() + duration * 1000;
            return share(account);
        });
        server.on("GET", "position-share", c -> {
            Account account = c.account();
            return account.shareId == null || System.currentTimeMillis() >= account.shareUntil ? null : share(account);
        });
        server.on("PUT", "position-share/close", c -> {
            Account account = c.account();
            if (account.shareId == null || !account.shareId.equals(c.need("id"))) throw new Refusal(50181, "No such share");
            account.shareUntil = System.currentTimeMillis();
            return null;
        });
    }

    /** The members of the circles the account is in, itself left out. */
    static Set<String> friends(Platform p, Account account) {
        Set<String> friends = new LinkedHashSet<>();
        for (Circle circle : p.circlesOf(account)) friends.addAll(circle.members.keySet());
        friends.remove(account.userId);
        return friends;
    }

    /** Each of the two leaves the circles the other created; false when neither was in one. */
    private static boolean release(Platform p, Account account, String friendId) {
        boolean released = false;
        for (Circle circle : p.circles.values()) {
            if (circle.ownerId.equals(account.userId)) released |= circle.members.remove(friendId) != null;
            if (circle.ownerId.equals(friendId)) released |= circle.members.remove(account.userId) != null;
        }
        return released;
    }

    /** A share as the app reads it (PositionShareResp): status 0 while it runs, ttl the seconds left. */
    private static JsonObject share(Account account) {
        long left = Math.max(0, (account.shareUntil - System.currentTimeMillis()) / 1000);
        return obj("id", account.shareId, "url", "http://127.0.0.1/share/" + account.shareId, "userName", CircleApi.name(account),
                "duration", account.shareDuration, "status", left > 0 ? 0 : 1, "ttl", left, "hideObjects", new JsonArray());
    }
}
