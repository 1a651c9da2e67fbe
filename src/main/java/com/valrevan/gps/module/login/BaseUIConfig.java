/*
 * Base for phone-number auth page setups. It holds the activity, its application context, the auth
 * helper and a WeChat click listener, and leaves configuring the page to subclasses.
 */
package com.valrevan.gps.module.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseUIConfig {

    public Context mContext;

    public Activity mActivity;
    public PhoneNumberAuthHelper mAuthHelper;

    public int mScreenWidthDp;

    public int mScreenHeightDp;

    public OnWetChatListener mListener;

    /**
     * Only the value 6 yields a config; any other value returns null, which callers must handle.
     */
    public static BaseUIConfig
    init(int authPageActIn, Activity activity,
         PhoneNumberAuthHelper authHelper, OnWetChatListener listener) {
        // 6: custom XML auth page
        return authPageActIn == 6
                ? new CustomXmlConfig(activity,authHelper,listener) :
                null;
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper, OnWetChatListener listener) {
        this.mActivity = activity;
        // Application context rather than the activity, so it stays valid after the activity ends.
        this.mContext = activity.getApplicationContext();
        this.mAuthHelper = authHelper;
        mListener = listener;

    }

    public abstract void configAuthPage();


    public void onResume() {

    }


    /**
     * Loads a font from the app's assets at the given relative path, creating a new Typeface on
     * each call.
     */
    public static Typeface createTypeface(Context context, String fileStrName) {
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), fileStrName);
        return typeFace;
    }

    public interface OnWetChatListener {
        void onWetChat();
    }


}
