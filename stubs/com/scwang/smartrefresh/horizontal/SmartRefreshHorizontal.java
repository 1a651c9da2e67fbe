// Stand-in for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal, not served here): SmartRefreshLayout
// turned sideways: refresh when pulled right at the start, load more when pulled left at the end.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
