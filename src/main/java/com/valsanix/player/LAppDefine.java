/*
 * Every enum constant wraps one number or string, read through its getter. Callers depend on that
 * value and not on the constant's order. The model manager, LAppModel and the view code read these
 * values to size the view, pick motions and find assets.
 */
package com.valsanix.player;

import com.live2d.sdk.cubism.framework.CubismFrameworkConfig;

/**
 * Constants of the Live2D player: the framework's log level, the view's logical extent and zoom,
 * motion groups and priorities, the hit areas of a model and the asset paths of models and
 * backgrounds (relative to the assets root).
 */
public class LAppDefine {
    /**
     * At the WARNING level the Cubism framework prints warnings and errors and drops less severe
     * messages.
     */
    public static final CubismFrameworkConfig.LogLevel LOGGING_LEVEL = CubismFrameworkConfig.LogLevel.WARNING;

    /** Zoom of the view: the default, and the limits it is kept within. */
    public enum Scale {
        DEFAULT(1.0f),
        MAX(2.0f),
        /**
         * MIN is below DEFAULT, so the view can zoom out a little as well as in up to MAX.
         */
        MIN(0.8f);

        private final float value;

        Scale(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /** The logical extent of the view (the shorter side runs from -1 to 1). */
    public enum LogicalView {
        /**
         * With -1 to 1 on the shorter side, the logical view is 2 units across, the same as the 2
         * x 2 canvas LAppModel gives a model.
         */
        LEFT(-1.0f),
        RIGHT(1.0f),
        BOTTOM(-1.0f),
        TOP(1.0f);

        private final float value;

        LogicalView(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /** The widest extent the view may show. */
    public enum MaxLogicalView {
        /**
         * Twice the logical view on every side, so a zoomed or moved view can show up to 4 units
         * across.
         */
        LEFT(-2.0f),
        RIGHT(2.0f),
        BOTTOM(-2.0f),
        TOP(2.0f);

        private final float value;

        MaxLogicalView(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }

    /** Motion groups of a model's .model3.json. */
    public enum MotionGroup {
        /**
         * LAppModel.startMotion uses these ids as JSON keys, so they must match the group names in
         * the model file exactly, case included.
         */
        IDLE("Idle"),
        TAP("Tap"),
        EXPRESSIONS("Expressions");

        private final String id;

        MotionGroup(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** Motion priorities: a motion does not replace one of a higher priority. */
    public enum Priority {
        /**
         * Larger numbers rank higher: a Tap motion started at NORMAL (2) while a FORCE (3) motion
         * plays makes startMotion return -1.
         */
        NONE(0),
        IDLE(1),
        NORMAL(2),
        FORCE(3);

        private final int priority;

        Priority(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    /** The areas of a model a tap can hit; the id names the group of lines said for it. */
    public enum HitAreaName {
        HEAD("Head"),
        FACE("Face"),
        BODY("Body"),
        LEFT_HAND("LeftHand"),
        RIGHT_HAND("RightHand"),
        SENSITIVE("Sensitive"),
        /**
         * LAppModel.hitTestArea also returns IDLE when no area is hit or no model is loaded, so it
         * stands for "no area" too.
         */
        IDLE("Idle");

        private final String id;

        HitAreaName(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /** Asset paths: ROOT holds the model folders; the others are background pictures. */
    public enum ResourcePath {
        ROOT(""),
        /**
         * BACK_IMAGE and BACK_NIGHT_MAGE are the day and night home pictures, and the three
         * *_CHAT_BACK entries are the chat pictures.
         */
        BACK_IMAGE("live2d_bg/home_day.png"),
        BACK_NIGHT_MAGE("live2d_bg/home_night.png"),
        HARU_CHAT_BACK("live2d_bg/chat_haru.png"),
        RYO_CHAT_BACK("live2d_bg/chat_ryo.png"),
        RYUTO_CHAT_BACK("live2d_bg/chat_ryuto.png");

        private final String path;

        ResourcePath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
