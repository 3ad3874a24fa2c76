// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity, written from the project's callers:
// an item that tells a BaseMultiItemQuickAdapter which registered layout it is shown with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
