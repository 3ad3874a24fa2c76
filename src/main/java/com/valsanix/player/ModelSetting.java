/*
 * computeBounds returns a Bounds value holding the picture's size and a rotation angle, which the
 * view uses to fit the background.
 */
package com.valsanix.player;

/**
 * How a background picture is fitted behind the model: the part of the picture shown and its
 * rotation. The whole picture is shown upright; an empty or unreadable picture counts as 1 x 1, so
 * the fitting never divides by zero.
 */
public class ModelSetting {

    public static class Bounds {
        public final int width;
        public final int height;
        public final float angle;

        public Bounds(int width, int height, float angle) {
            this.width = width;
            this.height = height;
            this.angle = angle;
        }
    }

    public Bounds computeBounds(int imageWidth, int imageHeight) {
        // Clamps each side to at least 1: a 0 x 300 picture gives Bounds(1, 300, 0).
        return new Bounds(Math.max(imageWidth, 1), Math.max(imageHeight, 1), 0f);
    }
}
