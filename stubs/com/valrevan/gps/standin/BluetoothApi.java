/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): Bluetooth tags. A tag
 * is kept as a Tracker under its MAC (in place of an IMEI): the phone that found it binds it into a
 * circle, renames it and sets its switches, reports when its link comes up or drops (with the phone's
 * position, which is then the tag's last position, read back or shared as a link), and unbinds it. A
 * tag's double click sends an SOS alarm (type 15) to everyone who sees the tag. Everything is read
 * from Platform.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Alarm;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Position;
import com.valrevan.gps.standin.Platform.Tracker;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

final class BluetoothApi {
    /** The scene type of a plain Bluetooth tag, as the platform files one it has not heard of. */
    static final int TAG_SCENE = 16;
    static final int SOS_ALARM = 15;

    private BluetoothApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("POST", "bluetooth", c -> {
            Account account = c.account();
            String mac = c.need("mac").toUpperCase(Locale.ROOT);
            Tracker tag = p.trackers.get(mac);
            if (tag != null && tag.ownerId != null) throw new Refusal(-4025, "This tag is already bound");
            if (tag == null) {
                tag = new Tracker();
                tag.imei = mac;
                tag.mac = mac;
                tag.deviceId = p.nextId();
                tag.sceneType = TAG_SCENE;
                // A new tag finds the phone on a double click; its disconnect alarm starts off.
                tag.searchPhoneSwitch = 1;
                p.trackers.put(mac, tag);
            }
            Circle circle = c.opt("circleId") != null ? CircleApi.mine(p, c, c.need("circleId")) : p.circles.get(account.homeCircleId);
            tag.machineName = c.opt("name", tag.machineName);
            tag.ownerId = account.userId;
            tag.activeTime = CircleApi.now();
            tag.online = 1;
            place(tag, c);
            if (circle != null && !circle.deviceIds.contains(tag.deviceId)) circle.deviceIds.add(tag.deviceId);
            return obj("id", tag.deviceId);
        });
        // A rename names any device bound to the caller (the pet page renames its tracker through it).
        server.on("PUT", "bluetooth", c -> {
            Tracker device = CircleApi.owned(p, c, c.need("id"));
            device.nickName = c.opt("machineName", device.nickName);
            device.searchPhoneSwitch = c.optInt("searchPhoneSwitch", device.searchPhoneSwitch);
            device.disconnectAlarm = c.optInt("disconnectAlarm", device.disconnectAlarm);
            return null;
        });
        server.on("PUT", "bluetooth/unbind", c -> {
            Tracker tag = tag(p, CircleApi.owned(p, c, c.need("id")));
            tag.ownerId = null;
            for (Circle circle : p.circles.values()) {
                circle.deviceIds.remove(tag.deviceId);
                circle.topIds.remove(tag.deviceId);
            }
            return null;
        });
        server.on("POST", "bluetooth/getBluetoothPosition.do", c -> {
            Tracker tag = tag(p, CircleApi.visible(p, c, tagId(c)));
            return CircleApi.device(p, tag, c.account(), null).get("carStatusVo");
        });
        // A link to the tag's last position, for sharing.
        server.on("POST", "bluetooth/share-bluetooth-position.do", c -> {
            Tracker tag = tag(p, CircleApi.visible(p, c, tagId(c)));
            if (tag.position == null) throw new Refusal(50142, "This tag has no position yet");
            String name = tag.nickName != null ? tag.nickName : tag.machineName;
            return obj("shareUrl", "http://127.0.0.1/share/tag/" + tag.deviceId + "?lat=" + tag.position.lat + "&lon=" + tag.position.lon,
                    "machineName", name, "shareCopy", name + ": " + tag.position.lat + ", " + tag.position.lon);
        });
        // The phone that holds the link reports it, with where the phone is.
        server.on("PUT", "bluetooth/connect.do", c -> link(p, c, 1));
        server.on("PUT", "bluetooth/disconnect.do", c -> link(p, c, 0));
        server.on("POST", "v3/device/monitor/double-click.do", c -> {
            Tracker tag = tag(p, CircleApi.visible(p, c, c.need("deviceId")));
            Set<String> viewers = new LinkedHashSet<>();
            if (tag.ownerId != null) viewers.add(tag.ownerId);
            for (Circle circle : p.circles.values()) if (circle.deviceIds.contains(tag.deviceId)) viewers.addAll(circle.members.keySet());
            for (String userId : viewers) {
                Alarm alarm = new Alarm();
                alarm.id = p.nextId();
                alarm.userId = userId;
                alarm.deviceId = tag.deviceId;
                alarm.alarmType = SOS_ALARM;
                alarm.time = System.currentTimeMillis();
                if (tag.position != null) {
                    alarm.lat = tag.position.lat;
                    alarm.lon = tag.position.lon;
                }
                p.alarms.add(alarm);
            }
            return null;
        });
    }

    private static Tracker tag(Platform p, Tracker tracker) {
        if (tracker.mac == null) throw new Refusal(50141, "Not a Bluetooth tag");
        return tracker;
    }

    private static Object link(Platform p, Call c, int online) {
        Tracker tag = p.trackers.get(c.need("mac").toUpperCase(Locale.ROOT));
        if (tag == null || !c.account().userId.equals(tag.ownerId)) throw new Refusal(50140, "This tag is not bound to you");
        tag.online = online;
        place(tag, c);
        return null;
    }

    /** The app names the tag carId (AppViewModel) or deviceId. */
    private static String tagId(Call c) {
        return c.opt("carId") != null ? c.need("carId") : c.need("deviceId");
    }

    private static void place(Tracker tag, Call c) {
        if (c.opt("lat") == null || c.opt("lon") == null) return;
        place(tag, Double.parseDouble(c.need("lat")), Double.parseDouble(c.need("lon")));
    }

    /** The tag's last position, now, added to its track. */
    static void place(Tracker tag, double lat, double lon) {
        Position position = new Position();
        position.lat = lat;
        position.lon = lon;
        position.time = System.currentTimeMillis();
        tag.position = position;
        tag.track.add(position);
    }
}
