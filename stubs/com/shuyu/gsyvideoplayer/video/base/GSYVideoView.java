// Stand-in for GSYVideoPlayer's GSYVideoView (com.shuyu.gsyvideoplayer, not served here). The stand-in player has the library's
// states, controls and callbacks but no decoder: a start opens the url through the manager (see player.d), which
// fails, so the player goes preparing, then error. The layout (getLayoutId) is inflated into the view and the
// standard controls are looked up by the library's id names (start, surface_container, layout_top, layout_bottom,
// bottom_progressbar, loading, thumb, lock_screen, fullscreen, back, title); with no layout, plain ones are made.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements View.OnClickListener, GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mReleaseWhenLossAudio = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener;

    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected RelativeLayout mThumbImageViewLayout;
    protected ImageView mLockScreen;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        int layout = getLayoutId();
        boolean inflated = false;
        if (layout != 0) {
            try {
                View.inflate(context, layout, this);
                inflated = true;
            } catch (RuntimeException e) {
                // a missing layout leaves the plain controls below
            }
        }
        mStartButton = find("start", inflated, View.class, new ImageView(context));
        mTextureViewContainer = find("surface_container", inflated, ViewGroup.class, new FrameLayout(context));
        mTopContainer = find("layout_top", inflated, ViewGroup.class, new LinearLayout(context));
        mBottomContainer = find("layout_bottom", inflated, ViewGroup.class, new LinearLayout(context));
        mBottomProgressBar = find("bottom_progressbar", inflated, ProgressBar.class,
                new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        mLoadingProgressBar = find("loading", inflated, View.class, new ProgressBar(context));
        mThumbImageViewLayout = find("thumb", inflated, RelativeLayout.class, new RelativeLayout(context));
        mLockScreen = find("lock_screen", inflated, ImageView.class, new ImageView(context));
        mFullscreenButton = find("fullscreen", inflated, ImageView.class, new ImageView(context));
        mBackButton = find("back", inflated, ImageView.class, new ImageView(context));
        mTitleTextView = find("title", inflated, TextView.class, new TextView(context));
        mStartButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        // Lock-button clicks reach onClick, but no override acts on them, so mLockCurScreen never
        // changes; in the library this button locks the fullscreen controls.
        mLockScreen.setOnClickListener(this);
    }

    /** The view with the library's id name; else the plain one, added to this view only when there is no layout. */
    private <T extends View> T find(String idName, boolean inflated, Class<T> type, T plain) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id != 0 ? findViewById(id) : null;
        // A control is never null here: if an inflated layout lacks the id or has the wrong type,
        // the control is a plain view left off screen, while the library's lookups leave the field
        // null.
        if (type.isInstance(found)) return type.cast(found);
        if (!inflated) addView(plain, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return plain;
    }

    /** Sets the state and shows the controls for it. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    public void changeUiToNormal() {
    }

    public void changeUiToPreparingShow() {
    }

    public void changeUiToPlayingShow() {
    }

    public void changeUiToPlayingBufferingShow() {
    }

    public void changeUiToPauseShow() {
    }

    public void changeUiToCompleteShow() {
    }

    public void changeUiToError() {
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> header, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = header;
        mTitle = title;
        mTitleTextView.setText(title);
        if (mCurrentState != CURRENT_STATE_NORMAL) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.initContext(getContext());
        return manager;
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            onError(com.shuyu.gsyvideoplayer.GSYVideoBaseManager.MEDIA_ERROR_UNSUPPORTED, 0);
            return;
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) previous.onCompletion();
        manager.setListener(this);
        manager.setLastListener(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(mUrl);
    }

    /**
     * Only the state and controls change; the library also pauses the shared media player and
     * keeps the position.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PAUSE);
    }

    /**
     * Only the state and controls change; the library also seeks back and restarts the shared
     * media player.
     */
    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(null);
            manager.releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Called by the player to let other players go; the stand-in has only the shared manager. */
    protected void releaseVideos() {
        getGSYVideoManager().releaseMediaPlayer();
    }

    @Override
    public void onPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
    }

    /**
     * Empty here, while in the library this callback from the manager closes the fullscreen
     * window.
     */
    @Override
    public void onBackFullscreen() {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setReleaseWhenLossAudio(boolean release) {
        mReleaseWhenLossAudio = release;
    }

    @Override
    public void onClick(View v) {
    }
}
