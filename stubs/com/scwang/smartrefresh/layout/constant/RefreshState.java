/* Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh 1.x, not served): the
 * states the stand-in layout passes through, in the library's names. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish
}
