// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview, not served here): sees the custom layout once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
