// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel; every served build is on the old
// support library), written from the project's callers: the refresh layout as the listeners and components
// receive it (SmartRefreshLayout implements it).
package com.scwang.smart.refresh.layout.api;

/**
 * Empty here: unlike the library's interface, it declares no finishRefresh or finishLoadMore, so a
 * listener needs the SmartRefreshLayout itself to call them.
 */
public interface RefreshLayout {
}
