// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: an offscreen surface a frame is drawn into and its
// colour buffer read back from. The stand-in draws nothing: once created it is valid, and its colour
// buffer is the caller's or texture 0.
package com.live2d.sdk.cubism.framework.rendering.android;

public class CubismOffscreenSurfaceAndroid {
    private int[] colorBuffer;

    public void createOffscreenSurface(int width, int height, int[] colorBuffer) {
        this.colorBuffer = colorBuffer != null ? colorBuffer : new int[]{0};
    }

    public boolean isValid() {
        return colorBuffer != null;
    }

    /**
     * An empty body, so nothing is bound or cleared. The SDK binds the surface's framebuffer here,
     * and its clear and endDraw clear that framebuffer and bind the one to restore.
     */
    public void beginDraw(int[] restoreFbo) {
    }

    public void clear(float r, float g, float b, float a) {
    }

    public void endDraw() {
    }

    public int[] getColorBuffer() {
        return colorBuffer;
    }
}
