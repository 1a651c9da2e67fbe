/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): remote commands.
 * A command the app sends is recorded for its tracker (which fetches it through DeviceSide); its
 * poll answers from that record: 1 while the tracker has not answered, 4 when the tracker was
 * offline, and the tracker's reply (10, or 3 for a failure) once DeviceSide has received it.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Command;
import com.valrevan.gps.standin.Platform.Tracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CommandApi {
    private CommandApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        TrackerServer.Endpoint send = c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            Command command = new Command();
            command.serNO = p.nextId();
            command.deviceId = tracker.deviceId;
            command.userId = c.account().userId;
            command.controlType = c.optInt("controlType", c.optInt("voiceType", 0));
            command.paramName = c.opt("paramName");
            command.paramValue = c.opt("paramValue");
            command.paramKv = c.opt("paramKv");
            command.sent = System.currentTimeMillis();
            if (tracker.online != 1) command.resCode = 4;
            p.commands.put(command.serNO, command);
            return obj("serNO", command.serNO, "controlType", command.controlType);
        };
        server.on("POST", "toClient/instruction/sendInstruction.do", send);
        server.on("POST", "toClient/voice/voiceControl.do", send);
        server.on("GET", "toClient/instruction/pollInstructionResult.do", c -> {
            Command command = p.commands.get(c.need("serNO"));
            if (command == null || !command.userId.equals(c.account().userId)) throw new Refusal(50150, "No such command");
            JsonObject result = obj("serNO", command.serNO, "resCode", command.resCode);
            if (command.reply != null) result.addProperty("paramValue", command.reply);
            return result;
        });
        server.on("GET", "toClient/instruction/getLastInstruction.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            Set<String> names = new HashSet<>();
            String asked = c.need("orderValue");
            if (asked.startsWith("[")) {
                for (JsonElement name : JsonParser.parseString(asked).getAsJsonArray()) names.add(name.getAsString());
            } else {
                names.add(asked);
            }
            Command last = null;
            // A name is a command or the start of one ("SOS," finds "SOS,A,13800000000#").
            for (Command command : p.commands.values()) {
                if (!command.deviceId.equals(tracker.deviceId) || command.paramName == null) continue;
                for (String name : names) if (command.paramName.startsWith(name)) last = command;
            }
            if (last == null) return null;
            JsonObject result = obj("orderValue", last.paramName, "searchValue", last.paramValue);
            if (last.paramKv != null && last.paramKv.trim().startsWith("{")) {
                // The app reads paramKv as text by key: a list or object value goes back as its JSON text.
                JsonObject kv = new JsonObject();
                for (java.util.Map.Entry<String, JsonElement> e : JsonParser.parseString(last.paramKv).getAsJsonObject().entrySet()) {
                    kv.addProperty(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
                result.add("paramKv", kv);
            }
            return result;
        });
        server.on("POST", "toClient/instruction/getInstructionList.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            List<Command> mine = new ArrayList<>();
            for (Command command : p.commands.values()) if (command.deviceId.equals(tracker.deviceId)) mine.add(0, command);
            int size = c.optInt("pageSize", 20);
            int from = (c.optInt("pageIndex", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, mine.size()); i++) {
                Command command = mine.get(i);
                page.add(obj("serNO", command.serNO, "orderType", command.controlType, "state", command.resCode,
                        "paramName", command.paramName, "paramValue", command.reply, "createTime", command.sent,
                        "responseTime", command.answered == 0 ? null : command.answered));
            }
            return page;
        });
    }
}
