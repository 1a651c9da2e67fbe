// Stands for the R8-shortened name j that the decompiled code gives to utilcodex's DeviceUtils in a minified
// build; each member hands on to the real utilcodex 1.31.1 API.
package com.blankj.utilcode.util;

public final class j {
    private j() {
    }

    /** DeviceUtils.getManufacturer */
    public static String a() {
        return DeviceUtils.getManufacturer();
    }

    /** DeviceUtils.getModel */
    public static String b() {
        return DeviceUtils.getModel();
    }
}
