/*
 * Keeps one OkHttp WebSocket to the server URL alive with exponential-backoff reconnects, and
 * routes incoming JSON text messages by their type field. connect opens the socket; the listener's
 * onFailure and any abnormal onClosed hand off to scheduleReconnect, which posts connect back to
 * the main thread after getReconnectDelay. onOpen or a reconnect_success message resets the
 * attempt counter. The volatile flags are shared between OkHttp's callback threads and the
 * main-thread handler, and disconnect and stopReconnect turn reconnection off with no method here
 * turning it back on.
 */
package com.valrevan.gps.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.valrevan.gps.bean.FriendsStatusResp;
import com.valrevan.gps.bean.PollResp;
import com.valrevan.gps.bean.WebSocketBean;
import com.valrevan.gps.eventbus.XEventBus;
import com.valrevan.gps.module.mine.ExperienceDialog;
import com.valrevan.gps.network.ConstantUrl;
import com.valrevan.gps.network.interceptor.CommonRequestInterceptor;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONObject;

/**
 * WebSocket 封装，支持指数退避重连
 */
public class WebSocketManager {
    /**
     * Replaced by each connect call; disconnect cancels it and sets it to null.
     */
    public WebSocket webSocket;
    public final OkHttpClient httpClient;
    /**
     * Guards against overlapping connects; it is set before the socket is created and cleared by
     * the open, failure, closing or closed callbacks or by a creation exception.
     */
    public volatile boolean isConnecting = false;
    public volatile boolean reconnectEnabled = true;
    /**
     * Incremented before each attempt, so it is 1 during the first connection.
     */
    public volatile int reconnectAttempts = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable, so cancelReconnect can remove exactly the pending reconnect.
     */
    public final Runnable reconnectRunnable = this::connect;


    public WebSocketManager() {
        // Pings every 30 seconds so a dead connection is detected and reported through onFailure;
        // the interceptor also applies to the upgrade request.
        httpClient = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .addInterceptor(new CommonRequestInterceptor())
                .build();
    }

    /**
     * 计算指数退避的重连延迟时间（毫秒）
     */
    public final long getReconnectDelay() {
        // Delay is 5 s × 2^(attempts−1), capped at 120 s: attempt 1 gives 5000, 2 gives 10000, 5
        // gives 80000, and 6 gives 160000, which is capped to 120000. At attempts 0, pow returns
        // 0.5, which the long cast truncates to 0.
        long delay = 5000L * (long) Math.pow(2, reconnectAttempts - 1);
        long maxDelay = 2 * 60000L;
        return Math.min(delay, maxDelay);
    }

    /**
     * 取消重连定时器
     */
    public final void cancelReconnect() {
        mainHandler.removeCallbacks(reconnectRunnable);
    }

