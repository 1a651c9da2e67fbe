/*
 * Shows an image fetched from a URL in a full-width dialog that is shared through a static
 * instance per context. Callers get it with getInstance, chain loadImage and then show it. The
 * close icon, dismiss and detachment from the window drop the static reference, so the next
 * getInstance builds a new dialog.
 */
package com.valrevan.gps.module.command.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gps.R;
import com.squareup.picasso.Picasso;

/**
 * 远程拍照结果dialog
 */

public class CaptureResultDialog extends Dialog {

    /**
     * Shared dialog returned by getInstance; it keeps the context it was built with until it is
     * dismissed, detached from its window or replaced for another context.
     */
    public static CaptureResultDialog instance;
    public Context context;
    public RoundedImageView imageView;

    public CaptureResultDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_capture_image);
        this.context = context;
        // The width is set to match the parent after the content view is set, and the attributes
        // are written back so the window applies the change.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        ImageView ivClose = findViewById(R.id.iv_close);
        imageView = findViewById(R.id.imageView);

        ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Later calls with the same context reuse the existing instance.
     */
    public static CaptureResultDialog getInstance(Context context) {
        // Contexts are compared by reference, so any different Context object, such as another
        // activity, gets a new dialog.
        if (instance == null || instance.context != context) {
            instance = new CaptureResultDialog(context);
        }
        return instance;
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (instance == this) {
            instance = null;
        }
    }

    public CaptureResultDialog loadImage(String url) {
        // A null or empty URL leaves the image view untouched, so a reused dialog keeps showing
        // the previous picture.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).into(imageView);
        }
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (instance != null) {
            instance = null;
        }
    }
}
