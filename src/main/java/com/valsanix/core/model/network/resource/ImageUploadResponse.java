package com.valsanix.core.model.network.resource;

import androidx.annotation.Keep;

import mh.e_2;

@Keep
public final class ImageUploadResponse extends ResourceResponse {
    /**
     * The two URL fields are independent. The constructor does not fill one from the other.
     */
    private final @e_2 String imageUrl;
    private final @e_2 String image_url;

    public ImageUploadResponse(
            @e_2 String imageUrl,
            @e_2 String image_url) {
        this.imageUrl = imageUrl;
        this.image_url = image_url;
    }

    public final @e_2 String getImageUrl() {
        return imageUrl;
    }

    public final @e_2 String getImage_url() {
        return image_url;
    }
}
