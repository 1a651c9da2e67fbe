// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews, shipped with GSYVideoPlayer, not served here): the loading
// mark; the stand-in keeps its state (0 = idle, set by reset; 1 = running, set by start) and draws no animation.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {
    public enum f {
        B
    }

    private int currentState;

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void start() {
        currentState = 1;
    }

    public void reset() {
        currentState = 0;
    }
}
