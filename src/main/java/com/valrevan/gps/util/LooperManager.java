/*
 * Runs a repeating countdown on the main thread and raises a refresh event each time the countdown
 * wraps around. The Handler's messages carry the current count in what. Each tick notifies the
 * time listeners, runs the finish listeners on a background thread when the count equals the round
 * length, moves the count, and posts the next tick one second later. The resetRefresh overloads
 * change the round length, drop pending ticks and restart the loop; destroy tears everything down
 * so that instance() builds a new manager.
 */
package com.valrevan.gps.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valrevan.gps.persistence.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class LooperManager {

    /**
     * 控制后台请求间隔时间
     */
    private final int delayMillis = 1000;
    /**
     * A single thread runs the finish callbacks in order, off the main thread.
     */
    private ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();

    private List<OnNotifyRefreshTimeListener> mOnNotifyRefreshTimeListeners = new ArrayList<>();
    /**
     * Copy-on-write because this list is iterated on the executor thread while listeners may be
     * added or removed elsewhere; the time list is iterated only on the main thread.
     */
    private List<OnNotifyRefreshFinishListener> mOnNotifyRefreshFinishListeners = new CopyOnWriteArrayList<>();

    private Handler mHandler;
    /**
     * Set by resetRefresh and consumed once: the next refresh event reads it and clears it.
     */
    private Boolean fromUser = false;
    /**
     * 刷新倒计时
     */
    private int mVarietyRecordTime;
    /**
     * 刷新一轮时间（固定）
     */
    private int mRecordTime;

    /**
     * Volatile together with the double check in instance(), so another thread sees a fully built
     * manager.
     */
    private static volatile LooperManager instance;

    /**
     * 创建单例模式
     *
     * @return instance
     */
    public static LooperManager instance() {
        if (instance == null) {
            synchronized (LooperManager.class) {
                if (instance == null) {
                    instance = new LooperManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化循环 Handler
     */
    private LooperManager() {
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                //第一步：获取循环时间
                int time = msg.what;
                notifyRefreshTime(time);
                Log.d("refresh", "time=" + time);
                //倒计时等于一轮时间时，通知刷新
                if (time == mRecordTime) {
                    // fromUser is copied and cleared before the background call, so a later reset
                    // cannot change the value this event reports.
                    final Boolean notifyFromUser = fromUser;
                    fromUser = false;
                    service.execute(() -> {
                        notifyRefreshFinish(notifyFromUser);
                    });
                    // Example with a round of 3: ticks carry 3, 2, 1, 3, and so on, and the event
                    // fires at each 3, once every three seconds. With a round of 1, every tick
                    // equals the round and the count stays at 1, so the event fires every second.
                    if (time > 1) {
                        mVarietyRecordTime--;
                    }
                } else if (time == 1) {//倒计时为1时，重置复位为一轮时间
                    // Wraps back to the round length after the tick that shows 1.
                    mVarietyRecordTime = mRecordTime;
                } else {//继续递减
                    mVarietyRecordTime--;
                }
                //循环请求，间隔一定时间
                mHandler.postDelayed(() -> mHandler.sendEmptyMessage(mVarietyRecordTime), delayMillis);

                return false;
            }
        });
        //第一次进入，自动刷新一次
        mVarietyRecordTime = mRecordTime = PreferenceStore.INSTANCE.getInt("upload_duration", 10);
        // The first tick is sent one second after construction. Because the count then equals the
        // round, a refresh fires at once; here the default round is 10 when nothing is saved.
        mHandler.postDelayed(() -> mHandler.sendEmptyMessage(mVarietyRecordTime), delayMillis);
    }

    /**
     * 复位控制器，主动重置循环
     */
    public void resetRefresh(Boolean fromUser) {
        // Defaults to 30 when nothing is saved, unlike the constructor's 10.
        mRecordTime = PreferenceStore.INSTANCE.getInt("upload_duration", 30);
        this.fromUser = fromUser;
        mVarietyRecordTime = mRecordTime;
        // Removing all pending ticks first keeps a single loop running. The new tick is posted
        // without delay and carries the full round, so a refresh fires at once.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(() -> mHandler.sendEmptyMessage(mVarietyRecordTime));
    }

    /**
     * 复位控制器，主动重置循环
     */
    public void resetRefresh(int refreshTime) {
        // Leaves fromUser unchanged.
        mRecordTime = refreshTime;
        mVarietyRecordTime = mRecordTime;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> mHandler.sendEmptyMessage(mVarietyRecordTime), mRecordTime);
    }

    /**
     * 复位控制器，主动重置循环
     */
    public void resetRefresh(int refreshTime, Boolean fromUser) {
        mRecordTime = refreshTime;
        this.fromUser = fromUser;
        mVarietyRecordTime = mRecordTime;
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(() -> mHandler.sendEmptyMessage(mVarietyRecordTime));
    }

    /**
     * Stops the loop but keeps the manager; only a resetRefresh call starts it again.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void destroy() {
        mOnNotifyRefreshTimeListeners.clear();
        mOnNotifyRefreshFinishListeners.clear();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        service.shutdown();
        // Clearing the singleton lets instance() build a fresh manager with a new executor, since
        // this one has been shut down.
        instance = null;
    }


    public void addNotifyRefreshFinishListener(OnNotifyRefreshFinishListener listener) {
        if (!mOnNotifyRefreshFinishListeners.contains(listener)) {
            mOnNotifyRefreshFinishListeners.add(listener);
        }
    }

    public void removeNotifyRefreshFinishListener(OnNotifyRefreshFinishListener listener) {
        mOnNotifyRefreshFinishListeners.remove(listener);
    }

    public void addNotifyRefreshTimeListener(OnNotifyRefreshTimeListener listener) {
        if (!mOnNotifyRefreshTimeListeners.contains(listener)) {
            mOnNotifyRefreshTimeListeners.add(listener);
        }
    }

    public void removeNotifyRefreshTimeListener(OnNotifyRefreshTimeListener listener) {
        mOnNotifyRefreshTimeListeners.remove(listener);
    }

    private void notifyRefreshTime(int time) {
        //通知数据改变
        for (OnNotifyRefreshTimeListener l : mOnNotifyRefreshTimeListeners) {
            if (l != null) {
                l.onRefreshTime(time);
            }
        }
    }

    private void notifyRefreshFinish(Boolean fromUser) {
        //通知数据改变
        for (OnNotifyRefreshFinishListener l : mOnNotifyRefreshFinishListeners) {
            if (l != null) {
                l.onRefreshFinish(fromUser);
            }
        }
    }

    /**
     * 通知刷新时间的监听接口
     */
    public interface OnNotifyRefreshTimeListener {
        void onRefreshTime(int time);
    }

    /**
     * 通知刷新结束的监听接口
     */
    public interface OnNotifyRefreshFinishListener {
        void onRefreshFinish(Boolean fromUser);
    }
}
