// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): the states of a
// refresh layout, as the app's screens compare them and the classic header and footer show them.
package com.scwang.smartrefresh.layout.constant;

/**
 * There are no finished, released or two-level states here, unlike the library's RefreshState.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
