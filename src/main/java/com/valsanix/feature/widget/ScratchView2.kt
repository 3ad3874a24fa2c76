/*
 * Draws a centre-cropped content image under a cover bitmap and erases the cover along the
 * finger's path, then reports how much is cleared. The cover comes from a mutable copy of the mask
 * set by setMaskBitmap, or from a black fill created on the first size change when no mask is set.
 * Moves stroke the path into it with a CLEAR paint. Each finger lift scans a copy off the main
 * thread and calls the listener back on the main thread.
 */
package com.valsanix.feature.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.valsanix.feature.R
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 刮刮卡视图：手指刮开遮罩层，露出底部内容图。
 */
class ScratchView2 @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {

    /**
     * Both callbacks run on the main thread after each finger lift; onComplete fires on every lift
     * whose progress reaches threshold, not only the first.
     */
    interface ProgressListener {
        fun onProgress(progress: Float)
        fun onComplete()
    }

    private val coverPaint = Paint() // 蒙版底色
    private var scratchBitmap: Bitmap?= null
    private var scratchCanvas: Canvas?= null

    private val path = Path()
    private val strokePaint = Paint()

    private var threshold: Float = 0.7f // 刮开比例达到多少时触发回调
    private var brushSize: Float = dpToPx(30f)

    private var contentBitmap: Bitmap? = null // 底层内容图，刮开后显示
    private var maskBitmap: Bitmap? = null    // 遮罩图，不设置时用纯色遮罩
    var listener: ProgressListener? = null

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ScratchView, 0, 0)
        brushSize = ta.getDimension(R.styleable.ScratchView_sv_brushSize, brushSize)
        threshold = ta.getFloat(R.styleable.ScratchView_sv_threshold, threshold)
        ta.recycle()

        coverPaint.color = Color.BLACK
        coverPaint.style = Paint.Style.FILL

        strokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = brushSize
            // CLEAR sets every pixel the stroke covers to 0, the exact value the progress scan
            // counts.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    fun setContentBitmap(bmp: Bitmap?) {
        contentBitmap = bmp
        invalidate()
    }

    fun setMaskBitmap(bmp: Bitmap?) {
        maskBitmap?.recycle()
        scratchBitmap?.recycle()
        // The immutable copy is kept for resets, and a separate mutable copy becomes the layer
        // that strokes erase; with null, no cover exists until onSizeChanged creates a solid one.
        maskBitmap = bmp?.copy(Bitmap.Config.ARGB_8888, false)
        if (bmp != null) {
            scratchBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true)
            scratchCanvas = Canvas(scratchBitmap!!)
        } else {
            scratchBitmap = null
            scratchCanvas = null
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // An existing layer is kept as is, so a mask is never scaled to the view; it is drawn at
        // its own pixel size from the top-left corner.
        if(scratchBitmap == null) {
            scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            scratchCanvas = Canvas(scratchBitmap!!)
            // 未指定蒙版时，用色块铺满
            scratchCanvas!!.drawRect(0f, 0f, w.toFloat(), h.toFloat(), coverPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 内容图填充（居中裁剪）
        contentBitmap?.let {
            // Example: a 500x500 image in a 1000x500 view gives scale 2, a 1000x1000 rect and dy
            // -250, so 250 px are cut from top and bottom.
            val scale = max(width.toFloat() / it.width, height.toFloat() / it.height)
            val w = (it.width * scale)
            val h = (it.height * scale)
            val dx = (width - w) / 2
            val dy = (height - h) / 2
            canvas.drawBitmap(it, null, RectF(dx, dy, dx + w, dy + h), null)
        }

        // 蒙版/覆盖层
        scratchBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                path.reset(); path.moveTo(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(x, y)
                // The whole path since ACTION_DOWN is redrawn on each move; clearing pixels that
                // are already clear changes nothing.
                scratchCanvas?.drawPath(path, strokePaint)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                calcProgressAsync()
            }
        }
        return true
    }

    // 异步计算刮开比例（每隔10行采样）
    fun calcProgressAsync() {
        // The snapshot lets the scan run in the background while later strokes keep drawing into
        // scratchBitmap.
        val bmp = scratchBitmap?.copy(Bitmap.Config.ARGB_8888, false) ?: return
        CoroutineScope(Dispatchers.Default).launch {
            val w = bmp.width
            val h = bmp.height
            val pixels = IntArray(w)
            var count = 0
            for (y in 0 until h step 10) {
                bmp.getPixels(pixels, 0, w, 0, y, w, 1)
                for (x in 0 until w) {
                    if (pixels[x] == Color.TRANSPARENT)
                        count++
                }
            }
            bmp.recycle()
            // Example: a 100x100 layer samples rows 0 to 90, which is 1000 pixels; 700 of them at
            // 0 give 0.7, which meets the default threshold. Mask pixels that are already 0 count
            // as scratched.
            val progress = min(1f, count.toFloat() / ((h / 10f) * w))

            withContext(Dispatchers.Main) {
                listener?.onProgress(progress)
                if (progress >= threshold) listener?.onComplete()
            }
        }
    }

    fun dpToPx(dp: Float): Float =
        dp * context.resources.displayMetrics.density

    // 重置遮罩层，恢复为初始蒙版/底色
    fun resetScratch() {
        path.reset()
        // A fresh mutable copy of the kept mask replaces the layer; without a mask, the black fill
        // is painted back over the view's current size.
        if (maskBitmap != null) {
            scratchBitmap?.recycle()
            scratchBitmap = maskBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            scratchCanvas = Canvas(scratchBitmap!!)
        } else {
            scratchCanvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), coverPaint)
        }
        invalidate()
    }

    // 清空内容图，并把遮罩层恢复为初始蒙版/底色
    fun resetAll() {
        path.reset()
        // Only the reference is dropped here; the content bitmap itself is not recycled.
        contentBitmap = null
        if (maskBitmap != null) {
            scratchBitmap?.recycle()
            scratchBitmap = maskBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
            scratchCanvas = Canvas(scratchBitmap!!)
        } else {
            scratchCanvas?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), coverPaint)
        }
        invalidate()
    }
}
