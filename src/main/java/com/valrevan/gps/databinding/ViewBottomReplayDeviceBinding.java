/*
 * Binds view_bottom_replay_device, a ConstraintLayout root with a LinearLayout btn_play, an
 * ImageView iv_play, a plain View line, a SeekBar sb_replay and six TextViews. bind resolves these
 * ten children one by one in that order, stopping at the first missing id. A binding is therefore
 * returned only when every child exists. The inflate overloads create the layout detached or
 * attached and always finish through bind.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class ViewBottomReplayDeviceBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Uses the same R.id.btn_play constant as the Button in ViewBottomReplayBinding, but this
     * layout holds a LinearLayout under that id. The field type follows this layout.
     */
    @NonNull
    public final LinearLayout btnPlay;

    @NonNull
    public final ImageView ivPlay;

    /**
     * Kept as a plain View with no cast, so any view type under id line is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final SeekBar sbReplay;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvSpeedMode;

    @NonNull
    public final TextView tvTime;

    private ViewBottomReplayDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnPlay, @NonNull ImageView ivPlay, @NonNull View line, @NonNull SeekBar sbReplay, @NonNull TextView tvAddress, @NonNull TextView tvMileage, @NonNull TextView tvName, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedMode, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.ivPlay = ivPlay;
        this.line = line;
        this.sbReplay = sbReplay;
        this.tvAddress = tvAddress;
        this.tvMileage = tvMileage;
        this.tvName = tvName;
        this.tvSpeed = tvSpeed;
        this.tvSpeedMode = tvSpeedMode;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ViewBottomReplayDeviceBinding bind(@NonNull View rootView) {
        // i follows each lookup in turn. After a null result it still names the id that failed,
        // and the error message is built from it.
        int i = R.id.btn_play;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = R.id.iv_play;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = R.id.line;
                View lineView = ViewBindings.findChildViewById(rootView, i);
                if (lineView != null) {
                    i = R.id.sb_replay;
                    // The cast requires sb_replay to be a SeekBar. Another widget type raises
                    // ClassCastException here rather than the missing-view error.
                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, i);
                    if (seekBar != null) {
                        i = R.id.tv_address;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            i = R.id.tv_mileage;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView2 != null) {
                                i = R.id.tv_name;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView3 != null) {
                                    i = R.id.tv_speed;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView4 != null) {
                                        i = R.id.tv_speed_mode;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView5 != null) {
                                            i = R.id.tv_time;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView6 != null) {
                                                // Only here is the root cast to ConstraintLayout,
                                                // once all ten children are non-null.
                                                return new ViewBottomReplayDeviceBinding((ConstraintLayout) rootView, linearLayout, imageView, lineView, seekBar, textView, textView2, textView3, textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if btn_play through tv_mileage are found but tv_name is missing, i equals
        // R.id.tv_name. The message ends in package:id/tv_name, and tv_speed, tv_speed_mode and
        // tv_time are never looked up.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewBottomReplayDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomReplayDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the layout root rather than parent. Attaching
        // is done afterwards only when requested, and then parent must be non-null.
        View rootView = inflater.inflate(R.layout.view_bottom_replay_device, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, now typed as ConstraintLayout.
        return rootView;
    }
}
