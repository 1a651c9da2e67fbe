/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): trips, stays and
 * statistics of a tracker or of a circle member's phone, worked out from the positions it reported
 * (DeviceSide's report, the phone's uploadPosition). A point counts as moving when it reports a
 * speed or lies more than MOVE_M from the point before; a run of points that stays put for
 * STAY_MS or longer is a stay, and the stretches between stays that hold a move are trips. Times
 * in and out are UTC "yyyy-MM-dd HH:mm:ss", as the app sends them; distances are in metres,
 * durations in seconds and speeds in km/h. A speed over SPEED_LIMIT is an overspeed. Unpaid, a
 * trip screen may go FREE_DAYS days back (the equity's param, see ServiceApi).
 * Device side: POST /device/phone {login, lat, lon, time, speed, address} is a phone's position
 * at a time, as its owner's phone uploads it.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Tracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class StatisticsApi {
    static final double MOVE_M = 50;
    static final long STAY_MS = 3 * 60_000L;
    static final int SPEED_LIMIT = 120;
    static final int PAGE = 20;
    static final int FREE_DAYS = 3;

    private StatisticsApi() {
    }

    /** A trip or a stay: the points from its first to its last, both included. */
    static final class Part {
        final boolean trip;
        final List<Position> points;

        Part(boolean trip, List<Position> points) {
            this.trip = trip;
            this.points = points;
        }

        Position first() {
            return points.get(0);
        }

        Position last() {
            return points.get(points.size() - 1);
        }

        long seconds() {
            return (last().time - first().time) / 1000;
        }

        double metres() {
            double m = 0;
            for (int i = 1; i < points.size(); i++) m += CircleApi.distanceKm(points.get(i - 1), points.get(i)) * 1000;
            return m;
        }

        int maxSpeed() {
            int max = 0;
            for (Position at : points) max = Math.max(max, at.speed);
            return max;
        }
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        // Device side: a phone's position as its owner's phone uploaded it at a given time (epoch
        // millis; now when absent), for the account logged in under login (a phone number or e-mail).
        server.device("POST", "phone", c -> {
            Account account = p.byLogin(c.need("login"));
            if (account == null) throw new Call.Refusal(50101, "No such account");
            Position position = new Position();
            position.lat = Double.parseDouble(c.need("lat"));
            position.lon = Double.parseDouble(c.need("lon"));
            position.speed = c.optInt("speed", 0);
            position.address = c.opt("address");
            position.time = c.opt("time") != null ? Long.parseLong(c.need("time")) : System.currentTimeMillis();
            account.track.add(position);
            if (account.position == null || account.position.time <= position.time) account.position = position;
            return null;
        });
        // The days ("yyyy-MM-dd", UTC) on which the tracker or phone reported a position.
        server.on("GET", "toClient/position/getMonth", c -> {
            java.util.TreeSet<String> days = new java.util.TreeSet<>();
            for (Position at : track(p, c, id(c))) days.add(utc(at.time).substring(0, 10));
            return new ArrayList<>(days);
        });
        // A phone member's day: its trips and stays, newest first; a trip is its row that carries its
        // "More detail" (1), then its track row (2).
        server.on("POST", "phone/statistics/routeSta.do", c -> {
            List<Part> parts = parts(window(track(p, c, id(c)), c));
            Collections.reverse(parts);
            JsonArray routes = new JsonArray();
            for (Part part : parts) {
                JsonObject route = obj("itemType", part.trip ? 2 : 3, "startTime", utc(part.first().time), "endTime", utc(part.last().time),
                        "duration", part.seconds(), "endLat", part.last().lat, "endLon", part.last().lon,
                        "endLatC", part.last().lat, "endLonC", part.last().lon);
                if (part.trip) {
                    JsonObject more = route.deepCopy();
                    more.addProperty("itemType", 1);
                    routes.add(more);
                    route.addProperty("mileage", part.metres());
                    JsonArray points = new JsonArray();
                    for (Position at : part.points) points.add(obj("lat", at.lat, "lon", at.lon, "latSource", at.lat, "lonSource", at.lon));
                    route.add("trackPoints", points);
                }
                routes.add(route);
            }
            return obj("routes", routes, "posStatus", 2, "posFloating", 0);
        });
        // The trips of a tracker, newest first, a page at a time.
        server.on("POST", "toClient/position/getDistanceSta.do", c -> {
            List<JsonObject> trips = new ArrayList<>();
            for (Part part : parts(window(track(p, c, id(c)), c))) {
                if (!part.trip) continue;
                double metres = part.metres();
                long seconds = part.seconds();
                JsonObject trip = obj("startTime", utc(part.first().time), "endTime", utc(part.last().time), "duration", seconds,
                        "mileage", metres, "avgSpeed", seconds > 0 ? metres / seconds * 3.6 : 0, "maxSpeed", part.maxSpeed(),
                        "startLat", part.first().lat, "startLon", part.first().lon, "endLat", part.last().lat, "endLon", part.last().lon);
                if (part.first().address != null) trip.addProperty("startAddress", part.first().address);
                if (part.last().address != null) trip.addProperty("endAddress", part.last().address);
                trips.add(0, trip);
            }
            return page(trips, c);
        });
        // The stays of a tracker at least stopInterval seconds long, newest first, a page at a time.
        server.on("POST", "toClient/position/getStopDetail.do", c -> {
            long minimum = c.optInt("stopInterval", 0);
            List<JsonObject> stays = new ArrayList<>();
            for (Part part : parts(window(track(p, c, id(c)), c))) {
                if (!part.trip && part.seconds() >= minimum) stays.add(0, stay(part, id(c)));
            }
            TrackerServer.Paged paged = page(stays, c);
            return new TrackerServer.Paged(obj("total", stays.size(), "stopDetails", paged.rows), stays.size());
        });
        // A phone member's stays with their total length.
        server.on("POST", "phone/statistics/stopSta.do", c -> {
            long seconds = 0;
            List<JsonObject> stays = new ArrayList<>();
            for (Part part : parts(window(track(p, c, id(c)), c))) {
                if (part.trip) continue;
                seconds += part.seconds();
                stays.add(0, stay(part, id(c)));
            }
            TrackerServer.Paged paged = page(stays, c);
            return new TrackerServer.Paged(obj("duration", seconds, "route", paged.rows), stays.size());
        });
        // A phone member's moves: the distance of each trip and the sum.
        server.on("POST", "phone/statistics/moveSta.do", c -> {
            double total = 0;
            JsonArray list = new JsonArray();
            for (Part part : parts(window(track(p, c, id(c)), c))) {
                if (!part.trip) continue;
                total += part.metres();
                list.add(obj("startTime", utc(part.first().time), "mileage", part.metres()));
            }
            return obj("totalMileage", total, "list", list);
        });
        // A tracker's totals over the range: distance in km, stays and overspeeds.
        server.on("POST", "toClient/position/getMileageSta.do", c -> {
            List<Position> points = window(track(p, c, id(c)), c);
            double metres = 0;
            int stays = 0;
            for (Part part : parts(points)) {
                if (part.trip) metres += part.metres();
                else stays++;
            }
            return obj("totalMileage", String.format(Locale.US, "%.2f", metres / 1000), "stops", String.valueOf(stays),
                    "overSpeeds", String.valueOf(overspeeds(points).size()), "fuelConsumptionSum", "0");
        });
        // A tracker's distance day by day (UTC days of the range, days without a trip included).
        server.on("POST", "toClient/position/getMileageDetail.do", c -> {
            String id = id(c);
            Tracker tracker = p.trackerById(id);
            List<Position> points = window(track(p, c, id), c);
            List<Part> parts = parts(points);
            JsonArray days = new JsonArray();
            long from = day(time(c.opt("startTime"), points.isEmpty() ? System.currentTimeMillis() : points.get(0).time));
            long to = day(time(c.opt("endTime"), System.currentTimeMillis()));
            for (long day = from; day <= to; day += 86_400_000L) {
                double metres = 0;
                int stays = 0;
                for (Part part : parts) {
                    if (day(part.first().time) != day) continue;
                    if (part.trip) metres += part.metres();
                    else stays++;
                }
                int overspeeds = 0;
                for (Position at : overspeeds(points)) if (day(at.time) == day) overspeeds++;
                days.add(obj("day", utc(day).substring(0, 10), "mileage", metres, "stopCount", String.valueOf(stays),
                        "overSpeedCount", String.valueOf(overspeeds), "overSpeedValue", String.valueOf(SPEED_LIMIT),
                        "fuelConsumptionSum", "0", "imei", tracker == null ? "" : tracker.imei,
                        "machineName", tracker == null || tracker.machineName == null ? "" : tracker.machineName));
            }
            return days;
        });
        // The points of a tracker over SPEED_LIMIT, newest first, a page at a time.
        server.on("POST", "toClient/position/getOverSpeedDetail.do", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Position at : overspeeds(window(track(p, c, id(c)), c))) {
                JsonObject row = obj("carId", id(c), "speed", at.speed, "pointDt", utc(at.time), "lat", at.lat, "lon", at.lon, "latc", at.lat, "lonc", at.lon);
                if (at.address != null) row.addProperty("address", at.address);
                rows.add(0, row);
            }
            return obj("count", rows.size(), "speedPositions", page(rows, c).rows);
        });
        // The overview of a range: distance, average moving speed, stays and trips.
        server.on("POST", "phone/statistics/dataOverview.do", c -> overview(window(track(p, c, id(c)), c)));
        // The overview of each window of timeSpans (a JSON list of startTime and endTime).
        server.on("GET", "toClient/position/getDistanceDetail.do", c -> {
            List<Position> track = track(p, c, id(c));
            JsonArray list = new JsonArray();
            for (JsonElement span : JsonParser.parseString(c.need("timeSpans")).getAsJsonArray()) {
                JsonObject window = span.getAsJsonObject();
                list.add(overview(window(track, time(window.get("startTime").getAsString(), 0), time(window.get("endTime").getAsString(), Long.MAX_VALUE))));
            }
            return list;
        });
    }

    /** True when id is the caller or a member of one of the caller's circles. */
    static boolean isMember(Platform p, Call c, String id) {
        for (Circle circle : p.circlesOf(c.account())) if (circle.members.containsKey(id)) return true;
        return c.account().userId.equals(id);
    }

    /**
     * The days of track history a service gives, as the equity's param of the trip functions (14
     * for a device, 73 for a member): 30 when paid, FREE_DAYS otherwise; 0 for other functions.
     */
    static int trackDays(String funcId, boolean paid) {
        if (!"14".equals(funcId) && !"73".equals(funcId)) return 0;
        return paid ? 30 : FREE_DAYS;
    }

    /** The tracker or phone the request names, under any of the keys the app uses. */
    private static String id(Call c) {
        String id = c.opt("deviceId");
        return id != null && !id.isEmpty() ? id : c.need("carId");
    }

    /** The positions of a circle member's phone (the caller's own included) or of a tracker the caller sees. */
    static List<Position> track(Platform p, Call c, String id) {
        Account account = c.account();
        if (account.userId.equals(id)) return account.track;
        for (Circle circle : p.circlesOf(account)) if (circle.members.containsKey(id)) return p.accounts.get(id).track;
        return CircleApi.visible(p, c, id).track;
    }

    /** Distance, average moving speed, stays and trips of the points. */
    static JsonObject overview(List<Position> points) {
        double metres = 0;
        long driveSeconds = 0, staySeconds = 0;
        int trips = 0, stays = 0;
        for (Part part : parts(points)) {
            if (part.trip) {
                trips++;
                metres += part.metres();
                driveSeconds += part.seconds();
            } else {
                stays++;
                staySeconds += part.seconds();
            }
        }
        return obj("mileage", metres, "driveMeter", metres, "averageSpeed", driveSeconds > 0 ? metres / driveSeconds * 3.6 : 0,
                "driveCount", trips, "driveSecond", driveSeconds, "stopCount", String.valueOf(stays), "stopDuration", staySeconds);
    }

    /** The positions between the request's startTime and endTime, oldest first. */
    static List<Position> window(List<Position> track, Call c) {
        return window(track, time(c.opt("startTime"), 0), time(c.opt("endTime"), Long.MAX_VALUE));
    }

    /** The positions from one time to another, oldest first. */
    static List<Position> window(List<Position> track, long from, long to) {
        List<Position> points = new ArrayList<>();
        for (Position at : track) if (at.time >= from && at.time <= to) points.add(at);
        points.sort((a, b) -> Long.compare(a.time, b.time));
        return points;
    }

    /** Splits the points, oldest first, into trips and stays, in time order. */
    static List<Part> parts(List<Position> points) {
        List<int[]> stays = new ArrayList<>();
        int runStart = 0;
        for (int i = 1; i <= points.size(); i++) {
            boolean still = i < points.size() && !moving(points.get(i - 1), points.get(i));
            if (still) continue;
            if (points.get(i - 1).time - points.get(runStart).time >= STAY_MS) stays.add(new int[]{runStart, i - 1});
            runStart = i;
        }
        List<Part> parts = new ArrayList<>();
        int from = 0;
        for (int s = 0; s <= stays.size(); s++) {
            int to = s < stays.size() ? stays.get(s)[0] : points.size() - 1;
            boolean moved = false;
            for (int i = from + 1; i <= to; i++) moved |= moving(points.get(i - 1), points.get(i));
            if (moved) parts.add(new Part(true, new ArrayList<>(points.subList(from, to + 1))));
            if (s < stays.size()) {
                parts.add(new Part(false, new ArrayList<>(points.subList(stays.get(s)[0], stays.get(s)[1] + 1))));
                from = stays.get(s)[1];
            }
        }
        return parts;
    }

    static boolean moving(Position before, Position at) {
        return at.speed > 0 || CircleApi.distanceKm(before, at) * 1000 > MOVE_M;
    }

    static List<Position> overspeeds(List<Position> points) {
        List<Position> fast = new ArrayList<>();
        for (Position at : points) if (at.speed > SPEED_LIMIT) fast.add(at);
        return fast;
    }

    private static JsonObject stay(Part part, String id) {
        Position at = part.first();
        JsonObject stay = obj("carId", id, "startTime", utc(at.time), "endTime", utc(part.last().time), "duration", part.seconds(),
                "stopTime", String.valueOf(part.seconds()), "lat", at.lat, "lon", at.lon, "latc", at.lat, "lonc", at.lon,
                "startLat", at.lat, "startLon", at.lon, "startLatC", at.lat, "startLonC", at.lon);
        if (at.address != null) stay.addProperty("address", at.address);
        return stay;
    }

    /** The request's page (pageNO, 1-based, PAGE rows) of the rows, with the count of all. */
    private static TrackerServer.Paged page(List<JsonObject> rows, Call c) {
        int size = c.optInt("rowCount", PAGE);
        int from = Math.max(0, (c.optInt("pageNO", 1) - 1) * size);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) page.add(rows.get(i));
        return new TrackerServer.Paged(page, rows.size());
    }

    static String utc(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    /** A UTC time given by the app; the fallback when it is absent or unreadable. */
    static long time(String utc, long fallback) {
        if (utc == null || utc.isEmpty()) return fallback;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(utc).getTime();
        } catch (ParseException e) {
            return fallback;
        }
    }

    private static long day(long time) {
        return time - Math.floorMod(time, 86_400_000L);
    }
}
