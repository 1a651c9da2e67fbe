// Stand-in for ENViews' ENPlayView (moe.codeest.enviews, shipped with GSYVideoPlayer, not served here): the player's
// start button. The stand-in is a plain image view with no play/pause animation.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ENPlayView extends AppCompatImageView {
    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
