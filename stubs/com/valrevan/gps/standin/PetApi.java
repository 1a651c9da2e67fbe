/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): a pet tracker's pet
 * profile (PetInfo: name, type, breed, birthday, weight and lengths, photo). The platform makes an
 * empty profile for a tracker the first time it is asked for, and a save sets the fields it carries
 * on the profile with that id. Its power-saving home WiFi zones: the tracker is asked for the WiFi
 * networks it sees (a command whose reply is "ssid:NAME,MAC;..."), and told of a zone added or
 * removed (commands too); the zones the app saves are kept as sent. Its health pages: the tracker
 * reports samples (POST /device/pet-health: imei, kind active/sleep/calm, start and end in UTC
 * "yyyy-MM-dd HH:mm:ss", daytime 1 for a nap, status 1 deep 2 light sleep); the activity, sleep and
 * overview answers are the minutes of the samples that start in the asked UTC days, and the goal is
 * the one the owner set. Everything is read from Platform.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Tracker;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PetApi {
    private PetApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("GET", "pet-info/pet-info.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            if (tracker.petInfo == null) tracker.petInfo = obj("id", p.nextId(), "carId", tracker.deviceId);
            return tracker.petInfo.deepCopy();
        });
        server.on("POST", "pet-info/save-pet-info.do", c -> {
            String id = c.need("id");
            Tracker owner = null;
            for (Tracker t : p.trackers.values()) if (t.petInfo != null && id.equals(t.petInfo.get("id").getAsString())) owner = t;
            if (owner == null) throw new Refusal(50170, "No such pet");
            CircleApi.owned(p, c, owner.deviceId);
            for (Map.Entry<String, JsonElement> field : c.object().entrySet()) {
                if (!field.getValue().isJsonNull() && !field.getKey().equals("carId")) owner.petInfo.add(field.getKey(), field.getValue());
            }
            return "ok";
        });
        server.on("GET", "power-saving/list.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            return obj("created", !tracker.wifiZones.isEmpty(), "powerSavingDtoList", zones(tracker));
        });
        server.on("GET", "power-saving/wifi-list.do", c -> zones(CircleApi.visible(p, c, c.need("carId"))));
        TrackerServer.Endpoint save = c -> {
            JsonObject zone = c.object().deepCopy();
            Tracker tracker = CircleApi.owned(p, c, zone.get("carId").getAsString());
            JsonObject old = null;
            for (JsonObject z : tracker.wifiZones) if (zone.has("id") && z.get("id").getAsLong() == zone.get("id").getAsLong()) old = z;
            if (old == null) {
                zone.addProperty("id", Long.parseLong(p.nextId()));
                zone.addProperty("status", tracker.online);
                tracker.wifiZones.add(zone);
            } else {
                for (Map.Entry<String, JsonElement> field : zone.entrySet()) old.add(field.getKey(), field.getValue());
            }
            return "ok";
        };
        server.on("POST", "power-saving/add", save);
        server.on("POST", "power-saving/edit", save);
        server.on("DELETE", "power-saving/delete", c -> {
            long id = Long.parseLong(c.need("id"));
            for (Tracker t : p.trackers.values()) {
                if (t.wifiZones.removeIf(z -> z.get("id").getAsLong() == id)) {
                    CircleApi.owned(p, c, t.deviceId);
                    return "ok";
                }
            }
            throw new Refusal(50171, "No such WiFi zone");
        });
        server.device("POST", "pet-health", c -> {
            Tracker tracker = p.trackers.get(c.need("imei"));
            if (tracker == null) throw new Refusal(50142, "Device not found");
            JsonObject sample = c.object().deepCopy();
            minutes(sample);
            tracker.petSamples.add(sample);
            return null;
        });
        server.on("POST", "pet-health/set-target.do", c -> {
            CircleApi.owned(p, c, c.need("carId")).activeTarget = Integer.parseInt(c.need("target"));
            return "ok";
        });
        server.on("GET", "pet-health/pet-health-home", c -> obj("activeTarget", CircleApi.visible(p, c, c.need("carId")).activeTarget));
        server.on("GET", "pet-health/pet-health-home-v2.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            List<JsonObject> in = samples(tracker, null, c.need("startTime"), LocalDateTime.parse(c.need("endTime"), TIME).plusSeconds(1).format(TIME));
            JsonArray health = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                boolean day = type == 2;
                health.add(obj("type", type, "activeTime", sum(in, "active", day), "sleepTime", sum(in, "sleep", day), "calmnessTime", sum(in, "calm", day)));
            }
            return obj("activeTarget", tracker.activeTarget, "activeTime", sum(in, "active", null), "sleepTime", sum(in, "sleep", null),
                    "longestRecord", longest(in, "active"), "healthData", health);
        });
        server.on("GET", "pet-health/active-data.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            String from = c.need("time");
            List<JsonObject> in = samples(tracker, "active", from, LocalDateTime.parse(from, TIME).plusDays(1).format(TIME));
            JsonArray hours = new JsonArray();
            for (int h = 0; h < 24; h++) {
                int minutes = 0;
                for (JsonObject a : in) if (LocalDateTime.parse(a.get("start").getAsString(), TIME).getHour() == h) minutes += a.get("minutes").getAsInt();
                hours.add(minutes);
            }
            return obj("activeTime", sum(in, "active", null), "targetTime", tracker.activeTarget, "activeTimeDistribution", hours, "isError", 0);
        });
        server.on("GET", "pet-health/active-date-show.do", c -> days(CircleApi.visible(p, c, c.need("carId")), "active", c));
        server.on("GET", "pet-health/sleep-date-show.do", c -> days(CircleApi.visible(p, c, c.need("carId")), "sleep", c));
        server.on("GET", "pet-health/activity-statistics.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            List<JsonObject> all = tracker.petSamples;
            java.util.Map<String, Integer> byDay = new java.util.TreeMap<>();
            for (JsonObject a : all) if (a.get("kind").getAsString().equals("active")) byDay.merge(a.get("start").getAsString().substring(0, 10), a.get("minutes").getAsInt(), Integer::sum);
            String bestDay = null;
            for (java.util.Map.Entry<String, Integer> d : byDay.entrySet()) if (bestDay == null || d.getValue() > byDay.get(bestDay)) bestDay = d.getKey();
            return obj("activeTime", sum(all, "active", null), "sleep", sum(all, "sleep", null), "calmness", sum(all, "calm", null),
                    "longestRecord", longest(all, "active"), "bestRecord", bestDay == null ? 0 : byDay.get(bestDay), "bestDay", bestDay == null ? null : bestDay + " 00:00:00");
        });
        server.on("GET", "pet-health/sleep-data.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            String from = c.need("time");
            List<JsonObject> in = samples(tracker, null, from, LocalDateTime.parse(from, TIME).plusDays(1).format(TIME));
            JsonArray times = new JsonArray();
            for (JsonObject s : in) {
                if (!s.get("kind").getAsString().equals("sleep")) continue;
                boolean day = s.has("daytime") && s.get("daytime").getAsInt() == 1;
                times.add(obj("startTime", s.get("start").getAsString(), "endTime", s.get("end").getAsString(),
                        "status", s.has("status") ? s.get("status").getAsInt() : 1, "sleepType", day ? 2 : 1));
            }
            return obj("totalTime", sum(in, "sleep", null), "nightSleepTime", sum(in, "sleep", false), "daySleepTime", sum(in, "sleep", true),
                    "calmness", sum(in, "calm", null), "sleepTimes", times, "isError", 0);
        });
        server.on("GET", "power-saving/sendGetWifiCmd", c -> command(p, c, "GETWIFI", null));
        server.on("GET", "power-saving/sendAddPowerSavingCmd", c -> command(p, c, "ADDWIFI", c.need("mac")));
        server.on("GET", "power-saving/sendRemovePowerSavingCmd", c -> command(p, c, "DELWIFI", c.need("id")));
    }

    private static com.google.gson.JsonArray zones(Tracker tracker) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject zone : tracker.wifiZones) list.add(zone.deepCopy());
        return list;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static void minutes(JsonObject sample) {
        long start = LocalDateTime.parse(sample.get("start").getAsString(), TIME).toEpochSecond(ZoneOffset.UTC);
        long end = LocalDateTime.parse(sample.get("end").getAsString(), TIME).toEpochSecond(ZoneOffset.UTC);
        sample.addProperty("minutes", (end - start) / 60);
    }

    /** The samples (of a kind, or all) that start in [from, to). */
    private static List<JsonObject> samples(Tracker tracker, String kind, String from, String to) {
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject s : tracker.petSamples) {
            String start = s.get("start").getAsString();
            if ((kind == null || kind.equals(s.get("kind").getAsString())) && start.compareTo(from) >= 0 && start.compareTo(to) < 0) in.add(s);
        }
        return in;
    }

    /** Minutes of a kind, of naps (daytime true), nights (false) or both (null). */
    private static int sum(List<JsonObject> samples, String kind, Boolean daytime) {
        int minutes = 0;
        for (JsonObject s : samples) {
            boolean day = s.has("daytime") && s.get("daytime").getAsInt() == 1;
            if (kind.equals(s.get("kind").getAsString()) && (daytime == null || daytime == day)) minutes += s.get("minutes").getAsInt();
        }
        return minutes;
    }

    private static int longest(List<JsonObject> samples, String kind) {
        int longest = 0;
        for (JsonObject s : samples) if (kind.equals(s.get("kind").getAsString())) longest = Math.max(longest, s.get("minutes").getAsInt());
        return longest;
    }

    /** Each UTC day from startTime up to endTime's day that has samples of the kind, with its minutes. */
    private static JsonArray days(Tracker tracker, String kind, Call c) {
        String to = LocalDateTime.parse(c.need("endTime"), TIME).plusDays(1).format(TIME);
        java.util.Map<String, List<JsonObject>> byDay = new java.util.TreeMap<>();
        for (JsonObject s : samples(tracker, kind, c.need("startTime"), to)) {
            byDay.computeIfAbsent(s.get("start").getAsString().substring(0, 10), d -> new ArrayList<>()).add(s);
        }
        JsonArray days = new JsonArray();
        for (java.util.Map.Entry<String, List<JsonObject>> d : byDay.entrySet()) {
            String time = d.getKey() + " 00:00:00";
            days.add(kind.equals("active")
                    ? obj("time", time, "sportTime", sum(d.getValue(), kind, null), "targetTime", tracker.activeTarget)
                    : obj("time", time, "totalTime", sum(d.getValue(), kind, null), "nightSleepTime", sum(d.getValue(), kind, false),
                            "daySleepTime", sum(d.getValue(), kind, true)));
        }
        return days;
    }

    /** A command for the tracker, polled like the others (CommandApi); refused as offline at once when it is. */
    private static JsonObject command(Platform p, Call c, String name, String value) {
        Tracker tracker = CircleApi.owned(p, c, c.need("carId"));
        Platform.Command command = new Platform.Command();
        command.serNO = p.nextId();
        command.deviceId = tracker.deviceId;
        command.userId = c.account().userId;
        command.paramName = name;
        command.paramValue = value;
        command.sent = System.currentTimeMillis();
        if (tracker.online != 1) command.resCode = 4;
        p.commands.put(command.serNO, command);
        return obj("serNO", command.serNO, "controlType", command.controlType, "online", tracker.online == 1);
    }
}
