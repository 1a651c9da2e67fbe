// Stand-in for NewbieGuide's HighlightOptions under its obfuscated name model.c (com.app.hubert.guide, not served here): a
// highlight's relative guide and hole drawing, built by its Builder a (c = relative guide, b = hole drawing,
// a = build).
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class c {
    public e relativeGuide;
    public OnHighlightDrewListener onHighlightDrewListener;

    public static class a {
        private final c options = new c();

        public a c(e relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public a b(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public c a() {
            return options;
        }
    }
}
