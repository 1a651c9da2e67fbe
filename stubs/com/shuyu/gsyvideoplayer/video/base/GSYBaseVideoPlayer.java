// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer, not served here): fullscreen and small-window
// play. A fullscreen (or small) window is a second player of the same class, made with its (Context, Boolean)
// constructor, given this player's source and state and laid over the activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    private static final int FULL_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mRotateWithSystem = true;
    private GSYBaseVideoPlayer source;
    private GSYBaseVideoPlayer window;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public int getFullId() {
        return FULL_ID;
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    /**
     * Always 0 here, while the library gives its own enlarge icon unless one was set.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    /**
     * Always 0 here, while the library gives its own shrink icon unless one was set.
     */
    public int getShrinkImageRes() {
        return 0;
    }

    /** True for a player shown as another player's fullscreen window. */
    public boolean isFullWindow() {
        return source != null && mIfCurrentIsFullscreen;
    }

    private GSYBaseVideoPlayer openWindow(Context context, boolean full, ViewGroup.LayoutParams params, int id) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(id);
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer player;
        try {
            player = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, full);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        player.setId(id);
        player.source = this;
        player.mPlayTag = mPlayTag;
        player.mPlayPosition = mPlayPosition;
        player.mVideoAllCallBack = mVideoAllCallBack;
        player.mGSYVideoProgressListener = mGSYVideoProgressListener;
        player.mNeedLockFull = mNeedLockFull;
        player.setUp(mOriginUrl, mCache, mCachePath, mMapHeadData, mTitle);
        player.setStateAndUi(mCurrentState);
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setListener(player);
        content.addView(player, params);
        window = player;
        return player;
    }

    /**
     * The window only covers the content, with no animation and no turn to landscape.
     * mShowFullAnimation, mRotateViewAuto and mLockLand are stored but never read, while the
     * library animates and rotates fullscreen with them.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        CommonUtil.hideSupportActionBar(context, actionBar, statusBar);
        GSYBaseVideoPlayer player = openWindow(context, true, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), getFullId());
        if (player != null && mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, player);
        return player;
    }

    /**
     * The small window is pinned to the bottom end and cannot be dragged, and actionBar and
     * statusBar are ignored; the library's small window can be moved by touch.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        android.widget.FrameLayout.LayoutParams params =
                new android.widget.FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM);
        return openWindow(getContext(), false, params, getSmallId());
    }

    /** The fullscreen window this player opened, while it is shown. */
    public GSYVideoPlayer getFullWindowPlayer() {
        if (window == null || !window.mIfCurrentIsFullscreen || window.getParent() == null) return null;
        return window instanceof GSYVideoPlayer ? (GSYVideoPlayer) window : null;
    }

    /** The player on screen: the fullscreen window if one is open, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full != null) return full;
        return this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null;
    }

    /** Closes the window this player opened (or, called on a window, that window) and takes its state back. */
    public void clearFullscreenLayout() {
        if (source != null) {
            source.clearFullscreenLayout();
            return;
        }
        GSYBaseVideoPlayer shown = window;
        window = null;
        if (shown == null) return;
        if (shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
        if (getGSYVideoManager().listener() == shown) getGSYVideoManager().setListener(this);
        setStateAndUi(shown.mCurrentState);
        CommonUtil.showSupportActionBar(getContext(), true, true);
        if (shown.mIfCurrentIsFullscreen && mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Leaves fullscreen; true when a fullscreen window was closed. */
    public boolean backFromFull(Context context) {
        GSYBaseVideoPlayer owner = source != null ? source : this;
        if (owner.getFullWindowPlayer() == null) return false;
        owner.clearFullscreenLayout();
        return true;
    }

    /** Opens fullscreen when the screen turns to landscape, and leaves it when it turns back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getFullWindowPlayer() == null && source == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            backFromFull(activity);
        }
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    @Override
    public void onClick(View v) {
        if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) backFromFull(getContext());
            else startWindowFullscreen(getContext(), true, true);
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            backFromFull(getContext());
        }
    }
}