    public void connect() {
        // While an attempt is in flight, a further call returns here instead of opening a second
        // socket.
        if (isConnecting) {
            com.apkfuns.logutils.LogUtils.d("正在连接中，跳过重复连接");
            return;
        }

        if (!reconnectEnabled) {
            com.apkfuns.logutils.LogUtils.d("重连已被禁用");
            return;
        }

        int maxReconnectAttempts = 10;
        // Ten attempts are made; after the tenth fails, scheduleReconnect still posts one more
        // connect because it stops only above 10, and that call ends here.
        if (reconnectAttempts >= maxReconnectAttempts) {
            com.apkfuns.logutils.LogUtils.d("已达到最大重连次数: " + maxReconnectAttempts);
            onMaxReconnectReached();
            return;
        }

        isConnecting = true;
        reconnectAttempts++;
        com.apkfuns.logutils.LogUtils.d("开始连接，重连次数: " + reconnectAttempts);

        Request request = new Request.Builder()
                .url(ConstantUrl.Companion.getWsUrl())
                .build();

        WebSocketListener listener = new WebSocketListener() {
            @Override
            public void onOpen(@NonNull WebSocket ws, @NonNull Response response) {
                com.apkfuns.logutils.LogUtils.d("连接成功");
                // A successful open clears the counter and any queued reconnect, so the next
                // failure starts again at the 5 s delay.
                isConnecting = false;
                reconnectAttempts = 0;
                cancelReconnect();
            }

            @Override
            public void onMessage(@NonNull WebSocket ws, @NonNull String text) {
                com.apkfuns.logutils.LogUtils.d("收到消息: " + text);
                processMessage(text);
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
                // Binary frames are only logged; routing happens only for text frames.
                com.apkfuns.logutils.LogUtils.d("收到二进制消息: " + bytes.hex());
            }

            @Override
            public void onFailure(@NonNull WebSocket ws, @NonNull Throwable t, Response response) {
                com.apkfuns.logutils.LogUtils.d("连接失败: " + t.getMessage());
                isConnecting = false;

                if (reconnectEnabled) {
                    scheduleReconnect();
                }

            }

            @Override
            public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                com.apkfuns.logutils.LogUtils.d("连接关闭中: " + code + " - " + reason);
                // onClosing does not reschedule; reconnection waits for onClosed and its close
                // code.
                isConnecting = false;
            }

            @Override
            public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                com.apkfuns.logutils.LogUtils.d("连接已关闭: " + code + " - " + reason);
                isConnecting = false;

                // 1000 is the WebSocket normal-closure code, so only abnormal closes reconnect.
                if (code != 1000 && reconnectEnabled) {
                    scheduleReconnect();
                }

            }
        };

        try {
            // newWebSocket returns at once and connects asynchronously; the outcome arrives
            // through the listener above.
            webSocket = httpClient.newWebSocket(request, listener);
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d("创建WebSocket异常: " + e.getMessage());
            isConnecting = false;
            if (reconnectEnabled) scheduleReconnect();
        }
    }

    /**
     * 检查是否是重连成功的消息
     */
    public final boolean isReconnectSuccess(String message) {
        try {
            JSONObject json = new JSONObject(message);
            String type = json.optString("type");
            return "reconnect_success".equals(type);
        } catch (Exception e) {
            // Malformed JSON counts as not a reconnect success instead of throwing.
            return false;
        }
    }

    /**
     * 处理具体的消息内容
     */
    public final void processMessage(String message) {
        // This check runs before the type dispatch and independently of it, so a reconnect_success
        // message is still parsed as a WebSocketBean below.
        if (isReconnectSuccess(message)) {
            // 重连成功，重置重连尝试次数
            reconnectAttempts = 0;
        }
        try {
            WebSocketBean socketBean = GsonUtils.fromJson(message, WebSocketBean.class);
            if (socketBean == null) return;
            if (socketBean.getType() == null) {
                return;
            }

            switch (socketBean.getType()) {
                case "EMERGENCY_BROADCAST":
                    if (socketBean.getData() != null) {
                        PollResp pollResp = GsonUtils.fromJson(socketBean.getData(), PollResp.class);
                        // Messages arrive on the socket's thread; the dialog is shown on the main one.
                        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> DeviceActionUtils.INSTANCE.showEmergencyAssistanceDialog(pollResp));
                    }
                    break;
                case "EMERGENCY_STATUS":
                    if (socketBean.getData() != null) {
                        Map<String, FriendsStatusResp> emergency = GsonUtils.fromJson(socketBean.getData(), new TypeToken<Map<String, FriendsStatusResp>>() {
                        }.getType());
                        // The parsed map, keyed by string, is published on the event bus under
                        // this key for subscribers.
                        XEventBus.post("event_emergency_status", emergency);
                    }
                    break;
                case "rating_popup":
                    // showExperienceDialog casts the result of ActivityUtils.getTopActivity(), so it must be non-null here.
                    if (ActivityUtils.getTopActivity() == null) return;
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(WebSocketManager::showExperienceDialog);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any parse or dispatch error is logged and the message is dropped; the connection
            // stays open.
            com.apkfuns.logutils.LogUtils.d("处理消息异常: " + e.getMessage());
        }
    }

    public static void showExperienceDialog() {
        // Requires ActivityUtils.getTopActivity() to return a FragmentActivity, or the cast throws.
        FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
        ExperienceDialog.getInstance().showNow(activity.getSupportFragmentManager(), "DialogExperience");
    }

    /**
     * 达到最大重连次数时调用
     */
    public final void onMaxReconnectReached() {
        // Only logs; the counter stays at its limit, so later connect calls also stop at the limit
        // check.
        com.apkfuns.logutils.LogUtils.d("已达到最大重连次数: " + 10);
    }

    public final void scheduleReconnect() {
        if (!reconnectEnabled) {
            com.apkfuns.logutils.LogUtils.d("重连已被禁用，跳过重连");
            return;
        }

        if (reconnectAttempts > 10) {
            com.apkfuns.logutils.LogUtils.d("已达到最大重连次数，停止重连");
            onMaxReconnectReached();
            return;
        }

        long delay = getReconnectDelay();
        com.apkfuns.logutils.LogUtils.d("计划 " + delay + "ms 后重连 (尝试 " + reconnectAttempts + ")");
        // Removes any pending reconnect first, so only one stays queued however many callbacks
        // fire.
        cancelReconnect();
        // Posted to the main looper, so a reconnect started from here runs connect on the main
        // thread.
        mainHandler.postDelayed(reconnectRunnable, delay);
    }


    public void disconnect() {
        com.apkfuns.logutils.LogUtils.d("强制断开连接");
        // Stops reconnection first, so any failure or close callback caused by the cancel below
        // does not schedule a new attempt.
        stopReconnect();

        if (webSocket != null) {
            try {
                webSocket.cancel();
            } catch (Exception e) {
                com.apkfuns.logutils.LogUtils.d("取消WebSocket异常: " + e.getMessage());
            }
            webSocket = null;
        }

        if (httpClient != null) {
            try {
                // Releases the client's dispatcher threads and pooled connections; errors here are
                // only logged.
                httpClient.dispatcher().executorService().shutdown();
                httpClient.connectionPool().evictAll();
                if (httpClient.cache() != null) {
                    httpClient.cache().close();
                }
            } catch (Exception e) {
                com.apkfuns.logutils.LogUtils.d("关闭客户端异常: " + e.getMessage());
            }
        }
    }

    /**
     * 停止重连机制
     */
    public void stopReconnect() {
        com.apkfuns.logutils.LogUtils.d("停止重连机制");
        // Clearing the flag makes connect, scheduleReconnect and the listener callbacks stop
        // rescheduling, and resetting the counter drops the attempt history.
        reconnectEnabled = false;
        cancelReconnect();
        reconnectAttempts = 0;
    }
}
