package com.cyriro.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up for full-screen screens: content drawn under a transparent status bar. A given
 * view gets the status bar's height as top padding, so it stays clear of the bar.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * For screens that play video: the screen is also kept on.
     */
    public static void initWindow(Activity activity, View statusBarView) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTransparentStatusBar(activity, statusBarView);
    }

    public static void setStatusBar(Activity activity, View statusBarView) {
        setTransparentStatusBar(activity, statusBarView);
    }

    public static void setTransparentStatusBar(Activity activity, View statusBarView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (statusBarView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            statusBarView.setPadding(statusBarView.getPaddingLeft(), height,
                    statusBarView.getPaddingRight(), statusBarView.getPaddingBottom());
        }
    }
}
