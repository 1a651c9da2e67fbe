/*
 * Video player view that extends the standard GSY player with a custom layout, a play/pause
 * button, a mute toggle, a screenshot button and a location icon, and attaches a map view that is
 * stopped when playback is paused. init lets the base class set up the player, then initViews
 * finds the custom controls and routes their clicks to onClick, which acts on them and passes any
 * other view's click to the base class. The base class calls the changeUiTo overrides as playback
 * state changes; each sets the visibility of the shared containers, loading view, thumbnail and
 * lock button, and most of them then restart or reset the loading animation and refresh the start
 * icon. The fullscreen flag decides whether the top container or the location icon is shown.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyriro.utils.ToastUtils2;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.util.ImageSaver;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.FileNotFoundException;

public class MyBackGSYVideoPlayer extends StandardGSYVideoPlayer {

    public MyBackGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyBackGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyBackGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Custom controls looked up in initViews; any of them may be null if the layout lacks that id,
     * so every use outside onClick checks for null first.
     */
    public ImageView playPauseButton;
    public ImageView muteButton;
    public ImageView locationView;

    @Override
    public void init(Context context) {
        // The base setup has to run first so that the views in the layout from getLayoutId exist
        // before initViews looks them up.
        super.init(context);
        initViews();
    }

    //放置页面中控件的地方
    public final void initViews() {
        playPauseButton = findViewById(R.id.iv_start);
        muteButton = findViewById(R.id.btn_volume);
        ImageView shotther = findViewById(R.id.shot_pic);
        locationView = findViewById(R.id.iv_location);

        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(this);
        }

        if (muteButton != null) {
            muteButton.setOnClickListener(this);
            // The first icon comes from the player manager's shared need-mute flag, so it matches
            // whatever mute state an earlier player left behind.
            boolean isVoiceOpen = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isNeedMute();
            muteButton.setImageResource(isVoiceOpen ? R.drawable.ic_play_voice_open : R.drawable.ic_play_voice_close);
        }

        // The screenshot button is local because only its click is needed; onClick tells it apart
        // by id.
        if (shotther != null) {
            shotther.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_start == id) {
            try {
                // Playing pauses the video and also stops the attached map if one was set; paused
                // resumes; any other state starts playback from scratch. Unlike the screenshot and
                // volume branches, this branch does not return, so the base onClick also gets the
                // click afterwards.
                if (CURRENT_STATE_PLAYING == mCurrentState) {//播放中
                    onVideoPause();
                    if (mapView != null) {
                        mapView.setStart(false);
                    }

                } else if (CURRENT_STATE_PAUSE == mCurrentState) {//暂停中
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (R.id.shot_pic == id) {//截屏
            // Hands saveScreenshot to the base capture as the callback that receives the frame
            // bitmap; the return keeps the base handler out of it.
            taskShotPic(this::saveScreenshot);
            return;
        } else if (R.id.btn_volume == id) {//静音
            // Mute can only be toggled while playing; in any other state a toast shows the
            // device-offline string and the flag is left unchanged.
            if (CURRENT_STATE_PLAYING != mCurrentState) {
                ToastUtils2.show(StringUtils.getString(R.string.device_offline_retry));
                return;
            }

            boolean isVoiceOpen = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isNeedMute();
            // Inverts the manager's need-mute flag: when it reads true it is set false and the
            // close icon is shown, when false it is set true and the open icon is shown, so the
            // icon pairs match the ones chosen in initViews.
            if(isVoiceOpen) {
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(false);// 关闭声音
                muteButton.setImageResource(R.drawable.ic_play_voice_close);
            } else {
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);// 打开声音
                muteButton.setImageResource(R.drawable.ic_play_voice_open);
            }
            return;
        }
        super.onClick(v);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated by the base class; it must contain the ids looked up in initViews and
        // the base player's own widget ids.
        return R.layout.video_back_layout_my;
    }

    public ImageView getLocationView() {
        return locationView;
    }

    @Override
    public void hideAllWidget() {
        Debuger.printfLog("hideAllWidget");
        // The location icon only shows outside fullscreen, while every other control is hidden
        // with GONE so it frees its layout space.
        setViewShowState(locationView, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mStartButton, GONE);
    }

    @Override
    public void changeUiToPreparingShow() {
        Debuger.printfLog("changeUiToPreparingShow");
        // The top container shows only in fullscreen. The loading view becomes visible and, if it
        // is a MyLoadView whose getCurrentState returns 0, its overshoot animation is started; in
        // any other state it is left as it is.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            MyLoadView loadView = (MyLoadView) mLoadingProgressBar;
            if (loadView.getCurrentState() == 0) {
                loadView.startOvershootAnimation();
            }
        }
    }

    @Override
    public void changeUiToNormal() {
        Debuger.printfLog("changeUiToNormal");
        // Returns the player to its idle layout; the lock button shows only when fullscreen and
        // full-lock is enabled, and the loading view is reset so no animation stays running.
        setViewShowState(locationView, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        updateStartImage();
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
    }

    @Override
    public void changeUiToPrepareingClear() {
        Debuger.printfLog("changeUiToPrepareingClear");
        // Hides everything with INVISIBLE, which keeps each view's space so the layout does not
        // shift when the controls come back.
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        // With the screen locked in full-lock mode only the lock button is shown and every other
        // widget keeps its current visibility.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        Debuger.printfLog("changeUiToPlayingClear");
        // Reuses the clear layout, then switches the bottom progress bar from INVISIBLE to GONE.
        changeUiToClear();
        setViewShowState(mBottomProgressBar, View.GONE);
    }

    @Override
    public void changeUiToPauseShow() {
        Debuger.printfLog("changeUiToPauseShow");
        // Same locked-screen shortcut as the playing state: only the lock button is made visible.
        if (mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        setViewShowState(locationView, mIfCurrentIsFullscreen ? GONE : VISIBLE);
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, View.INVISIBLE);
        setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.INVISIBLE);
        setViewShowState(mLockScreen, ((mIfCurrentIsFullscreen && mNeedLockFull)) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
        // After the start icon is set to the play image, the pause cover is refreshed so the last
        // frame stays on screen while paused.
        updatePauseCover();
    }

    @Override
    public void changeUiToPauseClear() {
        Debuger.printfLog("changeUiToPauseClear");
        // Same as the playing clear state, with the pause cover refreshed afterwards.
        changeUiToClear();
        setViewShowState(mBottomProgressBar, View.GONE);
        updatePauseCover();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        Debuger.printfLog("changeUiToPlayingBufferingShow");
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // Buffering shows the loading view over the controls and starts its animation only when
        // the MyLoadView state is 0, as in the preparing state.
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            MyLoadView loadView = (MyLoadView) mLoadingProgressBar;
            if (loadView.getCurrentState() == 0) {
                loadView.startOvershootAnimation();
            }
        }
    }

    @Override
    public void changeUiToPlayingBufferingClear() {
        Debuger.printfLog("changeUiToPlayingBufferingClear");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        // Unlike the buffering show state, the bottom progress bar stays visible while the other
        // controls are hidden.
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            MyLoadView loadView = (MyLoadView) mLoadingProgressBar;
            if (loadView.getCurrentState() == 0) {
                loadView.startOvershootAnimation();
            }
        }
        // 更新开始按钮图标
        updateStartImage();
    }

    @Override
    public void changeUiToError() {
        Debuger.printfLog("changeUiToError");
        // The loading view is hidden and reset so the error layout shows no spinner; the start
        // icon is refreshed after the state change.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // Playing and error both show the pause selector and every other state shows the play
        // selector; the base update runs first so its own start button is set as well.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (playPauseButton != null) {
                playPauseButton.setImageResource(R.drawable.ic_play_pause_selector);
            }
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (playPauseButton != null) {
                playPauseButton.setImageResource(R.drawable.ic_play_pause_selector);
            }
        } else {
            if (playPauseButton != null) {
                playPauseButton.setImageResource(R.drawable.ic_play_play_selector);
            }
        }
    }

    @Override
    public int getEnlargeImageRes() {
        // Image the base class uses for the fullscreen toggle when it is ready to enlarge;
        // getShrinkImageRes gives the one for leaving fullscreen.
        return R.drawable.ic_video_hd;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.ic_video_sd;
    }

    @Override
    public void release() {
        // Only delegates to the base release; no custom controls or the map are touched here.
        super.release();
    }

    @Override
    public void changeUiToCompleteShow() {
        Debuger.printfLog("changeUiToCompleteShow");
        // On completion the start button and thumbnail become visible again so playback can be
        // started over.
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public void changeUiToCompleteClear() {
        Debuger.printfLog("changeUiToCompleteClear");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        // Like the complete show state, but with the containers hidden and the bottom progress bar
        // shown.
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(this.mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    public void resetFullscreenUi() {
        // Public entry to the base class's fullscreen cleanup, so code holding this view can undo
        // the fullscreen layout.
        clearFullscreenLayout();
    }

    @Override
    public void changeUiToClear() {
        Debuger.printfLog("changeUiToClear");
        // Shared base for the playing and pause clear states; the lock button is always GONE here,
        // whatever the fullscreen flag.
        setViewShowState(mTopContainer, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        if (mLoadingProgressBar instanceof MyLoadView) {
            ((MyLoadView) mLoadingProgressBar).reset();
        }
    }


    /**
     * Map set by setWrapperMapView; it stays null until set, and onClick uses it only to stop the
     * map when the video is paused.
     */
    public WrapperMapView mapView;

    /**
     * 设置地图
     *
     * @param view
     */
    public void setWrapperMapView(WrapperMapView view) {
        this.mapView = view;
    }

    /**
     * 保存截图
     *
     * @param bitmap
     */
    private void saveScreenshot(Bitmap bitmap) {
        // A null bitmap is ignored without a toast. If saving throws FileNotFoundException the
        // trace is printed and the success toast is skipped, so the toast shows only after
        // saveBitmap returns normally.
        if (bitmap != null) {
            try {
                ImageSaver.saveBitmap(getContext(), bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ToastUtils2.show(StringUtils.getString(R.string.screenshot_success));
        }
    }
}
