/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): alarm settings. The
 * switches (and threshold values) set for a tracker's alarms; which kinds of alarm an account takes
 * as notifications; whether it takes the alarms of trackers shared with it. Each answer is what
 * was stored; a kind never switched off is on.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.AlarmSwitch;
import com.valrevan.gps.standin.Platform.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

final class AlarmSettingApi {
    /** The kinds of alarm an account can take as notifications: the platform's list. */
    static final int[] NOTIFIED_TYPES = {99, 4, 119, 120, 5, 25, 1, 31, 32, 3, 55};

    private AlarmSettingApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("GET", "toClient/carAlarmSwitch/getCarAlarmSwitchInfo.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            JsonArray list = new JsonArray();
            for (AlarmSwitch s : p.alarmSwitches.getOrDefault(tracker.deviceId, Map.of()).values()) {
                list.add(obj("type", s.type, "isOpen", s.isOpen, "value", s.value));
            }
            return list;
        });
        server.on("POST", "toClient/carAlarmSwitch/updateCarAlarmSwitch.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            AlarmSwitch s = p.alarmSwitches.computeIfAbsent(tracker.deviceId, k -> new LinkedHashMap<>())
                    .computeIfAbsent(Integer.parseInt(c.need("type")), type -> new AlarmSwitch());
            s.type = Integer.parseInt(c.need("type"));
            s.isOpen = c.optBool("isOpen", false);
            // A switch turned off keeps its last threshold unless a new one is given.
            if (c.opt("value") != null && !c.opt("value").isEmpty()) s.value = c.opt("value");
            return obj("type", s.type, "isOpen", s.isOpen);
        });
        server.on("GET", "toClient/message/getUserReceivingCarAlarmSwitchInfo.do", c -> {
            Account account = c.account();
            JsonArray list = new JsonArray();
            for (int type : NOTIFIED_TYPES) list.add(obj("type", type, "isOpen", !account.mutedAlarmTypes.contains(type)));
            return list;
        });
        server.on("POST", "toClient/message/updateUserReceivingCarAlarmSwitch.do", c -> {
            Account account = c.account();
            boolean open = c.optBool("isOpen", true);
            // Without a type, every kind is switched.
            for (int type : NOTIFIED_TYPES) {
                if (c.opt("type") != null && type != c.optInt("type", 0)) continue;
                account.mutedAlarmTypes.remove(Integer.valueOf(type));
                if (!open) account.mutedAlarmTypes.add(type);
            }
            return obj("isOpen", open);
        });
        server.on("GET", "toClient/message/get-shared-device-alarm-switch.do", c -> obj("isOpen", c.account().sharedDeviceAlarms));
        server.on("POST", "toClient/message/shared-device-alarm-switch.do", c -> {
            c.account().sharedDeviceAlarms = c.optBool("isOpen", true);
            return null;
        });
    }
}
