// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): the standard controls for
// each state (start button while stopped or paused, loading while preparing, thumb before play).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /** The standard layout by the library's name (video_layout_standard), or none. */
    @Override
    public int getLayoutId() {
        // The layout is looked up by name in the app's own package and comes back 0 when the app
        // has no such layout, and GSYVideoView.init then builds plain controls; the library
        // instead returns the standard layout it ships.
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    private void show(int start, int loading, int thumb) {
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        updateStartImage();
    }

    @Override
    public void changeUiToNormal() {
        show(VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        show(INVISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToPrepareingClear() {
        changeUiToClear();
    }

    @Override
    public void changeUiToPlayingShow() {
        show(VISIBLE, INVISIBLE, INVISIBLE);
    }

    public void changeUiToPlayingClear() {
        changeUiToClear();
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        show(INVISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToPlayingBufferingClear() {
        changeUiToClear();
    }

    @Override
    public void changeUiToPauseShow() {
        show(VISIBLE, INVISIBLE, INVISIBLE);
        updatePauseCover();
    }

    public void changeUiToPauseClear() {
        changeUiToClear();
    }

    @Override
    public void changeUiToCompleteShow() {
        show(VISIBLE, INVISIBLE, VISIBLE);
    }

    public void changeUiToCompleteClear() {
        changeUiToClear();
    }

    @Override
    public void changeUiToError() {
        show(VISIBLE, INVISIBLE, INVISIBLE);
    }

    public void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    @Override
    public void hideAllWidget() {
        changeUiToClear();
    }

    /** Shows the last frame while paused; the stand-in has no frame, so the cover stays as it is. */
    protected void updatePauseCover() {
    }

    @Override
    public void updateStartImage() {
        // Only the image level changes here (1 while playing, 0 otherwise), so a start button
        // changes look only with a level-list drawable; the library swaps play, pause and error
        // images itself.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageLevel(mCurrentState == CURRENT_STATE_PLAYING ? 1 : 0);
        }
    }
}
