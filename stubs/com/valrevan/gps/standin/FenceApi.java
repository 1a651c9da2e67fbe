/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): fences (location
 * reminders of a circle), kept with the fields the app saved, the trackers bound to them, and the
 * administrative areas an area fence is drawn from; and contacts: the account's emergency (SOS)
 * contacts by business type and the notification contacts of a tracker, beside the members of its circles
 * whom its alarms are sent to.
 * Administrative areas are map data the platform holds: they come in through the device-side entry,
 *   POST /device/area  adcode, name, level (1 province, 2 city, 3 district), parent (the adcode of
 *                      the area it lies in), initial (its letter) and coordinates (its outline: a
 *                      GeoJSON MultiPolygon of [lon, lat] points),
 * and are answered by getAreaData.do and as GeoJSON under lib/file/fence/{adcode}.json.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Account;
import com.valrevan.gps.standin.Platform.Circle;
import com.valrevan.gps.standin.Platform.Contact;
import com.valrevan.gps.standin.Platform.Fence;
import com.valrevan.gps.standin.Platform.Tracker;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FenceApi {
    private FenceApi() {
    }

    static void register(TrackerServer server) {
        Platform p = server.platform;
        server.on("POST", "toClient/carFence/addFence.do", c -> {
            Fence fence = new Fence();
            fence.fenceId = p.nextId();
            fence.ownerId = c.account().userId;
            fence.circleId = c.opt("circleId");
            if (fence.circleId != null) CircleApi.mine(p, c, fence.circleId);
            fence.fields = c.object().deepCopy();
            // The older form of the request names the fields as its form did.
            String[][] formNames = {{"fence_type", "type"}, {"rudis", "radius"}, {"poStr", "points"}, {"store_name", "name"},
                    {"fence_input", "inSwitch"}, {"fence_out", "outSwitch"}, {"boolAll", "pushSubFlag"}, {"province", "adcode"}, {"city", "areaName"}};
            for (String[] names : formNames) {
                if (fence.fields.has(names[0])) fence.fields.add(names[1], fence.fields.remove(names[0]));
            }
            if (!fence.fields.has("name") || fence.fields.get("name").getAsString().isEmpty()) throw new Refusal(40001, "Missing parameter: name");
            p.fences.put(fence.fenceId, fence);
            return obj("carFenceId", fence.fenceId);
        });
        server.on("POST", "toClient/carFence/updateFence.do", c -> {
            Fence fence = mine(p, c, c.need("carFenceId"));
            JsonArray linked = devices(fence);
            for (String key : c.object().keySet()) {
                if (!key.equals("relateDeviceIds") && !key.equals("cancelRelateDeviceIds")) fence.fields.add(key, c.object().get(key));
            }
            // An edit names the trackers it links anew and those it unlinks; the others stay linked.
            for (JsonElement id : c.list("relateDeviceIds")) if (!linked.contains(id)) linked.add(id);
            for (JsonElement id : c.list("cancelRelateDeviceIds")) linked.remove(id);
            return null;
        });
        server.on("POST", "toClient/carFence/getCarFenceListV2.do", c -> {
            List<Fence> visible = new ArrayList<>();
            for (Fence fence : p.fences.values()) {
                boolean inCircle = fence.circleId != null && p.circles.containsKey(fence.circleId)
                        && p.circles.get(fence.circleId).members.containsKey(c.account().userId);
                if ((inCircle || fence.ownerId.equals(c.account().userId))
                        && (c.opt("circleId", null) == null || c.opt("circleId").equals(fence.circleId))) {
                    visible.add(fence);
                }
            }
            // The home, school and company places (sceneType 1 to 3) are answered apart from the pages of the others.
            JsonObject answer = new JsonObject();
            String[] places = {null, "home", "school", "work"};
            List<Fence> custom = new ArrayList<>();
            for (Fence fence : visible) {
                int scene = fence.fields.has("sceneType") ? fence.fields.get("sceneType").getAsInt() : 0;
                if (scene >= 1 && scene <= 3) answer.add(places[scene], fence(fence));
                else custom.add(fence);
            }
            answer.add("carFences", page(custom, c, null));
            return answer;
        });
        server.on("POST", "toClient/carFence/getCarFenceList.do", c -> {
            int fenceType = c.optInt("fenceType", 0);
            List<Fence> matching = new ArrayList<>();
            for (Fence fence : p.fences.values()) {
                int type = fence.fields.has("fenceType") ? fence.fields.get("fenceType").getAsInt() : 0;
                if (type == fenceType && seen(p, c, fence)) matching.add(fence);
            }
            return page(matching, c, c.opt("carId"));
        });
        server.on("POST", "toClient/carFence/boundBatchFence.do", c -> {
            String deviceId = CircleApi.visible(p, c, c.need("carId")).deviceId;
            for (JsonElement id : c.list("carFenceIds")) devices(mine(p, c, id.getAsString())).add(deviceId);
            return null;
        });
        server.on("POST", "toClient/carFence/unBoundBatchFence.do", c -> {
            String deviceId = CircleApi.visible(p, c, c.need("carId")).deviceId;
            for (JsonElement id : c.list("carFenceIds")) devices(mine(p, c, id.getAsString())).remove(new JsonPrimitive(deviceId));
            return null;
        });
        server.on("POST", "toClient/carFence/boundBatch.do", c -> {
            JsonArray devices = devices(mine(p, c, c.need("carFenceId")));
            for (JsonElement id : c.list("carIds")) {
                String deviceId = CircleApi.visible(p, c, id.getAsString()).deviceId;
                if (!devices.contains(new JsonPrimitive(deviceId))) devices.add(deviceId);
            }
            return null;
        });
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        server.device("POST", "area", c -> {
            String adcode = c.need("adcode");
            JsonObject area = obj("adcode", adcode, "name", c.need("name"), "level", c.optInt("level", 1),
                    "initial", c.opt("initial", ""), "parent", c.opt("parent", ""));
            areas.put(adcode, area);
            JsonObject feature = obj("type", "Feature", "properties", obj("adcode", Integer.parseInt(adcode), "name", c.need("name")),
                    "geometry", obj("type", "MultiPolygon", "coordinates", c.list("coordinates")));
            byte[] outline = obj("type", "FeatureCollection", "features", List.of(feature)).toString().getBytes(StandardCharsets.UTF_8);
            server.on("GET", "lib/file/fence/" + adcode + ".json", file -> outline);
            return null;
        });
        server.on("GET", "toClient/carFence/getAreaData.do", c -> {
            // The areas in a parent area, or those of a level (the provinces are level 1), by initial.
            String parent = c.opt("parent");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject area : areas.values()) {
                if (parent != null ? parent.equals(area.get("parent").getAsString()) : area.get("level").getAsInt() == c.optInt("level", 1)) {
                    JsonObject row = area.deepCopy();
                    row.remove("parent");
                    found.add(row);
                }
            }
            found.sort(Comparator.comparing(area -> area.get("initial").getAsString()));
            return TrackerServer.GSON.toJsonTree(found);
        });
        server.on("POST", "toClient/carFence/batchDelFence.do", c -> {
            for (JsonElement id : c.list("carFenceIds")) p.fences.remove(mine(p, c, id.getAsString()).fenceId);
            return null;
        });
        server.on("POST", "toClient/carFence/enable-car-fence.do", c -> {
            int enable = c.optInt("isEnable", 1);
            for (JsonElement id : c.list("carFenceIds")) mine(p, c, id.getAsString()).enable = enable;
            return null;
        });
        server.on("GET", "contract/get-contact-by-type.do", c -> {
            JsonArray list = new JsonArray();
            int index = 0;
            for (Contact contact : p.contacts.values()) {
                if (contact.ownerId.equals(c.account().userId) && contact.deviceId == null && contact.businessType == c.optInt("businessType", 3)) {
                    list.add(obj("id", contact.id, "name", contact.name, "contactInformation", contact.contactInformation, "index", index++));
                }
            }
            return list;
        });
        server.on("POST", "contract/batch-add-contact.do", c -> {
            for (JsonElement item : c.list("contacts")) {
                JsonObject given = item.isJsonObject() ? item.getAsJsonObject() : obj("contactInformation", item.getAsString());
                if (!given.has("contactInformation")) throw new Refusal(40001, "Missing parameter: contactInformation");
                // A contact sent with its id is the one already kept, saved again with the list.
                Contact contact = given.has("id") ? own(p, c, given.get("id").getAsString())
                        : contact(p, c, c.optInt("businessType", 3), null, given.get("contactInformation").getAsString());
                contact.contactInformation = given.get("contactInformation").getAsString();
                contact.name = given.has("name") ? given.get("name").getAsString() : contact.contactInformation;
            }
            // The saved list's answer (GroupCreateResp): the platform holds no reward to offer.
            return new JsonObject();
        });
        server.on("POST", "contract/batch-delete-contact.do", c -> {
            for (JsonElement id : c.list("contactIds")) p.contacts.remove(own(p, c, id.getAsString()).id);
            return null;
        });
        server.on("POST", "signal-lamp/add-contact.do", c -> {
            String deviceId = CircleApi.visible(p, c, c.need("carId")).deviceId;
            Contact contact = contact(p, c, 0, deviceId, c.need("contactInformation"));
            contact.name = c.opt("name", contact.contactInformation);
            return contact.id;
        });
        server.on("POST", "signal-lamp/update-contact.do", c -> {
            Contact contact = own(p, c, c.need("id"));
            contact.name = c.opt("name", contact.name);
            contact.contactInformation = c.opt("contactInformation", contact.contactInformation);
            return contact.id;
        });
        server.on("POST", "signal-lamp/delete-contact.do", c -> {
            p.contacts.remove(own(p, c, c.need("id")).id);
            return null;
        });
        server.on("POST", "signal-lamp/check-contact.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("carId"));
            String userId = c.need("userId");
            if (!members(p, tracker).containsKey(userId)) throw new Refusal(50161, "No such member");
            if (c.optInt("isCheck", 0) == 1) tracker.notifiedMembers.add(userId); else tracker.notifiedMembers.remove(userId);
            return null;
        });
        server.on("GET", "signal-lamp/notification-list.do", c -> {
            Tracker tracker = CircleApi.visible(p, c, c.need("deviceId"));
            String deviceId = tracker.deviceId;
            JsonArray list = new JsonArray();
            // isOther 0: a member of a circle holding the tracker, at the page's kind of address (none if he has none):
            // the SMS page (sceneType 17) his phone, the e-mail page his e-mail.
            for (Account member : members(p, tracker).values()) {
                list.add(obj("name", CircleApi.name(member), "contactInformation", c.optInt("sceneType", 14) == 17 ? member.phone : member.email, "userId", member.userId,
                        "isOther", 0, "isChoose", tracker.notifiedMembers.contains(member.userId) ? 1 : 0));
            }
            for (Contact contact : p.contacts.values()) {
                if (deviceId.equals(contact.deviceId) && contact.ownerId.equals(c.account().userId)) {
                    // isOther 1: an address the account added itself.
                    list.add(obj("id", contact.id, "name", contact.name, "contactInformation", contact.contactInformation,
                            "userId", contact.ownerId, "isOther", 1));
                }
            }
            return list;
        });
    }

    /** The members of the circles that hold the tracker, each once, by userId. */
    private static Map<String, Account> members(Platform p, Tracker tracker) {
        Map<String, Account> members = new LinkedHashMap<>();
        for (Circle circle : p.circles.values()) {
            if (circle.deviceIds.contains(tracker.deviceId)) for (String userId : circle.members.keySet()) members.put(userId, p.accounts.get(userId));
        }
        return members;
    }

    private static Contact contact(Platform p, Call c, int businessType, String deviceId, String information) {
        Contact contact = new Contact();
        contact.id = p.nextId();
        contact.ownerId = c.account().userId;
        contact.businessType = businessType;
        contact.deviceId = deviceId;
        contact.contactInformation = information;
        p.contacts.put(contact.id, contact);
        return contact;
    }

    private static Contact own(Platform p, Call c, String id) {
        Contact contact = p.contacts.get(id);
        if (contact == null || !contact.ownerId.equals(c.account().userId)) throw new Refusal(50170, "No such contact");
        return contact;
    }

    /** A fence the caller may change: their own, or one of a circle they are in. */
    private static Fence mine(Platform p, Call c, String id) {
        Fence fence = p.fences.get(id);
        if (fence != null && (fence.ownerId.equals(c.account().userId)
                || fence.circleId != null && p.circles.containsKey(fence.circleId)
                && p.circles.get(fence.circleId).members.containsKey(c.account().userId))) {
            return fence;
        }
        throw new Refusal(50120, "No such fence");
    }

    /** A fence the caller sees: their own, or one of a circle they are in. */
    private static boolean seen(Platform p, Call c, Fence fence) {
        try {
            return mine(p, c, fence.fenceId) == fence;
        } catch (Refusal notSeen) {
            return false;
        }
    }

    /** The page of fences that pageNO and rowCount ask for; with a device, each says whether it is bound to it. */
    private static JsonArray page(List<Fence> fences, Call c, String deviceId) {
        int size = c.optInt("rowCount", 20);
        int from = (c.optInt("pageNO", 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, fences.size()); i++) {
            JsonObject json = fence(fences.get(i));
            if (deviceId != null) json.addProperty("boundCar", devices(fences.get(i)).contains(new JsonPrimitive(deviceId)));
            page.add(json);
        }
        return page;
    }

    /** The trackers bound to a fence, as its relateDeviceIds list. */
    private static JsonArray devices(Fence fence) {
        if (!fence.fields.has("relateDeviceIds") || !fence.fields.get("relateDeviceIds").isJsonArray()) {
            fence.fields.add("relateDeviceIds", new JsonArray());
        }
        return fence.fields.getAsJsonArray("relateDeviceIds");
    }

    static JsonObject fence(Fence fence) {
        JsonObject json = fence.fields.deepCopy();
        json.addProperty("carFenceId", fence.fenceId);
        json.addProperty("isEnable", fence.enable);
        if (json.has("points") && !json.has("sourcePoints")) json.add("sourcePoints", json.get("points"));
        if (json.has("relateDeviceIds")) {
            json.add("associatedCarIds", json.get("relateDeviceIds"));
            json.addProperty("carNum", json.get("relateDeviceIds").isJsonArray() ? json.getAsJsonArray("relateDeviceIds").size() : 0);
        }
        return json;
    }
}
