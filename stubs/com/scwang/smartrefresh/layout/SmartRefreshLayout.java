// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh.layout, not served here): holds its content and
// calls the refresh listener when the content, at its start, is pulled on past the header's height (or on
// autoRefresh), and the load-more listener when the content, at its end, is pulled on past the footer's trigger
// (footer height times the trigger rate) or, with auto load-more, simply reaches its end. The header or footer
// shows until finishRefresh / finishLoadMore. No more data stops load-more until it is cleared.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final boolean horizontal;
    private final int touchSlop;
    private final float triggerDistance;
    private View headerView, footerView, content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, enableAutoLoadMore = true, noMoreData;
    private float footerTriggerRate = 1f;
    private int state = IDLE;
    private int dragging = IDLE;
    private float downX, downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    protected SmartRefreshLayout(Context context, AttributeSet attrs, boolean horizontal) {
        super(context, attrs);
        this.horizontal = horizontal;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub triggers on a fixed 60dp pull (times the footer trigger rate for load more),
        // not on the measured header or footer height the library uses.
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader || child instanceof RefreshFooter) {
            child.setVisibility(GONE);
            if (child instanceof RefreshHeader && headerView == null) headerView = child;
            if (child instanceof RefreshFooter && footerView == null) footerView = child;
            return;
        }
        if (content != null) return;
        content = child;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Auto load-more here relies on the content's scroll listener, which exists only from
            // Android 6.0, so on older versions this stub never loads more by reaching the end.
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (enableAutoLoadMore && !canScroll(1) && canScroll(-1)) startLoadMore();
            });
        }
    }

    private boolean canScroll(int direction) {
        if (content == null) return false;
        return horizontal ? content.canScrollHorizontally(direction) : content.canScrollVertically(direction);
    }

    private View place(View old, View view, int gravity) {
        if (old != null) removeView(old);
        // Unlike the library, which reveals the header or footer as the content is pulled, this
        // stub keeps them hidden until a refresh or load-more actually starts.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        headerView = place(headerView, header.getView(), horizontal ? Gravity.START : Gravity.TOP);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        footerView = place(footerView, footer.getView(), horizontal ? Gravity.END : Gravity.BOTTOM);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setFooterTriggerRate(float rate) {
        footerTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // Here no more data only blocks load-more, while the library's footer also shows a
        // no-more-data state.
        this.noMoreData = noMoreData;
        return this;
    }

    private void startRefresh() {
        if (state != IDLE || !enableRefresh) return;
        state = REFRESHING;
        if (headerView != null) headerView.setVisibility(VISIBLE);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != IDLE || !enableLoadMore || noMoreData) return;
        state = LOADING;
        if (footerView != null) footerView.setVisibility(VISIBLE);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == REFRESHING) state = IDLE;
            if (headerView != null) headerView.setVisibility(GONE);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state == LOADING) state = IDLE;
            if (footerView != null) footerView.setVisibility(GONE);
        }, delayed);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) return false;
        post(this::startRefresh);
        return true;
    }

    private float pull(MotionEvent ev) {
        return horizontal ? ev.getX() - downX : ev.getY() - downY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = pull(ev), cross = horizontal ? ev.getY() - downY : ev.getX() - downX;
                if (state != IDLE || Math.abs(d) < touchSlop || Math.abs(d) < Math.abs(cross)) break;
                if (d > 0 && enableRefresh && !canScroll(-1)) dragging = REFRESHING;
                else if (d < 0 && enableLoadMore && !noMoreData && !canScroll(1)) dragging = LOADING;
                return dragging != IDLE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == IDLE) return super.onTouchEvent(ev);
        float d = pull(ev) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    if (horizontal) content.setTranslationX(d);
                    else content.setTranslationY(d);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationX(0);
                    content.setTranslationY(0);
                }
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && dragging == REFRESHING && d >= triggerDistance) startRefresh();
                if (up && dragging == LOADING && -d >= triggerDistance * footerTriggerRate) startLoadMore();
                dragging = IDLE;
                return true;
            default:
                return true;
        }
    }
}
