// Stand-in for the Baidu Panorama SDK's PanoramaView (com.baidu.lbsapi.panoramaview, not served here). Street imagery
// comes from Baidu's servers, which can't be reached from here: asking for a place begins a load that ends in an error,
// and nothing is drawn.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    public enum ImageDefinition {
        ImageDefinitionMiddle
    }

    private PanoramaViewListener listener;
    private ImageDefinition imageLevel = ImageDefinition.ImageDefinitionMiddle;
    private boolean showTopoLink;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
        imageLevel = level;
    }

    public void setShowTopoLink(boolean show) {
        showTopoLink = show;
    }

    /** Asks for the panorama at a point; coordType names the point's coordinate system. */
    public void setPanorama(double longitude, double latitude, int coordType) {
        PanoramaViewListener l = listener;
        if (l == null) return;
        l.onLoadPanoramaBegin();
        post(() -> {
            if (listener != null) listener.onLoadPanoramaError("no panorama service at " + latitude + "," + longitude);
        });
    }
}
