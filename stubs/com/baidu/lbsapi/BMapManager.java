// Stand-in for the Baidu Panorama SDK's BMapManager (com.baidu.lbsapi, not served here). The key check needs Baidu's
// servers, which can't be reached from here: init answers its listener with a failed-check code.
package com.baidu.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {
    /** Code given when the key could not be checked. */
    public static final int PERMISSION_CHECK_UNAVAILABLE = -1;

    public interface InitListener {
        void onGetPermissionState(int code);
    }

    public BMapManager(Context context) {
    }

    public boolean init(InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetPermissionState(PERMISSION_CHECK_UNAVAILABLE));
        }
        return true;
    }
}
