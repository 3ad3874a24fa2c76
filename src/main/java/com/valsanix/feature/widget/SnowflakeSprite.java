/*
 * A bitmap sprite that flies from a fixed start point in a random direction at a random slow
 * speed, then jumps back to that point after a random distance. update() advances it by its
 * velocity and adds the step length to travelled. reset() restarts the flight once travelled
 * passes maxTravel, and draw() paints the bitmap at x, y.
 */
package com.valsanix.feature.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class SnowflakeSprite {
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
    public SnowflakeSprite(Bitmap bitmap,int width,int height) {
        this.bitmap = bitmap;
        matrix = new Matrix();

        // 随机飞行距离
        maxTravel = (float) (Math.random() * 300 + 200);
        this.areaWidth = width;
        this.areaHeight = height;
        // reset() places the sprite at areaWidth, areaHeight, so these must be set first;
        // otherwise the sprite would start at 0, 0.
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
        // 在设定的起点生成雪花
        x = areaWidth;
        y = areaHeight;

        // 随机角度和速度
        float angle = (float) (Math.random() * Math.PI * 2);
        float speed = (float) (Math.random() * 0.5f + 0.2f); // 速度范围：0.2~0.7

        // 根据角度计算速度向量
        velocityX = (float) (Math.cos(angle) * speed); // 水平速度
        // The vector's length equals speed, so each update covers 0.2 to 0.7. With maxTravel of
        // 200 to 500, a flight lasts about 286 to 2500 updates.
        velocityY = (float) (Math.sin(angle) * speed); // 垂直速度

        travelled = 0;
    }

    /**
     * 设置起点坐标（x轴、y轴）
     */
    public void setArea(float width, float height) {
        // A new start point applies at the next reset, not to the current position.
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
            reset();
        }
    }
}
