/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): group trips
 * (travel-activity). A member of a circle plans a trip with a start, waypoints and an end; its
 * creator edits it while planned, starts, ends or deletes it. Members are the circle's; where they
 * are and when they reached a point come from the positions their phones reported (Account.track,
 * through the app's upload or the device-side entry POST /device/phone): a member reached a point
 * at the first position within RADIUS_M of it after the trip started.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Trip;

import java.util.ArrayList;
import java.util.List;

final class TravelApi {
    static final int RADIUS_M = 200;

    private TravelApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("POST", "travel-activity/create", c -> {
            Circle circle = CircleApi.mine(p, c, c.need("circleId"));
            Trip trip = new Trip();
            trip.activityId = p.nextId();
            trip.circleId = circle.circleId;
            trip.creatorId = c.account().userId;
            trip.createTime = System.currentTimeMillis();
            fill(p, trip, c);
            p.trips.put(trip.activityId, trip);
            return operation(trip);
        });
        server.on("POST", "travel-activity/update", c -> {
            Trip trip = created(p, c);
            if (trip.status != 0) throw new Refusal(50402, "A trip that has started can no longer be edited");
            fill(p, trip, c);
            return operation(trip);
        });
        server.on("POST", "travel-activity/delete", c -> {
            Trip trip = created(p, c);
            if (trip.status == 1) throw new Refusal(50403, "End the trip before deleting it");
            p.trips.remove(trip.activityId);
            JsonObject answer = operation(trip);
            answer.addProperty("deleted", true);
            return answer;
        });
        server.on("POST", "travel-activity/start", c -> {
            Trip trip = created(p, c);
            if (trip.status != 0) throw new Refusal(50404, "The trip has already started");
            trip.status = 1;
            trip.actualStartTime = System.currentTimeMillis();
            JsonObject answer = operation(trip);
            answer.addProperty("startedByCurrentRequest", true);
            return answer;
        });
        server.on("POST", "travel-activity/end", c -> {
            Trip trip = created(p, c);
            if (trip.status != 1) throw new Refusal(50405, "The trip is not under way");
            trip.status = 2;
            trip.actualEndTime = System.currentTimeMillis();
            JsonObject answer = operation(trip);
            answer.addProperty("endedByCurrentRequest", true);
            return answer;
        });
        server.on("GET", "travel-activity/page", c -> {
            Circle circle = CircleApi.mine(p, c, c.need("circleId"));
            List<Trip> trips = new ArrayList<>();
            for (Trip trip : p.trips.values()) if (trip.circleId.equals(circle.circleId)) trips.add(0, trip);
            int size = c.optInt("pageSize", 10);
            int index = c.optInt("pageIndex", 1);
            JsonArray records = new JsonArray();
            for (int i = Math.max((index - 1) * size, 0); i < Math.min(index * size, trips.size()); i++) records.add(card(p, trips.get(i), c.account()));
            return obj("records", records, "total", trips.size(), "pageIndex", index, "pageSize", size);
        });
        server.on("GET", "travel-activity/edit-detail", c -> {
            Trip trip = created(p, c);
            return obj("activityId", trip.activityId, "activityName", trip.name, "planStartTime", trip.planStartTime,
                    "mapType", trip.mapType, "points", points(p, trip, false));
        });
        server.on("GET", "travel-activity/detail", c -> {
            Trip trip = seen(p, c);
            JsonObject detail = rights(obj("activityId", trip.activityId, "circleId", trip.circleId, "activityName", trip.name,
                    "status", trip.status, "planStartTime", trip.planStartTime, "points", points(p, trip, true),
                    "latestMessages", new JsonArray()), trip, c.account());
            JsonArray markers = new JsonArray();
            for (Account member : members(p, trip)) if (member.position != null) markers.add(member(p, trip, member, c.account()));
            detail.add("memberMarkers", markers);
            return detail;
        });
        server.on("GET", "travel-activity/members", c -> {
            Trip trip = seen(p, c);
            JsonArray list = new JsonArray();
            for (Account member : members(p, trip)) list.add(member(p, trip, member, c.account()));
            return obj("activityId", trip.activityId, "status", trip.status, "members", list);
        });
        server.on("GET", "travel-activity/point-arrivals", c -> {
            Trip trip = seen(p, c);
            JsonObject point = null;
            for (JsonObject each : trip.points) if (each.get("id").getAsString().equals(c.need("pointId"))) point = each;
            if (point == null) throw new Refusal(50406, "No such point on this trip");
            JsonArray arrived = new JsonArray();
            for (Account member : members(p, trip)) {
                Position at = arrival(trip, member, point);
                if (at == null) continue;
                JsonObject row = obj("userId", member.userId, "nickName", CircleApi.name(member), "phone", member.phone,
                        "creator", member.userId.equals(trip.creatorId), "arrivalTime", at.time,
                        "distanceMeter", (int) (CircleApi.distanceKm(at, position(point)) * 1000));
                if (member.imageURL != null) row.addProperty("avatar", member.imageURL);
                arrived.add(row);
            }
            return obj("activityId", trip.activityId, "pointId", point.get("id").getAsString(), "pointType", point.get("pointType").getAsInt(),
                    "pointName", point.get("name").getAsString(), "radiusMeter", RADIUS_M, "aggregateCount", arrived.size(), "members", arrived);
        });
        server.on("GET", "travel-activity/result", c -> {
            Trip trip = seen(p, c);
            if (trip.status != 2) throw new Refusal(50407, "The trip has not ended");
            JsonArray list = new JsonArray();
            for (Account member : members(p, trip)) {
                List<Position> track = during(trip, member);
                JsonObject row = obj("userId", member.userId, "nickName", CircleApi.name(member), "creator", member.userId.equals(trip.creatorId),
                        "leftCircle", !p.circles.get(trip.circleId).members.containsKey(member.userId));
                if (!track.isEmpty()) {
                    row.addProperty("distanceMeter", String.valueOf((int) (length(track) * 1000)));
                    row.addProperty("durationSeconds", String.valueOf((track.get(track.size() - 1).time - track.get(0).time) / 1000));
                }
                if (member.imageURL != null) row.addProperty("avatar", member.imageURL);
                list.add(row);
            }
            return obj("activityId", trip.activityId, "circleId", trip.circleId, "activityName", trip.name, "status", trip.status,
                    "actualStartTime", trip.actualStartTime, "actualEndTime", trip.actualEndTime, "members", list);
        });
    }

    /** Name, planned start, map type and route from a create or update request; a route needs a start and an end. */
    private static void fill(Platform p, Trip trip, Call c) {
        String name = c.need("activityName").trim();
        if (name.isEmpty() || name.length() > 20) throw new Refusal(50400, "The trip's name must have 1 to 20 characters");
        JsonArray sent = c.list("points");
        List<JsonObject> points = new ArrayList<>();
        boolean start = false, end = false;
        for (JsonElement element : sent) {
            JsonObject in = element.getAsJsonObject();
            int type = in.get("pointType").getAsInt();
            start |= type == 0;
            end |= type == 2;
            points.add(obj("id", p.nextId(), "name", in.get("pointName").getAsString(),
                    "address", in.has("address") && !in.get("address").isJsonNull() ? in.get("address").getAsString() : null,
                    "latitude", in.get("latitude").getAsDouble(), "longitude", in.get("longitude").getAsDouble(),
                    "pointType", type, "sequence", points.size() + 1));
        }
        if (!start || !end) throw new Refusal(50401, "A trip needs a start and an end point");
        trip.name = name;
        trip.planStartTime = Long.parseLong(c.need("planStartTime"));
        trip.mapType = c.optInt("mapType", 0);
        trip.points.clear();
        trip.points.addAll(points);
    }

    /** A trip of one of the caller's circles. */
    private static Trip seen(Platform p, Call c) {
        Trip trip = p.trips.get(c.need("activityId"));
        if (trip == null || !p.circles.containsKey(trip.circleId) || !p.circles.get(trip.circleId).members.containsKey(c.account().userId)) {
            throw new Refusal(50408, "No such trip in your circles");
        }
        return trip;
    }

    /** A trip the caller created. */
    private static Trip created(Platform p, Call c) {
        Trip trip = seen(p, c);
        if (!trip.creatorId.equals(c.account().userId)) throw new Refusal(50409, "Only the trip's creator can do this");
        return trip;
    }

    private static List<Account> members(Platform p, Trip trip) {
        List<Account> list = new ArrayList<>();
        for (String userId : p.circles.get(trip.circleId).members.keySet()) list.add(p.accounts.get(userId));
        return list;
    }

    private static JsonObject operation(Trip trip) {
        return obj("activityId", trip.activityId, "status", trip.status, "actualStartTime", trip.actualStartTime, "actualEndTime", trip.actualEndTime);
    }

    private static JsonObject rights(JsonObject json, Trip trip, Account viewer) {
        boolean creator = trip.creatorId.equals(viewer.userId);
        json.addProperty("canEdit", creator && trip.status == 0);
        json.addProperty("canStart", creator && trip.status == 0);
        json.addProperty("canEnd", creator && trip.status == 1);
        json.addProperty("canDelete", creator && trip.status != 1);
        return json;
    }

    /** The list's card: route text from the first to the last point's name. */
    private static JsonObject card(Platform p, Trip trip, Account viewer) {
        JsonArray points = points(p, trip, false);
        JsonArray waypoints = new JsonArray();
        for (JsonElement point : points) if (point.getAsJsonObject().get("pointType").getAsInt() == 1) waypoints.add(point);
        Account creator = p.accounts.get(trip.creatorId);
        return rights(obj("activityId", trip.activityId, "activityName", trip.name, "circleId", trip.circleId, "status", trip.status,
                "planStartTime", trip.planStartTime, "createTime", trip.createTime, "creatorUserId", trip.creatorId,
                "creatorNickName", CircleApi.name(creator), "creatorAvatar", creator.imageURL,
                "routeText", trip.points.get(0).get("name").getAsString() + " → " + trip.points.get(trip.points.size() - 1).get("name").getAsString(),
                "startPoint", points.get(0), "endPoint", points.get(points.size() - 1), "waypoints", waypoints), trip, viewer);
    }

    /** The route's points; with bubbles, each tells how many members reached it and who. */
    private static JsonArray points(Platform p, Trip trip, boolean bubbles) {
        JsonArray list = new JsonArray();
        for (JsonObject point : trip.points) {
            JsonObject json = point.deepCopy();
            json.addProperty("mapType", trip.mapType);
            if (bubbles && trip.status != 0) {
                JsonArray who = new JsonArray();
                for (Account member : members(p, trip)) {
                    if (arrival(trip, member, point) != null) who.add(obj("userId", member.userId, "avatar", member.imageURL, "statusTypes", new JsonArray()));
                }
                if (who.size() > 0) json.add("bubble", obj("aggregateCount", who.size(), "aggregateMembers", who, "hasMoreMembers", false));
            }
            list.add(json);
        }
        return list;
    }

    private static JsonObject member(Platform p, Trip trip, Account member, Account viewer) {
        Position at = member.position;
        boolean online = at != null && System.currentTimeMillis() - at.time < CircleApi.ONLINE_MS;
        Account leader = p.accounts.get(trip.creatorId);
        List<Position> track = during(trip, member);
        JsonObject json = obj("activityId", trip.activityId, "userId", member.userId, "nickName", CircleApi.name(member),
                "creator", member.userId.equals(trip.creatorId), "currentUser", member.userId.equals(viewer.userId),
                "locationAvailable", at != null, "onlineStatus", online ? 1 : 2, "phone", member.phone,
                // Its phone may locate it: by the permission it last sent (0 none), else by its having reported a position.
                "locationPermissionEnabled", member.posPermission != null ? member.posPermission > 0 : at != null,
                "distanceMeter", track.isEmpty() ? null : String.valueOf((int) (length(track) * 1000)));
        if (member.imageURL != null) json.addProperty("avatar", member.imageURL);
        if (at != null) {
            json.addProperty("displayLatitude", at.lat);
            json.addProperty("displayLongitude", at.lon);
            json.addProperty("locationTime", at.time);
            json.addProperty("battery", at.battery);
            if (leader.position != null && leader != member) {
                json.addProperty("distanceToLeaderMeter", (int) (CircleApi.distanceKm(at, leader.position) * 1000));
            }
        }
        return json;
    }

    /** The positions a member reported while the trip was under way (from its start to its end, or now). */
    private static List<Position> during(Trip trip, Account member) {
        List<Position> list = new ArrayList<>();
        if (trip.status == 0) return list;
        long end = trip.status == 2 ? trip.actualEndTime : Long.MAX_VALUE;
        for (Position at : member.track) if (at.time >= trip.actualStartTime && at.time <= end) list.add(at);
        return list;
    }

    private static Position arrival(Trip trip, Account member, JsonObject point) {
        Position target = position(point);
        for (Position at : during(trip, member)) if (CircleApi.distanceKm(at, target) * 1000 <= RADIUS_M) return at;
        return null;
    }

    private static Position position(JsonObject point) {
        Position at = new Position();
        at.lat = point.get("latitude").getAsDouble();
        at.lon = point.get("longitude").getAsDouble();
        return at;
    }

    private static double length(List<Position> track) {
        double km = 0;
        for (int i = 1; i < track.size(); i++) km += CircleApi.distanceKm(track.get(i - 1), track.get(i));
        return km;
    }
}
