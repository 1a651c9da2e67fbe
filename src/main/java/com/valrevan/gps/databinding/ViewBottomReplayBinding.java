/*
 * Binds view_bottom_replay, a ConstraintLayout root holding five Buttons, a plain View with id
 * line, four TextViews and a nested ConstraintLayout view_date. bind checks the eleven ids in a
 * fixed sequence, and each check is nested in the success branch of the one before. The binding is
 * built only when all eleven are found, and otherwise an exception names the first id that was
 * missing. The inflate overloads inflate this layout and delegate to bind.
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

public final class ViewBottomReplayBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCustom;

    @NonNull
    public final Button btnPlay;

    @NonNull
    public final Button btnThisWeek;

    @NonNull
    public final Button btnToday;

    @NonNull
    public final Button btnYesterday;

    /**
     * Typed as View, so any kind of view with id line satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvEndInfo;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStartInfo;

    /**
     * A ConstraintLayout child distinct from the root. It is the last id checked by bind.
     */
    @NonNull
    public final ConstraintLayout viewDate;

    private ViewBottomReplayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCustom, @NonNull Button btnPlay, @NonNull Button btnThisWeek, @NonNull Button btnToday, @NonNull Button btnYesterday, @NonNull View line, @NonNull TextView tvEnd, @NonNull TextView tvEndInfo, @NonNull TextView tvStart, @NonNull TextView tvStartInfo, @NonNull ConstraintLayout viewDate) {
        this.rootView = rootView;
        this.btnCustom = btnCustom;
        this.btnPlay = btnPlay;
        this.btnThisWeek = btnThisWeek;
        this.btnToday = btnToday;
        this.btnYesterday = btnYesterday;
        this.line = line;
        this.tvEnd = tvEnd;
        this.tvEndInfo = tvEndInfo;
        this.tvStart = tvStart;
        this.tvStartInfo = tvStartInfo;
        this.viewDate = viewDate;
    }

    @NonNull
    public static ViewBottomReplayBinding bind(@NonNull View rootView) {
        // i is reassigned before every lookup, so whichever lookup returns null leaves its own id
        // in i for the message below.
        int i = R.id.btn_custom;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = R.id.btn_play;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button2 != null) {
                i = R.id.btn_this_week;
                Button button3 = (Button) ViewBindings.findChildViewById(rootView, i);
                if (button3 != null) {
                    i = R.id.btn_today;
                    Button button4 = (Button) ViewBindings.findChildViewById(rootView, i);
                    if (button4 != null) {
                        i = R.id.btn_yesterday;
                        Button button5 = (Button) ViewBindings.findChildViewById(rootView, i);
                        if (button5 != null) {
                            i = R.id.line;
                            // No cast here, so this step can fail only when the id is absent, not
                            // because of the view's type.
                            View lineView = ViewBindings.findChildViewById(rootView, i);
                            if (lineView != null) {
                                i = R.id.tv_end;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView != null) {
                                    i = R.id.tv_end_info;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView2 != null) {
                                        i = R.id.tv_start;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView3 != null) {
                                            i = R.id.tv_start_info;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView4 != null) {
                                                i = R.id.view_date;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (constraintLayout != null) {
                                                    // The Button, TextView and ConstraintLayout casts
                                                    // above each throw ClassCastException if the layout
                                                    // uses a different class under that id. The root
                                                    // cast here does the same for a non-ConstraintLayout
                                                    // root.
                                                    return new ViewBottomReplayBinding((ConstraintLayout) rootView, button, button2, button3, button4, button5, lineView, textView, textView2, textView3, textView4, constraintLayout);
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
        }

        // Example: if all five buttons and line are found but tv_end is not, i equals R.id.tv_end.
        // getResourceName turns it into a package:id/tv_end string for the message, and the
        // remaining four ids are skipped.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewBottomReplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attach, so the new root has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes the inflater return the layout root itself, which is what bind
        // expects. Attaching to parent is then done explicitly and requires a non-null parent.
        View rootView = inflater.inflate(R.layout.view_bottom_replay, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
