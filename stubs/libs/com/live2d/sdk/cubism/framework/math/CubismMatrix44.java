// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: a 4x4 matrix (column-major, as GL reads it) for 2D
// placement. The "relative" operations and multiplyByMatrix multiply on the right (M = M x op), so
// the newest operation is applied to a point first; transformX/transformY map one coordinate through
// the scale and translation, invertTransformX/Y map it back.
package com.live2d.sdk.cubism.framework.math;

import java.util.Arrays;

public class CubismMatrix44 {
    protected final float[] tr = new float[16];

    protected CubismMatrix44() {
        loadIdentity();
    }

    public static CubismMatrix44 create() {
        return new CubismMatrix44();
    }

    public void loadIdentity() {
        Arrays.fill(tr, 0f);
        tr[0] = tr[5] = tr[10] = tr[15] = 1f;
    }

    /** Sets the x and y scale, keeping the translation. */
    public void scale(float x, float y) {
        tr[0] = x;
        tr[5] = y;
    }

    public void scaleRelative(float x, float y) {
        float[] s = identity();
        s[0] = x;
        s[5] = y;
        multiply(s);
    }

    public void translateRelative(float x, float y) {
        float[] t = identity();
        t[12] = x;
        t[13] = y;
        multiply(t);
    }

    public void multiplyByMatrix(CubismMatrix44 m) {
        multiply(m.tr);
    }

    public float transformX(float src) {
        return tr[0] * src + tr[12];
    }

    public float transformY(float src) {
        return tr[5] * src + tr[13];
    }

    public float invertTransformX(float src) {
        return (src - tr[12]) / tr[0];
    }

    public float invertTransformY(float src) {
        return (src - tr[13]) / tr[5];
    }

    private static float[] identity() {
        float[] m = new float[16];
        m[0] = m[5] = m[10] = m[15] = 1f;
        return m;
    }

    /** tr = tr x b */
    private void multiply(float[] b) {
        float[] result = new float[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) sum += tr[k * 4 + row] * b[col * 4 + k];
                result[col * 4 + row] = sum;
            }
        }
        System.arraycopy(result, 0, tr, 0, 16);
    }
}
