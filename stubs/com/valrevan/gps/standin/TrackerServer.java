/*
 * Stand-in for the tracking platform's server: the HTTP API under /api/client/ that the app's
 * NetworkApi (INetworkService) and PosClient (PosUrl) call (and the few calls under /api/ beside
 * it, registered as "../path"), and that commands the trackers. The
 * real platform can't be had, so this small server on this machine keeps in memory what the app
 * sends (Platform) and answers from that, in the envelope the app reads (BaseResponse: ret 1 for
 * success, code, msg, data). An endpoint that no job of the app calls yet answers an error.
 * Payment is never taken: orders stay unpaid.
 * What only a tracker or another phone would produce comes in through the device-side entry under
 * /device/ (DeviceSide). Start: java ... com.valrevan.gps.standin.TrackerServer PORT; point the app at
 * it with its client URL setting (NetworkApi.setBaseUrl(baseUrl())).
 */
package com.valrevan.gps.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class TrackerServer {
    public static final String PREFIX = "/api/client/";
    static final Gson GSON = new GsonBuilder().create();

    /** The data of a paged answer: one page of rows, and the count of all rows as the envelope's total. */
    static final class Paged {
        final Object rows;
        final int total;

        Paged(Object rows, int total) {
            this.rows = rows;
            this.total = total;
        }
    }

    /** One endpoint: answers the data of a successful response, or throws Call.Refusal. */
    public interface Endpoint {
        Object answer(Call call);
    }

    public final Platform platform = new Platform();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Endpoint> deviceSide = new HashMap<>();
    private final HttpServer http;
    /** The client socket, on a port of its own (WebSocketApi). */
    public final WebSocketApi sockets;

    public TrackerServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        sockets = new WebSocketApi(this);
        AccountApi.register(this);
        CircleApi.register(this);
        CommandApi.register(this);
        ServiceApi.register(this);
        PackageApi.register(this);
        MessageApi.register(this);
        PopupApi.register(this);
        AlarmSettingApi.register(this);
        NoticeApi.register(this);
        FenceApi.register(this);
        StatisticsApi.register(this);
        ReportApi.register(this);
        DeviceSide.register(this);
        VoiceApi.register(this);
        VideoApi.register(this);
        DeviceApi.register(this);
        MineApi.register(this);
        TravelApi.register(this);
        FriendApi.register(this);
        HelpApi.register(this);
        BluetoothApi.register(this);
        PetApi.register(this);
    }

    /** Starts a stand-in on the loopback address; port 0 takes a free one. */
    public static TrackerServer start(int port) throws IOException {
        TrackerServer server = new TrackerServer("127.0.0.1", port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        try {
            sockets.stop();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The client URL the app is pointed at: the same path prefix as the platform's. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    void on(String method, String path, Endpoint endpoint) {
        endpoints.put(method + " " + path, endpoint);
    }

    /** The endpoint registered for a path, for a part that answers it with a check of its own first. */
    Endpoint endpoint(String method, String path) {
        return endpoints.get(method + " " + path);
    }

    void device(String method, String path, Endpoint endpoint) {
        deviceSide.put(method + " " + path, endpoint);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return object;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        JsonObject answer;
        try {
            Endpoint endpoint = path.startsWith(PREFIX) ? endpoints.get(method + " " + path.substring(PREFIX.length()))
                    : path.startsWith("/device/") ? deviceSide.get(method + " " + path.substring(8))
                    : path.startsWith("/api/") ? endpoints.get(method + " ../" + path.substring(5)) : null;
            if (endpoint == null && path.startsWith(PREFIX + "lib/file/")) {
                // A file the platform does not hold (an area outline never registered): not found, as a file server answers.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (endpoint == null) throw new Call.Refusal(40400, "Not available on this server: " + method + " " + path);
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            Call call = new Call(method, path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), bytes, exchange.getRequestHeaders().getFirst("token"));
            Object data;
            synchronized (platform) {
                String userId = call.token == null ? null : platform.tokens.get(call.token);
                call.account = userId == null ? null : platform.accounts.get(userId);
                data = endpoint.answer(call);
            }
            if (data instanceof byte[]) {
                // A file (a recording's audio), sent as it is rather than in the envelope.
                exchange.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write((byte[]) data);
                }
                return;
            }
            answer = obj("ret", 1, "code", 0, "msg", "success");
            if (data instanceof Paged) {
                answer.addProperty("total", ((Paged) data).total);
                data = ((Paged) data).rows;
            }
            if (data != null) answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Call.Refusal refusal) {
            answer = obj("ret", 0, "code", refusal.code, "msg", refusal.getMessage());
        } catch (RuntimeException e) {
            // An unreadable body or value, answered as the platform's refusal rather than a dropped connection.
            answer = obj("ret", 0, "code", 40002, "msg", "Bad request: " + e);
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** Runs the stand-in on the port given (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        TrackerServer server = start(port);
        System.out.println("Tracker platform stand-in: client URL " + server.baseUrl()
                + " ; device-side entry http://127.0.0.1:" + server.port() + "/device/");
    }
}
