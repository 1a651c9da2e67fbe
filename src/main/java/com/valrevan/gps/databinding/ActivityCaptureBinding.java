/*
 * Binds the activity_capture layout by inflating it and resolving seven child views by id into
 * final fields, among them a ZXingView, a NavigationView and a RoundCornerBtnView. bind checks
 * each lookup in the order the fields are declared and builds the instance only if all seven
 * exist. Otherwise it throws a NullPointerException naming the first missing id. getRoot hands
 * back the root ConstraintLayout that bind received.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.NavigationView;
import com.valrevan.gps.widget.RoundCornerBtnView;
import com.valrevan.gps.widget.zxing.camera.ZXingView;

public final class ActivityCaptureBinding implements ViewBinding {

    @NonNull
    public final RoundCornerBtnView btnBindBle;

    @NonNull
    public final Button btnBindDevice;

    /**
     * ivAlbum and ivLight are both typed TextView, so only TextView methods apply to them without
     * a further cast.
     */
    @NonNull
    public final TextView ivAlbum;

    @NonNull
    public final TextView ivLight;

    @NonNull
    public final NavigationView rlTitle;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final ZXingView zxingview;

    /**
     * Private, so bind is the only producer and every stored view has already passed a null check;
     * parameters map to fields purely by position.
     */
    private ActivityCaptureBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RoundCornerBtnView roundCornerBtnView, @NonNull Button button, @NonNull TextView textView, @NonNull TextView textView2, @NonNull NavigationView navigationView, @NonNull TextView textView3, @NonNull ZXingView zXingView) {
        this.rootView = constraintLayout;
        this.btnBindBle = roundCornerBtnView;
        this.btnBindDevice = button;
        this.ivAlbum = textView;
        this.ivLight = textView2;
        this.rlTitle = navigationView;
        this.tvInfo = textView3;
        this.zxingview = zXingView;
    }

    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View view) {
        // i is updated before each lookup, so that the final throw can name whichever id was not
        // found.
        int i = R.id.btn_bind_ble;
        // A null result means no view with this id exists under the root. A wrong declared type
        // for the id shows up instead as a ClassCastException.
        RoundCornerBtnView roundCornerBtnView = (RoundCornerBtnView) ViewBindings.findChildViewById(view, R.id.btn_bind_ble);
        if (roundCornerBtnView != null) {
            i = R.id.btn_bind_device;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_bind_device);
            if (button != null) {
                i = R.id.iv_album;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.iv_album);
                if (textView != null) {
                    i = R.id.iv_light;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.iv_light);
                    if (textView2 != null) {
                        i = R.id.rl_title;
                        NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.rl_title);
                        if (navigationView != null) {
                            i = R.id.tv_info;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                            if (textView3 != null) {
                                i = R.id.zxingview;
                                ZXingView zXingView = (ZXingView) ViewBindings.findChildViewById(view, R.id.zxingview);
                                if (zXingView != null) {
                                    // The root cast to ConstraintLayout happens only after all
                                    // seven children are found. A root of another type throws
                                    // ClassCastException at this point.
                                    return new ActivityCaptureBinding((ConstraintLayout) view, roundCornerBtnView, button, textView, textView2, navigationView, textView3, zXingView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: the first five lookups succeed and tv_info is absent, so i is R.id.tv_info and
        // the message ends with its resource name, of the form package:id/tv_info.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false, then adds the view to viewGroup only when z is true, which
     * then requires a non-null viewGroup. The root is bound after any attaching.
     */
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_capture, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
