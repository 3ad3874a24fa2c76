/*
 * Extends ResourceResponse with two nullable image URL strings, one camelCase and one snake_case,
 * each returned unchanged by its own getter.
 */
package com.valsanix.core.model.network.resource;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ImageUploadResponse extends ResourceResponse {
    /**
     * Neither getter falls back to the other, so a caller wanting whichever one is set must check
     * both for null.
     */
    private final @Nullable String imageUrl;
    private final @Nullable String image_url;

    public ImageUploadResponse(
            @Nullable String imageUrl,
            @Nullable String image_url) {
        this.imageUrl = imageUrl;
        this.image_url = image_url;
    }

    public final @Nullable String getImageUrl() {
        return imageUrl;
    }

    public final @Nullable String getImage_url() {
        return image_url;
    }
}
