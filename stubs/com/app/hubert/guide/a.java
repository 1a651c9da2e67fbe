// Stand-in for NewbieGuide's NewbieGuide under its obfuscated name a (com.app.hubert.guide, not served here): a = with(Activity),
// b = with(Fragment).
package com.app.hubert.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

public final class a {
    private a() {
    }

    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    public static Builder b(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }
}
