/*
 * Animates a few star bitmaps as FallingSprite objects that all start at (originX, originY) and
 * are also given the view's width and height. Bitmaps are decoded in the constructor and scaled to
 * 5 dp squares. onSizeChanged records the size and respawns starCount sprites. setStarConfig
 * changes the count and origin, but respawns only once a size is known. onDraw updates and draws
 * each sprite, then asks for another frame, so the animation keeps running as long as the view is
 * drawn.
 */
package com.valsanix.feature.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.valsanix.feature.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StarsBottomView extends View {
    /**
     * Cleared and refilled on each size change and on each setStarConfig call after layout.
     */
    public List<FallingSprite> particles;
    public Paint paint;
    public Random random;
    /**
     * Each new sprite takes one of these at random; loadBitmaps replaces the whole array.
     */
    public Bitmap[] bitmaps;

    /**
     * Both stay 0 until the first onSizeChanged.
     */
    public int viewWidth, viewHeight;
    /**
     * Number of sprites spawned each time; 0 or less spawns none.
     */
    public int starCount = 5;

    /**
     * Start point given to every sprite; 0,0 until setStarConfig sets it.
     */
    public int originX,originY;

    // 自定义资源 ID 数组
    public int[] starResIds = {
            R.drawable.star1,
            R.drawable.star2,
            R.drawable.star3
    };

    public StarsBottomView(Context context) {
        super(context);
        init(context);
    }

    public StarsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarsBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final int dpToPx(int dp) {
        // Uses the system display density, and the cast truncates. For example, 5 dp at density
        // 2.75 gives 13.75, which becomes 13 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public final void spawnStars() {
        for (int i = 0; i < starCount; i++) {
            // An empty bitmap array spawns nothing, and the check keeps random.nextInt(0) from
            // throwing.
            if (bitmaps.length > 0) {
                Bitmap randomBitmap = bitmaps[random.nextInt(bitmaps.length)];
                particles.add(new FallingSprite(randomBitmap, originX, originY,viewWidth, viewHeight));
            }
        }
    }

    public final void init(Context context) {
        particles = new ArrayList<>();
        paint = new Paint();
        random = new Random();
        // The list, paint and random must exist before any spawn; every constructor runs this.
        loadBitmaps(context, starResIds);
    }

    // 加载位图
    public final void loadBitmaps(Context context, int[] resIds) {
        Resources res = context.getResources();
        bitmaps = new Bitmap[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(res, resIds[i]);
            // Each image is forced to a 5 dp square, whatever its aspect ratio.
            bitmaps[i] = scaleBitmap(bitmaps[i], 5);
        }
    }

    // 缩放图片
    public final Bitmap scaleBitmap(Bitmap bitmap, int scaleDp) {
        int pixelSize = dpToPx(scaleDp);
        return Bitmap.createScaledBitmap(bitmap, pixelSize, pixelSize, true);
    }


    /**
     * 设置可以显示的星数量
     *
     * @param count 数量
     */
    public void setStarConfig(int count,int tx,int ty) {
        Log.e("=zmf=", "setStarCount");
        this.starCount = count;
        this.originX = tx;
        this.originY = ty;
        // Before layout, only the new values are stored; the first onSizeChanged then spawns with
        // them.
        if (viewWidth > 0 && viewHeight > 0) {
            particles.clear();
            spawnStars();
        }
    }

    /**
     * 设置自定义资源图文件
     *
     * @param context  上下文
     * @param resIds   资源文件列表
     */
    public void setStarImages(Context context, int... resIds) {
        if (resIds == null || resIds.length == 0) {
            loadBitmaps(context, starResIds); // 默认资源
            return;
        }
        // Only sprites spawned later use the new bitmaps; this method does not respawn the current
        // ones.
        loadBitmaps(context, resIds);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each sprite is updated once per frame, just before it is drawn.
        for (FallingSprite p : particles) {
            p.update();
            p.draw(canvas, paint);
        }
        // Schedules the next frame on the next display vsync, which keeps the animation loop
        // going.
        postInvalidateOnAnimation();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("=zmf=", "onSizeChanged");
        viewWidth = w;
        viewHeight = h;
        // Old sprites are dropped so every sprite starts fresh after the size change.
        particles.clear();
        spawnStars();
        postInvalidateOnAnimation();
    }
}
