/*
 * Contract with two no-argument calls, one to start a tempo and one to stop it.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.tempo;

public interface TempoControl {

    void startTempo();

    void stopTempo();
}
