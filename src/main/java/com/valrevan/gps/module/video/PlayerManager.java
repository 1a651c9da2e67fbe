/*
 * Keeps one GSYVideoBaseManager per string key in a static map, so separate players can each own a
 * media manager. getInstance creates and stores a manager the first time a key is used and returns
 * the same one afterwards. releaseInstance tells that manager's listener playback has completed
 * and then releases its media player. handleBackPressed leaves fullscreen through the last
 * listener when a particular view exists in the activity's content, and each manager gets its
 * playback engine from getPlayManager.
 */
package com.valrevan.gps.module.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class PlayerManager extends GSYVideoBaseManager {


    public static Map<String, PlayerManager> instances = new HashMap<>();

    public PlayerManager() {
        // Runs the base manager's init as soon as the instance is created.
        init();
    }

    @Override
    public IPlayerManager getPlayManager() {
        return new com.shuyu.gsyvideoplayer.player.d();
    }

    /**
     * Synchronized, so concurrent first calls for the same key share one manager instead of each
     * storing its own.
     */
    public static synchronized PlayerManager getInstance(final String instance) {
        if (TextUtils.isEmpty(instance)) {
            // Null and empty keys are rejected with IllegalStateException.
            throw new IllegalStateException("key not be empty");
        }
        PlayerManager originManager = instances.get(instance);
        if (originManager == null) {
            originManager = new PlayerManager();
            instances.put(instance, originManager);
        }
        return originManager;
    }

    public static void releaseInstance(String instance) {
        // Each getInstance call here returns the same stored manager, so the listener is notified
        // before the player is released.
        if (getInstance(instance).listener() != null) {
            getInstance(instance).listener().onCompletion();
        }
        getInstance(instance).releaseMediaPlayer();

    }


    /**
     * Returns true when a fullscreen view was found and the back press was handled, and false so
     * the caller can fall back to normal back handling.
     */
    public static boolean handleBackPressed(final Context context, String key) {

        ViewGroup vp = (CommonUtil.scanForActivity(context))
                .findViewById(android.R.id.content);
        // Looks up a view by a fixed resource id inside the activity's content view; null means
        // nothing is shown fullscreen.
        View fullView = vp.findViewById(2131362342);
        if (fullView != null) {
            CommonUtil.hideNavKey(context);
            if (getInstance(key).lastListener() != null) {
                getInstance(key).lastListener().onBackFullscreen();
            }
            return true;
        }
        return false;
    }
}
