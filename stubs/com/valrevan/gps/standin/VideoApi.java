/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): a vehicle DVR's
 * video, on the platform's API beside the client one (/api/car/..., /api/video/...). The live
 * stream and the recorded files stay on the tracker and a media server, which can't be had: a pull
 * is answered with the stream address on this machine (nothing streams there, so a player ends in
 * error), and refused while the tracker is offline. A model's camera channels come from the
 * platform's table (Platform.cameraChannels, one when the model is not listed). The list of
 * recorded files is asked from the tracker as a command (VIDEO*LIST#); its reply through
 * /device/reply (a JSON array of beginTime, endTime, fileSize, logicChannelId) is the list.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Command;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Tracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

final class VideoApi {
    /** The answer to a pull of an offline tracker; the app shows its message. */
    static final int OFFLINE = 50337;

    private VideoApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("POST", "../car/getCarAndStatus.do", c -> {
            Tracker t = CircleApi.visible(p, c, c.need("carId"));
            JsonObject car = obj("carId", t.deviceId, "imei", t.imei, "machineName", t.machineName,
                    "machineType", String.valueOf(t.machineType), "carStatus", status(t));
            if (t.carNO != null) car.addProperty("carNO", t.carNO);
            return car;
        });
        server.on("POST", "../carStatus/getByCarIds.do", c -> {
            JsonArray statuses = new JsonArray();
            for (var id : c.list("carIds")) statuses.add(status(CircleApi.visible(p, c, id.getAsString())));
            return statuses;
        });
        server.on("POST", "../position/queryHistory.do", c -> {
            Tracker t = CircleApi.visible(p, c, c.need("carId"));
            long from = utc(c.need("startTime")), to = utc(c.need("endTime"));
            SimpleDateFormat format = utcFormat();
            JsonArray points = new JsonArray();
            for (Position at : t.track) {
                if (at.time < from || at.time > to) continue;
                points.add(obj("pointDt", format.format(at.time), "lat", at.lat, "lon", at.lon, "latc", at.lat, "lonc", at.lon,
                        "speed", at.speed, "index", points.size()));
            }
            return points;
        });
        server.on("POST", "../video/machineChannel/getInfo", c -> {
            String model = c.need("machineType");
            int count = p.cameraChannels.getOrDefault((int) Double.parseDouble(model), 1);
            JsonArray channels = new JsonArray();
            for (int n = 1; n <= count; n++) {
                channels.add(obj("id", model + "-" + n, "machineType", model, "channelNumber", n, "channelName", "CH" + n));
            }
            return channels;
        });
        server.on("POST", "../video/realVideo/startPull", c -> {
            Tracker t = byImei(p, c, c.need("deviceId"));
            if (t.online != 1) throw new Refusal(OFFLINE, "The device is offline, so its video can't be pulled");
            int channel = c.optInt("channelNumber", 1);
            String start = c.opt("startTime");
            String stream = start == null ? "live/" + t.imei + "_" + channel
                    : "vod/" + t.imei + "_" + channel + "_" + start.replaceAll("\\D", "");
            return obj("deviceId", t.imei, "channelNumber", channel, "tag", c.opt("tag"),
                    "rtmpUrl", "rtmp://127.0.0.1:1935/" + stream, "webrtcUrl", "webrtc://127.0.0.1/" + stream);
        });
        server.on("POST", "../video/realVideo/startPullStatus", c -> {
            Tracker t = byImei(p, c, c.need("deviceId"));
            return obj("deviceId", t.imei, "status", t.online == 1 ? "0" : "1");
        });
        server.on("POST", "../video/remoteControl/controlRes", c -> {
            Tracker t = CircleApi.visible(p, c, c.need("carId"));
            if (t.online != 1) return obj("online", false);
            Command command = new Command();
            command.serNO = p.nextId();
            command.deviceId = t.deviceId;
            command.userId = c.account().userId;
            command.controlType = c.optInt("controlType", 6);
            command.paramName = c.need("paramName");
            command.paramKv = obj("startTime", c.opt("startTime"), "endTime", c.opt("endTime")).toString();
            command.sent = System.currentTimeMillis();
            p.commands.put(command.serNO, command);
            return obj("online", true, "serNO", command.serNO);
        });
        server.on("POST", "../video/remoteControl/getVideoListRes", c -> {
            Command command = p.commands.get(c.need("serNO"));
            if (command == null || !command.userId.equals(c.account().userId)) throw new Refusal(50150, "No such command");
            if (command.resCode != 10) throw new Refusal(50151, "The device has not answered yet");
            JsonArray videos = command.reply == null || command.reply.isBlank() ? new JsonArray()
                    : JsonParser.parseString(command.reply).getAsJsonArray();
            return obj("serNO", command.serNO, "videoResourceLists", videos);
        });
    }

    /** A tracker the caller can see, by the IMEI the video requests carry (or its device id). */
    private static Tracker byImei(Platform p, Call c, String imei) {
        Tracker t = p.trackers.get(imei);
        return CircleApi.visible(p, c, t != null ? t.deviceId : imei);
    }

    private static JsonObject status(Tracker t) {
        return CircleApi.status(t.deviceId, t.machineType, t.sceneType, 2, t.position, t.track, t.online == 1);
    }

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static long utc(String text) {
        try {
            return utcFormat().parse(text).getTime();
        } catch (ParseException e) {
            throw new Refusal(40002, "Bad time: " + text);
        }
    }
}
