/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): fences (location
 * reminders of a circle), kept with the fields the app saved, and contacts: the account's
 * emergency (SOS) contacts by business type and the notification contacts of a tracker.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrevan.gps.standin.Call.Refusal;
import com.valrevan.gps.standin.Platform.Contact;
import com.valrevan.gps.standin.Platform.Fence;

import java.util.ArrayList;
import java.util.List;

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
            c.need("name");
            fence.fields = c.object().deepCopy();
            p.fences.put(fence.fenceId, fence);
            return obj("carFenceId", fence.fenceId);
        });
        server.on("POST", "toClient/carFence/updateFence.do", c -> {
            Fence fence = mine(p, c, c.need("carFenceId"));
            for (String key : c.object().keySet()) fence.fields.add(key, c.object().get(key));
            JsonArray unlinked = c.list("cancelRelateDeviceIds");
            fence.fields.remove("cancelRelateDeviceIds");
            if (fence.fields.has("relateDeviceIds") && fence.fields.get("relateDeviceIds").isJsonArray()) {
                for (JsonElement id : unlinked) fence.fields.getAsJsonArray("relateDeviceIds").remove(id);
            }
            return null;
        });
        server.on("POST", "toClient/carFence/getCarFenceListV2.do", c -> {
            List<Fence> visible = new ArrayList<>();
            for (Fence fence : p.fences.values()) {
                boolean inCircle = fence.circleId != null && p.circles.containsKey(fence.circleId)
                        && p.circles.get(fence.circleId).members.containsKey(c.account().userId);
                if ((inCircle || fence.ownerId.equals(c.account().userId))
                        && (c.opt("circleId") == null || c.opt("circleId").equals(fence.circleId))) {
                    visible.add(fence);
                }
            }
            int size = c.optInt("rowCount", 20);
            int from = (c.optInt("pageNO", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, visible.size()); i++) page.add(fence(visible.get(i)));
            return obj("carFences", page);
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
                Contact contact = contact(p, c, c.optInt("businessType", 3), null, given.get("contactInformation").getAsString());
                contact.name = given.has("name") ? given.get("name").getAsString() : contact.contactInformation;
            }
            return null;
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
        server.on("GET", "signal-lamp/notification-list.do", c -> {
            String deviceId = CircleApi.visible(p, c, c.need("deviceId")).deviceId;
            JsonArray list = new JsonArray();
            for (Contact contact : p.contacts.values()) {
                if (deviceId.equals(contact.deviceId) && contact.ownerId.equals(c.account().userId)) {
                    list.add(obj("id", contact.id, "name", contact.name, "contactInformation", contact.contactInformation,
                            "userId", contact.ownerId));
                }
            }
            return list;
        });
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

    private static JsonObject fence(Fence fence) {
        JsonObject json = fence.fields.deepCopy();
        json.addProperty("carFenceId", fence.fenceId);
        json.addProperty("isEnable", fence.enable);
        if (json.has("relateDeviceIds")) {
            json.add("associatedCarIds", json.get("relateDeviceIds"));
            json.addProperty("carNum", json.get("relateDeviceIds").isJsonArray() ? json.getAsJsonArray("relateDeviceIds").size() : 0);
        }
        return json;
    }
}
