/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): circles (groups),
 * their members and the trackers bound into them by IMEI, with the live cards the home map reads
 * (GroupResp, Device with its carStatusVo), the phone's own uploaded position, binding and
 * unbinding, and the replay of a stored track. A tracker is known to the platform once it has reported (DeviceSide); its positions
 * come only from there. Corrected coordinates (latc/lonc) repeat the reported ones.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Tracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CircleApi {
    /** A tracker or phone that has not reported for this long shows offline. */
    static final long ONLINE_MS = 10 * 60_000L;
    /** How long a circle's invite code stays valid, in days. */
    static final int INVITE_DAYS = 7;
    private static final long DAY_MS = 24 * 3600_000L;

    private CircleApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        TrackerServer.Endpoint groups = c -> {
            Account account = c.account();
            JsonArray list = new JsonArray();
            for (Circle circle : p.circlesOf(account)) {
                if (c.opt("circleId") == null || circle.circleId.equals(c.opt("circleId"))) list.add(group(p, circle, account));
            }
            return list;
        };
        server.on("GET", "v3/device/monitor/getAll.do", groups);
        server.on("GET", "v3/device/monitor/getAllCarStatus.do", groups);
        server.on("GET", "v2/device/monitor/getOne.do", c -> {
            Account account = c.account();
            String id = c.need("deviceId");
            Tracker tracker = p.trackerById(id);
            for (Circle circle : p.circlesOf(account)) {
                if (tracker != null && (circle.deviceIds.contains(id) || account.userId.equals(tracker.ownerId))) {
                    return device(p, tracker, account, circle);
                }
                if (tracker == null && circle.members.containsKey(id)) return member(p, p.accounts.get(id), account, circle);
            }
            throw new Refusal(50140, "No such device in your circles");
        });
        // The address cache (PosClient): the address a tracker reported at that point, in the cache's own answer (code 200).
        server.on("GET", "../gpsapi/cache/gps/getAddress", c -> {
            double lat = Double.parseDouble(c.need("lat")), lon = Double.parseDouble(c.need("lon"));
            String address = null;
            for (Tracker t : p.trackers.values()) {
                for (Position at : t.track) if (at.lat == lat && at.lon == lon && at.address != null) address = at.address;
            }
            JsonObject answer = address == null ? obj("code", 404) : obj("code", 200, "data", obj("address", address));
            return answer.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
        server.on("GET", "v2/device/monitor/get-circles-info.do", c -> {
            Account account = c.account();
            JsonArray list = new JsonArray();
            for (Circle circle : p.circlesOf(account)) {
                if (c.opt("circleId") != null && !circle.circleId.equals(c.opt("circleId"))) continue;
                JsonArray entries = new JsonArray();
                for (String userId : circle.members.keySet()) {
                    Account member = p.accounts.get(userId);
                    entries.add(obj("name", name(member), "role", circle.members.get(userId), "roleLabel", identityName(p, circle, userId),
                            "listType", userId.equals(account.userId) ? 0 : 1, "sceneType", 1, "toClientUserId", userId,
                            "toClientUserName", name(member)));
                }
                entries.add(obj("name", "Invite member", "listType", -2));
                for (String deviceId : circle.deviceIds) {
                    Tracker t = p.trackerById(deviceId);
                    entries.add(obj("name", t.nickName != null ? t.nickName : t.machineName, "role", account.userId.equals(t.ownerId) ? 0 : 1,
                            "deviceId", t.deviceId, "imei", t.imei, "machineType", t.machineType, "sceneType", t.sceneType, "listType", 2));
                }
                entries.add(obj("name", "Add device", "listType", -4));
                // The settings page's rows: itemType 1 a member, 2 a device, 4 the members' invite (listType -2) or the
                // devices' add (-4) closing its card; background is the row's place in its card (1 first, 2 middle, 3 last, 0 alone).
                for (int i = 0; i < entries.size(); i++) {
                    JsonObject entry = entries.get(i).getAsJsonObject();
                    int listType = entry.get("listType").getAsInt();
                    boolean first = i == 0 || deviceCard(entries.get(i - 1)) != deviceCard(entry);
                    boolean last = i == entries.size() - 1 || deviceCard(entries.get(i + 1)) != deviceCard(entry);
                    entry.addProperty("itemType", listType == 2 ? 2 : listType < 0 ? 4 : 1);
                    entry.addProperty("background", first && last ? 0 : first ? 1 : last ? 3 : 2);
                }
                list.add(obj("circleId", circle.circleId, "circleName", circle.circleName, "role", circle.members.get(account.userId),
                        "identityTypeId", circle.identityTypeId, "identityTypeName", typeName(p, circle),
                        "userCount", circle.members.size(), "deviceCount", circle.deviceIds.size(), "circleVOS", entries));
            }
            return list;
        });
        server.on("GET", "toClient/user/subscription/device/v2/list.do", c -> {
            Account account = c.account();
            JsonArray list = new JsonArray();
            for (Tracker t : p.trackers.values()) {
                if (!account.userId.equals(t.ownerId)) continue;
                // With the packages it holds: a paid service's term (orders here are never paid).
                JsonArray packs = new JsonArray();
                if (t.serviceStatus == 1 && t.paidUntil > 0) packs.add(obj("packExpTime", t.paidUntil));
                JsonObject device = device(p, t, account, null);
                device.add("packageDeviceDetailVos", packs);
                // The circles that hold it, so that a circle's pick list reads it as added there.
                JsonArray circles = new JsonArray();
                for (Circle circle : p.circles.values()) if (circle.deviceIds.contains(t.deviceId)) circles.add(circle.circleId);
                device.add("boundCircleIds", circles);
                list.add(device);
            }
            return list;
        });
        // The creator's own identity in the new circle, one of the type's (identityId), comes with the form.
        server.on("POST", "user-circle/add.do", c -> {
            String identityId = c.opt("identityId");
            if (identityId != null) identityOf(p, c.opt("identityTypeId"), identityId);
            Circle circle = create(p, c.account(), c.need("circleName"), c.opt("identityTypeId"));
            if (identityId != null) circle.identities.put(c.account().userId, identityId);
            return obj("circleId", circle.circleId);
        });
        server.on("POST", "user-circle/edit.do", c -> {
            Circle circle = managed(p, c);
            circle.circleName = c.opt("circleName", circle.circleName);
            circle.identityTypeId = c.opt("identityTypeId", circle.identityTypeId);
            if (c.opt("identityId") != null) circle.identities.put(c.account().userId, identityOf(p, circle.identityTypeId, c.need("identityId")));
            return null;
        });
        server.on("POST", "user-circle/delete.do", c -> {
            Circle circle = managed(p, c);
            if (!circle.ownerId.equals(c.account().userId)) throw new Refusal(50132, "Only the creator can delete the circle");
            if (circle.circleId.equals(c.account().homeCircleId)) throw new Refusal(50133, "The home circle can't be deleted");
            p.circles.remove(circle.circleId);
            return null;
        });
        server.on("POST", "user-circle/exit-circle.do", c -> {
            Circle circle = mine(p, c, c.need("circleId"));
            if (circle.ownerId.equals(c.account().userId)) throw new Refusal(50134, "The creator can't leave the circle; delete it instead");
            circle.members.remove(c.account().userId);
            return null;
        });
        server.on("POST", "user-circle/generate-invite-code.do", c -> {
            Circle circle = mine(p, c, c.need("circleId"));
            String code = inviteCode(p, circle);
            // expireTime: the whole days the code is still valid, counted down to its lapse.
            long left = circle.inviteUntil - System.currentTimeMillis();
            return obj("code", code, "copy", circle.circleName, "expireTime", (left + DAY_MS - 1) / DAY_MS);
        });
        // A circle's invitation page to share (QR code, WeChat): its link carries the invite code (id) and the circle's
        // identity type, as the scanner reads them.
        server.on("POST", "user-circle/join-by-h5.do", c -> {
            Circle circle = mine(p, c, c.need("circleId"));
            String type = circle.identityTypeId != null ? "&identityType=" + circle.identityTypeId : "";
            return obj("h5Url", "http://127.0.0.1/circle/join?id=" + inviteCode(p, circle) + type, "title", circle.circleName,
                    "subTitle", "Join " + circle.circleName);
        });
        server.on("POST", "user-circle/join-by-code.do", c -> {
            join(p, c.account(), c.need("code"));
            return null;
        });
        // An invite code checked before joining: the circle it opens, and who is in it.
        server.on("POST", "user-circle/valid-verification-code.do", c -> {
            c.account();
            Circle circle = byCode(p, c.need("code"));
            if (circle == null) throw new Refusal(50135, "The invitation code is invalid");
            return obj("circleId", circle.circleId, "circleName", circle.circleName);
        });
        server.on("GET", "user-circle/member-msg-by-code.do", c -> {
            c.account();
            Circle circle = p.circles.get(c.need("circleId"));
            if (circle == null || circle.inviteCode == null || byCode(p, circle.inviteCode) != circle) {
                throw new Refusal(50135, "The invitation code is invalid");
            }
            JsonArray members = new JsonArray();
            for (String userId : circle.members.keySet()) {
                Account member = p.accounts.get(userId);
                JsonObject entry = obj("userName", name(member));
                if (member.imageURL != null) entry.addProperty("imageUrl", member.imageURL);
                members.add(entry);
            }
            return obj("circleName", circle.circleName, "memberMsg", members);
        });
        server.on("POST", "user-circle/join-circle.do", c -> obj("circleId", join(p, c.account(), c.need("circleShareId")).circleId));
        server.on("POST", "user-circle/top-device.do", c -> {
            Circle circle = mine(p, c, c.need("circleId"));
            String id = c.need("entityId");
            circle.topIds.remove(id);
            if (c.optInt("type", 1) == 1) circle.topIds.add(0, id);
            return null;
        });
        server.on("POST", "user-circle/add-circle.do", c -> {
            Circle circle = mine(p, c, c.need("circleId"));
            Tracker tracker = owned(p, c, c.need("entityId"));
            if (!circle.deviceIds.contains(tracker.deviceId)) circle.deviceIds.add(tracker.deviceId);
            return null;
        });
        server.on("POST", "user-circle/remove-circle.do", c -> {
            Circle circle = managed(p, c);
            String id = c.need("entityId");
            if (circle.deviceIds.remove(id)) return null;
            if (id.equals(circle.ownerId)) throw new Refusal(50134, "The creator can't be removed");
            if (circle.members.remove(id) == null) throw new Refusal(50140, "Not in this circle");
            return null;
        });
        // The identity types a circle may take and, for each, the identities its members may have.
        // The catalogue is the platform's (Platform.identityTypes: these unless a test sets its own);
        // the page's type (4 when creating a circle) does not narrow it.
        if (p.identityTypes.isEmpty()) {
            identityType(p, "1", "Family", "Father", "Mother", "Child");
            identityType(p, "2", "Friends");
            identityType(p, "3", "Team", "Leader", "Member");
        }
        server.on("GET", "circle-identity/identity-options-by-type.do", c -> {
            c.account();
            JsonArray types = new JsonArray();
            p.identityTypes.forEach(types::add);
            return obj("identitys", types);
        });
        server.on("GET", "circle-identity/identity-label-types.do", c -> {
            c.account();
            JsonArray types = new JsonArray();
            p.identityTypes.forEach(types::add);
            return types;
        });
        server.on("GET", "circle-identity/identity-options-by-type-id.do", c -> {
            c.account();
            JsonObject type = identityType(p, c.need("typeId"));
            if (type == null) throw new Refusal(50136, "No such identity type");
            JsonArray types = new JsonArray();
            types.add(type);
            return types;
        });
        // A member's card in a circle: name, role, the circle's identity type, the member's identity there and its remark.
        server.on("GET", "circle-identity/member-msg.do", c -> {
            Account viewer = c.account();
            Circle circle = mine(p, c, c.need("circleId"));
            String id = c.need("deviceId");
            Account member = p.accounts.get(id);
            if (member == null || !circle.members.containsKey(id)) throw new Refusal(50140, "Not in this circle");
            JsonObject info = obj("name", viewer.friendNames.getOrDefault(id, name(member)), "role", circle.members.get(id),
                    "imageUrl", member.imageURL, "identityTypeId", circle.identityTypeId, "content", circle.remarks.get(id));
            JsonObject type = circle.identityTypeId != null ? identityType(p, circle.identityTypeId) : null;
            if (type != null) {
                info.addProperty("identityTypeName", type.get("name").getAsString());
                info.addProperty("identityType", type.get("type").getAsString());
                for (com.google.gson.JsonElement detail : type.getAsJsonArray("identityDetailList")) {
                    if (detail.getAsJsonObject().get("identityId").getAsString().equals(circle.identities.get(id))) {
                        info.add("identityDetail", detail);
                    }
                }
            }
            return info;
        });
        // A member's role (1 member, 2 admin), set by the circle's creator or an admin; the creator's stays.
        server.on("POST", "circle-identity/role-setting.do", c -> {
            Circle circle = managed(p, c);
            String id = c.opt("deviceId") != null ? c.need("deviceId") : c.need("friendUserId");
            int role = c.optInt("role", c.optInt("type", 1));
            if (!circle.members.containsKey(id)) throw new Refusal(50140, "Not in this circle");
            if (id.equals(circle.ownerId) || role != 1 && role != 2) throw new Refusal(50137, "This role can't be set");
            circle.members.put(id, role);
            return null;
        });
        // A member's identity, one of the circle's type: set by the member or the circle's managers.
        server.on("POST", "circle-identity/identity-setting.do", c -> {
            Circle circle = mine(p, c, c.need("circleId"));
            String id = c.need("deviceId");
            if (!id.equals(c.account().userId)) managed(p, c);
            if (!circle.members.containsKey(id)) throw new Refusal(50140, "Not in this circle");
            circle.identities.put(id, identityOf(p, circle.identityTypeId, c.need("identityId")));
            return null;
        });
        server.on("POST", "circle-member/save-member-remark.do", c -> {
            Circle circle = mine(p, c, c.need("circleId"));
            String id = c.need("memberId");
            if (!circle.members.containsKey(id)) throw new Refusal(50140, "Not in this circle");
            circle.remarks.put(id, c.opt("remark", ""));
            return obj("remark", circle.remarks.get(id));
        });
        server.on("POST", "toClient/userCarBound/v2/boundCar", c -> {
            Account account = c.account();
            Tracker tracker = p.trackers.get(c.need("imei"));
            if (tracker == null) throw new Refusal(50142, "Device not found: check the IMEI or switch the device on");
            if (tracker.ownerId != null && !tracker.ownerId.equals(account.userId)) {
                throw new Refusal(50143, "This device is bound to another account");
            }
            Circle circle = c.opt("circleId") != null ? mine(p, c, c.need("circleId")) : p.circles.get(account.homeCircleId);
            tracker.ownerId = account.userId;
            if (tracker.activeTime == null) tracker.activeTime = now();
            if (circle != null && !circle.deviceIds.contains(tracker.deviceId)) circle.deviceIds.add(tracker.deviceId);
            return device(p, tracker, account, circle);
        });
        server.on("POST", "toClient/userCarBound/unboundCar.do", c -> {
            Account account = c.account();
            Tracker tracker = p.trackers.get(c.need("imei"));
            if (tracker == null || !account.userId.equals(tracker.ownerId)) throw new Refusal(50140, "This device is not bound to you");
            if (c.opt("verificationCode") != null) {
                AccountApi.redeem(p, c, c.opt("phone") != null ? c.need("phone") : c.need("email"));
            }
            tracker.ownerId = null;
            for (Circle circle : p.circles.values()) {
                circle.deviceIds.remove(tracker.deviceId);
                circle.topIds.remove(tracker.deviceId);
            }
            return null;
        });
        server.on("POST", "v2/device/monitor/change-device-info.do", c -> {
            Tracker tracker = owned(p, c, c.opt("deviceId") != null ? c.need("deviceId") : c.need("carId"));
            tracker.nickName = c.opt("nickName", c.opt("machineName", tracker.nickName));
            tracker.simNO = c.opt("simNO", tracker.simNO);
            tracker.carNO = c.opt("carNO", tracker.carNO);
            tracker.carType = c.optInt("carType", tracker.carType);
            return null;
        });
        server.on("POST", "phone/position/uploadPosition.do", c -> {
            Position position = new Position();
            position.lat = Double.parseDouble(c.need("lat"));
            position.lon = Double.parseDouble(c.need("lon"));
            position.dir = c.optInt("dir", 0);
            position.pointType = c.optInt("pointType", 0);
            position.battery = c.optInt("electricQuantity", -1);
            position.time = System.currentTimeMillis();
            c.account().position = position;
            if (c.opt("posPermission") != null) c.account().posPermission = c.optInt("posPermission", 0);
            c.account().track.add(position);
            return null;
        });
        // The phone passes on where the Bluetooth tags linked to it are: each known tag's last position.
        server.on("POST", "phone/position/upload-tag-position.do", c -> {
            for (com.google.gson.JsonElement entry : c.list("tagPositionList")) {
                JsonObject at = entry.getAsJsonObject();
                Tracker tag = p.trackers.get(at.get("mac").getAsString().toUpperCase(java.util.Locale.ROOT));
                if (tag == null || !at.has("lat") || !at.has("lon")) continue;
                BluetoothApi.place(tag, at.get("lat").getAsDouble(), at.get("lon").getAsDouble());
            }
            return null;
        });
        server.on("POST", "phone/statistics/replayTrack.do", c -> {
            String id = c.need("deviceId");
            List<Position> track = null;
            for (Circle circle : p.circlesOf(c.account())) if (circle.members.containsKey(id)) track = p.accounts.get(id).track;
            if (track == null) track = visible(p, c, id).track;
            String from = c.opt("startTime", "");
            String to = c.opt("endTime", "9999");
            JsonArray points = new JsonArray();
            double km = 0;
            Position last = null;
            for (Position at : track) {
                String time = StatisticsApi.utc(at.time);
                if (time.compareTo(from) < 0 || time.compareTo(to) > 0) continue;
                if (last != null) km += distanceKm(last, at);
                points.add(obj("pointDt", time, "lat", at.lat, "lon", at.lon, "latc", at.lat, "lonc", at.lon, "speed", at.speed,
                        "mileage", km * 1000, "index", points.size()));
                last = at;
            }
            return points;
        });
    }

    static Circle create(Platform p, Account owner, String name, String identityTypeId) {
        Circle circle = new Circle();
        circle.circleId = p.nextId();
        circle.circleName = name;
        circle.identityTypeId = identityTypeId;
        circle.ownerId = owner.userId;
        circle.createTime = System.currentTimeMillis();
        circle.members.put(owner.userId, 0);
        p.circles.put(circle.circleId, circle);
        return circle;
    }

    /** Adds an identity type to the catalogue, with its identities (ids typeId + their place). */
    private static void identityType(Platform p, String typeId, String name, String... identities) {
        JsonArray details = new JsonArray();
        for (int i = 0; i < identities.length; i++) details.add(obj("identityId", typeId + (i + 1), "identityName", identities[i]));
        p.identityTypes.add(obj("typeId", typeId, "type", typeId, "name", name, "identityDetailList", details));
    }

    private static JsonObject identityType(Platform p, String typeId) {
        for (JsonObject type : p.identityTypes) if (type.get("typeId").getAsString().equals(typeId)) return type;
        return null;
    }

    /** The name of the circle's identity type, or null when it has none. */
    private static String typeName(Platform p, Circle circle) {
        JsonObject type = circle.identityTypeId != null ? identityType(p, circle.identityTypeId) : null;
        return type != null ? type.get("name").getAsString() : null;
    }

    /** The name of the identity the member holds in the circle (one of its type's), or null. */
    private static String identityName(Platform p, Circle circle, String userId) {
        JsonObject identity = identity(p, circle.identityTypeId, circle.identities.get(userId));
        return identity != null ? identity.get("identityName").getAsString() : null;
    }

    /** An identity of the identity type (typeId); refused when the type has no such identity. */
    private static String identityOf(Platform p, String typeId, String identityId) {
        if (identity(p, typeId, identityId) == null) throw new Refusal(50136, "No such identity in this circle's type");
        return identityId;
    }

    /** The identity (identityId, identityName) of that id in the identity type (typeId), or null. */
    private static JsonObject identity(Platform p, String typeId, String identityId) {
        JsonObject type = typeId != null ? identityType(p, typeId) : null;
        if (type != null) {
            for (com.google.gson.JsonElement detail : type.getAsJsonArray("identityDetailList")) {
                if (detail.getAsJsonObject().get("identityId").getAsString().equals(identityId)) return detail.getAsJsonObject();
            }
        }
        return null;
    }

    /** A circle the caller is in. */
    static Circle mine(Platform p, Call c, String circleId) {
        Circle circle = p.circles.get(circleId);
        if (circle == null || !circle.members.containsKey(c.account().userId)) throw new Refusal(50130, "You are not in this circle");
        return circle;
    }

    /** A circle the caller created or administers. */
    private static Circle managed(Platform p, Call c) {
        Circle circle = mine(p, c, c.need("circleId"));
        if (circle.members.get(c.account().userId) == 1) throw new Refusal(50131, "Only the circle's creator or an admin can do this");
        return circle;
    }

    /** A tracker bound to the caller. */
    static Tracker owned(Platform p, Call c, String deviceId) {
        Tracker tracker = p.trackerById(deviceId);
        if (tracker == null || !c.account().userId.equals(tracker.ownerId)) throw new Refusal(50140, "This device is not bound to you");
        return tracker;
    }

    /** A tracker the caller can see: bound to them or shared into one of their circles. */
    static Tracker visible(Platform p, Call c, String deviceId) {
        Tracker tracker = p.trackerById(deviceId);
        if (tracker != null) {
            if (c.account().userId.equals(tracker.ownerId)) return tracker;
            for (Circle circle : p.circlesOf(c.account())) if (circle.deviceIds.contains(deviceId)) return tracker;
        }
        throw new Refusal(50140, "No such device in your circles");
    }

    /** Whether a settings row belongs to the devices' card: a device or the add-device row. */
    private static boolean deviceCard(com.google.gson.JsonElement entry) {
        int listType = entry.getAsJsonObject().get("listType").getAsInt();
        return listType == 2 || listType == -4;
    }

    /** The circle's invite code, made anew for INVITE_DAYS once the last one has lapsed. */
    private static String inviteCode(Platform p, Circle circle) {
        if (circle.inviteCode == null || circle.inviteUntil <= System.currentTimeMillis()) {
            circle.inviteUntil = System.currentTimeMillis() + INVITE_DAYS * DAY_MS;
            do circle.inviteCode = String.valueOf(100000 + (int) (Math.random() * 900000)); while (byCode(p, circle.inviteCode) != circle);
        }
        return circle.inviteCode;
    }

    private static Circle byCode(Platform p, String code) {
        for (Circle circle : p.circles.values()) {
            if (code.equals(circle.inviteCode) && circle.inviteUntil > System.currentTimeMillis()) return circle;
        }
        return null;
    }

    private static Circle join(Platform p, Account account, String code) {
        Circle circle = byCode(p, code);
        if (circle == null) throw new Refusal(50135, "The invitation code is invalid");
        circle.members.putIfAbsent(account.userId, 1);
        return circle;
    }

    static JsonObject group(Platform p, Circle circle, Account viewer) {
        JsonArray devices = new JsonArray();
        List<String> order = new ArrayList<>(circle.topIds);
        for (String id : circle.deviceIds) if (!order.contains(id)) order.add(id);
        for (String id : order) {
            Tracker tracker = p.trackerById(id);
            if (tracker != null && circle.deviceIds.contains(id)) devices.add(device(p, tracker, viewer, circle));
        }
        JsonArray phones = new JsonArray();
        for (String userId : circle.members.keySet()) phones.add(member(p, p.accounts.get(userId), viewer, circle));
        // The members' phones are targets of the circle too (scene type 1), after its trackers.
        devices.addAll(phones);
        // The targets by place for the map: those at the same reported point make one cluster; one
        // without a position stands alone at 0,0.
        JsonArray pois = new JsonArray();
        java.util.Map<String, JsonObject> byPlace = new java.util.LinkedHashMap<>();
        for (com.google.gson.JsonElement entry : devices) {
            JsonObject status = entry.getAsJsonObject().getAsJsonObject("carStatusVo");
            boolean placed = status != null && status.has("lat");
            double lat = placed ? status.get("lat").getAsDouble() : 0, lon = placed ? status.get("lon").getAsDouble() : 0;
            String key = placed ? lat + "," + lon : "none " + pois.size() + " " + byPlace.size();
            JsonObject poi = byPlace.get(key);
            if (poi == null) {
                poi = obj("uuid", p.nextId(), "lat", lat, "lon", lon, "latc", lat, "lonc", lon, "deviceAndStatusVOS", new JsonArray());
                byPlace.put(key, poi);
                pois.add(poi);
            }
            poi.getAsJsonArray("deviceAndStatusVOS").add(entry);
        }
        return obj("circleId", circle.circleId, "circleName", circle.circleName, "currentRole", circle.members.get(viewer.userId),
                "identityTypeId", circle.identityTypeId, "identityTypeName", typeName(p, circle), "userCount", circle.members.size(),
                "deviceCount", circle.deviceIds.size(), "deviceAndStatusVOS", devices, "phoneAndStatusVOS", phones, "poiToDeviceAndStatusVOList", pois);
    }

    /** A tracker as the Device bean, with its last report as carStatusVo. An unpaid tracker's trial is over (expired). */
    static JsonObject device(Platform p, Tracker t, Account viewer, Circle circle) {
        long now = System.currentTimeMillis();
        boolean paid = t.serviceStatus == 1;
        // A device's name, as the app reads it (machineName): the one its owner gave it, else the one it reported.
        JsonObject device = obj("deviceId", t.deviceId, "imei", t.imei, "machineName", t.nickName != null ? t.nickName : t.machineName,
                "machineType", t.machineType,
                "sceneType", t.sceneType, "listType", 2, "role", viewer.userId.equals(t.ownerId) ? 0 : 1, "userId", t.ownerId,
                "serviceStatus", paid ? 1 : 2, "expired", !paid || t.paidUntil > 0 && t.paidUntil < now ? 1 : 0,
                "topStatus", circle != null && circle.topIds.contains(t.deviceId) ? 1 : 0, "carType", t.carType,
                "shareDeviceStatus", circle != null && t.sharedCircles.contains(circle.circleId) ? 1 : 0,
                "carStatusVo", status(t.deviceId, t.machineType, t.sceneType, 2, t.position, t.track, t.online == 1));
        device.getAsJsonObject("carStatusVo").addProperty("defenceStatus", t.defenceStatus);
        if (t.nickName != null) device.addProperty("nickName", t.nickName);
        // The account it is bound to, by its login name, as the unbind dialog shows it.
        Account owner = t.ownerId != null ? p.accounts.get(t.ownerId) : null;
        if (owner != null) device.addProperty("toClientUserName", owner.phone != null ? owner.phone : owner.email);
        if (t.activeTime != null) device.addProperty("activeTime", t.activeTime);
        if (t.paidUntil > 0) device.addProperty("expTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(t.paidUntil)));
        if (t.carNO != null) device.addProperty("carNO", t.carNO);
        if (t.simNO != null) device.addProperty("simNO", t.simNO);
        if (t.iccid != null) device.addProperty("iccid", t.iccid);
        if (t.mac != null) {
            device.addProperty("mac", t.mac);
            device.getAsJsonObject("carStatusVo").addProperty("searchPhoneSwitch", t.searchPhoneSwitch);
            device.getAsJsonObject("carStatusVo").addProperty("disconnectAlarm", t.disconnectAlarm);
        }
        return device;
    }

    /** A circle member's phone as the Device bean (scene type 1), with the position it uploaded. */
    static JsonObject member(Platform p, Account member, Account viewer, Circle circle) {
        int listType = member.userId.equals(viewer.userId) ? 0 : 1;
        Position position = member.position;
        JsonObject device = obj("deviceId", member.userId, "userId", member.userId, "toClientUserId", member.userId, "toClientUserName", name(member),
                "nickName", viewer.friendNames.getOrDefault(member.userId, name(member)), "sceneType", 1, "listType", listType, "role", circle.members.get(member.userId),
                "carStatusVo", status(member.userId, 0, 1, listType, position, member.track,
                        position != null && System.currentTimeMillis() - position.time < ONLINE_MS));
        if (member.imageURL != null) device.addProperty("imageURL", member.imageURL);
        if (member.phone != null) device.addProperty("phone", member.phone);
        device.addProperty("identityName", identityName(p, circle, member.userId));
        // How far its positioning falls short (0 full, 1 not always, 2 none), from the permission its phone sent.
        if (member.posPermission != null) device.addProperty("positionFloating", 2 - member.posPermission);
        return device;
    }

    static JsonObject status(String id, int machineType, int sceneType, int listType, Position at, List<Position> track, boolean online) {
        // Its motion (carMotionStatus): 1 moving, 2 still (since staticTime), 3 not located yet, 4 offline.
        JsonObject status = obj("carId", id, "machineType", machineType, "sceneType", sceneType, "listType", listType, "online", online ? 1 : 0,
                "carMotionStatus", at == null ? 3 : !online ? 4 : at.speed > 0 ? 1 : 2);
        if (at != null) {
            status.addProperty("lat", at.lat);
            status.addProperty("lon", at.lon);
            status.addProperty("latc", at.lat);
            status.addProperty("lonc", at.lon);
            status.addProperty("speed", at.speed);
            status.addProperty("dir", at.dir);
            status.addProperty("pointType", at.pointType);
            status.addProperty("pointTime", at.time);
            status.addProperty("heartTime", at.time);
            // Still since the first of the still positions that end its track.
            long still = at.time;
            for (int i = track.size() - 1; i >= 0 && track.get(i).speed == 0; i--) still = Math.min(still, track.get(i).time);
            if (at.speed == 0) status.addProperty("staticTime", still);
            status.addProperty("timeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at.time)));
            if (at.address != null) status.addProperty("address", at.address);
            // The battery and voltage (mV) it reported, where the app reads them (exData "power", "v").
            String exData = (at.battery >= 0 ? "power=" + at.battery + ";" : "") + (at.voltage >= 0 ? "v=" + at.voltage + ";" : "");
            if (!exData.isEmpty()) status.addProperty("exData", exData);
        }
        return status;
    }

    /** Great-circle distance between two points, in kilometres. */
    static double distanceKm(Position a, Position b) {
        double dLat = Math.toRadians(b.lat - a.lat);
        double dLon = Math.toRadians(b.lon - a.lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    static String name(Account account) {
        return account.nickName != null ? account.nickName : account.phone != null ? account.phone : account.email;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
