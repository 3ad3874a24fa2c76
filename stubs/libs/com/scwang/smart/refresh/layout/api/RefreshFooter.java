// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel; every served build is on the old
// support library), written from the project's callers: the component shown below the content when it is
// pulled up.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}
