/*
 * Two playback modes, automatic and manual, each paired with a fixed string that getValue returns.
 * getEntries returns a Kotlin EnumEntries list built once from values().
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control;

public enum PlayMode {
    AutoPlay("autoPlay"),
    ManualPlay("manualPlay");

    private static final kotlin.enums.EnumEntries<PlayMode> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @org.jetbrains.annotations.NotNull
    private final String value;

    PlayMode(String value) {
        this.value = value;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<PlayMode> getEntries() {
        return ENTRIES;
    }

    @org.jetbrains.annotations.NotNull
    public final String getValue() {
        return this.value;
    }
}
