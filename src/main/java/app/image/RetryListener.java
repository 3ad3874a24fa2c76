/*
 * Glide listener attached to each counted retry started by ImageLoader.loadImageInternal. It
 * carries the request's URL, context, view and bean. On failure it raises the shared per-URL count
 * and asks the loader for another attempt; on success it records the URL on the bean.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valsanix.lib_common_ui.model.ShowImageBean;

public class RetryListener implements RequestListener<Drawable> {
	private final ImageLoader imageLoader;
	private final String url;
	private final Context context;
	private final ImageView imageView;
	private final ShowImageBean bean;

	public RetryListener(final ImageLoader imageLoader, final String url, final Context context, final ImageView imageView, final ShowImageBean bean) {
		this.imageLoader = imageLoader;
		this.url = url;
		this.context = context;
		this.imageView = imageView;
		this.bean = bean;
	}

	/**
	 * A missing or zero count is treated as the first counted failure and stored as 1; otherwise
	 * one is added. loadImageIfAllowed then stops once the count reaches 2.
	 */
	@Override
	public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
		Integer retryCount = imageLoader.retryCounts.get(url);
		if (retryCount != null && retryCount != 0) {
			imageLoader.retryCounts.put(url, retryCount + 1);
		} else {
			imageLoader.retryCounts.put(url, 1);
		}
		imageLoader.loadImageIfAllowed(context, url, imageView, bean);
		return false;
	}

	@Override
	public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
		bean.setImageLoadSuccessPath(url);
		return false;
	}
}
