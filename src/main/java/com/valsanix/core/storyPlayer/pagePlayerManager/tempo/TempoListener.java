/*
 * Callback with one no-argument method, onTempoTick, that returns nothing.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.tempo;

public interface TempoListener {

    void onTempoTick();

}
