/*
 * Kinds of story-play component: audio, panels, Live2D, background, conversation, stop, video,
 * animation, fade and chat. getEntries returns a Kotlin EnumEntries list built once from values();
 * code that depends on ordinal() sees every later constant shift when one is inserted.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent;

public enum ComponentType {
    /**
     * 音频。
     */
    TYPE_AUDIO,

    /**
     * 对话面板。
     */
    TYPE_CHAT_PANEL,
    /**
     * 无操作面板
     */
    TYPE_EMPTY_PANEL,

    /**
     * live2d面板。
     */
    TYPE_LIVE2D,
    /**
     * 背景播放。
     */
    TYPE_BACKGROUND,
    /**
     * 变速面板。
     */
    TYPE_SPEED_PANEL,

    TYPE_CONVERSATION,
    /**
     * 停播。
     */
    TYPE_STOP,
    /**
     * 视频。
     */
    TYPE_VIDEO,
    TYPE_ANIMATION,
    /**
     * 渐变播放。
     */
    TYPE_FADE,
    /**
     * 对话。
     */
    TYPE_CHAT;

    private static final kotlin.enums.EnumEntries<ComponentType> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<ComponentType> getEntries() {
        return ENTRIES;
    }
}
