// Stand-in for SwipeBackLayout's SwipeBackLayout (me.imid.swipebacklayout, not served here): the edge-swipe that closes an
// activity. The stand-in tracks no gesture; it keeps whether the gesture is on, and finishing goes straight to
// Activity.finish.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private Activity activity;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void scrollToFinishActivity() {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
