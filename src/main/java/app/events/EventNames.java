package app.events;

import androidx.annotation.NonNull;

/**
 * The interface Event names.
 *
 */
public interface EventNames {
    /**
     * Values holds the event name strings. The interface fields alias them, so a name can be
     * reached either directly on EventNames or through VALUES. Names are matched as exact strings,
     * and their casing is mixed. For example, PLAY_PAUSE is "play_PAUSE", while START_MOTION is
     * "StartMotion". Any new name must be added both here and as an interface field for both
     * routes to work.
     */
    final class Values {
        /**
         * A constant value.
         */
        @NonNull
        public static final String FAST_TO_SCENES_END = "fast_to_scenes_end";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_TTS_TEXT = "show_tts_text";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_FEEDBACK_TEXT = "show_feedback_text";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_LOADING_VIEW = "show_loading_view";
        /**
         * A constant value.
         */
        @NonNull
        public static final String DISMISS_LOADING_VIEW = "dismiss_loading_view";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_BACKGROUND_SET = "show_background_set";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PRE_DEAL_NEW_SCENES = "pre_deal_new_scenes";
        /**
         * A constant value.
         */
        @NonNull
        public static final String START_MOTION = "StartMotion";
        /**
         * A constant value.
         */
        @NonNull
        public static final String STOP_MOTION = "StopMotion";
        /**
         * A constant value.
         */
        @NonNull
        public static final String TAP_HUMAN = "tap_human";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_SCREEN = "ShowScreen";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_MODEL = "ShowModel";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_MODEL_BACKGROUND = "ShowModelBackground";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_MODEL_PARTS = "ShowModelParts";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_MODEL_EXPRESSION = "PlayModelExpression";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_MODEL_TAP_ACTION = "PlayModelTapAction";
        /**
         * A constant value.
         */
        @NonNull
        public static final String CHANGE_HUMAN_VISIBLE = "ChangeHumanVisible";
        /**
         * A constant value.
         */
        @NonNull
        public static final String TRIGGER_START_PLAY_AUDIO = "TriggerStartPlayAudio";
        /**
         * A constant value.
         */
        @NonNull
        public static final String NPC_CHANGED = "npc_changed";
        /**
         * A constant value.
         */
        @NonNull
        public static final String ON_NPC_SPEAK_START = "on_npc_speak_start";
        /**
         * A constant value.
         */
        @NonNull
        public static final String ON_NPC_SPEAK_END = "on_npc_speak_end";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_CONVERSATION = "ShowConversation";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_EXIT = "play_exit";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_NEW_SCENES = "play_new_scenes";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_LIVE2D_MODEL = "show_live2d_model";
        /**
         * A constant value.
         */
        @NonNull
        public static final String SHOW_NEXT_CANDIDATES = "show_next_candidates";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_MODE_CHANGED = "play_mode_changed";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_SPEED_CHANGED = "play_speed_changed";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_PAUSE = "play_PAUSE";
        /**
         * A constant value.
         */
        @NonNull
        public static final String PLAY_RESUME = "play_resume";
        /**
         * A constant value.
         */
        @NonNull
        public static final String MUSIC_PAUSE = "music_pause";
        /**
         * A constant value.
         */
        @NonNull
        public static final String MUSIC_RESUME = "music_resume";

        /**
         * This single instance is exposed as EventNames.VALUES.
         */
        public static final Values INSTANCE = new Values();
    }

    /**
     * A constant value.
     */
    @NonNull
    String FAST_TO_SCENES_END = Values.FAST_TO_SCENES_END;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_TTS_TEXT = Values.SHOW_TTS_TEXT;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_FEEDBACK_TEXT = Values.SHOW_FEEDBACK_TEXT;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_LOADING_VIEW = Values.SHOW_LOADING_VIEW;
    /**
     * A constant value.
     */
    @NonNull
    String DISMISS_LOADING_VIEW = Values.DISMISS_LOADING_VIEW;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_BACKGROUND_SET = Values.SHOW_BACKGROUND_SET;
    /**
     * A constant value.
     */
    @NonNull
    String PRE_DEAL_NEW_SCENES = Values.PRE_DEAL_NEW_SCENES;
    /**
     * A constant value.
     */
    @NonNull
    String START_MOTION = Values.START_MOTION;
    /**
     * A constant value.
     */
    @NonNull
    String STOP_MOTION = Values.STOP_MOTION;
    /**
     * A constant value.
     */
    @NonNull
    String TAP_HUMAN = Values.TAP_HUMAN;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_SCREEN = Values.SHOW_SCREEN;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_MODEL = Values.SHOW_MODEL;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_MODEL_BACKGROUND = Values.SHOW_MODEL_BACKGROUND;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_MODEL_PARTS = Values.SHOW_MODEL_PARTS;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_MODEL_EXPRESSION = Values.PLAY_MODEL_EXPRESSION;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_MODEL_TAP_ACTION = Values.PLAY_MODEL_TAP_ACTION;
    /**
     * A constant value.
     */
    @NonNull
    String CHANGE_HUMAN_VISIBLE = Values.CHANGE_HUMAN_VISIBLE;
    /**
     * A constant value.
     */
    @NonNull
    String TRIGGER_START_PLAY_AUDIO = Values.TRIGGER_START_PLAY_AUDIO;
    /**
     * A constant value.
     */
    @NonNull
    String NPC_CHANGED = Values.NPC_CHANGED;
    /**
     * A constant value.
     */
    @NonNull
    String ON_NPC_SPEAK_START = Values.ON_NPC_SPEAK_START;
    /**
     * A constant value.
     */
    @NonNull
    String ON_NPC_SPEAK_END = Values.ON_NPC_SPEAK_END;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_CONVERSATION = Values.SHOW_CONVERSATION;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_EXIT = Values.PLAY_EXIT;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_NEW_SCENES = Values.PLAY_NEW_SCENES;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_LIVE2D_MODEL = Values.SHOW_LIVE2D_MODEL;
    /**
     * A constant value.
     */
    @NonNull
    String SHOW_NEXT_CANDIDATES = Values.SHOW_NEXT_CANDIDATES;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_MODE_CHANGED = Values.PLAY_MODE_CHANGED;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_SPEED_CHANGED = Values.PLAY_SPEED_CHANGED;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_PAUSE = Values.PLAY_PAUSE;
    /**
     * A constant value.
     */
    @NonNull
    String PLAY_RESUME = Values.PLAY_RESUME;
    /**
     * A constant value.
     */
    @NonNull
    String MUSIC_PAUSE = Values.MUSIC_PAUSE;
    /**
     * A constant value.
     */
    @NonNull
    String MUSIC_RESUME = Values.MUSIC_RESUME;
    /**
     * A constant value.
     */
    @NonNull
    EventNames.Values VALUES = EventNames.Values.INSTANCE;
}
