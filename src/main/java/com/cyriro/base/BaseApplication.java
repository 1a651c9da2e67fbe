package com.cyriro.base;

import android.app.Application;

import com.cyriro.BaseFrame;

/**
 * Application base of the library: hands the application to BaseFrame first thing.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseFrame.init(this);
    }
}
