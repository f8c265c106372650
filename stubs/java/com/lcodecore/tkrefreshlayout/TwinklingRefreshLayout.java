// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), written from this app's callers.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one content view (its first child, e.g. a RecyclerView). A drag of at least 50dp that is
 * let go calls the listener: downwards while the content cannot scroll further up gives onRefresh,
 * upwards while it cannot scroll further down gives onLoadMore. The header (or footer) view shows
 * from then until finishRefreshing (or finishLoadmore).
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final float pullDistance;
    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 50 * getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(View header) {
        headerView = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setBottomView(View bottom) {
        bottomView = bottom;
        bottom.setVisibility(GONE);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
    }

    private boolean canContentScroll(int direction) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(direction);
    }

    /** Takes over a drag that moves past the touch slop towards an end the content has reached. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && !canContentScroll(-1)) || (dy < -touchSlop && !canContentScroll(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (listener == null || refreshing || loading) {
                    return true;
                }
                if (dy >= pullDistance && !canContentScroll(-1)) {
                    refreshing = true;
                    if (headerView != null) {
                        headerView.setVisibility(VISIBLE);
                    }
                    listener.onRefresh(this);
                } else if (dy <= -pullDistance && !canContentScroll(1)) {
                    loading = true;
                    if (bottomView != null) {
                        bottomView.setVisibility(VISIBLE);
                    }
                    listener.onLoadMore(this);
                }
                return true;
        }
        return true;
    }
}
