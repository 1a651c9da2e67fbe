/*
 * Tells whether a click repeats the last accepted one too soon: same key and less than the
 * interval, 1000 ms by default. Rejected clicks leave the stored time unchanged, so the window
 * runs from the last accepted click.
 */
package com.valrevan.gps.util;

public class RepeatClickGuard {

    public static long lastClickTime;

    public static int lastKey = -1;

    public static boolean isRapidClick() {
        return checkRapidClick(-1, 1000);
    }

    public static boolean isRapidClick(int key) {
        return checkRapidClick(key, 1000);
    }

    public static boolean checkRapidClick(int key, long intervals) {
        long time = System.currentTimeMillis();
        long lastTime = lastClickTime;
        if (lastKey == key && lastTime > 0 && (time - lastTime) < intervals) {
            return true;
        }
        lastClickTime = time;
        lastKey = key;
        return false;
    }
}
