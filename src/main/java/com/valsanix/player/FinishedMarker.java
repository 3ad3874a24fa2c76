/*
 * The private constructor means no instance is ever made, so only the type is used.
 */
package com.valsanix.player;

/**
 * Selects the motion-finished logger's constructor; it carries nothing.
 */
public final class FinishedMarker {
    private FinishedMarker() {
    }
}
