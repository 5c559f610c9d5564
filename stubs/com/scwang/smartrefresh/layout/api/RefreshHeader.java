// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): a view shown above
// the content while it is pulled down and refreshing.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * onStateChanged gets only the new state here, while the library's version also passes the layout
 * and the old state.
 */
public interface RefreshHeader {
    void onStateChanged(RefreshState state);
}
