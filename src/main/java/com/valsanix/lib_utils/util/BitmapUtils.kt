/*
 * Renders views into ARGB_8888 bitmaps, makes near-white pixels transparent, and joins two bitmaps
 * side by side or stacked after scaling them to a shared height or width. The public methods
 * accept nullable input and return null instead of throwing, printing any caught exception. The
 * private helpers do the canvas and pixel work and expect non-null input. Callers own every
 * returned bitmap and can release it with recycleBitmap or recycleBitmaps.
 */
package com.valsanix.lib_utils.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.View
import android.widget.ScrollView

/**
 * Bitmap转换工具类
 */
object BitmapUtils {

    /**
     * 将View转换为Bitmap
     * @param view 要转换的View
     * @return 返回生成的Bitmap，如果失败返回null
     */
    fun viewToBitmap(view: View?): Bitmap? {
        // 0 is passed as a colour, not null, so drawColor(0) does run. Drawing fully transparent
        // colour over the fresh, already transparent bitmap leaves it unchanged.
        return viewToBitmap(view, 0)
    }

    /**
     * 将View转换为Bitmap（带背景色）
     * @param view 要转换的View
     * @param backgroundColor 背景色（Color值），null为透明
     * @return 返回生成的Bitmap，如果失败返回null
     */
    fun viewToBitmap(view: View?, backgroundColor: Int?): Bitmap? {
        if (view == null) return null

        return try {
            // 确保View已经测量和布局
            if (view.width == 0 || view.height == 0) {
                // A view that is not laid out is measured with UNSPECIFIED specs so it takes its
                // wanted content size, then laid out at the origin. This changes the view's own
                // bounds.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // A zero size cannot back a bitmap, because createBitmap rejects zero dimensions.
                if (view.measuredWidth == 0 || view.measuredHeight == 0) {
                    return null
                }

                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }

            // 创建Bitmap
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )

            // 创建Canvas进行绘制
            val canvas = Canvas(bitmap)

            // 如果指定了背景色，先填充背景
            backgroundColor?.let {
                canvas.drawColor(it)
            }

            // 绘制View内容到Canvas上
            view.draw(canvas)

            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 去除Bitmap中的白色背景（简单版）
     * 这个方法会将接近白色的像素设为透明
     * @param bitmap 原始Bitmap
     * @param threshold 阈值（0-255），值越大，被判定为白色的范围越宽，默认10
     * @return 处理后的Bitmap（透明背景），如果失败返回null
     */
    fun removeWhiteBackground(bitmap: Bitmap?, threshold: Int = 10): Bitmap? {
        if (bitmap == null) return null

        return try {
            // Exceptions from copying the bitmap or reading its pixels are caught here and become
            // null. The caller's bitmap is never modified, because the worker edits a copy.
            removeWhiteBackground2(bitmap, threshold)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将Bitmap中的白色背景替换为透明
     * 使用简单的阈值过滤
     */
    private fun removeWhiteBackground2(bitmap: Bitmap, threshold: Int = 10): Bitmap {
        // 创建可编辑的副本
        val resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val width = resultBitmap.width
        val height = resultBitmap.height
        // All width*height pixels are held in one IntArray, which costs four bytes per pixel on
        // top of the copied bitmap.
        val totalPixels = width * height

        val pixels = IntArray(totalPixels)
        resultBitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        // 计算阈值（例如 threshold=10，则阈值为 245）
        val lowerBound = 255 - threshold

        // With threshold 10 the bound is 245, so a pixel (250, 248, 246) is cleared while (250,
        // 248, 244) is kept. Alpha is not checked, so near-white pixels that are already partly
        // transparent are cleared as well.
        for (i in 0 until totalPixels) {
            val pixel = pixels[i]

            // 直接提取 RGB 三个分量进行比较
            val r = (pixel shr 16) and 0xff
            val g = (pixel shr 8) and 0xff
            val b = pixel and 0xff

            // 如果 R, G, B 都大于等于阈值，说明是白色或接近白色
            if (r >= lowerBound && g >= lowerBound && b >= lowerBound) {
                // Color.TRANSPARENT is 0, which clears both alpha and colour.
                pixels[i] = Color.TRANSPARENT
            }
        }

        resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return resultBitmap
    }

    /**
     * 辅助函数：以透明背景方式缩放Bitmap
     * @param src 原始Bitmap
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     * @return 缩放后的Bitmap（透明背景）
     */
    private fun scaleBitmapWithTransparency(src: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // Always returns a newly created bitmap and never src itself. The caller owns it and must
        // recycle it.
        val scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)

        // 绘制介质透明
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }

        // 缩放方式：直接把原图拉伸/压缩到目标 Rect
        val srcRect = Rect(0, 0, src.width, src.height)
        // The whole source rect maps onto the target rect, so the aspect ratio follows the
        // requested size. Filtering and anti-aliasing smooth the resampled pixels.
        val destRect = Rect(0, 0, targetWidth, targetHeight)

        canvas.drawBitmap(src, srcRect, destRect, paint)

        return scaledBitmap
    }

    /**
     * 将两个Bitmap横向拼接（高度统一，按比例缩放宽度）
     * 自动保持图片透明背景
     * @param bitmap1 第一个Bitmap
     * @param bitmap2 第二个Bitmap
     * @param targetHeight 目标统一高度
     * @return 横向拼接后的Bitmap（透明背景），如果失败返回null
     */
    fun combineBitmapsHorizontally(bitmap1: Bitmap?, bitmap2: Bitmap?, targetHeight: Int): Bitmap? {
        // A source with height 0 would divide by zero below. The catch turns that
        // ArithmeticException into null.
        if (bitmap1 == null || bitmap2 == null || targetHeight <= 0) return null

        return try {
            // 计算缩放后的宽度
            val width1 = (bitmap1.width * targetHeight) / bitmap1.height
            // Integer division truncates: 300x200 and 301x200 both give width 150 at target height
            // 100. A very thin image can round to width 0, which makes createBitmap throw and the
            // method return null.
            val width2 = (bitmap2.width * targetHeight) / bitmap2.height

            // 缩放两个Bitmap
            val scaledBitmap1 = scaleBitmapWithTransparency(bitmap1, width1, targetHeight)
            val scaledBitmap2 = scaleBitmapWithTransparency(bitmap2, width2, targetHeight)

            // 创建新的Bitmap
            val totalWidth = width1 + width2
            // The result is width1 + width2 wide. The second image is drawn from x = width1, so
            // the two touch with no gap.
            val resultBitmap = Bitmap.createBitmap(totalWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)

            // 确保结果Bitmap背景是透明的
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // 绘制第一个Bitmap
            canvas.drawBitmap(scaledBitmap1, 0f, 0f, null)

            // 绘制第二个Bitmap
            canvas.drawBitmap(scaledBitmap2, width1.toFloat(), 0f, null)

            // 回收缩放后的Bitmap（如果它们是新创建的）
            if (scaledBitmap1 != bitmap1) scaledBitmap1.recycle()
            // scaleBitmapWithTransparency always returns new bitmaps, so both temporaries are
            // recycled once drawn. The inputs stay untouched and still belong to the caller.
            if (scaledBitmap2 != bitmap2) scaledBitmap2.recycle()

            resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将两个Bitmap纵向拼接（宽度统一，按比例缩放高度）
     * 自动处理图片缩放和透明背景
     * @param bitmap1 第一个Bitmap
     * @param bitmap2 第二个Bitmap
     * @param targetWidth 目标统一宽度（如果宽度不等会自动缩放）
     * @return 纵向拼接后的Bitmap（透明背景），如果失败返回null
     */
    fun combineBitmapsVertically(bitmap1: Bitmap?, bitmap2: Bitmap?, targetWidth: Int): Bitmap? {
        if (bitmap1 == null || bitmap2 == null || targetWidth <= 0) return null

        return try {
            // 计算缩放后的高度
            val height1 = (bitmap1.height * targetWidth) / bitmap1.width
            // Heights mirror the horizontal case: 200x300 at target width 100 gives height 150. A
            // source width of 0 throws and returns null.
            val height2 = (bitmap2.height * targetWidth) / bitmap2.width

            // 缩放两个Bitmap
            val scaledBitmap1 = scaleBitmapWithTransparency(bitmap1, targetWidth, height1)
            val scaledBitmap2 = scaleBitmapWithTransparency(bitmap2, targetWidth, height2)

            // 创建新的Bitmap
            val totalHeight = height1 + height2
            // The result is height1 + height2 tall, and the second image starts at y = height1.
            val resultBitmap = Bitmap.createBitmap(targetWidth, totalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)

            // 确保结果Bitmap背景是透明的
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // 绘制第一个Bitmap
            canvas.drawBitmap(scaledBitmap1, 0f, 0f, null)

            // 绘制第二个Bitmap
            canvas.drawBitmap(scaledBitmap2, 0f, height1.toFloat(), null)

            // 回收缩放后的Bitmap（如果它们是新创建的）
            if (scaledBitmap1 != bitmap1) scaledBitmap1.recycle()
            if (scaledBitmap2 != bitmap2) scaledBitmap2.recycle()

            resultBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 回收Bitmap内存
     * @param bitmap 要回收的Bitmap
     */
    fun recycleBitmap(bitmap: Bitmap?) {
        try {
            // The isRecycled check makes repeated calls harmless. A recycled bitmap must not be
            // drawn or read afterwards.
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 回收多个Bitmap
     * @param bitmaps 要回收的Bitmap数组
     */
    fun recycleBitmaps(vararg bitmaps: Bitmap?) {
        for (bitmap in bitmaps) {
            // Each entry is handled on its own, so nulls and already recycled bitmaps are skipped
            // without stopping the loop.
            recycleBitmap(bitmap)
        }
    }

    /**
     * 将ScrollView转换为Bitmap（支持长截图）
     * @param scrollView 要转换的ScrollView
     * @param backgroundColor 背景色（Color值），null为透明
     * @return 返回生成的Bitmap，如果失败返回null
     */
    fun scrollViewToBitmap(scrollView: ScrollView?, backgroundColor: Int? = Color.WHITE): Bitmap? {
        // Only the first child is drawn, since a ScrollView holds a single direct child.
        if (scrollView == null || scrollView.childCount == 0) return null
        return try {
            val embedView = scrollView.getChildAt(0)
            // The height comes from the child, which spans the full scrollable content, so
            // off-screen parts are captured. The width comes from the ScrollView. Both need a
            // prior layout pass, or the method returns null.
            val h = embedView.height
            val w = scrollView.width // 使用 scrollView 的宽度

            if (w == 0 || h == 0) return null

            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Defaults to white, unlike viewToBitmap. Passing null leaves the background
            // transparent.
            backgroundColor?.let { canvas.drawColor(it) }

            embedView.draw(canvas)
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
