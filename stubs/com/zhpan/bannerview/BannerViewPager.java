// Stand-in for BannerViewPager (zhpan)'s BannerViewPager (com.zhpan.bannerview, not served here): pages of the adapter's data in an
// androidx ViewPager2, with page clicks, a side reveal (padding that shows the neighbours), a page margin and
// timed auto play (looping back to the first page). I and N, obfuscated members whose real names are not known
// here, are kept without effect (indicator options; the stand-in draws no indicator).
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's pages in a ViewPager2 it holds; while auto play is on, the view is attached
 * and any given lifecycle is at least STARTED, it posts a step to the next page every interval,
 * jumping back to the first page without smooth scrolling when looping.
 */
public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(android.view.View clickedView, int position);
    }

    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private Lifecycle lifecycle;
    private boolean autoPlay, canLoop = true;
    private int interval = 3000, scrollDuration, roundCorner, pageStyle, indicatorI, indicatorN;
    private float pageScale = 1f;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int target = pager.getCurrentItem() + 1;
                if (target >= count) target = canLoop ? 0 : count - 1;
                pager.setCurrentItem(target, target != 0);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        // The library's pager carries the id vp_banner, which screens look it up by.
        int pagerId = context.getResources().getIdentifier("vp_banner", "id", context.getPackageName());
        if (pagerId != 0) pager.setId(pagerId);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void schedule() {
        removeCallbacks(next);
        if (autoPlay && isAttachedToWindow() && (lifecycle == null
                || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED))) {
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        pager.setAdapter(adapter);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public void create(List<T> data) {
        if (adapter != null) adapter.setData(data);
        schedule();
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void refreshData(List<T> data) {
        if (adapter != null) adapter.setData(data);
        schedule();
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : new ArrayList<>();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /**
     * The duration is only stored and never read, unlike the library, which changes the page
     * scroll speed with it.
     */
    public BannerViewPager<T> setScrollDuration(int duration) {
        scrollDuration = duration;
        return this;
    }

    /**
     * The radius is only stored, whereas the library rounds the banner's corners with it.
     */
    public BannerViewPager<T> setRoundCorner(int radius) {
        roundCorner = radius;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int left, int right) {
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        inner.setPadding(left, 0, right, 0);
        inner.setClipToPadding(false);
        return this;
    }

    /**
     * Style and scale are stored but never applied, whereas the library builds a scaling page
     * transformer from them.
     */
    public BannerViewPager<T> setPageStyle(int style, float scale) {
        pageStyle = style;
        pageScale = scale;
        return this;
    }

    public BannerViewPager<T> I(int value) {
        indicatorI = value;
        return this;
    }

    public BannerViewPager<T> N(int value) {
        indicatorN = value;
        return this;
    }
}
