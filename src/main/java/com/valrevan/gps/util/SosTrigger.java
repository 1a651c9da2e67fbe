/*
 * Detects a double press and fires an SOS callback, ignoring presses for debounceMs after each
 * trigger. onPress is the entry: it counts every press, drops those in the debounce period, and
 * passes the rest to the two-state machine in handlePress. A first press records its time and
 * schedules a timeout; a second press within windowMs triggers and resets. The timeout clears a
 * lone first press windowMs + 500 ms later, unless a newer first press has replaced it. onPress,
 * resetPress and resetIfStale lock the instance, so scheduler and caller threads don't interleave
 * on the press state.
 */
package com.valrevan.gps.util;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * SOS报警触发器：通过双击触发紧急求助功能，支持防抖、超时重置、统计和自定义监听。
 */
public class SosTrigger {

    // 双击判定时间窗口（毫秒）
    // 规则：第二次按键必须在此窗口内触发，否则视为新的单击
    public final long windowMs;
    // 防抖动时间（毫秒）
    // 作用：SOS触发后此时间内的单击被忽略
    public final long debounceMs;
    // SOS触发监听器回调
    public final SosListener listener;
    // 定时调度器，用于双击状态超时重置
    public final ScheduledExecutorService scheduler;

    public long firstPressTime = 0;

    public long lastTriggerTime = 0;

    public int pressCount = 0;    // 按下计数器（0：未按下，1：单击待确认）

    public final AtomicInteger clickCount = new AtomicInteger(0);  // 总单击次数（含防抖过滤的）

    public final AtomicInteger triggerCount = new AtomicInteger(0);// SOS触发总次数

    public final AtomicInteger blockedCount = new AtomicInteger(0);// 防抖过滤的单击次数

    /**
     * SOS触发回调接口
     */
    public interface SosListener {
        // 当双击有效触发时调用
        void onTriggered();
    }

    /**
     * 构造SOS触发器
     *
     * @param windowMs   双击时间窗口（毫秒）
     * @param debounceMs 防抖间隔（毫秒）
     * @param listener   SOS触发回调
     */
    public SosTrigger(long windowMs, long debounceMs, SosListener listener) {
        this.windowMs = windowMs;
        this.debounceMs = debounceMs;
        this.listener = listener;
        // A single thread runs all the reset tasks for this trigger.
        this.scheduler = Executors.newScheduledThreadPool(1);
    }

    /**
     * 按键触发入口，处理双击检测逻辑的核心方法
     * 处理单击事件（通过线程同步保证多线程安全）
     */
    public synchronized void onPress() {
        // 总单击次数递增
        clickCount.incrementAndGet();
        long now = System.currentTimeMillis();
        // 优先检查防抖状态
        if (isDebouncing(now)) {
            blockedCount.incrementAndGet();
            com.apkfuns.logutils.LogUtils.d("防抖期内，单击被屏蔽");
            return;
        }
        handlePress(now);
    }

    /**
     * 判断当前是否处于防抖期
     *
     * @param now 当前时间戳（毫秒）
     * @return 是否处于防抖期
     */
    public final boolean isDebouncing(long now) {
        // Zero means no trigger yet, so nothing is debounced before the first SOS. With debounceMs
        // 3000 and a trigger at t=10000, a press at 12000 is blocked and one at 13000 passes.
        return lastTriggerTime > 0 && (now - lastTriggerTime) < debounceMs;
    }

    /**
     * 核心双击检测状态机
     *
     * @param now 当前时间戳（毫秒）
     */
    public final void handlePress(long now) {
        switch (pressCount) {
            case 0:
                // 第一次按下：初始化双击状态
                firstPressTime = now;
                pressCount = 1;
                // 设置超时重置任务
                scheduleReset();
                break;
            case 1:
                // 检查是否在时间窗口内
                if (now - firstPressTime <= windowMs) {
                    // 符合双击，触发SOS并记录统计
                    triggerSos(now);
                    // 触发后重置双击状态
                    resetPress();
                } else {
                    // 超出窗口：视为新的第一次按下
                    firstPressTime = now;
                    // The earlier reset task still runs, but it finds firstPressTime changed and
                    // does nothing.
                    scheduleReset();
                }
                break;
        }
    }

    /**
     * 重置双击状态（线程安全）
     */
    public final synchronized void resetPress() {
        pressCount = 0;
        firstPressTime = 0;
    }

    /**
     * 设置双击状态超时重置任务
     * 防止长时间未收到第二次按键导致状态锁死
     */
    public final void scheduleReset() {
        // The captured time lets the task tell whether its own press is still the pending one.
        final long start = firstPressTime;
        scheduler.schedule(() -> resetIfStale(start), windowMs + 500, TimeUnit.MILLISECONDS);
    }

    private synchronized void resetIfStale(long start) {
        // Both checks are needed: a reset by a trigger, or a newer first press, must not be undone
        // by an old task.
        if (pressCount == 1 && firstPressTime == start) {
            resetPress();
        }
    }

    /**
     * 执行SOS触发操作
     *
     * @param now 触发时间戳（毫秒）
     */
    public final void triggerSos(long now) {
        // 更新触发时间
        lastTriggerTime = now;
        // 递增触发统计
        triggerCount.incrementAndGet();
        // Reached through onPress, the listener runs on the pressing thread while the instance
        // lock is held.
        com.apkfuns.logutils.LogUtils.d("🚨 SOS报警触发！时间: " + new Date(now));
        // 调用外部回调
        if (listener != null) {
            listener.onTriggered();
        }
    }
}
