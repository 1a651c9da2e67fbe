// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly.helper, not served here). VasDolly reads a channel
// written into the APK's signing block; this build writes none, so the channel is the one the app's manifest gives
// as <meta-data android:name="CHANNEL">, or null when it gives none.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
