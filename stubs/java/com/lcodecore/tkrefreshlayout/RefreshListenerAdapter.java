// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), written from this app's callers.
package com.lcodecore.tkrefreshlayout;

/**
 * Told when the user pulls a TwinklingRefreshLayout down (refresh) or up (load more).
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
