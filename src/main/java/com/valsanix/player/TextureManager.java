/*
 * Owns one GL texture name with linear filtering. It is created in the constructor and freed by
 * close(), so it fits try-with-resources.
 */
package com.valsanix.player;

import android.opengl.GLES20;

/**
 * The texture the view's sprites are drawn with, made on the GL thread when the view is set up and
 * deleted when the view closes.
 */
public class TextureManager implements AutoCloseable {
    /**
     * A one-element array because glGenTextures writes into an array. Zero marks the texture as
     * deleted.
     */
    private final int[] textureId = new int[1];

    public TextureManager() {
        // GL calls need a current context, so the constructor itself must run on the GL thread.
        GLES20.glGenTextures(1, textureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Unbinding keeps later texture calls from changing this texture by mistake.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public int getTextureId() {
        return textureId[0];
    }

    @Override
    public void close() {
        // A second close does nothing, because the id is zeroed after the first delete.
        if (textureId[0] != 0) {
            GLES20.glDeleteTextures(1, textureId, 0);
            textureId[0] = 0;
        }
    }
}
