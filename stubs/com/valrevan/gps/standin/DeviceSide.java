/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the device-side
 * entry, under /device/ beside the app's API. Here comes in what only a tracker or another phone
 * would produce, as runs and tests give it:
 *   POST /device/report   a tracker's report: imei (a new IMEI makes the tracker known), model
 *                         (machineType, sceneType, machineName), position (lat, lon, speed, dir,
 *                         battery, voltage in millivolts, address) and online (1 unless 0 is given)
 *   POST /device/alarm    an alarm the tracker raised: imei, alarmType, remark, lat, lon, address, speed,
 *                         carFenceId (the fence it crossed, for a fence alarm)
 *   GET  /device/commands the commands waiting for the tracker ?imei=
 *   POST /device/reply    the tracker's answer to a command: serNO, reply, ok (true unless false)
 *   GET  /device/inbox    the codes the platform sent to a phone number or mailbox ?to=
 *   GET  /device/captcha  what a person reads off a captcha image ?key=
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Command;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Tracker;

final class DeviceSide {
    private DeviceSide() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.device("POST", "report", c -> {
            String imei = c.need("imei");
            Tracker tracker = p.trackers.get(imei);
            if (tracker == null) {
                tracker = new Tracker();
                tracker.imei = imei;
                tracker.deviceId = p.nextId();
                p.trackers.put(imei, tracker);
            }
            tracker.machineType = c.optInt("machineType", tracker.machineType);
            tracker.sceneType = c.optInt("sceneType", tracker.sceneType);
            tracker.machineName = c.opt("machineName", tracker.machineName);
            tracker.iccid = c.opt("iccid", tracker.iccid);
            tracker.online = c.optInt("online", 1);
            if (c.opt("lat") != null) {
                Position position = new Position();
                position.lat = Double.parseDouble(c.need("lat"));
                position.lon = Double.parseDouble(c.need("lon"));
                position.speed = c.optInt("speed", 0);
                position.dir = c.optInt("dir", 0);
                position.pointType = c.optInt("pointType", 1);
                position.battery = c.optInt("battery", -1);
                position.voltage = c.optInt("voltage", -1);
                position.address = c.opt("address");
                position.time = c.opt("time") != null ? Long.parseLong(c.need("time")) : System.currentTimeMillis();
                tracker.position = position;
                tracker.track.add(position);
            }
            return obj("deviceId", tracker.deviceId);
        });
        server.device("POST", "alarm", c -> {
            Tracker tracker = p.trackers.get(c.need("imei"));
            if (tracker == null) throw new Refusal(50142, "Device not found");
            c.need("alarmType");
            MessageApi.raise(p, tracker, c);
            return null;
        });
        server.device("GET", "commands", c -> {
            Tracker tracker = p.trackers.get(c.need("imei"));
            if (tracker == null) throw new Refusal(50142, "Device not found");
            JsonArray waiting = new JsonArray();
            for (Command command : p.commands.values()) {
                if (command.deviceId.equals(tracker.deviceId) && command.resCode == 1) {
                    waiting.add(obj("serNO", command.serNO, "controlType", command.controlType, "paramName", command.paramName,
                            "paramValue", command.paramValue, "paramKv", command.paramKv));
                }
            }
            return waiting;
        });
        server.device("POST", "reply", c -> {
            Command command = p.commands.get(c.need("serNO"));
            if (command == null || command.resCode != 1) throw new Refusal(50150, "No command waiting under this serNO");
            command.reply = c.opt("reply");
            command.resCode = c.optBool("ok", true) ? 10 : 3;
            command.answered = System.currentTimeMillis();
            // An arm command it carried out (DEFENSE,n# or SF) arms it; a disarm (DSRESET#, DEFENSE,0# or CF) disarms it.
            String name = command.paramName == null ? "" : command.paramName;
            Tracker armed = command.resCode == 10 ? p.trackerById(command.deviceId) : null;
            if (armed != null && (name.equals("DSRESET#") || name.equals("DEFENSE,0#") || name.equals("CF"))) armed.defenceStatus = 0;
            else if (armed != null && (name.startsWith("DEFENSE,") || name.equals("SF"))) armed.defenceStatus = 1;
            return null;
        });
        server.device("GET", "inbox", c -> {
            String to = c.need("to");
            JsonArray texts = new JsonArray();
            for (Platform.Sent sent : p.outbox) if (sent.to.equalsIgnoreCase(to)) texts.add(sent.text);
            return texts;
        });
        server.device("GET", "captcha", c -> {
            String text = p.captchas.get(c.need("key"));
            if (text == null) throw new Refusal(50310, "No such captcha");
            return text;
        });
    }
}
