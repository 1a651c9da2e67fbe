// Stand-in for BannerViewPager (zhpan)'s BaseViewHolder under its obfuscated name b (com.zhpan.bannerview, not served here): a page's
// view holder.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b<T> extends RecyclerView.ViewHolder {
    public b(View itemView) {
        super(itemView);
    }
}
