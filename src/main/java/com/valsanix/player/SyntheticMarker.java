package com.valsanix.player;

/**
 * Selects the motion-began logger's constructor; it carries nothing.
 */
public final class SyntheticMarker {
    private SyntheticMarker() {
    }
}
