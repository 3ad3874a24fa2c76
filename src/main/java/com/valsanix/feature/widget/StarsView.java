/*
 * Draws a drifting star effect from SnowflakeSprite particles, each spawned at (originX, originY)
 * with a randomly chosen bitmap. Unlike the bottom variant, the sprites get only the origin and
 * not the view size. Bitmaps are decoded once in the constructor and scaled to 17 dp squares. A
 * size change or setStarCount, once the view has a size, clears the list and spawns starCount new
 * sprites. onDraw updates and draws every sprite, then schedules the next frame.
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

/**
 * StarsView 是一个显示随机飘落星星效果的 View。
 * 支持自定义图片资源和动态调整星星数量。
 */
public class StarsView extends View {
    /**
     * Rebuilt on each size change and on each setStarCount call after layout; onDraw walks it
     * every frame.
     */
    public List<SnowflakeSprite> particles;
    public Paint paint;
    public Random random;
    /**
     * Random source for each sprite's image; replaced as a whole by loadBitmaps.
     */
    public Bitmap[] bitmaps;

    /**
     * Zero until the first onSizeChanged; used here only to tell whether layout has happened.
     */
    public int viewWidth, viewHeight;
    /**
     * Default of 20 sprites per spawn; 0 or less spawns none.
     */
    public int starCount = 20;

    /**
     * Start point for all sprites; 0,0 until setStarCount sets it.
     */
    public int originX,originY;

    // 自定义资源 ID 数组
    public int[] starResIds = {
            R.drawable.star1,
            R.drawable.star2,
            R.drawable.star3
    };

    public StarsView(Context context) {
        super(context);
        init(context);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final int dpToPx(int dp) {
        // System density, with truncation: 17 dp at density 2.75 gives 46.75, which becomes 46 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public final void spawnStars() {
        for (int i = 0; i < starCount; i++) {
            // With no bitmaps, no sprites are spawned, and random.nextInt(0) is never called.
            if (bitmaps.length > 0) {
                Bitmap randomBitmap = bitmaps[random.nextInt(bitmaps.length)];
                particles.add(new SnowflakeSprite(randomBitmap, originX, originY));
            }
        }
    }

    public final void init(Context context) {
        particles = new ArrayList<>();
        paint = new Paint();
        random = new Random();
        // Runs in every constructor, so the particle list exists before onSizeChanged spawns into
        // it.
        loadBitmaps(context, starResIds);
    }

    // 加载位图
    public final void loadBitmaps(Context context, int[] resIds) {
        Resources res = context.getResources();
        bitmaps = new Bitmap[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(res, resIds[i]);
            // Each star becomes a 17 dp square, whatever its source aspect ratio.
            bitmaps[i] = scaleBitmap(bitmaps[i], 17);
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
    public void setStarCount(int count,int tx,int ty) {
        Log.e("=zmf=", "setStarCount");
        this.starCount = count;
        this.originX = tx;
        this.originY = ty;
        // Before layout, only the count and origin are stored; onSizeChanged spawns with them
        // later.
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
    public void setStarResources(Context context, int... resIds) {
        if (resIds == null || resIds.length == 0) {
            loadBitmaps(context, starResIds); // 默认资源
            return;
        }
        // Sprites already on screen keep their images; only later spawns pick from the new set.
        loadBitmaps(context, resIds);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (SnowflakeSprite p : particles) {
            // The sprite's state is updated before drawing, so each frame shows the new position.
            p.update();
            p.draw(canvas, paint);
        }
        // Requests a redraw on the next vsync, which makes onDraw loop for the life of the view.
        postInvalidateOnAnimation();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("=zmf=", "onSizeChanged");
        viewWidth = w;
        viewHeight = h;
        // Clearing first stops a resize from adding a second batch of stars to the old ones.
        particles.clear();
        spawnStars();
        postInvalidateOnAnimation();
    }
}
