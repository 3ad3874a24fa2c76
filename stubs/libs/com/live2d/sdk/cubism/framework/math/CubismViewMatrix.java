// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: the view's matrix, holding the logical screen rect,
// the widest rect the view may show, and the scale limits the view is zoomed within.
package com.live2d.sdk.cubism.framework.math;

public class CubismViewMatrix extends CubismMatrix44 {
    /**
     * These are only stored and nothing here reads them, while the SDK's view matrix uses the
     * rects and scale limits to clamp adjustScale and adjustTranslate.
     */
    private final float[] screenRect = new float[4];     // left, right, bottom, top
    private final float[] maxScreenRect = new float[4];
    private float maxScale;
    private float minScale;

    public CubismViewMatrix() {
    }

    public void setScreenRect(float left, float right, float bottom, float top) {
        screenRect[0] = left;
        screenRect[1] = right;
        screenRect[2] = bottom;
        screenRect[3] = top;
    }

    public void setMaxScreenRect(float left, float right, float bottom, float top) {
        maxScreenRect[0] = left;
        maxScreenRect[1] = right;
        maxScreenRect[2] = bottom;
        maxScreenRect[3] = top;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
