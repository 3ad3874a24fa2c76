/*
 * Holds one image item for a multi-type list adapter. It stores a cover drawable id, a lock flag,
 * the requested path, and the path and outcome recorded once the image loads.
 */
package com.valsanix.lib_common_ui.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.jetbrains.annotations.Nullable;

/**
 * description: 图片展示数据类
 */
public final class ShowImageBean implements MultiItemEntity {

    private int coverDrawableId;
    /**
     * Starts true, so a new bean is locked until setImageIsLock(false) is called.
     */
    private boolean imageIsLock = true;
    @Nullable
    private String imagePath;
    @Nullable
    private String imageLoadSuccessPath;
    // 图片是否加载成功
    @Nullable
    private Boolean imageLoadSuccess;

    /**
     * Always 1, so every bean maps to the same view type in the adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public final int getCoverDrawableId() {
        return coverDrawableId;
    }

    public final void setCoverDrawableId(int coverDrawableId) {
        this.coverDrawableId = coverDrawableId;
    }

    public final boolean getImageIsLock() {
        return imageIsLock;
    }

    public final void setImageIsLock(boolean imageIsLock) {
        this.imageIsLock = imageIsLock;
    }

    @Nullable
    public final String getImagePath() {
        return imagePath;
    }

    public final void setImagePath(@Nullable String imagePath) {
        this.imagePath = imagePath;
    }

    @Nullable
    public final String getImageLoadSuccessPath() {
        return imageLoadSuccessPath;
    }

    public final void setImageLoadSuccessPath(@Nullable String imageLoadSuccessPath) {
        this.imageLoadSuccessPath = imageLoadSuccessPath;
    }

    /**
     * Boxed, so null, which holds until the setter runs, stays distinct from false.
     */
    @Nullable
    public final Boolean getImageLoadSuccess() {
        return imageLoadSuccess;
    }

    public final void setImageLoadSuccess(@Nullable Boolean imageLoadSuccess) {
        this.imageLoadSuccess = imageLoadSuccess;
    }
}
