// Stand-in for NewbieGuide's Builder (com.app.hubert.guide, not served here): a guide's label and pages (c = setLabel,
// a = addGuidePage, d = show).
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.model.a;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<a> pages = new ArrayList<>();
    private String label;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder c(String label) {
        this.label = label;
        return this;
    }

    public Builder a(a page) {
        pages.add(page);
        return this;
    }

    public b d() {
        b controller = new b(activity, label, pages);
        controller.show();
        return controller;
    }
}
