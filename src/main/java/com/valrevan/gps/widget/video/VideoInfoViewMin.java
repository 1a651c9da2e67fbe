/*
 * Compact version of the video status overlay that handles only three codes. Code 6 shows the
 * loading animation and is set after inflation. Codes 10 and 11 show an image in contentLayout.
 * Any other code hides the view. init binds the children from onFinishInflate, before the first
 * setStatus call.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrevan.gps.R;

public class VideoInfoViewMin extends RelativeLayout {

    public LinearLayout contentLayout;
    public ImageView statusImage;
    public MyLoadView loadView;

    public VideoInfoViewMin(@NonNull Context context) {
        super(context);
    }

    public VideoInfoViewMin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoInfoViewMin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void init() {
        contentLayout = findViewById(R.id.content_video_min);
        statusImage = findViewById(R.id.image_video);
        loadView = findViewById(R.id.loadview);
    }

    public ImageView getImageTopView() {
        return statusImage;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
        setStatus(6);
    }

    /**
     * Logs under the tag "VideoInfoView". Codes 10 and 11 set the same images as in VideoInfoView,
     * so one status value can drive both views.
     */
    public void setStatus(int status) {
        Log.e("VideoInfoView", "setStatus: --->state:" + status);
        switch (status) {
            case 11:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(2131233405);
                break;
            case 10:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_loading);
                break;
            // The only case that does not reset loadView; it shows the view and starts its
            // animation.
            case 6:
                setVisibility(VISIBLE);
                loadView.setVisibility(VISIBLE);
                contentLayout.setVisibility(GONE);
                loadView.startOvershootAnimation();
                break;
            // This also hides the view for the error and empty codes that VideoInfoView draws.
            default:
                setVisibility(GONE);
                break;
        }
    }


}
