// Stands for the R8-shortened name b that the decompiled binding classes give to androidx.viewbinding.ViewBindings;
// hands on to the real viewbinding 8.1.4 API.
package androidx.viewbinding;

import android.view.View;

public final class b {
    private b() {
    }

    /** ViewBindings.findChildViewById */
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
