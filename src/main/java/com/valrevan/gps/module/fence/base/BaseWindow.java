/*
 * Full-screen PopupWindow base that inflates a layout by id, dims everything behind it with a
 * translucent black background, and slides its content in from the bottom. Subclasses call
 * setLayout first, which inflates mainView and calls init to install it as the content;
 * findViewById then searches inside that view. An animated dismiss plays a slide-out and only
 * really closes the popup once the animation ends. A loading dialog can also be shown over the
 * host activity.
 */
package com.valrevan.gps.module.fence.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.gps.R;

public class BaseWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    protected Activity context;
    protected View mainView;
    /**
     * When true, setLayout slides the content in and dismiss slides it out; dismiss clears it, so
     * a second dismiss during the slide-out closes at once, and the flag stays false afterwards.
     */
    protected boolean shouldAnimation = true;
    private QMUITipDialog mQMUITipDialog;

    public BaseWindow(Activity context) {
        super();
        // Resize mode, so the popup shrinks when the soft keyboard opens instead of being covered
        // by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = context;
    }

    public void setLayout(int layoutId) {
        // A zero id or a null context leaves mainView untouched, and inflation errors are
        // swallowed; findViewById throws while mainView is still null, so this must have succeeded
        // first.
        if (layoutId == 0) return;
        if (this.context != null) {
            try {
                final LayoutInflater localLayoutInflater = (LayoutInflater) this.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (localLayoutInflater != null) {
                    mainView = localLayoutInflater.inflate(this.context.getResources().getLayout(layoutId), null);
                    if (shouldAnimation) {
                        Animation slideIn = AnimationUtils.loadAnimation(this.context, R.anim.abc_slide_in_bottom);
                        slideIn.setDuration(250);
                        mainView.startAnimation(slideIn);
                    }
                    mainView.setVisibility(View.VISIBLE);
                    init();
                }
            } catch (Exception e) {
            }
        }
    }

    public void init() {
        setContentView(mainView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Black with alpha 0xb0, about 69 percent opaque, forms the dim layer behind the content.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }


    public View findViewById(int resId) {
        return mainView.findViewById(resId);
    }

    @Override
    public void onDismiss() {
        // Puts the host activity's window back at full opacity.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 1f;
        context.getWindow().setAttributes(lp);
    }


    @Override
    public void dismiss() {
        if (!shouldAnimation) {
            super.dismiss();
        } else {

            Animation slideOut = AnimationUtils.loadAnimation(context, R.anim.abc_slide_out_bottom);
            slideOut.setDuration(250);
            mainView.startAnimation(slideOut);
            shouldAnimation = false;

            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Posted to a Handler so the real dismiss runs after this callback has
                    // returned; BaseWindow.super skips the overridden dismiss and its animation.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            BaseWindow.super.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * Lays content under the status bar. On API 23 and on 28 and up, clipping is turned off so the
     * popup can reach the screen edges. From 28, the host activity's own window is also allowed
     * into short-edge cutouts.
     */
    protected void fullScreen(View rootView) {
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setClippingEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            context.getWindow().setAttributes(lp);
        }
    }


    /**
     * 显示等待条
     */
    protected void showProgress() {
        // Nothing is shown once the activity is finishing. Each call builds a new dialog and
        // overwrites the field, so hideProgress dismisses only the most recent one.
        if (!context.isFinishing()) {
            mQMUITipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(context.getString(R.string.loading))
                    .create();
            mQMUITipDialog.setCancelable(true);
            mQMUITipDialog.show();
        }
    }

    /**
     * 隐藏进度条
     */
    protected void hideProgress() {
        if (mQMUITipDialog != null) {
            mQMUITipDialog.dismiss();
        }
    }
}
