/*
 * Loads remote images into an ImageView, a custom Bitmap target or a Drawable callback, building
 * Glide requests through ImageLoaderFactory.with. The ImageView overloads all funnel into
 * loadImageWithCallback, which picks placeholder and error drawables and attaches a listener. When
 * a load fails, the listener bumps the URL's count in the shared retryCounts map and hands off to
 * loadImageWithRetry. That method rebuilds the request inside the activity's lifecycleScope with a
 * listener that bumps the count again and calls back in, until the count passes 1. The Bitmap path
 * follows the same chain through loadTargetWithRetry. Nothing in this object removes entries, so
 * counts persist across later loads of the same URL.
 */
package com.valsanix.lib_common_ui.imageloading

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valsanix.lib_common_ui.R
import com.valsanix.lib_common_ui.imageloading.loadingEvent.LoadingEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ImageLoadUtil {
    /**
     * Keys are the raw url argument, not the trimmed one that is loaded, so a URL with surrounding
     * spaces is counted apart from the bare URL; a null url is a valid key.
     */
    val retryCounts = mutableMapOf<String?, Int>() // 存储 URL 与重试次数的对应关系

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        // Placeholder 0 makes both the placeholder and the error drawable fall back to
        // ic_banner_translate.
        loadImageWithPlaceholder(context, url, imageView, 0, null)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, placeholderId: Int, callback: ((Boolean) -> Unit)?) {
        loadImageWithPlaceholder(context, url, imageView, placeholderId, callback)
    }

    // 支持自定义占位图和错误图的方法（简化版）
    @JvmStatic
    fun loadImageWithPlaceholders(
        context: Context?, url: String?, imageView: ImageView?,
        placeholderId: Int,
        errorId: Int
    ) {
        loadImageWithCallback(context, url, imageView, placeholderId, errorId, null)
    }
    // 核心方法：带可选的回调参数
    @JvmStatic
    fun loadImageWithCallback(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        placeholderId: Int,
        errorId: Int,
        callback: ((Boolean) -> Unit)? = null  // 可选的回调参数
    ) {
        // A destroyed or finishing Activity gets no load and no callback.
        if (context is Activity && (context.isDestroyed || context.isFinishing)) {
            return
        }
        // A null imageView does nothing, and the callback is not invoked.
        if (imageView != null) {
            // Zero means "use the default": placeholderId 0 gives R.drawable.ic_banner_translate,
            // and placeholderId 5 keeps 5.
            val defaultId = if (placeholderId == 0) R.drawable.ic_banner_translate else placeholderId
            val errorDefId = if (errorId == 0) R.drawable.ic_banner_translate else errorId
            // A null or empty url shows the error drawable directly, starts no request and does
            // not invoke the callback.
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(errorDefId)
            } else {
                val loadImageUrl = normalizeUrl(url?.trim())

                // The non-null assertion makes a non-null context a precondition whenever url is
                // non-empty.
                val builder: RequestBuilder<Drawable> = ImageLoaderFactory.with(context!!)
                    .load(loadImageUrl)
                    .placeholder(defaultId)
                    .error(errorDefId)
                    .addListener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                            // The count is raised before the retry call, so the first failure of a
                            // fresh URL goes from 0 to 1 and loadImageWithRetry sees 1 and
                            // reloads.
                            val tryTimes = retryCounts[url] ?: 0
                            retryCounts[url] = tryTimes + 1
                            loadImageWithRetry(context, url, imageView, placeholderId, errorId, callback)
                            // Returning false lets Glide show the error drawable on the view until
                            // the retry request replaces it.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // 在这里回调加载成功
                            callback?.invoke(true)
                            return false // false表示未处理完，true表示已处理
                        }
                    })

                builder.into(imageView)

            }
        }
    }
    /**
     * Passes errorId 0, so the error drawable always falls back to the default here.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderId: Int, callback: ((Boolean) -> Unit)? = null) {
        loadImageWithCallback(context, url, imageView, placeholderId, 0, callback)
    }
    @JvmStatic
    fun loadImageWithCallbackOnly(context: Context?, url: String?, imageView: ImageView?, callback: ((Boolean) -> Unit)? = null) {
        loadImageWithPlaceholder(context, url, imageView, 0, callback)
    }

    // 加载Bitmap用于自定义Target
    @JvmStatic
    fun loadBitmapIntoTarget(
        context: Context?,
        url: String?,
        target: CustomTarget<Bitmap>?,
        placeholderId: Int,
        errorPlaceholderId: Int,
        color: Int?
    ) {

        if (context is Activity && (context.isDestroyed || context.isFinishing)) {
            return
        }

        if (target == null) return

        // This path's defaults are ic_banner_default, not the ic_banner_translate used for
        // ImageViews.
        val defaultId = if (placeholderId == 0) R.drawable.ic_banner_default else placeholderId
        val errorDefId = if (errorPlaceholderId == 0) R.drawable.ic_banner_default else errorPlaceholderId
        // 处理空URL情况
        if (TextUtils.isEmpty(url)) {
            // An empty url decodes the error resource synchronously and hands it to the target
            // with a null transition, skipping Glide entirely.
            val bitmap = BitmapFactory.decodeResource(context!!.resources, errorDefId)
            target.onResourceReady(bitmap, null)
            return
        }

        // 处理非空URL
        val loadImageUrl = normalizeUrl(url?.trim(),color)

        // 构建加载请求（默认为Drawable，需要通过asBitmap转换）
        val bitmapRequest = ImageLoaderFactory.with(context!!)
            .asBitmap()  // 关键点：将请求转换为Bitmap类型
            .load(url)
            .placeholder(defaultId)
            .error(errorDefId)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The Bitmap path reports nothing on success; the target's own onResourceReady
                    // receives the image.
                    return false // false表示未处理完，true表示已处理
                }

                // Same counting as the ImageView path, but the retry is delivered to the outer
                // target, and no success or failure callback exists here.
                override fun onLoadFailed(e: GlideException?, model: Any?, t: Target<Bitmap>, isFirstResource: Boolean): Boolean {

                    val tryTimes = retryCounts[url] ?: 0
                    retryCounts[url] = tryTimes + 1

                    loadTargetWithRetry(context, url, target!!, placeholderId, errorPlaceholderId)
                    return false
                }
            })


        // 使用已经配置了listener的bitmapRequest变量执行into()操作
        bitmapRequest.into(target)

    }

    // 将URL转为字符串（为null时得到"null"），color 未使用
    fun normalizeUrl(url: String?,color: Int? = 0): String {
        return url.toString()
    }


    // 不通过ImageView，手动加载Drawable并回调
    fun loadDrawable(context: Context?, url: String?, callback: (Drawable?) -> Unit) {
        // Null context or empty url answers null synchronously; no retry is attempted on this
        // path.
        if (context == null || url.isNullOrEmpty()) {
            callback.invoke(null)
            return
        }
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
        ImageLoaderFactory.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    callback.invoke(resource)
                }
                // The callback can fire twice: once with the image, and again when Glide clears
                // the target, this time with the placeholder, which may be null.
                override fun onLoadCleared(placeholder: Drawable?) {
                    callback.invoke(placeholder)
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.invoke(errorDrawable)
                }
            })
    }

    /**
     * Reloads the original URL into the same view while its count is 0 or 1, and reports false
     * once the count reaches 2.
     */
    private fun loadImageWithRetry(
        context: Context?,
        originUrl: String?,
        imageView: ImageView,
        defaultId: Int,
        errorId: Int,
        callBack:((Boolean) -> Unit)? = null
    ) {
        val headers = ImageLoadConfig.getInstance().headers
        // A non-null but empty headers map stops retries at once; null headers or a non-empty map
        // let them proceed.
        if(headers != null && headers.isEmpty()){
            return
        }
        val tryTimes = retryCounts[originUrl] ?: 0
        var loadImageUrl = originUrl
        // Traced for one URL: the first failure sets 1, and this branch reloads. The retry's
        // failure sets 2, and the else branch reports false. A later load of a URL already at 2
        // fails straight to 3 and gets no retry.
        when (tryTimes) {
            0 -> {
                // 原始 URL
                loadImageUrl = originUrl
            }
            1 -> {
                loadImageUrl = originUrl
            }
            else -> {
                // 达到最大重试次数
                callBack?.invoke(false)
                return
            }
        }
        // Retries only run for a live AppCompatActivity. Other contexts get no retry, and the
        // callback reports false.
        if (context is AppCompatActivity && !context.isDestroyed && !context.isFinishing) {
            // The coroutine belongs to the activity's lifecycleScope, so it does not run once that
            // scope is cancelled.
            context.lifecycleScope.launch(Dispatchers.Main) {
                // Retries default to bg_transparent rather than the first attempt's
                // ic_banner_translate.
                val placeholderId = if (defaultId == 0) R.drawable.bg_transparent else defaultId
                val errorPlaceholderId = if (errorId == 0) R.drawable.bg_transparent else errorId
                val builder = ImageLoaderFactory.with(context)
                    .load(loadImageUrl)
                    .placeholder(placeholderId)
                    .error(errorPlaceholderId)
                    .addListener(ErrorRetryListener(originUrl, context, imageView, defaultId, errorId, callBack))
                builder.into(imageView)
            }
        } else {
            callBack?.invoke(false)
        }
    }
    /**
     * Mirrors loadImageWithRetry for Bitmap targets, but returns silently once the count reaches 2
     * and has no callback to notify.
     */
    private fun loadTargetWithRetry(
        context: Context?,
        originUrl: String?,
        target: CustomTarget<Bitmap>,
        defaultId: Int,
        errorId: Int
    ) {
        val headers = ImageLoadConfig.getInstance().headers
        if(headers != null && headers.isEmpty()){
            return
        }
        val tryTimes = retryCounts[originUrl] ?: 0
        var loadImageUrl: String?
        Log.e("tttt1", "loadImageWhenErrorForTarget tryTimes :$tryTimes")
        when (tryTimes) {
            0 -> {
                loadImageUrl = originUrl
            }
            1 -> {
                loadImageUrl = originUrl
            }
            else ->
                return
        }
        // Contexts other than a live AppCompatActivity get no retry and no signal.
        if (context is AppCompatActivity && !context.isDestroyed && !context.isFinishing) {
            context.lifecycleScope.launch(Dispatchers.Main) {

                val placeholderId = if (defaultId == 0) R.drawable.bg_transparent else defaultId
                val errorPlaceholderId = if (errorId == 0) R.drawable.bg_transparent else errorId
                val builder = ImageLoaderFactory.with(context)
                        .asBitmap()
                        .load(loadImageUrl)
                        .placeholder(placeholderId)
                        .error(errorPlaceholderId)
                        .addListener(BitmapErrorRetryListener(originUrl, context, target, defaultId, errorId))
                builder.into(target)
            }
        }
    }

    /**
     * Carries the original request's arguments so each failed retry can start the next one.
     */
    private class ErrorRetryListener(private val originUrl: String?,
        private val context: Context?,
        private val imageView: ImageView,
        private val defaultId: Int,
        private val errorId: Int,
        private val callBack: ((Boolean) -> Unit)?
    ) : RequestListener<Drawable?> {
        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // 成功时回调 true
            callBack?.invoke(true)
            return false // false表示未处理完，true表示已处理
        }
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
            val tryTimes = retryCounts[originUrl] ?: 0
            // A count of 1 means the single retry has just failed. The error event is therefore
            // posted once per URL, before the count moves to 2 and the chain ends.
            if (tryTimes == 1) {
                LoadingEventBus.sendLoadingErrorOutEvent(originUrl, e?.message)
            }
            retryCounts[originUrl] = tryTimes + 1
            loadImageWithRetry(context, originUrl, imageView, defaultId, errorId, callBack)
            return false
        }
    }

    /**
     * Bitmap counterpart of ErrorRetryListener, without the error event or a callback.
     */
    private class BitmapErrorRetryListener(private val originUrl: String?,
        private val context: Context?, private val target: CustomTarget<Bitmap>,
        private val defaultId: Int,
        private val errorId: Int,
    ) : RequestListener<Bitmap?> {
        override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false // false表示未处理完，true表示已处理
        }
        /**
         * Raises the count and re-enters loadTargetWithRetry, which stops the chain once the count
         * reaches 2.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, t: Target<Bitmap?>, isFirstResource: Boolean): Boolean {
            val tryTimes = retryCounts[originUrl] ?: 0
            retryCounts[originUrl] = tryTimes + 1
            loadTargetWithRetry(context, originUrl, target, defaultId, errorId)
            return false
        }
    }
}
