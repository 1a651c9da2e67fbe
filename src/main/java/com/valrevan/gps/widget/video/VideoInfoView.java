/*
 * Overlay on the video that shows one screen chosen by the integer passed to setStatus. The screen
 * is either a loading animation, a content block with a status image and optional message, or an
 * empty block with a tip and a button. init binds the children from onFinishInflate, and the
 * overlay then starts in the loading state, 6. Any code outside 1 to 12 hides the whole overlay.
 */
package com.valrevan.gps.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrevan.gps.R;

public class VideoInfoView extends RelativeLayout {

    public LinearLayout contentLayout;
    public ImageView statusImage;
    public TextView statusText;
    public LinearLayout emptyLayout;
    public TextView tipText;
    public Button buttonBottom;
    public MyLoadView loadView;

    public VideoInfoView(@NonNull Context context) {
        super(context);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before setStatus, since every case of setStatus uses these fields.
     */
    public final void init() {
        contentLayout = findViewById(R.id.llVideoTop);
        statusImage = findViewById(R.id.ivTop);
        statusText = findViewById(R.id.tvTop);
        emptyLayout = findViewById(R.id.llVideoBottom);
        tipText = findViewById(R.id.tvBm);
        buttonBottom = findViewById(R.id.btBm);
        loadView = findViewById(R.id.loadView);
    }

    public Button getButtonBottomView() {
        return buttonBottom;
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
     * Each case from 1 to 12 makes the overlay visible and shows exactly one of loadView,
     * contentLayout or emptyLayout. Every case except 6 calls loadView.reset before hiding it.
     */
    public void setStatus(int status) {
        Log.e("VideoInfoView", "setStatus: --->state:" + status);
        switch (status) {
            // Codes 1, 2, 4 and 9 build the same error layout and differ only in the message:
            // common error, connection error, reconnecting and no network.
            case 1:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_error);
                statusText.setText(R.string.video_error_common);
                statusText.setVisibility(VISIBLE);
                break;
            case 2:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_error);
                statusText.setText(R.string.video_error_connect);
                statusText.setVisibility(VISIBLE);
                break;
            // Shows the empty block with its tip, but leaves buttonBottom's visibility as it was,
            // unlike case 8.
            case 3:
                loadView.reset();
                setVisibility(VISIBLE);
                loadView.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
                contentLayout.setVisibility(GONE);
                tipText.setText(2131889290);
                break;
            case 4:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_error);
                statusText.setText(R.string.video_error_reconnecting);
                statusText.setVisibility(VISIBLE);
                break;
            case 5:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(2131232625);
                statusText.setText(R.string.video_error_unsupported);
                statusText.setVisibility(VISIBLE);
                break;
            // The one case that keeps loadView running: it shows it and starts its overshoot
            // animation. This is also the state set after inflation.
            case 6:
                setVisibility(VISIBLE);
                loadView.setVisibility(VISIBLE);
                contentLayout.setVisibility(GONE);
                emptyLayout.setVisibility(GONE);
                loadView.startOvershootAnimation();
                break;
            // Same error layout as codes 1, 2, 4 and 9, with the connecting message.
            case 7:
                setVisibility(VISIBLE);
                loadView.reset();
                loadView.setVisibility(GONE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_error);
                statusText.setText(R.string.video_connecting);
                statusText.setVisibility(VISIBLE);
                break;
            // Like case 3, but it also hides buttonBottom. Nothing in setStatus shows the button
            // again, so a later 3 keeps it hidden.
            case 8:
                setVisibility(VISIBLE);
                loadView.reset();
                contentLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                buttonBottom.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
                tipText.setText(2131889290);
                break;
            case 9:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_error);
                statusText.setText(R.string.no_networl);
                statusText.setVisibility(VISIBLE);
                break;
            // Shows only the loading image. statusText keeps its old text but is hidden.
            case 10:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_loading);
                statusText.setVisibility(GONE);
                break;
            // Same as case 10 with a different image, the same one VideoInfoViewMin uses for 11.
            case 11:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(2131233405);
                statusText.setVisibility(GONE);
                break;
            // Error image with a message, using the same string resource id that cases 3 and 8 put
            // in tipText.
            case 12:
                loadView.reset();
                setVisibility(VISIBLE);
                contentLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                loadView.setVisibility(GONE);
                statusImage.setImageResource(R.drawable.ic_video_error);
                statusText.setText(2131889290);
                statusText.setVisibility(VISIBLE);
                break;
            // Hides only this view and leaves its children's visibility as it was. Any later case
            // from 1 to 12 sets the children again.
            default:
                setVisibility(GONE);
                break;
        }
    }


}
