/*
 * Part of the stand-in for the tracking platform's server (see TrackerServer): the client socket
 * (the app's WebSocketManager, ConstantUrl.wsUrl) on a port of its own, as the platform serves it
 * apart from the HTTP API; wsUrl() is the address to point the app's "key_ws" setting at. A socket
 * belongs to the account whose token its opening request carries. What the platform pushes to
 * the apps (an emergency broadcast, a friend's emergency status, a rating request) comes in through
 * the device-side entry: POST /device/push {userId, type, data}, sent as that message to the
 * account's open sockets (to all when no userId is given). Only text frames, ping and close are
 * spoken; what the app sends is read and dropped.
 */
package com.valrevan.gps.standin;

import static com.valrevan.gps.standin.TrackerServer.obj;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebSocketApi {
    private final ServerSocket listener;
    /** Open sockets and the account each belongs to (its userId, "" when none). */
    public final Map<Socket, String> open = new ConcurrentHashMap<>();

    WebSocketApi(TrackerServer server) throws IOException {
        listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket socket = listener.accept();
                    new Thread(() -> serve(server.platform, socket)).start();
                } catch (IOException ignored) {
                    // closed
                }
            }
        });
        accepting.setDaemon(true);
        accepting.start();
        server.device("POST", "push", c -> {
            String userId = c.opt("userId");
            String text = obj("type", c.need("type"), "data", c.opt("data")).toString();
            int sent = 0;
            for (Map.Entry<Socket, String> socket : open.entrySet()) {
                if (userId == null || userId.equals(socket.getValue())) {
                    if (send(socket.getKey(), 0x1, text.getBytes(StandardCharsets.UTF_8))) sent++;
                }
            }
            return obj("sent", sent);
        });
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + listener.getLocalPort() + "/client/ws";
    }

    void stop() throws IOException {
        listener.close();
        for (Socket socket : open.keySet()) socket.close();
    }

    private void serve(Platform p, Socket socket) {
        try {
            BufferedReader head = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String key = null, token = null;
            for (String line = head.readLine(); line != null && !line.isEmpty(); line = head.readLine()) {
                String name = line.substring(0, Math.max(0, line.indexOf(':'))).trim().toLowerCase();
                String value = line.substring(line.indexOf(':') + 1).trim();
                if (name.equals("sec-websocket-key")) key = value;
                if (name.equals("token")) token = value;
            }
            if (key == null) {
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String userId;
            synchronized (p) {
                userId = token == null ? null : p.tokens.get(token);
            }
            open.put(socket, userId == null ? "" : userId);
            // The client's frames: masked, read whole; a ping is answered, a close ends the socket.
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = first & 0x0f;
                if (opcode == 0x9) send(socket, 0xA, payload);
                if (opcode == 0x8) {
                    send(socket, 0x8, payload);
                    break;
                }
            }
        } catch (Exception ignored) {
            // the socket closed
        }
        open.remove(socket);
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** One unmasked frame, as a server sends it; false when the socket is gone. */
    private static boolean send(Socket socket, int opcode, byte[] payload) {
        try {
            synchronized (socket) {
                OutputStream out = socket.getOutputStream();
                out.write(0x80 | opcode);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else {
                    out.write(126);
                    out.write(payload.length >> 8);
                    out.write(payload.length & 0xff);
                }
                out.write(payload);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
