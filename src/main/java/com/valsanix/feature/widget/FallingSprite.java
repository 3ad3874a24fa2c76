/*
 * A bitmap sprite that starts at a random point on a horizontal spawn line, drifts up and slightly
 * left, and respawns after covering a random distance. update() moves it by its velocity and adds
 * the step length to travelled. reset() rerolls the position and velocity once travelled exceeds
 * maxTravel, and draw() paints the bitmap at x, y.
 */
package com.valsanix.feature.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 向上飘动动画的精灵
 */
public class FallingSprite {
    /**
     * x
     */
    public float x;
    /**
     * y
     */
    public float y;
    /**
     * 垂直速度
     */
    public float velocityY;
    /**
     * 水平速度
     */
    public float velocityX;
    /**
     * travelled
     */
    public float travelled;
    /**
     * maxTravel
     */
    public float maxTravel;
    public float areaWidth;
    public float areaHeight;
    public int spawnWidth;
    public int spawnY;
    /**
     * bitmap
     */
    public Bitmap bitmap;
    /**
     * matrix
     */
    public Matrix matrix;

    /**
     * 初始化创建Bitmap
     *
     * @param bitmap 自定义增加需要移动的图片
     */
    public FallingSprite(Bitmap bitmap, int myWidth, int myHeight, int width, int height) {
        this.bitmap = bitmap;
        // The last two arguments set where the sprite spawns: x is drawn from 0 up to width, and y
        // is fixed at height.
        this.spawnWidth = width;
        this.spawnY = height;
        matrix = new Matrix();

        // 随机飞行距离
        maxTravel = (float) (Math.random() * 300 + 200);
        this.areaWidth = myWidth;
        this.areaHeight = myHeight;
        // reset() reads spawnWidth and spawnY, so it must run after they are assigned.
        reset();
    }


    /**
     * 绘制方法
     * @param canvas 画布
     * @param paint 油漆刷
     */
    public void draw(Canvas canvas, Paint paint) {
        matrix.reset();
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * 初始化必要的参数
     */
    public final void reset() {
        Math.random();
        // 在 spawnY 高度的随机横向位置生成
        x = (float)(Math.random() * spawnWidth);
        y = spawnY;

        double randomX = Math.random();

        // 随机生成水平速度
        float horizontalSpeed = (float) (randomX * 0.5f - 0.5f);  // 水平速度范围：-0.5~0（向左）

        // velocityY falls between -1.0 and -0.5, so the sprite always rises by at least half a
        // unit per update.
        double  randomY = Math.random();

        // 垂直速度始终为负值（上升）
        float verticalSpeed = (float) (-randomY * 0.5f - 0.5f);  // 垂直速度是负的，让气泡向上飞

        // 设置速度
        velocityX = horizontalSpeed;  // 水平速度
        velocityY = verticalSpeed;    // 垂直速度

        travelled = 0;
    }

    /**
     * 设置区域宽高（x轴、y轴）
     */
    public void setArea(float width, float height) {
        areaWidth = width;
        areaHeight = height;
    }

    /**
     * 更新运动方向
     */
    public void update() {
        // 根据速度更新位置
        x += velocityX;
        y += velocityY;

        // 更新总移动距离
        travelled += Math.sqrt(velocityX * velocityX + velocityY * velocityY);

        // 超过最大飞行距离就重置状态
        if (travelled > maxTravel) {
            // Each step is 0.5 to about 1.12 long, so with maxTravel between 200 and 500 a cycle
            // lasts roughly 180 to 1000 updates. maxTravel itself is not rerolled here.
            reset();
        }
    }
}
