/*
 * Reads one value from the app's manifest meta-data by key and returns it as a string. It returns
 * "" when the key or the meta-data block is absent, or when the lookup throws; non-string values,
 * such as numbers, come back through String.valueOf.
 */
package com.valrevan.gps.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public final class MetaDataUtil {

    public static String getMetaData(String key) {
        String resultData = "";
        try {
            PackageManager packageManager = Utils.getApp().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);

            if (applicationInfo != null && applicationInfo.metaData != null) {
                // An absent key leaves the empty string.
                Object value = applicationInfo.metaData.get(key);
                if (value != null) {
                    resultData = String.valueOf(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return resultData;
    }
}
