// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (com.shuyu.gsyvideoplayer, not served here): holds the player manager
// (getPlayManager) and the listening views. Opening is handed to the player manager on the main thread; the result
// goes to the listener.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    /** What a failed open reports. */
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    protected Context context;
    protected Handler mainHandler;
    private IPlayerManager player;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private boolean needMute;

    protected void init() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    protected abstract IPlayerManager getPlayManager();

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public IPlayerManager getPlayer() {
        return player;
    }

    @Override
    public void prepare(String url) {
        releaseMediaPlayer();
        player = getPlayManager();
        player.setNeedMute(needMute);
        final IPlayerManager opening = player;
        if (mainHandler == null) init();
        // Opens on the main thread and calls onPrepared as soon as initVideoPlayer returns true,
        // while the library opens on its own worker thread and waits for the decoder's prepared
        // callback.
        mainHandler.post(() -> {
            if (opening != player || listener == null) return;
            if (opening.initVideoPlayer(context, url)) listener.onPrepared();
            else listener.onError(MEDIA_ERROR_UNSUPPORTED, 0);
        });
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener listener) {
        lastListener = listener;
    }

    @Override
    public void releaseMediaPlayer() {
        if (player != null) player.release();
        player = null;
    }

    @Override
    public boolean isNeedMute() {
        return needMute;
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (player != null) player.setNeedMute(needMute);
    }
}
