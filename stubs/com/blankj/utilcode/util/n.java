// Stands for the R8-shortened name n that the decompiled code gives to utilcodex's FragmentUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class n {
    private n() {
    }

    /** FragmentUtils.replace(fm, fragment, containerId) */
    public static void m(FragmentManager fm, Fragment fragment, int containerId) {
        FragmentUtils.replace(fm, fragment, containerId);
    }

    /** FragmentUtils.add(fm, fragment, containerId, tag) */
    public static void p(FragmentManager fm, Fragment fragment, int containerId, String tag) {
        FragmentUtils.add(fm, fragment, containerId, tag);
    }
}
