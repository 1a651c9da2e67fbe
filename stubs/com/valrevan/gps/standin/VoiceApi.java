/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): remote recording.
 * A tracker uploads its recordings through the device side (POST /device/voice: imei, voiceQuality
 * 0 common or 1 HD, duration in seconds, vocals, audio in base64) and reports its recording mode
 * (POST /device/voice-state: imei, voiceQuality, state); the clip's audio is served at
 * GET /device/voice-file?voiceId=N&name=N.mp3 (the name gives the file its type, as a file
 * address does). The app lists, plays (marks read), shares, deletes into the recycle bin and
 * restores them, and asks for the mode. A voice command is taken only while the
 * tracker's voice package is paid: the platform never pays it, so it refuses with -4013 (a test
 * may set it paid in its own code); it offers no free trial.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Recording;
import com.valrevan.gps.standin.Platform.Tracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class VoiceApi {
    /** Days of recordings the platform keeps: with the voice package, and without it. */
    static final String PACKAGE_DAYS = "90", FREE_DAYS = "7";

    private VoiceApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        TrackerServer.Endpoint send = server.endpoint("POST", "toClient/voice/voiceControl.do");
        server.on("POST", "toClient/voice/voiceControl.do", c -> {
            if (!CircleApi.visible(p, c, c.need("carId")).voicePackage) {
                throw new Refusal(-4013, "The device has no voice package left");
            }
            return send.answer(c);
        });
        server.on("GET", "toClient/voice/free-trial", c -> obj("isFreeTrail", false));
        server.on("GET", "toClient/function/getVoiceDurationPackageInfo.do", c ->
                obj("voiceUsedDay", CircleApi.visible(p, c, c.need("carId")).voicePackage ? PACKAGE_DAYS : FREE_DAYS));
        server.on("GET", "toClient/voice/getVoiceStatus.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            return obj("vioceState", tracker.voiceState[quality(c.optInt("voiceQuality", 0))]);
        });
        server.on("POST", "toClient/voice/getVoiceList.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            int quality = quality(c.optInt("devId", 0));
            // The range is of whole seconds: the end second counts to its last millisecond.
            long from = utc(c.need("startTime")), to = utc(c.need("endTime"));
            boolean ascending = c.optBool("isAscending", c.optBool("order", false));
            List<Recording> list = new ArrayList<>();
            for (Recording r : p.recordings.values()) {
                if (!r.deleted && r.deviceId.equals(tracker.deviceId) && r.voiceQuality == quality && r.time >= from && r.time < to + 1000) {
                    list.add(r);
                }
            }
            if (!ascending) Collections.reverse(list);
            // A cursor (the last voice of the page before) continues after it, in the same order.
            String cursor = c.opt("lastVoiceId", c.opt("voiceId"));
            int start = 0;
            if (cursor != null) {
                for (int i = 0; i < list.size(); i++) if (list.get(i).voiceId.equals(cursor)) start = i + 1;
            }
            int size = c.optInt("pageSize", c.optInt("size", 20));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(start + size, list.size()); i++) page.add(voice(server, tracker, list.get(i)));
            return page;
        });
        server.on("POST", "toClient/voice/updateStateRead.do", c -> {
            mine(p, c, c.need("voiceId")).read = c.optInt("state", 1) == 1;
            return null;
        });
        server.on("POST", "toClient/voice/delVoice.do", c -> {
            for (JsonElement id : c.list("voiceIds")) mine(p, c, id.getAsString()).deleted = true;
            return null;
        });
        server.on("POST", "toClient/voice/delAll.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            int quality = quality(c.optInt("voiceQuality", 0));
            int count = 0;
            for (Recording r : p.recordings.values()) {
                if (!r.deleted && r.deviceId.equals(tracker.deviceId) && r.voiceQuality == quality) {
                    r.deleted = true;
                    count++;
                }
            }
            return obj("count", count);
        });
        server.on("POST", "toClient/voice/getDeletedVoiceList.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            List<Recording> list = new ArrayList<>();
            for (Recording r : p.recordings.values()) if (r.deleted && r.deviceId.equals(tracker.deviceId)) list.add(0, r);
            int size = c.optInt("pageSize", 20);
            int from = (c.optInt("pageIndex", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) page.add(voice(server, tracker, list.get(i)));
            return page;
        });
        server.on("POST", "toClient/voice/recovery", c -> {
            for (JsonElement id : c.list("voiceIds")) mine(p, c, id.getAsString()).deleted = false;
            return null;
        });
        // The clips are kept as the tracker sent them, so a shared one is its own file.
        server.on("POST", "toClient/voice/voiceShare", c -> {
            JsonArray converted = new JsonArray();
            for (JsonElement url : c.list("voices")) {
                Recording r = p.recordings.get(idOf(url.getAsString()));
                converted.add(obj("voiceUrl", url.getAsString(), "voiceConvertUrl", r == null ? null : url(server, r)));
            }
            return converted;
        });

        server.device("POST", "voice", c -> {
            Tracker tracker = p.trackers.get(c.need("imei"));
            if (tracker == null) throw new Refusal(50142, "Device not found");
            Recording r = new Recording();
            r.voiceId = p.nextId();
            r.deviceId = tracker.deviceId;
            r.voiceQuality = quality(c.optInt("voiceQuality", 0));
            r.duration = c.optInt("duration", 0);
            r.vocals = c.optInt("vocals", 0);
            r.time = c.opt("time") != null ? Long.parseLong(c.need("time")) : System.currentTimeMillis();
            r.audio = c.opt("audio") == null ? new byte[0] : Base64.getDecoder().decode(c.need("audio"));
            p.recordings.put(r.voiceId, r);
            return obj("voiceId", r.voiceId);
        });
        server.device("POST", "voice-state", c -> {
            Tracker tracker = p.trackers.get(c.need("imei"));
            if (tracker == null) throw new Refusal(50142, "Device not found");
            tracker.voiceState[quality(c.optInt("voiceQuality", 0))] = c.optInt("state", 0);
            return null;
        });
        server.device("GET", "voice-file", c -> {
            Recording r = p.recordings.get(c.need("voiceId"));
            if (r == null) throw new Refusal(50160, "No such recording");
            return r.audio;
        });
    }

    /** The Voice bean: recTime in UTC, state 1 once read. */
    private static JsonElement voice(TrackerServer server, Tracker tracker, Recording r) {
        return obj("voiceId", r.voiceId, "imei", tracker.imei, "recTime", format(r.time), "state", r.read ? 1 : 0,
                "duration", r.duration, "url", url(server, r), "vocals", r.vocals);
    }

    /** A recording of a tracker the caller can see. */
    private static Recording mine(Platform p, Call c, String voiceId) {
        Recording r = p.recordings.get(voiceId);
        if (r == null) throw new Refusal(50160, "No such recording");
        CircleApi.visible(p, c, r.deviceId);
        return r;
    }

    private static String url(TrackerServer server, Recording r) {
        return "http://127.0.0.1:" + server.port() + "/device/voice-file?voiceId=" + r.voiceId + "&name=" + r.voiceId + ".mp3";
    }

    private static String idOf(String url) {
        int at = url.indexOf("voiceId="), end = url.indexOf('&', at);
        return at < 0 ? "" : url.substring(at + 8, end < 0 ? url.length() : end);
    }

    private static int quality(int value) {
        return value == 1 ? 1 : 0;
    }

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String format(long time) {
        return utcFormat().format(new Date(time));
    }

    private static long utc(String text) {
        try {
            return utcFormat().parse(text).getTime();
        } catch (ParseException e) {
            throw new Refusal(40002, "Bad time: " + text);
        }
    }
}
