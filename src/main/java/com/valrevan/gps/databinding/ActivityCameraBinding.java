/*
 * Binds the activity_camera layout: inflate builds the view tree, and bind collects the camera
 * view and four image views by id into final fields. Lookups run in a fixed order, and the first
 * missing id ends the build with a NullPointerException that names it. The layout's root
 * ConstraintLayout is stored twice, as the private rootView returned by getRoot and as the public
 * field root.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.valrevan.gps.R;

public final class ActivityCameraBinding implements ViewBinding {

    @NonNull
    public final CameraView camera;

    @NonNull
    public final ImageView captureCamera;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView pictureCamera;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the one cast root view for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView switchCamera;

    /**
     * Private, so every instance comes from bind; the first and sixth arguments are the same view.
     */
    private ActivityCameraBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CameraView cameraView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView4) {
        this.rootView = constraintLayout;
        this.camera = cameraView;
        this.captureCamera = imageView;
        this.ivBack = imageView2;
        this.pictureCamera = imageView3;
        this.root = constraintLayout2;
        this.switchCamera = imageView4;
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        int i = R.id.camera;
        CameraView cameraView = (CameraView) ViewBindings.findChildViewById(view, R.id.camera);
        if (cameraView != null) {
            i = R.id.capture_camera;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.capture_camera);
            if (imageView != null) {
                i = R.id.iv_back;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                if (imageView2 != null) {
                    i = R.id.picture_camera;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.picture_camera);
                    if (imageView3 != null) {
                        // The root is cast here, after four lookups but before switch_camera. A
                        // root of the wrong type therefore raises ClassCastException before
                        // switch_camera is ever checked.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.switch_camera;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.switch_camera);
                        if (imageView4 != null) {
                            return new ActivityCameraBinding(constraintLayout, cameraView, imageView, imageView2, imageView3, constraintLayout, imageView4);
                        }
                    }
                }
            }
        }
        // i names the id whose lookup came back null. For example, it is R.id.picture_camera when
        // only that view is absent, because the three lookups before it succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With z true, the new view is added to viewGroup, which must then be non-null. With z false,
     * viewGroup only guides the layout params and the view stays detached.
     */
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_camera, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
