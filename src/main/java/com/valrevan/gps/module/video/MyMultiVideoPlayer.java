/*
 * Customizes the GSY standard video player for a screen with several players: each instance works
 * with its own playback manager from PlayerManager, chosen by a key built from its play position
 * and play tag. Playback, release and back-from-fullscreen all go through that keyed manager, so
 * mPlayPosition and mPlayTag are expected to be set before playback, and getKey only logs when
 * they are not. Its own pause, sound and snapshot views are wired in init. The change-UI overrides
 * keep the top and bottom bars hidden outside fullscreen and switch a MyLoadView loading indicator
 * and the video background color with each state. Most of them end in updateStartImage, which
 * refreshes icons and reports the state to an optional listener.
 */
package com.valrevan.gps.module.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.filechooser.R;
import com.valrevan.gps.listener.OnPlayerSelectedListener;
import com.valrevan.gps.util.ImageSaver;
import com.valrevan.gps.widget.video.MyLoadView;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.FileNotFoundException;

public class MyMultiVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Notified from updateStartImage with the current state and this player; it may stay null.
     */
    public OnPlayerSelectedListener playerStateListener;
    public ImageView soundButton, pauseButton;
    public LinearLayout infoLayout;
    public RelativeLayout contentLayout;

    public MyMultiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyMultiVideoPlayer(Context context) {
        super(context);
    }

    public MyMultiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void init(Context context) {
        // Runs first so that the base views used below, including mTextureViewContainer, are set
        // up before the lookups and listeners.
        super.init(context);
        infoLayout = findViewById(2131363063);
        contentLayout = findViewById(2131363048);
        findViewById(2131363633).setOnClickListener(this);
        soundButton = findViewById(2131362155);
        pauseButton = findViewById(2131362982);
        soundButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        mTextureViewContainer.setBackgroundColor(getResources().getColor(2131099733));
        // The icon follows the mute flag of the global GSYVideoManager, not of this player's keyed
        // manager.
        soundButton.setImageResource(com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isNeedMute() ? 2131232626 : 2131232628);
        // Replaces the inherited audio-focus listener with one that ignores every change, so focus
        // loss or gain triggers nothing in this player.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
    }

    @Override
    public int getLayoutId() {
        return 2131559407;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        MyMultiVideoPlayer videoPlayer = (MyMultiVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The start button is hidden on the returned small-window player and its field nulled, so
        // updateStartImage on that copy skips it through its null check.
        videoPlayer.mStartButton.setVisibility(GONE);
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    @Override
    public int getShrinkImageRes() {
        return 2131232613;
    }

    @Override
    public int getFullId() {
        return 2131362342;
    }

    @Override
    public int getSmallId() {
        return 2131362343;
    }

    @Override
    public void releaseVideos() {
        // Passes this player's key so PlayerManager releases the manager tied to it.
        PlayerManager.releaseInstance(getKey());
    }

    public void setMute(boolean isMute) {

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The pause button toggles: playing pauses, paused resumes, and any other state calls
        // startPlayLogic.
        if (2131362982 == i) {
            if (CURRENT_STATE_PLAYING == mCurrentState) {
                onVideoPause();
            } else if (CURRENT_STATE_PAUSE == mCurrentState) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        } else if (2131362155 == i || 2131363716 == i) {
            // these buttons have no action here
        } else if (2131363633 == view.getId()) {
            // The snapshot arrives in the callback and is handed to saveBitmap, which ignores a
            // null result.
            taskShotPic(bitmap -> saveBitmap(bitmap), true);
        } else {
            // Every other view id falls back to the base player's click handling.
            super.onClick(view);
        }
    }

    /**
     * Saves through ImageSaver and shows a toast only on success; a null bitmap does nothing, and
     * a FileNotFoundException is printed and returns before the toast.
     */
    public final void saveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                ImageSaver.saveBitmap(getContext(),bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ToastUtils.showShort(2131888681);
        }
    }

    public void setPlayerStateListener(OnPlayerSelectedListener listener) {
        this.playerStateListener = listener;
    }


    /**
     * Only the playing state gives the pause button its own icon; error and every other state set
     * the same start and pause icons. The start button can be null after showSmallVideo, and the
     * pause button before init has found it, hence the null checks.
     */
    @Override
    public void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (pauseButton != null)
                pauseButton.setImageResource(2131232621);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (imageView != null)
                imageView.setImageResource(2131233405);
            if (pauseButton != null)
                pauseButton.setImageResource(2131232617);

        } else {
            if (imageView != null)
                imageView.setImageResource(2131233405);
            if (pauseButton != null)
                pauseButton.setImageResource(2131232617);

        }
        // Fires on every call, so the listener may receive the same state more than once as
        // several UI changes each call this method.
        if (playerStateListener != null)
            playerStateListener.onPlayerSelected(mCurrentState, this);

    }

    /**
     * Left empty, so no timer is started here to hide the controls automatically.
     */
    @Override
    public void startDismissControlViewTimer() {

    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    /**
     * Delegates to PlayerManager with this player's key and returns its answer.
     */
    @Override
    public boolean backFromFull(Context context) {
        return PlayerManager.handleBackPressed(context, getKey());
    }

    /**
     * Initializes the keyed manager with the application context on every call, then returns that
     * same keyed instance; inherited code that calls getGSYVideoManager() therefore reaches this
     * player's own manager.
     */
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        PlayerManager.getInstance(getKey()).initContext(getContext().getApplicationContext());
        return PlayerManager.getInstance(getKey());
    }

    /**
     * Builds the key by plain concatenation: position 3 with tag "cam" gives "MyMultiVideo3cam". A
     * position of -22 or an empty tag is only logged, and a key is still returned, so two players
     * left unset end up with the same key.
     */
    public String getKey() {
        if (mPlayPosition == -22) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        return "MyMultiVideo" + mPlayPosition + mPlayTag;
    }

    /**
     * Idle look: thumbnail shown, start and loading views hidden, and the MyLoadView reset.
     */
    @Override
    public void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock button appears only when fullscreen and mNeedLockFull are both true, as in
        // every other state that can show it.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
    }

    /**
     * Preparing: loading view visible, thumbnail hidden. The overshoot animation starts, and the
     * background goes back to the color set in init, only when getCurrentState() returns 0, so
     * calls in any other state don't start it again.
     */
    @Override
    public void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView
                && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).startOvershootAnimation();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(2131099733));
        }
    }

    /**
     * Touches only the loading view and background; every other view keeps what the previous state
     * set.
     */
    @Override
    public void changeUiToPrepareingClear() {
        Debuger.printfLog("changeUiToPrepareingClear");
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Playing: every listed view except the lock button is hidden, the loading view is reset and
     * the background behind the video turns black.
     */
    @Override
    public void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();
    }

    /**
     * Same views as playing, but the lock button is always hidden and updateStartImage is not
     * called, so the listener is not notified for this state.
     */
    @Override
    public void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Matches playing, then also calls updatePauseCover from the base class after refreshing the
     * icons.
     */
    @Override
    public void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();
        updatePauseCover();
    }

    /**
     * Buffering during playback shows the loading view with the same 0-state guard as preparing,
     * but leaves the background color unchanged and does not call updateStartImage.
     */
    @Override
    public void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        LogUtils.d("mCurrentState---" + mCurrentState);
        if (mLoadingProgressBar instanceof MyLoadView
                && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).startOvershootAnimation();
        }
    }

    /**
     * Differs from the show variant by also showing the bottom progress bar, restoring the init
     * background color when the animation starts, and calling updateStartImage.
     */
    @Override
    public void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView
                && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).startOvershootAnimation();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(2131099733));
        }
        updateStartImage();
    }

    /**
     * Completed: the thumbnail is shown again; compared with changeUiToCompleteClear only the
     * bottom progress bar differs, hidden here and visible there.
     */
    @Override
    public void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();
    }

    @Override
    public void changeUiToCompleteClear() {
        Debuger.printfLog("changeUiToCompleteClear");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();
    }

    /**
     * Error is the only state that can show the start button, and it does so only outside
     * fullscreen.
     */
    @Override
    public void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        if (!mIfCurrentIsFullscreen) {
            setViewShowState(mTopContainer, GONE);
            setViewShowState(mBottomContainer, GONE);
        }
        setViewShowState(mStartButton, mIfCurrentIsFullscreen ? INVISIBLE : VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
            mTextureViewContainer.setBackgroundColor(getResources().getColor(R.color.black));
        }
        updateStartImage();
    }

}
