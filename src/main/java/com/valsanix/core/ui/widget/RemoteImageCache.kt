package com.valsanix.core.ui.widget

import android.content.Context
import com.valsanix.core.model.live2d.play.CardStoryData
import java.util.concurrent.ConcurrentHashMap

/**
 * Views are keyed by URL and hold the context until clear() drops them.
 */
class RemoteImageCache(val context: Context) {
    private val imageCache = ConcurrentHashMap<String, RemoteImageView>()

    /**
     * 创建新的图片视图实例（临时实例，不缓存）
     * 调用方需手动设置 URL：imageView.url = xxx
     */
    fun createView(fixedWidth: Int = -1, fixedHeight: Int = -1): RemoteImageView {
        return RemoteImageView(context, fixedWidth, fixedHeight)
    }

    /**
     * 获取或创建图片视图实例（带缓存）
     * @param url 图片/视频/GIF URL
     * @param fixedWidth 固定宽度，-1 表示不固定
     * @param fixedHeight 固定高度，-1 表示不固定
     * @return RemoteImageView 实例
     */
    @Synchronized
    fun getOrCreate(
        url: String,
        fixedWidth: Int = -1,
        fixedHeight: Int = -1,
    ): RemoteImageView {
        // @Synchronized keeps lookup and insert atomic, so concurrent callers with the same url
        // get one instance.
        val imageView = imageCache[url]
        if (imageView != null) {
            // A cached view is returned as is. The sizes passed on later calls are ignored.
            return imageView
        }
        val newImageView = createView(fixedWidth, fixedHeight)
        newImageView.url = url
        imageCache[url] = newImageView
        return newImageView
    }

    /**
     * 预加载卡背故事的所有图片
     * @param cardData 卡背数据
     */
    fun preloadCardStory(cardData: CardStoryData) {
        preload(cardData.backgroundImage)
        preload(cardData.alphaImage)
        // The PIP image is fixed at 270 × 270 design units, converted to screen pixels.
        preload(cardData.pipImage, WidgetScaleUtil.toScreenInt(270), WidgetScaleUtil.toScreenInt(270))
    }

    /**
     * 预加载图片
     * @param url 图片 URL
     * @param fixedWidth 固定宽度，-1 表示不固定
     * @param fixedHeight 固定高度，-1 表示不固定
     */
    private fun preload(
        url: String,
        fixedWidth: Int = -1,
        fixedHeight: Int = -1,
    ) {
        if (url.isEmpty()) {
            return
        }
        if (imageCache.containsKey(url)) {
            return
        }
        // Video URLs are never cached here, so getOrCreate builds them on demand.
        if (WidgetScaleUtil.isVideoUrl(url)) {
            return
        }
        // 视频不预加载，只预加载图片
        val imageView = createView(fixedWidth, fixedHeight)
        imageView.url = url
        imageCache[url] = imageView
    }

    /**
     * 清理缓存
     */
    fun clear() {
        imageCache.clear()
    }
}
