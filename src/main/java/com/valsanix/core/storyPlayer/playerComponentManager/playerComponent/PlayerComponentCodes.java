/*
 * Holds ERROR_CODE, a compile-time constant that javac copies into each class that reads it.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent;

public final class PlayerComponentCodes {
    public static final int ERROR_CODE = -100;
}
