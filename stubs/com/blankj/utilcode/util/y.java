// Stands for the R8-shortened name y that the decompiled code gives to utilcodex's RomUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API. The caller ORs the four checks, so which
// letter is which maker does not change its result.
package com.blankj.utilcode.util;

public final class y {
    private y() {
    }

    /** RomUtils.isHuawei */
    public static boolean i() {
        return RomUtils.isHuawei();
    }

    /** RomUtils.isVivo */
    public static boolean k() {
        return RomUtils.isVivo();
    }

    /** RomUtils.isOppo */
    public static boolean m() {
        return RomUtils.isOppo();
    }

    /** RomUtils.isXiaomi */
    public static boolean n() {
        return RomUtils.isXiaomi();
    }
}
