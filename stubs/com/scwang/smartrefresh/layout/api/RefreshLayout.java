/* Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh 1.x, not
 * served): what a header or listener is handed back. The app calls nothing through it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
