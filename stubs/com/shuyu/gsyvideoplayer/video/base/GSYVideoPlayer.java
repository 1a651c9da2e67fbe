// Stand-in for GSYVideoPlayer's GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): a player whose start button starts,
// pauses and resumes, and whose controls can be shown or hidden.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public View getStartButton() {
        return mStartButton;
    }

    public android.widget.ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public android.widget.ImageView getBackButton() {
        return mBackButton;
    }

    public android.widget.TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** Sets a control's visibility; a missing control is skipped. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Hands the listener the current video frame; the stand-in draws no video, so there is none (null). */
    public void taskShotPic(GSYVideoShotListener listener) {
        taskShotPic(listener, false);
    }

    public void taskShotPic(GSYVideoShotListener listener, boolean high) {
        if (listener != null) listener.getBitmap((Bitmap) null);
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                    || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState < 0) {
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            }
            return;
        }
        super.onClick(v);
    }

    public void updateStartImage() {
    }

    public void hideAllWidget() {
    }

    public void startDismissControlViewTimer() {
    }
}
