/*
 * Holds ERROR_CODE, a single compile-time integer constant for the story-play component package.
 */
package com.valsanix.core.storyPlayer.storyPlayComponent;

public final class StoryPlayCodes {

    public static final int ERROR_CODE = -100;

}
