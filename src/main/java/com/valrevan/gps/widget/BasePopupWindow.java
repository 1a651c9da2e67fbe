/*
 * Base for full-screen bottom popups shown over an Activity. A subclass calls inflateLayout with a
 * layout id, which builds contentView, plays a slide-in animation and then configures the window
 * through initPopup. findViewById and applyFullScreenFlags work on that contentView, so they must
 * run after inflation. dismiss plays a slide-out animation before the window really closes, using
 * animationEnabled both as the setting and as a guard while that animation runs.
 */
package com.valrevan.gps.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import com.mobile.auth.R;

public class BasePopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    /**
     * When true, inflateLayout animates the content in and dismiss animates it out. dismiss clears
     * it for the length of the exit animation and sets it back once the window has closed.
     */
    public boolean animationEnabled = true;
    public Activity activity;
    public View contentView;

    public BasePopupWindow(Activity activity) {
        // The popup window resizes when the soft keyboard opens. Nothing is inflated yet, so
        // contentView stays null until inflateLayout runs.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.activity = activity;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Lets the given view lay out behind the status bar. From Android P on, the popup may also
     * extend past the screen bounds, and the host activity window may draw into the short-edge
     * display cutout.
     */
    public void applyFullScreenFlags(View view) {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.setClippingEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public void initPopup() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A semi-transparent black backdrop fills the full-screen popup behind the inflated
        // content.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    @Override
    public void dismiss() {
        if (!animationEnabled) {
            super.dismiss();
            return;
        }
        Animation a = AnimationUtils.loadAnimation(activity, R.anim.abc_slide_out_bottom);
        a.setDuration(250);
        contentView.startAnimation(a);
        // A second dismiss call made while the exit animation runs finds the flag false and closes
        // the window at once.
        animationEnabled = false;
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // The real close is posted rather than done inside the animation callback. The
                // flag is then restored so the next dismiss animates again.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        BasePopupWindow.super.dismiss();
                        animationEnabled = true;
                    }
                });
            }
        });
    }

    public void inflateLayout(@LayoutRes int resid) {
        // A zero id or a null activity leaves contentView unchanged. Any exception during
        // inflation is swallowed, so a failed inflate also leaves the popup without content.
        if (resid == 0) return;
        if (activity != null)
            try {
                LayoutInflater inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (inflater != null) {
                    contentView = inflater.inflate(activity.getResources().getLayout(resid), null);
                    if (animationEnabled) {
                        Animation a = AnimationUtils.loadAnimation(activity,
                                R.anim.abc_slide_in_bottom);
                        a.setDuration(250);
                        contentView.startAnimation(a);
                    }
                    contentView.setVisibility(View.VISIBLE);
                    // Must come after contentView is assigned, since initPopup installs that view
                    // as the window content.
                    initPopup();
                }
            } catch (Exception ex) {

            }
    }

    @Override
    public void onDismiss() {
        // Sets the activity window's alpha back to 1.0, fully opaque, when the popup closes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
    }
}
