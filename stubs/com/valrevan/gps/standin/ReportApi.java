/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): a circle's safety
 * reports, their settings, and the account's daily routine. The reports are made from what the
 * circle's trackers and members reported (see StatisticsApi): a trip start is a report of type 1,
 * a stay one of type 8 (from its start to its end). A report's id grows with its time, so the
 * list's cursors (beforeId, afterId) page through it newest first. Report settings (a master switch
 * and switches by setting type) and the routine's sleep time and switch are kept as the app saved them.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class ReportApi {
    static final int PAGE = 20;

    private ReportApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        // circleId|type|subjectType to {masterEnabled, settingType to enable}
        Map<String, JsonObject> settings = new HashMap<>();
        // userId to {sleepStart, sleepEnd, status}
        Map<String, JsonObject> routines = new HashMap<>();

        server.on("GET", "report/getReportList.do", c -> {
            List<JsonObject> reports = reports(p, c);
            long before = c.opt("beforeId") != null ? Long.parseLong(c.need("beforeId")) : Long.MAX_VALUE;
            long after = c.opt("afterId") != null ? Long.parseLong(c.need("afterId")) : Long.MIN_VALUE;
            // initialTime: the day the user picked; the list starts at that day's end.
            long until = c.opt("initialTime") != null ? Long.parseLong(c.need("initialTime")) + 86_400_000L : Long.MAX_VALUE;
            JsonArray page = new JsonArray();
            for (JsonObject report : reports) {
                long id = report.get("id").getAsLong();
                if (id < before && id > after && report.get("reportTime").getAsLong() < until && page.size() < PAGE) page.add(report);
            }
            return page;
        });
        server.on("GET", "report/getCalendarDots.do", c -> {
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject report : reports(p, c)) days.add(StatisticsApi.utc(report.get("reportTime").getAsLong()).substring(0, 10));
            return new ArrayList<>(days);
        });
        server.on("GET", "report/settings", c -> {
            JsonObject saved = settings.get(key(c));
            JsonArray rows = new JsonArray();
            if (saved != null) {
                for (Map.Entry<String, com.google.gson.JsonElement> row : saved.getAsJsonObject("rows").entrySet()) {
                    rows.add(obj("settingType", Integer.parseInt(row.getKey()), "enable", row.getValue().getAsBoolean()));
                }
            }
            return obj("subjectType", c.optInt("subjectType", 0), "masterEnabled", saved == null || saved.get("masterEnabled").getAsBoolean(),
                    "settings", rows);
        });
        server.on("POST", "report/settings", c -> {
            CircleApi.mine(p, c, c.need("circleId"));
            JsonObject saved = settings.computeIfAbsent(key(c), k -> obj("masterEnabled", true, "rows", new JsonObject()));
            boolean enable = c.optBool("enable", true);
            if (c.opt("settingType") == null) saved.addProperty("masterEnabled", enable);
            else saved.getAsJsonObject("rows").addProperty(c.need("settingType"), enable);
            return null;
        });
        server.on("GET", "daily-routine/routine-setting.do", c -> routine(routines, c.account()));
        server.on("POST", "daily-routine/sleep-time.do", c -> {
            JsonObject routine = routine(routines, c.account());
            routine.addProperty("sleepStart", c.need("sleepStart"));
            routine.addProperty("sleepEnd", c.need("sleepEnd"));
            return "ok";
        });
        server.on("POST", "daily-routine/toggle.do", c -> {
            routine(routines, c.account()).addProperty("status", c.optInt("status", 0));
            return "ok";
        });
        // The phone's day: its use is not reported to this platform, so only the routine is known.
        server.on("GET", "daily-routine/stats.do", c -> {
            Account account = c.account();
            String userId = c.opt("userId", account.userId);
            if (!StatisticsApi.isMember(p, c, userId)) throw new Refusal(50140, "Not in your circles");
            JsonObject routine = routine(routines, p.accounts.get(userId));
            return obj("status", routine.get("status").getAsInt(), "phoneUsageTotal", 0, "overnightDuration", 0, "hourlyUsage", new JsonArray());
        });
    }

    private static String key(Call c) {
        return c.opt("circleId", "") + "|" + c.optInt("type", 0) + "|" + c.optInt("subjectType", 0);
    }

    private static JsonObject routine(Map<String, JsonObject> routines, Account account) {
        return routines.computeIfAbsent(account.userId, k -> obj("sleepStart", "22:00", "sleepEnd", "07:00", "status", 0, "sleepType", 0));
    }

    /** The reports of the circle (or of one of its trackers or members, by deviceId), newest first. */
    static List<JsonObject> reports(Platform p, Call c) {
        Circle circle = CircleApi.mine(p, c, c.need("circleId"));
        Map<String, List<Position>> tracks = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (String deviceId : circle.deviceIds) {
            Tracker tracker = p.trackerById(deviceId);
            if (tracker == null) continue;
            tracks.put(deviceId, tracker.track);
            names.put(deviceId, tracker.nickName != null ? tracker.nickName : tracker.machineName);
        }
        for (String userId : circle.members.keySet()) {
            tracks.put(userId, p.accounts.get(userId).track);
            names.put(userId, CircleApi.name(p.accounts.get(userId)));
        }
        String only = c.opt("deviceId");
        List<JsonObject> reports = new ArrayList<>();
        for (Map.Entry<String, List<Position>> entry : tracks.entrySet()) {
            if (only != null && !only.equals(entry.getKey())) continue;
            List<Position> points = new ArrayList<>(entry.getValue());
            points.sort((a, b) -> Long.compare(a.time, b.time));
            String name = names.get(entry.getKey());
            for (StatisticsApi.Part part : StatisticsApi.parts(points)) {
                Position at = part.trip ? part.first() : part.last();
                JsonObject report = obj("id", at.time * 10 + (part.trip ? 1 : 8), "deviceId", entry.getKey(), "nickName", name,
                        "reportType", part.trip ? 1 : 8, "reportTime", at.time, "lat", at.lat, "lon", at.lon, "latc", at.lat, "lonc", at.lon,
                        "content", part.trip ? name + " set off" : name + " stopped" + (at.address != null ? " at " + at.address : ""));
                if (!part.trip) report.addProperty("startTime", part.first().time);
                reports.add(report);
            }
        }
        reports.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return reports;
    }
}
