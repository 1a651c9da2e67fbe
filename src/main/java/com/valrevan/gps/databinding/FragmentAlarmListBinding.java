/*
 * Binds the fragment_alarm_list layout. Its root is a RecyclerView and is also the only exposed
 * view, so bind casts the root instead of searching children. Inflation never attaches directly;
 * attaching to a parent happens afterwards, when requested.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gps.R;

public final class FragmentAlarmListBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView viewRecycler;

    private FragmentAlarmListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_alarm_list, parent, false);
        // Reading parent only here means a null parent is allowed unless attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlarmListBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with a message naming the argument, rather
        // than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // viewRecycler and getRoot return the same object; a root of another type throws
        // ClassCastException at this cast.
        RecyclerView viewRecycler = (RecyclerView) rootView;

        return new FragmentAlarmListBinding((RecyclerView) rootView, viewRecycler);
    }
}
