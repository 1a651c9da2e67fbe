// Stand-in for NewbieGuide's GuidePage under its obfuscated name model.a (com.app.hubert.guide, not served here): one page of
// a guide: its highlights (a = addHighLight), its layout and the ids in it that go on (m = setLayoutRes), whether a
// tap anywhere goes on (l = setEverywhereCancelable) and who sees the layout (n). k = newInstance.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class a {
    public final List<b> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public static a k() {
        return new a();
    }

    public a a(android.view.View view, b.a shape, int round, int padding, c options) {
        highLights.add(new b(view, shape, round, padding, options));
        return this;
    }

    public a l(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public a m(int layoutRes, int... ids) {
        this.layoutRes = layoutRes;
        clickToDismissIds = ids;
        return this;
    }

    public a n(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }
}
