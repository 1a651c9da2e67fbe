/*
 * Playback control bar that only binds its child views in onFinishInflate and exposes them through
 * getters. It sets no click listeners, so whoever holds the bar wires up their behaviour. As a
 * LifecycleObserver it gets pause and resume callbacks, and both are empty.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.valrevan.gps.R;

public class VideoPlayBackBar extends RelativeLayout implements LifecycleObserver {

    public ImageView playBtn;
    public ImageView locationBtn;
    public ImageView screenShotBtn;
    public ImageView volumeBtn;
    public ImageView smallBtn;
    public TextView speedBtn;

    public LinearLayout rightView;

    public VideoPlayBackBar(Context context) {
        super(context);
    }

    public VideoPlayBackBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayBackBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getLocationBtn() {
        return locationBtn;
    }

    public ImageView getPlayBtn() {
        return playBtn;
    }

    public LinearLayout getRightView() {
        return rightView;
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

    /**
     * Returns the speed label, the only control here that is a TextView rather than an ImageView.
     */
    public TextView getmSpeedBtn() {
        return speedBtn;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each field is bound to the layout id on its own line, and the getters return these
        // views. For example, getPlayBtn returns the view with id good and getRightView returns
        // the view with id ll_right_two.
        playBtn = findViewById(R.id.good);
        speedBtn = findViewById(R.id.speed_tv);
        locationBtn = findViewById(R.id.air);
        screenShotBtn = findViewById(R.id.dust);
        volumeBtn = findViewById(R.id.message);
        smallBtn = findViewById(R.id.more);
        rightView = findViewById(R.id.ll_right_two);


    }

    /**
     * This and onResume run only once the bar is added as an observer to a Lifecycle, and their
     * bodies do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }
}
