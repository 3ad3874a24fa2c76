/*
 * Loads an image from a url or a cached file and sizes the view so the picture covers the screen,
 * or uses a fixed size when both fixed dimensions are given. setUrl resolves the path on an IO
 * coroutine and hands it to innerSetUrl, whose Glide result is applied on the main thread.
 * loadState moves from initial to loading to ready. The display listener fires after a drawable is
 * applied, or right away if loading has already finished. Reattaching to a window loads the stored
 * url again.
 */
package com.valsanix.core.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valsanix.core.storyPlayer.pagePlayerManager.control.StoryResourceCache
import com.valsanix.lib_log.HiLog
import com.valsanix.lib_utils.util.AppGlobals
import com.valsanix.lib_utils.util.HiDisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class RemoteImageView(
    private val context: Context,
    private val fixedWidth: Int = -1,
    private val fixedHeight: Int = -1
) :
    androidx.appcompat.widget.AppCompatImageView(context) {
    private val logTag: String = "RemoteImageView"
    /**
     * Holds the url given to setUrl, not the resolved path, so a reattach looks the path up again.
     */
    var url: String? = null
        internal set
    private val initialState = 0
    private val loadingState = 1
    private val readyState = 2
    private var displayCallback: (() -> Unit)? = null
    private var loadState: java.util.concurrent.atomic.AtomicInteger =
        AtomicInteger(initialState)

    override fun onAttachedToWindow() {
        val savedUrl = url
        if (savedUrl?.isNotEmpty() == true) {
            setUrl(savedUrl)
        }
        super.onAttachedToWindow()
    }

    fun innerSetUrl(url: String) {
        loadState.updateAndGet { loadingState }
        val application = AppGlobals.get()
        // The request is tied to the application context, so it is not cleared together with the
        // view or the activity.
        Glide
            .with(application!!)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    loadState.updateAndGet { readyState }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failure is also marked ready, so ready means the request has finished, not
                    // that an image was shown.
                    loadState.updateAndGet { readyState }
                    return false
                }
            })
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    val activity = context as? androidx.appcompat.app.AppCompatActivity
                    // A lifecycle scope drops this work when the activity is destroyed; any other
                    // context uses GlobalScope.
                    val activityScope = activity?.lifecycleScope ?: GlobalScope
                    activityScope.launch(Dispatchers.Main) {
                        try {
                            // If the view is detached or the activity is closing, nothing is
                            // applied and no display callback fires, yet finally still marks the
                            // load ready.
                            if (!isAttachedToWindow) return@launch

                            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                                return@launch
                            }
                            setImageDrawable(drawable)
                            val height = drawable.intrinsicHeight
                            val width = drawable.intrinsicWidth
                            val p = HiDisplayUtil.getDisplayHeightInPx(context)
                            val pw = HiDisplayUtil.getDisplayWidthInPx(context)

                            // 按图片与屏幕的宽高比计算缩放后的尺寸
                            val hr: Float = width / height.toFloat()
                            val pr: Float = pw / p.toFloat()
                            val scaleFactor: Float
                            // Example: a 1000x2000 image on a 1080x1920 screen has a ratio of 0.5,
                            // which is below 0.5625, so it scales by width with a factor of about
                            // 0.926, giving 1080x2160.
                            if (hr < pr) {
                                scaleFactor = width.toFloat() / pw
                            } else {
                                // Example: a 2000x1000 image on the same screen scales by height
                                // with a factor of about 0.521, giving 3840x1920.
                                scaleFactor = height.toFloat() / p
                            }
                            val newWidth = (width / scaleFactor).toInt()
                            val newHeight = (height / scaleFactor).toInt()
                            // Existing layout params are changed in place and set again; new ones
                            // are made only when the view has none.
                            val lp: ViewGroup.LayoutParams =
                                (layoutParams ?: ViewGroup.LayoutParams(newWidth, newHeight))!!
                            // Both fixed dimensions must be set; the translation below still uses
                            // the computed width, not the fixed one.
                            if (fixedHeight != -1 && fixedWidth != -1) {
                                lp.height = fixedHeight
                                lp.width = fixedWidth
                            } else {
                                lp.height = newHeight
                                lp.width = newWidth
                            }
                            layoutParams = lp
                            // 宽度超出屏幕时向左平移一半超出量
                            if (newWidth > pw) {
                                // A width of 3840 on a 1080 screen shifts the view left by 1380
                                // px; extra height is never shifted.
                                val offset = Math.abs((newWidth - pw) / 2.0f)
                                setTranslationX(-offset)
                            }

                            post {
                                displayCallback?.invoke()
                            }
                        } catch (e: Throwable) {
                            HiLog.logWarnNew(logTag, e.message)
                        } finally {
                            loadState.updateAndGet { readyState }
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun setOnDisplayListener(callBack: () -> Unit) {
        displayCallback = callBack
        // The callback stays stored as well, so each later image that is applied calls it again.
        if (loadState.get() == readyState) {
            callBack.invoke()
        }
    }

    fun setUrl(url: String) {
        // Each call starts its own coroutine, so calls that overlap are not ordered against each
        // other.
        GlobalScope.launch(Dispatchers.IO) {
            this@RemoteImageView.url = url
            // 解析实际加载地址，取不到时使用原始 url
            var path = StoryResourceCache.getFilePath(
                url, true
            )
            if (path == null) {
                path = url
            }
            innerSetUrl(path)
        }
    }
}
