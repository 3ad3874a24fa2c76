/*
 * Process-wide image loading helper built on Glide and reached through getInstance. It offers
 * one-shot loads (circular, notification, blurred background, fallback URL) plus two retrying
 * flows that keep their own state. loadWithSpinner remembers one view and path, spins the view
 * while loading and retries every RETRY_DELAY_MS until a bitmap arrives; release or
 * cancelPendingRetry stops that loop. When loadShowImage fails, it hands off to loadImageIfAllowed
 * and RetryListener. These count attempts per URL in retryCounts and stop after a bounded number,
 * and the counts persist until clearRetryCounts.
 */
package app.image;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadConfig;
import com.valsanix.lib_common_ui.imageloading.ImageLoaderFactory;
import com.valsanix.lib_common_ui.model.ShowImageBean;
import com.valsanix.lib_utils.util.BlurUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class ImageLoader {
	public static final int RETRY_DELAY_MS = 1000;
	public static final int ANIMATION_DURATION_MS = 1000;
	/**
	 * Bound to the looper of the thread that creates the instance; loadImageIfAllowed uses it to
	 * post header-gated retries.
	 */
	public final Handler handler = new Handler();
	/**
	 * Counts failed attempts per URL; RetryListener increments it and loadImageIfAllowed reads it.
	 * Every caller of the singleton shares this map.
	 */
	public final HashMap<String, Integer> retryCounts = new HashMap<>();
	public final Handler mainLooperHandler = new Handler(Looper.getMainLooper());
	/**
	 * A single Runnable instance, so that removeCallbacks in cancelPendingRetry can find and drop
	 * the delayed retry scheduled on failure.
	 */
	public final Runnable retryRunnable = () -> retryLoad();
	/**
	 * Held weakly so that a pending retry or animation does not keep the view alive;
	 * loadWithSpinner sets it and release clears it.
	 */
	public WeakReference<ImageView> imageViewRef;
	public AnimatorSet rotationAnimatorSet;
	public String imagePath;

	/**
	 * Stops the spinner loop: drops any queued retry, stops the animation and forgets the view,
	 * after which retryLoad finds no view and does nothing.
	 */
	public void release() {
		cancelPendingRetry();
		resetRotation();
		if (imageViewRef != null) {
			imageViewRef.clear();
		}
	}

	public void clearRetryCounts() {
		retryCounts.clear();
	}

	/**
	 * Cancels the current spin animation and puts the remembered view back upright; when there is
	 * no animator or no view, those steps are skipped.
	 */
	public final void resetRotation() {
		if (rotationAnimatorSet != null) {
			rotationAnimatorSet.cancel();
			rotationAnimatorSet = null;
		}
		ImageView imageView = imageViewRef == null ? null : imageViewRef.get();
		if (imageView != null) {
			imageView.setRotation(0f);
		}
	}

	public void loadCircleImage(final ImageView imageView, final String url) {
		Glide.with(imageView.getContext()).asBitmap().load(url).apply(buildRequestOptions()).into(new BitmapImageViewTarget(imageView) {
			@Override
			public void setResource(final Bitmap resource) {
				RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
				roundedBitmapDrawable.setCircular(true);
				imageView.setImageDrawable(roundedBitmapDrawable);
			}
		});
	}

	/**
	 * The view and path are stored first so that retryLoad can repeat this call later. The
	 * placeholder is shown and spun until the bitmap is ready, and any retry already queued is
	 * cancelled first so that only one is ever pending.
	 */
	public void loadWithSpinner(final ImageView imageViewRef, String imagePath) {
		this.imageViewRef = new WeakReference<>(imageViewRef);
		this.imagePath = imagePath;
		ImageView imageView = this.imageViewRef.get();
		if (imageView == null) {
			return;
		}
		imageView.setImageResource(com.valsanix.lib_common_ui.R.mipmap.ic_zhuan_image_bg);
		cancelPendingRetry();
		startRotation(imageView);

		Glide.with(imageView.getContext()).asBitmap().load(imagePath).listener(new RequestListener<Bitmap>() {
			@Override
			public boolean onResourceReady(final Bitmap resource, final Object model, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
				// The bitmap is shown via post, after the current callback returns, and showBitmap
				// stops the spin and drops any queued retry.
				imageView.post(() -> showBitmap(imageView, resource));
				return false;
			}

			@Override
			public boolean onLoadFailed(@Nullable final GlideException e, final Object model, final Target<Bitmap> target, final boolean isFirstResource) {
				// There is no retry limit: each failure schedules another full loadWithSpinner
				// after 1000 ms, so a path that never loads keeps retrying until release or
				// cancelPendingRetry.
				mainLooperHandler.postDelayed(retryRunnable, RETRY_DELAY_MS);
				return false;
			}

			public final void showBitmap(final ImageView imageView, final Bitmap bitmap) {
				resetRotation();
				cancelPendingRetry();
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}).circleCrop().into(imageView);
	}

	public void cancelPendingRetry() {
		mainLooperHandler.removeCallbacks(retryRunnable);
	}

	/**
	 * Runs the stored request again; if release cleared the reference or no path was stored,
	 * nothing happens.
	 */
	public final void retryLoad() {
		ImageView imageView = imageViewRef.get();
		if (imageView != null && imagePath != null) {
			loadWithSpinner(imageView, imagePath);
		}
	}

	/**
	 * Replaces any earlier animator, then spins the view from 0 to 360 degrees once per second at
	 * constant speed, repeating until resetRotation cancels it.
	 */
	public final void startRotation(final ImageView imageView) {
		resetRotation();
		ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
		rotationAnimator.setDuration(ANIMATION_DURATION_MS);
		rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
		rotationAnimator.setInterpolator(new LinearInterpolator());
		rotationAnimatorSet = new AnimatorSet();
		rotationAnimatorSet.play(rotationAnimator);
		rotationAnimatorSet.start();
	}

	public void loadIntoNotification(Context context, RemoteViews view, int imgResId, Notification notification, int notificationId, String url) {
		loadIntoTarget(context, createNotificationTarget(context, imgResId, view, notification, notificationId), url);
	}

	public final void loadIntoTarget(Context context, Target target, String url) {
		loadIntoTargetWithListener(context, target, url, null);
	}

	public final void loadIntoTargetWithListener(Context context, Target target, String url, ImageLoadListener listener) {
		Glide.with(context).asBitmap().load(url).apply(buildRequestOptions()).transition(BitmapTransitionOptions.withCrossFade()).fitCenter().listener(listener).into(target);
	}

	public void loadImageWithFallback(ImageView imageView, String url, String defaultUrl) {
		loadImageWithFallbackListener(imageView, url, defaultUrl, null);
	}

	/**
	 * Skips the load entirely when the view, the URL or the fallback URL is missing. If url fails,
	 * a second request for the trimmed defaultUrl is tried, and if that fails too the grey default
	 * drawable is shown.
	 */
	public void loadImageWithFallbackListener(ImageView imageView, String url, String defaultUrl, ImageLoadListener imageLoadListener) {
		if (imageView != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(defaultUrl)) {
			Context context = imageView.getContext();
			if (context != null) {
				//开始加载 当前的
				ImageLoaderFactory.with(context).load(url)
				                  .placeholder(R.drawable.bg_round_ecedef_6dp)
				                  .error(ImageLoaderFactory.with(context).load(defaultUrl.trim())
				                                           .error(R.drawable.image_loader_default_bg_gray))
				                  .listener(imageLoadListener)//监听是否 成功
				                  .into(imageView);

			}
		}
	}

	/**
	 * Returns early for a missing view or path, and for an Activity context that is finishing or
	 * destroyed. On failure the bean is marked unsuccessful with its path recorded and a
	 * header-gated retry is requested; on success it is marked successful.
	 */
	public void loadShowImage(ImageView imageView, ShowImageBean bean) {
		if (imageView == null || TextUtils.isEmpty(bean.getImagePath())) {
			return;
		}
		String path = bean.getImagePath();
		Context context = imageView.getContext();
		if (context != null) {
			if (context instanceof Activity) {
				Activity activity = ((Activity) context);
				if (activity.isDestroyed() || activity.isFinishing()) { return; }
			}
			ImageLoaderFactory.with(context).load(path)
			                  .placeholder(R.drawable.bg_round_ecedef_6dp)
			                  .error(R.drawable.image_loader_default_bg_gray)
			                  .listener(new ImageLoadListener() {
				                  @Override
				                  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
					                  // This call does not change retryCounts, because only
					                  // RetryListener does, so a URL with no count yet gets this
					                  // first retry whenever headers are set.
					                  loadImageIfAllowed(context, bean.getImagePath(), imageView, bean);
					                  bean.setImageLoadSuccess(false);
					                  bean.setImageLoadSuccessPath(bean.getImagePath());
					                  return false;
				                  }

				                  @Override
				                  public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
					                  bean.setImageLoadSuccess(true);
					                  return false;
				                  }
			                  })//监听是否 成功
			                  .into(imageView);
		}
	}

	public void loadBlurredBackground(final ViewGroup imageView, String url) {
		Glide.with(imageView.getContext()).asBitmap().load(url)
		     .apply(buildRequestOptions()).into(new SimpleTarget<Bitmap>() {
			@Override
			public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
				// Blurring runs on the io scheduler so the main thread is not blocked, and the
				// result is set as the background on the main thread.
				Observable.just(resource).map(new Function<Bitmap, Drawable>() {
					        @Override
					        public Drawable apply(Bitmap bitmap) {
						        return new BitmapDrawable(BlurUtils.doBlur(resource, 100, true));
					        }
				        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
				        .observeOn(AndroidSchedulers.mainThread())
				        .subscribe(new Consumer<Drawable>() {
					        @Override
					        public void accept(Drawable blurBitmap) throws Exception {
						        imageView.setBackground(blurBitmap);
					        }
				        });
			}
		});
	}

	/**
	 * Shared by the circular, notification and blur loads: transparent placeholder and error,
	 * automatic disk caching and the memory cache enabled.
	 */
	public final RequestOptions buildRequestOptions() {
		return new RequestOptions()
				.placeholder(R.color.transparent)
				.error(R.color.transparent)
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
				.skipMemoryCache(false)
				.priority(Priority.NORMAL);
	}

	public final NotificationTarget createNotificationTarget(Context context, int imgId, RemoteViews view, Notification notification, int notificationId) {
		return new NotificationTarget(context, imgId, view, notification, notificationId);
	}

	/**
	 * Retries only when the configured header map is non-empty, and a null url is keyed as the
	 * empty string. Trace: the first failure in loadShowImage finds no count and retries; if that
	 * fails, RetryListener records 1 and retries again; a further failure records 2 and stops. A
	 * URL therefore gets at most two retries until clearRetryCounts.
	 */
	public final void loadImageIfAllowed(Context context, String url, ImageView imageView, ShowImageBean bean) {
		Map<String, String> headers = ImageLoadConfig.Holder.getInstance().getHeaders();
		if (headers == null || headers.isEmpty()) { return; }
		url = url == null ? "" : url;
		Integer retryCount = retryCounts.get(url);
		if (retryCount == null || retryCount == 0 || retryCount == 1) {
			final String finalUrl = url;
			handler.post(() -> loadImageInternal(context, finalUrl, imageView, bean));
		}
	}

	/**
	 * Re-checks the Activity because the request runs later through handler; the RetryListener
	 * attached here drives the next counted attempt.
	 */
	public final void loadImageInternal(Context context, String url, ImageView imageView, ShowImageBean bean) {
		if (context instanceof Activity) {
			Activity activity = ((Activity) context);
			if (activity.isDestroyed() || activity.isFinishing()) { return; }
		}
		ImageLoaderFactory.with(context).load(url)
		                  .placeholder(R.drawable.bg_round_ecedef_6dp)
		                  .error(R.drawable.image_loader_default_bg_gray)
		                  .addListener(new RetryListener(this, url, context, imageView, bean)).into(imageView);//监听是否 成功
	}

	public static ImageLoader getInstance() {
		return ImageLoader.InstanceHolder.getInstance();
	}

	/**
	 * The holder class initialises INSTANCE on first use, so every getInstance caller shares one
	 * loader and one retryCounts map.
	 */
	public static class InstanceHolder {
		public static final ImageLoader INSTANCE = new ImageLoader();

		public static ImageLoader getInstance() {
			return INSTANCE;
		}
	}
}
