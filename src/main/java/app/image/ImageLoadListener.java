/*
 * Raw Glide RequestListener type accepted by ImageLoader's listener-taking load methods.
 */
package app.image;

import com.bumptech.glide.request.RequestListener;

public interface ImageLoadListener extends RequestListener {
}
