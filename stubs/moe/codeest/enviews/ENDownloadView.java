// Stand-in for ENViews' ENDownloadView (moe.codeest.enviews, shipped with GSYVideoPlayer, not served here): the loading
// mark; the stand-in keeps its state (0 = idle, 1 = running; k starts, j resets) and draws no animation.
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

    public void k() {
        currentState = 1;
    }

    public void j() {
        currentState = 0;
    }
}
