// Stand-in for NewbieGuide's RelativeGuide under its obfuscated name model.e (com.app.hubert.guide, not served here): a tip
// layout placed above (Gravity.TOP) or below (Gravity.BOTTOM) its highlight. Hooks: c = adjust the margins (a = left,
// b = top), d = the tip was inflated, e = the tip was inflated (with the controller).
package com.app.hubert.guide.model;

import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.core.b;

public class e {
    public static class a {
        public int a;
        public int b;
    }

    public final int layout;
    public final int gravity;

    public e(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public void c(a marginInfo, ViewGroup viewGroup, View view) {
    }

    public void d(View view) {
    }

    public void e(View view, b controller) {
    }
}
