/*
 * Bottom control bar for the video player with play, location, screenshot and volume buttons; the
 * small button is hidden. onFinishInflate binds the buttons and routes their clicks to onClick.
 * Play, location and screenshot taps go straight to actionListener. The volume button first asks
 * the listener whether it is enabled, then flips GSYVideoManager's shared mute flag and swaps its
 * own icon.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class VideoBottomBarView extends RelativeLayout implements View.OnClickListener, LifecycleObserver {

    public ImageView playBtn;
    public ImageView locationBtn;
    public ImageView screenShotBtn;
    public ImageView volumeBtn;
    public ImageView smallBtn;

    /**
     * While this is null, every button tap is ignored.
     */
    public VideoBarActionListener actionListener;

    public VideoBottomBarView(Context context) {
        super(context);
    }

    public VideoBottomBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBottomBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getLocationBtn() {
        return locationBtn;
    }

    public ImageView getPlayBtn() {
        return playBtn;
    }

    public ImageView getScreenShotBtn() {
        return screenShotBtn;
    }

    public ImageView getSmallBtn() {
        return smallBtn;
    }

    public ImageView getVolumeBtn() {
        return volumeBtn;
    }

    @Override
    public void onClick(View v) {
        if (actionListener == null) {
            return;
        }
        final int id = v.getId();
        if (R.id.ibPlay == id) {
            // Passes the playBtn field rather than v; both are the same bound view.
            actionListener.onPlayClick(playBtn);
        } else if (R.id.ibLocation == id) {
            actionListener.locationAction(v);
        } else if (R.id.ibScreenshot == id) {
            actionListener.shotPicture(v);
        } else if (R.id.ibVolume == id) {
            // A disabled volume button only shows a toast and leaves the mute state unchanged.
            final boolean isEnable = actionListener.isVolumeEnabled(v);
            if (!isEnable) {
                ToastUtils.showShort(R.string.cannot_click);
                return;
            }
            // The mute flag lives in the shared GSYVideoManager instance, not in this view.
            // Unmuting sets icon_vol_off and muting sets icon_vol_on.
            if (GSYVideoManager.instance().isNeedMute()) {
                GSYVideoManager.instance().setNeedMute(false);
                volumeBtn.setImageResource(R.drawable.icon_vol_off);
            } else {
                GSYVideoManager.instance().setNeedMute(true);
                volumeBtn.setImageResource(R.drawable.icon_vol_on);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        playBtn = findViewById(R.id.ibPlay);
        locationBtn = findViewById(R.id.ibLocation);
        screenShotBtn = findViewById(R.id.ibScreenshot);
        volumeBtn = findViewById(R.id.ibVolume);
        smallBtn = findViewById(R.id.ibSmall);
        // The small button is hidden and given no click listener; getSmallBtn still exposes it to
        // callers.
        smallBtn.setVisibility(GONE);
        playBtn.setOnClickListener(this);
        locationBtn.setOnClickListener(this);
        screenShotBtn.setOnClickListener(this);
        volumeBtn.setOnClickListener(this);
    }

    public void setVideoBarActionListener(VideoBarActionListener videoBarActionListener) {
        this.actionListener = videoBarActionListener;
    }

    public interface VideoBarActionListener {

        boolean isVolumeEnabled(View view);

        void onPlayClick(ImageView view);

        void locationAction(View view);

        void shotPicture(View view);

    }

}
