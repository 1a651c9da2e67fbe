/*
 * Counts down once and, when it finishes, calls an optional TimeoutListener. Ticks are ignored.
 * When registered as a lifecycle observer it cancels itself once its owner is destroyed.
 */
package com.valrevan.gps.widget.video;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 自动根据生命周期管理
 */

public class TimeoutTimer extends CountDownTimer implements LifecycleObserver {

    public final String tag = this.getClass().getName();
    public TimeoutListener listener;


    public interface TimeoutListener {
        void onFinish();
    }

    public TimeoutTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimeoutTimer(long millisInFuture, long countDownInterval, TimeoutListener listener) {
        this(millisInFuture, countDownInterval);
        this.listener = listener;
    }


    @Override
    public void onTick(long millisUntilFinished) {
    }


    @Override
    public void onFinish() {
        // Null when the two-argument constructor is used, and then finishing does nothing.
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * 默认30分钟超时，1秒回调一次onTick
     */
    public TimeoutTimer(TimeoutListener listener) {
        this(1000 * 60 * 30, 1000, listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancelling drops the pending finish, so a destroyed owner never receives onFinish.
        cancel();
    }

}
