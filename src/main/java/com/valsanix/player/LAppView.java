/*
 * Maps touch coordinates into model and view space and manages the sprites and offscreen surfaces
 * used to draw models and the background. initView must run first: it sets up the device and view
 * matrices and creates the TextureManager whose texture id later sprites use. Each frame,
 * beginFrame and endFrame bracket drawing into the offscreen surface chosen by renderingTarget.
 * updateModels asks ModelManager to update the models and, in model-buffer mode, composites each
 * model's buffer through frameSprite. Touch callbacks keep the last point in TouchManager and
 * forward drags and taps to ModelManager.
 */
package com.valsanix.player;

import com.live2d.sdk.cubism.framework.math.CubismMatrix44;
import com.live2d.sdk.cubism.framework.math.CubismViewMatrix;
import com.live2d.sdk.cubism.framework.rendering.android.CubismOffscreenSurfaceAndroid;

import java.util.Map;

import permission.AppLogger;
import scene.BackgroundImage;

public class LAppView implements AutoCloseable {
    public enum RenderingTarget {
        NONE,
        MODEL_FRAME_BUFFER,
        VIEW_FRAME_BUFFER
    }

    public LAppView() {
        deviceMatrix = CubismMatrix44.create();
        viewMatrix = new CubismViewMatrix();
        renderingTarget = RenderingTarget.NONE;
        // The colour is RGBA; alpha starts at 0, so offscreen clears are fully transparent until
        // only RGB is changed through setClearColor.
        clearColor = new float[4];
        offscreenSurface = new CubismOffscreenSurfaceAndroid();
        touchManager = new TouchManager();
        clearColor[0] = 1.0F;
        clearColor[1] = 1.0F;
        clearColor[2] = 1.0F;
        clearColor[3] = 0.0F;
    }

    /**
     * Does nothing until setTargetSize has built mainSprite.
     */
    public final void resizeSprite(int width, int height) {
        if (mainSprite != null) {
            mainSprite.setSize(width, height);
            mainSprite.update();
        }
    }

    public void setModelManager(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public void setClearColor(float r, float g, float b) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
    }

    public void setViewport(ModelSetting viewport) {
        this.viewport = viewport;
    }

    public void setRenderingTarget(RenderingTarget target) {
        renderingTarget = target;
    }

    /**
     * Applies only the device matrix, giving coordinates centred on the screen but without the
     * view matrix's zoom or pan.
     */
    public float deviceToScreenX(float deviceX) {
        return deviceMatrix.transformX(deviceX);
    }

    public float deviceToScreenY(float deviceY) {
        return deviceMatrix.transformY(deviceY);
    }

    /**
     * Reverses the view matrix after the device transform, so the result is in view space and
     * follows the current zoom and pan.
     */
    public float deviceToViewX(float deviceX) {
        float screenX = deviceMatrix.transformX(deviceX);
        return viewMatrix.invertTransformX(screenX);
    }

    public float deviceToViewY(float deviceY) {
        float screenY = deviceMatrix.transformY(deviceY);
        return viewMatrix.invertTransformY(screenY);
    }

    /**
     * A null background leaves mainSprite and viewTarget as they were. viewport must already be
     * set, because the bounds come from it.
     */
    public void setTargetSize(int width, int height, BackgroundImage background) {
        if (background == null) {
            return;
        }
        ModelSetting.Bounds bounds = viewport.computeBounds(background.getWidth(), background.getHeight());
        // scale the background so that it covers the whole view
        float viewAspect = (float) width / (float) height;
        float imageAspect = (float) bounds.width / (float) bounds.height;
        // For a 1080x1920 view and 2000x1000 bounds, imageAspect 2 is not below 0.5625, so scale
        // is 1000/1920 and the sprite becomes 3840x1920, matching the view's height and
        // overflowing its width.
        float scale = (imageAspect < viewAspect) ? (float) bounds.width / width : (float) bounds.height / height;
        float scaledWidth = (float) bounds.width / scale;
        float scaledHeight = (float) bounds.height / scale;
        // This reduces to width / 2, so the sprite is centred horizontally; y places its centre at
        // half the scaled height.
        float x = scaledWidth * 0.5F - (scaledWidth - width) / 2.0F;
        float y = scaledHeight * 0.5F;
        // Uses the textureId from initView, which is 0 if initView has not run.
        mainSprite = new Sprite(x, y, scaledWidth, scaledHeight, bounds.angle, textureId);
        viewTarget = background;
    }

