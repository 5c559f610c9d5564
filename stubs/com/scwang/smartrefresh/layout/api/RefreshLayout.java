// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): the layout as the
// refresh and load-more listeners receive it.
package com.scwang.smartrefresh.layout.api;

/**
 * This interface has only finishLoadMore, while the library's RefreshLayout has many more methods.
 */
public interface RefreshLayout {
    void finishLoadMore();
}
