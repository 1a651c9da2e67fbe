/*
 * A video player view built on the library's standard player. It uses its own layout and binds
 * three optional buttons from it: inner play, screenshot and sound toggle. onClick handles those
 * buttons and passes every other click to the base handler. The overridden changeUiTo callbacks
 * set which containers are visible, with the top and bottom bars mostly shown only in fullscreen.
 * They also drive the MyLoadView spinner: the preparing and buffering states start its overshoot
 * animation only from its origin state, and most other states reset it. updateStartImage keeps the
 * inner button and an optional external button, set through setPlayButton, in step with the
 * playing state. The mute flag lives on the shared GSYVideoManager instance.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.util.ImageSaver;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.FileNotFoundException;

import moe.codeest.enviews.ENDownloadView;

public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {


    /**
     * Each of these may be null: the inner and sound buttons when the layout lacks their ids, and
     * the external one until setPlayButton is called. The code that uses them checks for null
     * first.
     */
    public ImageView innerPlayButton;
    public ImageView externalPlayButton;
    public ImageView soundToggleButton;

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Binding comes after super.init because that call inflates the layout from getLayoutId,
        // and findViewById has nothing to find before it.
        bindViews();
    }

    /**
     * 绑定自定义布局中的视图控件
     */
    private void bindViews() {
        // The screenshot button is kept only as a local. Once this view is its click listener,
        // onClick identifies it by id, so no field is needed.
        ImageView screenshotButton = findViewById(R.id.shotPic);
        innerPlayButton = findViewById(R.id.ivStart);
        soundToggleButton = findViewById(R.id.btnVolume);

         if (innerPlayButton != null) {
            innerPlayButton.setOnClickListener(this);
        }

        if (screenshotButton != null) {
            screenshotButton.setOnClickListener(this);
        }

        if (soundToggleButton != null) {
            soundToggleButton.setOnClickListener(this);
            // The icon starts from the same GSYVideoManager.instance().isNeedMute() flag that the sound click toggles, so icon
            // and flag begin in step.
            soundToggleButton.setImageResource(GSYVideoManager.instance().isNeedMute()
                    ? R.drawable.ic_video_sound_on
                    : R.drawable.ic_video_sound_off);
        }
    }

    /**
     * 定义自定义布局
     */
    @Override
    public int getLayoutId() {
        // For the custom buttons to work, this layout must hold views with the ids shotPic,
        // ivStart and btnVolume. bindViews skips any that are missing.
        return R.layout.video_layout_my;
    }

    /**
     * 全屏时的缩小按钮图标
     */
    @Override
    public int getShrinkImageRes() {
        return R.drawable.ic_video_mini;
    }
    /**
     * 点击事件处理逻辑
     */
    @Override
    public void onClick(View v) {
        // Clicks are dispatched on view id. Only the three custom ids are handled here.
        int id = v.getId();
        if (R.id.ivStart == id) {
            // The play button acts on the raw player state: in state 2 it pauses, in state 5 it
            // resumes, and in any other state it runs the start logic.
            if (2 == mCurrentState) {
                onVideoPause();
            } else if (5 == mCurrentState) {
                onVideoResume();
            } else {
                startPlayLogic();
            }
        }
        else if(R.id.shotPic == id) {
            // taskShotPic delivers the captured frame to saveScreenshot as a callback, so saving
            // happens when the bitmap arrives, not on this line.
            taskShotPic(this::saveScreenshot);
        }
        else if (R.id.btnVolume == id) {
            // Muting is allowed only in state 2. In any other state the user sees a toast and
            // neither the mute flag nor the icon changes.
            if (2 != mCurrentState)
            {
                ToastUtils.showShort(R.string.video_not_start);
                return;
            }
            // This flips the shared mute flag and sets the icon with the same mapping bindViews
            // uses: unmuted shows ic_video_sound_off and muted shows ic_video_sound_on.
            if (GSYVideoManager.instance().isNeedMute())
            {
                  GSYVideoManager.instance().setNeedMute(false);
                  soundToggleButton.setImageResource(R.drawable.ic_video_sound_off);
            }
            else
            {
                GSYVideoManager.instance().setNeedMute(true);
                soundToggleButton.setImageResource(R.drawable.ic_video_sound_on);
            }
        }
        else {
            // Ids not handled above, such as the base player's own controls, keep the library's
            // behaviour.
            super.onClick(v);
        }
    }

    @Override
    public void updateStartImage() {
        // Both play buttons show the pause icon only while playing. The error state and every
        // other state show the play icon. A button that is still null is skipped.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (externalPlayButton != null) externalPlayButton.setImageResource(R.drawable.ic_video_pause);
            if (innerPlayButton != null) innerPlayButton.setImageResource(R.drawable.ic_video_pause);


        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (externalPlayButton != null) externalPlayButton.setImageResource(R.drawable.ic_video_play);
            if (innerPlayButton != null) innerPlayButton.setImageResource(R.drawable.ic_video_play);
        } else {
            if (externalPlayButton != null) externalPlayButton.setImageResource(R.drawable.ic_video_play);
            if (innerPlayButton != null) innerPlayButton.setImageResource(R.drawable.ic_video_play);
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public void hideAllWidget() {
        // Hides the bars, the bottom progress bar and the library's start button. The loading
        // view, thumbnail and lock button are left as they are.
        Debuger.printfLog("hideAllWidget");
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mStartButton, GONE);
    }

    @Override
    public void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        // In the normal, not-yet-playing state the thumbnail is shown. The top and bottom bars
        // appear only in fullscreen, and the lock button only in fullscreen with mNeedLockFull
        // set.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        updateStartImage();

        // The spinner is reset to its origin ring, so the next preparing or buffering call sees
        // state 0 and starts the overshoot animation again.
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView)mLoadingProgressBar).reset();
        }
    }

    /**
     * 显示准备中
     */
    @Override
    public void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);

        // The animation starts only when the spinner reports state 0, its origin. If it is already
        // loading, for example preparing followed by buffering-show, this call leaves the running
        // loop alone instead of restarting it.
        if (mLoadingProgressBar instanceof  MyLoadView && (((MyLoadView) mLoadingProgressBar).getCurrentState() == 0)) {
            ((MyLoadView) mLoadingProgressBar).startOvershootAnimation();
        }
    }

    /**
     * 隐藏准备中
     */
    @Override
    public void changeUiToPrepareingClear() {
        Debuger.printfLog("changeUiToPrepareingClear");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);

        // This reset applies only when the loading view is an ENDownloadView. A MyLoadView keeps
        // its current state here.
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }



    @Override
    public void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);

        if (mLoadingProgressBar instanceof MyLoadView && ((MyLoadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((MyLoadView) mLoadingProgressBar).startOvershootAnimation();
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);

        setViewShowState(mStartButton, GONE);
        // Unlike the other clear states, buffering-clear hides the bars but keeps the loading view
        // visible.
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);

        // This start is likewise gated on state 0, so it applies only to an ENDownloadView in its
        // initial state.
        if (mLoadingProgressBar instanceof ENDownloadView && ((ENDownloadView) mLoadingProgressBar).getCurrentState() == 0) {
            ((ENDownloadView) mLoadingProgressBar).start();
        }
        updateStartImage();
    }

    /**
     * 播放中
     */
    @Override
    public void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        // When the screen is locked and locking is needed, only the lock button is shown. The rest
        // of the UI, the spinner and the play icon stay as they were.
        if (mLockCurScreen && mNeedLockFull){
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        // Playback has begun, so the spinner is stopped and returned to its origin.
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView)mLoadingProgressBar).reset();
        }

        updateStartImage();

    }

    /**
     * 隐藏中
     */
    @Override
    public void changeUiToPlayingClear() {
        Debuger.printfLog("changeUiToPlayingClear");
        // Playing-clear reuses the full clear, which also resets the spinner.
        changeUiToClear();
        setViewShowState(mBottomProgressBar, GONE);
    }

    /**
     * 暂停中
     */
    @Override
    public void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        // This is the same lock early-return as in changeUiToPlayingShow: the pause UI is not
        // drawn while locked.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);


        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView)mLoadingProgressBar).reset();
        }

        updateStartImage();
        // Pause-show refreshes the play icon and then lets the base class update the pause cover.
        updatePauseCover();
    }

    /**
     * 暂停中隐藏
     */
    @Override
    public void changeUiToPauseClear() {
        Debuger.printfLog("changeUiToPauseClear");
        // After the clear, the pause cover is refreshed so the paused frame stays in view while
        // the controls are hidden.
        changeUiToClear();
        setViewShowState(mBottomProgressBar, GONE);
        updatePauseCover();
    }

    /**
     * 隐藏
     */
    @Override
    public void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);

        // Every path through changeUiToClear, including playing-clear and pause-clear, also stops
        // the spinner.
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView)mLoadingProgressBar).reset();
        }

    }

    /**
     * 错误状态
     */
    @Override
    public void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        // An error stops the spinner. updateStartImage then shows the play icon.
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView)mLoadingProgressBar).reset();
        }

        updateStartImage();
    }

    /**
     * 完成状态
     */
    @Override
    public void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        // Completion brings the thumbnail back, as in the normal state.
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);

        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView)mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    /**
     * 完成状态下隐藏
     */
    @Override
    public void changeUiToCompleteClear() {
        Debuger.printfLog("changeUiToCompleteClear");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, GONE);
        // Completion-clear hides the bars but keeps the thumbnail, and keeps the lock button in
        // fullscreen when mNeedLockFull is set.
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);


        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView)mLoadingProgressBar).reset();
        }

        updateStartImage();

    }

    private void saveScreenshot(Bitmap bmp) {
        // A null frame is ignored. The toast appears only after saveBitmap returns. A
        // FileNotFoundException is only printed, so the user gets no message.
        if (bmp != null) {
            try {
                ImageSaver.saveBitmap(getContext(), bmp);
                ToastUtils.showShort(R.string.video_screenshot_saved);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置外部播放按钮
     *
     * @param playButton 播放按钮
     */
    public void setPlayButton(ImageView playButton) {
        // This only stores the button: no click listener is attached, and its icon changes on the
        // next updateStartImage call.
        externalPlayButton = playButton;
    }


    /**
     * 退出全屏
     */
    public void exitFullscreen() {
        // Leaving fullscreen is delegated to the base class's clearFullscreenLayout.
        clearFullscreenLayout();
    }
}
