package com.cyriro;

import android.app.Application;
import android.content.res.Resources;

/**
 * Holds the running application for code that has no context of its own. BaseApplication sets it
 * when the process starts.
 */
public final class BaseFrame {

    private static Application application;

    private BaseFrame() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Resources getResources() {
        return application.getResources();
    }
}
