/*
 * Serves a fixed list of fragments as ViewPager pages, keeping the caller's list by reference so
 * later changes to it show through getCount and getItem.
 */
package com.valrevan.gps.module.pay;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PayFragmentAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public PayFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the current page's fragment reaches the resumed state; the
        // others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getFragmentAt(int position) {
        // Bounds-checked lookup that returns null out of range, where getItem would throw from
        // List.get.
        return (position >= 0 && position < fragments.size()) ? fragments.get(position) : null;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 支持刷新
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches only when the object is a Fragment whose root view is this exact view
        // instance.
        return object instanceof Fragment && view == ((Fragment) object).getView();
    }
}
