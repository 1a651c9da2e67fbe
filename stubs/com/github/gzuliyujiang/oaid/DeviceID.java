// Stand-in for Android_CN_OAID's DeviceID (com.github.gzuliyujiang.oaid, not served here). The advertising ID comes from phone
// makers' ID services, which are not on this device: getOAID answers, on the main thread, that it is unavailable.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        if (getter == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                getter.onOAIDGetError(new UnsupportedOperationException("no OAID service on this device")));
    }
}
