// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel; every served build is on the old
// support library), written from the project's callers: the states a SmartRefreshLayout goes through while it is
// pulled, refreshes or loads more, and finishes.
package com.scwang.smart.refresh.layout.constant;

/**
 * The library's enum also has canceled, released and two-level states, and flags such as isHeader;
 * this stub has none of these.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
