// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served here): the shared manager.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager instance;

    private GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    @Override
    protected IPlayerManager getPlayManager() {
        return PlayerFactory.getPlayManager();
    }

    /** Closes a fullscreen player shown in the context's activity; true when there was one. */
    public static boolean backFromWindowFull(Context context) {
        // Finds the fullscreen player by scanning the content's children and calls its
        // backFromFull, while the library looks it up by its fullscreen view id and tells
        // lastListener onBackFullscreen.
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isFullWindow()) {
                return ((GSYBaseVideoPlayer) child).backFromFull(context);
            }
        }
        return false;
    }
}
