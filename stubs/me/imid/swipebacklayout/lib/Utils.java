// Stand-in for SwipeBackLayout's Utils (me.imid.swipebacklayout, not served here): window helpers.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public final class Utils {
    private Utils() {
    }

    /** Lets the activity below show through while this one slides away. */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.setTranslucent(true);
    }
}
