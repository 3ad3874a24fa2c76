package com.valsanix.core.storyPlayer.pagePlayerManager.control;

/**
 * Playback modes. The value string differs from name() in first-letter case, so match strings
 * against getValue, not valueOf.
 */
public enum PlayMode {
    AutoPlay("autoPlay"),
    ManualPlay("manualPlay");

    /**
     * Built from values() at class load and kept in declaration order.
     */
    private static final xc.a_2<PlayMode> ENTRIES = xc.c.c(values());
    @mh.d
    private final String value;

    PlayMode(String value) {
        this.value = value;
    }

    @mh.d
    public static xc.a_2<PlayMode> getEntries() {
        return ENTRIES;
    }

    @mh.d
    public final String getValue() {
        return this.value;
    }
}
