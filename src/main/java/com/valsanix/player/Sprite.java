package com.valsanix.player;

import static android.opengl.GLES20.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A textured rectangle drawn with OpenGL ES 2.0 on the GL thread. The rectangle is given by its
 * centre (x, y) and size in pixels of a surface whose size setSize gives; draw paints a texture
 * into it with the given texture coordinates (four corners: right-top, left-top, left-bottom,
 * right-bottom), tinted and faded by setColor. The rectangle is turned by angle degrees about its
 * centre. The texture given at construction is the one the view had then; draw names the texture to
 * paint.
 */
public class Sprite {
    private static final String VERTEX_SHADER =
            "attribute vec3 position;"
                    + "attribute vec2 uv;"
                    + "varying vec2 vuv;"
                    + "void main(void){"
                    + "gl_Position = vec4(position, 1.0);"
                    + "vuv = uv;"
                    + "}";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;"
                    + "uniform sampler2D texture;"
                    + "uniform vec4 baseColor;"
                    + "varying vec2 vuv;"
                    + "void main(void){"
                    + "gl_FragColor = texture2D(texture, vuv) * baseColor;"
                    + "}";

    private static int program = 0;

    private float x;
    private float y;
    private float width;
    private float height;
    private final float angle;
    private int surfaceWidth;
    private int surfaceHeight;
    private final float[] color = {1.0f, 1.0f, 1.0f, 1.0f};
    private final float[] positions = new float[8];
    private final FloatBuffer positionBuffer = newBuffer(8);
    private final FloatBuffer uvBuffer = newBuffer(8);

    public Sprite(float x, float y, float width, float height, float angle, int textureId) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
    }

    public void setRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        update();
    }

    /** The size in pixels of the surface the sprite is drawn on. */
    public void setSize(int surfaceWidth, int surfaceHeight) {
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        update();
    }

    public void setColor(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** Recomputes the corners in the surface's -1..1 coordinates. */
    public void update() {
        if (surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float[] dx = {width / 2, -width / 2, -width / 2, width / 2};
        float[] dy = {height / 2, height / 2, -height / 2, -height / 2};
        for (int i = 0; i < 4; i++) {
            float px = x + dx[i] * cos - dy[i] * sin;
            float py = y + dx[i] * sin + dy[i] * cos;
            positions[i * 2] = px / surfaceWidth * 2.0f - 1.0f;
            positions[i * 2 + 1] = py / surfaceHeight * 2.0f - 1.0f;
        }
    }

    public void draw(int texture, float[] uv) {
        if (surfaceWidth <= 0 || surfaceHeight <= 0) {
            return;
        }
        if (program == 0) {
            program = createProgram();
        }
        glUseProgram(program);
        int positionLocation = glGetAttribLocation(program, "position");
        int uvLocation = glGetAttribLocation(program, "uv");
        int textureLocation = glGetUniformLocation(program, "texture");
        int colorLocation = glGetUniformLocation(program, "baseColor");

        positionBuffer.clear();
        positionBuffer.put(positions).position(0);
        uvBuffer.clear();
        uvBuffer.put(uv, 0, 8).position(0);

        glEnableVertexAttribArray(positionLocation);
        glEnableVertexAttribArray(uvLocation);
        glVertexAttribPointer(positionLocation, 2, GL_FLOAT, false, 0, positionBuffer);
        glVertexAttribPointer(uvLocation, 2, GL_FLOAT, false, 0, uvBuffer);
        glUniform4f(colorLocation, color[0], color[1], color[2], color[3]);
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, texture);
        glUniform1i(textureLocation, 0);
        glDrawArrays(GL_TRIANGLE_FAN, 0, 4);
    }

    private static FloatBuffer newBuffer(int floats) {
        return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    private static int createProgram() {
        int vertexShader = compile(GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compile(GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        int id = glCreateProgram();
        glAttachShader(id, vertexShader);
        glAttachShader(id, fragmentShader);
        glLinkProgram(id);
        glDeleteShader(vertexShader);
        glDeleteShader(fragmentShader);
        return id;
    }

    private static int compile(int type, String source) {
        int shader = glCreateShader(type);
        glShaderSource(shader, source);
        glCompileShader(shader);
        return shader;
    }
}
