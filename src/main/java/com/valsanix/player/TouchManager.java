package com.valsanix.player;

/**
 * The last touch point on the Live2D view, in device coordinates.
 */
public class TouchManager {
    private float x;
    private float y;

    public void touchBegan(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void touchMoved(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
