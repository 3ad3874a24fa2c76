/*
 * Three playback speeds, each with a position index, a display title and a float multiplier.
 * getEntries returns a Kotlin EnumEntries list built once from values().
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control;

public enum PlaySpeed {
    /**
     * The indexes 0, 1 and 2 match the ordinals, but they are stored separately: reordering the
     * constants changes ordinal() but not getIndex().
     */
    SPEED_1X(0, "x1.0", 1.0f),
    SPEED_1_5X(1, "x1.5", 1.5f),
    SPEED_2X(2, "x2.0", 2.0f);

    private static final kotlin.enums.EnumEntries<PlaySpeed> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int index;
    @org.jetbrains.annotations.NotNull
    private final String title;
    private final float speed;

    PlaySpeed(int index, String title, float speed) {
        this.index = index;
        this.title = title;
        this.speed = speed;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries<PlaySpeed> getEntries() {
        return ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }

    public final float getSpeed() {
        return this.speed;
    }

    @org.jetbrains.annotations.NotNull
    public final String getTitle() {
        return this.title;
    }
}
