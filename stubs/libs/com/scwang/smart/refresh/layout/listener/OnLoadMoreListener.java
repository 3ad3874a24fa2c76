// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel; every served build is on the old
// support library), written from the project's callers: called when a pull up is released past the footer
// (or, with auto load-more on, when the content scrolls to its end).
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
