// Stand-in for BannerViewPager (zhpan)'s BaseViewHolder (com.zhpan.bannerview, not served here).
package com.zhpan.bannerview;

import android.view.View;

public class BaseViewHolder<T> extends b<T> {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
