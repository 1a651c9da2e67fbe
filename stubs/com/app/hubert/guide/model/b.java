// Stand-in for NewbieGuide's HighLight under its obfuscated name model.b (com.app.hubert.guide, not served here): a view to
// highlight, with its shape (a), corner radius, padding and options.
package com.app.hubert.guide.model;

import android.view.View;

public class b {
    public enum a {
        ROUND_RECTANGLE
    }

    public final View view;
    public final a shape;
    public final int round;
    public final int padding;
    public final c options;

    b(View view, a shape, int round, int padding, c options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }
}
