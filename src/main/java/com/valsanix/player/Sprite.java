/*
 * Each draw rebuilds the four corners from the rectangle, the angle and the window size, converts
 * them to GL's -1..1 space and uploads them and the texture coordinates in new direct buffers. It
 * then draws a fan with one shader program shared by all sprites. setSize must get a positive
 * window size before anything is drawn. The colour set by setColor multiplies every texel, so an
 * alpha below 1 fades the sprite.
 */
package com.valsanix.player;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A textured rectangle on the Live2D view: centred at (x, y) with the given size, in pixels of a
 * window of the size set with setSize, turned by angle degrees. update() draws it with its own
 * texture; draw() draws another texture (an offscreen frame) in its place with the given texture
 * coordinates. Drawing runs on the GL thread.
 */
public class Sprite {
    /**
     * Positions arrive already in clip space, so the vertex shader only passes them and the
     * texture coordinates through.
     */
    private static final String VERTEX_SHADER =
            "attribute vec2 position;attribute vec2 uv;varying vec2 vuv;"
                    + "void main(){gl_Position=vec4(position,0.0,1.0);vuv=uv;}";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;varying vec2 vuv;uniform sampler2D texture;uniform vec4 baseColor;"
                    + "void main(){gl_FragColor=texture2D(texture,vuv)*baseColor;}";
    /**
     * Follows the corner order of computePositions: right-top gets (1, 0) and left-bottom gets (0,
     * 1), so texture row 0 lands at the top.
     */
    private static final float[] FULL_UV = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    /**
     * One program for every sprite. Zero means not made yet, and program() rebuilds it when GL no
     * longer knows the id.
     */
    private static int program;

    private float x;
    private float y;
    private float width;
    private float height;
    /**
     * Set once at construction: setRect changes position and size but never the rotation.
     */
    private final float angle;
    private final int textureId;
    private int windowWidth;
    private int windowHeight;
    private final float[] color = {1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * Reused output of computePositions, holding x then y for each corner.
     */
    private final float[] positions = new float[8];

    public Sprite(float x, float y, float width, float height, float angle, int textureId) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
        this.textureId = textureId;
    }

    public void setSize(int windowWidth, int windowHeight) {
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
    }

    public void setRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setColor(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** Draws the sprite with its own texture. */
    public void update() {
        draw(textureId, FULL_UV);
    }

    public void draw(int texture, float[] uv) {
        // The pixel-to-GL conversion divides by the window size, so nothing is drawn until setSize
        // gives positive values.
        if (windowWidth <= 0 || windowHeight <= 0) {
            return;
        }
        computePositions();
        int program = program();
        GLES20.glUseProgram(program);
        int positionLocation = GLES20.glGetAttribLocation(program, "position");
        int uvLocation = GLES20.glGetAttribLocation(program, "uv");
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(uvLocation);
        // GL reads these client-side arrays when glDrawArrays runs, which is why buffer() makes
        // them direct and rewinds them.
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, buffer(positions));
        GLES20.glVertexAttribPointer(uvLocation, 2, GLES20.GL_FLOAT, false, 0, buffer(uv));
        // The fragment shader multiplies each texel by this colour, so (1, 1, 1, 0.5) draws the
        // texture at half alpha.
        GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "baseColor"), color[0], color[1], color[2], color[3]);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The sampler reads unit 0, the unit the texture was just bound to.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "texture"), 0);
        // Drawn as a fan, the four corners make the two triangles of the rectangle.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
    }

    /** Corners (right-top, left-top, left-bottom, right-bottom) in GL's -1..1 window space. */
    private void computePositions() {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        // A unit square centred on the origin is scaled to width and height before rotating, so
        // the sprite turns about its centre (x, y).
        float[][] corners = {{0.5f, 0.5f}, {-0.5f, 0.5f}, {-0.5f, -0.5f}, {0.5f, -0.5f}};
        for (int i = 0; i < 4; i++) {
            float cx = corners[i][0] * width;
            float cy = corners[i][1] * height;
            // A standard 2D rotation by angle, counter-clockwise for positive angles with y up,
            // followed by a move to the centre.
            float px = x + cx * cos - cy * sin;
            float py = y + cx * sin + cy * cos;
            // Pixels to GL space, with y counted from the bottom: in a 1080 x 1920 window, x 540
            // maps to 0 and y 0 maps to -1.
            positions[i * 2] = px / windowWidth * 2.0f - 1.0f;
            positions[i * 2 + 1] = py / windowHeight * 2.0f - 1.0f;
        }
    }

    private static FloatBuffer buffer(float[] values) {
        // Four bytes per float in native byte order, as GL expects for client arrays. position(0)
        // rewinds after put so GL reads from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int program() {
        // glIsProgram turns false for an id from a lost GL context, so the program is rebuilt
        // instead of reusing a stale id.
        if (program == 0 || !GLES20.glIsProgram(program)) {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
            GLES20.glLinkProgram(program);
        }
        return program;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
