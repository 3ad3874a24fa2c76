/*
 * Adapts a WebPImage to Glide's GifDecoder so animated WebP plays through Glide's GIF path.
 * advance moves a wrapping frame index, and getNextFrame renders the frame at that index, drawing
 * non-key frames over the bitmap it returned before. The byte-based read and setData methods do
 * nothing, so all image data comes from the WebPImage given to the constructor.
 */
package image.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.facebook.animated.webp.WebPFrame;
import com.facebook.animated.webp.WebPImage;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebPDecoder implements GifDecoder {

    /**
     * Supplies both the full canvas bitmaps and the temporary per-frame bitmaps used by
     * getNextFrame.
     */
    public GifDecoder.BitmapProvider bitmapProvider;
    public int currentFrame;
    public int scaledHeight;
    public int scaledWidth;
    /**
     * Sized to the frame count; an entry becomes true only when that frame is rendered as a
     * full-canvas key frame.
     */
    public boolean[] keyFrames;
    public int[] frameDelays;
    public WebPImage webPImage;
    public int sampleSize;

    /**
     * The last canvas returned by getNextFrame. Non-key frames paint it first, so it must still
     * hold valid pixels when the next frame is built.
     */
    public Bitmap lastBitmap;

    @Override
    public int read(InputStream is, int contentLength) {
        return 0;
    }

    @Override
    public void setData(GifHeader header, byte[] data) {

    }

    @Override
    public int read(byte[] data) {
        return 0;
    }


    public WebPDecoder(GifDecoder.BitmapProvider bitmapProvider, WebPImage webPImage, int sampleSize) {
        this.bitmapProvider = bitmapProvider;
        this.webPImage = webPImage;
        this.frameDelays = webPImage.getFrameDurations();
        this.keyFrames = new boolean[frameDelays.length];
        // Integer division: a width of 301 with sampleSize 2 gives 150, and a sampleSize of 0
        // throws ArithmeticException.
        this.scaledWidth = webPImage.getWidth() / sampleSize;
        this.scaledHeight = webPImage.getHeight() / sampleSize;
        this.sampleSize = sampleSize;
    }

    @Override
    public void advance() {
        // Wraps to 0 after the last frame. With three frames, index 2 advances to 0, and the -1
        // set by resetFrameIndex also advances to 0.
        this.currentFrame = ((currentFrame + 1) % webPImage.getFrameCount());
    }

    @Override
    public void clear() {
        // Disposes the image and drops the reference, so this must be the last call on the
        // decoder.
        webPImage.dispose();
        webPImage = null;
    }

    @Override
    public int getByteSize() {
        return webPImage.getSizeInBytes();
    }

    @Override
    public int getCurrentFrameIndex() {
        return currentFrame;
    }

    @Override
    public ByteBuffer getData() {
        return null;
    }

    @Override
    public int getDelay(int n) {
        // An index out of range, including -1, returns -1 instead of throwing.
        return (0 <= n && n < frameDelays.length) ? frameDelays[n] : -1;
    }

    @Override
    public int getFrameCount() {
        return webPImage.getFrameCount();
    }

    @Override
    public int getHeight() {
        return webPImage.getHeight();
    }

    @Override
    public int getLoopCount() {
        return webPImage.getLoopCount();
    }

    @Override
    public int getNetscapeLoopCount() {
        return webPImage.getLoopCount();
    }

    @Override
    public int getNextDelay() {
        // Returns 0 right after resetFrameIndex, before advance has moved to frame 0.
        if (frameDelays.length == 0 || currentFrame < 0) {
            return 0;
        }
        return getDelay(currentFrame);
    }

    @Override
    public Bitmap getNextFrame() {
        // 获取下一帧图像
        Bitmap canvasBitmap = bitmapProvider.obtain(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        // Renders the current index without moving it; callers call advance first to step to the
        // next frame.
        int nextFrameIndex = getCurrentFrameIndex();
        WebPFrame nextFrame = webPImage.getFrame(nextFrameIndex);
        // A key frame that covers the canvas is rendered alone at full scaled size. A partial key
        // frame is drawn at its offsets over a cleared canvas. Any other frame is drawn over
        // lastBitmap, so frames must be requested in order starting from a key frame. Frame 0 is
        // always a key frame, so lastBitmap is set before it is first needed.
        boolean keyFrame = isKeyFrame(nextFrameIndex);
        if (keyFrame && coversCanvas(webPImage.getFrameInfo(nextFrameIndex))) {
            keyFrames[nextFrameIndex] = true;
            nextFrame.renderFrame(scaledWidth, scaledHeight, canvasBitmap);
            lastBitmap = canvasBitmap;
        } else {
            // Frame size and offsets are scaled the same way as the canvas. A frame 101 pixels
            // wide at x offset 51 with sampleSize 2 becomes 50 wide at x 25.
            int frameWidth = nextFrame.getWidth() / sampleSize;
            int frameHeight = nextFrame.getHeight() / sampleSize;
            int offsetX = nextFrame.getXOffset() / sampleSize;
            int offsetY = nextFrame.getYOffset() / sampleSize;

            Canvas canvas = new Canvas(canvasBitmap);
            if (keyFrame) {
                canvasBitmap.eraseColor(Color.TRANSPARENT);
            } else {
                canvas.drawBitmap(lastBitmap, 0, 0, null);
            }

            Bitmap frameBitmap = bitmapProvider.obtain(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
            nextFrame.renderFrame(frameWidth, frameHeight, frameBitmap);
            canvas.drawBitmap(frameBitmap, offsetX, offsetY, null);

            // The temporary frame bitmap goes back to the provider once it has been drawn onto the
            // canvas.
            bitmapProvider.release(frameBitmap);
            lastBitmap = canvasBitmap;
        }
        nextFrame.dispose();
        return canvasBitmap;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getTotalIterationCount() {
        if (webPImage.getLoopCount() == 0) {
            return 0;
        }
        // Finite loop count: report the number of plays
        return webPImage.getLoopCount();
    }

    @Override
    public int getWidth() {
        return webPImage.getWidth();
    }

    @Override
    public void resetFrameIndex() {
        // Sets -1 so that the next advance lands on frame 0.
        currentFrame = -1;
    }

    @Override
    public void setData(GifHeader header, ByteBuffer buffer) {

    }

    @Override
    public void setData(GifHeader header, ByteBuffer buffer, int sampleSize) {

    }

    @Override
    public void setDefaultBitmapConfig(@NonNull Bitmap.Config config) {
        // No-op
    }

    /**
     * A frame is a key frame when it is frame 0, or when it replaces the whole canvas without
     * blending. It is also a key frame when the previous frame covered the canvas and is disposed
     * to background, because that leaves nothing to draw over.
     */
    public final boolean isKeyFrame(int frameNumber) {
        if (frameNumber == 0) {
            return true;
        }
        AnimatedDrawableFrameInfo frameInfo = webPImage.getFrameInfo(frameNumber);
        AnimatedDrawableFrameInfo preFrameInfo = webPImage.getFrameInfo(frameNumber - 1);
        if (frameInfo.blendOperation == AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND
                && coversCanvas(frameInfo)) {
            return true;
        } else if (preFrameInfo.disposalMethod == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND
                && coversCanvas(preFrameInfo)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares against the unscaled image size. Only a frame at offset 0,0 with exactly the
     * image's width and height qualifies.
     */
    public final boolean coversCanvas(AnimatedDrawableFrameInfo frameInfo) {
        return frameInfo.yOffset == 0 && frameInfo.xOffset == 0
                && webPImage.getHeight() == frameInfo.height
                && webPImage.getWidth() == frameInfo.width;
    }
}
