package com.valsanix.lib_common_ui.imageloading;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Where image requests start: the Glide request manager bound to the context's lifecycle.
 */
public class ImageLoaderFactory {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
