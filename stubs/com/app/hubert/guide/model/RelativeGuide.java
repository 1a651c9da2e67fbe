// Stand-in for NewbieGuide's RelativeGuide (com.app.hubert.guide, not served here): a tip layout placed above
// (Gravity.TOP) or below (Gravity.BOTTOM) its highlight. Hooks: offsetMargin = adjust the MarginInfo (leftMargin,
// topMargin), onLayoutInflated(view) and onLayoutInflated(view, controller) = the tip was inflated.
package com.app.hubert.guide.model;

import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.core.Controller;

public class RelativeGuide {
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
    }

    public final int layout;
    public final int gravity;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    public void onLayoutInflated(View view) {
    }

    public void onLayoutInflated(View view, Controller controller) {
    }
}
