// Stands for the R8-shortened name g that the decompiled code gives to utilcodex's CollectionUtils in a
// minified build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

import java.util.Collection;

public final class g {
    private g() {
    }

    /** CollectionUtils.isEmpty */
    public static boolean a(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    /** CollectionUtils.isNotEmpty */
    public static boolean b(Collection<?> collection) {
        return CollectionUtils.isNotEmpty(collection);
    }
}
