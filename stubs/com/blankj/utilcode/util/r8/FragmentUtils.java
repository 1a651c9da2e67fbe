// Stands for utilcodex's FragmentUtils under the member names that R8 gave it in the minified build the code was
// decompiled from (the callers import this class in place of the real one); each member hands on to the real
// utilcodex 1.31.1 FragmentUtils.
package com.blankj.utilcode.util.r8;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** add(fm, fragment, containerId) */
    public static void a(FragmentManager fm, Fragment add, int containerId) {
        com.blankj.utilcode.util.FragmentUtils.add(fm, add, containerId);
    }

    /** getTopShow */
    public static Fragment h(FragmentManager fm) {
        return com.blankj.utilcode.util.FragmentUtils.getTopShow(fm);
    }

    public static List<Fragment> getFragments(FragmentManager fm) {
        return com.blankj.utilcode.util.FragmentUtils.getFragments(fm);
    }
}
