package com.valrevan.gps.util;

/**
 * Tells a repeated tap inside the guard's interval from a new one: RepeatClickGuard by the names
 * the screens use.
 */
public class ClickGuard extends RepeatClickGuard {

    public static boolean isFastClick() {
        return isRapidClick();
    }

    public static boolean isFastClick(int viewId) {
        return isRapidClick(viewId);
    }

    public static boolean isFastClickById(int viewId) {
        return isRapidClick(viewId);
    }

    public static boolean isFastDoubleClick() {
        return isRapidClick();
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isRapidClick(viewId);
    }
}
