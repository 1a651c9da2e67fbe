/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): one request as an
 * endpoint of the stand-in reads it: method, path, query, body (JSON, form or multipart text parts),
 * the bytes of its multipart file parts and the account that its token header names. Refusal is
 * the platform's "ret 0" answer.
 */
package com.valrevan.gps.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final JsonElement body;
    public final String token;
    /** The file parts of a multipart body, their bytes by the parts' names. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    Platform.Account account;

    Call(String method, String path, String rawQuery, String contentType, byte[] bytes, String token) {
        this.method = method;
        this.path = path;
        this.query = form(rawQuery);
        this.token = token;
        String text = new String(bytes, StandardCharsets.UTF_8);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            body = multipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9), files);
        } else if (type.contains("x-www-form-urlencoded")) {
            JsonObject fields = new JsonObject();
            form(text).forEach(fields::addProperty);
            body = fields;
        } else if (!text.isBlank()) {
            body = JsonParser.parseString(text);
        } else {
            body = new JsonObject();
        }
    }

    /** The account the token names; refused when no account is logged in under it. */
    public Platform.Account account() {
        if (account == null) throw new Refusal(401, "Not logged in or the login has expired");
        return account;
    }

    /** A value from the body, else from the query; null when absent or JSON null. */
    public String opt(String name) {
        JsonElement value = body.isJsonObject() ? body.getAsJsonObject().get(name) : null;
        if (value == null || value instanceof JsonNull) return query.get(name);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public String opt(String name, String fallback) {
        String value = opt(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** A value the request must carry; refused when it is missing or empty. */
    public String need(String name) {
        String value = opt(name);
        if (value == null || value.isEmpty()) throw new Refusal(40001, "Missing parameter: " + name);
        return value;
    }

    public int optInt(String name, int fallback) {
        String value = opt(name);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Refusal(40002, "Bad parameter: " + name);
        }
    }

    public boolean optBool(String name, boolean fallback) {
        String value = opt(name);
        if (value == null || value.isEmpty()) return fallback;
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** A list in the body (a JSON array, or a comma-separated value); the whole body when it is an array. */
    public JsonArray list(String name) {
        if (body.isJsonArray()) return body.getAsJsonArray();
        JsonElement value = body.isJsonObject() ? body.getAsJsonObject().get(name) : null;
        if (value != null && value.isJsonArray()) return value.getAsJsonArray();
        JsonArray items = new JsonArray();
        String text = value != null && value.isJsonPrimitive() ? value.getAsString() : query.get(name);
        if (text != null) {
            for (String item : text.split(",")) if (!item.isBlank()) items.add(item.trim());
        }
        return items;
    }

    public JsonObject object() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // A repeated key (a list in the query) keeps every value, comma-separated.
            values.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8),
                    (first, next) -> first + "," + next);
        }
        return values;
    }

    /** The text parts of a multipart body by their names; file parts are kept as their file name, their bytes in files. */
    private static JsonObject multipart(byte[] bytes, String boundary, Map<String, byte[]> files) {
        JsonObject fields = new JsonObject();
        // Read byte for byte, so that a file part's bytes come through whole; a text part is UTF-8.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            int nameAt = head.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            int fileAt = head.indexOf("filename=\"");
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            if (fileAt >= 0) files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            String value = fileAt >= 0 ? head.substring(fileAt + 10, head.indexOf('"', fileAt + 10))
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            fields.add(name, new JsonPrimitive(value));
        }
        return fields;
    }

    /** The platform's refusal: answered as ret 0 with this code and message. */
    public static final class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
