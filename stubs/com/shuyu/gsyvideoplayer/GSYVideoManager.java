// Stand-in for GSYVideoPlayer's GSYVideoManager under its obfuscated name c (com.shuyu.gsyvideoplayer, not served here): the
// shared manager (r = instance, k = isNeedMute, n = setNeedMute, q = backFromWindowFull).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.e;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class c extends b {
    private static c instance;

    private c() {
        h();
    }

    public static synchronized c r() {
        if (instance == null) instance = new c();
        return instance;
    }

    @Override
    protected IPlayerManager g() {
        return e.getPlayManager();
    }

    public boolean k() {
        return isNeedMute();
    }

    public void n(boolean needMute) {
        setNeedMute(needMute);
    }

    /** Closes a fullscreen player shown in the context's activity; true when there was one. */
    public static boolean q(Context context) {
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
