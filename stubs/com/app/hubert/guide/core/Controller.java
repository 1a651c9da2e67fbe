// Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served here): shows a guide's pages one after another
// over the activity, once per label (remembered in shared preferences); k (obfuscated, its real name not known for
// sure) = remove the page shown and go to the next.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private int index = -1;
    private GuideLayout shown;

    Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
    }

    void show() {
        if (label != null && prefs().getBoolean(label, false)) return;
        next();
    }

    private void next() {
        index++;
        if (index >= pages.size()) {
            if (label != null) prefs().edit().putBoolean(label, true).apply();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        shown = new GuideLayout(activity, pages.get(index), this);
        decor.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void k() {
        if (shown == null) return;
        if (shown.getParent() instanceof ViewGroup) ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        next();
    }
}
