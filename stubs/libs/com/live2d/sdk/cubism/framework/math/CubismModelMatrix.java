// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: a model's placement in the view: made for the model's
// canvas size (its height fitted to 2 view units), then sized by width and moved to an x and y.
package com.live2d.sdk.cubism.framework.math;

public class CubismModelMatrix extends CubismMatrix44 {
    private final float canvasWidth;

    public CubismModelMatrix(float canvasWidth, float canvasHeight) {
        this.canvasWidth = canvasWidth;
        float fit = 2.0f / canvasHeight;
        scale(fit, fit);
    }

    /** Scales the model evenly so that its canvas is this wide. */
    public void setWidth(float width) {
        float s = width / canvasWidth;
        scale(s, s);
    }

    public void setX(float x) {
        tr[12] = x;
    }

    public void setY(float y) {
        tr[13] = y;
    }
}
