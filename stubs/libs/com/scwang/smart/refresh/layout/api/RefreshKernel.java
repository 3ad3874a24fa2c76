// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90 refresh-layout-kernel; every served build is on the old
// support library), written from the project's callers: the handle a header or footer gets in
// onInitialized; the callers' components call nothing on it.
package com.scwang.smart.refresh.layout.api;

/**
 * Empty here, unlike the library's kernel, which has methods for its components to call.
 */
public interface RefreshKernel {
}
