/*
 * Base type for image-loading events; its constructor takes a nullable key but stores nothing.
 */
package com.valsanix.lib_common_ui.imageloading.loadingEvent;

import org.jetbrains.annotations.Nullable;

/**
 * description: 图片加载事件(基类)
 */
public class LoadingEventBase {

    public LoadingEventBase(@Nullable String key) {
    }
}