    public BackgroundImage getViewTarget() {
        return viewTarget;
    }

    public RenderingTarget getRenderingTarget() {
        return renderingTarget;
    }

    /**
     * Gives 0.25 for index 0 and 0.75 for index 1; index 2 gives 1.25, which is capped at 1.0.
     * Negative indexes are raised to at least 0.1.
     */
    public float getOpacity(int index) {
        float opacity = 0.5F * index + 0.25F;
        if (opacity > 1.0F) {
            opacity = 1.0F;
        }
        return opacity < 0.1F ? 0.1F : opacity;
    }

    @Override
    public void close() {
        // textureManager exists only after initView, so closing before that does nothing.
        if (textureManager == null) {
            return;
        }
        textureManager.close();
    }

    public void initView(int width, int height) {
        // For 1920x1080, ratio is about 1.778, so the screen rect runs from -1.778 to 1.778
        // horizontally.
        float ratio = (float) width / height;
        float left = -ratio;
        float right = ratio;
        float bottom = LAppDefine.LogicalView.LEFT.getValue();
        float top = LAppDefine.LogicalView.RIGHT.getValue();
        viewMatrix.setScreenRect(left, right, bottom, top);
        viewMatrix.scale(LAppDefine.Scale.DEFAULT.getValue(), LAppDefine.Scale.DEFAULT.getValue());
        deviceMatrix.loadIdentity();
        // The longer side sets the scale, so pixels map to the logical span along that side. The
        // negative y factor flips the axis so up is positive, and the half-size offset puts the
        // screen centre at the origin.
        if (width > height) {
            float scaleX = Math.abs(right - left);
            deviceMatrix.scaleRelative(scaleX / width, -scaleX / width);
        } else {
            float scaleY = Math.abs(top - bottom);
            deviceMatrix.scaleRelative(scaleY / height, -scaleY / height);
        }
        deviceMatrix.translateRelative(-width * 0.5F, -height * 0.5F);
        viewMatrix.setMaxScale(LAppDefine.Scale.MAX.getValue());
        viewMatrix.setMinScale(LAppDefine.Scale.MIN.getValue());
        viewMatrix.setMaxScreenRect(
                LAppDefine.MaxLogicalView.LEFT.getValue(),
                LAppDefine.MaxLogicalView.RIGHT.getValue(),
                LAppDefine.MaxLogicalView.BOTTOM.getValue(),
                LAppDefine.MaxLogicalView.TOP.getValue()
        );
        textureManager = new TextureManager();
        textureId = textureManager.getTextureId();
    }

    /**
     * Reuses frameSprite after the first call and only moves and resizes it, keeping the texture
     * id from when it was created.
     */
    public void resizeFrameSprite(int width, int height) {
        float x = width * 0.5F;
        float y = height * 0.5F;
        if (frameSprite == null) {
            frameSprite = new Sprite(x, y, width, height, 0, textureId);
        } else {
            frameSprite.setRect(x, y, width, height);
        }
    }

    public void onTouchBegan(float x, float y) {
        touchManager.touchBegan(x, y);
    }

    /**
     * The hit test uses the point last stored in touchManager, mapped by the device matrix only.
     * Dragging is reset to 0,0 first, so the model stops following the finger.
     */
    public LAppDefine.HitAreaName onTouchEnded(float x, float y) {
        modelManager.setDragging(0, 0);
        float axisX = deviceMatrix.transformX(touchManager.getX());
        float axisY = deviceMatrix.transformY(touchManager.getY());
        AppLogger.debug("Touches ended x: " + axisX + ", y:" + axisY);
        return modelManager.hitTest(axisX, axisY);
    }

