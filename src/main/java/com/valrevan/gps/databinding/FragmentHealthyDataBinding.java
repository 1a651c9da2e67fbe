/*
 * Gives typed access to every required view of the fragment_healthy_data layout, held in final
 * fields so callers avoid repeated id lookups. Callers enter through either inflate overload,
 * which inflates the layout and passes its root to bind, or they call bind directly on a view that
 * was already inflated. bind looks up each child by id in a fixed order and builds the binding
 * only when all of them are found. Otherwise it throws an exception that names the first id it
 * could not find. The root must be a NestedScrollView, and a binding never changes after
 * construction.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;
import com.valrevan.gps.widget.CircularProgressBar;
import com.valrevan.gps.widget.SleepCalendarView;

/**
 * Holds the scrolling root and one reference per required child view. The private constructor
 * assigns every field exactly once, and only bind calls that constructor, after each lookup has
 * returned a view, so no field is ever null.
 */
public final class FragmentHealthyDataBinding implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot, which gives them the concrete
     * NestedScrollView type instead of a plain View.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each child field is public and final, so callers read it directly and cannot swap it for
     * another view. Its declared type has to match the widget class the layout uses for that id,
     * or an equal subclass.
     */
    @NonNull
    public final Button btnHealthRetry;

    @NonNull
    public final ConstraintLayout clActive;

    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ConstraintLayout clSleep;

    @NonNull
    public final ImageView ivActive;

    @NonNull
    public final ImageView ivCalm;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivSleep;

    @NonNull
    public final LinearLayout llActive;

    @NonNull
    public final LinearLayout llCalm;

    @NonNull
    public final LinearLayout llSleep;

    @NonNull
    public final RadioButton rbDay;

    @NonNull
    public final RadioButton rbNight;

    @NonNull
    public final RadioGroup rgDayNight;

    @NonNull
    public final TextView tv12h;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvActiveAllDay;

    @NonNull
    public final TextView tvActiveData;

    @NonNull
    public final TextView tvActiveHint;

    @NonNull
    public final TextView tvActiveNumber;

    @NonNull
    public final TextView tvActiveTime;

    @NonNull
    public final TextView tvAllDayData;

    @NonNull
    public final TextView tvCalm;

    @NonNull
    public final TextView tvCalmTime;

    @NonNull
    public final TextView tvGoal;

    @NonNull
    public final TextView tvGoalSleep;

    @NonNull
    public final TextView tvLoadError;

    @NonNull
    public final TextView tvSleep;

    @NonNull
    public final TextView tvSleepAllDay;

    @NonNull
    public final TextView tvSleepHint;

    @NonNull
    public final TextView tvSleepHint2;

    @NonNull
    public final TextView tvSleepNumber;

    @NonNull
    public final TextView tvSleepTime;

    @NonNull
    public final LinearLayout viewLoadError;

    /**
     * Declared as the app's SleepCalendarView and filled in bind through a generic lookup, so the
     * layout element with this id must be that class or a subclass.
     */
    @NonNull
    public final SleepCalendarView viewMotionCalender;

    /**
     * Declared as the app's CircularProgressBar. The same rule holds: a widget of any other class
     * under this id makes bind fail with a cast error, not a missing-view error.
     */
    @NonNull
    public final CircularProgressBar viewTime;

    /**
     * Only bind calls this, and only after confirming every view is non-null. The order of
     * arguments has to follow the parameter list exactly, because many parameters share a type,
     * such as the TextViews. A swapped pair would still compile but would put the wrong widget in
     * a field.
     */
    private FragmentHealthyDataBinding(@NonNull NestedScrollView rootView, @NonNull Button btnHealthRetry,
                                       @NonNull ConstraintLayout clActive, @NonNull ConstraintLayout clData,
                                       @NonNull ConstraintLayout clSleep, @NonNull ImageView ivActive,
                                       @NonNull ImageView ivCalm, @NonNull ImageView ivHead, @NonNull ImageView ivSleep,
                                       @NonNull LinearLayout llActive, @NonNull LinearLayout llCalm,
                                       @NonNull LinearLayout llSleep, @NonNull RadioButton rbDay,
                                       @NonNull RadioButton rbNight, @NonNull RadioGroup rgDayNight,
                                       @NonNull TextView tv12h, @NonNull TextView tvActive,
                                       @NonNull TextView tvActiveAllDay, @NonNull TextView tvActiveData,
                                       @NonNull TextView tvActiveHint, @NonNull TextView tvActiveNumber,
                                       @NonNull TextView tvActiveTime, @NonNull TextView tvAllDayData,
                                       @NonNull TextView tvCalm, @NonNull TextView tvCalmTime,
                                       @NonNull TextView tvGoal, @NonNull TextView tvGoalSleep,
                                       @NonNull TextView tvLoadError, @NonNull TextView tvSleep,
                                       @NonNull TextView tvSleepAllDay, @NonNull TextView tvSleepHint,
                                       @NonNull TextView tvSleepHint2, @NonNull TextView tvSleepNumber,
                                       @NonNull TextView tvSleepTime, @NonNull LinearLayout viewLoadError,
                                       @NonNull SleepCalendarView viewMotionCalender,
                                       @NonNull CircularProgressBar viewTime) {
        this.rootView = rootView;
        this.btnHealthRetry = btnHealthRetry;
        this.clActive = clActive;
        this.clData = clData;
        this.clSleep = clSleep;
        this.ivActive = ivActive;
        this.ivCalm = ivCalm;
        this.ivHead = ivHead;
        this.ivSleep = ivSleep;
        this.llActive = llActive;
        this.llCalm = llCalm;
        this.llSleep = llSleep;
        this.rbDay = rbDay;
        this.rbNight = rbNight;
        this.rgDayNight = rgDayNight;
        this.tv12h = tv12h;
        this.tvActive = tvActive;
        this.tvActiveAllDay = tvActiveAllDay;
        this.tvActiveData = tvActiveData;
        this.tvActiveHint = tvActiveHint;
        this.tvActiveNumber = tvActiveNumber;
        this.tvActiveTime = tvActiveTime;
        this.tvAllDayData = tvAllDayData;
        this.tvCalm = tvCalm;
        this.tvCalmTime = tvCalmTime;
        this.tvGoal = tvGoal;
        this.tvGoalSleep = tvGoalSleep;
        this.tvLoadError = tvLoadError;
        this.tvSleep = tvSleep;
        this.tvSleepAllDay = tvSleepAllDay;
        this.tvSleepHint = tvSleepHint;
        this.tvSleepHint2 = tvSleepHint2;
        this.tvSleepNumber = tvSleepNumber;
        this.tvSleepTime = tvSleepTime;
        this.viewLoadError = viewLoadError;
        this.viewMotionCalender = viewMotionCalender;
        this.viewTime = viewTime;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the same root that bind received, already cast, so callers need no further
        // lookup or cast.
        return rootView;
    }

    @NonNull
    public static FragmentHealthyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false here, so that LayoutInflater returns the layout's own root
        // rather than the parent. bind needs that root as its starting point.
        View root = inflater.inflate(R.layout.fragment_healthy_data, parent, false);
        // Passing true requires a non-null parent, because with a null parent addView throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a required view is absent, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHealthyDataBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block lets every failed lookup break out to the throw below, while the
        // success path returns from inside the block. Code after the block therefore runs only on
        // failure, and id then holds the id of the missing view. For example, if clActive and
        // tvSleep are both absent, the block stops at clActive, and only that id reaches the
        // message.
        missingId: {
            id = R.id.btnHealthRetry;
            // findChildViewById searches among the root's children for this id and returns null
            // when none matches. The generic result is cast to the declared local type, so a
            // widget of another class under this id throws ClassCastException here rather than
            // breaking to the missing-view path.
            Button btnHealthRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnHealthRetry == null) {
                break missingId;
            }

            id = R.id.clActive;
            ConstraintLayout clActive = ViewBindings.findChildViewById(rootView, id);
            if (clActive == null) {
                break missingId;
            }

            id = R.id.clData;
            ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
            if (clData == null) {
                break missingId;
            }

            id = R.id.clSleep;
            ConstraintLayout clSleep = ViewBindings.findChildViewById(rootView, id);
            if (clSleep == null) {
                break missingId;
            }

            id = R.id.ivActive;
            ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
            if (ivActive == null) {
                break missingId;
            }

            id = R.id.ivCalm;
            ImageView ivCalm = ViewBindings.findChildViewById(rootView, id);
            if (ivCalm == null) {
                break missingId;
            }

            id = R.id.ivHead;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivSleep;
            ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
            if (ivSleep == null) {
                break missingId;
            }

            id = R.id.llActive;
            LinearLayout llActive = ViewBindings.findChildViewById(rootView, id);
            if (llActive == null) {
                break missingId;
            }

            id = R.id.llCalm;
            LinearLayout llCalm = ViewBindings.findChildViewById(rootView, id);
            if (llCalm == null) {
                break missingId;
            }

            id = R.id.llSleep;
            LinearLayout llSleep = ViewBindings.findChildViewById(rootView, id);
            if (llSleep == null) {
                break missingId;
            }

            id = R.id.rbDay;
            RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
            if (rbDay == null) {
                break missingId;
            }

            id = R.id.rbNight;
            RadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
            if (rbNight == null) {
                break missingId;
            }

            id = R.id.rgDayNight;
            RadioGroup rgDayNight = ViewBindings.findChildViewById(rootView, id);
            if (rgDayNight == null) {
                break missingId;
            }

            id = R.id.tv12h;
            TextView tv12h = ViewBindings.findChildViewById(rootView, id);
            if (tv12h == null) {
                break missingId;
            }

            id = R.id.tvActive;
            TextView tvActive = ViewBindings.findChildViewById(rootView, id);
            if (tvActive == null) {
                break missingId;
            }

            id = R.id.tvActiveAllDay;
            TextView tvActiveAllDay = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveAllDay == null) {
                break missingId;
            }

            id = R.id.tvActiveData;
            TextView tvActiveData = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveData == null) {
                break missingId;
            }

            id = R.id.tvActiveHint;
            TextView tvActiveHint = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveHint == null) {
                break missingId;
            }

            id = R.id.tvActiveNumber;
            TextView tvActiveNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveNumber == null) {
                break missingId;
            }

            id = R.id.tvActiveTime;
            TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tvAllDayData;
            TextView tvAllDayData = ViewBindings.findChildViewById(rootView, id);
            if (tvAllDayData == null) {
                break missingId;
            }

            id = R.id.tvCalm;
            TextView tvCalm = ViewBindings.findChildViewById(rootView, id);
            if (tvCalm == null) {
                break missingId;
            }

            id = R.id.tvCalmTime;
            TextView tvCalmTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCalmTime == null) {
                break missingId;
            }

            id = R.id.tvGoal;
            TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoal == null) {
                break missingId;
            }

            id = R.id.tvGoalSleep;
            TextView tvGoalSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalSleep == null) {
                break missingId;
            }

            id = R.id.tvLoadError;
            TextView tvLoadError = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadError == null) {
                break missingId;
            }

            id = R.id.tvSleep;
            TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvSleep == null) {
                break missingId;
            }

            id = R.id.tvSleepAllDay;
            TextView tvSleepAllDay = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepAllDay == null) {
                break missingId;
            }

            id = R.id.tvSleepHint;
            TextView tvSleepHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepHint == null) {
                break missingId;
            }

            id = R.id.tvSleepHint2;
            TextView tvSleepHint2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepHint2 == null) {
                break missingId;
            }

            id = R.id.tvSleepNumber;
            TextView tvSleepNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepNumber == null) {
                break missingId;
            }

            id = R.id.tvSleepTime;
            TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepTime == null) {
                break missingId;
            }

            id = R.id.viewLoadError;
            LinearLayout viewLoadError = ViewBindings.findChildViewById(rootView, id);
            if (viewLoadError == null) {
                break missingId;
            }

            id = R.id.viewMotionCalender;
            SleepCalendarView viewMotionCalender = ViewBindings.findChildViewById(rootView, id);
            if (viewMotionCalender == null) {
                break missingId;
            }

            id = R.id.viewTime;
            CircularProgressBar viewTime = ViewBindings.findChildViewById(rootView, id);
            if (viewTime == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only here, after all 36 child lookups. A root
            // of another type therefore throws ClassCastException only when every child was found.
            return new FragmentHealthyDataBinding((NestedScrollView) rootView, btnHealthRetry, clActive, clData,
                    clSleep, ivActive, ivCalm, ivHead, ivSleep, llActive, llCalm, llSleep, rbDay, rbNight, rgDayNight,
                    tv12h, tvActive, tvActiveAllDay, tvActiveData, tvActiveHint, tvActiveNumber, tvActiveTime,
                    tvAllDayData, tvCalm, tvCalmTime, tvGoal, tvGoalSleep, tvLoadError, tvSleep, tvSleepAllDay,
                    tvSleepHint, tvSleepHint2, tvSleepNumber, tvSleepTime, viewLoadError, viewMotionCalender, viewTime);
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, so the message names the layout id instead of an opaque integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is left half bound on failure, because no binding object exists until every
        // lookup has passed. The caller gets only this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
