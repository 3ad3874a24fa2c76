// Stand-in for the Live2D Cubism SDK for Java framework (no registry serves it; no Cubism Core here), written
// from the project's callers: a loaded model: its canvas size and its parts'
// opacities, which the outfit calls change (nothing is drawn from them in this stand-in).
package com.live2d.sdk.cubism.framework.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CubismModel {
    private final float canvasWidth;
    private final float canvasHeight;
    private final Map<String, Float> partOpacities = new HashMap<>();
    private final Set<String> clothParts = new HashSet<>();

    public CubismModel(float canvasWidth, float canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    public float getCanvasWidth() {
        return canvasWidth;
    }

    public float getCanvasHeight() {
        return canvasHeight;
    }

    /** Puts on an outfit: its parts take the given opacities, parts of the previous outfit not named now are hidden. */
    public void dressClothWithReverse(Map<String, Float> clothOpacities) {
        for (String part : clothParts) {
            if (!clothOpacities.containsKey(part)) partOpacities.put(part, 0f);
        }
        clothParts.clear();
        clothParts.addAll(clothOpacities.keySet());
        partOpacities.putAll(clothOpacities);
    }

    /** The named parts take the given opacities; other parts keep theirs. */
    public void dressParts(Map<String, Float> opacities) {
        partOpacities.putAll(opacities);
    }
}
