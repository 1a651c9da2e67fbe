package com.valrevan.gps.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.i0;

/**
 * Reads a value from the app's manifest meta-data. Any failure gives an empty string.
 */
public final class MetaDataUtil {

    public static String getMetaData(String key) {
        String resultData = "";
        try {
            PackageManager packageManager = i0.a().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    i0.a().getPackageName(), PackageManager.GET_META_DATA);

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
