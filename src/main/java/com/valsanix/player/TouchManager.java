/*
 * Keeps only the latest coordinates: touchBegan and touchMoved both overwrite them, and nothing
 * marks the end of a touch.
 */
package com.valsanix.player;

/**
 * The last point of the current touch on the Live2D view, in view pixels.
 */
public class TouchManager {
    /**
     * Stays at 0, 0 until the first touch arrives.
     */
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