    public void onTouchMoved(float x, float y) {
        // The previous point is read before touchManager stores the new one, so the model is
        // dragged toward where the finger was, not where it is now.
        float lastX = deviceToViewX(touchManager.getX());
        float lastY = deviceToViewY(touchManager.getY());
        touchManager.touchMoved(x, y);
        modelManager.setDragging(lastX, lastY);
    }

    /**
     * Must pair with beginFrame under the same renderingTarget, because both pick the surface the
     * same way.
     */
    public void endFrame(LAppModel model, int width, int height) {
        if (renderingTarget == RenderingTarget.NONE) {
            return;
        }
        CubismOffscreenSurfaceAndroid surface = renderingTarget == RenderingTarget.VIEW_FRAME_BUFFER
                ? offscreenSurface
                : model.getOffscreenSurface();
        surface.endDraw();
        if (renderingTarget == RenderingTarget.VIEW_FRAME_BUFFER && frameSprite != null) {
            // getOpacity(0) is 0.25, so the view buffer is drawn over the frame at quarter
            // opacity.
            frameSprite.setColor(1.0F, 1.0F, 1.0F, getOpacity(0));
            frameSprite.setSize(width, height);
            float[] uv = new float[]{1.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
            frameSprite.draw(surface.getColorBuffer()[0], uv);
        }
    }

    public void beginFrame(LAppModel model, int width, int height) {
        if (renderingTarget == RenderingTarget.NONE) {
            return;
        }
        CubismOffscreenSurfaceAndroid surface = renderingTarget == RenderingTarget.VIEW_FRAME_BUFFER
                ? offscreenSurface
                : model.getOffscreenSurface();
        // The surface is created lazily at the current size the first time it is used.
        if (!surface.isValid()) {
            surface.createOffscreenSurface(width, height, null);
        }
        surface.beginDraw(null);
        surface.clear(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
    }

    /**
     * The sprite is resized even when flag is false; the flag only gates model updates and
     * compositing.
     */
    public void updateModels(int width, int height, Map<String, Float> opacity, boolean flag) {
        resizeSprite(width, height);
        if (!flag) {
            return;
        }
        modelManager.updateModels(width, height, opacity);
        if (renderingTarget == RenderingTarget.MODEL_FRAME_BUFFER && frameSprite != null) {
            float[] uv = new float[]{1.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F};
            for (int i = 0; i < modelManager.getModelCount(); ++i) {
                LAppModel model = modelManager.getModelAt(i);
                // The first model is always drawn fully opaque; later ones use their own opacity.
                float alpha = (i < 1) ? 1.0F : model.getOpacity();
                frameSprite.setColor(1.0F, 1.0F, 1.0F, alpha);
                if (model != null) {
                    frameSprite.setSize(width, height);
                    frameSprite.draw(model.getOffscreenSurface().getColorBuffer()[0], uv);
                }
            }
        }
    }

    public BackgroundImage viewTarget;
    /**
     * Holds RGBA clear values used by beginFrame.
     */
    public final float[] clearColor;
    /**
     * Assigned in initView from the TextureManager and passed to every sprite built after that.
     */
    public int textureId;
    public ModelManager modelManager;
    public Sprite mainSprite;
    public Sprite frameSprite;
    public TextureManager textureManager;
    /**
     * Decides which surface beginFrame and endFrame use and whether updateModels composites model
     * buffers.
     */
    public RenderingTarget renderingTarget;
    public CubismOffscreenSurfaceAndroid offscreenSurface;
    public ModelSetting viewport;
    public final TouchManager touchManager;
    public final CubismMatrix44 deviceMatrix;
    public final CubismViewMatrix viewMatrix;
}
