/*
 * Runs a repeating countdown on the main looper, carrying the current count in each Handler
 * message's what field. start sends the first message. Each handled message picks the next count
 * and reposts it after intervalMillis. A message whose count equals total passes the listener call
 * to a background executor. The loop runs until cancelMessages or release clears the queue.
 */
package com.valrevan.gps.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CountdownTimer {

    public interface CompletionListener { void onComplete(); }

    public int remaining;
    public int total = 30;
    public final int intervalMillis = 1000;

    public CompletionListener listener;
    public Handler handler;
    /**
     * A single worker thread runs the listener calls one at a time, in the order they were posted,
     * off the main thread.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public CountdownTimer() {
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int tick = msg.what;
                onTick(tick);
                // The listener fires at the start of each cycle; after 1 the count wraps back to total.
                if (tick == total) {
                    postListener();
                    if (tick > 1) {
                        remaining--;
                    }
                } else if (tick == 1) {
                    // With total 3 the counts run 3, 2, 1, and this reset makes the next message 3
                    // again. With total 1 the first branch always matches without decrementing, so
                    // the listener fires on every tick.
                    remaining = total;
                } else {
                    remaining--;
                }
                handler.postDelayed(() -> scheduleNextTick(), intervalMillis);
                return false;
            }

            private void scheduleNextTick() {
                handler.sendEmptyMessage(remaining);
            }

            private void postListener() {
                executor.execute(() -> {
                    notifyListener();
                });
            }
        });
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    public final void notifyListener() {
        if (listener != null) listener.onComplete();
    }

    public void setCallback(Callback2 callback2) {
    }

    public interface Callback2 {
    }

    public final void onTick(int secondsUntilFinished) {
    }

    public void start(int seconds) {
        total = seconds;
        remaining = seconds;
        // Drops any pending tick so that a restart does not leave a second chain posting messages
        // alongside the new one.
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            sendTick();
        });
    }

    public void cancelMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        cancelMessages();
        setListener(null);
        setCallback(null);
        executor.shutdown();
        handler = null;
    }

    public final void sendTick() {
        handler.sendEmptyMessage(remaining);
    }
}
